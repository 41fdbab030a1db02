package o;

public final class getFirstVisibleWidget {
    /**
     * When either argument reports asBinder(), the other is returned. Otherwise both are combined,
     * first then second.
     */
    public static final defineChainProperties RemoteActionCompatParcelizer(defineChainProperties defineChainProperties, defineChainProperties defineChainProperties2) {
        CLKey.read(defineChainProperties, "");
        CLKey.read(defineChainProperties2, "");
        return defineChainProperties.asBinder() ? defineChainProperties2 : !defineChainProperties2.asBinder() ? (defineChainProperties) new getLastMatchConstraintWidget(new defineChainProperties[]{defineChainProperties, defineChainProperties2}) : defineChainProperties;
    }
}
