/*
 * Declares the question screen's presenter operations (initialising, selecting, adding an image
 * file, loading and submitting) and the view callbacks the presenter uses to set the two selector
 * labels, reset one, or close the screen.
 */
package com.xx.yy.m.ask.toask;

import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CmEditText;
import com.xx.view.CommGridView;
import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

import java.io.File;

public class ToAskContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * The parameter is written as android.view.View so it is not taken for the nested View
         * interface.
         */
        void toSelectKm(android.view.View view);

        void toSelectBj(android.view.View view);

        void init(SmartRefreshLayout flashLayout, CommGridView selectGr, CmEditText edWt, EditText edMs);

        void toAddFile(File file);

        void http();

        void toAdd();
    }

    interface View extends BaseView {
        void setKmTv(String nanme);

        void setBjTv(String nanme);

        void changeKm();

        void toFinish();
    }
}
