/*
 * Converts between a JSON string such as "tcp:443,udp:53" and a list of Port objects. Reading
 * drops malformed entries, and writing joins the entries back into that form.
 */
package com.app.repository.convert

import android.text.TextUtils
import com.app.repository.model.Port
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class PortListTypeAdapter : TypeAdapter<List<Port>>() {
    override fun read(reader: JsonReader): List<Port> {
        // A JSON null becomes an empty list rather than null.
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            emptyList()
        } else {
            val portStr = reader.nextString()
            // For "tcp:443,udp,ssl:x" only tcp:443 survives: a piece without a colon or with a
            // non-digit port is skipped, and text after a second colon is dropped.
            portStr.split(",").asSequence()
                .filter { it.isNotEmpty() }
                .map { it.split(":") }
                .filter { it.size > 1 }
                .map { it[0] to it[1] }
                .filter { (_, port) -> TextUtils.isDigitsOnly(port) }
                .map { Port(it.first, it.second) }.toList()
        }
    }

    override fun write(writer: JsonWriter, value: List<Port>?) {
        val ret = value?.joinToString(",") {
            "${it.type}:${it.port}"
        }
        // A null list is written as JSON null.
        writer.value(ret)
    }
}
