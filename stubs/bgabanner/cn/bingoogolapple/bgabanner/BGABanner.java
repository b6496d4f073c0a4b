// Stand-in for BGABanner (cn.bingoogolapple.bgabanner.BGABanner): guide pages in a ViewPager with enter/skip buttons.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the real BGABanner, which can auto-play its pages and draws a row of indicator points,
 * this stub only pages through the views by swiping and shows no indicator.
 */
public class BGABanner extends RelativeLayout {
    private final ViewPager pager;
    private final List<View> views = new ArrayList<>();
    private View enterView, skipView;

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateEnterSkip();
            }
        });
    }

    public void setData(List<? extends View> data) {
        views.clear();
        views.addAll(data);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View v = views.get(position);
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        updateEnterSkip();
    }

    public void setEnterSkipViewIdAndDelegate(int enterResId, int skipResId, GuideDelegate delegate) {
        enterView = find(enterResId);
        skipView = find(skipResId);
        for (View v : new View[]{enterView, skipView})
            if (v != null) v.setOnClickListener(view -> {
                if (delegate != null) delegate.onClickEnterOrSkip();
            });
        updateEnterSkip();
    }

    private View find(int id) {
        View v = getRootView().findViewById(id);
        for (int i = 0; v == null && i < views.size(); i++) v = views.get(i).findViewById(id);
        return v;
    }

    private void updateEnterSkip() {
        boolean last = pager.getCurrentItem() == views.size() - 1;
        if (enterView != null) enterView.setVisibility(last ? VISIBLE : GONE);
        if (skipView != null) skipView.setVisibility(last ? GONE : VISIBLE);
    }

    public interface GuideDelegate {
        void onClickEnterOrSkip();
    }
}
