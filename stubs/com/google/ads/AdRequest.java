// Stand-in for the Google Mobile Ads SDK's legacy mediation class com.google.ads.AdRequest, which no registry serves: only its ErrorCode.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        INTERNAL_ERROR,
        INVALID_REQUEST,
        NETWORK_ERROR,
        NO_FILL
    }
}
