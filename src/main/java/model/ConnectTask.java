package model;

import java.util.List;

/**
 * Profiles to try with the engine registered under name.
 */
public class ConnectTask {
    public final String name;
    public final List<ProfileInfo> profiles;

    public ConnectTask(String name, List<ProfileInfo> profiles) {
        this.name = name;
        this.profiles = profiles;
    }
}
