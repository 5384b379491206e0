/*
 * Tests drive a ServerNodeAdapter inside a real RecyclerView under Robolectric and read rows back
 * through ServerInfoBinding. Each test fills adapter.data, sets clickHandler, lays the list out
 * and clicks row roots. The handler records the node it is offered and then calls the callback it
 * gets, which confirms the choice. Selection is then checked both on the adapter and on each row's
 * selected view.
 */
package com.soldemex.free.ui.vpslist.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ServerInfoBinding
import com.app.repository.model.Server
import node.GroupNode
import node.ServerNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerNodeAdapterTest {
    private fun server(name: String, group: String) =
        Server(name, "", "", "", group, "127.0.0.1", "us", 0.0)

    /**
     * Builds a group whose children wrap the given servers in order; flatData later places these
     * children right after their group row.
     */
    private fun group(name: String, vararg servers: Server) = GroupNode(name, "us", false).apply {
        servers.forEach { children.add(ServerNode(it, false)) }
    }

    private fun show(adapter: ServerNodeAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        layout(list)
        return list
    }

    /**
     * Exact 480 by 2000 specs give the list a real size so rows get laid out; row() depends on
     * this, because its !! throws for a position that has no laid-out holder.
     */
    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
    }

    private fun row(list: RecyclerView, position: Int) =
        ServerInfoBinding.bind(list.findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun groupsShowAsRowsAndAClickChoosesAServer() {
        val free = group("Free", server("a", "Free"), server("b", "Free"))
        val pro = group("Pro", server("c", "Pro"))
        val adapter = ServerNodeAdapter()
        // flatData turns the two groups into five rows, each group followed by its servers, and
        // the type check below shows view type 0 marks group rows and 1 marks server rows.
        adapter.data.addAll(adapter.flatData(listOf(free, pro), null))
        val chosen = mutableListOf<ServerNode>()
        adapter.clickHandler = { callback, node -> chosen.add(node); callback() }
        val list = show(adapter)

        assertEquals(listOf("Free", "a", "b", "Pro", "c"), (0 until adapter.itemCount).map { row(list, it).name.text.toString() })
        assertEquals(listOf(0, 1, 1, 0, 1), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })

        // A server row hands over its server and, once confirmed, marks it and its group.
        row(list, 2).root.performClick()
        // Adapter changes caused by the click reach the row views only on the next layout, so the
        // list is laid out again before the views are read.
        layout(list)
        assertSame(free.children[1], chosen.last())
        assertTrue(row(list, 2).selected.isSelected && row(list, 0).selected.isSelected)
        assertSame(free, adapter.selectedNode)

        // A group row hands over its first server; the previous choice is cleared.
        row(list, 3).root.performClick()
        layout(list)
        assertSame(pro.children[0], chosen.last())
        assertFalse(row(list, 2).selected.isSelected || row(list, 0).selected.isSelected)
        assertTrue(row(list, 4).selected.isSelected && row(list, 3).selected.isSelected)
    }

    @Test
    fun aServerInTheFirstRowIsChosenWithoutAGroup() {
        val adapter = ServerNodeAdapter()
        // No group row comes before this server, so the test can only expect the node's own flag
        // and selectedServer to be set.
        val first = ServerNode(server("a", "Free"), false)
        adapter.data.add(first)
        adapter.clickHandler = { callback, _ -> callback() }
        val list = show(adapter)

        row(list, 0).root.performClick()
        assertTrue(first.selected)
        assertSame(first, adapter.selectedServer)
    }
}
