/*
 * Keeps the device's connection type in an observable that replays its last value to each new
 * subscriber. start and onReceive both call update, which reads the type afresh and hands it to
 * notifyEventIfChanged. getConnectionType answers from the observable's last result, and reads
 * ConnectivityManager directly when that result is null.
 */
package com.dralanor.scratch.core.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.StatefulObservable;

/**
 * Reads the connection from ConnectivityManager when started and on each connectivity broadcast
 * it is registered for, and publishes it when it changes.
 */
public class ConnectivityServiceImpl extends BroadcastReceiver implements ConnectivityService {
    private final Context context;
    private final StatefulObservable<ConnectionType> observable = new StatefulObservable<>(true);

    public ConnectivityServiceImpl(Context context) {
        // Keeps the application context when there is one, so the service does not hold on to an
        // activity or other short-lived context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void start() {
        update();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    @Override
    public ConnectionType getConnectionType() {
        ConnectionType current = observable.getLastResult();
        return current != null ? current : readConnectionType();
    }

    @Override
    public SCRATCHObservable<ConnectionType> getObservable() {
        return observable;
    }

    private void update() {
        observable.notifyEventIfChanged(readConnectionType());
    }

    private ConnectionType readConnectionType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled like having no active network, so the result is
        // NO_INTERNET.
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        if (network == null || !network.isConnected()) {
            return ConnectionType.NO_INTERNET;
        }
        // Any connected network that is not TYPE_MOBILE, such as ethernet, is reported as WIFI.
        return network.getType() == ConnectivityManager.TYPE_MOBILE ? ConnectionType.MOBILE : ConnectionType.WIFI;
    }
}
