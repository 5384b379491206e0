/*
 * Callback interface for ad views: attachment, close and refresh.
 */
package app.ads.util;

import android.view.View;

public interface AdViewCallbacks { void onViewAttached(View view); void onClose(); void onRefresh(); }
