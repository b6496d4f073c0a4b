package com.xx.yy.treelist;

/**
 * Row click callback of the tree adapter; position is the row in the visible list.
 */
public interface OnTreeNodeClickListener {
    void onClick(Node node, int position);
}
