/*
 * Parses one JSON object into a ModuleRecord, reading name, size, uuid and baseAddress and
 * skipping every other key. baseAddress, size and name are required. uuid is optional and, when
 * present, is Base64-decoded and turned into a string using the report charset. The two shared
 * instances differ only in the int passed to the constructor, which is not stored. onResult
 * ignores the provider it is given.
 */
package provider;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.Objects;

import encoding.JsonEncoder;
import inject.PendingValue;
import inject.ValueProvider;
import reportjson.ReportJson;
import reportmodel.ModuleRecord;
import reportmodel.ReportEncoding;
import util.Strings;

public final class InfoJsonAdapter implements PendingValue.Listener, ReportJson.ObjectReader {
    public static final InfoJsonAdapter FIRST_VERSION = new InfoJsonAdapter(0);

    public static final InfoJsonAdapter SECOND_VERSION = new InfoJsonAdapter(1);

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        JsonEncoder encoder = ReportJson.ENCODER;
        jsonReader.beginObject();
        Long baseAddress = null;
        Long size = null;
        String name = null;
        String uuid = null;
        while (jsonReader.hasNext()) {
            String key = jsonReader.nextName();
            switch (key) {
                case "name":
                    name = jsonReader.nextString();
                    Objects.requireNonNull(name, "Null name");
                    break;
                case "size":
                    size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // With NO_WRAP, malformed Base64 makes Base64.decode throw
                    // IllegalArgumentException.
                    byte[] bytes = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    uuid = new String(bytes, ReportEncoding.CHARSET);
                    break;
                case "baseAddress":
                    baseAddress = jsonReader.nextLong();
                    break;
                default:
                    // Unknown keys are skipped so that extra fields do not break parsing.
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // Missing names are collected so one exception lists all of them. With only name present,
        // the message reads "Missing required properties: baseAddress size".
        String missing;
        if (baseAddress == null) {
            missing = " baseAddress";
        } else {
            missing = "";
        }
        if (size == null) {
            missing = Strings.concat(missing, " size");
        }
        if (name == null) {
            missing = Strings.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(Strings.concat("Missing required properties:", missing));
        }
        return new ModuleRecord(baseAddress, size, name, uuid, null);
    }

    public InfoJsonAdapter(int version) {

    }

    @Override
    public void onResult(ValueProvider provider) {
        int initialValue = DelegateProvider.INITIAL_VALUE;
    }
}
