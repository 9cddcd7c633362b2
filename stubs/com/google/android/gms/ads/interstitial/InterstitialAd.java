// Stand-in for the ad service (the real SDK is not served here): only what the game calls.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.answer(context, new InterstitialAd());
    }

    public void show(Activity activity) {
        Log.i("AdStandIn", "Interstitial ad shown");
    }
}
