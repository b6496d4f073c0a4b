/*
 * Subclasses use mView between attachView and the view's destruction; each request they pass to
 * addSubscrebe joins one composite so that detachView can cancel all of them together.
 */
package com.xx.yy.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the requests started for it; detachView cancels those still running.
 */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    protected V mView;
    private CompositeSubscription mCompositeSubscription;

    protected void addSubscrebe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            // Created on the first request, so a presenter that starts none never allocates one.
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (mCompositeSubscription != null) {
            // The same composite stays in place, so a subscription added after this is
            // unsubscribed at once.
            mCompositeSubscription.unsubscribe();
        }
    }
}
