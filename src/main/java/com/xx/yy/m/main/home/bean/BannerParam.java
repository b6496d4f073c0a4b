/*
 * Holds the banner reply: a code, a message and a list of entries. Each entry carries an image
 * address, a page address and a page title. Only data has a getter, so callers read nothing else
 * at the top level.
 */
package com.xx.yy.m.main.home.bean;

import java.util.List;

/**
 * Reply of the home banners.
 */
public class BannerParam {
    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One item.
     */
    public static class DataBean {
        private String imgUrl;
        private String webUrl;
        private String webTitle;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getWebTitle() {
            return webTitle;
        }
    }
}
