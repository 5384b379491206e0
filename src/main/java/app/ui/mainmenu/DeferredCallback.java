/*
 * Packs four unrelated callbacks into one class, picked by which constructor built it. They are an
 * observer of VPN state on the main screen, an observer of a Long for the report screen, a
 * database transaction that loads stored events for a delivery context with their metadata, and a
 * permission result that starts VPN connection tasks. The constructor's two objects are kept in
 * target and argument and cast back inside each callback, so every callback method works only on
 * an instance made by its matching constructor.
 */
package app.ui.mainmenu;

import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.Observer;

import app.binding.LayoutMainBinding;
import app.binding.ReportFragmentBinding;

import com.soldemex.free.ui.main.MainFragment;
import com.soldemex.free.ui.report.ReportFragment;
import com.fastvpnfree.proxy.R;
import com.module.vpncore.VpnHelper;
import com.module.vpncore.base.VPN;

import cursor.CursorRowReader;

import app.eventstore.EventRecord;
import app.eventstore.EventStore;
import app.eventstore.StoredEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

import metadata.MetadataCollector;

import storage.Transaction;

import format.TextFormatter;

import app.transport.Event;
import app.transport.DeliveryContext;

import ui.ActivityUtils;

public final class DeferredCallback implements Observer, ActivityUtils.Callback, Transaction.Block {
    public final Object argument;
    public final int index;
    public final Object target;

    @Override
    public Object execute(Object database) {
        EventStore eventStore = (EventStore) target;
        DeliveryContext context = (DeliveryContext) argument;
        SQLiteDatabase db = (SQLiteDatabase) database;
        Objects.requireNonNull(eventStore);
        ArrayList events = new ArrayList();
        Long contextId = eventStore.getContextId(db, context);
        // Without a stored context id, no events are read and the list stays empty.
        if (contextId != null) {
            // CursorRowReader is handed the events list and the context, to fill the list from the
            // query rows for this context id.
            EventStore.withCursor(db.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, null, null, null, String.valueOf(eventStore.clock.now())), new CursorRowReader(eventStore, events, context));
        }
        HashMap metadataByEvent = new HashMap();
        // Builds an IN list of the loaded ids with commas only between them; ids 4, 7 and 9 give
        // event_id IN (4,7,9).
        StringBuilder clause = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            clause.append(((EventRecord) events.get(i)).getId());
            if (i < events.size() - 1) {
                clause.append(',');
            }
        }
        clause.append(')');
        // MetadataCollector fills metadataByEvent, whose values are read back below as sets of
        // EventStore.Metadata keyed by event id.
        EventStore.withCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"}, clause.toString(), null, null, null, null), new MetadataCollector(metadataByEvent));
        // A ListIterator lets each record be swapped in place, so the returned list keeps query
        // order.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            EventRecord eventRecord = (EventRecord) listIterator.next();
            // Events with no metadata rows are returned unchanged.
            if (metadataByEvent.containsKey(eventRecord.getId())) {
                Event.Builder builder = eventRecord.getEvent().toBuilder();
                for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) metadataByEvent.get(eventRecord.getId())) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                // The replacement keeps the record's id and request and carries the event rebuilt
                // with every metadata name and value added.
                listIterator.set(new StoredEvent(eventRecord.getId(), eventRecord.getRequest(), builder.build()));
            }
        }
        return events;
    }

    @Override
    public void onResult(boolean granted) {
        VpnHelper vpnHelper = (VpnHelper) target;
        List list = (List) argument;
        Objects.requireNonNull(vpnHelper);
        // A refused permission leaves the tasks unstarted and does nothing else.
        if (granted) {
            vpnHelper.connectTasks(list);
        }
    }

    @Override
    public void onChanged(Object obj) {
        // Index 0 reads a VPNState for the main screen; any other index reads a Long for the
        // report screen's upload field.
        switch (index) {
            case 0:
                LayoutMainBinding binding = (LayoutMainBinding) target;
                MainFragment fragment = (MainFragment) argument;
                VPN.VPNState it = (VPN.VPNState) obj;
                binding.vpnButton.setState(it);
                int textId;
                // Ordinals 0 to 4 pick the status tip; any other ordinal throws
                // NoWhenBranchMatchedException after the button state is set but before the other
                // views change.
                switch (it.ordinal()) {
                    case 0:
                        textId = R.string.main_tip_connected;
                        break;
                    case 1:
                        textId = R.string.main_tip_connecting;
                        break;
                    case 2:
                        textId = R.string.main_tip_connect_fail;
                        break;
                    case 3:
                        textId = R.string.main_tip_disconnecting;
                        break;
                    case 4:
                        textId = R.string.main_tip_not_connect;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                // The mode selector is disabled only when the state is CONNECTING and also reports
                // busy.
                binding.connectMode.setEnabled(it != VPN.VPNState.CONNECTING || !it.isBusy());
                // The report or ad is shown on the step from CONNECTING to CONNECTED and marked
                // pending. The later step from DISCONNECTING to NOT_CONNECTED shows it again only
                // while it is pending and clears the mark, so each connection yields at most one
                // showing after disconnect.
                if (fragment.vpnState == VPN.VPNState.CONNECTING && it == VPN.VPNState.CONNECTED) {
                    fragment.showReportOrAd();
                    fragment.reportPending = true;
                } else if (fragment.vpnState == VPN.VPNState.DISCONNECTING && it == VPN.VPNState.NOT_CONNECTED && fragment.reportPending) {
                    fragment.reportPending = false;
                    fragment.showReportOrAd();
                }
                // Stored only after the comparisons above, which need the previous state.
                fragment.vpnState = it;
                binding.connectStatus.setText(textId);
                return;

            default:
                ReportFragmentBinding reportBinding = (ReportFragmentBinding) target;
                ReportFragment reportFragment = (ReportFragment) argument;
                Long uploaded = (Long) obj;
                // The Long is formatted by TextFormatter with the report fragment's resources.
                reportBinding.dataUpload.setText(TextFormatter.format(uploaded.longValue(), true, reportFragment.getResources()));
                return;
        }
    }

    /**
     * Each constructor fixes index, 3 here, and only onChanged reads it; execute and onResult rely
     * on the casts of target and argument instead.
     */
    public DeferredCallback(VpnHelper vpnHelper, List list) {
        this.index = 3;
        this.target = vpnHelper;
        this.argument = list;
    }

    public DeferredCallback(EventStore eventStore, DeliveryContext context) {
        this.index = 2;
        this.target = eventStore;
        this.argument = context;
    }

    public DeferredCallback(ReportFragmentBinding reportBinding, ReportFragment reportFragment) {
        this.index = 1;
        this.target = reportBinding;
        this.argument = reportFragment;
    }

    public DeferredCallback(LayoutMainBinding layoutBinding, MainFragment mainFragment) {
        this.index = 0;
        this.target = layoutBinding;
        this.argument = mainFragment;
    }
}
