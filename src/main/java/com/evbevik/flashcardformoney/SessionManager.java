/*
 * Stores the game's scores and an ads flag in one private SharedPreferences file named by the
 * app_name string. Each setter writes one key and commits it immediately. Each getter reads
 * straight from the preferences, returning 0 or false when the key was never written. The editor
 * field is static, so each new instance replaces it, and all instances then write through the
 * latest one to the same file.
 */
package com.evbevik.flashcardformoney;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private Context context;
    private SharedPreferences sharedPreferences;
    /**
     * Shared by all instances and reassigned in every constructor.
     */
    private static SharedPreferences.Editor editor;

    private static final String LAST_SCORE = "last_score";
    private static final String CURRENT_PROGRESS = "current_progress";
    private static final String ALL_TIME = "all_time";
    private static final String SHOW_ADS = "show_ads";

    public SessionManager(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(context.getString(R.string.app_name),
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    public void setLastScore(int lastScore) {
        editor.putInt(LAST_SCORE, lastScore);
        // commit writes synchronously, so a fresh SessionManager reads the new value at once, as
        // MainActivity does when a game ends.
        editor.commit();
    }
    public int getLastScore() {
        // Returns 0 until a first hit has been recorded.
        return sharedPreferences.getInt(LAST_SCORE,0);
    }

    public void setCurrentProgress(int currentProgress) {
        editor.putInt(CURRENT_PROGRESS, currentProgress);
        // A synchronous commit, so the value can be read back immediately.
        editor.commit();
    }
    public int getCurrentProgress() {
        return sharedPreferences.getInt(CURRENT_PROGRESS, 0);
    }

    public void setAllTime(int allTime) {
        editor.putInt(ALL_TIME, allTime);
        // Callers decide when this is a new best; the value is stored whether or not it is larger.
        editor.commit();
    }
    public int getAllTime() {
        return sharedPreferences.getInt(ALL_TIME, 0);
    }

    public void showAds(boolean showAds) {
        editor.putBoolean(SHOW_ADS, showAds);
        editor.commit();
    }

    public boolean getAds() {
        // Returns false until showAds has been called.
        return sharedPreferences.getBoolean(SHOW_ADS, false);
    }
}
