/*
 * Checks Ipv4Cidr's netmask-to-prefix and address-to-number conversions and its in-place masking
 * down to the network address. It then checks how HttpGetRequest.buildUrl joins a parameter map
 * onto a URL.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class Ipv4CidrTest {
    @Test
    public void netmaskPrefixAndNetworkAddress() {
        assertEquals(24, Ipv4Cidr.netmaskToPrefix("255.255.255.0"));
        // When a mask's set bits are not contiguous, the result is 32 and not the count of set
        // bits, which here would be 24.
        assertEquals(32, Ipv4Cidr.netmaskToPrefix("255.255.0.255"));
        assertEquals(0, Ipv4Cidr.netmaskToPrefix("0.0.0.0"));
        // 192·2^24 + 168·2^16 + 1·256 + 77 = 3232235853, which is past the int range, so the
        // result is a long.
        assertEquals(3232235853L, Ipv4Cidr.ipToLong("192.168.1.77"));

        Ipv4Cidr cidr = new Ipv4Cidr("192.168.1.77", 24);
        // True means the address changed. The second call returns false because the host bits are
        // already clear.
        assertTrue(cidr.toNetworkAddress());
        assertEquals("192.168.1.0/24", cidr.toString());
        assertFalse(cidr.toNetworkAddress());

        Ipv4Cidr masked = new Ipv4Cidr("10.1.2.3", "255.0.0.0");
        // The dotted-mask constructor keeps the host bits until toNetworkAddress runs.
        assertEquals("10.1.2.3/8", masked.toString());
        masked.toNetworkAddress();
        assertEquals("10.0.0.0/8", masked.toString());

        Ipv4Cidr all = new Ipv4Cidr("200.1.2.3", 0);
        all.toNetworkAddress();
        assertEquals("0.0.0.0/0", all.toString());
        // A prefix of 1 keeps only the top bit, so 255 in the first octet becomes 128 and every
        // other bit is cleared.
        Ipv4Cidr top = new Ipv4Cidr("255.255.255.255", 1);
        top.toNetworkAddress();
        assertEquals("128.0.0.0/1", top.toString());
    }

    @Test
    public void getUrlAppendsQueryParameters() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", null);
        HttpGetRequest request = new HttpGetRequest("h/p", params);
        // A null value is written as an empty value after its '='.
        assertEquals("h/p?a=1&b=", request.buildUrl("h/p", params));
        assertEquals("h/p?x=1&a=1&b=", request.buildUrl("h/p?x=1", params));
        // A URL that ends in '&' is not given a second separator.
        assertEquals("h/p?x=1&a=1&b=", request.buildUrl("h/p?x=1&", params));
        // An empty map leaves the URL as given, with no '?' added.
        assertEquals("h/p", request.buildUrl("h/p", Collections.emptyMap()));
    }
}
