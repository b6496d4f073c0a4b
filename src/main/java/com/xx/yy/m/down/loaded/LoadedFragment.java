/*
 * Shows the finished-downloads page and passes its user actions to the injected presenter. Bus
 * events arrive on the main thread: position 2 forwards the open flag, position 6 calls onMflash,
 * and other positions are ignored. Select-all flips a local flag, swaps the checkbox icon and
 * tells the presenter. The delete label asks the presenter to delete. The presenter reports back
 * through onSelect with a count shown on the delete label.
 */
package com.xx.yy.m.down.loaded;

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

public class LoadedFragment extends MVPBaseFragment<LoadedContract.View, LoadedPresenter> implements LoadedContract.View {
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
    @BindView(R.id.select_im)
    ImageView selectIm;

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with a null parent, so layout params from the container are not
        // applied.
        View view = inflater.inflate(R.layout.frag_loaded, null);
        ButterKnife.bind(this, view);
        register = true;
        return view;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FlashEvent event) {
        int eventPosition = event.getEventPosition();
        // Position 2 is what the download screen posts when this page, at index 1, is showing.
        if (eventPosition==2) {
            mPresenter.onOpen(event.isOpen());
        }
        if (eventPosition==6) {
            mPresenter.onMflash();
        }
    }

    /**
     * The select-all state starts unselected and changes only on select-all taps.
     */
    boolean isAllin = false;

    @OnClick({R.id.select_all, R.id.delete_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_all:
                // The icon is chosen from the new state, so the icon and the value sent to the
                // presenter always agree.
                isAllin = !isAllin;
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
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        // Runs after binding, so the presenter receives the bound views.
        mPresenter.initView(flashLayout, lv, deleteTv, bottom);
    }

    @Override
    public void onSelect(int size) {
        // For example, a size of 3 puts 3 inside the parentheses after the label text.
        deleteTv.setText("删除(" + size + ")");
    }

}
