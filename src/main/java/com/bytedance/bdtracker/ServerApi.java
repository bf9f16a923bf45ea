package com.bytedance.bdtracker;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The app's server and the count.do query: sc carries the query, Base64-encoded.
 */
public class ServerApi {
    /**
     * Host and port of the app's server, from the system property youzy.server; this machine by
     * default.
     */
    public static String host = System.getProperty("youzy.server", "localhost:8080");

    /**
     * The count query for a type, such as "type=startup".
     */
    public static String countQuery(String type) {
        return "type=" + urlEncode(type);
    }

    public static String urlEncode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Encodes a query into the sc parameter (URL-safe Base64, so it needs no further escaping).
     */
    public static String encodeQuery(String query) {
        try {
            return Base64.encodeToString(query.getBytes("UTF-8"), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
