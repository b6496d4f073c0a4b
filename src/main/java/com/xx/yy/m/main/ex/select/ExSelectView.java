/*
 * Shows a shadowed popup listing the given subjects, with the selected one in green and the others
 * in grey. Tapping a row clears every flag, marks that row, reports the item and its index to the
 * callback, redraws the list and closes the popup. Tapping the backdrop or the frame only closes
 * it. The list is the caller's own list, so the flag changes show up in the caller's ExKmParam
 * objects.
 */
package com.xx.yy.m.main.ex.select;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.xx.yy.R;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.yy.m.main.ex.bean.ExKmParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Dropdown of the subjects handed in; marks the chosen one and reports it with its index.
 */
public class ExSelectView extends PartShadowPopupView {
    /**
     * Starts empty, so a null list or the one-argument constructor still gives the adapter a list
     * to show.
     */
    private List<ExKmParam> exKmParams = new ArrayList<>();
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.view_rl)
    RelativeLayout viewRl;
    @BindView(R.id.pop_layout)
    LinearLayout popLayout;
    private SmartAdapter<ExKmParam> adapter;
    private ExCallBack exCallBack;

    public interface ExCallBack {
        void onSelect(ExKmParam exKmParam, int position);
    }

    /**
     * This constructor leaves exCallBack null, so a tap only updates the flags and closes the
     * popup.
     */
    public ExSelectView(Context context) {
        super(context);
    }

    public ExSelectView(Context context, List<ExKmParam> exKmParams, ExCallBack exCallBack) {
        super(context);
        if (exKmParams != null) {
            this.exKmParams = exKmParams;
        }
        this.exCallBack = exCallBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_km;
    }

    @OnClick({R.id.view_rl, R.id.pop_layout})
    public void onClick(View view) {
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        adapter = new SmartAdapter<ExKmParam>(getContext(), exKmParams, R.layout.item_tv) {
            @Override
            public void convert(SmartViewHolder holder, ExKmParam paramT, int position) {
                holder.setText(R.id.tv, paramT.getExamName());
                TextView tv = (TextView) holder.getView(R.id.tv);
                if (paramT.isSelect()) {
                    tv.setTextColor(Color.parseColor("#12BF9C"));
                } else {
                    tv.setTextColor(Color.parseColor("#999999"));
                }
                // Each time a row is bound it gets a new listener, which replaces the old one.
                // Recycled rows therefore report their current item and position.
                holder.getView(R.id.item_ll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing every flag first leaves at most one subject selected. For
                        // example, with three subjects and the second one tapped, the flags become
                        // false, true, false and the callback receives position 1.
                        for (ExKmParam exKmParam : exKmParams) {
                            exKmParam.setSelect(false);
                        }
                        paramT.setSelect(true);
                        if (exCallBack != null) {
                            exCallBack.onSelect(paramT, position);
                        }
                        adapter.notifyDataSetChanged();
                        dismiss();
                    }
                });
            }
        };
        lv.setAdapter(adapter);
    }
}
