/*
 * Declares a view that can close itself and a presenter that takes a label and a text box, handles
 * the selector tap and submits four ids.
 */
package com.xx.yy.m.toex.errorrco;

import android.widget.EditText;
import android.widget.TextView;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class ErrorRcoContract {
    interface View extends BaseView {
        void toFinish();
    }

    interface Presenter extends BasePresenter<View> {
        void init(TextView name, EditText text);

        void toSelect(android.view.View view);

        void toHttp(int _paperType,int paperId,int id,int pid);
    }
}
