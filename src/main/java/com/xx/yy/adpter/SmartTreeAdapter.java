/*
 * Turns a flat list of Node records into a tree and exposes its visible part to a ListView.
 * setData links each child to its parent by matching pid to id, walks each root depth-first into
 * mAllNodes and sets each node's starting expansion by level. refreshVisible then sets each node's
 * icon and filters mAllNodes into mNodes. Tapping a row flips its expansion and rebuilds mNodes
 * before the click listener runs. getView indents each row by its level and leaves the rest of the
 * binding to convert.
 */
package com.xx.yy.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.xx.adapter.SmartViewHolder;
import com.xx.yy.treelist.Node;
import com.xx.yy.treelist.OnTreeNodeClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter that turns a flat list linked by id/pid into a tree and shows its visible
 * rows, indented by level. Tapping a row with children expands or collapses it; every tap is
 * then reported to the OnTreeNodeClickListener.
 */
public abstract class SmartTreeAdapter<T extends Node> extends BaseAdapter {
    protected Context mContext;
    /** All nodes in tree order. */
    protected List<T> mAllNodes = new ArrayList<>();
    /** The rows shown: nodes whose parents are all expanded. */
    protected List<T> mNodes = new ArrayList<>();
    private final int iconExpand;
    private final int iconNoExpand;
    private final int mItemLayoutId;
    private final int mIndent;
    /**
     * -1 means not yet captured; the first row's own left padding becomes the base for all
     * indentation.
     */
    private int mBasePadding = -1;
    private OnTreeNodeClickListener onTreeNodeClickListener;

    public SmartTreeAdapter(ListView listView, Context context, List<T> datas, int defaultExpandLevel,
                            int iconExpand, int iconNoExpand, int layoutId) {
        mContext = context;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        mItemLayoutId = layoutId;
        // Each level indents by 20dp, converted to pixels and truncated.
        mIndent = (int) (20 * context.getResources().getDisplayMetrics().density);
        setData(datas, defaultExpandLevel);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes the visible rows in mNodes, not mAllNodes.
            T node = mNodes.get(position);
            expandOrCollapse(node);
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, position);
            }
        });
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /** Rebuilds the tree from a new flat list. */
    public void addDataAll(List<T> datas, int defaultExpandLevel) {
        setData(datas, defaultExpandLevel);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private void setData(List<T> datas, int defaultExpandLevel) {
        // Works on a copy so the caller's list is not resized; the nodes themselves are shared and
        // modified in place.
        List<T> nodes = new ArrayList<>(datas);
        Map<String, T> byId = new HashMap<>();
        for (T node : nodes) {
            // Clearing old links first lets the same nodes be passed in again without duplicating
            // children.
            node.getChildren().clear();
            node.setParent(null);
            // When ids repeat, the later node wins and collects every child that points at that
            // id.
            byId.put(node.getId(), node);
        }
        for (T node : nodes) {
            T parent = node.getPid() == null ? null : byId.get(node.getPid());
            // A node whose pid is its own id, or matches no node, stays unlinked.
            if (parent != null && parent != node) {
                parent.getChildren().add(node);
                node.setParent(parent);
            }
        }
        mAllNodes = new ArrayList<>();
        for (T node : nodes) {
            // Each node for which isRoot is true starts a depth-first walk, so every parent is
            // followed directly by its subtree.
            if (node.isRoot()) {
                addTree(node, defaultExpandLevel);
            }
        }
        refreshVisible();
    }

    @SuppressWarnings("unchecked")
    private void addTree(T node, int defaultExpandLevel) {
        mAllNodes.add(node);
        // Nodes whose level is below defaultExpandLevel start expanded: with 2, nodes at levels 0
        // and 1 start open.
        node.setExpand(node.getLevel() < defaultExpandLevel);
        for (Node child : node.getChildren()) {
            addTree((T) child, defaultExpandLevel);
        }
    }

    private void refreshVisible() {
        mNodes = new ArrayList<>();
        for (T node : mAllNodes) {
            // Leaves get icon -1, and nodes with children get the expand or collapse icon
            // according to their state.
            node.setIcon(node.isLeaf() ? -1 : (node.isExpand() ? iconExpand : iconNoExpand));
            if (node.isParentExpand()) {
                mNodes.add(node);
            }
        }
    }

    private void expandOrCollapse(T node) {
        if (!node.isLeaf()) {
            node.setExpand(!node.isExpand());
            // Rebuilds the whole visible list instead of splicing rows in or out, so the order
            // always follows mAllNodes.
            refreshVisible();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mNodes.size();
    }

    @Override
    public Object getItem(int position) {
        return mNodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T node = mNodes.get(position);
        SmartViewHolder holder = SmartViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        View row = holder.getConvertView();
        if (mBasePadding < 0) {
            mBasePadding = row.getPaddingLeft();
        }
        // Reused rows already carry an earlier indent, so the left padding is recomputed from the
        // base each time: a base of 16 px at level 2 and density 2 gives 16 + 2 × 40 = 96 px.
        row.setPadding(mBasePadding + node.getLevel() * mIndent, row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        convert(holder, node, position);
        return row;
    }

    public abstract void convert(SmartViewHolder holder, T item, int position);
}
