package com.dralanor.scratch.core.connectivity;

import com.dralanor.scratch.core.event.SCRATCHObservable;

/**
 * The device's current connection and its changes.
 */
public interface ConnectivityService {

    enum ConnectionType {
        NO_INTERNET,
        MOBILE,
        WIFI
    }

    ConnectionType getConnectionType();

    /**
     * Replays the current connection type to each new subscriber, then each change.
     */
    SCRATCHObservable<ConnectionType> getObservable();
}
