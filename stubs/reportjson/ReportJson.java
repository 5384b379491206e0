// Stand-in for the crash-report JSON transform: its encoder field and the reader interface its
// object readers implement.
package reportjson;

import android.util.JsonReader;

import java.io.IOException;

import encoding.JsonEncoder;

public final class ReportJson {
    public static final JsonEncoder ENCODER = new JsonEncoder() {
    };

    public interface ObjectReader {
        Object read(JsonReader reader) throws IOException;
    }
}
