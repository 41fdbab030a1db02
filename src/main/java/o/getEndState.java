/*
 * Holds an immutable pair of SimpleTypeNode values, and read() exposes the first as the
 * representative. Every transforming override builds a new pair instead of changing this one. The
 * boolean-flag transforms apply to both nodes, and the defineChainProperties transforms touch only
 * the first node. The onPreDraw transforms map each node through the private read helper.
 */
package o;

public final class getEndState extends setKeyFrame {
    public final SimpleTypeNode RemoteActionCompatParcelizer;
    public final SimpleTypeNode asBinder;

    public getEndState(SimpleTypeNode first, SimpleTypeNode second) {
        KotlinIntrinsics.read(first, "");
        KotlinIntrinsics.read(second, "");
        this.RemoteActionCompatParcelizer = first;
        this.asBinder = second;
    }

    @Override
    public final SimpleTypeNode RemoteActionCompatParcelizer(boolean strict) {
        // The same strict flag is applied to the first node and then the second.
        return (SimpleTypeNode) new getEndState(RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(strict), asBinder.RemoteActionCompatParcelizer(strict));
    }

    @Override
    public final TypeNode asBinder(onPreDraw serializer) {
        // The onPreDraw overrides differ only in return type and all delegate to the private
        // helper, each returning a new pair.
        return (TypeNode) read(serializer);
    }

    @Override
    public final fire asBinder(defineChainProperties exception) {
        KotlinIntrinsics.read(exception, "");
        // Only the first node receives exception, and the second is carried over unchanged.
        return (fire) new getEndState(RemoteActionCompatParcelizer.onTransact(exception), asBinder);
    }

    @Override
    public final fire asBinder(boolean strict) {
        return (fire) new getEndState(RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(strict), asBinder.RemoteActionCompatParcelizer(strict));
    }

    @Override
    public final SimpleTypeNode asInterface(onPreDraw serializer) {
        return (SimpleTypeNode) read(serializer);
    }

    @Override
    public final setKeyFrame asInterface(SimpleTypeNode ab) {
        KotlinIntrinsics.read(ab, "");
        // Swaps in ab as the first node and keeps the second.
        return (setKeyFrame) new getEndState(ab, asBinder);
    }

    @Override
    public final SimpleTypeNode onTransact(defineChainProperties exception) {
        KotlinIntrinsics.read(exception, "");
        return (SimpleTypeNode) new getEndState(RemoteActionCompatParcelizer.onTransact(exception), asBinder);
    }

    @Override
    public final fire onTransact(onPreDraw serializer) {
        return (fire) read(serializer);
    }

    @Override
    protected final SimpleTypeNode read() {
        // Callers of the base type see the first node as this pair's representative.
        return this.RemoteActionCompatParcelizer;
    }

    /**
     * Maps the first node and then the second. Both results are cast back to SimpleTypeNode, so a
     * mapping that yields some other TypeNode kind throws ClassCastException.
     */
    private getEndState read(onPreDraw serializer) {
        KotlinIntrinsics.read(serializer, "");
        SimpleTypeNode key = (SimpleTypeNode) serializer.RemoteActionCompatParcelizer((TypeNode) this.RemoteActionCompatParcelizer);
        SimpleTypeNode value = (SimpleTypeNode) serializer.RemoteActionCompatParcelizer((TypeNode) this.asBinder);
        return new getEndState(key, value);
    }
}
