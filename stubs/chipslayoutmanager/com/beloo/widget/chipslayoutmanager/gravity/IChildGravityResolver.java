// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver).
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    /** Vertical gravity of the item at position inside its row. */
    int getItemGravity(int position);
}
