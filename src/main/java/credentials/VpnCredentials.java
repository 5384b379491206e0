package credentials;

/**
 * Engine credentials from the server's cert response (VpsManager sets them).
 */
public final class VpnCredentials {
    public static String username;
    public static String password;
    public static String remoteId;
    public static String certificate;
}
