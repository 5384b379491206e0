/*
 * Wraps many small, unrelated jobs in one Runnable so each can be posted to a handler or executor
 * as a single object. Each constructor fixes a numeric kind and stores two objects, and run()
 * switches on that kind and casts target and argument back to the types that constructor took.
 * Some constructors store their first parameter in argument and their second in target, so the
 * casts in each case follow the constructor and not the parameter order. The jobs include loading
 * a script engine, starting mediation adapters from settings JSON, forwarding media and metadata
 * events, reporting view state and chaining task continuations. Kind 21 can repost itself, and
 * kind 2 queues a new kind-1 task.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.ads.AdRequest;
import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.c8_2;
import com.google.android.gms.internal.ads.f4_2;
import com.google.android.gms.internal.ads.gc_2;
import com.google.android.gms.internal.ads.gd_2;
import com.google.android.gms.internal.ads.h3_2;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.h8_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.ib_2;
import com.google.android.gms.internal.ads.ld_2;
import com.google.android.gms.internal.ads.n7_2;
import com.google.android.gms.internal.ads.o3_2;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.ra_2;
import com.google.android.gms.internal.ads.t3_2;
import com.google.android.gms.internal.ads.t5_2;
import com.google.android.gms.internal.ads.t9_2;
import com.google.android.gms.internal.ads.u3_2;
import com.google.android.gms.internal.ads.u7_2;
import com.google.android.gms.internal.ads.wa_2;
import com.google.android.gms.internal.ads.xl;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zzdqz;
import com.google.android.gms.internal.ads.zzecl;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.p_2;
import com.google.android.gms.tasks.RuntimeExecutionException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads2.AdConfig;
import app.ads2.AdFlags;
import app.ads2.AdServiceClient;
import app.ads2.AdapterFormatConfig;
import app.ads2.AdapterInitCallback;
import app.ads2.AdapterInitStartedEvent;
import app.ads2.AdapterInitTask;
import app.ads2.AdapterInitializer;
import app.ads2.AdapterSpec;
import app.ads2.AdapterTimeoutListener;
import app.ads2.CrashReporter;
import app.ads2.DispatchingCallback;
import app.ads2.EngineCallback;
import app.ads2.EngineClient;
import app.ads2.EngineGmsgHandler;
import app.ads2.EngineLoadCallback;
import app.ads2.EngineLoadTask;
import app.ads2.EngineTimeoutTask;
import app.ads2.EventRelay;
import app.ads2.GmsgHandlers;
import app.ads2.ImpressionAd;
import app.ads2.ImpressionCallback;
import app.ads2.ImpressionTracker;
import app.ads2.JsEngineLoader;
import app.ads2.JsEngineSession;
import app.ads2.JsEventDispatcher;
import app.ads2.JsEventSink;
import app.ads2.LoadErrorListener;
import app.ads2.LoadSource;
import app.ads2.MediaEvent;
import app.ads2.MediaEventListener;
import app.ads2.MediaFormatInfo;
import app.ads2.ObservableFuture;
import app.ads2.PlayerEventHolder;
import app.ads2.PlayerEventSource;
import app.ads2.PlayerListener;
import app.ads2.SdkEnvironment;
import app.ads2.SdkVersionInfo;
import app.ads2.SettingsResponseHandler;
import app.ads2.StateNotifier;
import app.ads2.StateUpdate;
import app.ads2.SyncToken;
import app.ads2.VideoPlayerAdapter;
import app.ads2.ViewTracker;

import app.display.InitCompletion;
import app.display.MeasurementRequestTask;
import app.display.RunnableTask;
import app.display.SettingsProvider;

import app.common.OverloadTag;
import app.logging.AdLog;
import app.measurement.AppInfo;
import app.measurement.ScheduledRunner;
import app.measurement.ServiceComponent;
import app.measurement.ServiceConnectionCallback;
import app.measurement.ServiceTask;
import app.remote.WrappedObject;
import app.runtime.AdRuntime;
import app.tasks.ContinuationHolder;
import app.tasks.ExecutorHolder;
import app.tasks.PendingTask;
import app.tasks.ResultSource;
import app.tasks.TaskHolder;
import app.util.ParamsBuilder;
import app.util.ThreadCheck;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run(); set only by the constructors, and a value with no matching case
     * makes run() do nothing.
     */
    public final int kind;
    /**
     * Holds the object the job acts on for most kinds; for kinds 4, 17, 18 and 19 to 24 it holds
     * the constructor's second parameter, and for kinds 25 and 26 the PendingTask.
     */
    public final Object target;
    /**
     * Holds the second operand: a payload such as a string, event or callback, or, for the swapped
     * constructors, the object the job is run against.
     */
    public final Object argument;

    /**
     * Builds a kind-1 job, which kind 2 queues to put the text into the holder's o member as an
     * HTML page.
     */
    public DispatchTask(o3_2 holder, String text) { this.kind = 1; this.target = holder; this.argument = text; }

    /**
     * Runs the job chosen by kind. Each case reads only its own casts, so a task built by one
     * constructor never touches another kind's fields.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: // overlay background
                ((com.google.android.gms.ads.internal.overlay.b_2) ((OverlayHolder) this.target).overlay).p.getWindow().setBackgroundDrawable((Drawable) this.argument);
                break;
            // Loads the string as HTML encoded in UTF-8; kind 2 builds this task when the engine
            // source is a script path.
            case 1: // loadData
                o3_2 wv = ((o3_2) this.target);
                String data = (String) this.argument;
                wv.o.loadData(data, "text/html", "UTF-8");
                break;
            // Builds a script engine for the factory and reports back through the callback:
            // failure right away, success or a timeout later through the handlers registered
            // below.
            case 2:
                JsEngineLoader factory = (JsEngineLoader) this.target;
                EngineLoadCallback callback = (EngineLoadCallback) this.argument;
                Objects.requireNonNull(factory);
                Context context;
                SdkVersionInfo omFactory;
                o3_2 engine;
                // If creating the engine throws, the error is logged and reported with the
                // runtime's own context and version info, onFailure is called, and the case stops
                // before any handler is registered.
                try {
                    context = factory.context;
                    omFactory = factory.versionInfo;
                    engine = new o3_2(context, omFactory);
                } catch (Throwable e) {
                    AdLog.error("Error creating webview.", e);
                    SdkEnvironment environment = AdRuntime.instance.environment;
                    CrashReporter.forContext(environment.context, environment.versionInfo).report(e, "SdkJavascriptFactory.loadJavascriptEngine");
                    callback.onFailure();
                    break;
                }

                // The handler gets the factory, callback and engine, and is placed in the client's
                // v field through a b8_2 wrapper so it can be reached from there.
                t5_2 engineHandler = new t5_2(factory, callback, engine);
                EngineClient js = engine.o.M0();
                b8_2 adObj = new b8_2(engineHandler);
                ((r7_2) js).v = adObj;

                // Registered before the load is queued below, so the handler is in place by the
                // time the queued load runs.
                engine.o.I0("/jsLoaded", new EngineGmsgHandler(engine, new EngineCallback(factory, callback, engine)));

                // The builder is created first and then given the reload callback, so the callback
                // and the builder refer to each other before the handler is registered.
                ParamsBuilder c = new ParamsBuilder(6, null);
                EngineCallback reloadCallback = new EngineCallback(factory, engine, c);
                c.set(reloadCallback);
                engine.o.I0("/requestReload", new EngineGmsgHandler(engine, reloadCallback));

                // Chooses how to load the source. A name ending in .js is wrapped in a minimal
                // page, so "lib/engine.js" becomes a page whose head holds script
                // src="lib/engine.js". Text starting with "<html>" is loaded as is, and anything
                // else goes to an EngineLoadTask. The .js test runs first, so it wins when both
                // tests match.
                String content = factory.source;
                if (content.endsWith(".js")) {
                    o3_2.a(new DispatchTask(engine, String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", factory.source)));
                } else if (content.startsWith("<html>")) {
                    o3_2.a(new RunnableTask(engine, content));
                } else {
                    o3_2.a(new EngineLoadTask(engine, content, 1));
                }

                // Schedules the timeout task 60000 ms, that is 60 seconds, after the load was
                // queued.
                com.google.android.gms.ads.internal.util.i_2.i.postDelayed(new EngineTimeoutTask(factory, callback, engine, 1), 60000L);
                break;
            // Registers the /result handler before calling finish on the session.
            case 3:
                ((JsEngineSession) this.argument).registerHandler("/result", GmsgHandlers.result);
                ((JsEngineSession) this.argument).finish();
                break;
            case 4:
                // Converts the error code with gc_2.a before passing it on; a RemoteException is
                // only logged as a warning and not rethrown.
                try {
                    ((f4_2) ((h8_2) this.argument).p).h0(gc_2.a((AdRequest.ErrorCode) this.target));
                } catch (RemoteException e) {
                    AdLog.warnRemote("#007 Could not call remote method.", e);
                }
                break;
            // Reports the message as an exception event when a listener is set, and does nothing
            // when the listener is null.
            case 5:
                PlayerListener playerListener = ((VideoPlayerAdapter) this.target).listener;
                if (playerListener != null) {
                    ((i7_2) playerListener).c("exception", "what", "ExoPlayerAdapter exception", "extra", (String) this.argument);
                }
                break;
            case 6:
                ((JsEventDispatcher) this.target).dispatchEvent("onGcacheInfoEvent", (Map) this.argument);
                break;
            // Target is the dispatcher and argument the event map.
            case 7:
                // Starts the adapters named in the app settings, if any. It must run on the main
                // thread; the precondition check throws otherwise.
                c8_2 h = (c8_2) this.target;
                Runnable onDone = (Runnable) this.argument;
                Objects.requireNonNull(h);
                com.google.android.gms.common.internal.Preconditions.checkMainThread("Adapters must be initialized on the main thread.");
                Map<String, u3_2> adapters = ((SettingsProvider) AdRuntime.instance.environment.settings()).appSettings().adapterSettings;
                // An empty adapter map skips everything, including onDone.
                if (!adapters.isEmpty()) {
                    // onDone runs before any adapter work; if it throws, the error is logged and
                    // the whole case ends, so no adapter is started.
                    if (onDone != null) {
                        try {
                            onDone.run();
                        } catch (Throwable e) {
                            AdLog.warn("Could not initialize rewarded ads.", e);
                            break;
                        }
                    }
                    // No adapter is started while h.q.b holds null.
                    if (h.q.b.get() != null) {
                        // Groups formats by adapter class name across all settings entries. A
                        // class listed twice, once with format "rewarded" and once with a null
                        // format, ends up as one key mapping to ["rewarded"]; a class seen only
                        // with null formats still gets a key with an empty list.
                        HashMap classes = new HashMap();
                        for (u3_2 info : adapters.values()) {
                            for (t3_2 cls : info.a) {
                                String format = cls.g;
                                for (String className : cls.a) {
                                    if (!classes.containsKey(className)) {
                                        classes.put(className, new ArrayList());
                                    }
                                    if (format != null) {
                                        ((Collection) classes.get(className)).add(format);
                                    }
                                }
                            }
                        }
                        JSONObject rewardedConfig = new JSONObject();
                        // Iteration follows HashMap order, so the order adapters are started in is
                        // not fixed.
                        for (Map.Entry entry : (Set<Map.Entry>) classes.entrySet()) {
                            String className = (String) entry.getKey();
                            // Every failure for one class is wrapped in zzdqz and caught here, so
                            // it is logged under that class name and the loop moves on to the next
                            // class.
                            try {
                                AdapterSpec spec = h.r.a(className, rewardedConfig);
                                if (spec != null) {
                                    ib_2 router = (ib_2) spec.adapter;
                                    // Only when router.a() returns false and P() returns true is
                                    // V2 called, with the wrapped context, the spec's listener and
                                    // the class's format list.
                                    if (!router.a()) {
                                        boolean needsSdk;
                                        try {
                                            needsSdk = router.a.P();
                                        } catch (Throwable e) {
                                            throw new zzdqz(e);
                                        }
                                        if (needsSdk) {
                                            t9_2 extrasHook = (t9_2) spec.listener;
                                            List formats = (List) entry.getValue();
                                            Context owner = h.o;
                                            try {
                                                router.a.V2(new WrappedObject<>(owner), extrasHook, formats);
                                            } catch (Throwable e) {
                                                throw new zzdqz(e);
                                            }
                                            AdLog.debug("Initialized rewarded video mediation adapter " + className);
                                        }
                                    }
                                }
                            } catch (zzdqz e) {
                                AdLog.warn("Failed to initialize rewarded video mediation adapter \"" + className + "\"", e);
                            }
                        }
                    }
                }
                break;
            case 8:
                // Runs onInit here whenever the service does not accept it: runWhenReady returning
                // false or throwing a RemoteException both lead to a direct call.
                AdServiceClient client = (AdServiceClient) this.target;
                Runnable onInit = (Runnable) this.argument;
                Objects.requireNonNull(client);
                try {
                    if (!client.service.runWhenReady(new WrappedObject<>(onInit))) {
                        onInit.run();
                    }
                } catch (RemoteException e) {
                    onInit.run();
                }
                break;
            case 9:
                ((StateNotifier) this.target).deliver((StateUpdate) this.argument);
                break;
            // Reports the view state for the ad unit; connected is true only when a ViewGroup was
            // passed.
            case 10:
                ViewTracker tracker = (ViewTracker) this.target;
                boolean connected = (ViewGroup) this.argument != null;
                // With no view in the ad state, nothing is reported.
                if (tracker.adState.view() == null) {
                    break;
                }
                // Format types 1 and 2 report once under their own number as a string. Type 6
                // reports twice, first as "2" then as "1". Any other type reports nothing.
                if (tracker.adState.formatType() != 2 && tracker.adState.formatType() != 1) {
                    if (tracker.adState.formatType() == 6) {
                        tracker.reporter.report(tracker.adInfo.adUnitId, "2", connected);
                        tracker.reporter.report(tracker.adInfo.adUnitId, "1", connected);
                    }
                } else {
                    tracker.reporter.report(tracker.adInfo.adUnitId, String.valueOf(tracker.adState.formatType()), connected);
                }
                break;
            case 11:
                // Sends the initializer's current status to the callback; a RemoteException is
                // logged with an empty message.
                AdapterInitializer initializer = (AdapterInitializer) this.target;
                h3_2 statusCallback = (h3_2) this.argument;
                try { statusCallback.S1(initializer.currentStatus()); } catch (RemoteException e) { AdLog.error("", e); }
                break;
            // Parses the settings response and starts one adapter per key of
            // initializer_settings.config. A missing path or bad body throws a JSONException,
            // which is caught at the end of the case and logged.
            case 12:
                AdapterInitializer sc = (AdapterInitializer) ((SettingsResponseHandler) this.target).initializer;
                String body = (String) this.argument;
                try {
                    ArrayList tasksCld = new ArrayList();
                    JSONObject cfg = new JSONObject(body).getJSONObject("initializer_settings").getJSONObject("config");
                    Iterator<String> adapterKeys = cfg.keys();
                    while (adapterKeys.hasNext()) {
                        String apiClass = adapterKeys.next();
                        // Each adapter gets a result future wrapped in a timeout of the
                        // adapterInitTimeoutSeconds flag, in seconds, on the scheduler.
                        h7_2 result = new h7_2<>();
                        ObservableFuture timeout = ld_2.p(result, AdConfig.instance.flags.get(AdFlags.adapterInitTimeoutSeconds).longValue(), TimeUnit.SECONDS, sc.scheduler);
                        // The class is marked pending and a started event is posted before its
                        // timeout listener is attached or the adapter is created.
                        sc.pendingAdapters.add(apiClass);
                        sc.eventSink.post(new AdapterInitStartedEvent(apiClass));
                        long t = AdRuntime.instance.clock.now();
                        // The timeout listener and the init callback both receive this marker, the
                        // start time and the same result future.
                        final Object marker = new Object();
                        AdapterTimeoutListener clientApi = new AdapterTimeoutListener(sc, marker, result, apiClass, t);
                        timeout.addListener(clientApi, sc.callbackExecutor);
                        // Collects the timeout futures so completion can wait for all of them
                        // after the loop.
                        tasksCld.add(timeout);

                        AdapterInitCallback gate = new AdapterInitCallback(sc, marker, apiClass, t, result);
                        // A key whose value is not an object yields null here, and the adapter
                        // starts with an empty parameter list.
                        JSONObject environment = cfg.optJSONObject(apiClass);
                        ArrayList params = new ArrayList();
                        if (environment != null) {
                            try {
                                JSONArray defs = environment.getJSONArray("data");
                                // Each entry becomes one format config. For
                                // {"format":"banner","data":{"k":1}} this gives format "banner"
                                // and a bundle with k set to "1", since optString turns values
                                // into strings. A missing format becomes "".
                                for (int paramIndex = 0; paramIndex < defs.length(); paramIndex++) {
                                    JSONObject entryJson = defs.getJSONObject(paramIndex);
                                    String format = entryJson.optString("format", "");
                                    JSONObject extras = entryJson.optJSONObject("data");
                                    Bundle bundle = new Bundle();
                                    if (extras != null) {
                                        Iterator<String> extraKeys = extras.keys();
                                        while (extraKeys.hasNext()) {
                                            String extraKey = extraKeys.next();
                                            bundle.putString(extraKey, extras.optString(extraKey, ""));
                                        }
                                    }
                                    params.add(new AdapterFormatConfig(format, bundle));
                                }
                            } catch (JSONException ignored) {
                                // keeps the formats parsed so far
                            }
                        }
                        // The status is reset to not ready with an empty message and 0 before the
                        // adapter is created. Creation happens here, while initialization runs on
                        // the background executor.
                        try {
                            sc.updateStatus(apiClass, false, "", 0);
                            ib_2 routeCld = sc.adapterFactory.create(apiClass, new JSONObject());
                            sc.backgroundExecutor.execute(new AdapterInitTask(sc, routeCld, gate, params, apiClass));
                        } catch (zzdqz e) {
                            try {
                                gate.onInitFailed("Failed to create Adapter.");
                            } catch (RemoteException ex) {
                                AdLog.error("", ex);
                            }
                        }
                    }
                    // Joins all timeout futures and runs InitCompletion on the callback executor.
                    // A body whose config has no keys gives an empty list to join.
                    zzecl all = zzecl.s(tasksCld);
                    InitCompletion completion = new InitCompletion(sc);
                    Executor executor = sc.callbackExecutor;
                    new gd_2(all, false, executor, completion);
                } catch (JSONException e) {
                    AdLog.logError("Malformed CLD response", e);
                }
                break;
            case 13:
                // Records the impression first; the impression callback is handed to the
                // controller only when both exist.
                ImpressionTracker purpose = (ImpressionTracker) this.target;
                ImpressionAd impression = (ImpressionAd) this.argument;
                Objects.requireNonNull(purpose);
                impression.recordImpression();
                u7_2 controller = impression.controller();
                ImpressionCallback callbacks = purpose.config.impressionCallback;
                if (callbacks != null && controller != null) {
                    controller.Q3(callbacks);
                }
                break;
            // Forwards the event through the player's r member to the listener held by the nested
            // handler.
            case 14:
                ((MediaEventListener) ((t5_2) ((ra_2) ((z7_2) this.target).r).s).q_3).onEvent((MediaEvent) this.argument);
                break;
            // Forwards the event to the listener held in the r member of the handler's q_3.
            case 15:
                ((wa_2) ((t5_2) this.target).q_3).r.onEvent((MediaEvent) this.argument);
                break;
            // Forwards the event to the relay's listener; built by the constructor that takes an
            // OverloadTag.
            case 16:
                ((EventRelay) ((z7_2) this.target).r).listener.onEvent((MediaEvent) this.argument);
                break;
            // Sends audio format details as an onMetadataEvent. The metadataEventsEnabled flag, a
            // sink from the source and a format must all be present; otherwise nothing is sent.
            case 17:
                PlayerEventSource eventSource = (PlayerEventSource) ((PlayerEventHolder) this.argument).source;
                MediaFormatInfo formatInfo = (MediaFormatInfo) this.target;
                JsEventSink eventSink = (JsEventDispatcher) ((n7_2) eventSource).x.get();
                if (AdConfig.instance.flags.get(AdFlags.metadataEventsEnabled).booleanValue() && eventSink != null && formatInfo != null) {
                    HashMap metadata = new HashMap();
                    metadata.put("audioMime", formatInfo.mimeType);
                    metadata.put("audioSampleMime", formatInfo.sampleMimeType);
                    metadata.put("audioCodec", formatInfo.codecs);
                    eventSink.dispatchEvent("onMetadataEvent", metadata);
                }
                break;
            // Reports the IOException to the source's error listener, if one is set. The t.k flag
            // of the source chooses between onLoadException and onLoadError.
            case 18:
                LoadSource loadSource = ((xl) this.argument).s;
                IOException loadError = (IOException) this.target;
                n7_2 io = (n7_2) loadSource;
                LoadErrorListener errorListener = io.y;
                if (errorListener != null) {
                    if (io.t.k) {
                        errorListener.onLoadException("onLoadException", loadError);
                    } else {
                        errorListener.onLoadError("onLoadError", loadError);
                    }
                }
                break;
            case 19:
                // nothing to run for this kind
                break;
            // Blocks until no other thread holds the token's monitor, so running this task waits
            // out any section synchronized on the same token.
            case 20:
                SyncToken wait = (SyncToken) this.target;
                // only acquires and releases the monitor
                synchronized (wait) {
                }
                break;
            // checkState runs first on every call. On the main thread the task only reposts itself
            // to the component's scheduler, so onRun is reached only off the main thread.
            case 21:
                ((ServiceComponent) this.target).checkState();
                boolean holder = ThreadCheck.isMainThread();
                if (holder) {
                    ((ServiceComponent) this.target).scheduler().post(this);
                } else {
                    // scheduledAt is cleared before onRun is called. A runner at 1500 is set to 0
                    // and runs; a second run of the same task then sees 0 and skips onRun.
                    boolean values = ((ScheduledRunner) this.argument).scheduledAt == 0L ? false : true;
                    ((ScheduledRunner) this.argument).scheduledAt = 0L;
                    if (values) {
                        ((ScheduledRunner) this.argument).onRun();
                    }
                }
                break;
            // Initialization is ensured before handleApp so the app info is never handled by a
            // service that has not been set up.
            case 22:
                ServiceTask cfg = (ServiceTask) this.argument;
                cfg.service.ensureInitialized();
                cfg.service.handleApp((AppInfo) this.target);
                break;
            // The service's f() and g() are called before o(false) builds the AppInfo, which is
            // queued with the receiver in a MeasurementRequestTask through r.
            case 23:
                p_2 measurementService = ((AppMeasurementDynamiteService) this.argument).o.x();
                n_2 receiver = (n_2) this.target;
                measurementService.f();
                measurementService.g();
                AppInfo appInfo = measurementService.o(false);
                measurementService.r(new MeasurementRequestTask(measurementService, appInfo, receiver));
                break;
            // Passes the connection's client and the component name to the static p_2.t.
            case 24:
                ServiceConnectionCallback connection = (ServiceConnectionCallback) this.argument;
                p_2.t(connection.client, (ComponentName) this.target);
                break;
            // Applies the continuation to the finished task and forwards the task it returns into
            // the holder's result.
            case 25:
                PendingTask run;
                TaskHolder gate2 = (TaskHolder) this.argument;
                // RuntimeExecutionException must be caught before Exception. Its cause is set when
                // it is an Exception, and otherwise the wrapper itself is set.
                try {
                    run = (PendingTask) gate2.continuation.then((PendingTask) this.target);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskHolder) this.argument).result.setException((Exception) e.getCause());
                        break;
                    }
                    ((TaskHolder) this.argument).result.setException(e);
                    break;
                } catch (Exception e) {
                    ((TaskHolder) this.argument).result.setException(e);
                    break;
                }
                // A continuation returning null fails the result with a NullPointerException
                // rather than leaving it pending.
                if (run == null) {
                    NullPointerException nullResult = new NullPointerException("Continuation returned null");
                    ((TaskHolder) this.argument).result.setException(nullResult);
                } else {
                    // The holder listens for success, failure and cancellation on the immediate
                    // executor, so whichever outcome the returned task reaches is passed on to it.
                    Executor executor = ExecutorHolder.immediate;
                    run.addSuccessListener(executor, (TaskHolder) this.argument);
                    run.addFailureListener(executor, (TaskHolder) this.argument);
                    run.addCanceledListener(executor, (TaskHolder) this.argument);
                }
                break;
            // Like kind 25, but the continuation receives the task's result, not the task, and
            // getResult can throw.
            case 26:
                PendingTask continued;
                try {
                    continued = ((com.google.android.gms.tasks.SuccessContinuation) ((ContinuationHolder) this.argument).continuation).then(((PendingTask) this.target).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationHolder) this.argument).fail((Exception) e.getCause());
                        break;
                    }
                    ((ResultSource) ((ContinuationHolder) this.argument).result).setException(e);
                    break;
                } catch (CancellationException e) {
                    ((ResultSource) ((ContinuationHolder) this.argument).result).cancel();
                    break;
                } catch (Exception e) {
                    ((ResultSource) ((ContinuationHolder) this.argument).result).setException(e);
                    break;
                }
                // A null task fails the result; otherwise the holder listens to all three outcomes
                // on the immediate executor.
                if (continued == null) {
                    NullPointerException nullResult = new NullPointerException("Continuation returned null");
                    ((ResultSource) ((ContinuationHolder) this.argument).result).setException(nullResult);
                } else {
                    Executor executor = ExecutorHolder.immediate;
                    continued.addSuccessListener(executor, (ContinuationHolder) this.argument);
                    continued.addFailureListener(executor, (ContinuationHolder) this.argument);
                    continued.addCanceledListener(executor, (ContinuationHolder) this.argument);
                }
                break;
        }
    }

    public DispatchTask(t5_2 handler, MediaEvent event) { this.kind = 15; this.target = handler; this.argument = event; }

    public DispatchTask(z7_2 player, MediaEvent event) { this.kind = 14; this.target = player; this.argument = event; }

    /**
     * The tag only selects kind 16 instead of kind 14 for the same player and event types.
     */
    public DispatchTask(z7_2 player, MediaEvent event, OverloadTag tag) { this.kind = 16; this.target = player; this.argument = event; }

    public DispatchTask(b8_2 handler, JsEngineSession session) { this.kind = 3; this.target = handler; this.argument = session; }

    public DispatchTask(c8_2 initializer, Runnable onDone) { this.kind = 7; this.target = initializer; this.argument = onDone; }

    /**
     * The listener goes into argument and the error code into target, the reverse of the parameter
     * order.
     */
    public DispatchTask(h8_2 listener, AdRequest.ErrorCode code) { this.kind = 4; this.argument = listener; this.target = code; }

    public DispatchTask(xl loader, IOException error) { this.kind = 18; this.argument = loader; this.target = error; }

    public DispatchTask(AppMeasurementDynamiteService service, n_2 receiver) { this.kind = 23; this.argument = service; this.target = receiver; }

    /**
     * Kind 19 has no work in run(), so running this task has no effect.
     */
    public DispatchTask(DispatchingCallback callback, String value) { this.kind = 19; this.argument = callback; this.target = value; }

    public DispatchTask(DispatchingCallback callback, SyncToken token) { this.kind = 20; this.argument = callback; this.target = token; }

    public DispatchTask(JsEngineLoader factory, EngineLoadCallback callback) { this.kind = 2; this.target = factory; this.argument = callback; }

    public DispatchTask(JsEventDispatcher dispatcher, Map event) { this.kind = 6; this.target = dispatcher; this.argument = event; }

    public DispatchTask(VideoPlayerAdapter adapter, String message) { this.kind = 5; this.target = adapter; this.argument = message; }

    public DispatchTask(AdServiceClient client, Runnable onInit) { this.kind = 8; this.target = client; this.argument = onInit; }

    public DispatchTask(SettingsResponseHandler handler, String body) { this.kind = 12; this.target = handler; this.argument = body; }

    public DispatchTask(PlayerEventHolder holder, MediaFormatInfo format) { this.kind = 17; this.argument = holder; this.target = format; }

    public DispatchTask(StateNotifier notifier, StateUpdate update) { this.kind = 9; this.target = notifier; this.argument = update; }

    public DispatchTask(ViewTracker tracker, ViewGroup view) { this.kind = 10; this.target = tracker; this.argument = view; }

    public DispatchTask(AdapterInitializer initializer, h3_2 statusCallback) { this.kind = 11; this.target = initializer; this.argument = statusCallback; }

    public DispatchTask(ImpressionTracker tracker, ImpressionAd impression) { this.kind = 13; this.target = tracker; this.argument = impression; }

    public DispatchTask(OverlayHolder holder, Drawable background) { this.kind = 0; this.target = holder; this.argument = background; }

    /**
     * The runner goes into argument and the component into target, matching the casts in kind 21.
     */
    public DispatchTask(ScheduledRunner runner, ServiceComponent component) { this.kind = 21; this.argument = runner; this.target = component; }

    public DispatchTask(ServiceTask task, AppInfo appInfo) { this.kind = 22; this.argument = task; this.target = appInfo; }

    public DispatchTask(ServiceConnectionCallback connection, ComponentName name) { this.kind = 24; this.argument = connection; this.target = name; }

    /**
     * The holder goes into argument and the finished task into target, which kind 25 passes to the
     * continuation.
     */
    public DispatchTask(TaskHolder holder, PendingTask task) { this.kind = 25; this.argument = holder; this.target = task; }

    public DispatchTask(ContinuationHolder holder, PendingTask task) { this.kind = 26; this.argument = holder; this.target = task; }
}
