/*
 * Bundles many unrelated callbacks into one class. Each constructor stores a kind code and two
 * untyped operands, and each interface method casts first and second to the types its constructor
 * stored. g, k, onAdError and onJsEngineUnavailable branch on kind; the other methods assume a
 * single kind and cast without checking. Calling a method on an instance built by a different
 * constructor therefore fails with ClassCastException. The session methods forward to one of two
 * SessionDelegate operands, chosen on every call from a config flag.
 */
package app.ads2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import callback.SessionCallback;

import com.google.android.gms.internal.ads.gm;
import com.google.android.gms.internal.ads.zzaoo;
import com.google.android.gms.internal.ads.zzaub;
import com.google.android.gms.internal.ads.zzauc;
import com.google.android.gms.internal.ads.zzecl;
import com.google.android.gms.internal.ads.zzecv;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import logging.ResultKt;

import org.json.JSONObject;

import services.AdsContext;

import wrapper.ObjectWrapper;
import wrapper.WrappedObject;

@Deprecated
public final class DispatchingCallback implements JsEngineLoadedListener, JsEngineUnavailableListener, SessionCallback, com.google.android.gms.internal.ads.v6_2, com.google.android.gms.internal.ads.kd_2, AdInfoProvider, SessionProvider, WebViewBridge, com.google.android.gms.internal.ads.mb_2, SessionDelegate, com.google.android.gms.internal.ads.nb_2 {
    // Selects which of the bundled behaviours this instance performs.
    public final int kind;
    // Operands whose meaning depends on kind.
    public final Object first;
    public final Object second;

    /**
     * Kind 0 keeps the Registry in second and starts first as an empty HashMap.
     */
    public DispatchingCallback(Registry target) {
        this.kind = 0;
        this.second = target;
        this.first = new HashMap<>();
    }

    /**
     * Kind 2, used by onJsEngineLoaded: second is the holder whose engine slot is replaced, and
     * first is the engine to install.
     */
    public DispatchingCallback(EngineHolder target, JsEngine payload) {
        this.kind = 2;
        this.second = target;
        this.first = payload;
    }

    /**
     * Kind 6, used by j: first is the Context wrapped for the adapter, and second is the key
     * string passed beside it.
     */
    public DispatchingCallback(Context notifyPointer, String nKey) {
        this.kind = 6;
        this.first = notifyPointer;
        this.second = nKey;
    }

    /**
     * Kind 18, used by postSizeUpdate. A null handler fails here with NullPointerException rather
     * than later, when a size update is posted.
     */
    public DispatchingCallback(Handler mihandler, TaskRunner dpMapInfo) {
        this.kind = 18;
        Objects.requireNonNull(mihandler);
        this.first = mihandler;
        this.second = dpMapInfo;
    }

    /**
     * Kind 14: the two session delegates that delegate() picks between.
     */
    public DispatchingCallback(SessionDelegate sessionDelegate, SessionDelegate sessionDelegate2) {
        this.kind = 14;
        this.first = sessionDelegate;
        this.second = sessionDelegate2;
    }

    public DispatchingCallback(String key, Bundle value) {
        this.kind = 1;
        this.first = key;
        this.second = value;
    }

    /**
     * Kind 13, used by d_4, which runs the cleaner with the time string in second.
     */
    public DispatchingCallback(DatabaseCleaner updater, String time) {
        this.kind = 13;
        this.first = updater;
        this.second = time;
    }

    public DispatchingCallback(com.google.android.gms.internal.ads.t2_2 source, Runnable task) {
        this.kind = 9;
        this.first = source;
        this.second = task;
    }

    /**
     * Kind 4, used by onAdError: second supplies the adapter name for the warning, and first
     * receives the error callbacks. Unlike most constructors, the listener goes into first.
     */
    public DispatchingCallback(com.google.android.gms.internal.ads.o4_2 adapterHolder, com.google.android.gms.internal.ads.f4_2 listener) {
        this.kind = 4;
        this.second = adapterHolder;
        this.first = listener;
    }

    /**
     * Kind 5, the default branch of onAdError, which reports the error only to the callback in
     * first.
     */
    public DispatchingCallback(com.google.android.gms.internal.ads.a5_2 callback, com.google.android.gms.internal.ads.f4_2 listener) {
        this.kind = 5;
        this.first = callback;
        this.second = listener;
    }

    /**
     * Kind 3, used by onJsEngineUnavailable to fail the future and then notify failureCallback.
     */
    public DispatchingCallback(com.google.android.gms.internal.ads.h7_2 future, EngineFailureCallback failureCallback) {
        this.kind = 3;
        this.first = future;
        this.second = failureCallback;
    }

    /**
     * Kind 8, used by provide.
     */
    public DispatchingCallback(com.google.android.gms.internal.ads.n7_2 source, AdInfoProvider provider) {
        this.kind = 8;
        this.first = source;
        this.second = provider;
    }

    /**
     * Kind 17, used by split and splittingIterator. The byte array is not stored, and first is
     * always TrimMatcher.DEFAULT.
     */
    public DispatchingCallback(com.google.android.gms.internal.ads.h8_2 strategy, byte[] unused) {
        this.kind = 17;
        TrimMatcher matcher = TrimMatcher.DEFAULT;
        this.second = strategy;
        this.first = matcher;
    }

    /**
     * Kind 11, used by b: values must hold the ad id under the key id.
     */
    public DispatchingCallback(com.google.android.gms.internal.ads.t8_2 owner, Map values) {
        this.kind = 11;
        this.second = owner;
        this.first = values;
    }

    /**
     * Kind 12, used by the default branch of g, which dispatches the map under the fixed name
     * sendMessageToNativeJs.
     */
    public DispatchingCallback(Map map) {
        this.kind = 12;
        this.second = "sendMessageToNativeJs";
        this.first = map;
    }

    /**
     * Kind 16, used by collect: results of the suppliers are combined, and the combining callable
     * runs on executor.
     */
    public DispatchingCallback(Executor executor, Set suppliers) {
        this.kind = 16;
        this.second = executor;
        this.first = suppliers;
    }

    /**
     * Kind 7: g forwards successes to the first listener and k forwards failures to the second.
     */
    public DispatchingCallback(JsEngineLoadedListener loadedListener, JsEngineUnavailableListener unavailableListener) {
        this.kind = 7;
        this.first = loadedListener;
        this.second = unavailableListener;
    }

    /**
     * Kind 10, used by onJsEngineUnavailable, viewState and dispatchTouch.
     */
    public DispatchingCallback(AdViewInteractionHandler handler, ViewGroup group) {
        this.kind = 10;
        this.first = handler;
        this.second = group;
    }

    /**
     * Kind 15, the default branch of onJsEngineUnavailable, which hands request to the host's
     * callback.
     */
    public DispatchingCallback(CallbackHost host, CallbackRequest request) {
        this.kind = 15;
        this.first = host;
        this.second = request;
    }

    /**
     * Builds a kind 17 splitter whose strategy wraps separator.
     */
    public static DispatchingCallback forSeparator(Separator separator) {
        return new DispatchingCallback(new com.google.android.gms.internal.ads.h8_2(separator), (byte[]) null);
    }

    /**
     * Success callback. Kind 7 forwards the value to the loaded listener. Any other kind treats
     * value as an EventDispatcher and dispatches the name in second with the map in first, which
     * matches the operands of kind 12.
     */
    @Override
    public void g(Object value) {
        switch (this.kind) {
            case 7:
                ((JsEngineLoadedListener) this.first).onJsEngineLoaded(value);
                return;
            default:
                ((EventDispatcher) value).dispatch((String) this.second, (Map) this.first);
                return;
        }
    }

    /**
     * Failure callback. Only kind 7 reacts, by telling its unavailable listener; the error itself
     * is not passed on, and every other kind ignores the failure.
     */
    @Override
    public void k(Throwable error) {
        switch (this.kind) {
            case 7:
                ((JsEngineUnavailableListener) this.second).onJsEngineUnavailable();
                return;
            default:
                return;
        }
    }

    /**
     * Kind 6: hands the adapter the wrapped context, the key from second and the context's own
     * package name.
     */
    @Override
    public void j(com.google.android.gms.internal.ads.w7_2 adapter) throws RemoteException {
        Context context = (Context) this.first;
        String s = (String) this.second;
        adapter.l1(new ObjectWrapper<>(context), s, context.getPackageName());
    }

    /**
     * Kind 13: runs the cleaner on the given database for the stored time, with null as the
     * result.
     */
    @Override
    public Object d_4(Object r) {
        String time = (String) this.second;
        DatabaseCleaner.execute((SQLiteDatabase) r, time);
        return null;
    }

    /**
     * Kind 11: sends the owner a sendMessageToNativeJs message with messageType htmlLoaded and the
     * id from the stored map. If the map has no id, null is sent as the id.
     */
    @Override
    public void b(boolean hasThisAd) {
        com.google.android.gms.internal.ads.t8_2 owner = (com.google.android.gms.internal.ads.t8_2) this.second;
        Map<String, String> signalsMap = (Map<String, String>) this.first;
        Objects.requireNonNull(owner);
        HashMap<String, String> data = new HashMap<>();
        data.put("messageType", "htmlLoaded");
        data.put("id", signalsMap.get("id"));
        owner.b.d("sendMessageToNativeJs", data);
    }

    /**
     * Kind 2: resets the holder's usage count and installs this engine. An older, different engine
     * is destroyed first, while loading the same engine again keeps it.
     */
    @Override
    public void onJsEngineLoaded(Object parent) {
        EngineEvent engineEvent = (EngineEvent) parent;
        // Holding the lock makes the reset, the destroy and the swap one step for other threads
        // that use the same holder.
        synchronized (((EngineHolder) this.second).lock) {
            ((EngineHolder) this.second).usageCount = 0;
            if (((EngineHolder) this.second).engine != null && ((JsEngine) this.first) != ((EngineHolder) this.second).engine) {
                ResultKt.debug("New JS engine is loaded, marking previous one as destroyable.");
                ((EngineHolder) this.second).engine.destroy();
            }
            ((EngineHolder) this.second).engine = (JsEngine) this.first;
        }
    }

    @Override
    public void onAdError(com.google.android.gms.ads.AdError adError) {
        switch (this.kind) {
            case 4:
                // Kind 4 logs the adapter class name with code, message and domain. It then
                // reports the failure to the listener three ways: as error data, as code with
                // message, and as code alone. A RemoteException skips the remaining calls and is
                // only logged.
                String canonicalName = ((com.google.android.gms.internal.ads.o4_2) this.second).o.getClass().getCanonicalName();
                int code = adError.code;
                String message = adError.message;
                String domain = adError.domain;

                ResultKt.warn(canonicalName + "failed to loaded mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
                try {
                    ((com.google.android.gms.internal.ads.f4_2) this.first).a3(adError.toErrorData());
                    ((com.google.android.gms.internal.ads.f4_2) this.first).F3(adError.code, adError.message);
                    ((com.google.android.gms.internal.ads.f4_2) this.first).h0(adError.code);
                } catch (RemoteException e) {
                    ResultKt.logFailure("", e);
                }
                return;
            // Kind 5, and any other kind, passes only the error data to the callback in first.
            default:
                try {
                    ((com.google.android.gms.internal.ads.a5_2) this.first).u(adError.toErrorData());
                } catch (RemoteException e) {
                    ResultKt.logFailure("", e);
                }
                return;
        }
    }

    /**
     * Kind 16: calls getResult on every supplier and keeps the results in iteration order. It
     * passes the list to ld_2.t and attaches a CombinedResultCallable, built from the list and
     * value, that runs on the executor in second.
     */
    public AsyncResult collect(Object value) {
        ArrayList list = new ArrayList<>(((Set) this.first).size());
        for (AsyncSupplier supplier : (Set<AsyncSupplier>) this.first) {
            AsyncResult result = supplier.getResult();
            // When timing is enabled, each result gets a task holding the supplier and a clock
            // reading taken just after getResult returned; the task runs on the callback executor.
            if ((Boolean) SupplierTimingFlags.ENABLED.g()) {
                long startTime = AdsContext.SERVICES.clock.now();
                result.addListener(new SupplierTimingTask(supplier, startTime), AdExecutors.CALLBACK_EXECUTOR);
            }
            list.add(result);
        }
        return com.google.android.gms.internal.ads.ld_2.t(list).a(new CombinedResultCallable(list, value), (Executor) this.second);
    }

    // Chooses the first delegate when the config flag is on, the second otherwise.
    public SessionDelegate delegate() {
        ConfigKey key = ConfigKeys.USE_FIRST_SESSION_DELEGATE;
        return (SessionDelegate) (((Boolean) SettingsHolder.INSTANCE.store.read(key)).booleanValue() ? this.first : this.second);
    }

    /**
     * Kind 8: builds the ad info from fields of source plus a value from the wrapped provider,
     * which is queried again on every call.
     */
    @Override
    public gm provide() {
        com.google.android.gms.internal.ads.n7_2 source = (com.google.android.gms.internal.ads.n7_2) this.first;
        AdInfoProvider provider = (AdInfoProvider) this.second;
        return new com.google.android.gms.internal.ads.m7_2(source.o, provider.provide(), source.C, source.D, source,
                new com.google.android.gms.internal.ads.b8_2(source));
    }

    @Override
    public void onJsEngineUnavailable() {
        try {
            switch (this.kind) {
                // Kind 3: the future is failed before failureCallback is told.
                case 3: {
                    ((com.google.android.gms.internal.ads.h7_2) this.first)
                            .b(new zzaoo("Unable to obtain a JavascriptEngine."));
                    ((EngineFailureCallback) this.second).onJsEngineUnavailable();
                    return;
                }
                case 10: {
                    AdViewInteractionHandler handler = (AdViewInteractionHandler) this.first;
                    zzecl<String> names = AssetNameLists.CLICK_TRIGGER_ASSETS;
                    Map<String, WeakReference<View>> views = handler.assetViews();
                    // A null view map means no click. Otherwise the first listed asset that has a
                    // registered view triggers one click on the group in second, and later names
                    // are not checked.
                    if (views != null) {
                        zzecv nameList = (zzecv) names;
                        int size = nameList.r;
                        // Clicks once any of the listed assets has a registered view.
                        for (int index = 0; index < size; index++) {
                            if (views.get((String) nameList.get(index)) != null) {
                                ((AdViewInteractionHandler) this.first).onClick((ViewGroup) this.second);
                                return;
                            }
                        }
                    }
                    return;
                }
                // Kind 15, and any other kind, hands the request to the host's callback.
                default: {
                    CallbackHost host = (CallbackHost) this.first;
                    CallbackRequest request = (CallbackRequest) this.second;
                    ((com.google.android.gms.internal.ads.j1_2) host.callback).Z1(request);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever a branch threw, checked exceptions included, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each session method asks delegate() again, so a flag change applies from the next call, even
     * between startSession and finishSession.
     */
    @Override
    public void startSession(WrappedObject session) {
        delegate().startSession(session);
    }

    @Override
    public void finishSession(WrappedObject session) {
        delegate().finishSession(session);
    }

    @Override
    public JSONObject viewState() {
        return ((AdViewInteractionHandler) this.first).viewState();
    }

    /**
     * Passes the event to the handler with a null view.
     */
    @Override
    public void dispatchTouch(MotionEvent event) {
        ((AdViewInteractionHandler) this.first).onTouch(null, event);
    }

    @Override
    public WrappedObject createSessionWithOptions(String id, WebView view, String url, String type, String extra, zzauc zzauc, zzaub zzaub, String tag) {
        // The url and type arguments are ignored: the delegate always gets an empty url and the
        // type javascript. The same holds for the other createSession variants.
        return delegate().createSessionWithOptions(id, view, "", "javascript", extra, zzauc, zzaub, tag);
    }

    @Override
    public WrappedObject createSessionWithExtraAndOptions(String id, WebView view, String url, String type, String extra, String secondExtra, zzauc zzauc, zzaub zzaub,
            String tag) {
        return delegate().createSessionWithExtraAndOptions(id, view, "", "javascript", extra, secondExtra, zzauc, zzaub, tag);
    }

    @Override
    public WrappedObject createSession(String id, WebView view, String url, String type, String extra) {
        return delegate().createSession(id, view, "", "javascript", extra);
    }

    @Override
    public String getVersion(Context context) {
        return delegate().getVersion(context);
    }

    @Override
    public void attachView(WrappedObject session, View view) {
        delegate().attachView(session, view);
    }

    @Override
    public WrappedObject createSessionWithExtra(String id, WebView view, String url, String type, String extra, String secondExtra) {
        return delegate().createSessionWithExtra(id, view, "", "javascript", extra, secondExtra);
    }

    @Override
    public boolean initialize(Context context) {
        return delegate().initialize(context);
    }

    @Override
    public void attachSecondaryView(WrappedObject session, View view) {
        delegate().attachSecondaryView(session, view);
    }

    /**
     * Kind 17: returns an Iterable over the pieces of sequence. A null sequence fails at once
     * rather than on iteration.
     */
    public Iterable<String> split(CharSequence sequence) {
        Objects.requireNonNull(sequence);
        return new SplitIterable(this, sequence);
    }

    /**
     * Kind 18: posts the width, height, degrees and ratio to the handler's thread instead of
     * applying them on the caller's thread.
     */
    public void postSizeUpdate(int width, int height, int degrees, float ratio) {
        ((Handler) this.first).post(new SizeChangeRunnable(this, width, height, degrees, ratio));
    }

    /**
     * Kind 17: builds a new iterator from the stored strategy on each call.
     */
    public Iterator<String> splittingIterator(CharSequence sequence) {
        com.google.android.gms.internal.ads.h8_2 strategy = (com.google.android.gms.internal.ads.h8_2) this.second;
        return new SplitIterator(strategy, this, sequence);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site as RuntimeException, so Java's checked-exception rule is
        // met while the thrown object keeps its real type.
        throw (T) thrown;
    }
}
