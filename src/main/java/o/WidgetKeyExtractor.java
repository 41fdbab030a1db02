package o;

/**
 * Stateless, so the shared INSTANCE can be reused. It returns each item's asBinder() value.
 */
final class WidgetKeyExtractor extends CLObject implements TypedValuesTransitionTypeCC {
        public static final WidgetKeyExtractor INSTANCE = new WidgetKeyExtractor();

        @Override
        public final Object invoke(Object obj) {
            serialize item = (serialize) obj;
            CLKey.read(item, "");
            return item.asBinder();
        }

        WidgetKeyExtractor() {
            super(1);
        }
    }
