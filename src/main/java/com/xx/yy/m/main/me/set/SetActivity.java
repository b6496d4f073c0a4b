/*
 * Settings screen that shows three playback switches, saves each change under its own preference
 * key, and passes the logout and check-update taps to the injected presenter. The view fields are
 * filled by ButterKnife.bind in onCreate, so initData, which reads and changes those views, only
 * works once that binding has run. The presenter reports back only through toFinish, which closes
 * the screen after logout.
 */
package com.xx.yy.m.main.me.set;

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

import com.suke.widget.SwitchButton;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerActivityComponent;
import com.xx.yy.mvp.MVPBaseActivity;
import com.xx.yy.util.SpUtil;

public class SetActivity extends MVPBaseActivity<SetContract.View, SetPresenter> implements SetContract.View {
    /**
     * Opens the settings screen with an explicit intent that carries no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each of the three switches mirrors one boolean preference; initData shows which key each one
     * reads and writes.
     */
    @BindView(R.id.switch_button_wifi)
    SwitchButton switchButtonWifi;
    @BindView(R.id.switch_button_position)
    SwitchButton switchButtonPosition;
    @BindView(R.id.switch_button_next)
    SwitchButton switchButtonNext;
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
    @BindView(R.id.to_check_v)
    RelativeLayout toCheckV;
    @BindView(R.id.out_login)
    TextView outLogin;

    @Override
    protected void onCreate() {
        setContentView(R.layout.ac_set);
        ButterKnife.bind(this);
    }

    /**
     * Builds the activity component on top of the app-wide component and injects this instance,
     * which sets mPresenter through SetActivity_MembersInjector.
     */
    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerActivityComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * One handler serves three clickable views and picks the action by view id; any other id falls
     * through to the empty default.
     */
    @OnClick({R.id.back_ll, R.id.out_login, R.id.to_check_v})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.out_login:
                // 退出
                mPresenter.toOut();
                break;

            case R.id.to_check_v:
                // 检查更新
                mPresenter.toCheck();
                break;
            default:
        }
    }

    /**
     * Every preference defaults to true, so on a fresh install all three switches start on. The
     * initial states are set before any listener is attached, so restoring them writes nothing
     * back to the preferences.
     */
    @Override
    protected void initData() {
        back.setImageResource(R.mipmap.icon_fanhui);
        title.setText("设置");

        boolean isOpenPosition = SpUtil.getBoolean("IS_OPEN_POSITION_PLAY", true);
        boolean isOpenNext = SpUtil.getBoolean("IS_OPEN_AUTO_PLAY", true);
        boolean isOpenWifi = SpUtil.getBoolean("IS_OPEN_WIFI_PLAY", true);

        switchButtonWifi.setChecked(isOpenWifi);
        switchButtonPosition.setChecked(isOpenPosition);
        switchButtonNext.setChecked(isOpenNext);

        // Each listener saves the new state as soon as it changes; there is no save step, so a
        // toggle is kept even if the user leaves with back.
        switchButtonWifi.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtil.put("IS_OPEN_WIFI_PLAY", isChecked);
            }
        });


        switchButtonPosition.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtil.put("IS_OPEN_POSITION_PLAY", isChecked);
            }
        });

        switchButtonNext.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtil.put("IS_OPEN_AUTO_PLAY", isChecked);
            }
        });

    }

    @Override
    protected void onMDestroy() {

    }

    /**
     * The presenter calls this after logout has cleared the login flag and posted its event.
     */
    @Override
    public void toFinish() {
        finish();
    }
}
