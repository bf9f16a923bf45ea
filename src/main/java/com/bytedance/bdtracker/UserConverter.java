package com.bytedance.bdtracker;

import com.google.gson.Gson;
import com.mirorel.bbbql.bean.UserBean;

/**
 * Turns the user the server sent into the JSON that UserManager keeps.
 */
public class UserConverter {
    public static String convert(UserBean user) {
        return new Gson().toJson(user);
    }
}
