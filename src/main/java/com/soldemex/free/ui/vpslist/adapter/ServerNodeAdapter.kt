/*
 * Shows groups and their servers as a two-level list. A tapped row is marked selected only when
 * the click handler runs the callback it is handed. A group click resolves to its first child, and
 * a server click searches upward for its parent group. Each change of selection redraws both the
 * old row and the new row.
 */
package com.soldemex.free.ui.vpslist.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import vpslist.ItemBuilder
import node.GroupNode as NodeItem
import node.ServerNode as ServerItem

class ServerNodeAdapter : BaseNodeAdapter() {
    /**
     * One group and one server are marked at a time, and these fields keep them so that the
     * previous mark can be cleared.
     */
    @JvmField var selectedNode: NodeItem? = null
    @JvmField var selectedServer: ServerItem? = null
    /**
     * Gets the selection callback and the clicked server; nothing is selected unless the handler
     * calls the callback, and nothing happens while this is null.
     */
    var clickHandler: ((() -> Unit, ServerItem) -> Unit)? = null

    init {
        val nodeProvider = ItemBuilder(0, 0)
        val serverProvider = ItemBuilder(1, 1)
        // Requires the group to have at least one child, and its first child must be a server.
        val onNodeClick: (NodeItem, Int) -> Unit = { node, _ ->
            val server: ServerItem = node.childNode[0] as ServerItem
            clickHandler?.invoke({selectNode(node); selectServer(server)}, server)
        }
        nodeProvider.onItemClick = onNodeClick
        val onServerClick: (ServerItem, Int) -> Unit = { node, position ->
            // Find the node whose children contain the clicked server
            var parentIndex:Int = -1
            if (position != 0) {
                val item: BaseNode = data[position]
                // Scans upward from the row above the clicked server and stops at the nearest row
                // whose children contain it. At position 0 the scan is skipped, parentIndex
                // stays -1 and only the server is selected.
                for (index: Int in position - 1 downTo 0) {
                    if (data[index].childNode?.contains(item) == true) {
                        parentIndex = index
                        break
                    }
                }
            }
            val parent: NodeItem? = if (parentIndex != -1) getItem(parentIndex) as NodeItem else null
            clickHandler?.invoke({selectServer(node); parent?.let { selectNode(it) }}, node)
        }
        serverProvider.onItemClick = onServerClick as (NodeItem, Int) -> Unit
        // Group rows span the full width in a grid layout.
        this.fullSpanNodeTypeSet.add(nodeProvider.itemViewType)
        addNodeProvider(nodeProvider)
        addNodeProvider(serverProvider)
    }

    private fun selectServer(server: ServerItem) {
        // Clicking the server that is already selected changes nothing and redraws no rows.
        if (this.selectedServer != server) {
            this.selectedServer?.let {
                it.isSelected = false
                notifyItemChanged(getItemPosition(it))
            }
            server.isSelected = true
            this.selectedServer = server
            notifyItemChanged(getItemPosition(server))
        }
    }
    private fun selectNode(node: NodeItem) {
        if (this.selectedNode != node) {
            this.selectedNode?.let {
                it.isSelected = false
                notifyItemChanged(getItemPosition(it))
            }
            node.isSelected = true
            this.selectedNode = node
            notifyItemChanged(getItemPosition(node))
        }
    }

    /**
     * Any node that is neither a group nor a server throws here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item: BaseNode = data[position]
        return when (item) {
            is NodeItem -> 0
            is ServerItem -> 1
            else -> throw RuntimeException("Cannot find itemType, node is:$item")
        }
    }
}
