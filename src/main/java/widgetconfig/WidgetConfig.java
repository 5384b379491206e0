package widgetconfig;

/** Marker for a widget's configuration. */
public interface WidgetConfig {
}
