package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.mirorel.bbbql.bean.UserBean;

import java.util.UUID;

/**
 * Calls to the app's server at x00.i. Each answers the callback with the user as the server keeps
 * it, a UserBean.
 */
public class ApiClient {
    public static ApiClient instance;

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * The server keeps one user per device id, made on first use and kept in PrefsHolder.
     */
    public String deviceId() {
        String id = PrefsHolder.get().prefs.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            PrefsHolder.get().prefs.edit().putString("deviceId", id).apply();
        }
        return id;
    }

    public void fetchUser(RequestCallback callback) {
        request("user?device=" + x00.g(deviceId()), callback);
    }

    public void uploadReward(float amount, int videocou, RequestCallback callback) {
        request("reward?device=" + x00.g(deviceId()) + "&amount=" + amount + "&videocou=" + videocou, callback);
    }

    /**
     * The server refuses a second sign-in on the same day, which reaches onError.
     */
    public void signIn(RequestCallback callback) {
        request("sign?device=" + x00.g(deviceId()), callback);
    }

    public void request(String path, final RequestCallback callback) {
        f10.a("http://" + x00.i + "/" + path, new RequestCallback() {
            @Override
            public void onSuccess(Object body) {
                callback.onSuccess(new Gson().fromJson((String) body, UserBean.class));
            }

            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }
        });
    }
}
