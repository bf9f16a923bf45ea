package com.bytedance.bdtracker;

/**
 * Represents a callback that takes two int values.
 */
public interface IntPairCallback {

    /**
     * Performs the callback with two int values.
     *
     * @param first  the first integer value
     * @param second the second integer value
     */
    void onValues(int first, int second);
}
