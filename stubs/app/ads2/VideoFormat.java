// Stand-in for the Google Mobile Ads SDK's internal VideoFormat, which no registry serves: only what the files call.
package app.ads2;

public class VideoFormat {
    public float frameRate;
    public int bitRate;
    public int width;
    public int height;
    public String mimeType;
    public String sampleMimeType;
    public String codecs;
}
