/*
 * Singleton implementing setPressedItem that builds three setSelectorEnabled descriptors once,
 * when the class loads, named name, stages and runMiniBenchmark. Each one starts from asBinder
 * with its name. It then gets a createEditText object whose read was given 1, 2 or 3 in that
 * order, and is finished with onTransact.
 */
package o;

final class setAutoMirrored implements setPressedItem {
    static final setAutoMirrored INSTANCE = new setAutoMirrored();
    private static final setSelectorEnabled NAME;
    private static final setSelectorEnabled STAGES;
    private static final setSelectorEnabled RUN_MINI_BENCHMARK;

    static {
        setSelectorEnabled.read builder = setSelectorEnabled.asBinder("name");
        createEditText proto = new createEditText();
        proto.read(1);
        NAME = builder.read(proto.read()).onTransact();
        setSelectorEnabled.read builder2 = setSelectorEnabled.asBinder("stages");
        createEditText proto2 = new createEditText();
        proto2.read(2);
        STAGES = builder2.read(proto2.read()).onTransact();
        setSelectorEnabled.read builder3 = setSelectorEnabled.asBinder("runMiniBenchmark");
        createEditText proto3 = new createEditText();
        proto3.read(3);
        RUN_MINI_BENCHMARK = builder3.read(proto3.read()).onTransact();
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object obj, Object obj2) {
        readGroup group = (readGroup) obj;
        hasFocus focus = (hasFocus) obj2;
        throw null;
    }

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private setAutoMirrored() {
    }
}
