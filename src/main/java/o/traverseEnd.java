package o;

import kotlin.Unit;

public abstract class traverseEnd {
    public static final Companion Companion = new Companion((byte) 0);
    public static final traverseEnd FIRST_VALUE;
    public static final traverseEnd SECOND_VALUE;

    static {
        // Ten renderers are built in this order. Only the sixth and ninth are kept, as FIRST_VALUE
        // and SECOND_VALUE; the other results are not stored.
        Companion.create((TypedValuesTransitionTypeCC) TraverseEndDisableFlag.INSTANCE);
        Companion.create((TypedValuesTransitionTypeCC) TraverseEndClearSet.INSTANCE);
        Companion.create((TypedValuesTransitionTypeCC) TraverseEndClearSetEnable.INSTANCE);
        Companion.create((TypedValuesTransitionTypeCC) TraverseEndSetAndOnly.INSTANCE);
        Companion.create((TypedValuesTransitionTypeCC) TraverseEndFullReset.INSTANCE);
        FIRST_VALUE = Companion.create((TypedValuesTransitionTypeCC) TraverseEndVerticalOnly.INSTANCE);
        Companion.create((TypedValuesTransitionTypeCC) TraverseEndVerticalSetup.INSTANCE);
        Companion.create((TypedValuesTransitionTypeCC) TraverseEndSynthesizedOnly.INSTANCE);
        SECOND_VALUE = Companion.create((TypedValuesTransitionTypeCC) TraverseEndFlagSetup.INSTANCE);
        Companion.create((TypedValuesTransitionTypeCC) TraverseEndHtmlSetup.INSTANCE);
    }

    public abstract String render(applyChainConstraints target, getFirstMatchConstraintWidget context);

    public abstract String renderAccess(access302 value);

    public abstract String renderGroup(findGroup group, boolean flag);

    public abstract String renderLambda(TransitionExternalSyntheticLambda6 lambda);

    public abstract String renderName(String first, String second, State1 state);

    public abstract String render(displayGraph graph);

    /**
     * Overload that passes a null context.
     */
    public static String render(traverseEnd renderer, applyChainConstraints target) {
        return renderer.render(target, (getFirstMatchConstraintWidget) null);
    }

    public abstract String render(getKeys keys);

    public static final class Companion {
        public Companion(byte b) {
            this();
        }

        private Companion() {
        }

        public static traverseEnd create(TypedValuesTransitionTypeCC<? super WidgetGroup, Unit> configure) {
            CLKey.read(configure, "");
            intersectWith options = new intersectWith();
            // configure runs first, then MediaDescriptionCompat is forced to true, so no configure
            // callback can leave it false.
            configure.invoke(options);
            options.MediaDescriptionCompat = true;
            return new traverseStart(options);
        }
    }

    public interface Appender {
        void close(StringBuilder sb);

        void open(StringBuilder sb);

        void separator(isResolvedVertically item, int index, int count, StringBuilder sb);

        void start(isResolvedVertically item, StringBuilder sb);

        /**
         * Stateless appender: open and close write the parentheses, start writes nothing.
         */
        final class Plain implements Appender {
            public static final Plain INSTANCE = new Plain();

            private Plain() {
            }

            @Override
            public final void open(StringBuilder sb) {
                CLKey.read(sb, "");
                sb.append("(");
            }

            @Override
            public final void separator(isResolvedVertically item, int index, int count, StringBuilder sb) {
                CLKey.read(item, "");
                CLKey.read(sb, "");
                // Appends ", " after every item but the last. With count 3, indices 0 and 1 get a
                // separator and index 2 gets none.
                if (index != count - 1) {
                    sb.append(", ");
                }
            }

            @Override
            public final void start(isResolvedVertically item, StringBuilder sb) {
                // Adds nothing before an item; only the argument checks run.
                CLKey.read(item, "");
                CLKey.read(sb, "");
            }

            @Override
            public final void close(StringBuilder sb) {
                CLKey.read(sb, "");
                sb.append(")");
            }
        }
    }
}
