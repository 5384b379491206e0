// Stand-in for the Google Mobile Ads SDK's VideoOptions (as media.VideoSettings), which no registry serves: a type only.
package media;

public class VideoSettings {
}
