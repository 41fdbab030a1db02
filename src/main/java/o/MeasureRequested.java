/*
 * Marker interface; the private constructor makes Empty.INSTANCE the only Empty value.
 */
package o;

public interface MeasureRequested {

    final class Empty implements MeasureRequested {
        public static final MeasureRequested.Empty INSTANCE = new MeasureRequested.Empty();

        private Empty() {
        }
    }
}
