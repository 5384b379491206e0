/*
 * One class serves five callback roles, chosen by the constructor used and recorded in kind. Kind
 * 0 shows traffic totals on the report screen, 1 rebuilds the server list, 2 checks for stored
 * events, 3 passes a pending value to two listeners, and 4 completes a task. first and second hold
 * the pair of objects each role needs and are cast back inside the callback. onChanged switches on
 * kind, while apply, onComplete and onResult expect their matching constructor; on any other kind
 * their casts fail.
 */
package app.report;

import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.app.repository.bean.ServerType;
import com.app.repository.model.Server;
import com.soldemex.free.ui.report.ReportFragment;
import com.soldemex.free.ui.vpslist.ServerListFragment;
import com.soldemex.free.ui.vpslist.adapter.ServerNodeAdapter;
import com.google.firebase.crashlytics.internal.common.p_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.binding.ReportFragmentBinding;
import app.binding.ServerInfoBinding;
import app.binding.ServerListBinding;
import inject.PendingValue;
import inject.ValueProvider;
import com.chad.library.adapter.base.entity.node.BaseNode;
import format.TextFormatter;
import kotlin.jvm.internal.Intrinsics;
import node.GroupNode;
import node.ServerNode;
import app.eventstore.EventStore;
import query.RowCheck;
import state.ServerState;
import app.tasks.TaskCompletion;
import app.transport.DeliveryContext;

public final class ReportDispatcher implements Observer, EventStore.Function, PendingValue.Listener {

    /**
     * Typed as Object because each kind stores a different pair; the constructors show which.
     */
    public final Object first;
    public final Object second;
    /**
     * Only onChanged reads this: kind 0 takes the traffic branch and every other value takes the
     * server-list branch.
     */
    public final int kind;

    public ReportDispatcher(ServerListFragment fragment, ServerNodeAdapter adapter) {
        this.kind = 1;
        this.first = fragment;
        this.second = adapter;
    }

    public ReportDispatcher(PendingValue.Listener firstHandler, PendingValue.Listener secondHandler) {
        this.kind = 3;
        this.first = firstHandler;
        this.second = secondHandler;
    }

    public ReportDispatcher(EventStore store, DeliveryContext context) {
        this.kind = 2;
        this.first = store;
        this.second = context;
    }

    public ReportDispatcher(ReportFragmentBinding binding, ReportFragment fragment) {
        this.kind = 0;
        this.first = binding;
        this.second = fragment;
    }

    public ReportDispatcher(TaskCompletion source, p_2 result) {
        this.kind = 4;
        this.first = source;
        this.second = result;
    }

    // Returns whether any event is stored for the transport context.
    @Override
    public Object apply(Object obj) {
        EventStore store = (EventStore) this.first;
        DeliveryContext context = (DeliveryContext) this.second;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        // A null id means the transport context has no stored row, so the query is skipped and
        // false is returned.
        Long contextId = store.getContextId(database, context);
        // LIMIT 1 stops at the first matching event, so the check costs the same however many
        // events the context has.
        return contextId == null ? Boolean.FALSE
                : (Boolean) EventStore.withCursor(store.getDatabase()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()}), RowCheck.INSTANCE);
    }

    public void onComplete(Exception exc) {
        TaskCompletion source = (TaskCompletion) this.first;
        p_2 result = (p_2) this.second;
        // A non-null exception always wins; the stored result is delivered only when no exception
        // is given.
        if (exc != null) {
            source.setException(exc);
        } else {
            source.setResult(result);
        }
    }

    @Override
    public void onResult(ValueProvider provider) {
        PendingValue.Listener firstHandler = (PendingValue.Listener) this.first;
        PendingValue.Listener secondHandler = (PendingValue.Listener) this.second;
        // Both listeners receive the same provider, the first before the second.
        firstHandler.onResult(provider);
        secondHandler.onResult(provider);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ReportFragmentBinding binding = (ReportFragmentBinding) this.first;
                Fragment fragment = (ReportFragment) this.second;
                Long value = (Long) obj;
                TextView traffic = binding.traffic;
                // Unboxing expects the observed value to be non-null; the fragment's resources are
                // passed so the formatter can build the text.
                traffic.setText(TextFormatter.format(value.longValue(), true, fragment.getResources()));
                return;
            }
            default: {
                ServerListFragment fragment = (ServerListFragment) this.first;
                ServerNodeAdapter adapter = (ServerNodeAdapter) this.second;
                List<Server> servers = (List<Server>) obj;
                // The current state is read once and used both for the fast-server tick and for
                // choosing the selected list entry.
                ServerState state = fragment.vpsManager.getCurrentServer().getValue();
                ServerListBinding listBinding = (ServerListBinding) fragment.binding;
                ImageView fastIcon;
                ServerInfoBinding serverInfo;
                // With no binding or no fast-server view, the tick update is skipped.
                if (listBinding != null && (serverInfo = listBinding.fastServer) != null) {
                    fastIcon = serverInfo.selected;
                } else {
                    fastIcon = null;
                }
                if (fastIcon != null) {
                    fastIcon.setSelected(state.type == ServerType.Fast);
                }
                // With type None nothing is selected, so every node below starts unselected; any
                // other type, Fast included, keeps state.server as the server to match.
                Server selectedServer = state.type == ServerType.None ? null : state.server;

                // Group the servers by group name, keeping their order.
                Map<String, List<Server>> groups = new LinkedHashMap<>();
                // Servers A(g1), B(g2), C(g1) give g1=[A, C] then g2=[B], because groups appear in
                // the order first seen.
                for (Server item : servers) {
                    String groupName = item.getGroup_name();
                    List<Server> group = groups.get(groupName);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(groupName, group);
                    }
                    group.add(item);
                }

                ArrayList<GroupNode> nodes = new ArrayList<>(groups.size());
                for (Map.Entry<String, List<Server>> entry : groups.entrySet()) {
                    String name = entry.getKey();
                    // A group's icon is its first server's icon; no group is empty, since a list
                    // is created only when a server is about to be added to it.
                    String icon = entry.getValue().get(0).getIcon();
                    GroupNode groupNode = new GroupNode(name, icon, false);
                    List<Server> members = entry.getValue();
                    ArrayList<ServerNode> children = new ArrayList<>(members.size());
                    for (Server member : members) {
                        // Intrinsics.areEqual is null-safe, so with no selected server every child
                        // is created unselected.
                        children.add(new ServerNode(member, Intrinsics.areEqual(member, selectedServer)));
                    }
                    groupNode.children.addAll(children);
                    ServerNode firstSelected = null;
                    for (ServerNode child : children) {
                        if (child.selected) {
                            firstSelected = child;
                            break;
                        }
                    }
                    boolean hasSelected = firstSelected != null;
                    groupNode.selected = hasSelected;
                    // Each group that holds a selected child overwrites adapter.selectedNode and
                    // selectedServer, so the last such group wins. Groups without one leave both
                    // fields as they were. Both loops find the same first selected child.
                    if (hasSelected) {
                        adapter.selectedNode = groupNode;
                        ServerNode selectedNode = null;
                        for (ServerNode child : children) {
                            if (child.selected) {
                                selectedNode = child;
                                break;
                            }
                        }
                        adapter.selectedServer = selectedNode;
                    }
                    nodes.add(groupNode);
                }

                // Flattens the groups and their children into the single list the adapter
                // displays.
                List flat = adapter.flatData(nodes, null);
                List<BaseNode> data = adapter.data;
                // If flatData returned the adapter's own list, clearing it would also empty
                // flat, so that case copies flat before clearing.
                if (flat != data) {
                    data.clear();
                    if (!flat.isEmpty()) {
                        adapter.data.addAll(flat);
                    }
                } else if (!flat.isEmpty()) {
                    ArrayList copy = new ArrayList<>(flat);
                    adapter.data.clear();
                    adapter.data.addAll(copy);
                } else {
                    adapter.data.clear();
                }
                // Notifies the adapter's observers that the data set changed.
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
