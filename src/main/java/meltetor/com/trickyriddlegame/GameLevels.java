/*
 * Shows the level picker: a scrolling list of rows of four numbered blocks, one for each entry in
 * GlobalData.riddles, styled by the stored level number from StoredData. onCreate wires the back
 * and coins buttons, then onActivityStartOrResume builds the grid; onResume rebuilds it, so the
 * grid and coin count refresh after returning from Shopping, SolvedQuestion or GameLoop. Tapping a
 * block below the stored level opens SolvedQuestion, the block equal to it bounces and opens
 * GameLoop, and later blocks do nothing. scrollToLevel then brings the current row near the top.
 */
package meltetor.com.trickyriddlegame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import meltetor.com.animations.BounceInterpolator;
import meltetor.com.utils.GlobalData;
import meltetor.com.utils.StoredData;

public class GameLevels extends Activity implements View.OnClickListener {
	ImageView ivBack;
	TextView tvCoins,tvRiddleStatic;
	RelativeLayout rlCoins;
	/**
	 * Null until loadInter's callback delivers an ad and set back to null on a failed load, which
	 * is why showInter checks it first.
	 */
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_levels);
		overridePendingTransition(R.anim.left_out,R.anim.no_move);

		ivBack=(ImageView)findViewById(R.id.ivBackLevels);
		tvRiddleStatic=(TextView) findViewById(R.id.tvRiddleStaic);
		rlCoins=(RelativeLayout)findViewById(R.id.rlCoins);
		tvCoins=(TextView)findViewById(R.id.tvCoins);
		
		Typeface tf=Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
		tvCoins.setTypeface(tf);
		tvRiddleStatic.setTypeface(tf);


		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
				overridePendingTransition(R.anim.no_move,R.anim.right_out);
			}
		});

		rlCoins.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(GameLevels.this, Shopping.class);
				startActivity(intent);

			}
		});

		// onResume runs this same rebuild right after onCreate; the second run is harmless because
		// the list is cleared before rows are added.
		onActivityStartOrResume();

	}

	public void onActivityStartOrResume()
	{

		tvCoins.setText(""+ StoredData.getCoins(GameLevels.this));


		LinearLayout llMainLevelQuestions=(LinearLayout)findViewById(R.id.llLevelsList);
		// Clearing first keeps every later rebuild from stacking duplicate rows.
		llMainLevelQuestions.removeAllViews();
		LayoutInflater inflater=getLayoutInflater();

		// levelNo is a zero-based riddle index: blocks below it count as solved, the equal one as
		// current and higher ones as locked.
		int levelNo=StoredData.getLevelNo(GameLevels.this);
		// Each row holds four level blocks
		for(int i=0;i<GlobalData.riddles.size();i+=4){
			View v=inflater.inflate(R.layout.levels_list_item, null);

			TextView tvOne=(TextView)v.findViewById(R.id.tvLevelNoLevelsInfoOne);
			TextView tvTwo=(TextView)v.findViewById(R.id.tvLevelNoLevelsInfoTwo);
			TextView tvThree=(TextView)v.findViewById(R.id.tvLevelNoLevelsInfoThree);
			TextView tvFour=(TextView)v.findViewById(R.id.tvLevelNoLevelsInfoFour);
			RelativeLayout rlone=(RelativeLayout)v.findViewById(R.id.rlOneLevelinfo);
			RelativeLayout rltwo=(RelativeLayout)v.findViewById(R.id.rlTwoLevelinfo);
			RelativeLayout rlthree=(RelativeLayout)v.findViewById(R.id.rlThreeLevelinfo);
			RelativeLayout rlfour=(RelativeLayout)v.findViewById(R.id.rlFourLevelinfo);


			Typeface tf=Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
			tvOne.setTypeface(tf);
			tvTwo.setTypeface(tf);
			tvThree.setTypeface(tf);
			tvFour.setTypeface(tf);

			// k walks this row's four indices: for i=8 the blocks get k=8..11 and show labels
			// 9..12; all four positions are filled on every row.
			int k=i;
			for(int j=0;j<4;j++){

				if(k <=levelNo)
				{
					if(j==0){
						tvOne.setText(""+(k+1));
						tvOne.setVisibility(View.VISIBLE);
						rlone.setTag(k);
						rlone.setId(k+1);
						// Only the block whose index equals levelNo gets the current background
						// and the bounce animation.
						if(k==levelNo){
                            rlone.setBackgroundResource(R.drawable.level_block_current);
                            startBounce(rlone);
                        }
					}else if(j==1){
						tvTwo.setText(""+(k+1));
						tvTwo.setVisibility(View.VISIBLE);
						rltwo.setTag(k);
						rltwo.setId(k+1);
						if(k==levelNo) {
                            rltwo.setBackgroundResource(R.drawable.level_block_current);
                            startBounce(rltwo);
                        }
					}else if(j==2){
						tvThree.setText(""+(k+1));
						tvThree.setVisibility(View.VISIBLE);
						rlthree.setTag(k);
						rlthree.setId(k+1);
							if(k==levelNo) {
                                rlthree.setBackgroundResource(R.drawable.level_block_current);
                                startBounce(rlthree);
                            }
					}else if(j==3){
						tvFour.setText(""+(k+1));
						tvFour.setVisibility(View.VISIBLE);
						rlfour.setTag(k);
						rlfour.setId(k+1);
							if(k==levelNo) {
                                rlfour.setBackgroundResource(R.drawable.level_block_current);
                                startBounce(rlfour);
                            }
					}
				}else{
					// Locked block: tagged so onClick can still parse it, but it gets no id and
					// its label visibility is left as the layout sets it.
					if(j==0){
						tvOne.setText(""+(k+1));
						rlone.setBackgroundResource(R.drawable.level_block_locked);
						rlone.setTag(k);

					}else if(j==1){
						tvTwo.setText(""+(k+1));
						rltwo.setBackgroundResource(R.drawable.level_block_locked);
						rltwo.setTag(k);
					}else if(j==2){
						tvThree.setText(""+(k+1));
						rlthree.setBackgroundResource(R.drawable.level_block_locked);
						rlthree.setTag(k);
					}else if(j==3){
						tvFour.setText(""+(k+1));
						rlfour.setBackgroundResource(R.drawable.level_block_locked);
						rlfour.setTag(k);
					}
				}
				k++;
			}
			// All four blocks share this activity as listener; onClick tells them apart by tag,
			// not by id.
			rlone.setOnClickListener(GameLevels.this);
			rltwo.setOnClickListener(GameLevels.this);
			rlthree.setOnClickListener(GameLevels.this);
			rlfour.setOnClickListener(GameLevels.this);
			llMainLevelQuestions.addView(v);
		}


		scrollToLevel();

	}
	@Override
	public void onClick(View v) {
		// Every block is tagged with its Integer index during the rebuild, so toString and
		// Integer.valueOf recover k here.
		String s=v.getTag().toString();

		// Solved levels open SolvedQuestion with their index as the lvlNo extra; the current one
		// opens GameLoop with no extra; locked indices match neither branch.
		if(Integer.valueOf(s)<StoredData.getLevelNo(GameLevels.this)){
			Intent intent=new Intent(GameLevels.this, SolvedQuestion.class);
			intent.putExtra("lvlNo", Integer.valueOf(s));
			startActivity(intent);
		}else if(Integer.valueOf(s)==StoredData.getLevelNo(GameLevels.this)){
			Intent intent=new Intent(GameLevels.this, GameLoop.class);
			startActivity(intent);
		}	

	}
	@Override
	protected void onResume() {
		onActivityStartOrResume();
		super.onResume();
	}
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.no_move,R.anim.right_out);
	}

	/**
	 * With BounceInterpolator(8, 100) the envelope e^(−t/8) is still about 0.88 at t=1, so the
	 * swings around the final value stay large for the whole run while cos(100t) makes them rapid.
	 */
	public void startBounce(RelativeLayout rl) {
		Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);

		// Use custom animation interpolator to achieve the bounce effect
		BounceInterpolator interpolator = new BounceInterpolator(8, 100);
		myAnim.setInterpolator(interpolator);

		rl.startAnimation(myAnim);
	}	

	public void scrollToLevel() {

		final ScrollView scrollView=(ScrollView) findViewById(R.id.svLevels);
		RelativeLayout rl=(RelativeLayout) findViewById(StoredData.getLevelNo(GameLevels.this));
		// Posting, even with zero delay, moves the measurement to a later turn of the main
		// thread's queue, after the rows just added have had a chance to be laid out.
		scrollView.postDelayed(new Runnable() {
			@Override
			public void run() {

				// Example: content height 7700 gives unit 100; stored level 13 is row 3, so offset
				// = 300 − 200 = 100. Level 5 is row 1, giving −100, so no scroll happens; the
				// two-unit subtraction leaves room above the current row.
				final int unit=(scrollView.getChildAt(0).getHeight() / 77);

				int offset=0;
				int row=0;

				row=(StoredData.getLevelNo(GameLevels.this)/4);

				offset=row*unit;

				offset-=(unit*2);


				if(offset>0){
					scrollView.smoothScrollTo(0, offset);
				}

			}
		}, 0);

	}

    //load a interstitial ad
    public void loadInter() {
        // Each call starts an asynchronous load; interstitial is only set later by the callback,
        // not when this returns.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Load an ad.
        InterstitialAd.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                // The interstitial reference will be null until an ad is loaded.
                                interstitial = ad;
                                Log.i("Ad", "onAdLoaded");
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // Handle the error
                                Log.i("Ad", loadAdError.getMessage());
                                interstitial = null;
                        }
        });
    }
//show the interstitial ad if loaded
    public void showInter() {
        // Without a loaded ad this only logs; nothing here starts a new load.
        if (interstitial != null) {
            interstitial.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }

    }
}
