/*
 * Packs many unrelated deferred actions for the ads and app measurement code into one Runnable.
 * Each constructor stores a fixed task id plus two objects, and run() switches on that id, casts
 * target and payload back to the types that constructor took, and performs that one action. Which
 * of the two fields holds which argument differs between constructors, so run() and toString()
 * must cast each case exactly as its constructor stored it. The fields are final and never
 * reassigned. Shared state lives in the referenced objects, and several cases lock those objects
 * (a config's d field, a queue, a report lock, a callback holder, a connection handler) before
 * touching them.
 */
package app.display;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.google.ads.AdRequest;
import com.google.android.gms.ads.internal.util.i_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.internal.ads.bc_2;
import com.google.android.gms.internal.ads.cc_2;
import com.google.android.gms.internal.ads.dm;
import com.google.android.gms.internal.ads.f4_2;
import com.google.android.gms.internal.ads.gc_2;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.h8_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.k8_2;
import com.google.android.gms.internal.ads.kd_2;
import com.google.android.gms.internal.ads.ld_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.n7_2;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.ob_2;
import com.google.android.gms.internal.ads.oi;
import com.google.android.gms.internal.ads.qj;
import com.google.android.gms.internal.ads.tj;
import com.google.android.gms.internal.ads.u7_2;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zzero;
import com.google.android.gms.internal.ads.zzewq;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.e_2;
import com.google.android.gms.measurement.internal.g_2;
import com.google.android.gms.measurement.internal.j_2;
import com.google.android.gms.measurement.internal.l_2;
import com.google.android.gms.measurement.internal.n_2;
import com.google.android.gms.measurement.internal.p_2;
import com.google.android.gms.measurement.internal.r_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import app.ads2.AdController;
import app.ads2.AdsSettings;
import app.ads2.ByteStringOutputStream;
import app.ads2.CreativeReporter;
import app.ads2.DispatchingCallback;
import app.ads2.EventInvoker;
import app.ads2.EventSink;
import app.ads2.FailureAwareFuture;
import app.ads2.FlagKeys;
import app.ads2.FutureQueue;
import app.ads2.InvokerEvent;
import app.ads2.ListenableResult;
import app.ads2.LoadCoordinator;
import app.ads2.MessageInspector;
import app.ads2.MessageManager;
import app.ads2.MessageRelay;
import app.ads2.MetadataListener;
import app.ads2.PlayerListener;
import app.ads2.RequestInfo;
import app.ads2.ResultAggregator;
import app.ads2.ScriptBridge;
import app.ads2.SignalValue;
import app.ads2.ThrowableHelper;
import app.ads2.VideoFormat;
import app.ads2.VideoPlayerAdapter;
import app.ads2.VideoPlayerHost;
import app.ads2.WebViewHolder;

import app.ads.util.AdTask;
import app.ads.util.AdsRuntime;

import app.adload.SignalPublisher;

import app.dynamic.ObjectHandle;

import app.logging.AdLog;

import app.measurement.AppDescriptor;
import app.measurement.ConditionalProperty;
import app.measurement.ConsentSettings;
import app.measurement.EventParcel;
import app.measurement.FeatureFlags;
import app.measurement.InitParams;
import app.measurement.LogChannel;
import app.measurement.MeasurementPublisher;
import app.measurement.ServiceConnectionHandler;
import app.measurement.StartupComponent;
import app.measurement.StateResetter;
import app.measurement.UserProperty;

import app.measurementflags.ConsentFlags;
import app.measurementflags.InitBundle;
import app.measurementflags.RolloutFlags;

import app.tasks.CallbackHolder;
import app.tasks.CompletionListener;
import app.tasks.TaskCompletion;
import app.tasks.TaskResult;

import app.wrappers.PackageCheck;

/**
 * Runnable that performs one of several small tasks; the constructor used selects the task.
 */
public final class RunnableTask implements Runnable {
    /**
     * Selects the branch of run() and toString(); each constructor writes a distinct value from 0
     * to 28, and 28 has no case of its own, so it is served by the default branch.
     */
    public final int taskId;
    /**
     * First stored argument; depending on the constructor this is either the object acted on or
     * the data, so it is only ever read through the cast in the matching case of run().
     */
    public final Object target;
    /**
     * Second stored argument, with the same per-constructor meaning as target; for example task 3
     * keeps the adapter here and the error code in target.
     */
    public final Object payload;

    /**
     * Task 19: run() passes the context and the view to tj.M.f and hands any Exception to tj.O.c
     * instead of rethrowing it.
     */
    public RunnableTask(Context ctx, View view) {
        this.taskId = 19;
        this.target = ctx;
        this.payload = view;
    }

    /**
     * Task 0 keeps the loader in payload and the context in target, the reverse of most
     * constructors; run() locks the loader's d field before writing the result.
     */
    public RunnableTask(com.google.android.gms.ads.internal.util.i_2 configLoader, Context ctx) {
        this.taskId = 0;
        this.payload = configLoader;
        this.target = ctx;
    }

    public RunnableTask(o3_2 helper, String html) {
        this.taskId = 2;
        this.target = helper;
        this.payload = html;
    }

    public RunnableTask(h7_2 future, Future<?> delegate) {
        this.taskId = 22;
        this.target = future;
        this.payload = delegate;
    }

    public RunnableTask(u7_2 holder, Map event) {
        this.taskId = 7;
        this.target = holder;
        this.payload = event;
    }

    public RunnableTask(z7_2 service, RequestInfo requestInfo) {
        this.taskId = 13;
        this.target = service;
        this.payload = requestInfo;
    }

    /**
     * Task 3 keeps the adapter in payload and the error code in target, and case 3 casts them in
     * that same order.
     */
    public RunnableTask(h8_2 adapter, AdRequest.ErrorCode errorCode) {
        this.taskId = 3;
        this.payload = adapter;
        this.target = errorCode;
    }

    public RunnableTask(k8_2 emitter, Object event) {
        this.taskId = 9;
        this.target = emitter;
        this.payload = event;
    }

    /**
     * Task 20 keeps the buffer in payload and the start info in target; run() puts the info into
     * buffer.p.
     */
    public RunnableTask(dm buffer, com.google.android.gms.internal.ads.n0_2 startInfo) {
        this.taskId = 20;
        this.payload = buffer;
        this.target = startInfo;
    }

    /**
     * Task 26 keeps the service in payload and the listener handle in target.
     */
    public RunnableTask(AppMeasurementDynamiteService service, ObjectHandle listener) {
        this.taskId = 26;
        this.payload = service;
        this.target = listener;
    }

    /**
     * Task 23 keeps the worker in payload and the init parameters in target; run() reads payload
     * under two names, worker and service.
     */
    public RunnableTask(com.google.android.gms.measurement.internal.l_2 worker, InitParams params) {
        this.taskId = 23;
        this.payload = worker;
        this.target = params;
    }

    /**
     * Task 1 keeps the whole array, but run() reads only element 0, so the array needs at least
     * one slot or run() throws ArrayIndexOutOfBoundsException.
     */
    public RunnableTask(SignalPublisher publisher, SignalValue[] adSize) {
        this.taskId = 1;
        this.target = publisher;
        this.payload = adSize;
    }

    /**
     * Task 14 copies the stream into the descriptor, and run() closes both, so the caller gives up
     * both objects to this task.
     */
    public RunnableTask(InputStream input, ParcelFileDescriptor pfd) {
        this.taskId = 14;
        this.target = input;
        this.payload = pfd;
    }

    /**
     * Task 18 reports the outcome of the future to the callback; toString() also has a special
     * form for this task.
     */
    public RunnableTask(Future<?> future, kd_2 callback) {
        this.taskId = 18;
        this.target = future;
        this.payload = callback;
    }

    public RunnableTask(DispatchingCallback callback, VideoFormat metadata) {
        this.taskId = 21;
        this.payload = callback;
        this.target = metadata;
    }

    public RunnableTask(CreativeReporter loader, Bitmap bitmap) {
        this.taskId = 5;
        this.target = loader;
        this.payload = bitmap;
    }

    public RunnableTask(MessageManager manager, String request) {
        this.taskId = 4;
        this.target = manager;
        this.payload = request;
    }

    public RunnableTask(VideoPlayerAdapter adapter, String payload) {
        this.taskId = 6;
        this.target = adapter;
        this.payload = payload;
    }

    public RunnableTask(ScriptBridge bridge, JSONObject message) {
        this.taskId = 8;
        this.target = bridge;
        this.payload = message;
    }

    public RunnableTask(EventInvoker invoker, InvokerEvent event) {
        this.taskId = 10;
        this.target = invoker;
        this.payload = event;
    }

    public RunnableTask(MessageRelay manager, String message) {
        this.taskId = 11;
        this.target = manager;
        this.payload = message;
    }

    public RunnableTask(ResultAggregator aggregator, h7_2 result) {
        this.taskId = 12;
        this.target = aggregator;
        this.payload = result;
    }

    public RunnableTask(MessageInspector inspector, String payload) {
        this.taskId = 16;
        this.target = inspector;
        this.payload = payload;
    }

    /**
     * The web view is read from the holder now, so task 17 destroys this exact view even if the
     * holder's field is replaced later; the holder is kept in payload, but run() never reads it.
     */
    public RunnableTask(WebViewHolder loader) {
        this.taskId = 17;
        this.payload = loader;
        this.target = loader.webView;
    }

    public RunnableTask(AdTask task, ob_2 model) {
        this.taskId = 15;
        this.target = task;
        this.payload = model;
    }

    public RunnableTask(MeasurementPublisher publisher, Bundle extras) {
        this.taskId = 24;
        this.payload = publisher;
        this.target = extras;
    }

    public RunnableTask(ServiceConnectionHandler dispatcher, com.google.android.gms.measurement.internal.d_2 service) {
        this.taskId = 25;
        this.payload = dispatcher;
        this.target = service;
    }

    public RunnableTask(CallbackHolder controller, TaskResult callback) {
        this.taskId = 27;
        this.payload = controller;
        this.target = callback;
    }

    /**
     * Task 28 has no explicit case and is handled by the default branch of run().
     */
    public RunnableTask(TaskCompletion request, Callable<?> callable) {
        this.taskId = 28;
        this.target = request;
        this.payload = callable;
    }

    /**
     * Runs on whichever thread executes this Runnable; every case ends in a return, so no case
     * falls through into the next.
     */
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                i_2 config = (i_2) payload;
                // Holding the monitor of config.d makes the write and the notifyAll one step for
                // any thread waiting on the same object for the value.
                synchronized (config.d) {
                    Context ctx = (Context) target;
                    String value;
                    try {
                        // Creating a WebView can throw; any Throwable is caught and i_2.I()
                        // supplies the value instead, so the notifyAll below still runs.
                        value = new WebView(ctx).getSettings().getUserAgentString();
                    } catch (Throwable ex) {
                        value = i_2.I();
                    }
                    config.e_4 = value;
                    config.d.notifyAll();
                }
                return;
            }
            case 1: {
                SignalPublisher publisher = (SignalPublisher) target;
                SignalValue[] adSize = (SignalValue[]) payload;
                Objects.requireNonNull(publisher);
                SignalValue first = adSize[0];
                // A null first element makes the task a no-op; otherwise the wrapped value goes to
                // the head of the queue, ahead of items already queued, with the queue's monitor
                // held during the insert.
                if (first != null) {
                    FutureQueue queue = publisher.queue;
                    ListenableResult result = ld_2.b(first);
                    synchronized (queue) {
                        queue.items.addFirst(result);
                    }
                }
                return;
            }
            case 2: {
                o3_2 helper = (o3_2) target;
                // The string is loaded as data with MIME type text/html and UTF-8 encoding, not as
                // a URL.
                helper.o.loadData((String) payload, "text/html", "UTF-8");
                return;
            }
            case 3: {
                h8_2 adapter = (h8_2) payload;
                AdRequest.ErrorCode error = (AdRequest.ErrorCode) target;
                // A RemoteException from the call is logged as a warning and swallowed; the task
                // does not retry.
                try {
                    ((f4_2) adapter.p).h0(gc_2.a(error));
                } catch (RemoteException ex) {
                    AdLog.warn("#007 Could not call remote method.", ex);
                }
                return;
            }
            case 4: {
                MessageManager manager = (MessageManager) target;
                manager.handle((String) payload);
                return;
            }
            case 5: {
                CreativeReporter loader = (CreativeReporter) target;
                Bitmap bitmap = (Bitmap) payload;
                Objects.requireNonNull(loader);
                zzero empty = zzero.o;
                // The bitmap is compressed before loader.lock is taken, so the lock covers only
                // the builder updates; the buffer starts at 128 bytes and grows as needed, and PNG
                // is lossless, so the quality argument 0 is ignored.
                ByteStringOutputStream out = new ByteStringOutputStream(128);
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
                synchronized (loader.lock) {
                    oi report = loader.reportBuilder;
                    oi creative = nj.v();
                    zzero bytes = out.toByteString();
                    // The same check of q, call to i() and reset of q comes before every setter on
                    // creative and before the update of report, so each change below passes that
                    // guard.
                    if (creative.q) {
                        creative.i();
                        creative.q = false;
                    }
                    // Steps run in this order: set the PNG bytes, call nj.y, set the type to
                    // TYPE_CREATIVE, build with l(), then attach the built object to the report
                    // through qj.H.
                    nj.z((nj) creative.p, bytes);
                    if (creative.q) {
                        creative.i();
                        creative.q = false;
                    }
                    nj.y((nj) creative.p);
                    zzewq type = zzewq.TYPE_CREATIVE;
                    if (creative.q) {
                        creative.i();
                        creative.q = false;
                    }
                    nj.x((nj) creative.p, type);
                    nj built = (nj) creative.l();
                    if (report.q) {
                        report.i();
                        report.q = false;
                    }
                    qj.H((qj) report.p, built);
                }
                return;
            }
            case 6: {
                VideoPlayerAdapter adapter = (VideoPlayerAdapter) target;
                String message = (String) payload;
                PlayerListener listener = adapter.listener;
                // A null listener drops the error message without any log.
                if (listener != null) {
                    ((i7_2) listener).h("ExoPlayerAdapter error", message);
                }
                return;
            }
            case 7: {
                u7_2 holder = (u7_2) target;
                Map<String, String> map = (Map<String, String>) payload;
                // The map is passed on under the command name pubVideoCmd.
                holder.o.c("pubVideoCmd", map);
                return;
            }
            case 8: {
                ScriptBridge bridge = (ScriptBridge) target;
                bridge.send("AFMA_updateActiveView", (JSONObject) payload);
                return;
            }
            case 9: {
                k8_2 emitter = (k8_2) target;
                Object event = payload;
                // Any Throwable from the emitter, Errors included, is reported with the tag
                // EventEmitter.notify and logged, so the executing thread keeps going.
                try {
                    emitter.d(event);
                } catch (Throwable ex) {
                    AdsRuntime.instance.crashReporter.report(ex, "EventEmitter.notify");
                    AdLog.error("Event emitter exception.", ex);
                }
                return;
            }
            case 10: {
                EventInvoker invoker = (EventInvoker) target;
                InvokerEvent event = (InvokerEvent) payload;
                invoker.invoke(event);
                return;
            }
            case 11: {
                MessageRelay manager = (MessageRelay) target;
                String message = (String) payload;
                manager.handler.handle(message);
                return;
            }
            case 12: {
                ResultAggregator aggregator = (ResultAggregator) target;
                h7_2 result = (h7_2) payload;
                // This task only moves the work onto the aggregator's executor; the actual
                // handling runs later in app.ads2.RunnableTask on that executor's thread.
                aggregator.executor.execute(new app.ads2.RunnableTask(aggregator, result));
                return;
            }
            case 13: {
                z7_2 service = (z7_2) target;
                RequestInfo requestInfo = (RequestInfo) payload;
                ((LoadCoordinator) service.r).requestHandler.handle(requestInfo);
                return;
            }
            case 14: {
                // Copies the stream into the descriptor; I/O failures are ignored.
                InputStream in = (InputStream) target;
                ParcelFileDescriptor pfd = (ParcelFileDescriptor) payload;
                try {
                    // Closing this AutoCloseOutputStream also closes the descriptor.
                    OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(pfd);
                    try {
                        // If the copy fails, out is closed first with any close error attached as
                        // suppressed, and the original error is rethrown to the outer handler,
                        // which then closes in.
                        IOUtils.copyStream(in, out, false, 1024);
                    } catch (Throwable writeError) {
                        try {
                            out.close();
                        } catch (Throwable closeError) {
                            ThrowableHelper.INSTANCE.addSuppressed(writeError, closeError);
                        }
                        throw writeError;
                    }
                    out.close();
                } catch (Throwable error) {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Throwable closeError) {
                            ThrowableHelper.INSTANCE.addSuppressed(error, closeError);
                        }
                    }
                    if (error instanceof IOException) {
                        return;
                    }
                    // A RuntimeException or Error leaves run() unchanged through sneakyThrow,
                    // without being wrapped.
                    throw sneakyThrow(error);
                }
                try {
                    // On success in is closed last, and an IOException from that close is dropped.
                    in.close();
                } catch (IOException ignored) {
                }
                return;
            }
            case 15: {
                AdTask task = (AdTask) target;
                ob_2 model = (ob_2) payload;
                ((AdController) task.owner).view.applyModel(model);
                return;
            }
            case 16: {
                MessageInspector inspector = (MessageInspector) target;
                String message = (String) payload;
                inspector.listener.handle(message);
                return;
            }
            case 17: {
                WebView webView = (WebView) target;
                // Destroys the view captured at construction; the holder in payload is not
                // touched.
                webView.destroy();
                return;
            }
            case 18: {
                Future<?> future = (Future<?>) target;
                kd_2 callback = (kd_2) payload;
                Throwable failure;
                // A FailureAwareFuture that reports a failure short-circuits: the failure goes to
                // callback.k and the future itself is never read.
                if ((future instanceof FailureAwareFuture) && (failure = ((FailureAwareFuture) future).getFailure()) != null) {
                    callback.k(failure);
                    return;
                }
                Object result;
                try {
                    // An ExecutionException is unwrapped to its cause before callback.k, while a
                    // RuntimeException or Error is passed as is; only when nothing is thrown does
                    // the result go to callback.g.
                    result = ld_2.v((Future<?>) target);
                } catch (ExecutionException ex) {
                    callback.k(ex.getCause());
                    return;
                } catch (RuntimeException ex) {
                    callback.k(ex);
                    return;
                } catch (Error ex) {
                    callback.k(ex);
                    return;
                }
                callback.g(result);
                return;
            }
            case 19: {
                Context ctx = (Context) target;
                View view = (View) payload;
                try {
                    // Only Exception is caught, and it goes to tj.O.c with the values 2020 and -1
                    // instead of being rethrown; Errors propagate.
                    tj.M.f(ctx, view, null);
                } catch (Exception ex) {
                    tj.O.c(2020, -1L, ex);
                }
                return;
            }
            case 20: {
                dm buffer = (dm) payload;
                com.google.android.gms.internal.ads.n0_2 info = (com.google.android.gms.internal.ads.n0_2) target;
                try {
                    // put may block; if the thread is interrupted while waiting, the info is not
                    // added and the interrupt flag is set again so callers further up can still
                    // see it.
                    buffer.p.put(info);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 21: {
                DispatchingCallback callback = (DispatchingCallback) payload;
                VideoPlayerHost host = (VideoPlayerHost) callback.second;
                VideoFormat metadata = (VideoFormat) target;
                // callback.second is cast to n7_2 and its x value to MetadataListener; a null x
                // value leaves listener null and nothing is sent.
                EventSink listener = (MetadataListener) ((n7_2) host).x.get();
                // Nothing is sent unless the VIDEO_METADATA_EVENTS flag is true and both listener
                // and metadata are non-null; the flag value must be a Boolean or the cast throws.
                if (((Boolean) AdsSettings.instance.flags.get(FlagKeys.VIDEO_METADATA_EVENTS)).booleanValue() && listener != null && metadata != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("frameRate", String.valueOf(metadata.frameRate));
                    map.put("bitRate", String.valueOf(metadata.bitRate));
                    // Resolution is width and height joined by x, so width 1280 and height 720
                    // give "1280x720"; the numeric fields go through String.valueOf.
                    map.put("resolution", metadata.width + "x" + metadata.height);
                    map.put("videoMime", metadata.mimeType);
                    map.put("videoSampleMime", metadata.sampleMimeType);
                    map.put("videoCodec", metadata.codecs);
                    listener.dispatch("onMetadataEvent", map);
                }
                return;
            }
            case 22: {
                h7_2 future = (h7_2) target;
                Future<?> mayInterrupt = (Future<?>) payload;
                // Passes cancellation on: once the outer future is cancelled, the delegate is
                // cancelled with interruption allowed; a future that is not cancelled leaves the
                // delegate alone.
                if (future.isCancelled()) {
                    mayInterrupt.cancel(true);
                }
                return;
            }
            case 23: {
                l_2 worker = (l_2) payload;
                InitParams params = (InitParams) target;
                // worker and service below are the same payload object; the first half builds and
                // starts components on it, and the second half settles consent, stored ids and
                // collection.
                worker.b().f();
                Objects.requireNonNull(worker.g.a);
                // Each component is constructed, initialized with j() or h(), and only then stored
                // on the worker, so an initializer that throws leaves its field unset.
                StartupComponent startup = new StartupComponent(worker);
                startup.j();
                worker.v = startup;
                e_2 appHelper = new e_2(worker, params.configValue);
                appHelper.h();
                worker.w = appHelper;
                g_2 verifier = new g_2(worker);
                verifier.h();
                worker.t = verifier;
                p_2 remoteHelper = new p_2(worker);
                remoteHelper.h();
                worker.u = remoteHelper;
                worker.l.k();
                worker.h.k();
                e_2 initialized = worker.w;
                // Running this task a second time on the same worker finds b already true and
                // throws IllegalStateException before anything is counted again.
                if (initialized.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                initialized.j();
                // The counter a.F is incremented here; further down worker.E is compared with
                // worker.F, and a mismatch is only logged, not thrown.
                initialized.a.F.incrementAndGet();
                initialized.b = true;
                LogChannel initLog = worker.C().l;
                worker.g.getVersion();
                initLog.log("App measurement initialized, version", 42097L);
                worker.C().l.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appId = appHelper.k();
                // The debug-mode hint is logged only when worker.b is empty, and its wording
                // depends on whether z().R accepts the app id.
                if (TextUtils.isEmpty(worker.b)) {
                    if (worker.z().R(appId)) {
                        worker.C().l.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        worker.C().l.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + appId);
                    }
                }
                worker.C().m.log("Debug-level message logging enabled");
                if (worker.E != worker.F.get()) {
                    worker.C().f.log("Not all components initialized", worker.E, worker.F.get());
                }
                worker.x = true;
                l_2 service = (l_2) payload;
                InitBundle bundle = ((InitParams) target).initBundle;
                service.b().f();
                ConsentSettings consent = service.s().n();
                j_2 prefs = service.s();
                prefs.f();
                // consentSource starts at 100 and changes only when manifest defaults (-10) or
                // bundle consent (30) are applied; a stored source that was never saved reads as
                // 100.
                int consentSource = 100;
                int stored = prefs.m().getInt("consent_source", 100);
                Boolean adStorage = service.g.getBoolean("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = service.g.getBoolean("google_analytics_default_allow_analytics_storage");
                ConsentSettings initConsent;
                // Manifest defaults are used when at least one of the two flags is set and s(-10)
                // accepts that source.
                if ((adStorage != null || analyticsStorage != null) && service.s().s(-10)) {
                    initConsent = new ConsentSettings(adStorage, analyticsStorage);
                    consentSource = -10;
                } else if (TextUtils.isEmpty(service.p().l()) || (stored != 0 && stored != 30 && stored != 10 && stored != 30 && stored != 30 && stored != 40)) {
                    ConsentFlags.instance.get().isEnabled();
                    if (!service.g.isEnabled(null, FeatureFlags.INIT_BUNDLE_CONSENT) || TextUtils.isEmpty(service.p().l())) {
                        // Bundle consent applies only if the bundle carries consent data, s(30)
                        // accepts it and the parsed settings differ from DEFAULT; parsed settings
                        // equal to DEFAULT count as no consent.
                        if (bundle != null && bundle.consentData != null && service.s().s(30)) {
                            initConsent = ConsentSettings.parse(bundle.consentData);
                            if (!initConsent.equals(ConsentSettings.DEFAULT)) {
                                consentSource = 30;
                            } else {
                                initConsent = null;
                            }
                        } else {
                            initConsent = null;
                        }
                    } else {
                        initConsent = null;
                    }
                } else {
                    service.u().setConsent(ConsentSettings.DEFAULT, -10, service.G);
                    initConsent = null;
                }
                if (initConsent != null) {
                    service.u().setConsent(initConsent, consentSource, service.G);
                    consent = initConsent;
                }
                // applyConsent gets the stored settings, or initConsent when one was chosen above.
                service.u().applyConsent(consent);
                // A stored first-open value of 0 is replaced once with service.G, so later runs
                // keep the first value written.
                if (service.s().e.a() == 0) {
                    service.C().n.log("Persisting first open", service.G);
                    service.s().e.b(service.G);
                }
                StateResetter resetter = service.u().stateResetter;
                // The stored t value is cleared only when the resetter reports both a pending and
                // a due reset.
                if (resetter.isPending() && resetter.isDue()) {
                    resetter.a.s().t.b(null);
                }
                if (service.g()) {
                    appIdCheck:
                    {
                        // The labeled block is left early only when both the app id from l() and
                        // the e_2 field l are empty, which skips the id comparison and the writes
                        // of both ids.
                        if (TextUtils.isEmpty(service.p().l())) {
                            e_2 appInfo = service.p();
                            appInfo.g();
                            if (TextUtils.isEmpty(appInfo.l)) {
                                break appIdCheck;
                            }
                        }
                        r_2 helper = service.z();
                        String appIdNow = service.p().l();
                        j_2 prefs2 = service.s();
                        prefs2.f();
                        String storedAppId = prefs2.m().getString("gmp_app_id", null);
                        e_2 appInfo = service.p();
                        appInfo.g();
                        String adMobAppId = appInfo.l;
                        j_2 prefs3 = service.s();
                        prefs3.f();
                        String storedAds = prefs3.m().getString("admob_app_id", null);
                        // When helper.Z reports a change, every pref is cleared, but the value
                        // from o() is read first and written back with p(); related state is then
                        // reset and first-open set to G.
                        if (helper.Z(appIdNow, storedAppId, adMobAppId, storedAds)) {
                            service.C().l.log("Rechecking which service to use due to a GMP App Id change");
                            j_2 cleared = service.s();
                            cleared.f();
                            Boolean enabled = cleared.o();
                            android.content.SharedPreferences.Editor editor = cleared.m().edit();
                            editor.clear();
                            editor.apply();
                            if (enabled != null) {
                                cleared.p(enabled);
                            }
                            service.q().k();
                            service.u.v();
                            service.u.u();
                            service.s().e.b(service.G);
                            service.s().f.b(null);
                        }
                        // The current ids are stored so the next start compares against them.
                        j_2 prefs4 = service.s();
                        String appId2 = service.p().l();
                        prefs4.f();
                        android.content.SharedPreferences.Editor editor = prefs4.m().edit();
                        editor.putString("gmp_app_id", appId2);
                        editor.apply();
                        j_2 prefs5 = service.s();
                        e_2 adsInfo = service.p();
                        adsInfo.g();
                        String adsId = adsInfo.l;
                        prefs5.f();
                        editor = prefs5.m().edit();
                        editor.putString("admob_app_id", adsId);
                        editor.apply();
                    }
                    // If stored consent does not allow analytics, the stored f value is cleared
                    // before it is copied into storedIdRef.
                    if (!service.s().n().allowsAnalytics()) {
                        service.s().f.b(null);
                    }
                    MeasurementPublisher publisher = service.u();
                    String storedId = service.s().f.a();
                    publisher.storedIdRef.set(storedId);
                    RolloutFlags.check();
                    if (service.g.isEnabled(null, FeatureFlags.ROLLOUT_CHECK)) {
                        n_2 helper2 = service.z();
                        // Loading the class only tests whether the remote config library is
                        // present; if it is absent and the stored s value is not empty, that value
                        // is cleared.
                        try {
                            helper2.a.a.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException notFound) {
                            if (!TextUtils.isEmpty(service.s().s.a())) {
                                service.C().i.log("Remote config removed with active feature rollouts");
                                service.s().s.b(null);
                            }
                        }
                    }
                    // With neither app id the task sets m to true and returns here, skipping
                    // collection start and the remote service call.
                    if (TextUtils.isEmpty(service.p().l())) {
                        e_2 appInfo = service.p();
                        appInfo.g();
                        if (TextUtils.isEmpty(appInfo.l)) {
                            service.s().m.a(true);
                            return;
                        }
                    }
                    boolean enabled = service.e();
                    SharedPreferences collectionPrefs = service.s().c;
                    // A null prefs object counts as no stored setting; the deferred flag is
                    // written as the inverse of enabled only when neither prefs nor g already
                    // configure collection.
                    if ((collectionPrefs == null ? true : !collectionPrefs.contains("deferred_analytics_collection")) && !service.g.hasCollectionSetting()) {
                        service.s().q(!enabled);
                    }
                    if (enabled) {
                        service.u().startCollection();
                    }
                    service.y().d.a();
                    service.x().w(new AtomicReference<>());
                    p_2 remoteService = service.x();
                    Bundle settings = service.s().v.a();
                    remoteService.f();
                    remoteService.g();
                    AppDescriptor appDescriptor = remoteService.o(false);
                    // The descriptor is built with o(false) after f() and g(), then posted
                    // together with the stored v bundle.
                    remoteService.r(new ServiceBundleTask(remoteService, appDescriptor, settings));
                } else if (service.e()) {
                    if (!service.z().Q("android.permission.INTERNET")) {
                        service.C().f.log("App is missing INTERNET permission");
                    }
                    if (!service.z().Q("android.permission.ACCESS_NETWORK_STATE")) {
                        service.C().f.log("App is missing ACCESS_NETWORK_STATE permission");
                    }
                    if (!PackageCheck.of(service.a).isRestricted() && !service.g.skipsRegistrationCheck()) {
                        if (!r_2.W(service.a)) {
                            service.C().f.log("AppMeasurementReceiver not registered/enabled");
                        }
                        if (!com.google.android.gms.measurement.internal.r_2.X(service.a)) {
                            service.C().f.log("AppMeasurementService not registered/enabled");
                        }
                    }
                    service.C().f.log("Uploading is not possible. App measurement disabled");
                }
                // Reached after either branch; the early return for a missing app id sets the same
                // flag.
                service.s().m.a(true);
                return;
            }
            case 24: {
                MeasurementPublisher mode = (MeasurementPublisher) payload;
                Bundle params = (Bundle) target;
                mode.f();
                mode.g();
                // The bundle must be non-null, name and origin must pass Preconditions.checkNotEmpty, and value must be
                // non-null. Failures throw before any property is built.
                Objects.requireNonNull(params, "null reference");
                String key = params.getString("name");
                String appId = params.getString("origin");
                Preconditions.checkNotEmpty(key);
                Preconditions.checkNotEmpty(appId);
                Object value = Objects.requireNonNull(params.get("value"), "null reference");
                // The checks above run even when measurement is disabled, so a bad bundle throws
                // before this log and return.
                if (!mode.a.e()) {
                    mode.a.C().n.log("Conditional property not set since app measurement is disabled");
                    return;
                }
                // The property carries triggered_timestamp; long keys missing from the bundle read
                // as 0 through Bundle.getLong.
                UserProperty entry = new UserProperty(key,
                        params.getLong("triggered_timestamp"), value, appId);
                EventParcel triggered;
                EventParcel timeout;
                EventParcel expired;
                // An IllegalArgumentException from building any of the three events drops the
                // whole property silently; none of them is kept.
                try {
                    triggered = mode.a.z().s0(params.getString("app_id"),
                            params.getString("triggered_event_name"), params.getBundle(
                                    "triggered_event_params"), appId,
                            0L, true, true);
                    timeout = mode.a.z().s0(params.getString("app_id"),
                            params.getString("timed_out_event_name"), params.getBundle(
                                    "timed_out_event_params"), appId,
                            0L, true, true);
                    expired = mode.a.z().s0(params.getString("app_id"),
                            params.getString("expired_event_name"), params.getBundle(
                                    "expired_event_params"), appId,
                            0L, true, true);
                } catch (IllegalArgumentException ex) {
                    return;
                }
                // creation_timestamp, trigger_timeout and time_to_live also read as 0 when
                // missing.
                ConditionalProperty cond = new ConditionalProperty(params.getString("app_id"),
                        appId, entry, params.getLong("creation_timestamp"),
                        false, params.getString("trigger_event_name"), timeout,
                        params.getLong("trigger_timeout"), triggered,
                        params.getLong("time_to_live"), expired);
                mode.a.x().k(cond);
                return;
            }
            case 25: {
                ServiceConnectionHandler dispatcher = (ServiceConnectionHandler) payload;
                // The dispatcher's monitor orders this with any code locking the same object;
                // connecting is cleared whether or not the new connection is kept.
                synchronized (dispatcher) {
                    dispatcher.connecting = false;
                    // If l() already returns true, the new connection is not stored and neither
                    // q() nor p() runs.
                    if (!dispatcher.service.l()) {
                        dispatcher.service.a.C().m.log("Connected to remote service");
                        p_2 remoteService = dispatcher.service;
                        d_2 connection = (d_2) target;
                        remoteService.f();
                        Objects.requireNonNull(connection, "null reference");
                        // The connection is stored before q() and p() run, so both see it.
                        remoteService.d = connection;
                        remoteService.q();
                        remoteService.p();
                    }
                }
                return;
            }
            case 26: {
                AppMeasurementDynamiteService appService = (AppMeasurementDynamiteService) payload;
                ObjectHandle listener = (ObjectHandle) target;
                appService.o.u().registerListener(listener);
                return;
            }
            case 27: {
                // notifyListener reads payload as the CallbackHolder and target as the TaskResult.
                notifyListener();
                return;
            }
            default: {
                try {
                    // Only task 28 reaches here; the call's return value or any Exception
                    // completes the request, while an Error propagates out of run().
                    TaskCompletion request = (TaskCompletion) target;
                    Callable callable = (Callable) payload;
                    request.setResult(callable.call());
                } catch (Exception ex) {
                    TaskCompletion request = (TaskCompletion) target;
                    request.setException(ex);
                }
                return;
            }
        }
    }

    private final void notifyListener() {
        // The holder's lock guards listener; a null listener drops the result, and getResult() is
        // called while the lock is held.
        synchronized (((CallbackHolder) payload).lock) {
            CompletionListener listener = (CompletionListener) ((CallbackHolder) payload).listener;
            if (listener != null) {
                listener.onComplete(((TaskResult) target).getResult());
            }
        }
    }

    @Override
    public String toString() {
        switch (taskId) {
            // Only task 18 gets a custom string, built by cc_2 from the class's simple name with
            // the callback attached; every other task uses Object.toString.
            case 18: {
                cc_2 helper = new cc_2(app.display.RunnableTask.class.getSimpleName());
                kd_2 callback = (kd_2) payload;
                bc_2 entry = new bc_2();
                ((bc_2) helper.r).b = entry;
                helper.r = entry;
                entry.a = callback;
                return helper.toString();
            }
            default: {
                return super.toString();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked at runtime, so the original throwable propagates
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
