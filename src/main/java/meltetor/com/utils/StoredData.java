/*
 * Persists the game's progress and settings as individual keys in one private preferences file
 * named appSet, read and written through static helpers that each take a Context. Every setter
 * uses commit, so the write reaches disk before the call returns. Each getter supplies its own
 * default when a key is absent, and the coin and level helpers read the current value before
 * writing the new one.
 */
package meltetor.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class StoredData {


    public static int getLevelNo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        // The level index starts at 0 when nothing has been saved.
        int n = preferences.getInt("levelNumber", 0);
        return n;
    }

    /**
     * Reads the level, adds one, then saves and returns it: a stored 4 gives 5, and an unset key
     * gives 1.
     */
    public static int setNextLevelNo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        int n = preferences.getInt("levelNumber", 0) + 1;
        editor.putInt("levelNumber", n);
        editor.commit();
        return n;
    }

    public static void setDesiredLevelNo(Context context, int n) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Overwrites the level with whatever n is given, without range checks.
        editor.putInt("levelNumber", n);
        editor.commit();
    }

    public static int getCoins(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        // A fresh install starts with 300 coins.
        int coins = preferences.getInt("coins", 300);
        return coins;
    }

    public static void setCoinsMinus(Context context, int n) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Subtracts from the current balance, defaulting to 300; the result is not clamped, so 30
        // coins minus 50 stores -20.
        editor.putInt("coins", preferences.getInt("coins", 300) - n);
        editor.commit();
    }

    public static void setCoinsAdd(Context context, int n) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Adds to the balance with the same 300 default, so adding 20 before any save stores 320.
        editor.putInt("coins", preferences.getInt("coins", 300) + n);
        editor.commit();
    }

    public static int getIsActivityResume(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        // Returns 0 until setIsResume stores another value.
        int n = preferences.getInt("isResume", 0);
        return n;
    }

    public static void setIsResume(Context context, int s) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("isResume", s);
        editor.commit();
    }

    public static String getGuessLetters(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        // Returns a fixed sentinel string, not null, when no guessed letters were saved.
        String s = preferences.getString("guessLetters", "nofoundanyString");
        return s;
    }

    public static void setGuessLetters(Context context, String s) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("guessLetters", s);
        editor.commit();
    }

    public static void setRevealStr(Context context, String s) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The key is spelled "ravealString", and getRevealStr reads that same key, so both must
        // change together.
        editor.putString("ravealString", s);
        editor.commit();
    }

    public static String getRevealStr(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        String s = preferences.getString("ravealString", "no");
        return s;
    }

    public static int getSoundInformation(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        // The sound setting defaults to 1 when unset.
        int s = preferences.getInt("soundinfo", 1);
        return s;
    }

    public static void setSoundInformation(Context context, int s) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("soundinfo", s);
        editor.commit();
    }

    public static void setDelStr(Context context, String s) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("deleteStr", s);
        editor.commit();
    }

    public static String getDelStr(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        // Like getRevealStr, this returns "no" when unset.
        String s = preferences.getString("deleteStr", "no");
        return s;
    }

    public static int getLengthForDelete(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        // Defaults to 14; this class has no setter for lengthDel.
        int s = preferences.getInt("lengthDel", 14);
        return s;
    }

    public static void setAppVer(Context context, int s) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("ver", s);
        editor.commit();
    }

    public static int getAppVer(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        // Defaults to 1, the baseline that SplashActivity compares the installed versionCode
        // against.
        int s = preferences.getInt("ver", 1);
        return s;
    }

    public static int getIsFacebookLiked(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        // The flag defaults to 0 until setIsFacebookLiked stores another value.
        int s = preferences.getInt("facebook", 0);
        return s;
    }

    public static void setIsFacebookLiked(Context context, int s) {
        SharedPreferences preferences = context.getSharedPreferences("appSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("facebook", s);
        editor.commit();
    }

}
