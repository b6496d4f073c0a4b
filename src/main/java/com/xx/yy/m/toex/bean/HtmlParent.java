package com.xx.yy.m.toex.bean;

import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the beans whose HTML is rendered by HtmlUtils; keeps the rendered pieces. Not sent by
 * the server.
 */
public class HtmlParent {
    private transient List<HtmlItem> htmlItems;

    public List<HtmlItem> getHtmlItems() {
        if (htmlItems == null) {
            htmlItems = new ArrayList<>();
        }
        return htmlItems;
    }

    /**
     * One rendered piece: its HTML and the text shown for it.
     */
    public static class HtmlItem {
        private String content;
        private Spanned spContent;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSpContent(Spanned spContent) {
            this.spContent = spContent;
        }
    }
}
