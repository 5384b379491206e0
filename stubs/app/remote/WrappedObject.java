// Stand-in for Play services' ObjectWrapper under the name app.remote.WrappedObject (one wrapper: wrapper.ObjectWrapper).
package app.remote;

public class WrappedObject<T> extends wrapper.ObjectWrapper<T> {
    public WrappedObject(T value) {
        super(value);
    }
}
