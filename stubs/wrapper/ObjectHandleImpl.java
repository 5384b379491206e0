// Stand-in for Play services' ObjectWrapper under the name ObjectHandleImpl (one wrapper: wrapper.ObjectWrapper).
package wrapper;

public class ObjectHandleImpl<T> extends ObjectWrapper<T> {
    public ObjectHandleImpl(T value) {
        super(value);
    }
}
