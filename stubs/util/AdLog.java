// Stand-in for the Google Mobile Ads SDK's logger under the name util.AdLog (one logger: logging.AdLogger).
package util;

public class AdLog extends logging.AdLogger {
}
