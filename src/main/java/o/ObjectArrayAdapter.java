/*
 * Gson adapter for array types. The factory accepts only arrays and builds an adapter from the
 * component type's own adapter and its raw class. read buffers the JSON array's elements in a list
 * and copies them into a new array of that class; write walks any array by reflection and writes
 * each element in order. A JSON null and a null array map to each other.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ObjectArrayAdapter<E>
extends TypeAdapter<Object>
{
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory()
    {
        @Override
        public <T> TypeAdapter<T> create(
            Gson gson, TypeToken<T> typeToken)
        {
            Type type = typeToken.getType();
            if (!(type instanceof GenericArrayType || type instanceof Class && ((Class<?>) type).isArray()))
            {
                // Returning null makes Gson ask its other factories; both String[]-style classes
                // and generic arrays such as List<String>[] get past the check.
                return null;
            }

            Type componentType = $Gson$Types.getArrayComponentType(type);
            // Raw class used to build the result array, e.g. List for a List<String>[] type.
            Class<?> rawType = $Gson$Types.getRawType(componentType);
            @SuppressWarnings({"unchecked", "rawtypes"})
            TypeAdapter<T> arrayAdapter = (TypeAdapter<T>) new ObjectArrayAdapter(
                gson, gson.getAdapter(TypeToken.get(componentType)), rawType);
            return arrayAdapter;
        }
    };

    private final Class<E> componentType;
    private final TypeAdapter<E> componentAdapter;

    public ObjectArrayAdapter(Gson context,
        TypeAdapter<E> componentAdapter, Class<E> componentType)
    {
        this.componentAdapter =
            new TypeAdapterRuntimeTypeWrapper<E>(context, componentAdapter, componentType);
        this.componentType = componentType;
    }

    @Override
    public final Object read(JsonReader in) throws IOException
    {
        if (in.peek() == JsonToken.NULL)
        {
            in.nextNull();
            return null;
        }

        // A list buffers elements because the array length is only known after endArray.
        List<Object> list = new ArrayList<Object>();
        in.beginArray();
        while (in.hasNext())
        {
            E instance = componentAdapter.read(in);
            list.add(instance);
        }
        in.endArray();

        int size = list.size();
        // A primitive component such as int needs Array.set to unbox each element, since toArray
        // cannot fill a primitive array; a null element there throws IllegalArgumentException.
        if (componentType.isPrimitive())
        {
            Object array = Array.newInstance(componentType, size);
            for (int i = 0; i < size; i++)
            {
                Array.set(array, i, list.get(i));
            }
            return array;
        }
        else
        {
            @SuppressWarnings("unchecked")
            E[] array = (E[]) Array.newInstance(componentType, size);
            return list.toArray(array);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter out, Object array)
    throws IOException
    {
        if (array == null)
        {
            out.nullValue();
            return;
        }

        out.beginArray();
        // Array.getLength and Array.get work on primitive and object arrays alike, boxing
        // primitives.
        int length = Array.getLength(array);
        for (int i = 0; i < length; i++)
        {
            E value = (E) Array.get(array, i);
            componentAdapter.write(out, value);
        }
        out.endArray();
    }
}
