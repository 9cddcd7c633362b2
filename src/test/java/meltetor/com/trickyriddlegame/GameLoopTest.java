/*
 * Robolectric tests that drive GameLoop through the Play helpers. Each test launches the splash so
 * the riddles load, then taps tiles, slots and buttons, and checks the board, the coins and level
 * in StoredData, dialogs and started activities. The numbers trace the coin rules from a start of
 * 300: a right answer adds 20, reveal costs 100, and a short balance sends reveal and solve to the
 * shop without changing anything.
 */
package meltetor.com.trickyriddlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import meltetor.com.utils.StoredData;

@RunWith(RobolectricTestRunner.class)
public class GameLoopTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedActivity pops the intent, so each call consumes one start; two calls in a row
     * check two separate starts.
     */
    private static String startedClass(GameLoop game) {
        return shadowOf(game).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void boardOfTheFirstRiddleAndARightAnswer() throws Exception {
        GameLoop game = Play.game();
        assertEquals("Riddle #1", game.tvRiddleNo.getText().toString());
        assertTrue(game.tvRiddle.getText().toString().startsWith("I follow you"));
        // The first answer, shadow, has six letters, hence six slots.
        assertEquals(6, ((LinearLayout) game.findViewById(R.id.liaddViews)).getChildCount());

        Play.tapLetters(game, "shadow");

        // A right answer turns 300 into 320 and moves the level from 0 to 1.
        assertEquals(320, StoredData.getCoins(context));
        assertEquals(1, StoredData.getLevelNo(context));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnConti).performClick();
        assertEquals("Riddle #2", game.tvRiddleNo.getText().toString());
        assertEquals("", Play.slot(game, 0).getText().toString());
    }

    @Test
    public void wrongAnswerTurnsRedAndASlotTapGivesTheLetterBackToItsTile() throws Exception {
        GameLoop game = Play.game();
        // The same letters reversed fill the board without matching. tiles records which tile
        // index fed each slot, so a letter can be traced back later.
        int[] tiles = Play.tapLetters(game, "wodahs");

        assertEquals(Color.RED, Play.slot(game, 0).getCurrentTextColor());
        assertEquals(300, StoredData.getCoins(context));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // Slot 2 holds the d, so tapping it hides nothing: it puts d back on the tile it came
        // from, and every slot loses the red wrong-answer colour.
        Play.slot(game, 2).performClick();
        TextView tile = game.tvGuessWordArray[tiles[2]];
        assertEquals(View.VISIBLE, tile.getVisibility());
        assertEquals("d", tile.getText().toString());
        assertEquals("", Play.slot(game, 2).getText().toString());
        assertEquals(Color.parseColor("#DA5150"), Play.slot(game, 0).getCurrentTextColor());

        // The freed slot is filled first.
        Play.tapLetters(game, "d");
        assertEquals("d", Play.slot(game, 2).getText().toString());
    }

    @Test
    public void revealAndSolveSpendCoins() throws Exception {
        GameLoop game = Play.game();
        // Reveal puts the answer's first letter into slot 0, locks that slot against taps, and
        // takes 100 coins (300 to 200).
        game.btnRaveal.performClick();
        assertEquals("s", Play.slot(game, 0).getText().toString());
        assertFalse(Play.slot(game, 0).isClickable());
        assertEquals("200", game.tvCoins.getText().toString());

        // Topping the balance back up to 300 lets solve finish the level, and it leaves 20 coins.
        StoredData.setCoinsAdd(context, 100);
        game.btnSolve.performClick();
        assertEquals(1, StoredData.getLevelNo(context));
        assertEquals(20, StoredData.getCoins(context));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void revealAndSolveOpenTheShopWhenShortOfCoins() throws Exception {
        // 300 minus 250 leaves 50, which is below the price of reveal.
        StoredData.setCoinsMinus(context, 250);
        GameLoop game = Play.game();

        game.btnRaveal.performClick();
        assertEquals(Shopping.class.getName(), startedClass(game));
        game.btnSolve.performClick();
        // The first intent was already popped, so this checks the start made by solve. The board,
        // level and coins below stay as they were.
        assertEquals(Shopping.class.getName(), startedClass(game));
        assertEquals("", Play.slot(game, 0).getText().toString());
        assertEquals(0, StoredData.getLevelNo(context));
        assertEquals(50, StoredData.getCoins(context));
    }

    @Test
    public void askAndTheDialogShareOpenAChooser() throws Exception {
        GameLoop game = Play.game();
        // Ask wraps a share of the riddle text in a chooser, and the solved dialog's share does
        // the same with an ACTION_SEND intent.
        game.btnAsk.performClick();
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(game.tvRiddle.getText().toString()));

        game.btnSolve.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnShare).performClick();
        chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void backShowsTheLoadedInterstitialAndClosesTheGame() throws Exception {
        GameLoop game = Play.game();
        // Idling runs the ad load answer that was posted to the main thread, so the interstitial
        // is loaded before back is pressed.
        shadowOf(Looper.getMainLooper()).idle();

        game.onBackPressed();

        // The interstitial's show only writes this log line, which is how the test sees the ad.
        assertEquals("Interstitial ad shown", ShadowLog.getLogsForTag("AdStandIn").get(0).msg);
        assertTrue(game.isFinishing());
    }

    @Test
    public void aTileTapPlaysThePassSoundOnlyWhileTheSoundIsOn() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source gets a 200 ms media info with no preparation delay, so MediaPlayer.create
        // can prepare each sound. The create listener collects every player that is made.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        GameLoop game = Play.game();

        game.tvGuessWordArray[0].performClick();
        assertEquals(1, players.size());
        assertEquals(R.raw.sound_pass, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        StoredData.setSoundInformation(context, 0);
        game.tvGuessWordArray[1].performClick();
        // With the sound off, play returns before creating a player, so the count stays at 1.
        assertEquals(1, players.size());
    }

    @Test
    public void comingBackRestoresTheRevealedLetterAndTapsPassOverIt() throws Exception {
        GameLoop game = Play.game();
        Play.tapLetters(game, "s");
        game.btnRaveal.performClick();
        // Reveal fills the first empty slot, here slot 1, because s already sits in slot 0.
        assertEquals("h", Play.slot(game, 1).getText().toString());
        String tiles = StoredData.getGuessLetters(context);
        game.btnback.performClick();

        GameLoop back = Robolectric.buildActivity(GameLoop.class).setup().get();
        // After re-entry, slot 0 is empty again and the typed s is back on its tile; only the
        // revealed h survives. The loop checks that the first tile flagged '1' is hidden and
        // blank, and that every other tile shows its saved letter.
        int hidden = StoredData.getDelStr(context).indexOf('1');
        assertEquals(View.INVISIBLE, back.tvGuessWordArray[hidden].getVisibility());
        for (int i = 0; i < 14; i++) {
            assertEquals(i == hidden ? "" : "" + tiles.charAt(i), back.tvGuessWordArray[i].getText().toString());
        }
        assertEquals("", Play.slot(back, 0).getText().toString());
        assertEquals("h", Play.slot(back, 1).getText().toString());

        // s goes to slot 0, then a skips slot 1, which the revealed h holds, and lands in slot 2.
        Play.tapLetters(back, "sa");
        assertEquals("s", Play.slot(back, 0).getText().toString());
        assertEquals("a", Play.slot(back, 2).getText().toString());
    }

    @Test
    public void aRiddleStartedBeforeARotationCanStillBeSolved() throws Exception {
        Play.launch();
        ActivityController<GameLoop> controller = Robolectric.buildActivity(GameLoop.class).setup();
        Play.tapLetters(controller.get(), "sha");

        // recreate rebuilds the activity as a rotation would. Entering the whole answer afterwards
        // must still count six filled slots and finish the level.
        GameLoop turned = controller.recreate().get();
        Play.tapLetters(turned, "shadow");
        assertEquals("shadow".length(), turned.filledCount);
        assertEquals(1, StoredData.getLevelNo(context));
    }
}
