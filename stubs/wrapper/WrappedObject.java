// Stand-in for the Google Mobile Ads SDK's internal WrappedObject, which no registry serves: only what the files call.
package wrapper;

public interface WrappedObject {
}
