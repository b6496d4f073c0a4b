package com.xx.yy.mvp;

/**
 * Presenter side of a contract: it is attached to its view after injection and detached when the
 * view is destroyed.
 */
public interface BasePresenter<V extends BaseView> {
    void attachView(V view);

    void detachView();
}
