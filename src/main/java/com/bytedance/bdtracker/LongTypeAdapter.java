/*
 * Gson adapter that writes any Number as a JSON string (123 becomes "123") and reads it back as a
 * Long, keeping JSON null as null in both directions.
 */
package com.bytedance.bdtracker;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Long 的读写适配，写出时使用字符串形式
 */
public class LongTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter jsonWriter, Object number) throws IOException {
        Number value = (Number) number;
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        jsonWriter.value(value.toString());
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        Long number = null;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
        } else {
            // Gson's nextLong also parses a quoted number, so the strings written above read back
            // as Long.
            number = jsonReader.nextLong();
        }
        return number;
    }

}
