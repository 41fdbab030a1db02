/*
 * Declares a single-method converter from one CustomParcel to another. Holder's static initializer
 * builds an anonymous converter that checks its argument, then returns null.
 */
package o;

public interface CustomConverter {
    public static final Holder Holder = CustomConverter.Holder.INSTANCE;

    public final class Holder {
        static final Holder INSTANCE = new Holder();

        static {
            CustomConverter converter = new CustomConverter() {
                @Override
                public final CustomParcel convert(CustomParcel it) {
                    Checks.requireParam(it, "");
                    return null;
                }
            };
        }

        private Holder() {
        }
    }

    CustomParcel convert(CustomParcel customParcel);
}
