/*
 * Builds the collection screen's two pages: a chapter fragment and a paper fragment. Both receive
 * the same bundle holding the exam id. An adapter on the activity's support fragment manager
 * supplies them to the pager, and the tab strip is then attached to that pager.
 */
package com.xx.yy.m.toex.col;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.xx.yy.http.Api;
import com.xx.yy.m.toex.col.sjcol.SjColFragment;
import com.xx.yy.m.toex.col.zjcol.ZjColFragment;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.view.NoScrollViewPager;

import javax.inject.Inject;

/**
 * 我的收藏
 *
 */

public class ColPresenter extends BasePresenterImpl<ColContract.View> implements ColContract.Presenter {

    private Api api;

    @Inject
    public ColPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartTabLayout viewpagertab, NoScrollViewPager containerBody, String exmId) {
        // mView must be attached, and its context must be an AppCompatActivity, because the
        // adapter below casts it.
        FragmentPagerItems pages = FragmentPagerItems.with(mView.getContext())
                .create();
        Bundle bundle = new Bundle();
        bundle.putString("exmId", exmId);
        bundle.putString("exmId", exmId);
        // Both items share one Bundle instance. Tab order follows the order of the add calls:
        // chapter first, paper second.
        FragmentPagerItem fragmentPagerItem1 = FragmentPagerItem.of("章节收藏", ZjColFragment.class, bundle);
        FragmentPagerItem fragmentPagerItem2 = FragmentPagerItem.of("试卷收藏", SjColFragment.class, bundle);
        pages.add(fragmentPagerItem1);
        pages.add(fragmentPagerItem2);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(((AppCompatActivity) (mView.getContext())).getSupportFragmentManager(),
                pages);
        containerBody.setAdapter(adapter);
        // The strip is attached after the adapter is set, since it builds its tabs from the
        // pager's adapter.
        viewpagertab.setViewPager(containerBody);
    }
}
