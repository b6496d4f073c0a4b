/*
 * Loads every play record from the local database into one shared list, shows it through an
 * adapter, and reloads it when the user pulls to refresh. init must run first, because it creates
 * the adapter and registers this presenter as the listener that triggers onRefresh. Tapping a row
 * turns the whole list into play items and opens the player at that row. All database reads are
 * done synchronously on the calling thread.
 */
package com.xx.yy.m.record;

import android.view.View;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.db.DbHelp;
import com.xx.yy.http.Api;
import com.xx.yy.m.main.clazz.online.play.PlayActivity;
import com.xx.yy.m.main.clazz.online.play.PlayBean;
import com.xx.yy.m.record.bean.PlayRecord;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecordPresenter extends BasePresenterImpl<RecordContract.View> implements RecordContract.Presenter, OnRefreshListener {

    /**
     * This is the list the adapter is given. It is cleared and refilled in place, never replaced,
     * so the adapter always sees the current contents.
     */
    private List<PlayRecord> playRecords = new ArrayList<>();

    private Api api;

    private SmartAdapter<PlayRecord> adapter;

    @Inject
    public RecordPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout flashLayout, ListView recordLv) {

        flashLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; load-more is off because loadAll already returns every
        // stored record.
        flashLayout.setEnableLoadMore(false);
        List<PlayRecord> playRecordList = DbHelp.getIntance().getDaoSession().getPlayRecordDao().loadAll();
        playRecords.clear();
        // A null result counts as no records, so the list stays empty.
        if (playRecordList != null) {
            playRecords.addAll(playRecordList);
        }
        // mView must already be attached, because its context is used to inflate the rows.
        adapter = new SmartAdapter<PlayRecord>(mView.getContext(), playRecords, R.layout.item_play_record) {
            @Override
            public void convert(SmartViewHolder viewHolder, PlayRecord item, int position) {
                viewHolder.setText(R.id.record_title, item.getClazzName());
                viewHolder.setText(R.id.end_time, DateUtils.getFormatPlayTime(item.getEndTime()));
                viewHolder.setText(R.id.start_time, DateUtils.getFormatCurrentTime(item.getPlayTime()));
                // The listener is set again each time a row is bound, so a reused row view opens
                // the position it now shows.
                viewHolder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {

                        // Builds the items from the whole list, not just the tapped row. For
                        // example, tapping the third of five rows passes all five items with
                        // position 2.
                        List<PlayBean> playBeanList = new ArrayList<>();
                        for (PlayRecord playRecord : playRecords) {
                            PlayBean playBean = new PlayBean();
                            playBean.setUrl(playRecord.getClazzUrl());
                            playBean.setFilePath(playRecord.getFilePath());
                            playBean.setName(playRecord.getClazzName());
                            playBean.setClassId(playRecord.getClazzId());
                            playBeanList.add(playBean);
                        }
                        PlayActivity.startActivity(mView.getContext(), playBeanList, position, 2);
                    }
                });
            }
        };
        recordLv.setAdapter(adapter);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        List<PlayRecord> playRecordList = DbHelp.getIntance().getDaoSession().getPlayRecordDao().loadAll();
        playRecords.clear();
        if (playRecordList != null) {
            playRecords.addAll(playRecordList);
        }

        // The same list instance was refilled, so notifying the existing adapter is enough to
        // redraw it.
        adapter.notifyDataSetChanged();
        // The reload above has already finished synchronously; the 200 ms delay only affects when
        // the refresh indicator closes.
        refreshLayout.finishRefresh(200);
    }
}
