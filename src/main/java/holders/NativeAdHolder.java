package holders;

import listeners.AdActionListener;

import nativeads.LoadedNativeAd;

/** A loaded native ad and the listener its clicks go to, from loader to renderer. */
public final class NativeAdHolder {
    public LoadedNativeAd ad;
    public AdActionListener listener;
}
