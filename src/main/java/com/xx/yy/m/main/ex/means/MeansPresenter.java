/*
 * Lists the files in one device folder. init turns on pull-to-refresh with load-more off, builds
 * an adapter over the shared files list and runs the first scan. http and onRefresh rescan the
 * folder. http uses the adapter, so it may run only after init has created it.
 */
package com.xx.yy.m.main.ex.means;

import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.xx.yy.R;
import com.xx.yy.SysConfig;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.http.Api;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.yy.util.FileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the study-material files kept in the ZL_PATH folder.
 */
public class MeansPresenter extends BasePresenterImpl<MeansContract.View> implements MeansContract.Presenter, OnRefreshListener {

    private Api api;
    private SmartAdapter<File> adapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<File> files = new ArrayList<>();

    @Inject
    public MeansPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartRefreshLayout flashLayout, ListView lv) {
        flashLayout.setOnRefreshListener(this);
        flashLayout.setEnableLoadMore(false);
        adapter = new SmartAdapter<File>(mView.getContext(), files, R.layout.item_tv) {
            @Override
            public void convert(SmartViewHolder holder, File file, int position) {
                holder.setText(R.id.tv, file.getName());
            }
        };
        lv.setAdapter(adapter);
        http();
    }

    @Override
    public void http() {
        files.clear();
        // listFiles returns null when the path is not a readable directory, and the list then
        // stays empty. Entries keep the order listFiles gives and are not sorted.
        File[] list = new File(FileManager.getPath(SysConfig.ZL_PATH)).listFiles();
        if (list != null) {
            files.addAll(Arrays.asList(list));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        http();
        // The scan above finishes synchronously. The refresh indicator is then closed after a 200
        // ms delay.
        refreshLayout.finishRefresh(200);
    }
}
