/*
 * A presenter with no behaviour of its own beyond its base class.
 */
package com.xx.yy.m.wellcome;

import com.xx.yy.mvp.BasePresenterImpl;

public class WellcomePresenter extends BasePresenterImpl<WellcomeContract.View> implements WellcomeContract.Presenter {
}
