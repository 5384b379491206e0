// Stand-in for the Google Mobile Ads SDK's internal OverloadTag, which no registry serves: only what the files call.
package app.common;

public interface OverloadTag {
}
