/*
 * Chooses a Wrap implementation for a Facade or a WidgetFrame, and each one is built around the
 * ratio given at construction. For a Facade, the choice depends on whether it is mutable and on
 * how many of its two optional parts are non-null. A WidgetFrame always gets a fixed.
 */
package o;

import kotlin.Unit;

public class getErrors extends isVerticalAnchor {
    private final ratio RemoteActionCompatParcelizer;

    @Override
    public final Object RemoteActionCompatParcelizer(Facade cancellableContinuationImpl, Object obj) {
        KotlinIntrinsics.read(cancellableContinuationImpl, "");
        // obj must be a Unit, and any other type raises ClassCastException.
        KotlinIntrinsics.read((Unit) obj, "");
        // Counts the non-null results of asInterface and RemoteActionCompatParcelizer, giving 0, 1
        // or 2, so a facade with only asInterface set gives i2 = 1.
        int i = 0;
        if (cancellableContinuationImpl.asInterface() != null) {
            i = 1;
        }
        int i2 = i + (cancellableContinuationImpl.RemoteActionCompatParcelizer() == null ? 0 : 1);
        // Mutable facades give suggested for 0, DimensionType for 1 and percent for 2, while
        // immutable ones give getHelperWidget, HelperReference and setHelperWidget in the same
        // order.
        if (cancellableContinuationImpl.isMutable()) {
            if (i2 == 0) {
                return (Wrap) new suggested<>(this.RemoteActionCompatParcelizer, cancellableContinuationImpl);
            }
            if (i2 != 1) {
                return (Wrap) new percent<>(this.RemoteActionCompatParcelizer, cancellableContinuationImpl);
            }
            return (Wrap) new DimensionType<>(this.RemoteActionCompatParcelizer, cancellableContinuationImpl);
        } else if (i2 == 0) {
            return (Wrap) new getHelperWidget<>(this.RemoteActionCompatParcelizer, cancellableContinuationImpl);
        } else {
            if (i2 != 1) {
                return (Wrap) new setHelperWidget<>(this.RemoteActionCompatParcelizer, cancellableContinuationImpl);
            }
            return (Wrap) new HelperReference<>(this.RemoteActionCompatParcelizer, cancellableContinuationImpl);
        }
    }

    @Override
    public final Object RemoteActionCompatParcelizer(WidgetFrame widgetFrame, Object obj) {
        KotlinIntrinsics.read(widgetFrame, "");
        KotlinIntrinsics.read((Unit) obj, "");
        return (Wrap) new fixed(this.RemoteActionCompatParcelizer, widgetFrame);
    }

    /**
     * The ratio is stored once and shared by every Wrap this instance creates.
     */
    public getErrors(ratio ratio) {
        KotlinIntrinsics.read(ratio, "");
        this.RemoteActionCompatParcelizer = ratio;
    }
}
