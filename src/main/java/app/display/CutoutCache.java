package app.display;

import android.annotation.TargetApi;

/**
 * Holds one shared instance and the cutout rectangles as text. Nothing in this class sets either.
 */
@TargetApi(17)
public final class CutoutCache {
    public static CutoutCache instance;
    public String cutoutRects;
}
