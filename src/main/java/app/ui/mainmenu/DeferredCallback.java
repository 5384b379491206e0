package app.ui.mainmenu;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.binding.MainBinding2;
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

/**
 * The constructor fixes the role. Indexes 0 and 1 serve onChanged, 2 serves execute, and 3 serves
 * onResult. Each instance must only be called through its matching method, because target and
 * argument are cast to the types that method expects.
 */
public final class DeferredCallback implements Observer, ActivityUtils.Callback, Transaction.Block {
    public final Object argument;
    public final int index;
    public final Object target;

    @Override
    public Object execute(Object sqLiteDatabase) {
        EventStore eventStore = (EventStore) target;
        DeliveryContext serverRequest = (DeliveryContext) argument;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) sqLiteDatabase;
        Objects.requireNonNull(eventStore);
        ArrayList arrayList = new ArrayList();
        Long contextId = eventStore.getContextId(sQLiteDatabase, serverRequest);
        // Without a stored context id, no events are read and arrayList stays empty.
        if (contextId != null) {
            EventStore.withCursor(sQLiteDatabase.query("events", new String[]{"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload", "code", "inline"}, "context_id = ?", new String[]{contextId.toString()}, (String) null, (String) null, (String) null, String.valueOf(eventStore.clock.now())), new CursorRowReader(eventStore, arrayList, serverRequest));
        }
        HashMap hashMap = new HashMap();
        // For event ids 3, 7 and 9, the clause becomes "event_id IN (3,7,9)".
        StringBuilder sb2 = new StringBuilder("event_id IN (");
        for (int i = 0; i < arrayList.size(); i++) {
            sb2.append(((EventRecord) arrayList.get(i)).getId());
            if (i < arrayList.size() - 1) {
                sb2.append(',');
            }
        }
        sb2.append(')');
        EventStore.withCursor(sQLiteDatabase.query("event_metadata", new String[]{"event_id", "name", "value"}, sb2.toString(), (String[]) null, (String) null, (String) null, (String) null), new MetadataCollector(hashMap));
        ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            EventRecord eventRecord = (EventRecord) listIterator.next();
            // Only events that have metadata are rebuilt. listIterator.set replaces them in place,
            // so the list order is kept.
            if (hashMap.containsKey(eventRecord.getId())) {
                Event.Builder builder = eventRecord.getEvent().toBuilder();
                for (EventStore.Metadata metadata : (Set<EventStore.Metadata>) hashMap.get(eventRecord.getId())) {
                    builder.addMetadata(metadata.name, metadata.value);
                }
                listIterator.set(new StoredEvent(eventRecord.getId(), eventRecord.getRequest(), builder.build()));
            }
        }
        return arrayList;
    }

    @Override
    public void onResult(boolean b) {
        VpnHelper vpnHelper = (VpnHelper) target;
        List list = (List) argument;
        Objects.requireNonNull(vpnHelper);
        // Tasks are connected only when the callback reports true.
        if (b) {
            vpnHelper.connectTasks(list);
        }
    }

    @Override
    public void onChanged(Object obj) {
        switch (index) {
            case 0:
                MainBinding2 $this$initLayout = (MainBinding2) target;
                MainFragment this$0 = (MainFragment) argument;
                VPN.VPNState it = (VPN.VPNState) obj;
                $this$initLayout.vpnButton.setState(it);
                int textId = 0;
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
                // The mode switch is disabled only while the state is CONNECTING and busy.
                $this$initLayout.connectMode.setEnabled(it != VPN.VPNState.CONNECTING || !it.isBusy());
                // A report or ad is shown on CONNECTING to CONNECTED. reportPending then allows
                // exactly one more on the following DISCONNECTING to NOT_CONNECTED.
                if (this$0.vpnState == VPN.VPNState.CONNECTING && it == VPN.VPNState.CONNECTED) {
                    this$0.showReportOrAd();
                    this$0.reportPending = true;
                } else if (this$0.vpnState == VPN.VPNState.DISCONNECTING && it == VPN.VPNState.NOT_CONNECTED && this$0.reportPending) {
                    this$0.reportPending = false;
                    this$0.showReportOrAd();
                }
                // The previous state must be stored only after the comparisons above, which read
                // it.
                this$0.vpnState = it;
                $this$initLayout.connectStatus.setText(textId);
                return;

            default:
                ReportFragmentBinding this_$this$onViewCreated = (ReportFragmentBinding) target;
                ReportFragment this$02 = (ReportFragment) argument;
                Long it2 = (Long) obj;
                TextView textView = this_$this$onViewCreated.dataUpload;
                // Formats the traffic value for the report fragment's upload field.
                textView.setText(TextFormatter.format(it2.longValue(), true, this$02.getResources()));
                return;
        }
    }

    public DeferredCallback(VpnHelper vpnHelper, List list) {
        this.index = 3;
        this.target = vpnHelper;
        this.argument = list;
    }

    public DeferredCallback(EventStore eventStore, DeliveryContext serverRequest) {
        this.index = 2;
        this.target = eventStore;
        this.argument = serverRequest;
    }

    public DeferredCallback(ReportFragmentBinding reportBinding, ReportFragment reportFragment) {
        this.index = 1;
        this.target = reportBinding;
        this.argument = reportFragment;
    }

    public DeferredCallback(MainBinding2 layoutBinding, MainFragment mainFragment) {
        this.index = 0;
        this.target = layoutBinding;
        this.argument = mainFragment;
    }
}
