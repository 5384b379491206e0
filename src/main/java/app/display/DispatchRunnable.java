/*
 * Packs many unrelated small jobs into one Runnable class. Each constructor stores one target
 * object and a type code, and run switches on that code to cast the target back and perform that
 * job. Both fields are final, so a built instance can be handed to any executor or handler; the
 * caller chooses the thread. Several jobs catch RemoteException and only log it. Some guard lazily
 * created or one-shot state. The reporter job blocks in a loop and returns only when interrupted.
 */
package app.display;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import ads.AdContainer;
import ads.AdEventListener;
import ads.AdLoadNotifier;
import ads.AdLoadRequest;
import ads.AdViewHost;
import ads.AdWebView;
import ads.CsiEndpoint;
import ads.CsiReporter;
import ads.CsiTicker;
import ads.Debouncer;
import ads.DeferredAction;
import ads.DeferredTask;
import ads.FlagPersister;
import ads.InspectorTask;
import ads.JsBridge;
import ads.OverlayUpdater;
import ads.ParamsConsumer;
import ads.ParamsTask;
import ads.PauseListener;
import ads.PlayerTask;
import ads.ReadySignal;
import ads.TrackedAd;
import ads.VideoOverlay;
import ads.VideoRenderer;
import ads.ViewRefresher;

import adservices.AdServices;

import com.google.android.gms.internal.ads.b1_2;
import com.google.android.gms.internal.ads.c3_2;
import com.google.android.gms.internal.ads.dc_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.k8_2;
import com.google.android.gms.internal.ads.k9_2;
import com.google.android.gms.internal.ads.kd_2;
import com.google.android.gms.internal.ads.o2_2;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.ra_2;
import com.google.android.gms.internal.ads.t5_2;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.ads.w8_2;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zzcqc;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import markers.Marker;

import org.json.JSONException;
import org.json.JSONObject;

import util.AdLog;

import wrapper.ObjectHandle;
import wrapper.ObjectHandleImpl;

public final class DispatchRunnable implements Runnable {
    // selects the action to run; set by the constructor that was used
    public final int type;
    /**
     * Cast in run to the class that matches type. Only the typed constructors set the pair, so
     * each case's cast matches what was stored. The AdWebView target is the one exception: it is
     * stored inside a WeakReference.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.type) {
            case 28: {
                dc_2.c(((FlagPersister) this.target).flags.persist(), "persistFlags");
                return;
            }
            case 27: {
                ((DeferredTask) this.target).execute();
                return;
            }
            case 26: {
                ((DeferredAction) this.target).execute();
                return;
            }
            case 25: {
                final InspectorTask task = (InspectorTask) this.target;
                final JsBridge bridge = task.bridge;
                final k9_2 info = task.info;
                Objects.requireNonNull(info);
                final JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("platform", "ANDROID");
                    jsonObject.put("internalSdkVersion", info.f);
                    jsonObject.put("adapters", info.d.a());
                    final AdServices services = AdServices.instance;
                    // info.i is compared with the clock in seconds. With i = 1000 and a clock of
                    // 1,500,000 ms (1500 s), the extras count as stale and are replaced by "{}"
                    // before being sent.
                    if (info.i < services.clock.currentTimeMillis() / 1000L) {
                        info.h = "{}";
                    }
                    jsonObject.put("networkExtras", info.h);
                    jsonObject.put("adSlots", info.f());
                    jsonObject.put("appInfo", info.e_4.a());
                    jsonObject.put("cld", new JSONObject(((SettingsStore) services.runtime.getSettings()).getAppSettings().json));
                }
                catch (JSONException ex) {}
                bridge.evaluate("window.inspectorInfo", jsonObject.toString());
                return;
            }
            case 24: {
                // The parameter map is passed to the consumer's handler as a raw Map, with no copy
                // or type check here.
                final ParamsTask task = (ParamsTask) this.target;
                ((ParamsConsumer) task.consumer).handler.handle((Map) task.params);
                return;
            }
            case 23: {
                final w8_2 remote = (w8_2) this.target;
                try {
                    remote.c();
                }
                catch (RemoteException ex) {
                    AdLog.logRemoteError("#007 Could not call remote method.", ex);
                }
                return;
            }
            case 22: {
                final AdContainer adContainer = (AdContainer) this.target;
                // The spacer is created once, with the container's context, full width (-1 is
                // MATCH_PARENT) and zero height.
                if (adContainer.spacer == null) {
                    (adContainer.spacer = new View(adContainer.container.getContext())).setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
                }
                // Adds the spacer only when this container is not already its parent, so running
                // the job twice does not add it twice.
                if (adContainer.container != adContainer.spacer.getParent()) {
                    adContainer.container.addView(adContainer.spacer);
                }
                return;
            }
            case 21: {
                ((ViewRefresher) this.target).refresh();
                return;
            }
            case 20: {
                // Held through a WeakReference so a queued job does not keep the web view alive.
                // If the view has been collected, the event is dropped.
                final AdViewHost host = (AdWebView) ((WeakReference) this.target).get();
                if (host != null) {
                    host.dispatchEvent((k8_2<AdEventListener>) AdEventListener::onEvent);
                }
                return;
            }
            case 19: {
                final ReadySignal signal = (ReadySignal) this.target;
                // The done check and the set happen under the signal's lock. With several runs,
                // only the first sets TRUE and later ones leave the completed result alone.
                synchronized (signal) {
                    if (!signal.result.isDone()) {
                        signal.result.set(Boolean.TRUE);
                    }
                }
                return;
            }
            case 18: {
                ((Debouncer) this.target).scheduled = false;
                return;
            }
            case 17: {
                ((kd_2) this.target).k(new zzcqc(3));
                return;
            }
            case 16: {
                // getAndSet(null) takes and clears the stored runnable in one atomic step. It
                // therefore runs at most once, even if this job is posted or run several times or
                // on several threads.
                final Runnable runnable = (Runnable) ((AtomicReference) this.target).getAndSet(null);
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 15: {
                final AdLoadNotifier notifier = (AdLoadNotifier) this.target;
                // With no listener configured, nothing is fetched from adSource and nothing is
                // called.
                final o2_2 listener = notifier.config.listener;
                if (listener != null) {
                    try {
                        final com.google.android.gms.internal.ads.r_2 ad = notifier.adSource.get();
                        final Context context = notifier.context;
                        // The context is wrapped in an ObjectHandleImpl and passed along with the
                        // ad to the listener.
                        listener.S0(ad, new ObjectHandleImpl<>(context));
                    }
                    catch (RemoteException ex) {
                        AdLog.logError("RemoteException when notifyAdLoad is called", ex);
                    }
                }
                return;
            }
            case 14: {
                final VideoRenderer renderer = ((PlayerTask) this.target).player.renderer;
                // Stopping and setting the flag under the renderer's lock means other code that
                // synchronizes on it sees both changes together.
                synchronized (renderer) {
                    renderer.stop();
                    renderer.stopped = true;
                }
                return;
            }
            case 13: {
                ((PlayerTask) this.target).player.renderer.release();
                return;
            }
            case 12: {
                t7_2.S0((t7_2) this.target);
                return;
            }
            case 11: {
                // Hands the handle back to the shared view manager for release.
                AdServices.instance.viewManager.release((ObjectHandle) this.target);
                return;
            }
            case 10: {
                final String ue = (String) this.target;
                final CsiReporter reporter = AdServices.instance.runtime.getCsiReporter();
                // An error string is sent only while it is absent from reportedErrors; this job
                // reads that set but does not add to it. sdkVersion and ue are merged with the
                // reporter's base params before sending, with no endpoint.
                if (!reporter.reportedErrors.contains(ue)) {
                    final LinkedHashMap<String, String> map = new LinkedHashMap<>();
                    map.put("sdkVersion", reporter.sdkVersion);
                    map.put("ue", ue);
                    reporter.report(reporter.merge(reporter.baseParams, map), null);
                }
                return;
            }
            case 9: {
                final r7_2 webView = (r7_2) this.target;
                webView.o.l0();
                final com.google.android.gms.ads.internal.overlay.b_2 overlay = webView.o.H();
                if (overlay != null) {
                    overlay.z.removeView(overlay.t);
                    overlay.T3(true);
                }
                return;
            }
            case 8: {
                // Removes this ad from the shared tracker's entries.
                AdServices.instance.adTracker.entries.remove((TrackedAd) this.target);
                return;
            }
            case 7: {
                final i7_2 overlay = (i7_2) this.target;
                if (overlay.u && overlay.D.getParent() != null) {
                    overlay.p.removeView(overlay.D);
                }
                if (overlay.C != null) {
                    final AdServices services = AdServices.instance;
                    // Times only the frame grab, using elapsedRealtime, which wall-clock changes
                    // do not affect.
                    final long start = services.clock.elapsedRealtime();
                    // A non-null bitmap from getBitmap(C) sets E; a null result leaves E as it
                    // was.
                    if (overlay.t.getBitmap(overlay.C) != null) {
                        overlay.E = true;
                    }
                    final long elapsed = services.clock.elapsedRealtime() - start;
                    if (AdLog.isLoggable()) {
                        final StringBuilder sb = new StringBuilder(46);
                        sb.append("Spinner frame grab took ");
                        sb.append(elapsed);
                        sb.append("ms");
                        AdLog.logDebug(sb.toString());
                    }
                    // When elapsed exceeds overlay.s, the code clears C, so the C != null check
                    // above skips every later grab. For example, s = 50 and an 80 ms grab give a
                    // warning, x = false, and "spinner_jank" = "80" in the ticker if one is set.
                    if (elapsed > overlay.s) {
                        AdLog.logWarning("Spinner frame grab crossed jank threshold! Suspending spinner.");
                        overlay.x = false;
                        overlay.C = null;
                        final CsiTicker ticker = overlay.q;
                        if (ticker != null) {
                            ticker.put("spinner_jank", Long.toString(elapsed));
                        }
                    }
                }
                return;
            }
            case 6: {
                ((OverlayUpdater) this.target).update();
                return;
            }
            case 5: {
                final c3_2 binderTask = (c3_2) this.target;
                // Does nothing when a is null. Otherwise, after the call,
                // Binder.flushPendingCommands pushes any binder commands queued on this thread to
                // the kernel at once instead of waiting.
                if (binderTask.a != null) {
                    binderTask.a.c();
                    Binder.flushPendingCommands();
                }
                return;
            }
            case 4: {
                final CsiReporter reporter = (CsiReporter) this.target;
                Objects.requireNonNull(reporter);
                // sends queued pings until the thread is interrupted
                while (true) {
                    CsiTicker ticker;
                    CsiEndpoint endpoint;
                    try {
                        // take() blocks until a ticker is queued, so this job holds its thread
                        // until an interrupt arrives during the wait.
                        ticker = reporter.queue.take();
                        endpoint = ticker.snapshot();
                    }
                    catch (InterruptedException ex) {
                        AdLog.logException("CsiReporter:reporter interrupted", ex);
                        return;
                    }
                    // Tickers whose snapshot has an empty url are dropped without a report.
                    if (!TextUtils.isEmpty(endpoint.url)) {
                        final LinkedHashMap<String, String> baseParams = reporter.baseParams;
                        Map<String, String> params;
                        // The ticker's params are read under its lock. They are then merged with
                        // the base params and sent to the snapshot's endpoint.
                        synchronized (ticker.lock) {
                            AdServices.instance.runtime.getCsiReporter();
                            params = ticker.params;
                        }
                        reporter.report(reporter.merge(baseParams, params), endpoint);
                    }
                }
            }
            // Reached only from the AdLoadRequest constructor. Case 4 above never falls into it,
            // because its loop exits only through return.
            case 3: {
                final AdLoadRequest request = (AdLoadRequest) this.target;
                if (request.listener != null) {
                    try {
                        // Failure code 1 goes to the request's listener. A null listener means
                        // nothing is sent, and a RemoteException is only logged.
                        request.listener.onAdFailedToLoad(1);
                    }
                    catch (RemoteException ex) {
                        AdLog.logException("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;
            }
            case 2: {
                final b1_2 request = (b1_2) this.target;
                // Mirrors case 3: code 1 is sent only when o.o is set, and a RemoteException is
                // logged with the same message.
                if (request.o.o != null) {
                    try {
                        request.o.o.E(1);
                    }
                    catch (RemoteException ex) {
                        AdLog.logException("Could not notify onAdFailedToLoad event.", ex);
                    }
                }
                return;
            }
            case 1: {
                ((SettingsStore) this.target).load();
                return;
            }
            // Only the z7_2 constructor sets type 29, which has no case of its own. That job
            // therefore lands here and reaches onPause through the chain of casts.
            default: {
                ((PauseListener) ((t5_2) ((ra_2) ((z7_2) this.target).r).s).p).onPause();
                return;
            }
            // Case order does not matter in a switch: type 0 jumps here even though default is
            // listed earlier.
            case 0: {
                final BackgroundTask task = (BackgroundTask) this.target;
                Thread.currentThread();
                // A null task fails here with a NullPointerException before execute is reached.
                Objects.requireNonNull(task);
                task.execute();
                return;
            }
        }
    }

    public DispatchRunnable(b1_2 target) {
        this.type = 2;
        this.target = target;
    }

    public DispatchRunnable(c3_2 target) {
        this.type = 5;
        this.target = target;
    }

    public DispatchRunnable(r7_2 target) {
        this.type = 9;
        this.target = target;
    }

    public DispatchRunnable(t7_2 target) {
        this.type = 12;
        this.target = target;
    }

    /**
     * Sets 29, the one code with no case, so run handles it in default.
     */
    public DispatchRunnable(z7_2 target) {
        this.type = 29;
        this.target = target;
    }

    public DispatchRunnable(w8_2 target) {
        this.type = 23;
        this.target = target;
    }

    public DispatchRunnable(kd_2 target) {
        this.type = 17;
        this.target = target;
    }

    public DispatchRunnable(String target) {
        this.type = 10;
        this.target = target;
    }

    public DispatchRunnable(AtomicReference target) {
        this.type = 16;
        this.target = target;
    }

    public DispatchRunnable(ObjectHandle target) {
        this.type = 11;
        this.target = target;
    }

    public DispatchRunnable(AdLoadRequest request) {
        this.type = 3;
        this.target = request;
    }

    public DispatchRunnable(CsiReporter target) {
        this.type = 4;
        this.target = target;
    }

    public DispatchRunnable(VideoOverlay target) {
        this.type = 7;
        this.target = target;
    }

    public DispatchRunnable(OverlayUpdater target) {
        this.type = 6;
        this.target = target;
    }

    public DispatchRunnable(TrackedAd target) {
        this.type = 8;
        this.target = target;
    }

    public DispatchRunnable(PlayerTask target) {
        this.type = 13;
        this.target = target;
    }

    /**
     * The marker only picks this overload, to select type 14 (stop under lock) instead of 13
     * (release); it is not stored.
     */
    public DispatchRunnable(PlayerTask target, Marker marker) {
        this.type = 14;
        this.target = target;
    }

    public DispatchRunnable(AdLoadNotifier target) {
        this.type = 15;
        this.target = target;
    }

    public DispatchRunnable(Debouncer target) {
        this.type = 18;
        this.target = target;
    }

    public DispatchRunnable(ReadySignal target) {
        this.type = 19;
        this.target = target;
    }

    /**
     * Wraps the view in a WeakReference, which case 20 unwraps and checks for null.
     */
    public DispatchRunnable(AdWebView webView) {
        this.type = 20;
        this.target = new WeakReference<>(webView);
    }

    public DispatchRunnable(ParamsTask target) {
        this.type = 24;
        this.target = target;
    }

    public DispatchRunnable(ViewRefresher target) {
        this.type = 21;
        this.target = target;
    }

    public DispatchRunnable(AdContainer target) {
        this.type = 22;
        this.target = target;
    }

    public DispatchRunnable(InspectorTask target) {
        this.type = 25;
        this.target = target;
    }

    public DispatchRunnable(DeferredAction target) {
        this.type = 26;
        this.target = target;
    }

    public DispatchRunnable(DeferredTask target) {
        this.type = 27;
        this.target = target;
    }

    public DispatchRunnable(FlagPersister target) {
        this.type = 28;
        this.target = target;
    }

    public DispatchRunnable(BackgroundTask target) {
        this.type = 0;
        this.target = target;
    }

    public DispatchRunnable(SettingsStore target) {
        this.type = 1;
        this.target = target;
    }
}
