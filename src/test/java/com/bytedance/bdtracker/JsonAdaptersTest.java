/*
 * Checks a Gson built from CollectionTypeAdapterFactory, LongTypeAdapter and AtomicLongAdapter.
 * Longs and AtomicLongs are written as JSON strings and read back from strings or bare numbers,
 * and nulls pass through both ways. Elements of a List of Object are written by the adapter for
 * their runtime class. ConcurrentMapFactory builds a ConcurrentHashMap.
 */
package com.bytedance.bdtracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class JsonAdaptersTest {
    /**
     * No instance creators are registered, so construction falls back to what
     * ConstructorConstructor finds by itself.
     */
    final ConstructorConstructor constructors = new ConstructorConstructor(Collections.emptyMap());
    /**
     * AtomicLongAdapter delegates to its own LongTypeAdapter, so AtomicLong gets the same string
     * form as Long.
     */
    final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new CollectionTypeAdapterFactory(constructors))
            .registerTypeAdapter(Long.class, new LongTypeAdapter())
            .registerTypeAdapter(AtomicLong.class, new AtomicLongAdapter(new LongTypeAdapter()))
            .create();

    @Test
    public void longsGoOutAsStringsAndComeBack() {
        Type listOfLong = new TypeToken<List<Long>>() {}.getType();
        assertEquals("[\"1\",\"2\"]", gson.toJson(Arrays.asList(1L, 2L), listOfLong));
        // The second element is a bare number and still reads as 2L, so both token kinds are
        // accepted.
        assertEquals(Arrays.asList(1L, 2L), gson.fromJson("[\"1\",2]", listOfLong));
        // A null element stays JSON null; it is not turned into a string.
        assertEquals("[\"3\",null]", gson.toJson(Arrays.asList(3L, null), listOfLong));
        // A null document gives a null list, not an empty one.
        assertNull(gson.fromJson("null", listOfLong));

        assertEquals("\"7\"", gson.toJson(new AtomicLong(7)));
        assertEquals(7L, gson.fromJson("\"7\"", AtomicLong.class).get());
        assertEquals("null", gson.toJson(null, Long.class));
        assertNull(gson.fromJson("null", Long.class));
    }

    @Test
    public void elementsOfADeclaredObjectUseTheirRuntimeAdapter() {
        Type listOfObject = new TypeToken<List<Object>>() {}.getType();
        // The declared element type is Object, yet 5L still goes out as "5", so the element
        // adapter is picked from the runtime class.
        assertEquals("[\"5\",\"x\"]", gson.toJson(Arrays.asList(5L, "x"), listOfObject));
        assertTrue(new ConcurrentMapFactory(constructors).construct() instanceof ConcurrentHashMap);
    }
}
