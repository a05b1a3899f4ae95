/*
 * These Robolectric tests drive both screens on the main looper's virtual clock. Helpers write
 * SessionManager values, advance time, find which card ivCard shows from its drawable's resource
 * id, and tap when the wanted card is up. The tests check the stored counters on the start screen,
 * the game's up arrow and parent, card cycling every 600 ms, the 100 scored for a tap on index 0
 * of myImageList, the best and ads flags, the interstitial log on a miss, and ButterKnife
 * unbinding.
 */
package com.evbevik.flashcardformoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FlashCardAppTest {

    /**
     * Writes the three counters through an instance on the application context. Callers run this
     * before an activity is set up, so the screen reads the values with its own instance.
     */
    private static SessionManager stored(int lastScore, int currentProgress, int allTime) {
        SessionManager sessionManager = new SessionManager(RuntimeEnvironment.getApplication());
        sessionManager.setLastScore(lastScore);
        sessionManager.setCurrentProgress(currentProgress);
        sessionManager.setAllTime(allTime);
        return sessionManager;
    }

    private static void shows(String expected, TextView view) {
        assertEquals(expected, view.getText().toString());
    }

    private static void idle(long millis) {
        // Moves the paused main looper's clock forward and runs every task due by then; idle(0)
        // runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The index in myImageList of the card that ivCard shows. */
    private static int shownCard(FlashCardActivity game) {
        // The shadow reports the resource the drawable was loaded from, which is matched against
        // the card ids in myImageList.
        int resId = shadowOf(game.ivCard.getDrawable()).getCreatedFromResId();
        for (int i = 0; i < game.myImageList.length; i++) {
            if (game.myImageList[i] == resId) return i;
        }
        throw new AssertionError("not a card: " + resId);
    }

    /** Lets the cards change until card 1 is shown, or until another one is, then taps it. */
    private static void tapWhenShown(FlashCardActivity game, boolean cardOne) {
        while ((shownCard(game) == 0) != cardOne) idle(600);
        // The loop above steps one 600 ms period at a time and stops on the first card of the
        // wanted kind; it never ends if that kind never appears. idle(0) after the tap runs
        // whatever the tap queued before the caller asserts.
        game.ivCard.performClick();
        idle(0);
    }

    private static FlashCardActivity startGame(MainActivity main) {
        main.findViewById(R.id.btnStart).performClick();
        // Robolectric records started intents instead of launching them, so the game is built from
        // that intent by hand below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FlashCardActivity.class.getName(), intent.getComponent().getClassName());
        idle(0);
        // setup takes the activity through create, start, resume and visible, as a real launch
        // with the same intent would.
        return Robolectric.buildActivity(FlashCardActivity.class, intent).setup().get();
    }

    @Test
    public void mainScreenShowsStoredValues() {
        stored(300, 200, 500);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        shows("Last Score = 300", main.tvLastScore);
        shows("Current Progress = 200", main.tvCurrentProgress);
        shows("All Time = 500", main.tvAllTime);
    }

    @Test
    public void startOpensGameWithUpArrowAndStoredCounters() {
        // Last score is left at 0 because the opened game is only checked for progress and
        // all-time.
        stored(0, 200, 500);
        FlashCardActivity game = startGame(Robolectric.setupActivity(MainActivity.class));
        // Masking with DISPLAY_HOME_AS_UP checks only the up-arrow bit, whatever other display
        // options are set.
        assertTrue((game.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(MainActivity.class.getName(), game.getParentActivityIntent().getComponent().getClassName());
        shows("Current Progress = 200", game.tvCurrentProgress);
        shows("All Time = 500", game.tvAllTime);
    }

    @Test
    public void cardChangesEvery600msAmongTheTenCardsUntilClosed() {
        ActivityController<FlashCardActivity> controller = Robolectric.buildActivity(FlashCardActivity.class).setup();
        FlashCardActivity game = controller.get();
        Drawable shown = game.ivCard.getDrawable();
        while (game.ivCard.getDrawable() == shown) idle(1);
        // The loop above waits 1 ms at a time for the first change, so shown is a card that
        // appeared exactly at a tick. It must still show 599 ms later and must be gone at 600 ms.
        shown = game.ivCard.getDrawable();
        idle(599);
        assertSame(shown, game.ivCard.getDrawable());
        idle(1);
        assertNotSame(shown, game.ivCard.getDrawable());
        Set<Integer> seen = new HashSet<>();
        // 300 samples one period apart must between them hit exactly ten distinct card indexes.
        for (int tick = 0; tick < 300; tick++, idle(600)) seen.add(shownCard(game));
        assertEquals(10, seen.size());
        controller.pause().stop().destroy();
        shown = game.ivCard.getDrawable();
        // After destroy the card must stay the same for two full periods, so the ticking has to
        // stop when the screen closes.
        idle(1200);
        assertSame(shown, game.ivCard.getDrawable());
    }

    @Test
    public void tapOnCardOneScoresAndStoresANewBest() {
        FlashCardActivity game = Robolectric.setupActivity(FlashCardActivity.class);
        tapWhenShown(game, true);
        SessionManager sessionManager = new SessionManager(game);
        // With nothing stored, one hit must show and store 100 in all three counters.
        shows("Last Score = 100", game.tvLastScore);
        shows("All Time = 100", game.tvAllTime);
        shows("Current Progress = 100", game.tvCurrentProgress);
        assertEquals(100, sessionManager.getLastScore());
        assertEquals(100, sessionManager.getAllTime());
        assertEquals(100, sessionManager.getCurrentProgress());
    }

    @Test
    public void twentyFifthHitStoresShowAds() {
        FlashCardActivity game = Robolectric.setupActivity(FlashCardActivity.class);
        // 24 hits leave the ads flag false and the 25th sets it, so the flag turns on at exactly
        // 25 hits.
        for (int hit = 1; hit < 25; hit++) tapWhenShown(game, true);
        assertFalse(new SessionManager(game).getAds());
        tapWhenShown(game, true);
        assertTrue(new SessionManager(game).getAds());
    }

    @Test
    public void tapOnAnotherCardShowsInterstitialAndDoesNotScore() {
        FlashCardActivity game = Robolectric.setupActivity(FlashCardActivity.class);
        tapWhenShown(game, false);
        shows("", game.tvLastScore);
        assertEquals(0, new SessionManager(game).getLastScore());
        // A miss must leave the last score blank on screen and 0 in storage, and the ad stub must
        // log exactly once.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void mainScreenShowsNewValuesAfterAGame() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        FlashCardActivity game = startGame(main.get());
        // The start screen is paused and stopped while the game runs, then restarted and resumed,
        // so its labels must be refreshed on resume rather than at creation.
        main.pause().stop();
        tapWhenShown(game, true);
        game.finish();
        main.restart().resume();
        shows("Last Score = 100", main.get().tvLastScore);
        shows("All Time = 100", main.get().tvAllTime);
    }

    @Test
    public void sessionManagerReadsWhatAnotherInstanceStored() {
        SessionManager empty = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals(0, empty.getLastScore() + empty.getCurrentProgress() + empty.getAllTime());
        assertFalse(empty.getAds());
        // Values written through one instance must be read by a new one, so nothing may be held
        // only in an instance.
        stored(100, 200, 300).showAds(true);
        SessionManager fresh = new SessionManager(RuntimeEnvironment.getApplication());
        assertEquals(100, fresh.getLastScore());
        assertEquals(200, fresh.getCurrentProgress());
        assertEquals(300, fresh.getAllTime());
        assertTrue(fresh.getAds());
    }

    @Test
    public void unbindClearsViewsOnceAndThenThrows() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        FlashCardActivity game = Robolectric.setupActivity(FlashCardActivity.class);
        // Each bind returns its own Unbinder. Unbind must null the bound fields and drop click
        // listeners, and a second unbind on the same Unbinder must throw IllegalStateException.
        for (Unbinder unbinder : new Unbinder[]{ButterKnife.bind(main), ButterKnife.bind(game)}) {
            unbinder.unbind();
            try {
                unbinder.unbind();
                fail("a second unbind must throw");
            } catch (IllegalStateException expected) {
            }
        }
        assertNull(main.tvAllTime);
        assertNull(game.ivCard);
        assertFalse(main.findViewById(R.id.btnStart).hasOnClickListeners());
    }

    // The rules that the game rests on.

    @Test
    public void quickDoubleTapScoresOnce() {
        FlashCardActivity game = Robolectric.setupActivity(FlashCardActivity.class);
        while (shownCard(game) != 0) idle(600);
        game.ivCard.performClick();
        // Two taps with no looper step between them must still leave a last score of 100, not 200.
        game.ivCard.performClick();
        idle(0);
        assertEquals(100, new SessionManager(game).getLastScore());
    }

    @Test
    public void storedBestAboveTheScoreIsLeftAlone() {
        // With a stored best of 300, a hit worth 100 must leave both the stored and shown best at
        // 300.
        stored(0, 300, 300);
        FlashCardActivity game = Robolectric.setupActivity(FlashCardActivity.class);
        tapWhenShown(game, true);
        assertEquals(300, new SessionManager(game).getAllTime());
        shows("All Time = 300", game.tvAllTime);
    }

    @Test
    public void tapBeforeTheFirstTickFollowsTheFirstCard() {
        boolean sawCardOne = false;
        boolean sawOther = false;
        // Each pass builds a fresh game and taps before any idle, so the tap meets the first card
        // shown. The loop runs until it has seen a first card that is card 1 and one that is not,
        // and never ends if the first card is always the same kind.
        while (!(sawCardOne && sawOther)) {
            FlashCardActivity game = Robolectric.setupActivity(FlashCardActivity.class);
            boolean cardOne = shownCard(game) == 0;
            game.ivCard.performClick();
            idle(0);
            // A first card at index 0 must score 100; any other must leave the label empty.
            shows(cardOne ? "Last Score = 100" : "", game.tvLastScore);
            sawCardOne |= cardOne;
            sawOther |= !cardOne;
        }
    }
}
