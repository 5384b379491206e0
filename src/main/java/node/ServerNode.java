/*
 * Wraps one server as a leaf row of the node-based server list, with a mutable selection flag that
 * ItemBuilder binds to the row's selected view.
 */
package node;

import com.app.repository.model.Server;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * A server row of the server list.
 */
public final class ServerNode extends BaseNode {

    public final Server server;
    public boolean selected;

    public ServerNode(Server server, boolean selected) {
        this.server = server;
        this.selected = selected;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Null tells the node adapter that this row has no children to expand.
        return null;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
