package util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class GenericTypeUtils {

    private GenericTypeUtils() {
    }

    /**
     * Walks up from cls and returns the first class type argument of a superclass that is a
     * subtype of bound, or null when no superclass fixes one.
     */
    public static Class<?> findTypeArgument(Class<?> cls, Class<?> bound) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) superType).getActualTypeArguments()) {
                    if (argument instanceof Class && bound.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        return null;
    }
}
