// Stand-in for the OpenVPN engine's constants class, which the plugin touches to load it.
package profiles;

public class Constants {
    public static final byte[] data = new byte[0];
}
