package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.mirorel.bbbql.bean.UserBean;

import java.util.UUID;

/**
 * Calls to the app's server at ServerApi.host. Each answers the callback with the user as the server
 * keeps it, a UserBean.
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
        request("user?device=" + ServerApi.urlEncode(deviceId()), callback);
    }

    public void uploadReward(float amount, int videocou, RequestCallback callback) {
        request("reward?device=" + ServerApi.urlEncode(deviceId()) + "&amount=" + amount + "&videocou=" + videocou, callback);
    }

    /**
     * The server refuses a second sign-in on the same day, which reaches onError.
     */
    public void signIn(RequestCallback callback) {
        request("sign?device=" + ServerApi.urlEncode(deviceId()), callback);
    }

    public void request(String path, final RequestCallback callback) {
        HttpUtils.get("http://" + ServerApi.host + "/" + path, new RequestCallback() {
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
