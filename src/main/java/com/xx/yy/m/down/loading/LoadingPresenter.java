/*
 * Drives the list of DownClassEntity rows from DbHelp.getAllVidDowning, showing each row's
 * progress in megabytes and its status, and lets the user pause or resume a download by tapping
 * it. It registers itself as DownClassFace's load listener, and statusChange drops rows reported
 * as STATUS_LOADED. In selection mode, set by onOpen, taps check rows instead, and onDelete
 * removes checked rows from the task list, database and storage on an io thread. initView must run
 * first, because it creates the adapter and stores the bottom bar; all methods share
 * allVidDownings.
 */
package com.xx.yy.m.down.loading;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.Constant;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.db.DbHelp;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.down.DownClassFace;
import com.xx.yy.fileoperate.FileOpeRation;
import com.xx.yy.http.Api;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ButtonUtils;
import com.xx.yy.util.ToastUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadingPresenter extends BasePresenterImpl<LoadingContract.View> implements LoadingContract.Presenter, OnRefreshListener, DownClassFace.LoadListener {
    private Api api;

    @Inject
    public LoadingPresenter(Api api) {
        this.api = api;
    }

    /**
     * Backing list shared by the adapter and every method. It is refilled in place, so the
     * reference the adapter received stays valid.
     */
    private List<DownClassEntity> allVidDownings = new ArrayList<>();
    private SmartAdapter<DownClassEntity> adapter;
    private LinearLayout bottom;
    private boolean isOpen = false;

    @Override
    public void initView(SmartRefreshLayout flashLayout, ListView lv, TextView deleteTv, LinearLayout bottom) {
        flashLayout.setEnableLoadMore(false);
        flashLayout.setOnRefreshListener(this);
        // Registers this presenter for DownClassFace callbacks before the list is loaded.
        DownClassFace.newInstance().setLoadListener(this);
        this.bottom = bottom;
        // Clearing first prevents duplicate rows on repeated calls, and a null result leaves the
        // list empty.
        List<DownClassEntity> allVidDowning = DbHelp.getIntance().getAllVidDowning();
        allVidDownings.clear();
        if (allVidDowning != null) {
            allVidDownings.addAll(allVidDowning);
        }
        adapter = new SmartAdapter<DownClassEntity>(mView.getContext(), allVidDownings, R.layout.item_loading) {
            @Override
            public void convert(final SmartViewHolder holder, final DownClassEntity paramT, int position) {
                holder.setText(R.id.item_title, paramT.getClassName());
                View view = holder.getView(R.id.select_im);
                if (isOpen) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                if (paramT.isCheck()) {
                    holder.setImageResource(R.id.select_im, R.mipmap.ic_dl_in_select);
                } else {
                    holder.setImageResource(R.id.select_im, R.mipmap.ic_dl_un_select);
                }
                TextView downStateTv = (TextView) holder.getView(R.id.down_state_tv);
                TextView downRateTv = (TextView) holder.getView(R.id.down_rate_tv);
                int status = paramT.getStatus();
                // Progress text divides byte counts by 1048576 (bytes per MB). The downloaded part
                // is shown to 2 decimals and the total to whole MB, both rounded half up; for
                // example, 5,242,880 of 10,485,760 bytes shows 5.00M/10M.
                BigDecimal b1 = new BigDecimal(paramT.getSoFarBytes());
                BigDecimal b2 = new BigDecimal(paramT.getTotalBytes());
                BigDecimal mb = new BigDecimal(1048576);
                downRateTv.setText(b1.divide(mb, 2, RoundingMode.HALF_UP).toString() + "M" + "/" + b2.divide(mb, 0, RoundingMode.HALF_UP).toString() + "M");
                // Each of the six listed statuses sets its own label and icon. A status not listed
                // leaves the label and icon unchanged by this call.
                switch (status) {
                    case Constant.STATUS_NOTLOAD:
                        downStateTv.setText("未下载");
                        holder.setImageResource(R.id.state_im, R.mipmap.ic_down_notload);
                        break;
                    case Constant.STATUS_LOADED:
                        downStateTv.setText("已下载");
                        holder.setImageResource(R.id.state_im, R.mipmap.ic_down_loaded);
                        break;
                    case Constant.STATUS_LOADING:
                        downStateTv.setText("下载中");
                        holder.setImageResource(R.id.state_im, R.mipmap.ic_down_loading);
                        break;
                    case Constant.STATUS_LOADFAIL:
                        downStateTv.setText("下载失败");
                        holder.setImageResource(R.id.state_im, R.mipmap.ic_down_loaded);
                        break;
                    case Constant.STATUS_LOAD_STOP:
                        downStateTv.setText("暂停中");
                        holder.setImageResource(R.id.state_im, R.mipmap.ic_down_stop);
                        break;
                    case Constant.STATUS_LOAD_WAIT:
                        downStateTv.setText("队列中");
                        holder.setImageResource(R.id.state_im, R.mipmap.ic_down_wait);
                        break;
                }
                holder.getView(R.id.item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In selection mode a tap flips the check flag and reports the new count.
                        // Outside selection mode the tap controls the download instead.
                        if (isOpen) {
                            if (paramT.isCheck()) {
                                paramT.setCheck(false);
                            } else {
                                paramT.setCheck(true);
                            }
                            adapter.notifyDataSetChanged();
                            mView.onSelect(getSelectSize());
                        } else {
                            // When ButtonUtils.isFastDoubleClick reports true for item_ll, the tap
                            // only shows an error toast and changes nothing.
                            if (ButtonUtils.isFastDoubleClick(R.id.item_ll)) {
                                ToastUtil.error("操作频繁");
                                return;
                            }
                            switch (paramT.getStatus()) {
                                // A running download is marked stopped and redrawn before
                                // DownClassFace.stop is called, so the row shows the new state at
                                // once.
                                case Constant.STATUS_LOADING:
                                    paramT.setStatus(Constant.STATUS_LOAD_STOP);
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    DownClassFace.newInstance().stop(paramT.getClassId());
                                    break;
                                // Failed and stopped downloads are restarted with
                                // startTask(classId, true). Taps on rows in any other status fall
                                // through the switch and do nothing.
                                case Constant.STATUS_LOADFAIL:
                                    DownClassFace.newInstance().startTask(paramT.getClassId(), true);
                                    break;
                                case Constant.STATUS_LOAD_STOP:
                                    DownClassFace.newInstance().startTask(paramT.getClassId(), true);
                                    break;
                            }
                        }
                    }
                });
            }
        };
        lv.setAdapter(adapter);
    }

    @Override
    public void onDelete() {
        final BasePopupView p = new XPopup.Builder(mView.getContext()).asLoading().show();
        // The worker scans a snapshot, so main-thread changes to allVidDownings during the delete
        // cannot disturb its iteration. Check flags are read on the io thread.
        final List<DownClassEntity> toScan = new ArrayList<>(allVidDownings);
        final List<DownClassEntity> removed = new ArrayList<>();
        addSubscrebe(Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            // Runs on the io thread over a copy of the list. For each checked entry, the download
            // task is deleted first, then the database row, then the file; list entries are removed
            // on the main thread. If a step throws, entries handled earlier stay removed and
            // onError gets the exception.
            for (ListIterator it = toScan.listIterator(); it.hasNext(); ) {
                DownClassEntity entity = (DownClassEntity) it.next();
                if (entity.isCheck()) {
                    DownClassFace.newInstance().delete(entity.getClassId(), entity.getIsVid());
                    DbHelp.getIntance().getDaoSession().getDownClassEntityDao().delete(entity);
                    FileOpeRation.newInstance().delete(entity.getFilePath());
                    removed.add(entity);
                }
            }
            subscriber.onNext(0);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only entries recorded before the failure are removed from the list,
                        // keeping it matched to what was deleted.
                        p.dismiss();
                        allVidDownings.removeAll(removed);
                        adapter.notifyDataSetChanged();
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(Object value) {
                        p.dismiss();
                        allVidDownings.removeAll(removed);
                        adapter.notifyDataSetChanged();
                        // On success the count is re-sent for rows that are still listed and
                        // checked, and then a FlashEvent with position 7 is posted.
                        mView.onSelect(getSelectSize());
                        FlashEvent event = new FlashEvent();
                        event.setEventPosition(7);
                        EventBus.getDefault().post(event);
                    }
                }));
    }

    /**
     * Switches selection mode: the bottom bar is shown or hidden, the count is re-sent, and rows
     * are redrawn so their check boxes follow isOpen. Check flags are kept.
     */
    @Override
    public void onOpen(boolean open) {
        this.isOpen = open;
        if (open) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
        mView.onSelect(getSelectSize());
        adapter.notifyDataSetChanged();
    }


    /**
     * Applies isAllin to every row's check flag, then redraws and reports the count. The count
     * equals the row count when isAllin is true and 0 when it is false.
     */
    @Override
    public void selectAll(boolean isAllin) {
        for (DownClassEntity d : allVidDownings) {
            if (isAllin) {
                d.setCheck(true);
            } else {
                d.setCheck(false);
            }
        }
        adapter.notifyDataSetChanged();
        mView.onSelect(getSelectSize());
    }

    /**
     * Reloads the rows from the database as initView does, keeping selection mode as it is.
     */
    @Override
    public void onMflash() {
        List<DownClassEntity> allVidDowning = DbHelp.getIntance().getAllVidDowning();
        allVidDownings.clear();
        if (allVidDowning != null) {
            allVidDownings.addAll(allVidDowning);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Number of rows with the check flag set, which is the value shown in the delete label.
     */
    private int getSelectSize() {
        int size = 0;
        for (DownClassEntity d : allVidDownings) {
            if (d.isCheck()) {
                size++;
            }
        }
        return size;
    }

    @Override
    public void progress() {

    }

    @Override
    public void reStart() {

    }

    /**
     * Callback from DownClassFace. When the reported entity has STATUS_LOADED, every row with the
     * same classId is removed. Any call then redraws, and the null check covers calls that arrive
     * before initView has built the adapter.
     */
    @Override
    public void statusChange(DownClassEntity classEntity) {
        if (classEntity.getStatus() == Constant.STATUS_LOADED) {
            Iterator<DownClassEntity> iterator = allVidDownings.iterator();
            while (iterator.hasNext()) {
                DownClassEntity v = iterator.next();
                if (v.getClassId() == classEntity.getClassId()) {
                    iterator.remove();
                }
            }
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();

    }

    /**
     * Pull-to-refresh handler: reloads from the database, redraws, and ends the refresh after a
     * 200 ms delay.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        List<DownClassEntity> allVidDowning = DbHelp.getIntance().getAllVidDowning();
        allVidDownings.clear();
        if (allVidDowning != null) {
            allVidDownings.addAll(allVidDowning);
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(200);
    }
}
