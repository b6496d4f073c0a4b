/*
 * The note screen's view and presenter roles, which add nothing beyond their base types.
 */
package com.xx.yy.m.note;

import com.xx.yy.mvp.BasePresenter;
import com.xx.yy.mvp.BaseView;

public class NoteContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<NoteContract.View> {

    }
}
