// Stands in for BaseRecyclerViewAdapterHelper 3's BaseNode: a tree item with its child nodes.
package com.chad.library.adapter.base.entity.node;

import java.util.List;

public abstract class BaseNode {

    // Null or empty for a leaf.
    public abstract List<BaseNode> getChildNode();
}
