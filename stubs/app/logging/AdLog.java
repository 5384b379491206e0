// Stand-in for the Google Mobile Ads SDK's logger under the name app.logging.AdLog (one logger: logging.AdLogger).
package app.logging;

public class AdLog extends logging.AdLogger {
}
