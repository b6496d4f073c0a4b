/*
 * Shows a centered popup with agree and disagree buttons. Each button records the choice in agreed
 * and dismisses, and onDismiss passes that flag to the caller's callback. agreed starts false and
 * only the agree button sets it true, so any dismiss not made by agree reports false.
 */
package com.xx.yy.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.xx.yy.R;

/**
 * First-run consent popup for the user agreement and privacy policy. It closes only through its
 * two buttons and reports on dismiss whether the user agreed.
 */
public class UserSecretView extends CenterPopupView implements XPopupCallback {
    private final OnXPopupCallback onXPopupCallback;
    private boolean agreed;

    public UserSecretView(@NonNull Context context, OnXPopupCallback onXPopupCallback) {
        super(context);
        this.onXPopupCallback = onXPopupCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_user_secret;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The flag is set before dismiss so onDismiss reports the choice just made.
        findViewById(R.id.disagree_tv).setOnClickListener(v -> {
            agreed = false;
            dismiss();
        });
        findViewById(R.id.agree_tv).setOnClickListener(v -> {
            agreed = true;
            dismiss();
        });
    }

    @Override
    public void onCreated() {
    }

    @Override
    public void beforeShow() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
        if (onXPopupCallback != null) {
            onXPopupCallback.onDismiss(agreed);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public interface OnXPopupCallback {
        void onDismiss(boolean ok);
    }
}
