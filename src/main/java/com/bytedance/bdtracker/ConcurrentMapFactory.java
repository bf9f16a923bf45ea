/*
 * Gson object constructor that ignores its ConstructorConstructor argument and returns a new empty
 * ConcurrentHashMap on every construct call.
 */
package com.bytedance.bdtracker;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentMapFactory implements ObjectConstructor {
    public ConcurrentMapFactory(ConstructorConstructor constructorConstructor) {
    }

    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }
}
