/*
 * Count callback that logs the answer of the "active" count request under that type.
 */
package com.bytedance.bdtracker;

public class ActiveCountCallback extends CountCallback {
    public ActiveCountCallback() {
        super("active");
    }
}
