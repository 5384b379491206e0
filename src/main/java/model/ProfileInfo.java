/*
 * An immutable value holder: each field is set once, in the constructor.
 */
package model;

/**
 * One server endpoint an engine connects to.
 */
public class ProfileInfo {
    public final String name;
    public final String serverName;
    /**
     * Held as a string, so nothing here checks that it is a valid port number.
     */
    public final String serverPort;
    public final boolean useUdp;
    public final int connectTimeout;

    public ProfileInfo(String name, String serverName, String serverPort, boolean useUdp, int connectTimeout) {
        this.name = name;
        this.serverName = serverName;
        this.serverPort = serverPort;
        this.useUdp = useUdp;
        this.connectTimeout = connectTimeout;
    }
}
