/*
 * Packs one of 29 operations into a Runnable so a caller can hand it to an executor or thread and
 * run it later. Each constructor fixes caseId and stores its two arguments in target and payload.
 * run() switches on caseId, casts the two fields back to the types that constructor took, and does
 * that case's work. The work spans ad-side jobs (piping a response, video metadata, GMSG and
 * active-view events, native ad view binding, content snapshots), analytics engine jobs
 * (properties, consent, flags, screens, service connection, setup), and completing async
 * continuations and success listeners. The three fields are final and set only in constructors, so
 * adding an operation means adding a constructor and a case together.
 */
package app.ads2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ads.nativead.AdContainerLayout;
import analytics.AnalyticsConfig;
import analytics.AnalyticsDatabase;
import analytics.AnalyticsEngine;
import analytics.AnalyticsFlags;
import analytics.AnalyticsFrontend;
import analytics.AnalyticsHost;
import analytics.AnalyticsServiceConnection;
import analytics.AnalyticsServiceHost;
import analytics.AppInfo;
import analytics.ConditionalProperty;
import analytics.ConsentState;
import analytics.EngineConfig;
import analytics.NetworkMonitor;
import analytics.PersistedState;
import analytics.ReportBuilder;
import analytics.ScreenInfo;
import analytics.SessionManager;
import analytics.UploadPolicy;
import analytics.UploadScheduler;
import androidx.navigation.c_2;
import app.ads.util.AdServices;
import app.dispatch.DispatchTask;
import async.AsyncResult;
import async.ContinuationRunner;
import async.SuccessListener;
import async.SuccessRunner;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.ab_2;
import com.google.android.gms.internal.ads.c8_2;
import com.google.android.gms.internal.ads.cc_2;
import com.google.android.gms.internal.ads.cd_2;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.i7_2;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.r7_2;
import com.google.android.gms.internal.ads.t7_2;
import com.google.android.gms.internal.ads.ua_2;
import com.google.android.gms.internal.ads.xl;
import com.google.android.gms.internal.ads.z7_2;
import com.google.android.gms.internal.ads.zzasu;
import com.google.android.gms.internal.ads.zzeci;
import com.google.android.gms.internal.ads.zzecv;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.d_2;
import com.google.android.gms.measurement.internal.p_2;
import com.google.android.gms.tasks.RuntimeExecutionException;

import logging.AdLogger;
import overlay.AdOverlayLauncher;
import settings.SharedSettings;
import tag.OverloadTag;
import wrapper.ObjectUnwrapper;
import wrapper.WrappedObject;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Runs one of several deferred operations; {@link #caseId} selects the operation and
 * {@link #target} and {@link #payload} carry its arguments.
 */
public final class RunnableTask implements Runnable {

    /**
     * Selects the branch of run(); each constructor sets a distinct value from 0 to 28, and 28 is
     * handled by the default branch.
     */
    public final int caseId;
    /**
     * Which of the two constructor arguments lands here varies by constructor, so always check the
     * matching constructor before changing a case's casts.
     */
    public final Object target;
    public final Object payload;

    /**
     * Dispatches on caseId. Every branch ends in return, so no case falls through into another
     * except 15 and 16, which share one return.
     */
    @Override
    public final void run() {
        // Shared loop index: cases 2, 6 and 14 each start counting from this 0, which holds
        // because only one case runs per call.
        int i = 0;
        switch (caseId) {
            case 0:
                AdOverlayLauncher launcher = AdServices.instance.overlayLauncher;
                // Shows the overlay described by the parcel, using field a of the adapter passed
                // as payload and true as the third argument; the launcher fetched from AdServices
                // is not used for the call, since show is static.
                AdOverlayLauncher.show(((zzasu) this.payload).a, (AdOverlayInfoParcel) this.target, true);
                return;
            case 1:
                // Writes the byte array as a length-prefixed frame: writeInt emits the length as
                // four big-endian bytes, then the raw bytes follow, so a 5-byte array produces 9
                // bytes on the stream.
                OutputStream outputStream = (OutputStream) this.target;
                byte[] bytes = (byte[]) this.payload;
                DataOutputStream dataOutputStream = null;
                try {
                    try {
                        // Creating the wrapper cannot fail on its own, so once this line runs the
                        // finally block closes the wrapper instead of the raw stream.
                        dataOutputStream = new DataOutputStream(outputStream);
                        dataOutputStream.writeInt(bytes.length);
                        dataOutputStream.write(bytes);
                    } catch (IOException e) {
                        // A failed write is logged and reported to the crash reporter with a fixed
                        // tag, and is not rethrown, so the runner of this task never sees the
                        // IOException.
                        AdLogger.error("Error transporting the ad response", e);
                        AdAppState appState = AdServices.instance.appState;
                        CrashReporter.getInstance(appState.context, appState.versionInfo).report(e, "LargeParcelTeleporter.pipeData.1");
                    }
                } finally {
                    // Closing the data stream also closes the wrapped stream
                    if (dataOutputStream == null) {
                        // Reached only if the DataOutputStream was never created; the raw stream
                        // is still closed so the reading end sees end of stream. Close failures
                        // are ignored in both branches.
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    } else {
                        try {
                            dataOutputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
                return;
            case 2:
                // Reports the tracks of a prepared player as a metadata event, but only when the
                // flag is on, a listener is attached and the player is non-null; the player
                // listener call below runs whether or not metadata was sent.
                MediaPlayerVideoView videoView = (MediaPlayerVideoView) this.payload;
                MediaPlayer mediaPlayer = (MediaPlayer) this.target;
                Map<Integer, String> map = MediaPlayerVideoView.CODE_NAMES;
                if (AdConfig.INSTANCE.flagReader.get(Flags.VIDEO_METADATA_EVENTS).booleanValue() && videoView.listener != null && mediaPlayer != null) {
                    // getTrackInfo may yield null, in which case nothing is dispatched.
                    MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                    if (trackInfo != null) {
                        HashMap hashMap = new HashMap();
                        int length = trackInfo.length;
                        for (; i < length; i++) {
                            MediaPlayer.TrackInfo track = trackInfo[i];
                            if (track != null) {
                                // Track type 1 is MediaPlayer.TrackInfo's video type and 2 its
                                // audio type; other types are ignored. If several tracks of one
                                // kind exist, later ones overwrite the earlier keys in the map.
                                switch (track.getTrackType()) {
                                    case 1:
                                        MediaFormat format = track.getFormat();
                                        if (format != null) {
                                            // The frame rate may be stored as a float or as an int
                                            // in the MediaFormat; getFloat throws
                                            // ClassCastException for an int entry, so the catch
                                            // rereads it as an integer, e.g. 30 gives "30" instead
                                            // of "30.0".
                                            if (format.containsKey("frame-rate")) {
                                                try {
                                                    hashMap.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                                } catch (ClassCastException e) {
                                                    hashMap.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                                }
                                            }
                                            if (format.containsKey("bitrate")) {
                                                // Also stores the bitrate on the view as a side
                                                // effect, so videoView.bitRate is updated even if
                                                // the map is never dispatched.
                                                hashMap.put("bitRate", String.valueOf(videoView.bitRate = Integer.valueOf(format.getInteger("bitrate"))));
                                            }
                                            if (format.containsKey("width") && format.containsKey("height")) {
                                                int width = format.getInteger("width");
                                                int height = format.getInteger("height");
                                                // Builds the resolution as width, "x", height, so a
                                                // 1920 by 1080 track gives "1920x1080"; the capacity
                                                // passed to StringBuilder is only an initial size.
                                                StringBuilder sb = new StringBuilder(23);
                                                sb.append(width);
                                                sb.append("x");
                                                sb.append(height);
                                                hashMap.put("resolution", sb.toString());
                                            }
                                            if (format.containsKey("mime")) {
                                                hashMap.put("videoMime", format.getString("mime"));
                                            }
                                            // The codecs-string key is read only on Android R (API
                                            // 30) and later.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                                                hashMap.put("videoCodec", format.getString("codecs-string"));
                                                break;
                                            }
                                        } else {
                                            // Inside this switch, continue moves to the next track
                                            // of the for loop rather than leaving the switch.
                                            continue;
                                        }
                                        break;
                                    case 2:
                                        MediaFormat audioFormat = track.getFormat();
                                        if (audioFormat != null) {
                                            if (audioFormat.containsKey("mime")) {
                                                hashMap.put("audioMime", audioFormat.getString("mime"));
                                            }
                                            // Same API 30 guard for the audio codec; an audio
                                            // track without it simply reaches the end of the
                                            // switch.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && audioFormat.containsKey("codecs-string")) {
                                                hashMap.put("audioCodec", audioFormat.getString("codecs-string"));
                                                break;
                                            }
                                        } else {
                                            continue;
                                        }
                                }
                            }
                        }
                        // An empty map means no video or audio track contributed a key, and then
                        // no event is sent.
                        if (!hashMap.isEmpty()) {
                            videoView.listener.dispatchEvent("onMetadataEvent", hashMap);
                        }
                    }
                }
                // Read again from payload rather than videoView; both refer to the same object,
                // and e() is called on it after the metadata step.
                PlayerListener playerListener = ((MediaPlayerVideoView) this.payload).playerListener;
                if (playerListener != null) {
                    ((i7_2) playerListener).e();
                    return;
                }
                return;
            case 3:
                GmsgTarget gmsgTarget = (GmsgTarget) this.target;
                String url = (String) this.payload;
                GmsgHandler handler = gmsgTarget.handler;
                // Uri.parse does not validate the string, so a malformed URL still reaches the
                // client as a Uri.
                Uri uri = Uri.parse(url);
                r7_2 webViewClient = ((t7_2) handler.adWebView).A;
                // Without a web view client in field A the message is dropped with a warning and
                // nothing is retried.
                if (webViewClient == null) {
                    AdLogger.warn("Unable to pass GMSG, no AdWebViewClient for AdWebView!");
                    return;
                } else {
                    webViewClient.a(uri);
                    return;
                }
            // Wraps the source and runnable in a DispatchTask and runs it on the shared default
            // executor instead of on this thread.
            case 4:
                ((WrappedTaskExecutor) AdExecutors.defaultExecutor).execute(new DispatchTask((c8_2) this.target, (Runnable) this.payload));
                return;
            case 5:
                ActiveViewTracker tracker = (ActiveViewTracker) this.target;
                // Forwards the active-view JSON to the tracker's web view as the
                // AFMA_updateActiveView event.
                tracker.webView.dispatchAfmaEvent("AFMA_updateActiveView", (JSONObject) this.payload);
                return;
            case 6:
                NativeAdViewBinder binder = (NativeAdViewBinder) this.target;
                NativeAdContainer container = (NativeAdContainer) this.payload;
                ViewGroup viewGroup = null;
                // Only native or custom rendering looks for a host ViewGroup; otherwise viewGroup
                // stays null and the AdChoices view goes to the overlay frame below.
                if (binder.renderingOptions.isNativeRendering() || binder.renderingOptions.isCustomRendering()) {
                    // The two asset ids are tried in array order and the first one whose view is a
                    // ViewGroup wins, so the first id takes precedence when both exist.
                    String[] assetIds = {"1098", "3011"};
                    for (int index = 0; index < 2; index++) {
                        String assetId = assetIds[index];
                        View assetView = container.findViewByAssetId(assetId);
                        if (assetView != null && (assetView instanceof ViewGroup)) {
                            viewGroup = (ViewGroup) assetView;
                            break;
                        }
                    }
                }
                Context context = container.getContainerView().getContext();
                // -2 is WRAP_CONTENT for both width and height; placement rules are added to these
                // params only when there is no host group.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                View view = null;
                View currentAdChoicesView;
                NativeAdAssets assets = binder.nativeAd;
                // The AdChoices view is read while holding the native ad's monitor, matching how
                // other code guards that field.
                synchronized (assets) {
                    currentAdChoicesView = assets.adChoicesView;
                }
                if (currentAdChoicesView != null) {
                    NativeAdAssets lockedAssets = binder.nativeAd;
                    synchronized (lockedAssets) {
                        view = lockedAssets.adChoicesView;
                    }
                    AdChoicesOptions options = binder.adChoicesOptions;
                    // Placement from the options is applied only when the view will sit in the
                    // overlay, since inside a host group the group controls layout.
                    if (options != null && viewGroup == null) {
                        NativeAdViewBinder.applyPlacement(layoutParams, options.placement);
                        view.setLayoutParams(layoutParams);
                    }
                } else if (binder.nativeAd.getAdChoicesInfo() instanceof AdChoicesInfo) {
                    // With no ready view, one is built from AdChoicesInfo when the ad reports that
                    // type; any other info type leaves view null and no AdChoices view is
                    // attached.
                    AdChoicesInfo adChoicesInfo = (AdChoicesInfo) binder.nativeAd.getAdChoicesInfo();
                    if (viewGroup == null) {
                        NativeAdViewBinder.applyPlacement(layoutParams, adChoicesInfo.placement);
                    }
                    AdChoicesView adChoicesView = new AdChoicesView(context, adChoicesInfo, layoutParams);
                    // The accessibility description comes from a flag value, so it changes without
                    // code changes.
                    adChoicesView.setContentDescription(AdConfig.INSTANCE.flagReader.get(Flags.AD_CHOICES_DESCRIPTION));
                    view = adChoicesView;
                }
                if (view != null) {
                    // Android refuses to add a view that already has a parent, so it is detached
                    // from any previous parent first.
                    if (view.getParent() instanceof ViewGroup) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    // A host group is emptied and then gets the AdChoices view as its only child.
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        viewGroup.addView(view);
                    } else {
                        // Without a host group the view is wrapped in a full-size (-1 is
                        // MATCH_PARENT) layout and added to the overlay frame; if there is no
                        // overlay frame the wrapper is built but never attached.
                        AdContainerLayout containerLayout = new AdContainerLayout(container.getContainerView().getContext());
                        containerLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        containerLayout.addView(view);
                        FrameLayout overlayFrame = container.getOverlayFrame();
                        if (overlayFrame != null) {
                            overlayFrame.addView(containerLayout);
                        }
                    }
                    // Registers the view under the container's AdChoices asset name; the third
                    // argument passed is true.
                    container.registerAsset(container.getAdChoicesAssetName(), view, true);
                }
                zzecv mediaIds = (zzecv) MediaAssetIds.MEDIA_VIEW_IDS;
                // The loop runs over the first r entries of the media id list; i is still 0 here
                // because nothing earlier in this case changed it.
                int mediaIdCount = mediaIds.r;
                ViewGroup mediaGroup = null;
                // Stops at the first id whose view is a ViewGroup; mediaGroup stays null when none
                // match.
                while (true) {
                    if (i < mediaIdCount) {
                        View mediaView = container.findViewByAssetId((String) mediaIds.get(i));
                        if (mediaView instanceof ViewGroup) {
                            mediaGroup = (ViewGroup) mediaView;
                            break;
                        } else {
                            i++;
                        }
                    } else {
                        break;
                    }
                }
                // This dispatch is queued on the binder's executor even when mediaGroup is null,
                // before any of the media handling below.
                binder.executor.execute(new DispatchTask(binder, mediaGroup));
                if (mediaGroup != null) {
                    // When video is available, the group is left as is and only a
                    // DispatchingCallback is set as listener on the video controller, if the ad
                    // has one.
                    if (binder.isVideoAvailable(mediaGroup)) {
                        if (binder.nativeAd.getVideoController() != null) {
                            binder.nativeAd.getVideoController().setListener(new DispatchingCallback(container, mediaGroup));
                            return;
                        }
                        return;
                    }
                    // Without video the group is cleared and refilled with the ad's main image;
                    // any failure on the way leaves it empty.
                    mediaGroup.removeAllViews();
                    View containerView = container.getContainerView();
                    // A missing container view or context ends the case with the group already
                    // cleared.
                    Context viewContext = containerView != null ? containerView.getContext() : null;
                    if (viewContext != null) {
                        // Each of a null image, a null wrapper, a null drawable and a
                        // RemoteException ends the case without adding a view.
                        q1_2 image = binder.imageProvider.getImage();
                        if (image == null) {
                            return;
                        }
                        try {
                            WrappedObject imageWrapper = image.f();
                            if (imageWrapper == null) {
                                return;
                            }
                            Drawable drawable = (Drawable) ObjectUnwrapper.unwrap(imageWrapper);
                            if (drawable != null) {
                                ImageView imageView = new ImageView(viewContext);
                                imageView.setImageDrawable(drawable);
                                WrappedObject scaleTypeWrapper = container.getMediaScaleType();
                                // CENTER_INSIDE is the default; the container's own scale type is
                                // used only when it supplied one and the scale-type flag is on.
                                imageView.setScaleType((scaleTypeWrapper == null || !((Boolean) AdConfig.INSTANCE.flagReader.get(Flags.USE_IMAGE_SCALE_TYPE)).booleanValue()) ? ImageView.ScaleType.CENTER_INSIDE : (ImageView.ScaleType) ObjectUnwrapper.unwrap(scaleTypeWrapper));
                                imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                mediaGroup.addView(imageView);
                                return;
                            }
                            return;
                        } catch (RemoteException e) {
                            // A RemoteException from the image source is only logged at info
                            // level.
                            AdLogger.info("Could not get main image drawable");
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                // Answers the request with the stored app settings JSON: TextUtils.isEmpty treats
                // null and "" alike, so both call b with a new Exception, and any other value is
                // passed to a.
                h7_2 request = (h7_2) this.payload;
                String settingsJson = ((SharedSettings) AdServices.instance.appState.getSharedSettings()).getAppSettings().json;
                if (TextUtils.isEmpty(settingsJson)) {
                    request.b(new Exception());
                    return;
                } else {
                    request.a(settingsJson);
                    return;
                }
            case 8:
                // Casts field r of the callback to ua_2 and passes the event to o on its r field.
                cc_2 adCallback = (cc_2) this.target;
                ((ua_2) adCallback.r).r.o((AdEventPayload) this.payload);
                return;
            case 9:
                // Same shape as case 8 but casts to ab_2; the OverloadTag constructor argument
                // exists only to select this case and is not stored.
                cc_2 adCallback2 = (cc_2) this.target;
                ((ab_2) adCallback2.r).r.o((AdEventPayload) this.payload);
                return;
            case 10:
                // Passes the string unchanged to the relay's sink.
                MessageRelay relay = (MessageRelay) this.target;
                relay.sink.onMessage((String) this.payload);
                return;
            // Loads the URL into the WebView; WebView calls are expected on the thread that owns
            // the view, so this runs wherever the task is posted.
            case 11:
                ((WebView) this.target).loadUrl((String) this.payload);
                return;
            case 12:
                // Calls the static r on the owner with the event passed in.
                cd_2.r((cd_2) this.payload, (zzeci) this.target);
                return;
            case 13:
                return;
            case 14:
                z7_2 holder = (z7_2) this.target;
                // Clears the holder's r before the loop; the null check only avoids a write that
                // would change nothing.
                if (holder.r != null) {
                    holder.r = null;
                }
                // The size is read once, then f() is called on each value by index from 0 to size
                // - 1.
                int size = ((xl) this.payload).B.size();
                while (i < size) {
                    ((xl) this.payload).B.valueAt(i).f();
                    i++;
                }
                return;
            case 15:
            case 16:
                return;
            case 17:
                // requireNonNull throws before any work if the task is missing; this throw is
                // caught by the catch below and reported like any other failure.
                ContentFetchTask fetchTask = (ContentFetchTask) this.payload;
                View rootView = (View) this.target;
                Objects.requireNonNull(fetchTask);
                try {
                    // A fresh snapshot gets all its limits from the fetch task, so every run
                    // starts from empty counts.
                    ContentSnapshot snapshot = new ContentSnapshot(fetchTask.maxWordCount, fetchTask.maxTextLength, fetchTask.maxTextViews, fetchTask.maxImageViews, fetchTask.minTextLength, fetchTask.signatureWindow, fetchTask.signatureSize, fetchTask.trackHiddenViews);
                    Context appContext = AdServices.instance.activityTracker.getActivityContext();
                    // The tag check needs both an activity context and a non-empty content tag;
                    // without either, the view is always scanned.
                    if (appContext != null && !TextUtils.isEmpty(fetchTask.contentTag)) {
                        Resources resources = appContext.getResources();
                        // Resolves the tag key by looking up an id resource whose name comes from
                        // a flag, in the app's own package.
                        String tag = (String) rootView.getTag(resources.getIdentifier((String) AdConfig.INSTANCE.flagReader.get(Flags.CONTENT_TAG_ID), "id", appContext.getPackageName()));
                        // Views already tagged with this task's tag are skipped
                        if (tag != null && tag.equals(fetchTask.contentTag)) {
                            return;
                        }
                    }
                    // Fills the snapshot from the view tree; finish() must run before wordCount is
                    // read below.
                    FetchResult result = fetchTask.fetchContent(rootView, snapshot);
                    snapshot.finish();
                    boolean hasText = result.textCount != 0;
                    int imageCount = result.imageCount;
                    // Nothing is queued when the view yielded neither text nor images.
                    if (hasText || imageCount != 0) {
                        // Text views that produced no words are also skipped, e.g. textCount 2,
                        // imageCount 0, wordCount 0 ends here.
                        if (imageCount == 0 && snapshot.wordCount == 0) {
                            return;
                        }
                        // Text-only snapshots are checked for an equal one already in the queue,
                        // under the queue's lock p, so repeated identical pages are not queued
                        // twice; snapshots with images skip this check.
                        if (imageCount == 0) {
                            c_2 queue = fetchTask.snapshotQueue;
                            boolean queued = false;
                            synchronized (queue.p) {
                                if (((List) queue.q).contains(snapshot)) {
                                    queued = true;
                                }
                            }
                            if (queued) {
                                return;
                            }
                        }
                        fetchTask.snapshotQueue.f(snapshot);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception while scanning is logged and reported with a fixed tag, and
                    // the task ends without queuing.
                    AdLogger.error("Exception in fetchContentOnUIThread", e);
                    AdAppState appState = AdServices.instance.appState;
                    CrashReporter.getInstance(appState.context, appState.versionInfo).report(e, "ContentFetchTask.fetchContent");
                    return;
                }
            case 18:
                AnalyticsServiceHost serviceHost = (AnalyticsServiceHost) this.payload;
                ConditionalProperty property = (ConditionalProperty) this.target;
                // The engine must be initialized before properties are touched.
                serviceHost.engine.checkInitialized();
                // A property whose value is null is removed and any other is saved; in both paths
                // the app id must be non-null and an unknown app means nothing is changed.
                if (property.userProperty.getValue() == null) {
                    AnalyticsEngine removingEngine = serviceHost.engine;
                    Objects.requireNonNull(removingEngine);
                    String removedAppId = property.appId;
                    Objects.requireNonNull(removedAppId, "null reference");
                    AppInfo removedAppInfo = removingEngine.getAppInfo(removedAppId);
                    if (removedAppInfo != null) {
                        removingEngine.removeConditionalProperty(property, removedAppInfo);
                        return;
                    }
                    return;
                }
                AnalyticsEngine savingEngine = serviceHost.engine;
                Objects.requireNonNull(savingEngine);
                String savedAppId = property.appId;
                Objects.requireNonNull(savedAppId, "null reference");
                AppInfo savedAppInfo = savingEngine.getAppInfo(savedAppId);
                if (savedAppInfo != null) {
                    savingEngine.saveConditionalProperty(property, savedAppInfo);
                    return;
                }
                return;
            case 19:
                AnalyticsServiceHost consentHost = (AnalyticsServiceHost) this.payload;
                AppInfo consentApp = (AppInfo) this.target;
                // The engine must be initialized and running on its worker thread before consent
                // is read or written; ensureStarted runs before any state is touched.
                consentHost.engine.checkInitialized();
                AnalyticsEngine consentEngine = consentHost.engine;
                consentEngine.getScheduler().checkOnWorkerThread();
                consentEngine.ensureStarted();
                // An empty or null package name throws here, before the consent string is parsed.
                Preconditions.checkNotEmpty(consentApp.packageName);
                ConsentState newConsent = ConsentState.fromString(consentApp.consentSettings);
                ConsentState oldConsent = consentEngine.getConsent(consentApp.packageName);
                consentEngine.getLog().verbose.log("Setting consent, package, consent", consentApp.packageName, newConsent);
                consentEngine.setConsent(consentApp.packageName, newConsent);
                // The new consent is always stored, but the follow-up change is applied only when
                // it differs from the stored value read before setConsent.
                if (newConsent.hasChangedFrom(oldConsent)) {
                    consentEngine.applyConsentChange(consentApp);
                    return;
                }
                return;
            case 20:
                AtomicReference reference = (AtomicReference) this.target;
                // The reference's monitor is held so that notify below is legal and the waiting
                // thread cannot miss the signal.
                synchronized (reference) {
                    try {
                        // The value is the app-config flag for this host's app id; if the lookup
                        // throws, the reference keeps its previous value and the waiter is still
                        // woken.
                        reference.set(((AnalyticsFrontend) this.payload).host.settings.getFlagValue(((AnalyticsFrontend) this.payload).host.getIdentity().getAppId(), AnalyticsFlags.APP_CONFIG));
                    } finally {
                        // Wakes the thread waiting for the value
                        reference.notify();
                    }
                }
                return;
            // Sets measurement enabled from the Boolean in target, passing true as the second
            // argument.
            case 21:
                ((AnalyticsFrontend) this.payload).setMeasurementEnabled((Boolean) this.target, true);
                return;
            case 22:
                p_2 client = (p_2) this.payload;
                d_2 service = client.d;
                // Without the service in d the screen is not sent and only an error is logged.
                if (service == null) {
                    client.a.getLog().error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screen = (ScreenInfo) this.target;
                    String packageName;
                    String screenClass;
                    long screenId;
                    String screenName;
                    // A null screen is still sent, as id 0 with null name and class, together with
                    // the app's package name.
                    if (screen == null) {
                        packageName = ((p_2) this.payload).a.context.getPackageName();
                        screenId = 0L;
                        screenName = null;
                        screenClass = null;
                    } else {
                        screenId = screen.screenId;
                        screenName = screen.screenName;
                        screenClass = screen.screenClass;
                        packageName = ((p_2) this.payload).a.context.getPackageName();
                    }
                    // Calls q() on the client only after w0 succeeds; a RemoteException skips q()
                    // and is logged.
                    service.w0(screenId, screenName, screenClass, packageName);
                    ((p_2) this.payload).q();
                } catch (RemoteException e) {
                    ((p_2) this.payload).a.getLog().error.log("Failed to send current screen to the service", e);
                }
                return;
            case 23:
                // Case 23 delegates to onServiceConnected, which holds the connection's lock.
                onServiceConnected();
                return;
            case 24:
                AnalyticsEngine queueEngine = (AnalyticsEngine) this.target;
                queueEngine.checkInitialized();
                Runnable runnable = (Runnable) this.payload;
                queueEngine.getScheduler().checkOnWorkerThread();
                // The pending list is created lazily on first use; the runnable is appended and
                // processPendingTasks is then called, all on the worker thread.
                if (queueEngine.pendingTasks == null) {
                    queueEngine.pendingTasks = new ArrayList<>();
                }
                queueEngine.pendingTasks.add(runnable);
                ((AnalyticsEngine) this.target).processPendingTasks();
                return;
            case 25:
                AnalyticsEngine setupEngine = (AnalyticsEngine) this.payload;
                EngineConfig engineConfig = (EngineConfig) this.target;
                // Builds the engine's components in a fixed order, initializing each before
                // storing it on the engine, so a later component may rely on earlier ones already
                // being stored.
                setupEngine.getScheduler().checkOnWorkerThread();
                setupEngine.networkMonitor = new NetworkMonitor(setupEngine);
                AnalyticsDatabase database = new AnalyticsDatabase(setupEngine);
                database.initialize();
                setupEngine.database = database;
                AnalyticsConfig analyticsConfig = setupEngine.getConfig();
                AnalyticsHost host = setupEngine.host;
                Objects.requireNonNull(host, "null reference");
                // The config takes the engine's host, which must be non-null.
                analyticsConfig.host = host;
                PersistedState persistedState = new PersistedState(setupEngine);
                persistedState.initialize();
                setupEngine.persistedState = persistedState;
                SessionManager sessionManager = new SessionManager(setupEngine);
                sessionManager.initialize();
                setupEngine.sessionManager = sessionManager;
                ReportBuilder reportBuilder = new ReportBuilder(setupEngine);
                reportBuilder.initialize();
                setupEngine.reportBuilder = reportBuilder;
                UploadScheduler uploadScheduler = new UploadScheduler(setupEngine);
                uploadScheduler.initialize();
                setupEngine.uploadScheduler = uploadScheduler;
                setupEngine.uploadPolicy = new UploadPolicy(setupEngine);
                // A mismatch between initialized and expected component counts is only logged;
                // initialized is set to true either way.
                int initializedCount = setupEngine.initializedCount;
                if (initializedCount != setupEngine.expectedCount) {
                    setupEngine.getLog().error.log("Not all upload components initialized", Integer.valueOf(setupEngine.initializedCount), Integer.valueOf(setupEngine.expectedCount));
                }
                setupEngine.initialized = true;
                AnalyticsEngine startedEngine = (AnalyticsEngine) this.payload;
                startedEngine.getScheduler().checkOnWorkerThread();
                AnalyticsDatabase startedDatabase = startedEngine.database;
                // The database must pass checkComponent before cleanup.
                AnalyticsEngine.checkComponent(startedDatabase);
                startedDatabase.cleanup();
                // 0 means no first-run time has been stored yet, so it is written only once, with
                // the engine clock's current millis.
                if (startedEngine.persistedState.firstRunTime.get() == 0) {
                    startedEngine.persistedState.firstRunTime.set(startedEngine.getClock().currentTimeMillis());
                }
                // onInitialized runs last, after cleanup and the first-run time.
                startedEngine.onInitialized();
                return;
            // Sends the service's enabled state to the callback.
            case 26:
                ((AppMeasurementDynamiteService) this.payload).o.getUtils().sendValue((n_2) this.target, ((AppMeasurementDynamiteService) this.payload).o.isEnabled());
                return;
            case 27:
                AsyncResult task = (AsyncResult) this.target;
                // A canceled source cancels the result sink without running the continuation.
                if (task.isCanceled()) {
                    ((ContinuationRunner) this.payload).resultSink.cancel();
                    return;
                }
                Object continuationResult;
                try {
                    // Runs the continuation on the finished task, and the sink receives exactly
                    // one outcome: a result, an exception, or the cancel above.
                    continuationResult = ((ContinuationRunner) this.payload).continuation.apply(task);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped so the sink sees the original
                    // Exception; a cause that is not an Exception, or none, leaves the wrapper
                    // itself.
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationRunner) this.payload).resultSink.setException((Exception) e.getCause());
                    } else {
                        ((ContinuationRunner) this.payload).resultSink.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    ((ContinuationRunner) this.payload).resultSink.setException(e);
                    // Any other Exception from the continuation goes to the sink; Errors are not
                    // caught and leave run().
                    return;
                }
                ((ContinuationRunner) this.payload).resultSink.setResult(continuationResult);
                return;
            default:
                // Only the SuccessRunner constructor sets caseId 28, so that is the value that
                // reaches this default branch.
                deliverResult();
                return;
        }
    }

    /**
     * Here the first argument goes into payload and the second into target, the reverse of most
     * constructors in this class.
     */
    public RunnableTask(zzasu adapter, AdOverlayInfoParcel adOverlayInfoParcel) {
        this.caseId = 0;
        this.payload = adapter;
        this.target = adOverlayInfoParcel;
    }

    /**
     * The stream is closed after the write in run(), so it belongs to the task once passed in.
     */
    public RunnableTask(OutputStream outputStream, byte[] bytes) {
        this.caseId = 1;
        this.target = outputStream;
        this.payload = bytes;
    }

    public RunnableTask(MediaPlayerVideoView videoView, MediaPlayer mediaPlayer) {
        this.caseId = 2;
        this.payload = videoView;
        this.target = mediaPlayer;
    }

    public RunnableTask(GmsgTarget gmsgTarget, String str) {
        this.caseId = 3;
        this.target = gmsgTarget;
        this.payload = str;
    }

    public RunnableTask(c8_2 source, Runnable runnable) {
        this.caseId = 4;
        this.target = source;
        this.payload = runnable;
    }

    public RunnableTask(ActiveViewTracker tracker, JSONObject jSONObject) {
        this.caseId = 5;
        this.target = tracker;
        this.payload = jSONObject;
    }

    public RunnableTask(NativeAdViewBinder binder, NativeAdContainer container) {
        this.caseId = 6;
        this.target = binder;
        this.payload = container;
    }

    /**
     * The settings source is stored but case 7 reads settings from AdServices instead.
     */
    public RunnableTask(SettingsSource settingsSource, h7_2 callback) {
        this.caseId = 7;
        this.target = settingsSource;
        this.payload = callback;
    }

    public RunnableTask(cc_2 callback, AdEventPayload event) {
        this.caseId = 8;
        this.target = callback;
        this.payload = event;
    }

    /**
     * The tag only selects caseId 9; it is not kept.
     */
    public RunnableTask(cc_2 callback, AdEventPayload event, OverloadTag tag) {
        this.caseId = 9;
        this.target = callback;
        this.payload = event;
    }

    public RunnableTask(MessageRelay relay, String str) {
        this.caseId = 10;
        this.target = relay;
        this.payload = str;
    }

    public RunnableTask(WebView webView, String str) {
        this.caseId = 11;
        this.target = webView;
        this.payload = str;
    }

    /**
     * From here on, the first constructor argument goes into payload and the second into target,
     * except the engine-and-runnable one.
     */
    public RunnableTask(cd_2 owner, zzeci event) {
        this.caseId = 12;
        this.payload = owner;
        this.target = event;
    }

    public RunnableTask(TaskOwner owner, String str) {
        this.caseId = 13;
        this.payload = owner;
        this.target = str;
    }

    /**
     * Case 14 reads B from the loader in payload and clears r on the holder in target.
     */
    public RunnableTask(xl loader, z7_2 holder) {
        this.caseId = 14;
        this.payload = loader;
        this.target = holder;
    }

    public RunnableTask(DispatchingCallback dispatchingCallback, SurfaceEvent event) {
        this.caseId = 15;
        this.payload = dispatchingCallback;
        this.target = event;
    }

    public RunnableTask(DispatchingCallback dispatchingCallback, Surface surface) {
        this.caseId = 16;
        this.payload = dispatchingCallback;
        this.target = surface;
    }

    public RunnableTask(ContentFetchTask fetchTask, View view) {
        this.caseId = 17;
        this.payload = fetchTask;
        this.target = view;
    }

    public RunnableTask(AnalyticsServiceHost serviceHost, ConditionalProperty property) {
        this.caseId = 18;
        this.payload = serviceHost;
        this.target = property;
    }

    public RunnableTask(AnalyticsServiceHost serviceHost, AppInfo appInfo) {
        this.caseId = 19;
        this.payload = serviceHost;
        this.target = appInfo;
    }

    public RunnableTask(AnalyticsFrontend frontend, AtomicReference atomicReference) {
        this.caseId = 20;
        this.payload = frontend;
        this.target = atomicReference;
    }

    public RunnableTask(AnalyticsFrontend frontend, Boolean bool) {
        this.caseId = 21;
        this.payload = frontend;
        this.target = bool;
    }

    public RunnableTask(p_2 client, ScreenInfo screen) {
        this.caseId = 22;
        this.payload = client;
        this.target = screen;
    }

    public RunnableTask(AnalyticsServiceConnection connection, d_2 service) {
        this.caseId = 23;
        this.payload = connection;
        this.target = service;
    }

    public RunnableTask(AnalyticsEngine engine, Runnable runnable) {
        this.caseId = 24;
        this.target = engine;
        this.payload = runnable;
    }

    public RunnableTask(AnalyticsEngine engine, EngineConfig config) {
        this.caseId = 25;
        this.payload = engine;
        this.target = config;
    }

    public RunnableTask(AppMeasurementDynamiteService appMeasurementDynamiteService, n_2 callback) {
        this.caseId = 26;
        this.payload = appMeasurementDynamiteService;
        this.target = callback;
    }

    public RunnableTask(ContinuationRunner runner, AsyncResult task) {
        this.caseId = 27;
        this.payload = runner;
        this.target = task;
    }

    /**
     * caseId 28 has no case label; run() reaches deliverResult through default.
     */
    public RunnableTask(SuccessRunner runner, AsyncResult task) {
        this.caseId = 28;
        this.payload = runner;
        this.target = task;
    }

    /**
     * Completes a service connection for the client held by the connection passed as payload.
     */
    private final void onServiceConnected() {
        // The connection's monitor guards connecting and the hand-off of the service.
        synchronized (((AnalyticsServiceConnection) this.payload)) {
            ((AnalyticsServiceConnection) this.payload).connecting = false;
            // connecting is always reset, but the service is installed only when client.l() is
            // false.
            if (!((AnalyticsServiceConnection) this.payload).client.l()) {
                ((AnalyticsServiceConnection) this.payload).client.a.getLog().verbose.log("Connected to service");
                p_2 client = ((AnalyticsServiceConnection) this.payload).client;
                d_2 service = (d_2) this.target;
                // f() runs before the new service is stored in d; q() and p() run after, so they
                // see it. The service must be non-null or requireNonNull throws.
                client.f();
                Objects.requireNonNull(service, "null reference");
                client.d = service;
                client.q();
                client.p();
            }
        }
    }

    /**
     * Delivers a finished task's result to the runner's success listener.
     */
    private final void deliverResult() {
        // The runner's lock is held so the listener cannot be replaced or cleared while the
        // callback runs.
        synchronized (((SuccessRunner) this.payload).lock) {
            // A null listener means nothing is delivered; getResult is called under the lock.
            if (((SuccessListener) ((SuccessRunner) this.payload).listener) != null) {
                ((SuccessListener) ((SuccessRunner) this.payload).listener).onSuccess(((AsyncResult) this.target).getResult());
            }
        }
    }
}
