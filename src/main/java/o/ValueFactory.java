/*
 * Converts plain Java values into constant values from the Kotlin reflection library. create pairs
 * a list of values that are already wrapped with one fixed array type. wrap dispatches on the
 * runtime type and hands primitive arrays to wrapList. wrapList wraps each element through wrap
 * again and pairs the result with a ValueFactoryResolver for the element kind. Both array routes
 * give ArrayValue a function from ModuleDescriptor to KotlinType, so the array type is computed
 * only when that function is called with a module.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.BooleanValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ByteValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.CharValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.DoubleValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.FloatValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.IntValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.LongValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.NullValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.ShortValue;
import kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class ValueFactory {
    /**
     * create is static, but wrap is an instance method, so callers reach wrap through this single
     * instance.
     */
    public static final ValueFactory INSTANCE = new ValueFactory();

    private ValueFactory() {
    }

    /**
     * The caller supplies the exact array type here, whereas wrap derives the type from the
     * primitive kind of the array it is given.
     */
    public static ArrayValue create(List<? extends ConstantValue<?>> values, KotlinType type) {
        Intrinsics.checkNotNullParameter(values, "");
        Intrinsics.checkNotNullParameter(type, "");
        // resolves to the given type whatever scope it is asked with
        final class ConstantFunction extends Lambda implements Function1 {

            /**
             * Holds the type passed to create, returned unchanged on every call.
             */
            private KotlinType value;

            @Override
            public final Object invoke(Object builder) {
                // The module is only null-checked and not otherwise used, so a null argument still
                // throws before the type is returned.
                Intrinsics.checkNotNullParameter((ModuleDescriptor)builder, "");
                return value;
            }

            ConstantFunction(KotlinType value) {
                super(1);
                // super(1) gives the lambda an arity of one, matching the single module argument
                // of Function1.
                this.value = value;
            }
        }
        // The values list goes to ArrayValue as given, with no wrapping or filtering here.
        return new ArrayValue(values, (Function1)new ConstantFunction(type));
    }

    /**
     * Dispatches on runtime type. Boxed primitives and String become single values, and primitive
     * arrays become a ArrayValue tagged with their PrimitiveType. Null becomes NullValue, and every
     * other type, including object arrays, gives null.
     */
    public final ConstantValue<?> wrap(Object object) {
        // Every instanceof test is false for null, so null passes all of them and reaches the last
        // test. For example, wrap(new int[]{1, 2}) goes through wrapList and gives an ArrayValue
        // of two IntValue items whose type is the module's primitive array type for INT.
        return object instanceof Byte ? (ConstantValue)(new ByteValue(((Number)object).byteValue()))
                : object instanceof Short ? (ConstantValue)(new ShortValue(((Number)object).shortValue()))
                : object instanceof Integer ? (ConstantValue)(new IntValue(((Number)object).intValue()))
                : object instanceof Long ? (ConstantValue)(new LongValue(((Number)object).longValue()))
                : object instanceof Character ? (ConstantValue)(new CharValue(((Character)object).charValue()))
                : object instanceof Float ? (ConstantValue)(new FloatValue(((Number)object).floatValue()))
                : object instanceof Double ? (ConstantValue)(new DoubleValue(((Number)object).doubleValue()))
                : object instanceof Boolean ? (ConstantValue)(new BooleanValue(((Boolean)object).booleanValue()))
                : object instanceof String ? (ConstantValue)(new StringValue((String)object))
                : object instanceof byte[] ? (ConstantValue)this.wrapList(ArraysKt.toList((byte[])object), PrimitiveType.BYTE)
                : object instanceof short[] ? (ConstantValue)this.wrapList(ArraysKt.toList((short[])object), PrimitiveType.SHORT)
                : object instanceof int[] ? (ConstantValue)this.wrapList(ArraysKt.toList((int[])object), PrimitiveType.INT)
                : object instanceof long[] ? (ConstantValue)this.wrapList(ArraysKt.toList((long[])object), PrimitiveType.LONG)
                : object instanceof char[] ? (ConstantValue)this.wrapList(ArraysKt.toList((char[])object), PrimitiveType.CHAR)
                : object instanceof float[] ? (ConstantValue)this.wrapList(ArraysKt.toList((float[])object), PrimitiveType.FLOAT)
                : object instanceof double[] ? (ConstantValue)this.wrapList(ArraysKt.toList((double[])object), PrimitiveType.DOUBLE)
                : object instanceof boolean[] ? (ConstantValue)this.wrapList(ArraysKt.toList((boolean[])object), PrimitiveType.BOOLEAN)
                : object == null ? (ConstantValue)(new NullValue()) : null;
    }

    private final ArrayValue wrapList(List<?> values, PrimitiveType kind) {
        // ArraysKt.toList has already boxed each element, so int[]{1, 2} arrives as the Integers 1
        // and 2 and the recursive wrap below takes a boxed branch.
        Iterable items = (Iterable)CollectionsKt.toList((Iterable)values);
        Collection wrapped = (Collection)(new ArrayList());

        for (Object item : items) {
            // For the lists that wrap passes in, every element is a boxed primitive, so wrap
            // always returns a value here; any element it could not handle would be left out.
            ConstantValue<?> value = this.wrap(item);
            if (value != null) {
                wrapped.add(value);
            }
        }

        List result = (List)wrapped;
        // The array type comes from the element kind rather than from the items, so an empty
        // primitive array still gets a typed ArrayValue.
        return new ArrayValue(result, (Function1)(new ValueFactoryResolver(kind)));
    }

}
