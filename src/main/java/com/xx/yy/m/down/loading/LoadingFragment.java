/*
 * Fragment hosting the list built by LoadingPresenter: it inflates frag_loading, binds its
 * widgets, gets its presenter through Dagger and hands the widgets over in initData. Clicks on
 * select_all and delete_tv, and FlashEvent messages from EventBus, are forwarded to the presenter.
 * The presenter answers through onSelect, which updates the delete label.
 */
package com.xx.yy.m.down.loading;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.mul.AppComponent;
import com.xx.yy.mul.DaggerFragmentComponent;
import com.xx.yy.mvp.MVPBaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadingFragment extends MVPBaseFragment<LoadingContract.View, LoadingPresenter> implements LoadingContract.View {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.flash_layout)
    SmartRefreshLayout flashLayout;
    @BindView(R.id.select_all)
    LinearLayout selectAll;
    @BindView(R.id.delete_tv)
    TextView deleteTv;
    @BindView(R.id.bottom)
    LinearLayout bottom;

    /**
     * Toggled only by presses of select_all, so it reflects the last press of that button, not
     * rows checked one by one.
     */
    boolean isAllin = false;
    @BindView(R.id.select_im)
    ImageView selectIm;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View resultView = inflater.inflate(R.layout.frag_loading, null);
        ButterKnife.bind(this, resultView);
        register = true;
        return resultView;
    }

    /**
     * Delivered on the main thread. Position 1 passes the event's open flag to onOpen, position 6
     * reloads the list, and any other position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlashEvent event) {
        int position = event.getEventPosition();
        if (position == 1) {
            mPresenter.onOpen(event.isOpen());
        }
        if (position == 6) {
            mPresenter.onMflash();
        }
    }

    @OnClick({R.id.select_all, R.id.delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                // Each press flips the flag, sets the header icon to match, and applies the new
                // value to every row.
                isAllin = isAllin ? false : true;
                if (isAllin) {
                    selectIm.setImageResource(R.mipmap.ic_dl_in_select);
                } else {
                    selectIm.setImageResource(R.mipmap.ic_dl_un_select);
                }
                mPresenter.selectAll(isAllin);
                break;
            case R.id.delete_tv:
                mPresenter.onDelete();
                break;
        }
    }

    @Override
    protected void initInject(AppComponent appComponent) {
        DaggerFragmentComponent.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * Passes the bound widgets to the presenter, which needs them before any of its other methods
     * are called.
     */
    @Override
    protected void initData() {
        mPresenter.initView(flashLayout, lv, deleteTv, bottom);
    }


    /**
     * Writes the checked count into the delete button label; for example, 3 gives 删除(3).
     */
    @Override
    public void onSelect(int num) {
        deleteTv.setText("删除(" + num + ")");
    }
}
