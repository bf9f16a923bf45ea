package com.bytedance.bdtracker;

/**
 * Answer of a server request, delivered on the main thread.
 */
public abstract class RequestCallback {
    public abstract void onSuccess(Object object);

    public abstract void onError(Exception e);
}
