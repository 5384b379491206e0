package format;

import android.content.res.Resources;

import java.util.Locale;

/**
 * A byte count as text in B, KB, MB, GB or TB (steps of 1024, the next unit from 900 on).
 */
public final class TextFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private TextFormatter() {
    }

    // shorter keeps one decimal below 10 where the long form keeps two.
    public static CharSequence format(long bytes, boolean shorter, Resources resources) {
        float value = bytes;
        int unit = 0;
        while (value > 900 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        String pattern = unit == 0 || value >= 100 ? "%.0f" : value >= 10 || shorter ? "%.1f" : "%.2f";
        Locale locale = resources.getConfiguration().getLocales().get(0);
        return String.format(locale, pattern, value) + " " + UNITS[unit];
    }
}
