// Stand-in for the Google Mobile Ads SDK's internal ObjectUnwrapper, which no registry serves: only what the files call.
package wrapper;

public class ObjectUnwrapper {
    public static Object unwrap(WrappedObject wrapped) {
        return wrapped instanceof ObjectWrapper ? ((ObjectWrapper<?>) wrapped).value : null;
    }
}
