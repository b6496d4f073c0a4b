/*
 * Fills the history screen's pager with two fragment tabs and links the tab strip to it. init
 * builds the item list from the view's context and wraps it in a FragmentPagerItemAdapter on the
 * activity's support fragment manager. It sets that adapter on the pager, then attaches the tab
 * strip. init needs mView to be attached, since it reads the context from it.
 */
package com.xx.yy.m.toex.histex;

import androidx.appcompat.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.xx.yy.http.Api;
import com.xx.yy.m.toex.histex.operation.OperationFragment;
import com.xx.yy.m.toex.histex.prolist.ProListFragment;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.view.NoScrollViewPager;

import javax.inject.Inject;

public class HistExPresenter extends BasePresenterImpl<HistExContract.View> implements HistExContract.Presenter {
    private Api api;

    @Inject
    public HistExPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartTabLayout viewpagertab, NoScrollViewPager containerBody) {
        // Tabs follow the order of adding: ProListFragment is the first tab and OperationFragment
        // the second. The strings are the tab labels.
        FragmentPagerItems fragmentPagerItems = FragmentPagerItems.with(mView.getContext()).create();
        FragmentPagerItem fragmentPagerItem1 = FragmentPagerItem.of("保存进度", ProListFragment.class);
        FragmentPagerItem fragmentPagerItem2 = FragmentPagerItem.of("提交试卷", OperationFragment.class);
        fragmentPagerItems.add(fragmentPagerItem1);
        fragmentPagerItems.add(fragmentPagerItem2);
        // The cast requires the view's context to be an AppCompatActivity; any other context
        // throws ClassCastException here.
        FragmentPagerItemAdapter fragmentPagerItemAdapter = new FragmentPagerItemAdapter(((AppCompatActivity) mView.getContext()).getSupportFragmentManager(), fragmentPagerItems);
        containerBody.setAdapter(fragmentPagerItemAdapter);
        // The pager must already have its adapter at this point, because the tab strip builds its
        // tabs from that adapter.
        viewpagertab.setViewPager(containerBody);
    }
}
