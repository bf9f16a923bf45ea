package com.bytedance.bdtracker;

public class StringHelper {
    /**
     * A StringBuilder that starts with text, to append to.
     */
    public static StringBuilder wrap(String text) {
        return new StringBuilder(text);
    }
}
