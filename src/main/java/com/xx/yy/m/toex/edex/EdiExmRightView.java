/*
 * A dropdown popup with a shadow that lists items, each shown as an image and a name, in a
 * CommListView. The item list is copied into _itemBeans when the popup is constructed, and
 * onCreate later binds the views and builds the adapter over that same list. Tapping a row
 * dismisses the popup and passes the row position to the OnItemClick callback. Tapping the pop
 * container dismisses the popup without a callback.
 */
package com.xx.yy.m.toex.edex;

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

import java.util.ArrayList;
import java.util.List;

public class EdiExmRightView extends PartShadowPopupView {


    @BindView(R.id.list_view)
    CommListView listView;
    @BindView(R.id.pop)
    RelativeLayout pop;

    /**
     * Backing list shared with the adapter. It is never null, so a popup given no items shows an
     * empty list instead of failing.
     */
    private List<ItemBean> _itemBeans=new ArrayList<>();

    public EdiExmRightView(Context context) {
        super(context);
    }

    public EdiExmRightView(Context context, List<ItemBean> itemBeans, OnItemClick onItemClick) {
        super(context);
        this.onItemClick = onItemClick;
        // A null list leaves _itemBeans empty. A non-null list replaces its contents, so the
        // caller's list is not the one the adapter reads.
        if (itemBeans!=null){
            _itemBeans.clear();
            _itemBeans.addAll(itemBeans);
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_edexm_more;
    }

    @OnClick(R.id.pop)
    public void onClick(View v) {
        dismiss();
    }

    private OnItemClick onItemClick;
    private SmartAdapter<ItemBean> adapter;
    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The adapter reads _itemBeans directly, so changes to that list appear after
        // notifyDataSetChanged.
        adapter=new SmartAdapter<ItemBean>(getContext(), _itemBeans, R.layout.item_ex_select) {
            @Override
            public void convert(SmartViewHolder holder, ItemBean itemBean, final int position) {
                holder.setImageResource(R.id.image,itemBean.getImg());
                holder.setText(R.id.name,itemBean.getName());
                // A new listener is set on each bind so a recycled row reports its current
                // position, not the one it was first bound with.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no callback, as with the one-argument constructor, tapping a row
                        // does nothing and the popup stays open.
                        if (onItemClick!=null){
                            // The popup is dismissed before the callback runs, so the callback
                            // sees it already closing.
                            dismiss();
                            onItemClick.onClick(position);
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);
    }

    public interface OnItemClick{
        void onClick(int position);
    }


}
