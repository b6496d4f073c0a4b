/*
 * Gives the chapters_2 screen a View type and a Presenter type based on the base MVP types;
 * neither interface adds methods.
 */
package com.xx.yy.m.main.ex.chapters.chapters_2;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class Chapters_2Contract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
