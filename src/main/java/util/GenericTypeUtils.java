package util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class GenericTypeUtils {
    private GenericTypeUtils() {
    }

    /**
     * The first type argument given to a superclass of type, nearest first, that is bound or a
     * subclass of it; null when there is none.
     */
    public static Class<?> findTypeArgument(Class<?> type, Class<?> bound) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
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
