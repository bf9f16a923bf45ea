/*
 * Count callback that logs the answer of the "collect" count request under that type.
 */
package com.bytedance.bdtracker;

public class CollectCountCallback extends CountCallback {
    public CollectCountCallback() {
        super("collect");
    }
}
