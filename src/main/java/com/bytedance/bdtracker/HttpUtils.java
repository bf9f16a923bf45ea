/*
 * Runs an HTTP GET on a new thread and hands the outcome to the callback on the main thread. The
 * worker folds the outcome into one Object: either the body String, or an Exception for a status
 * of 400 or above or for an I/O failure. A main-looper Handler then picks onSuccess or onError by
 * its type.
 */
package com.bytedance.bdtracker;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP GET off the main thread. The body (a String) or the failure goes to the callback on the
 * main thread; an answer of 400 or above is a failure.
 */
public class HttpUtils {
    public static void get(final String url, final RequestCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    int code = connection.getResponseCode();
                    // A status of 400 or above is read from the error stream, which can be null.
                    // read() returns an empty body in that case.
                    String body = read(code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream());
                    // A 404 with the body "x" becomes an IOException with the message "HTTP 404
                    // x", so the callback sees it in onError.
                    result = code < HttpURLConnection.HTTP_BAD_REQUEST ? body : new IOException("HTTP " + code + " " + body);
                } catch (IOException e) {
                    result = e;
                }
                // The result is copied into a final variable so the anonymous Runnable can capture
                // it.
                final Object answer = result;
                // Posting to the main looper lets callbacks touch views. This is why
                // RequestCallback answers always arrive on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (answer instanceof Exception) {
                            callback.onError((Exception) answer);
                        } else {
                            callback.onSuccess(answer);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Copies the stream in 4096-byte chunks until EOF and decodes the bytes as UTF-8. A null
     * stream gives an empty string.
     */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
