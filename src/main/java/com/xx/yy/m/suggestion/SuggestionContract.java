/*
 * Pairs the feedback presenter, which takes the input field to submit, with the view, which only
 * needs a way to close itself.
 */
package com.xx.yy.m.suggestion;

import android.widget.EditText;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class SuggestionContract {
    interface Presenter extends BasePresenter<View> {
        void toAdd(EditText sug_ed);
    }

    interface View extends BaseView {

        void toFinish();
    }
}
