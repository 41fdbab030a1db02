/*
 * Provides a base that passes Unit to its parent and always throws from
 * RemoteActionCompatParcelizer. NamedValue stores a name, looks up a node by that name through
 * setViewDebug each time read is called, and returns the name from toString.
 */
package o;

import kotlin.Unit;

public abstract class LazyValue extends CarouselExternalSyntheticLambda0 {

    public static final Marker MARKER = new Marker((byte) 0);

    public LazyValue() {
        super(Unit.INSTANCE);
    }

    @Override
    public final Object RemoteActionCompatParcelizer() {
        throw new UnsupportedOperationException();
    }

    public static final class NamedValue extends LazyValue {

        private final String name;

        public NamedValue(String name1) {
            super();
            KotlinIntrinsics.read((Object) name1, "");
            this.name = name1;
        }

        @Override
        public final access302 read(parseCustom dispatcher) {
            KotlinIntrinsics.read(dispatcher, "");
            // The lookup runs on every call, and its result is cast to access302 without any
            // caching.
            access1602 layoutNode = setViewDebug.RemoteActionCompatParcelizer(this.name);
            KotlinIntrinsics.onTransact(layoutNode, "");
            return (access302) layoutNode;
        }

        @Override
        public final String toString() {
            return this.name;
        }
    }

    public static final class Marker {
        private Marker() {
        }

        /**
         * The byte parameter is ignored; this public constructor only forwards to the private one
         * and exists so MARKER can be created.
         */
        public Marker(byte b) {
            this();
        }
    }
}
