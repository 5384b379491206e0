// Stand-in for the Google Mobile Ads SDK's internal MediaFormatInfo, which no registry serves: only what the files call.
package app.ads2;

public class MediaFormatInfo {
    public String mimeType;
    public String sampleMimeType;
    public String codecs;
}
