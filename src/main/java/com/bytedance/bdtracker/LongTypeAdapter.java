package com.bytedance.bdtracker;

import java.io.IOException;

/**
 * Long 的读写适配，写出时使用字符串形式
 */
public class LongTypeAdapter extends JsonValueAdapter {

    @Override
    public void write(JsonOutput jsonWriter, Object number) throws IOException {
        Number value = (Number) number;
        if (value == null) {
            jsonWriter.writeNull();
            return;
        }
        jsonWriter.writeValue(value.toString());
    }

    @Override
    public Object read(JsonInput jsonReader) throws IOException {
        Long number = null;
        // A null token is consumed and null is returned. Otherwise a long is read.
        if (jsonReader.peekToken() == JsonInputToken.NULL) {
            jsonReader.readNull();
        } else {
            number = jsonReader.readLong();
        }
        return number;
    }

}
