/*
 * Bottom popup holding a single text field, prefilled from the string given to the constructor. On
 * creation it registers with KeyBoardEventBus. The first keyboard-hidden event only clears isInit,
 * and any later one dismisses the popup. onDismiss hands the field's current text to the
 * OnXPopupCallback and unregisters from the bus.
 */
package com.xx.yy.m.toex;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.xx.yy.R;
import com.xx.yy.util.IkeyBoardCallback;
import com.xx.yy.util.KeyBoardEventBus;

public class UserEditView extends BottomPopupView implements IkeyBoardCallback, XPopupCallback {


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_edt;
    }

    EditText editText;
    String str;
    public UserEditView(Context context) {
        super(context);
    }

    private Activity mActivity;
    private OnXPopupCallback onXPopupCallback;

    public UserEditView(Activity context,OnXPopupCallback onPopupCallback,String ed) {
        super(context);
        str=ed;
        mActivity=context;
        onXPopupCallback=onPopupCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

         editText=findViewById(R.id.ed_as);
         // Null or empty input leaves the field as the layout defines it.
         if(!TextUtils.isEmpty(str)){
            editText.setText(str);
         }
        // Registration is undone only in onDismiss, so the two must stay paired.
        KeyBoardEventBus.getDefault().register(this);


    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupHeight() {
        return 0;
    }

    @Override
    protected int getPopupWidth() {
        return 0;
    }
    @Override
    public boolean onBackPressed() {//返回键的监听事件

        return false;
    }
    /**
     * True until the first keyboard-hidden event, which is swallowed; the next hidden event
     * dismisses the popup.
     */
    boolean isInit=true;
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
    public void onKeyBoardHidden() {
        if(!isInit){
            dismiss();
        }else{
            isInit=false;
        }

    }

    @Override
    public void onKeyBoardShow() {

    }
    @Override
    public void onDismiss() {
        if(onXPopupCallback!=null){
            // Text is sent only once onCreate has bound the field; a dismiss before that sends
            // nothing.
            if(editText!=null){
                onXPopupCallback.onDismiss(editText.getText().toString());
            }
        }
        KeyBoardEventBus.getDefault().unregister(this);
    }


    public interface OnXPopupCallback {
        void onDismiss(String text);
    }
}
