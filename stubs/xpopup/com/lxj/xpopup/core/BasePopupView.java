// Stand-in for XPopup 1.x (com.lxj.xpopup.core.BasePopupView): a popup laid over the activity's content.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created, shown;
    private int oldSoftInputMode;
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            XPopupCallback cb = popupInfo.xPopupCallback;
            if (popupInfo.dismissOnBackPressed && (cb == null || !cb.onBackPressed())) dismiss();
        }
    };

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    /**
     * This stub returns null by default, so popups open and close with no animation, unlike
     * XPopup, which gives each popup kind a default show and dismiss animation.
     */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    public boolean isShow() {
        return shown;
    }

    public BasePopupView show() {
        if (shown) return this;
        Activity activity = activity();
        XPopupCallback cb = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0)
                addView(LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false));
            onCreate();
            if (getChildCount() > 0) {
                LayoutParams lp = (LayoutParams) getChildAt(0).getLayoutParams();
                lp.gravity = this instanceof CenterPopupView ? Gravity.CENTER
                        : this instanceof BottomPopupView ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : Gravity.TOP;
                if (getPopupWidth() > 0) lp.width = getPopupWidth();
                if (getPopupHeight() > 0) lp.height = getPopupHeight();
            }
            if (cb != null) cb.onCreated();
        }
        if (cb != null) cb.beforeShow();
        setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
        ViewGroup root = activity.findViewById(android.R.id.content);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (popupInfo.atView != null) {
            int[] a = new int[2], r = new int[2];
            popupInfo.atView.getLocationInWindow(a);
            root.getLocationInWindow(r);
            lp.topMargin = a[1] - r[1] + popupInfo.atView.getHeight();
        }
        if (popupInfo.moveUpToKeyboard) {
            oldSoftInputMode = activity.getWindow().getAttributes().softInputMode;
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        root.addView(this, lp);
        shown = true;
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback((ComponentActivity) activity, backCallback);
        }
        if (getPopupAnimator() != null) getPopupAnimator().animateShow();
        if (popupInfo.autoOpenSoftInput) {
            EditText et = firstEditText(this);
            if (et != null && et.requestFocus())
                ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(et, 0);
        }
        // Here onShow runs as soon as the view is added, and onDismiss (below) as soon as it is
        // removed; in XPopup both callbacks wait for the show or dismiss animation to finish.
        if (cb != null) cb.onShow();
        return this;
    }

    public void dismiss() {
        if (!shown) return;
        shown = false;
        if (getPopupAnimator() != null) getPopupAnimator().animateDismiss();
        backCallback.remove();
        Activity activity = activity();
        View focus = findFocus();
        if (focus != null)
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        if (popupInfo.moveUpToKeyboard) activity.getWindow().setSoftInputMode(oldSoftInputMode);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) return;
        View c = getChildAt(0);
        int w = c.getMeasuredWidth(), h = c.getMeasuredHeight();
        if (getMaxWidth() > 0 && w > getMaxWidth() || getMaxHeight() > 0 && h > getMaxHeight()) {
            if (getMaxWidth() > 0) w = Math.min(w, getMaxWidth());
            if (getMaxHeight() > 0) h = Math.min(h, getMaxHeight());
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            View c = getChildCount() > 0 ? getChildAt(0) : null;
            int x = (int) event.getX(), y = (int) event.getY();
            if (c == null || x < c.getLeft() || x >= c.getRight() || y < c.getTop() || y >= c.getBottom()) dismiss();
        }
        return true;
    }

    private Activity activity() {
        Context c = getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    private static EditText firstEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText et = firstEditText(((ViewGroup) v).getChildAt(i));
                if (et != null) return et;
            }
        return null;
    }
}
