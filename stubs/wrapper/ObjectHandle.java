// Stand-in for the Google Mobile Ads SDK's internal ObjectHandle, which no registry serves: only what the files call.
package wrapper;

public interface ObjectHandle {
}
