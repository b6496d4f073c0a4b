package com.xx.yy.treelist;

import java.util.ArrayList;
import java.util.List;

/**
 * Tree row linked to its parent by id/pid. id, pid and name come from the server; the tree fields
 * (level, expansion, icon, parent, children) are set by the tree adapter.
 */
public class Node {
    private String id;
    private String pid;
    private String name;
    /** Drawable of the expand state, -1 when the node has no children. */
    private transient int icon = -1;
    private transient boolean isExpand;
    private transient Node parent;
    private transient List<Node> children = new ArrayList<>();

    public Node() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Collapsing a node also collapses everything below it. */
    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
        if (!isExpand) {
            for (Node node : children) {
                node.setExpand(false);
            }
        }
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isParentExpand() {
        return parent == null || parent.isExpand();
    }

    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }
}
