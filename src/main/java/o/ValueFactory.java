package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton. create is static, while wrap and wrapList are used through the instance.
 */
public final class ValueFactory {
    public static final ValueFactory INSTANCE = new ValueFactory();

    private ValueFactory() {
    }

    public static ValueList create(List<? extends BoxedValue<?>> values, KotlinType type) {
        Intrinsics.checkNotNullParameter(values, "");
        Intrinsics.checkNotNullParameter(type, "");
        // resolves to the given type whatever scope it is asked with
        final class ConstantFunction extends Lambda implements Function1 {

            private KotlinType value;

            @Override
            public final Object invoke(Object builder) {
                Intrinsics.checkNotNullParameter((Scope)builder, "");
                return value;
            }

            ConstantFunction(KotlinType value) {
                super(1);
                this.value = value;
            }
        }
        // The values list goes to ValueList as given, with no wrapping or filtering here.
        return new ValueList(values, (Function1)new ConstantFunction(type));
    }

    /**
     * Dispatches on runtime type. Boxed primitives and String become single values, and primitive
     * arrays become a ValueList tagged with their PrimitiveKind. Null becomes NullValue, and every
     * other type, including object arrays, gives null.
     */
    public final BoxedValue<?> wrap(Object object) {
        return object instanceof Byte ? (BoxedValue)(new ByteValue(((Number)object).byteValue()))
                : object instanceof Short ? (BoxedValue)(new ShortValue(((Number)object).shortValue()))
                : object instanceof Integer ? (BoxedValue)(new IntValue(((Number)object).intValue()))
                : object instanceof Long ? (BoxedValue)(new LongValue(((Number)object).longValue()))
                : object instanceof Character ? (BoxedValue)(new CharValue(((Character)object).charValue()))
                : object instanceof Float ? (BoxedValue)(new FloatValue(((Number)object).floatValue()))
                : object instanceof Double ? (BoxedValue)(new DoubleValue(((Number)object).doubleValue()))
                : object instanceof Boolean ? (BoxedValue)(new BooleanValue(((Boolean)object).booleanValue()))
                : object instanceof String ? (BoxedValue)(new StringValue((String)object))
                : object instanceof byte[] ? (BoxedValue)this.wrapList(ArrayConverter.toList((byte[])object), PrimitiveKind.BYTE)
                : object instanceof short[] ? (BoxedValue)this.wrapList(ArrayConverter.toList((short[])object), PrimitiveKind.SHORT)
                : object instanceof int[] ? (BoxedValue)this.wrapList(ArrayConverter.toList((int[])object), PrimitiveKind.INT)
                : object instanceof long[] ? (BoxedValue)this.wrapList(ArrayConverter.toList((long[])object), PrimitiveKind.LONG)
                : object instanceof char[] ? (BoxedValue)this.wrapList(ArrayConverter.toList((char[])object), PrimitiveKind.CHAR)
                : object instanceof float[] ? (BoxedValue)this.wrapList(ArrayConverter.toList((float[])object), PrimitiveKind.FLOAT)
                : object instanceof double[] ? (BoxedValue)this.wrapList(ArrayConverter.toList((double[])object), PrimitiveKind.DOUBLE)
                : object instanceof boolean[] ? (BoxedValue)this.wrapList(ArrayConverter.toList((boolean[])object), PrimitiveKind.BOOLEAN)
                : object == null ? (BoxedValue)(new NullValue()) : null;
    }

    private final ValueList wrapList(List<?> values, PrimitiveKind kind) {
        Iterable items = (Iterable)CollectionsKt.toList((Iterable)values);
        Collection wrapped = (Collection)(new ArrayList());

        // Elements that wrap maps to null are dropped, so the list never holds null entries.
        for (Object item : items) {
            BoxedValue<?> value = this.wrap(item);
            if (value != null) {
                wrapped.add(value);
            }
        }

        List result = (List)wrapped;
        // The element type comes from the kind at resolve time, not from the elements, so an empty
        // array still yields a typed list.
        return new ValueList(result, (Function1)(new ValueFactoryResolver(kind)));
    }

}
