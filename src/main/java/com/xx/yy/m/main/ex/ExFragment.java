/*
 * A fragment with a title bar and eight tappable entries, each passing a fixed index from 0 to 7
 * to the presenter's onClickTo. The right-hand icon toggles a ChangeExmView popup. The title shows
 * the name of the stored ChooseClassEntity whose IsChoose is 1. It is read in initData and again
 * when a FlashEvent with position 4 arrives, which is what the popup posts after a new choice;
 * that event also calls the presenter's flash. initData also hands the refresh layout to the
 * presenter's init.
 */
package com.xx.yy.m.main.ex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.db.ChooseClassEntityDao;
import com.xx.yy.db.DbHelp;
import com.xx.yy.m.ChooseClassEntity;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerFragmentComponent;
import com.xx.yy.mvp.MVPBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExFragment  extends MVPBaseFragment<ExContract.View, ExPresenter> implements ExContract.View {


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
    @BindView(R.id.zj_ll)
    LinearLayout zjLl;
    @BindView(R.id.zt_ll)
    LinearLayout ztLl;
    @BindView(R.id.mn_ll)
    LinearLayout mnLl;
    @BindView(R.id.fz_ll)
    LinearLayout fzLl;
    @BindView(R.id.mr_ll)
    LinearLayout mrLl;
    @BindView(R.id.ct_ll)
    LinearLayout ctLl;
    @BindView(R.id.sc_ll)
    LinearLayout scLl;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;
    @BindView(R.id.ztjl_ll)
    LinearLayout ztjlLl;


    /**
     * Built on the first right_rl tap and kept, so later taps show or hide the same popup
     * instance.
     */
    private BasePopupView basePopupView;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.frag_ex, null);
        ButterKnife.bind(this, rootView);
        register = true;
        return rootView;
    }


    @OnClick({R.id.zj_ll, R.id.zt_ll, R.id.mn_ll, R.id.fz_ll, R.id.mr_ll, R.id.ct_ll, R.id.sc_ll, R.id.right_rl, R.id.ztjl_ll})
    public void onClick(View view) {
        // Index per entry: zj 0, zt 1, mn 2, fz 3, mr 4, ct 5, ztjl 6, sc 7; only these numbers
        // reach the presenter, so the order of the cases does not matter.
        switch (view.getId()) {
            case R.id.ct_ll:
                mPresenter.onClickTo(5);
                break;
            case R.id.fz_ll:
                mPresenter.onClickTo(3);
                break;
            case R.id.mn_ll:
                mPresenter.onClickTo(2);
                break;
            case R.id.mr_ll:
                mPresenter.onClickTo(4);
                break;
            case R.id.right_rl:
                if (basePopupView == null) {
                    basePopupView = new XPopup.Builder(getContext()).atView(rightIm).dismissOnTouchOutside(true)
                            .hasShadowBg(false)
                            .asCustom(new ChangeExmView(getContext(), new ChangeExmView.ExCallBack() {
                                @Override
                                public void onSelect(ChooseClassEntity chooseClassEntity, int positon) {
                                    //选择考试  回调

                                }
                            }));
                }

                // Toggles: a tap while the popup is showing closes it, any other tap opens it.
                if (basePopupView.isShow()) {
                    basePopupView.dismiss();
                } else {
                    basePopupView.show();
                }
                break;
            case R.id.sc_ll:
                mPresenter.onClickTo(7);
                break;
            case R.id.zj_ll:
                mPresenter.onClickTo(0);
                break;
            case R.id.zt_ll:
                mPresenter.onClickTo(1);
                break;
            case R.id.ztjl_ll:
                mPresenter.onClickTo(6);
                break;
            default:
                break;

        }
    }


    /**
     * MAIN delivery runs this on the UI thread, so the TextView can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlashEvent flashEvent) {

        if (flashEvent.getEventPosition() == 4) {
            // Needs exactly one stored row with IsChoose equal to 1; ChangeExmView keeps that rule
            // by clearing every flag before it sets one.
            ChooseClassEntity chooseClassEntity = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
            title.setText(chooseClassEntity.getName());

            // Runs after the title update, so the presenter refreshes with the new choice already
            // shown.
            mPresenter.flash();

        }
    }


    @Override
    protected void initInject(AppComponent appComponent) {
        // mPresenter is null until this injection fills it through ExFragment_MembersInjector.
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {

        //设置title
        //查询数据库中的派选项目


        ChooseClassEntity chooseClassEntity = DbHelp.getIntance().getDaoSession().getChooseClassEntityDao().queryBuilder().where(ChooseClassEntityDao.Properties.IsChoose.eq(1)).unique();
        // Same one-chosen-row requirement as in onMessageEvent; the database must already hold a
        // chosen row when the fragment first loads its data.
        title.setText(chooseClassEntity.getName());

        rightIm.setVisibility(View.VISIBLE);
        rightIm.setImageResource(R.mipmap.ic_lt_cg);

        // The presenter receives the bound refresh layout; flashLayout is set by
        // ExFragment_ViewBinding, so binding must have run first.
        mPresenter.init(flashLayout);
    }
}
