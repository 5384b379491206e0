/*
 * A WidgetConfig whose constructor takes an int and ignores it.
 */
package app.widget;

import widgetconfig.WidgetConfig;

public final class IndexedConfig implements WidgetConfig {

    public IndexedConfig(int i) {
    }
}
