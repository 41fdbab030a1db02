/*
 * Divides by 1000 with truncation, so 2500 becomes 2, while -1 passes through unchanged.
 */
package o;

public final class ScaleUtil {

    public static int scaleDown(int value) {
        int scale = 1000;
        if(value != -1){
            return value/scale;
        }
        return -1;
    }
}
