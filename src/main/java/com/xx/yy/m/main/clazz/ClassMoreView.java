/*
 * Drop-down popup with two actions, download and play record. Each action forwards to an OnClick
 * callback and then closes the popup, and tapping the background view also closes it. The
 * XPopupCallback lifecycle hooks are all left empty.
 */
package com.xx.yy.m.main.clazz;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.xx.yy.R;

public class ClassMoreView extends PartShadowPopupView implements XPopupCallback {
    private Context mActivity;

    /**
     * With this constructor onClick stays null, which is why the click handlers check for null
     * before calling it.
     */
    public ClassMoreView(Context context) {
        super(context);
    }

    public ClassMoreView(Context context, OnClick onClick) {
        super(context);
        this.onClick = onClick;
        mActivity = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_class_more;
    }//弹窗使用的布局
    @Override
    protected void onCreate() {                      //执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
        super.onCreate();
        // The view with id pop acts as the tap-outside area and only dismisses the popup.
        findViewById(R.id.pop).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final TextView downTv = (TextView) findViewById(R.id.down_tv);
        final TextView playRecordTv = (TextView) findViewById(R.id.playrecord_tv);
        downTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs first, and dismiss follows whether or not a callback is set.
                if (onClick != null)
                    onClick.onDown();
                dismiss();
            }
        });
        playRecordTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null)
                    onClick.onPlayRecord();
                dismiss();
            }
        });
    }

    @Override
    protected int getPopupWidth() {
        // Returns 0 for both width and height, while the max sizes below defer to the superclass.
        return 0;
    }                    //设置内容控件的宽度

    @Override
    protected int getPopupHeight() {
        return 0;
    }                    //设置内容控件的高度

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }                         //设置内容控件的最大宽度

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }                       //设置内容控件的最大高度

    @Override
    public void onCreated() {
    }

    @Override
    public void beforeShow() {
    } //在Popup的onShow()方法执行前执行

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    } //获取Popup执行动画的View，例如：CenterPopup其实是Alpha动画，那么这是就执行弹窗内部的容器的透明动画

    @Override
    public void onShow() {
    } //完全显示的时候执行

    @Override
    public void onDismiss() {
    }//完全消失的时候执行

    @Override
    public boolean onBackPressed() {
        return false;
    }    //按返回键时执行，若返回false，代表自己不处理按返回键的逻辑，若返回true，代表你自己处理了按返回键的逻辑。

    /**
     * Set only by the two-argument constructor and read by the two text views' click handlers.
     */
    private OnClick onClick;

    /**
     * Receives the two menu choices; ClazzFragment's implementation starts the matching screen.
     */
    public interface OnClick {
        void onDown();

        void onPlayRecord();

    }

    private OnXPopupCallback onXPopupCallback;

    public interface OnXPopupCallback {
        void onDismiss(String bankCardID);
    }


}
