/*
 * Shows the downloaded entries. onCreate inflates the layout and binds the list and refresh
 * layout, initInject fills mPresenter, and initData passes both views to the presenter, which
 * loads and draws the list. Reload requests come in over the event bus and are passed on to
 * onMflash.
 */
package com.xx.yy.m.main.clazz.offline;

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

public class OfflineFragment extends MVPBaseFragment<OfflineContract.View, OfflinePresenter> implements OfflineContract.View {


    @BindView(R.id.off_lv)
    ListView offLv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;




    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // The null parent means the container's layout parameters are not applied to the inflated
        // root.
        View view = inflater.inflate(R.layout.frag_offline, null);
        ButterKnife.bind(this, view);
        this.register = true;
        return view;
    }
    /**
     * Event positions 5, 6 and 7 reload the downloaded list; every other position is ignored.
     * This runs on the main thread because it ends in an adapter redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlashEvent flashEvent) {
        int eventPosition = flashEvent.getEventPosition();
        if (eventPosition == 5 || eventPosition == 6 || eventPosition == 7){
            mPresenter.onMflash();
        }
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    protected void initData() {
        // Uses mPresenter and both bound views, so it relies on onCreate and initInject having run
        // first.
        mPresenter.init(flashLayout,offLv);

    }
}
