/*
 * Holds native ad request settings as final fields copied once from a Builder. Changing the
 * Builder afterwards does not change any options object already built from it.
 */
package ads.nativead;

import media.VideoSettings;

@Deprecated
public final class NativeAdOptions {
    public final int adChoicesPlacement;
    public final int imageOrientation;
    public final int mediaAspectRatio;
    public final boolean requestCustomMuteThisAd;
    public final boolean requestMultipleImages;
    public final boolean returnUrlsForImageAssets;
    public final VideoSettings videoOptions;

    /**
     * Defaults are an imageOrientation of -1, an adChoicesPlacement of 0, a mediaAspectRatio of 1,
     * every flag false and videoOptions null. The fields are public and are set directly.
     */
    public static final class Builder {
        public VideoSettings videoOptions;
        public boolean returnUrlsForImageAssets = false;
        public int imageOrientation = -1;
        public int adChoicesPlacement = 0;
        public boolean requestMultipleImages = false;
        public int mediaAspectRatio = 1;
        public boolean requestCustomMuteThisAd = false;

        public Builder() {
        }
    }


    /**
     * Copies every Builder field. The VideoSettings reference is shared with the builder, not
     * duplicated.
     */
    public NativeAdOptions(Builder builder) {
        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        this.imageOrientation = builder.imageOrientation;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.videoOptions = builder.videoOptions;
        this.requestCustomMuteThisAd = builder.requestCustomMuteThisAd;
    }

}
