// Stand-in for the Google Mobile Ads SDK's internal Marker, which no registry serves: only what the files call.
package markers;

public interface Marker {
}
