/*
 * Shows the personal page: the chosen class name, the user name, the avatar and a list set up by
 * the presenter. initData reads the single entry flagged as chosen, then hands views to the
 * presenter. Taps open the class picker popup, or, for settings and the avatar, either start
 * SetActivity or, when no login is stored, post a FlashEvent with position 0. FlashEvents with
 * position 5 reload the user name on the main thread.
 */
package com.xx.yy.m.main.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.view.CommListView;
import com.xx.view.ImageViewCriCle;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.UserLoginInfo;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.m.main.me.set.SetActivity;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerFragmentComponent;
import com.xx.yy.mvp.MVPBaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends MVPBaseFragment<MeContract.View, MePresenter> implements MeContract.View {

    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;
    @BindView(R.id.me_lv)
    CommListView meLv;
    @BindView(R.id.ex_name_tv)
    TextView exNameTv;
    @BindView(R.id.to_change_class)
    LinearLayout toChangeClass;
    @BindView(R.id.to_set)
    LinearLayout toSet;
    @BindView(R.id.user_icon)
    ImageViewCriCle userIcon;
    @BindView(R.id.user_name)
    TextView userName;

    @Override
    protected void initData() {
        // unique expects at most one row with IsChoose equal to 1; ChangeExmView keeps it that way
        // by clearing every flag before setting one.
        ChooseClassEntity chooseClassEntity = DbHelp.getIntance().getDaoSession()
                .getChooseClassEntityDao().queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
        // With no chosen row, exNameTv keeps the text it already has.
        if (chooseClassEntity != null)
            exNameTv.setText(chooseClassEntity.getName());

        mPresenter.initView(flashLayout, meLv,userName,userIcon);
    }

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.frag_me, null);
        ButterKnife.bind(this, view);
        register = true;
        return view;
    }
    /**
     * The popup is built on the first tap and reused, so later taps toggle the same instance.
     */
    private BasePopupView basePopupView;

    @OnClick({R.id.to_change_class, R.id.to_set,R.id.user_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_change_class:
                if (basePopupView == null) {
                   basePopupView =  new XPopup.Builder(getContext())
                            .atView(toChangeClass)  // 依附于所点击的View
                            .dismissOnTouchOutside(true)
                            .hasShadowBg(false)
                            .asCustom(new ChangeExmView(getContext(), new ChangeExmView.ExCallBack() {
                                @Override
                                public void onSelect(ChooseClassEntity chooseClassEntity, int position) {
                                    exNameTv.setText(chooseClassEntity.getName());
                                }
                            }));
                }
                // A tap on to_change_class while the popup is showing closes it instead of opening
                // it again.
                if (basePopupView.isShow())
                    basePopupView.dismiss();
                else    basePopupView.show();


                break;
            case R.id.to_set:
                // Without a stored login, a FlashEvent with position 0 is posted instead of
                // opening settings; the avatar branch below does the same.
                if(DbHelp.getIntance().getLogin() == null){
                    FlashEvent flashEvent = new FlashEvent();
                    flashEvent.setEventPosition(0);
                    EventBus.getDefault().post(flashEvent);
                }else {
                    SetActivity.startActivity(getContext());
                }

                break;
            case R.id.user_icon:
                if(DbHelp.getIntance().getLogin() == null){
                    FlashEvent flashEvent = new FlashEvent();
                    flashEvent.setEventPosition(0);
                    EventBus.getDefault().post(flashEvent);
                }else {
                    SetActivity.startActivity(getContext());
                }
                break;
        }
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * Runs on the main thread because it writes to userName.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlashEvent event) {
        switch (event.getEventPosition()) {
            case 5:
                // Position 5 reloads the login from the database and shows its user name, or the
                // fixed placeholder text when none is stored; all other positions are ignored.
                UserLoginInfo userLoginInfo = DbHelp.getIntance().getLogin();
                if(userLoginInfo != null){
                    userName.setText(userLoginInfo.getUserName());
                }else {
                    userName.setText("请登录");
                }

                break;
        }
    }
}
