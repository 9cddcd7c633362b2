// Stand-in for the ad service (the real SDK is not served here): only what the game calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) { }

    public void onAdFailedToLoad(LoadAdError loadAdError) { }

    /**
     * The answer to a load, posted to the main thread: the ad when the device has a connected
     * network, else a failure.
     */
    public void answer(Context context, final AdT ad) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        final boolean connected = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connected) {
                    onAdLoaded(ad);
                } else {
                    onAdFailedToLoad(new LoadAdError("No network is available"));
                }
            }
        });
    }
}
