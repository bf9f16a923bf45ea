// Stand-in for Gson's TypeAdapterRuntimeTypeWrapper, which Gson keeps package-private: writes a value
// with the adapter of its runtime type where that is more specific, reads with the declared one.
package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class TypeAdapterRuntimeTypeWrapper<T> extends TypeAdapter<T> {
    public final Gson gson;
    public final TypeAdapter<T> delegate;
    public final Type type;

    public TypeAdapterRuntimeTypeWrapper(Gson gson, TypeAdapter<T> delegate, Type type) {
        this.gson = gson;
        this.delegate = delegate;
        this.type = type;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        return delegate.read(in);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, T value) throws IOException {
        TypeAdapter<T> chosen = delegate;
        // A declared class or type variable that is not the value's own class is less specific.
        if (value != null && (type instanceof Class || type instanceof TypeVariable)
                && value.getClass() != type) {
            chosen = (TypeAdapter<T>) gson.getAdapter(TypeToken.get(value.getClass()));
        }
        chosen.write(out, value);
    }
}
