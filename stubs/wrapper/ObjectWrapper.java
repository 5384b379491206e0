// Stand-in for Play services' ObjectWrapper (a value passed across the remote boundary), which the files construct directly (the published class wraps only through its factory); the files also name it ObjectHandleImpl and app.remote.WrappedObject.
package wrapper;

public class ObjectWrapper<T> implements WrappedObject, ObjectHandle {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }
}
