package com.soldemex.free.ui.vpslist.adapter

import h5.a_2
import i5.b_2
import vpslist.ItemBuilder
import vpslist.NodeItem
import vpslist.ServerItem

class ServerNodeAdapter : a_2() {
    private var selectedNode: NodeItem? = null
    private var selectedServer: ServerItem? = null
    var clickHandler: ((() -> Unit, ServerItem) -> Unit)? = null

    init {
        val nodeProvider = ItemBuilder(0, 0)
        val serverProvider = ItemBuilder(1, 1)
        // A node click acts on the node's first child server, so a node with no children throws
        // here. Nothing is selected unless clickHandler calls the callback it is given.
        val onNodeClick: (NodeItem, Int) -> Unit = { node, _ ->
            val server: ServerItem = node.childNode[0] as ServerItem
            clickHandler?.invoke({selectNode(node); selectServer(server)}, server)
        }
        when (nodeProvider.type) {
            0 -> nodeProvider.onItemClick = onNodeClick
            else -> nodeProvider.onItemClick = onNodeClick
        }
        val onServerClick: (ServerItem, Int) -> Unit = { node, position ->
            // Find the node whose children contain the clicked server
            var parentIndex:Int = -1
            if (position != 0) {
                val item: b_2 = c[position]
                // Scans upward from the row above the clicked server and stops at the nearest row
                // whose children contain it. At position 0 the scan is skipped and parentIndex
                // stays -1.
                for (index: Int in position - 1 downTo 0) {
                    if (c[index].a()?.contains(item) == true) {
                        parentIndex = index
                        break
                    }
                }
            }
            val parent: NodeItem = r(parentIndex) as NodeItem
            clickHandler?.invoke({selectServer(node); selectNode(parent)}, node)
        }
        when (serverProvider.type) {
            0 -> serverProvider.onItemClick = onServerClick as (NodeItem, Int) -> Unit
            else -> serverProvider.onItemClick = onServerClick as (NodeItem, Int) -> Unit
        }
        this.j.add(nodeProvider.b())
        A(nodeProvider)
        A(serverProvider)
    }

    private fun selectServer(server: ServerItem) {
        // Does nothing if this server is already selected. Otherwise the previous one is cleared
        // and both rows are redrawn, so at most one server is marked.
        if (this.selectedServer != server) {
            this.selectedServer?.let {
                it.isSelected = false
                d(s(it))
            }
            server.isSelected = true
            this.selectedServer = server
            d(s(server))
        }
    }
    private fun selectNode(node: NodeItem) {
        if (this.selectedNode != node) {
            this.selectedNode?.let {
                it.isSelected = false
                d(s(it))
            }
            node.isSelected = true
            this.selectedNode = node
            d(s(node))
        }
    }

    /**
     * Types 0 and 1 match the ItemBuilder types for nodes and servers. Any other item throws.
     */
    override fun y(data: List<b_2>, position: Int): Int {
        val item: b_2 = data[position]
        return when (item) {
            is NodeItem -> 0
            is ServerItem -> 1
            else -> throw RuntimeException("Cannot find itemType, node is:$item")
        }
    }
}
