// Stand-in for the OpenVPN engine's config parser: reads the "remote" and "proto" lines of an
// ovpn text into the profile's connections (one per remote, in order).
package com.module.openvpn.core;

import com.module.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class ConfigParser {
    public static class ConfigParseError extends Exception {
        public ConfigParseError(String message) {
            super(message);
        }
    }

    private final List<String[]> remotes = new ArrayList<>();
    private String proto = "udp";
    private String port = "1194";
    private int connectTimeout = 0;

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader lines = new BufferedReader(reader);
        String line;
        while ((line = lines.readLine()) != null) {
            String trimmed = line.trim();
            if (trimmed.isEmpty() || trimmed.startsWith("#") || trimmed.startsWith(";")) {
                continue;
            }
            // Quoted arguments are split at their spaces, where the OpenVPN engine's parser keeps
            // a quoted argument whole.
            String[] words = trimmed.split("\\s+");
            switch (words[0]) {
                case "remote":
                    if (words.length < 2) {
                        throw new ConfigParseError("remote without a host: " + trimmed);
                    }
                    remotes.add(words);
                    break;
                case "proto":
                    if (words.length < 2) {
                        throw new ConfigParseError("proto without a value: " + trimmed);
                    }
                    proto = words[1];
                    break;
                case "port":
                    if (words.length >= 2) {
                        port = words[1];
                    }
                    break;
                case "connect-timeout":
                case "server-poll-timeout":
                    if (words.length >= 2) {
                        connectTimeout = Integer.parseInt(words[1]);
                    }
                    break;
                // Any other directive, inline blocks such as <ca> included, is passed over; the
                // engine's parser reads them into the profile.
                default:
                    break;
            }
        }
    }

    public VpnProfile toProfile() throws ConfigParseError {
        VpnProfile profile = new VpnProfile("converted Profile");
        Connection[] connections = new Connection[remotes.size()];
        for (int i = 0; i < connections.length; i++) {
            String[] words = remotes.get(i);
            Connection connection = new Connection();
            connection.mServerName = words[1];
            connection.mServerPort = words.length > 2 ? words[2] : port;
            connection.mUseUdp = isUdp(words.length > 3 ? words[3] : proto);
            connection.mConnectTimeout = connectTimeout;
            connections[i] = connection;
        }
        profile.mConnections = connections;
        return profile;
    }

    private static boolean isUdp(String proto) throws ConfigParseError {
        if (proto.startsWith("udp")) {
            return true;
        }
        if (proto.startsWith("tcp")) {
            return false;
        }
        throw new ConfigParseError("unknown proto " + proto);
    }
}
