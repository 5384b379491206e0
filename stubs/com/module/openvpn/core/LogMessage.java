// Stand-in for the OpenVPN engine's log item: a level and a text, read from bytes as one level
// byte followed by UTF-8 text.
package com.module.openvpn.core;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class LogMessage {
    public enum LogLevel {INFO, ERROR, WARNING, VERBOSE, DEBUG}

    public final LogLevel level;
    private final String message;

    public LogMessage(LogLevel level, String message) {
        this.level = level;
        this.message = message;
    }

    public LogMessage(byte[] data, int length) {
        this(LogLevel.values()[data[0]], new String(data, 1, length - 1, StandardCharsets.UTF_8));
    }

    public String getString(Context context) {
        return message;
    }
}
