/*
 * Shows the downloaded entries stored in the database as a list. init turns off load-more,
 * registers itself for pull-to-refresh, fills allVidDowneds and builds the adapter over it.
 * onMflash and onRefresh both reload that same list in place and redraw it. init must come first,
 * because the other two use adapter.
 */
package com.xx.yy.m.main.clazz.offline;

import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.db.DbHelp;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.http.Api;
import com.xx.yy.m.main.clazz.online.play.PlayActivity;
import com.xx.yy.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OfflinePresenter extends BasePresenterImpl<OfflineContract.View> implements OfflineContract.Presenter, OnRefreshListener {

    private Api api;
    /**
     * The adapter keeps this same list, so every reload clears and refills it instead of assigning
     * a new one.
     */
    private List<DownClassEntity> allVidDowneds=new ArrayList<>();
    private SmartAdapter<DownClassEntity> adapter;


    @Inject
    public OfflinePresenter(Api api) {
        this.api = api;
     }

    @Override
    public void init(SmartRefreshLayout refreshLayout, ListView rv) {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        List<DownClassEntity> allVidDown = DbHelp.getIntance().getAllVidDowned();
        allVidDowneds.clear();
        // A null result from the database leaves the list empty rather than failing.
        if (allVidDown!=null)
            allVidDowneds.addAll(allVidDown);
        adapter =new SmartAdapter<DownClassEntity>(mView.getContext(),allVidDowneds,R.layout.item_play) {
            @Override
            public void convert(SmartViewHolder holder, DownClassEntity item, int position) {
                holder.setText(R.id.item_title,item.getClassName());
                holder.getView(R.id.item_rl).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is the row's index in allVidDowneds, the list passed along with
                        // it.
                        PlayActivity.startActivity(mView.getContext(),position,1,allVidDowneds);
                    }
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    public void onMflash() {
        List<DownClassEntity> allVidDown = DbHelp.getIntance().getAllVidDowned();
        allVidDowneds.clear();
        if (allVidDown!=null)
            allVidDowneds.addAll(allVidDown);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        List<DownClassEntity> allVidDown = DbHelp.getIntance().getAllVidDowned();
        allVidDowneds.clear();
        if (allVidDown!=null)
            allVidDowneds.addAll(allVidDown);
        adapter.notifyDataSetChanged();
        // Ends the refresh animation after a 200 ms delay; onMflash has no animation to end.
        refreshLayout.finishRefresh(200);
    }
}
