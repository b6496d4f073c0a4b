/*
 * Login screen: it shows the login form, fills it from the last stored login, and hands both input
 * fields to LoginPresenter when the login button is tapped; on success the presenter calls back
 * toFinish. Setup is split across base-class hooks: onCreate sets the layout and binds views,
 * initInject runs Dagger injection, and initData needs the views bound in onCreate. A static
 * launcher opens the screen only when it is not already open and more than a second has passed
 * since the last launch.
 */
package com.xx.yy.m.login;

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
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.register.RegisterActivity;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.ActivityCollector;
import com.xx.yy.mvp.MVPBaseActivity;

public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {
    @BindView(R.id.title_top)
    View titleTop;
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
    @BindView(R.id.title_center_rl)
    RelativeLayout titleCenterRl;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.right_im)
    ImageView rightIm;
    @BindView(R.id.right_rl)
    LinearLayout rightRl;
    @BindView(R.id.action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.login_username)
    CmEditText loginUsername;
    @BindView(R.id.tvPassword)
    TextView tvPassword;
    @BindView(R.id.login_psw)
    CmEditText loginPsw;
    @BindView(R.id.to_login)
    TextView toLogin;

    //防止手抖
    private static long lastClickTime;

    /**
     * The launch is skipped when ActivityCollector reports a LoginActivity exists or when 1000 ms
     * or less have passed since the last launch. lastClickTime is static, so this holds across all
     * callers in the process, and it is updated only when a launch happens. Example: lastClickTime
     * 4500, call at 5000 gives 500, ignored; call at 5600 gives 1100, launches and stores 5600.
     */
    public static void startActivity(Context context) {
        boolean isExit = ActivityCollector.isActivityExist(LoginActivity.class);
        long currTime = System.currentTimeMillis();
        long time = currTime - lastClickTime;
        if (!isExit && time > 1000) {
            lastClickTime = currTime;
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate() {
        // The layout must be set before ButterKnife.bind, because the binding looks views up in
        // the window's decor view and throws if a required id is missing.
        setContentView(R.layout.ac_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        // When no previous login is stored the form stays empty. The password comes from
        // getUserPass, which LoginPresenter saves as null after a login.
        UserLoginInfo userLoginInfo = DbHelp.getIntance().getLastLogin();
        if (userLoginInfo != null) {
            loginUsername.setText(userLoginInfo.getUserName());
            loginPsw.setText(userLoginInfo.getUserPass());
        }
    }


    @Override
    public void toFinish() {
        finish();
    }

    @OnClick({R.id.back_ll, R.id.goto_register, R.id.to_login})
    public void onClick(View view) {
        // Only the three ids listed in @OnClick reach this switch. The login case passes the edit
        // views themselves, so the presenter reads and checks their text.
        switch (view.getId()) {
            case R.id.to_login:
                mPresenter.toLogin(loginUsername, loginPsw);
                break;
            case R.id.goto_register:
                RegisterActivity.startActivity(this);
                break;
            case R.id.back_ll:
                finish();
                break;
        }
    }

    @Override
    protected void onMDestroy() {

    }

}
