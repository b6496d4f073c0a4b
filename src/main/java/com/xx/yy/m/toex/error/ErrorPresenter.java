/*
 * Builds the two tab pages of the error screen. init creates a pager item for each of two fragment
 * classes, giving both the same argument bundle that holds the exam id. It wraps them in an
 * adapter on the activity's fragment manager, sets that adapter on the pager and links the tab
 * strip to the pager.
 */
package com.xx.yy.m.toex.error;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.xx.yy.http.Api;
import com.xx.yy.m.toex.error.sjerror.SjerrorFragment;
import com.xx.yy.m.toex.error.zjerror.ZjerrorFragment;
import com.xx.yy.mvp.BasePresenterImpl;
import com.xx.view.NoScrollViewPager;

import javax.inject.Inject;

public class ErrorPresenter extends BasePresenterImpl<ErrorContract.View> implements ErrorContract.Presenter {
    private Api api;

    @Inject
    public ErrorPresenter(Api api) {
        this.api = api;
    }

    @Override
    public void init(SmartTabLayout viewpagertab, NoScrollViewPager containerBody, String exmId) {
        // mView must be attached before init is called, since its context is read here and below.
        FragmentPagerItems pages = FragmentPagerItems.with(mView.getContext())
                .create();
        Bundle bundle = new Bundle();
        bundle.putString("exmId", exmId);
        // SjerrorFragment reads the id back under SjerrorFragment.EXMID.
        bundle.putString(SjerrorFragment.EXMID, exmId);
        // Tab order follows the add order below: zj first, sj second.
        FragmentPagerItem zj = FragmentPagerItem.of("章节错题", ZjerrorFragment.class, bundle);
        FragmentPagerItem sj = FragmentPagerItem.of("试卷错题", SjerrorFragment.class, bundle);
        pages.add(zj);
        pages.add(sj);
        // The cast requires the view's context to be an AppCompatActivity; any other context
        // throws ClassCastException.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(((AppCompatActivity) mView.getContext()).getSupportFragmentManager(), pages);
        containerBody.setAdapter(adapter);
        // Must follow setAdapter, because the tab strip builds its tabs from the pager's adapter.
        viewpagertab.setViewPager(containerBody);
    }
}
