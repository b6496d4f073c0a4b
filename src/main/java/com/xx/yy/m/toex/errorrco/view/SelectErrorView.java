/*
 * Dropdown popup that lists ItemBean names and reports which row was tapped. The constructor
 * copies the given list into _itemBeans. onCreate binds the views, then builds a SmartAdapter over
 * that same list and attaches it, so rows render from the copy. Tapping a row dismisses the popup
 * and passes the row's position to the callback. Tapping the outer pop container only dismisses
 * it.
 */
package com.xx.yy.m.toex.errorrco.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.xx.adapter.SmartAdapter;
import com.xx.adapter.SmartViewHolder;
import com.xx.view.CommListView;
import com.xx.yy.R;
import com.xx.yy.m.toex.edex.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class SelectErrorView extends PartShadowPopupView {
    @BindView(R.id.list_view)
    CommListView listView;
    @BindView(R.id.pop)
    RelativeLayout pop;
    private OnItemClick onItemClick;

    public interface OnItemClick {
        void onClick(int position);
    }

    public SelectErrorView(Context context) {
        super(context);
    }

    /**
     * The view's own copy of the items. The adapter reads this list directly, so later changes to
     * it appear after notifyDataSetChanged.
     */
    private List<ItemBean> _itemBeans = new ArrayList<>();
    private SmartAdapter<ItemBean> adapter;

    public SelectErrorView(Context context, List<ItemBean> list, OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
        // A null list leaves the popup empty. adapter is assigned only in onCreate, so until then
        // the null check skips the refresh.
        if (list != null) {
            _itemBeans.clear();
            _itemBeans.addAll(list);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_edexm_error_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        adapter = new SmartAdapter<ItemBean>(getContext(), _itemBeans, R.layout.item_ex_error_select) {
            @Override
            public void convert(SmartViewHolder holder, ItemBean o, int position) {
                holder.setText(R.id.name, o.getName());
                holder.getView(R.id.item).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a callback, a row tap neither dismisses the popup nor reports
                        // anything.
                        if (onItemClick != null) {
                            dismiss();
                            // position is the adapter position, which matches the index in the
                            // list given to the constructor.
                            onItemClick.onClick(position);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    @OnClick(R.id.pop)
    public void onClick(View view) {
        dismiss();
    }
}
