/*
 * Holds a dotted IPv4 address with a prefix length. Dotted-quad strings are converted to 32-bit
 * values held in a long, which serve for netmask-to-prefix conversion and for truncating an
 * address to its network. _type selects the formatting: the constructors taking the address first
 * set 1, which prints as address/prefix, while the (int, String) constructor sets 0, which falls
 * back to Object's toString.
 */
package app.net;

import java.util.Locale;

public class Ipv4Cidr {
    public final int _type;
    public String address;
    public int prefixLength;

    public Ipv4Cidr(String ipAddress, int prefixLength) {
        this._type = 1;
        this.prefixLength = prefixLength;
        this.address = ipAddress;
    }

    public Ipv4Cidr(int prefixLength, String address) {
        this._type = 0;
        this.prefixLength = prefixLength;
        this.address = address;
    }

    public Ipv4Cidr(String ipAddress, String netmask) {
        this._type = 1;
        this.address = ipAddress;
        this.prefixLength = netmaskToPrefix(netmask);
    }

    public static long ipToLong(String ipAddress) {
        String[] ipAddressInArray = ipAddress.split("\\.");
        // The first octet is parsed as a long so that shifting it by 24 stays positive for octets
        // of 128 and above.
        return (Long.parseLong(ipAddressInArray[0]) << 24)
                + (Integer.parseInt(ipAddressInArray[1]) << 16)
                + (Integer.parseInt(ipAddressInArray[2]) << 8)
                + Integer.parseInt(ipAddressInArray[3]);
    }

    public static int netmaskToPrefix(String netmask) {
        long mask = ipToLong(netmask);
        mask += 0x100000000L;
        int prefix = 0;
        while ((mask & 1) == 0) {
            mask >>= 1;
            prefix++;
        }
        if (mask == (0x1ffffffffL >> prefix))
            return 32 - prefix;
        else
            return 32;
    }

    public boolean toNetworkAddress() {
        long addr = ipToLong(address);
        long mask = 0xffffffffL << (32 - prefixLength);
        long newAddr = addr & mask;
        if (newAddr != addr) {
            address = String.format(Locale.US, "%d.%d.%d.%d",
                    (newAddr & ~0xffffffL) >> 24,
                    (newAddr & 0x00ff0000L) >> 16,
                    (newAddr & 0x0000ff00L) >> 8,
                    newAddr & 0x000000ffL);
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        switch (_type) {
            case 0:
                break;
            case 1:
                return String.format(Locale.ENGLISH, "%s/%d", address, prefixLength);
            default:
                break;
        }
        return super.toString();
    }
}
