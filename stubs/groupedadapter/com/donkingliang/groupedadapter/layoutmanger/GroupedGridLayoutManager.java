// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager): a grid
// whose group headers and footers take a whole row.
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {
    public GroupedGridLayoutManager(Context context, int spanCount, GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Children always take one span here; the library asks an overridable
                // getChildSpanSize, which defaults to one.
                return adapter.judgeType(position) == GroupedRecyclerViewAdapter.TYPE_CHILD ? 1 : getSpanCount();
            }
        });
    }
}
