/*
 * Corner treatment that draws a straight segment: since sin 90° is 1 and sin 0° is 0, the path
 * runs from (0, angle·radius) to (angle·radius, 0).
 */
package o;

public final class SemicircleShape extends com.google.android.material.shape.CornerTreatment {

    float lastValue = -1;

    @Override
    public void getCornerPath(com.google.android.material.shape.ShapePath shapePath, float p1, float angle, float radius) {
        shapePath.reset(0, angle * radius, 180, 90);
        double angleRadians = Math.toRadians(90);
        double offsetX = Math.sin(angleRadians) * radius * angle;
        double angleRadians2 = Math.toRadians(0);
        double offsetY = Math.sin(angleRadians2) * radius * angle;
        shapePath.lineTo((float)offsetX, (float)offsetY);
    }
}
