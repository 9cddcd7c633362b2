/*
 * Coin shop screen that pays coins for watching a rewarded ad. onCreate disables the watch button
 * and starts loadAdmobReward; the load callback then enables it or marks it unavailable. A click
 * runs showDialogAdConfirm, then showAdmobReward, and the earned reward goes to StoredData and is
 * announced by showRewardDialog. mRewardedAd is the shared state: set on load, cleared once the ad
 * is shown, fails to show or is dismissed, and a dismissal or show failure starts the next load.
 */
package meltetor.com.trickyriddlegame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import meltetor.com.utils.StoredData;

public class Shopping extends Activity {
    Button btnWatchAd, btnBack;
    TextView tvTotalCoins, tvFreeShop, tvWatchVideo;
    /**
     * True between onStart and onStop, so a load failure shows the sorry dialog only while this
     * screen is visible.
     */
    boolean active;
    RelativeLayout rlCoins;
    private final String TAG = "AdColonyDemo";
    /**
     * Null whenever no unused ad is held; the full-screen callbacks clear it as soon as an ad is
     * shown.
     */
    private RewardedAd mRewardedAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        overridePendingTransition(R.anim.left_out, R.anim.no_move);


        btnWatchAd = (Button) findViewById(R.id.btnWatchAd);
        btnBack = (Button) findViewById(R.id.btnBackDialog);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
                overridePendingTransition(R.anim.no_move, R.anim.right_out);
            }
        });


        tvFreeShop = (TextView) findViewById(R.id.tvFreeShop);
        rlCoins = (RelativeLayout) findViewById(R.id.rlCoins);
        tvTotalCoins = (TextView) findViewById(R.id.tvCoins);
        tvWatchVideo = (TextView) findViewById(R.id.tvWatchVideo);

        // Read from storage here; the reward listener refreshes this same view after a payout.
        tvTotalCoins.setText("" + StoredData.getCoins(this));


        // Disabled until onAdLoaded enables it, so the confirm dialog cannot open before the first
        // ad arrives.
        btnWatchAd.setEnabled(false);


        // Must come after the findViewById calls above, since it styles those fields and they
        // would still be null before.
        setFonts();
        loadAdmobReward();

        btnWatchAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Goes through a confirmation dialog rather than playing the ad directly.
                showDialogAdConfirm();

            }
        });
    }

    public void setFonts() {

        Typeface tf = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        btnBack.setTypeface(tf);
        btnWatchAd.setTypeface(tf);
        tvFreeShop.setTypeface(tf);
        tvTotalCoins.setTypeface(tf);
        tvWatchVideo.setTypeface(tf);

    }


    @Override
    protected void onResume() {
        super.onResume();


    }

    /**
     * Full-screen translucent dialog announcing a payout; with coins 10 the label reads "10+".
     * Cancelable, so back also closes it.
     */
    public void showRewardDialog(int coins) {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Inflate the dialog layout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_reward);

        dialog.setCancelable(true);

        Typeface tf = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        TextView tvCoinsAdded = (TextView) dialog.findViewById(R.id.tvCoinsAdded);
        TextView tvCongrations = (TextView) dialog.findViewById(R.id.tvCongrations);
        Button btnExit = (Button) dialog.findViewById(R.id.btnExit);

        tvCoinsAdded.setText(coins + "+");
        tvCongrations.setTypeface(tf);
        btnExit.setTypeface(tf);
        tvCoinsAdded.setTypeface(tf);


        btnExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                overridePendingTransition(R.anim.no_move, R.anim.right_out);
            }
        });
        dialog.show();


    }

    /**
     * Shown when a rewarded ad fails to load; it only explains the failure, and the watch button
     * stays disabled.
     */
    public void showSorryDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Inflate the dialog layout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_error_loading);

        dialog.setCancelable(true);

        Typeface tf = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        TextView tvSorry = (TextView) dialog.findViewById(R.id.tvSorry);
        TextView tvSorryDes = (TextView) dialog.findViewById(R.id.tvSorryDes);
        Button btnExit = (Button) dialog.findViewById(R.id.btnExit);


        tvSorryDes.setTypeface(tf);
        btnExit.setTypeface(tf);
        tvSorry.setTypeface(tf);


        btnExit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.no_move, R.anim.right_out);
    }

    @Override
    public void onStart() {

        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }


    /**
     * Requests a rewarded ad asynchronously; nothing changes until one of the callbacks runs.
     * Called from onCreate and again from the full-screen callbacks after an ad is dismissed or
     * fails to show.
     */
    public void loadAdmobReward()
    {
        AdRequest adRequest = new AdRequest.Builder().build();

        RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Handle the error.
                        Log.e(TAG, "Rewarded video ad failed to load: " + adError);

                        // Failure leaves the button disabled and labelled unavailable; no retry is
                        // scheduled here, so the next load only happens when the screen is created
                        // again.
                        btnWatchAd.setText("Not Available");
                        btnWatchAd.setEnabled(false);

                        if(active)
                            showSorryDialog();

                        Log.d(TAG, "onRequestNotFilled");

                        Log.d(TAG, adError.getMessage());
                        mRewardedAd = null;

                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        // Ad successfully loaded.
                        btnWatchAd.setEnabled(true);
                        btnWatchAd.setText("Watch Ad");

                        Log.d(TAG, "onRequestFilled");

                        // The callback is attached as soon as the ad arrives, before any show
                        // call, so every showing of this ad reports back through it.
                        mRewardedAd = rewardedAd;

                        Log.d(TAG, "Ad was loaded.");


                        mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdShowedFullScreenContent() {
                                //for ad showed
                                Log.d(TAG, "Ad was shown.");

                                // Cleared as soon as the ad appears, so a spent ad is never shown
                                // again; the button stays enabled with its old label until
                                // dismissal, and a click in between only reaches the null branch
                                // in showAdmobReward.
                                mRewardedAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d(TAG, "Ad failed to show.");
                                // A failed ad can't be shown again, so a fresh one is fetched.
                                mRewardedAd = null;
                                btnWatchAd.setText("Loading");
                                loadAdmobReward();
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                //for ad dismissed

                                Log.d(TAG, "Ad was dismissed.");
                                mRewardedAd = null;

                                // The label changes but the button stays enabled, so a click
                                // before the reload finishes also lands in the null branch.
                                btnWatchAd.setText("Loading");

                                // Reloading keeps one ad ready for the next click; if this reload
                                // fails, onAdFailedToLoad disables the button.
                                loadAdmobReward();
                            }
                        });
                    }
                });
    }

    /**
     * Shows the held ad if there is one; the reward arrives later through the listener, separately
     * from the dismiss callback.
     */
    public void showAdmobReward()
    {
        if (mRewardedAd != null) {
            Activity activityContext = Shopping.this;
            mRewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // Handle the reward.
                    Log.d(TAG, "The user earned the reward.");

                    // The stored total is re-read for the label after this call rather than summed
                    // locally, so the screen shows what storage holds.
                    StoredData.setCoinsAdd(Shopping.this, rewardItem.getAmount());


                    System.out.println(rewardItem.getAmount());

                    tvTotalCoins.setText("" + StoredData.getCoins(Shopping.this));


                    showRewardDialog(rewardItem.getAmount());

                }
            });
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.");
        }

        // This toast appears on every call, whether or not an ad was shown.
        Toast.makeText(Shopping.this, "watch bottom is clicked", Toast.LENGTH_SHORT).show();


    }

    /**
     * setCancelable(false) keeps back presses and outside taps from closing this dialog, so one of
     * its two buttons must be used.
     */
    public void showDialogAdConfirm() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

        // Inflate the dialog layout
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_watch_ad_confirm);

        dialog.setCancelable(false);

        Typeface tf = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        // btnNoThanks only dismisses; btnPlayNow starts the ad.
        Button btnNoThanks = (Button) dialog.findViewById(R.id.btnNoThanks);
        Button btnPlayNow = (Button) dialog.findViewById(R.id.btnWatchAdFinal);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMessage);

        btnNoThanks.setTypeface(tf);
        btnPlayNow.setTypeface(tf);
        tvMsg.setTypeface(tf);

        btnNoThanks.setTypeface(tf);


        btnNoThanks.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnPlayNow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The ad is started before the dialog closes, and the dialog closes either way,
                // even when no ad was ready.
                showAdmobReward();

                dialog.dismiss();
            }
        });
        dialog.show();


    }
}
