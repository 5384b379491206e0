/*
 * Converts between a signal string and five fields keyed 0 to 4 in a map: name, timestamp, source,
 * type and detail. Parsing is inherited. A null parse result or a missing key keeps the default,
 * "E" for strings and -1 for the timestamp.
 */
package app.ads2;

import java.util.HashMap;

public final class SignalInfo extends SignalBase<Integer, Object> {
    public String name = "E";

    public long timestamp = -1L;

    public String source = "E";

    public String type = "E";

    public String detail = "E";


    public SignalInfo(String objects) {
        HashMap<Integer, Object> map = parse(objects);
        if (map != null) {
            name = map.get(0) == null ? "E" : (String) map.get(0);
            // A present key 1 must hold a Long, or the cast throws ClassCastException.
            timestamp = map.get(1) != null ? (Long) map.get(1) : -1L;
            source = map.get(2) == null ? "E" : (String) map.get(2);
            type = map.get(3) == null ? "E" : (String) map.get(3);
            detail = map.get(4) != null ? (String) map.get(4) : "E";
        }
    }

    public SignalInfo() {

    }


    @Override
    public final HashMap<Integer, Object> toMap() {
        HashMap<Integer, Object> hashMap = new HashMap<>();
        hashMap.put(0, name);
        hashMap.put(4, detail);
        hashMap.put(3, type);
        hashMap.put(2, source);
        hashMap.put(1, timestamp);

        return hashMap;
    }
}
