package com.xx.yy.m.login.bean;

import com.xx.yy.http.UserLoginInfo;

/**
 * Login reply; data is stored as the login row.
 */
public class ResParam {
    private boolean success;
    private String msg;
    private UserLoginInfo data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public UserLoginInfo getData() {
        return data;
    }
}
