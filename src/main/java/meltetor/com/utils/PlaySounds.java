package meltetor.com.utils;

import android.content.Context;
import android.media.MediaPlayer;

import meltetor.com.trickyriddlegame.R;

/**
 * Plays the game's short sounds from res/raw while the stored sound setting is 1.
 */
public class PlaySounds {

    public static void playSoundPass(Context context) {
        play(context, R.raw.sound_pass);
    }

    public static void playSoundFail(Context context) {
        play(context, R.raw.sound_fail);
    }

    public static void playSoundRaveal(Context context) {
        play(context, R.raw.sound_raveal);
    }

    public static void playSoundLevel(Context context) {
        play(context, R.raw.sound_level);
    }

    // Each sound gets its own player, released once it has played.
    private static void play(Context context, int soundId) {
        if (StoredData.getSoundInformation(context) != 1) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, soundId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }
}
