/*
 * A value object made of three ints: an item id, an icon resource and a text resource. Two items
 * are equal, and hash alike, only when all three match.
 */
package app.ui.mainmenu;

public final class MainSlideMenuItem {
    public final int iconRes;
    public final int itemId;
    public final int textRes;

    public MainSlideMenuItem(int itemId, int iconRes, int textRes) {
        this.itemId = itemId;
        this.iconRes = iconRes;
        this.textRes = textRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainSlideMenuItem)) {
            return false;
        }
        MainSlideMenuItem mainSlideMenuItem = (MainSlideMenuItem) obj;
        if (this.itemId != mainSlideMenuItem.itemId) {
            return false;
        }
        return this.iconRes == mainSlideMenuItem.iconRes && this.textRes == mainSlideMenuItem.textRes;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier mix, so ids 1, 2 and 3 give (1*31+2)*31+3 = 1026. Overflow
        // wraps silently, but the result stays consistent with equals.
        return (((this.itemId * 31) + this.iconRes) * 31) + this.textRes;
    }

    @Override
    public String toString() {
        // Prints, for example, MainSlideMenuItem(id=1, icon=2, text=3).
        return new StringBuilder("MainSlideMenuItem(id=").append(this.itemId).append(", icon=").append(this.iconRes)
                .append(", text=").append(this.textRes).append(')').toString();
    }
}
