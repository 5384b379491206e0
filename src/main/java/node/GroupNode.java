/*
 * Holds one group row of the node-based server list: its name, icon and selection flag, plus the
 * server nodes that the adapter lists under it.
 */
package node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A group row of the server list: the servers sharing one group name.
 */
public final class GroupNode extends BaseNode {

    public final String name;
    public final String icon;
    public boolean selected;
    /**
     * getChildNode returns this list as it is, so nodes added here are the rows the adapter shows
     * under the group.
     */
    public final List<BaseNode> children = new ArrayList<>();

    public GroupNode(String name, String icon, boolean selected) {
        this.name = name;
        this.icon = icon;
        this.selected = selected;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
