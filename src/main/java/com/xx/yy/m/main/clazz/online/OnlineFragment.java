/*
 * Shows the online course tree. onCreate inflates the layout and binds the refresh layout and
 * list, initInject fills mPresenter, and initData passes both views to the presenter, which
 * fetches and draws. Bus events with position 5 or 7 make the presenter fetch again, on the main
 * thread.
 */
package com.xx.yy.m.main.clazz.online;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerFragmentComponent;
import com.xx.yy.mvp.MVPBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineFragment extends MVPBaseFragment<OnlineContract.View, OnlinePresenter> implements OnlineContract.View {


    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;
    @BindView(R.id.online_lv)
    ListView onlineLv;


    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.frag_online, null);
        ButterKnife.bind(this, view);
        this.register = true;
        return view;
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);

    }

    @Override
    protected void initData() {

        // Relies on onCreate and initInject having run first, since it uses the bound views and
        // mPresenter.
        mPresenter.init(onlineLv, flashLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlashEvent flashEvent) {
        int eventPosition = flashEvent.getEventPosition();
        // Position 6, which OfflineFragment also handles, does not trigger a fetch here.
        if (eventPosition == 5 || eventPosition == 7) {
            mPresenter.http();
        }
    }
}
