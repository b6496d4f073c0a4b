/*
 * A centered popup with two text buttons, built from the pop_out_login layout. onCreate binds the
 * buttons through ButterKnife, and both taps then arrive at onClick. The cancel button only
 * dismisses the popup. The confirm button calls the listener's out() and then dismisses.
 */
package com.xx.yy.m.main.me.set.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.core.CenterPopupView;
import com.xx.yy.R;

/*
 * 退出弹窗
 * */
public class OutLoginView extends CenterPopupView {

    @BindView(R.id.dis_action)
    TextView disAction;
    @BindView(R.id.out_action)
    TextView outAction;
    /*退出绑定接口*/
    private OnOutLoginListener onOutLoginListener;

    public OutLoginView(Context context) {
        super(context);
    }

    /**
     * This constructor supplies the listener. With the one-argument constructor it stays null, so
     * out() can never be reached.
     */
    public OutLoginView(Context context, OnOutLoginListener onOutLoginListener) {
        super(context);
        this.onOutLoginListener = onOutLoginListener;
    }

    @Override
    protected int getImplLayoutId() {

        return R.layout.pop_out_login;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binding runs after super.onCreate, so the layout from getImplLayoutId is already
        // inflated. Without this call the fields stay null and taps are not routed to onClick.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.dis_action, R.id.out_action})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dis_action:
                dismiss();
                break;
            case R.id.out_action:
                // With no listener, tapping out_action does nothing at all. The popup stays open
                // because dismiss sits inside this check.
                if (onOutLoginListener != null) {
                    onOutLoginListener.out();
                    dismiss();
                }
                break;
        }
    }

    /*退出点击的接口*/
    public interface OnOutLoginListener {

        void out();
    }

}
