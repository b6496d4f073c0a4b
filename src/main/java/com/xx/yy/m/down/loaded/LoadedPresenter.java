/*
 * Drives a list screen of DownClassEntity rows read from DbHelp.getAllVidDowned: it fills a
 * SmartAdapter, lets the user enter a selection mode, check rows one by one or all at once, and
 * delete the checked rows. initView must run first, because it creates the adapter and stores the
 * bottom bar that every other method touches. All methods share one list, allVidDownings. Each
 * change to that list or to a row's check flag is followed by an adapter refresh and, where the
 * selection can change, by a call to mView.onSelect with the checked count. Deletion runs on an io
 * thread and reports back on the main thread.
 */
package com.xx.yy.m.down.loaded;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.FlashEvent;
import com.xx.yy.R;
import com.xx.yy.db.DbHelp;
import com.xx.yy.down.DownClassEntity;
import com.xx.yy.fileoperate.FileOpeRation;
import com.xx.yy.http.Api;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoadedPresenter extends BasePresenterImpl<LoadedContract.View> implements LoadedContract.Presenter, OnRefreshListener {
    private Api api;

    @Inject
    public LoadedPresenter(Api api) {
        this.api = api;
    }

    /**
     * Backing list for the adapter. It is cleared and refilled in place and never reassigned, so
     * the object handed to SmartAdapter in initView stays the one being changed.
     */
    private List<DownClassEntity> allVidDownings = new ArrayList<>();
    private SmartAdapter<DownClassEntity> adapter;
    private LinearLayout bottom;
    /**
     * Selection mode flag, set only by onOpen. While it is false, row check boxes are hidden and
     * row taps do nothing.
     */
    private boolean isOpen = false;

    @Override
    public void initView(SmartRefreshLayout flashLayout, ListView lv, TextView deleteTv, LinearLayout bottom) {
        flashLayout.setEnableLoadMore(false);
        flashLayout.setOnRefreshListener(this);
        this.bottom = bottom;
        // Clearing before adding keeps a second initView call from doubling the rows. A null
        // result from the database leaves the list empty.
        List<DownClassEntity> allVidDowned = DbHelp.getIntance().getAllVidDowned();
        allVidDownings.clear();
        if (allVidDowned != null) {
            allVidDownings.addAll(allVidDowned);
        }
        adapter = new SmartAdapter<DownClassEntity>(mView.getContext(), allVidDownings, R.layout.item_loading) {
            @Override
            public void convert(final SmartViewHolder holder, final DownClassEntity paramT, int position) {
                // state_ll is hidden for every row of this list, so rows show no download state
                // area.
                holder.getView(R.id.state_ll).setVisibility(View.GONE);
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
                holder.getView(R.id.item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps outside selection mode are ignored. Inside it, the row's check flag
                        // flips, the list is redrawn and the new checked count goes to the view.
                        if (isOpen) {
                            if (paramT.isCheck()) {
                                paramT.setCheck(false);
                            } else {
                                paramT.setCheck(true);
                            }
                            adapter.notifyDataSetChanged();
                            mView.onSelect(getSelectSize());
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
        // Checked rows are gathered on the main thread before subscribing, so the worker iterates
        // its own list rather than the one the adapter shows.
        final List<DownClassEntity> checked = new ArrayList<>();
        for (DownClassEntity d : allVidDownings) {
            if (d.isCheck()) {
                checked.add(d);
            }
        }
        final List<DownClassEntity> done = new ArrayList<>();
        addSubscrebe(Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            // Runs on the io thread. Each checked entry is deleted from the database, its file is
            // deleted, then it is recorded; recorded entries are dropped from the list on the main
            // thread. If a step throws, entries handled earlier are still dropped and onError gets
            // the exception.
            for (DownClassEntity entity : checked) {
                DbHelp.getIntance().getDaoSession().getDownClassEntityDao().delete(entity);
                FileOpeRation.newInstance().delete(entity.getFilePath());
                done.add(entity);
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
                        // Only the entries recorded in done are removed, so the list matches what
                        // was deleted before the failure. The popup is dismissed on both paths.
                        p.dismiss();
                        allVidDownings.removeAll(done);
                        adapter.notifyDataSetChanged();
                        ToastUtil.error(e.getMessage());
                    }

                    @Override
                    public void onNext(Object value) {
                        p.dismiss();
                        allVidDownings.removeAll(done);
                        adapter.notifyDataSetChanged();
                        // After success the count reports the checked rows still listed, normally
                        // 0, and then a FlashEvent with position 7 is posted on the default
                        // EventBus.
                        mView.onSelect(getSelectSize());
                        FlashEvent event = new FlashEvent();
                        event.setEventPosition(7);
                        EventBus.getDefault().post(event);
                    }
                }));
    }

    /**
     * Switches selection mode: it shows or hides the bottom bar, resends the checked count and
     * redraws so that every row's check box follows isOpen. Check flags are left unchanged when
     * leaving the mode.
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
     * Sets every row's check flag to isAllin. With an empty list nothing changes and the count
     * sent is 0.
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
     * Reloads the rows from the database the same way initView does, without touching selection
     * mode.
     */
    @Override
    public void onMflash() {
        List<DownClassEntity> allVidDowned = DbHelp.getIntance().getAllVidDowned();
        allVidDownings.clear();
        if (allVidDowned != null) {
            allVidDownings.addAll(allVidDowned);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Counts the rows whose check flag is set; for example, 2 checked rows out of 5 gives 2.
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


    /**
     * Pull-to-refresh handler: reloads from the database, redraws, then asks the layout to end the
     * refresh after a 200 ms delay.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        List<DownClassEntity> allVidDowned = DbHelp.getIntance().getAllVidDowned();
        allVidDownings.clear();
        if (allVidDowned != null) {
            allVidDownings.addAll(allVidDowned);
        }
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(200);
    }
}
