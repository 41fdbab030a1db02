/*
 * Asks information for a result matching the baseline and value; if it gives none, reports the
 * value's runtime class name against information's base class and throws, so callers never receive
 * null.
 */
package o;

public final class ConstraintAttributeAttributeType {
    public static final <T> applyLayoutFeatures<T> asInterface(getDesignInformation<T> information, setWidgetBaseline baseline, T value) {
        KotlinIntrinsics.read(information, "");
        KotlinIntrinsics.read(baseline, "");
        KotlinIntrinsics.read(value, "");
        applyLayoutFeatures<T> features = information.RemoteActionCompatParcelizer(baseline, value);
        if (features != null) {
            return features;
        }
        rightToRight actualClass = KotlinReflection.onTransact(value.getClass());
        rightToRight<T> baseClass = information.read();
        KotlinIntrinsics.read(actualClass, "");
        KotlinIntrinsics.read(baseClass, "");
        String name = actualClass.c_();
        // A class whose c_() gives no name falls back to the class object's string form.
        if (name == null) {
            name = String.valueOf(actualClass);
        }
        forceLayout.read(name, baseClass);
        throw new getPositionY();
    }
}
