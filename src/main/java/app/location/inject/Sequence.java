/*
 * Holds one captured object and a kind code set by the constructor; each interface method casts
 * captured to the type it needs, so a method works only for matching kinds. In apply, kind 3 sends
 * a gzip-compressed JSON POST and turns the reply into a status code, redirect URL and
 * next-request delay, while other kinds group metadata cursor rows by event id. The remaining
 * methods reschedule delivery contexts, run a store action, delete an enqueued crash report's
 * files, count down a latch, reconnect a VPN helper, publish a native component, mirror loading
 * state and handle the refresh menu item.
 */
package app.location.inject;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;

import app.binding.ServerListBinding;
import ui.ActivityUtils;
import app.cct.TransportBackend;
import app.cctmodel.ParsedResponse;
import app.crashnative.NativeComponent;
import app.crashnative.NativeComponentHolder;
import inject.PendingValue;
import inject.ValueProvider;
import app.encoders.RequestEncoder;
import app.encoding.Encoding;
import app.eventstore.EventStore;
import app.eventstore.EventStoreAction;
import app.eventstore.EventStoreHelper;
import app.extensions.TransportLogging;
import app.json.JsonEncoder;
import app.reports.ReportStore;
import app.reports.SessionFilter;
import app.scheduling.ContextRescheduler;
import app.state.StateSource;
import app.sync.SyncGuard;
import app.tasks.ResultTask;
import app.transport.DeliveryContext;

import com.soldemex.free.base.UiState;
import com.soldemex.free.ui.location.LocationFragment;
import com.soldemex.free.ui.location.LocationViewModel;
import com.soldemex.free.ui.report.ReportFragment;
import com.fastvpnfree.proxy.R;
import com.google.firebase.crashlytics.internal.common.p_2;
import com.google.firebase.crashlytics.internal.common.s_2;
import com.google.firebase.crashlytics.internal.common.v_2;
import com.google.firebase.encoders.EncodingException;
import com.module.vpncore.VpnHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Holds one captured value and implements several callbacks; {@link #kind} selects which
 * behaviour applies.
 */
public final class Sequence implements Toolbar.OnMenuItemClickListener, StateSource.Listener, Observer,
        SyncGuard.Section, EventStore.Function, PendingValue.Listener,
        com.google.android.gms.tasks.Continuation, ActivityUtils.Callback {

    /**
     * Chosen by the constructor from the captured type, e.g. 3 for TransportBackend, 4 for
     * EventStoreAction, 10 for s_2, 12 for VpnHelper.
     */
    public final int kind;
    /**
     * Typed as Object, so a method invoked for a non-matching kind fails its cast with
     * ClassCastException.
     */
    public final Object captured;

    @Override
    public Object apply(Object input) {
        try {
            // Only kind 3 has its own branch; every other kind is handled as the cursor grouping.
            switch (this.kind) {
                case 3: {
                    TransportBackend backend = (TransportBackend) this.captured;
                    TransportBackend.Request request = (TransportBackend.Request) input;
                    Objects.requireNonNull(backend);
                    TransportLogging.debugFormat("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.readTimeout);
                    connection.setDoOutput(true);
                    // Redirects are not followed here; a 301, 302 or 307 is returned with its
                    // Location URL for the caller to act on.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The body is declared gzip and a gzip reply is accepted; the reply is
                    // decompressed below only if the server marks it so.
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The request body is written gzip-compressed
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        // The output stream is opened as a resource of this try, so a connection
                        // failure while opening it is also handled by the catches below.
                        RequestEncoder encoder = backend.encoder;
                        com.google.android.datatransport.cct.internal.f_2 body = request.body;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        ((JsonEncoder) encoder).encode(body, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        // These are IOException subclasses, so this clause must precede the
                        // IOException one; they map to 500 with no URL and zero delay.
                        TransportLogging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.Response(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Any other write or encoding failure maps to 400 with no URL and zero
                        // delay.
                        TransportLogging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.Response(400, null, 0L);
                    }
                    // Failures from here on are not caught by the clauses above and leave through
                    // the outer catch.
                    int responseCode = connection.getResponseCode();
                    TransportLogging.debug("CctTransportBackend", "Status Code: " + responseCode);
                    TransportLogging.debug("CctTransportBackend",
                            "Content-Type: " + connection.getHeaderField("Content-Type"));
                    TransportLogging.debug("CctTransportBackend",
                            "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                        String location = connection.getHeaderField("Location");
                        return new TransportBackend.Response(responseCode, new URL(location), 0L);
                    }
                    // Any other non-200 code, such as 404 or 503, is returned as is with no URL
                    // and zero delay.
                    if (responseCode != 200) {
                        return new TransportBackend.Response(responseCode, null, 0L);
                    }
                    // The stream is un-gzipped only when Content-Encoding is exactly "gzip"; any
                    // other or missing value is read raw.
                    try (InputStream inputStream = connection.getInputStream();
                         InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                 ? new GZIPInputStream(inputStream) : inputStream) {
                        // Only nextRequestMillis is taken from the parsed reply and becomes the
                        // response's delay; the body itself is not returned.
                        long nextRequestMillis = ((ParsedResponse) com.google.android.datatransport.cct.internal.i_2.a(
                                new BufferedReader(new InputStreamReader(stream)))).nextRequestMillis;
                        return new TransportBackend.Response(responseCode, null, nextRequestMillis);
                    }
                }
                default: {
                    // Maps each event id to the set of metadata read for it; the result is left in
                    // this captured map, not returned.
                    Map metadataByEvent = (Map) this.captured;
                    Cursor cursor = (Cursor) input;
                    Encoding encoding = EventStore.DEFAULT_ENCODING;
                    // Column 0 is the event id and columns 1 and 2 fill one metadata entry, so
                    // rows (7,"a","x") and (7,"b","y") leave id 7 mapped to a set of two entries.
                    while (cursor.moveToNext()) {
                        long eventId = cursor.getLong(0);
                        Set set = (Set) metadataByEvent.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            metadataByEvent.put(eventId, set);
                        }
                        set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as IOException leave unwrapped, although this
            // method declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResult(boolean success) {
        // Used for kind 12; requireNonNull fails fast with NullPointerException if no helper was
        // captured.
        VpnHelper helper = (VpnHelper) this.captured;
        Objects.requireNonNull(helper);
        // Nothing is reconnected when the result is a failure.
        if (success) {
            helper.reconnect();
        }
    }

    @Override
    public Object execute() {
        // Kind 4 runs the captured action and returns its result; every other kind is treated as
        // the rescheduler.
        switch (kind) {
            case 4:
                return ((EventStoreAction) this.captured).perform();
            default: {
                ContextRescheduler rescheduler = (ContextRescheduler) this.captured;
                for (DeliveryContext context : rescheduler.store.loadActiveContexts()) {
                    // Each active context loaded from the store is passed to the scheduler again.
                    rescheduler.scheduler.schedule(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public void onResult(ValueProvider provider) {
        // Used for kind 9, once the provider of the native component is ready.
        NativeComponentHolder holder = (NativeComponentHolder) this.captured;
        Objects.requireNonNull(holder);
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        holder.component.set((NativeComponent) provider.get());
    }

    @Override
    public Object then(ResultTask task) {
        // Only kind 10 has its own branch; every other kind treats captured as a latch.
        switch (this.kind) {
            case 10: {
                s_2 coordinator = (s_2) this.captured;
                Objects.requireNonNull(coordinator);
                boolean succeeded = task.isSuccessful();
                boolean result = false;
                if (succeeded) {
                    p_2 report = (p_2) task.getResult();
                    String message = new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                            .append(report.b()).toString();
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    ReportStore store = coordinator.b;
                    String sessionId = report.b();
                    SessionFilter filter = new SessionFilter(sessionId);
                    // Delete the files of the enqueued session
                    for (File file : (ArrayList<File>) (ArrayList) ReportStore.concat(
                            ReportStore.filter(store.reportFiles, filter),
                            ReportStore.filter(store.nativeReportFiles, filter),
                            ReportStore.filter(store.priorityReportFiles, filter))) {
                        // Matching files from the regular, native and priority lists are deleted;
                        // a failed delete is ignored and result still becomes true.
                        file.delete();
                    }
                    result = true;
                } else {
                    // A failed task only logs a warning with its exception; no files are deleted
                    // and false is returned.
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                }
                return result;
            }
            default: {
                CountDownLatch latch = (CountDownLatch) this.captured;
                ExecutorService executor = v_2.a;
                // Releases one waiter on the latch whatever the task's outcome; the returned value
                // is null.
                latch.countDown();
                return null;
            }
        }
    }

    @Override
    public void onChanged(Object value) {
        ServerListBinding binding = (ServerListBinding) this.captured;
        UiState state = (UiState) value;
        // The refresh spinner shows only while the state is Loading; any other state, null
        // included, hides it.
        binding.refreshLayout.setRefreshing(state == UiState.Loading);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Used for kind 0; only the refresh item triggers a location fetch and reports handled,
        // other items return false.
        LocationFragment fragment = (LocationFragment) this.captured;
        boolean handled;
        if (item.getItemId() == R.id.refresh) {
            LocationViewModel model = fragment.getViewModel();
            Objects.requireNonNull(model);
            model.fetchLocation();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Overload resolution picks the constructor, and so the kind, from the argument's static type;
     * a bare null argument is ambiguous and needs a cast.
     */
    public Sequence(SQLiteDatabase captured) {
        kind = 7;
        this.captured = captured;
    }

    public Sequence(LocationFragment captured) {
        kind = 0;
        this.captured = captured;
    }

    public Sequence(ReportFragment captured) {
        kind = 1;
        this.captured = captured;
    }

    public Sequence(s_2 captured) {
        kind = 10;
        this.captured = captured;
    }

    public Sequence(VpnHelper captured) {
        kind = 12;
        this.captured = captured;
    }

    public Sequence(TransportBackend captured) {
        kind = 3;
        this.captured = captured;
    }

    public Sequence(Map captured) {
        kind = 8;
        this.captured = captured;
    }

    public Sequence(CountDownLatch captured) {
        kind = 11;
        this.captured = captured;
    }

    public Sequence(NativeComponentHolder captured) {
        kind = 9;
        this.captured = captured;
    }

    public Sequence(ContextRescheduler captured) {
        kind = 5;
        this.captured = captured;
    }

    public Sequence(EventStoreAction captured) {
        kind = 4;
        this.captured = captured;
    }

    public Sequence(EventStoreHelper captured) {
        kind = 6;
        this.captured = captured;
    }

    public Sequence(ServerListBinding captured) {
        kind = 2;
        this.captured = captured;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
