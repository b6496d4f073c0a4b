/*
 * Keeps a private copy of the device list, seeds it from Projection's last result, and refreshes
 * it on each browse result or pull to refresh. A tap stores the device in Projection, posts a
 * FlashEvent carrying it, and closes the screen. onDestroy stops the SDK search.
 */
package com.xx.yy.videobase.projection.projectionserach;

import android.widget.ListView;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.http.Api;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.videobase.projection.Projection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the cast devices found; a tap picks one for the player (event 8) and closes the screen.
 */
public class ProjectionSerachPresenter extends BasePresenterImpl<ProjectionSerachContract.View> implements ProjectionSerachContract.Presenter, OnRefreshListener {

    private Api api;
    private SmartAdapter<LelinkServiceInfo> adapter;
    /**
     * The adapter's own list, changed only inside the browse callback right before
     * notifyDataSetChanged.
     */
    private List<LelinkServiceInfo> infos = new ArrayList<>();

    @Inject
    public ProjectionSerachPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout flashLayout, ListView lv) {
        flashLayout.setOnRefreshListener(this);
        flashLayout.setEnableLoadMore(false);
        // Shows the devices from any earlier search at once, before this search reports.
        infos.addAll(Projection.getInstance().lelinkServiceInfos);
        adapter = new SmartAdapter<LelinkServiceInfo>(mView.getContext(), infos, R.layout.item_tv) {
            @Override
            public void convert(SmartViewHolder holder, LelinkServiceInfo info, int position) {
                holder.setText(R.id.tv, info.getName());
                holder.getView(R.id.item_ll).setOnClickListener(v -> {
                    // The device is set in Projection before the event is posted, so a subscriber
                    // handling the event can already find it there.
                    Projection.getInstance().setServiceInfo(info);
                    FlashEvent event = new FlashEvent();
                    event.setEventPosition(FlashEvent.EventPositionS.EVENT_TO_PLAY_PROJECTION);
                    event.setObj(info);
                    EventBus.getDefault().post(event);
                    mView.toFinish();
                });
            }
        };
        lv.setAdapter(adapter);
        browse(flashLayout);
    }

    private void browse(RefreshLayout refreshLayout) {
        // Each call re-registers the listener and restarts the SDK search; every result stops the
        // refresh spinner and replaces the whole list.
        Projection.getInstance().startBrowse((type, list) -> {
            refreshLayout.finishRefresh();
            infos.clear();
            infos.addAll(list);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        browse(refreshLayout);
    }

    @Override
    public void onDestroy() {
        Projection.getInstance().stopBrowse();
    }
}
