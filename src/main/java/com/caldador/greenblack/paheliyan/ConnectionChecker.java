/*
 * Reports whether an active network exists and is connected, asking ConnectivityManager again on
 * every call instead of caching the answer.
 */
package com.caldador.greenblack.paheliyan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network, so that ads are only tried online.
 */
public class ConnectionChecker {

    Context context;

    public ConnectionChecker(Context context){
        this.context = context;
    }

    public boolean isConnected(){
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null with no default network, so null counts as offline
        // before isConnected is asked.
        return network != null && network.isConnected();
    }
}
