// Stand-in for the Google Mobile Ads SDK's flag registry, which no registry serves: flags read their default until a value is set.
package ads2;

public class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();

    public final Reader flags = new Reader();
    public final Reader flagReader = flags;
    public final Reader store = flags;

    public static final class Reader {
        private final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Flag<T> flag) {
            Object value = values.get(flag.key);
            return value != null ? (T) value : flag.defaultValue;
        }

        public Object read(Flag<?> flag) {
            return get(flag);
        }
    }
}
