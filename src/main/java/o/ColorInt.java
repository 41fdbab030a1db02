package o;

/**
 * Converter from IN to OUT values, as the content handlers an OnBackPressedCallback annotation names; NoOp stands for none.
 */
public interface ColorInt<IN, OUT> {
    ComponentDialog getOutType(AttrRes attrRes);

    abstract class NoOp implements ColorInt<Object, Object> {
    }
}
