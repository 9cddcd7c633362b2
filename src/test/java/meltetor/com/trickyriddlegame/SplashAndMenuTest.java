/*
 * Tests the splash and the main menu. Play.launch runs the splash, which copies the bundled riddle
 * database when the stored app version is lower than the app's own, loads the riddles into
 * GlobalData and hands over to MainActivity. The version test pre-creates a one-row database to
 * see whether the copy happened.
 */
package meltetor.com.trickyriddlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import meltetor.com.utils.Databasehelper;
import meltetor.com.utils.GlobalData;
import meltetor.com.utils.StoredData;

@RunWith(RobolectricTestRunner.class)
public class SplashAndMenuTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartCopiesTheDatabaseLoadsTheRiddlesAndOpensTheMenu() throws Exception {
        Intent next = Play.launch();

        assertTrue(context.getDatabasePath(Databasehelper.DBNAME).exists());
        assertEquals(12, GlobalData.riddles.size());
        assertEquals("shadow", GlobalData.riddles.get(0).getAnswer());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onlyAHigherVersionReplacesTheStoredDatabase() throws Exception {
        // This old database holds a single riddle, so the riddle count after a launch tells
        // whether it was replaced.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(Databasehelper.DBNAME), null);
        db.execSQL("CREATE TABLE riddles (riddle TEXT, answer TEXT)");
        db.execSQL("INSERT INTO riddles VALUES ('old riddle', 'old')");
        db.close();

        // With the stored version at 9 the old database stays, giving 1 riddle. At 8 the bundled
        // one is copied again, giving 12 riddles, and 9 is stored.
        StoredData.setAppVer(context, 9);
        Play.launch();
        assertEquals(1, GlobalData.riddles.size());

        StoredData.setAppVer(context, 8);
        Play.launch();
        assertEquals(12, GlobalData.riddles.size());
        assertEquals(9, StoredData.getAppVer(context));
    }

    @Test
    public void menuPlaysAndSwitchesTheSound() throws Exception {
        // The menu is built from the intent the splash started, as the device would build it.
        Activity menu = Robolectric.buildActivity(MainActivity.class, Play.launch()).setup().get();
        Button sound = menu.findViewById(R.id.btnSound);

        menu.findViewById(R.id.btnPlay).performClick();
        assertEquals(GameLevels.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Each tap flips the stored flag between 1 and 0 and relabels the button to match.
        sound.performClick();
        assertEquals(0, StoredData.getSoundInformation(context));
        assertEquals("Sound: Off", sound.getText().toString());
        sound.performClick();
        assertEquals(1, StoredData.getSoundInformation(context));
        assertEquals("Sound: On", sound.getText().toString());
    }
}
