// Stand-in for the OpenVPN engine's ProfileManager. Profiles are kept in memory: the stand-in
// engine service runs in this process.
package profiles;

import android.content.Context;

import com.module.openvpn.VpnProfile;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileManager {
    private static ProfileManager instance;

    public final Map<String, VpnProfile> profiles = new ConcurrentHashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public void saveProfileList(Context context) {
    }

    public void saveProfile(Context context, VpnProfile profile) {
        profiles.put(profile.getUuid().toString(), profile);
    }
}
