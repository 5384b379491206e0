package app.json;

import java.io.IOException;
import java.io.Writer;

import app.encoders.RequestEncoder;

import com.google.firebase.encoders.EncodingException;
import com.google.gson.Gson;

/** Stands in for Firebase encoders' JSON data encoder: writes the object as JSON. */
public class JsonEncoder implements RequestEncoder {
    public void encode(Object value, Writer writer) throws EncodingException, IOException {
        new Gson().toJson(value, writer);
        writer.flush();
    }
}
