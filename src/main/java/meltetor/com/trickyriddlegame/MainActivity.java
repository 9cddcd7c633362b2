/*
 * Main menu screen: it applies one asset font to the title and both buttons, sends Play to the
 * level picker, and flips the stored sound flag when the sound button is tapped. showSound reads
 * the flag back from StoredData, both in onCreate and after each flip, so the label shows what is
 * stored and not a local copy.
 */
package meltetor.com.trickyriddlegame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import meltetor.com.utils.StoredData;

/**
 * Main menu: Play opens the level picker, and the sound button turns the game's sounds on and off.
 */
public class MainActivity extends Activity {
    Button btnPlay, btnSound;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Passing no_move keeps the menu from animating while the other side uses left_out.
        overridePendingTransition(R.anim.left_out, R.anim.no_move);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        btnPlay = (Button) findViewById(R.id.btnPlay);
        btnSound = (Button) findViewById(R.id.btnSound);

        Typeface tf = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        tvTitle.setTypeface(tf);
        btnPlay.setTypeface(tf);
        btnSound.setTypeface(tf);
        showSound();

        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, GameLevels.class));
            }
        });

        // The stored setting is 1 for on and 0 for off; PlaySounds reads it.
        btnSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 - value maps 1 to 0 and 0 to 1. A stored value outside 0 and 1 does not flip
                // back: for example, 2 gives -1, and the label then stays at Off.
                StoredData.setSoundInformation(MainActivity.this, 1 - StoredData.getSoundInformation(MainActivity.this));
                showSound();
            }
        });
    }

    public void showSound() {
        // Only exactly 1 counts as on, which matches the check that PlaySounds makes before it
        // plays.
        btnSound.setText(StoredData.getSoundInformation(this) == 1 ? "Sound: On" : "Sound: Off");
    }
}
