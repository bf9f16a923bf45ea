/*
 * Gson factory that serializes any Collection type as a JSON array. create declines non-Collection
 * types by returning null, so Gson tries its other factories. Otherwise it resolves the element
 * type, gets that type's adapter from the same Gson instance and a constructor for the concrete
 * collection type, and combines them in CollectionAdapter. Reading fills an empty collection in
 * array order, and writing emits elements in iteration order.
 */
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        } else {
            // The element type comes from the collection's type argument, for example String for
            // List<String>.
            Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
            TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
            ObjectConstructor<T> constructor = this.constructorConstructor.get(typeToken);
            TypeAdapter<T> result = new CollectionTypeAdapterFactory.CollectionAdapter(gson, elementType, elementTypeAdapter, constructor);
            return result;
        }
    }

    public static final class CollectionAdapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapter<E> elementAdapter;
        public final ObjectConstructor<? extends Collection<E>> collectionCreator;

        public CollectionAdapter(Gson gson, Type elementType, TypeAdapter<E> elementTypeAdapter, ObjectConstructor<? extends Collection<E>> collectionCreator) {
            // The wrapper lets each element be written with the adapter for its runtime class
            // rather than the declared element type, for example a subclass instance in a list of
            // its supertype.
            this.elementAdapter = new TypeAdapterRuntimeTypeWrapper(gson, elementTypeAdapter, elementType);
            this.collectionCreator = collectionCreator;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection becomes JSON null, and JSON null reads back as null rather than as
            // an empty collection.
            if (collection == null) {
                out.nullValue();
            } else {
                out.beginArray();
                for (E element : collection) {
                    this.elementAdapter.write(out, element);
                }
                out.endArray();
            }
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            Collection<E> collection = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                // construct runs only for non-null input, giving a fresh collection for each read.
                collection = this.collectionCreator.construct();
                in.beginArray();

                while (in.hasNext()) {
                    E instance = this.elementAdapter.read(in);
                    collection.add(instance);
                }

                in.endArray();
            }
            return collection;
        }
    }
}
