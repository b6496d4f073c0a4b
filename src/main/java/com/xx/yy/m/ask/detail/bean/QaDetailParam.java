package com.xx.yy.m.ask.detail.bean;

import com.xx.yy.m.toex.bean.HtmlParent;

/**
 * A Q&A topic with its question and answer (HTML); flag 0 = a favourite of the user.
 */
public class QaDetailParam extends HtmlParent {
    private String id;
    private String questionTitle;
    private String questionContent;
    private String content;
    private String createTime;
    private int flag;

    public String getId() {
        return id;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getFlag() {
        return flag;
    }
}
