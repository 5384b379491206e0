// Stand-in for the Google Mobile Ads SDK's logger under the name ResultKt (one logger: logging.AdLogger).
package logging;

public class ResultKt extends AdLogger {
}
