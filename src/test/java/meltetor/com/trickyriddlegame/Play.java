package meltetor.com.trickyriddlegame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** What the tests share: the launch as the host does it, and taps on the game board. */
final class Play {

    /** Starts the splash, which loads the riddles, and waits for its hand-over. */
    static Intent launch() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    static GameLoop game() throws InterruptedException {
        launch();
        return Robolectric.buildActivity(GameLoop.class).setup().get();
    }

    /** Taps, for each letter, the first visible tile that shows it; gives the tiles tapped. */
    static int[] tapLetters(GameLoop game, String letters) {
        int[] tapped = new int[letters.length()];
        for (int l = 0; l < letters.length(); l++) {
            for (int i = 0; i < 14; i++) {
                TextView tile = game.tvGuessWordArray[i];
                if (tile.getVisibility() == View.VISIBLE && tile.getText().toString().equals("" + letters.charAt(l))) {
                    tile.performClick();
                    tapped[l] = i;
                    break;
                }
            }
        }
        return tapped;
    }

    static TextView slot(Activity game, int i) {
        return (TextView) ((LinearLayout) game.findViewById(R.id.liaddViews)).getChildAt(i).findViewById(R.id.tv);
    }
}
