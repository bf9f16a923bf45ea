package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.mirorel.bbbql.bean.UserBean;

/**
 * The signed-in user, kept as JSON in PrefsHolder. getUser is null before the first fetch.
 */
public class UserManager {
    public static UserManager instance;

    public static synchronized UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    public UserBean getUser() {
        String json = PrefsHolder.get().prefs.getString("user", null);
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public void saveUser(String json) {
        PrefsHolder.get().prefs.edit().putString("user", json).apply();
    }
}
