/*
 * Tests the level picker and the solved-riddle browser against the desired level in StoredData.
 * block maps level k to row k / 4, column k % 4 of llLevelsList; for example, level 5 is row 1,
 * column 1, and 12 levels make 3 rows. started pops the next started intent, or gives null when
 * nothing was started.
 */
package meltetor.com.trickyriddlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import meltetor.com.utils.StoredData;

@RunWith(RobolectricTestRunner.class)
public class LevelsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static View block(Activity levels, int k) {
        return ((ViewGroup) ((LinearLayout) levels.findViewById(R.id.llLevelsList)).getChildAt(k / 4)).getChildAt(k % 4);
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void levelPickerSolvedCurrentAndLockedBlocks() throws Exception {
        Play.launch();
        // Desired level 5 marks levels 0 to 4 as solved and 5 as current; from 6 on the blocks are
        // locked and their numbers are hidden.
        StoredData.setDesiredLevelNo(context, 5);
        Activity levels = Robolectric.buildActivity(GameLevels.class).setup().get();

        assertEquals(3, ((LinearLayout) levels.findViewById(R.id.llLevelsList)).getChildCount());
        for (int k = 0; k < 12; k++) {
            TextView number = (TextView) ((ViewGroup) block(levels, k)).getChildAt(0);
            assertEquals("level " + k, k <= 5 ? View.VISIBLE : View.INVISIBLE, number.getVisibility());
        }
        assertEquals(R.drawable.level_block_current, shadowOf(block(levels, 5).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.level_block_locked, shadowOf(block(levels, 6).getBackground()).getCreatedFromResId());

        // A solved block opens SolvedQuestion with its index as lvlNo, the current block opens
        // GameLoop, and locked block 7 starts nothing.
        block(levels, 2).performClick();
        Intent solved = shadowOf(levels).getNextStartedActivity();
        assertEquals(SolvedQuestion.class.getName(), solved.getComponent().getClassName());
        assertEquals(2, solved.getIntExtra("lvlNo", -1));
        block(levels, 5).performClick();
        assertEquals(GameLoop.class.getName(), started(levels));
        block(levels, 7).performClick();
        assertNull(started(levels));
    }

    @Test
    public void solvedRiddlesNextShowsTheNextThenTheGame() throws Exception {
        Play.launch();
        StoredData.setDesiredLevelNo(context, 5);
        // lvlNo is 0-based and the title is 1-based, so 3 shows Riddle #4.
        Activity solved = Robolectric.buildActivity(SolvedQuestion.class,
                new Intent(context, SolvedQuestion.class).putExtra("lvlNo", 3)).setup().get();
        TextView number = solved.findViewById(R.id.tvRiddlesNoSolved);
        assertEquals("Riddle #4", number.getText().toString());

        // Next moves to index 4, whose answer sun needs three boxes. The following Next reaches
        // index 5, which is the desired level, so it opens GameLoop and closes this screen.
        solved.findViewById(R.id.btnNext).performClick();
        assertEquals("Riddle #5", number.getText().toString());
        assertEquals("sun".length(), ((LinearLayout) solved.findViewById(R.id.llLoadBoxs)).getChildCount());
        assertNull(started(solved));

        solved.findViewById(R.id.btnNext).performClick();
        assertEquals(GameLoop.class.getName(), started(solved));
        assertTrue(solved.isFinishing());
    }

    @Test
    public void solvedRiddlesSayNoMoreLevelsPastTheLast() throws Exception {
        Play.launch();
        // With all 12 riddles solved, Next from index 11 finds no riddle 12, shows a toast and
        // starts nothing.
        StoredData.setDesiredLevelNo(context, 12);
        Activity solved = Robolectric.buildActivity(SolvedQuestion.class,
                new Intent(context, SolvedQuestion.class).putExtra("lvlNo", 11)).setup().get();

        solved.findViewById(R.id.btnNext).performClick();
        assertEquals("No More Levels", ShadowToast.getTextOfLatestToast());
        assertNull(started(solved));
    }
}
