/*
 * Shows the registration form. onCreate inflates and binds the views. initData sets the header and
 * passes the six edit fields to the presenter, which reads them only when the register button is
 * clicked. The back row closes the screen at once. After a successful registration the presenter
 * calls toFinish, which closes it the same way. mPresenter is filled by initInject and has to be
 * set before initData or a click reaches it.
 */
package com.xx.yy.m.register;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xx.view.CmEditText;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;

public class RegisterActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter> implements RegisterContract.View {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.title_center_rl)
    RelativeLayout titleCenterRl;
    @BindView(R.id.title_top)
    View titleTop;
    @BindView(R.id.tv_acount)
    TextView tvAcount;
    @BindView(R.id.tvPassword)
    TextView tvPassword;
    @BindView(R.id.tvsurepass)
    TextView tvsurepass;
    @BindView(R.id.tvemail)
    TextView tvemail;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvqq)
    TextView tvqq;
    @BindView(R.id.register_username)
    CmEditText registerUsername;
    @BindView(R.id.ed_pass)
    CmEditText edPass;
    @BindView(R.id.ed_sure_pass)
    CmEditText edSurePass;
    @BindView(R.id.ed_email)
    CmEditText edEmail;
    @BindView(R.id.ed_phone)
    CmEditText edPhone;
    @BindView(R.id.ed_qq)
    CmEditText edQq;

    /**
     * Takes no extras, so the form always opens empty.
     */
    public static void startActivity(Context context) {

        context.startActivity(new Intent(context, RegisterActivity.class));

    }

    @Override
    protected void onMDestroy() {

    }

    @Override
    protected void onCreate() {

        setContentView(R.layout.ac_register);
        // Has to follow setContentView, because the lookups search the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_ll, R.id.to_register})
    public void onClick(View view) {

        // Two ids are registered. Back closes the screen, and register hands off to the presenter,
        // which validates the form and submits it.
        switch (view.getId()) {

            case R.id.back_ll:

                finish();
                break;

            case R.id.to_register:

                // toRegister reads the fields that init stored, so initData must already have
                // passed them in.
                mPresenter.toRegister();
                break;
        }

    }

    @Override
    protected void initInject(AppComponent appComponent) {

        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {

        title.setText("注册");
        back.setImageResource(R.mipmap.icon_fanhui);
        // The arguments must stay in the order the presenter expects: username, password,
        // confirmation, email, phone, qq. All six share one type, so swapping two would compile
        // but read the wrong field.
        mPresenter.init(registerUsername, edPass, edSurePass, edEmail, edPhone, edQq);
    }

    /**
     * Called by the presenter only after the server reports success; it closes the screen just
     * like the back row does.
     */
    @Override
    public void toFinish() {

        finish();
    }
}
