/*
 * Presenter for the chapters_2 screen. It only keeps the Api passed in through its injected
 * constructor and makes no requests.
 */
package com.xx.yy.m.main.ex.chapters.chapters_2;

import com.xx.yy.http.Api;
import com.xx.yy.mvp.BasePresenterImpl;

import javax.inject.Inject;

public class Chapters_2Presenter extends BasePresenterImpl<Chapters_2Contract.View> implements Chapters_2Contract.Presenter {

    private Api api;
    @Inject
    public Chapters_2Presenter(Api api) {
        this.api  = api;
    }
}
