package com.module.vpncore.base;

import com.module.vpncore.VpnStatusService;

import java.util.List;

import model.ProfileInfo;

/**
 * One VPN engine as VpnStatusService drives it: attached to the service, given its profiles,
 * started, stopped and released.
 */
public interface VPN {
    void attach(VpnStatusService service);

    void setProfiles(List<ProfileInfo> profiles);

    void start();

    void stop();

    void release();

    boolean isActive();

    /**
     * The views switch on the ordinal, so the order is fixed.
     */
    enum VPNState {
        CONNECTED,
        CONNECTING,
        CONNECT_FAIL,
        DISCONNECTING,
        NOT_CONNECTED;

        public boolean isConnected() {
            return this == CONNECTED;
        }

        public boolean isConnecting() {
            return this == CONNECTING;
        }

        public boolean isDisconnected() {
            return this == NOT_CONNECTED || this == CONNECT_FAIL;
        }

        /**
         * Connected or on the way there or back.
         */
        public boolean isActive() {
            return this == CONNECTED || isBusy();
        }

        public boolean isBusy() {
            return this == CONNECTING || this == DISCONNECTING;
        }

        public boolean isIdle() {
            return isDisconnected();
        }
    }

    interface StateListener {
        void onStateChanged(VPNState state);
    }

    interface TrafficListener {
        void onTrafficUpdate(long download, long upload, long downloadSpeed, long uploadSpeed);
    }

    interface ErrorListener {
        void onError(String message);
    }
}
