/*
 * Tests the shop's rewarded-ad button. The ad load answers through a post to the main looper, so
 * each test idles the looper before it checks the button. That answer depends on the connectivity
 * manager's active network, which is how the second test forces a failure.
 */
package meltetor.com.trickyriddlegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void watchingTheAdAddsItsReward() {
        Activity shop = Robolectric.buildActivity(Shopping.class).setup().get();
        Button watch = shop.findViewById(R.id.btnWatchAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(watch.isEnabled());

        watch.performClick();
        // The confirm dialog's final button shows the ad, which pays 10 coins: 300 becomes 310,
        // and a reward dialog shows 10+.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnWatchAdFinal).performClick();

        assertEquals("310", ((TextView) shop.findViewById(R.id.tvCoins)).getText().toString());
        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("10+", ((TextView) reward.findViewById(R.id.tvCoinsAdded)).getText().toString());
    }

    @Test
    public void withoutANetworkTheAdIsNotAvailable() {
        // A null active network makes the load fail, so the button reads Not Available, is
        // disabled, and a sorry dialog shows.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity shop = Robolectric.buildActivity(Shopping.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Button watch = shop.findViewById(R.id.btnWatchAd);
        assertEquals("Not Available", watch.getText().toString());
        assertFalse(watch.isEnabled());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvSorry).isShown());
    }
}
