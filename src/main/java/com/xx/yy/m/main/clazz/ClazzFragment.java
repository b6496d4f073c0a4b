/*
 * Class tab page. It inflates and binds its title bar, tab strip and pager, then asks the
 * presenter to fill the pager with the online and offline pages. The right icon in the title bar
 * toggles a drop-down menu that is built once and reused. Its items open the download or play
 * record screens. The presenter calls back through showInfo to reveal the pager.
 */
package com.xx.yy.m.main.clazz;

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

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.xx.yy.R;
import com.xx.yy.m.down.DownActivity;
import com.xx.yy.m.record.RecordActivity;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerFragmentComponent;
import com.xx.yy.mvp.MVPBaseFragment;
import com.xx.view.NoScrollViewPager;

public class ClazzFragment extends MVPBaseFragment<ClazzContract.View, ClazzPresenter> implements ClazzContract.View {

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
    @BindView(R.id.viewpagertab)
    SlidingScaleTabLayout viewpagertab;
    @BindView(R.id.class_pager)
    NoScrollViewPager viewPager;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        View inflate = inflater.inflate(R.layout.frag_clazz, null);
        // Binding must happen here, before initData reads title, rightIm and the pager.
        ButterKnife.bind(this, inflate);
        return inflate;

    }

    @Override
    protected void initInject(AppComponent appComponent) {
        // Fills mPresenter through the fragment component.
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * Created on the first click and then kept, so later clicks reuse the same popup.
     */
    private BasePopupView basePopupView;

    @OnClick({R.id.right_rl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_rl:
                // Anchored at rightIm, with the shadow background off; touching outside dismisses
                // it.
                if (basePopupView == null)
                    basePopupView = new XPopup.Builder(getContext())
                            .atView(rightIm)
                            .dismissOnTouchOutside(true)
                            .hasShadowBg(false)
                            .asCustom(new ClassMoreView(getContext(), new ClassMoreView.OnClick() {
                                @Override
                                public void onDown() {
                                    DownActivity.startActivity(getContext());
                                }

                                @Override
                                public void onPlayRecord() {
                                    RecordActivity.startActivity(getContext());
                                }
                            }));
                // Acts as a toggle: clicking the icon while the menu is open closes it.
                if (basePopupView.isShow()) {
                    basePopupView.dismiss();
                } else {
                    basePopupView.show();
                }
                break;
        }

    }

    @Override
    protected void initData() {
        title.setText("课程");
        // The presenter sets the adapter and calls showInfo, so the pager becomes visible during
        // this call.
        mPresenter.init(viewpagertab, viewPager);

        // Shows the more icon that the menu is anchored to.
        rightIm.setVisibility(View.VISIBLE);
        rightIm.setImageResource(R.mipmap.icon_more);
    }

    @Override
    public void showInfo(boolean isClass) {
        // The argument is ignored; every call simply makes the pager visible.
        viewPager.setVisibility(View.VISIBLE);
    }
}
