/*
 * Holds three base URL constants; only BASE_URL ends with a slash.
 */
package com.xx.yy.http;

public class HttpUrl {

    public static final String BASE_URL = "http://www.class-host.example/";
    public static final String BASE_IMG_URL = "http://wx.edu-host.example";
    public static final String BASE_URL_R = "http://app.edu-host.example";
}
