/*
 * Gson adapter that writes an AtomicLong's current value through its delegate, and reads a Number
 * from the delegate into a new AtomicLong.
 */
package com.bytedance.bdtracker;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

public class AtomicLongAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public AtomicLongAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        AtomicLong atomic = (AtomicLong) value;
        this.delegate.write(out, atomic.get());
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Number n = (Number) this.delegate.read(in);
        // longValue truncates fractional input, so 3.9 becomes 3.
        return new AtomicLong(n.longValue());
    }
}
