// Stand-in for the IKEv2 engine's queue of profiles to try in order.
package vpnprofiles;

import com.module.ikev2.data.VpnProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProfileQueue {
    public static final ProfileQueue INSTANCE = new ProfileQueue();

    public final List<VpnProfile> profiles = new ArrayList<>();
    public Iterator<VpnProfile> iterator;
}
