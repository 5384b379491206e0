// Stand-in for the Google Mobile Ads SDK's MediaContent (as media.MediaData), which no registry serves: a type only.
package media;

public class MediaData {
}
