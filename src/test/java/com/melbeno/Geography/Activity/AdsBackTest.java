/*
 * Writes "Mediation" to AppPrefs before building each activity, so the value is in place when it
 * is set up, and checks where back leads. The quiz finishes under either value; with "1" the
 * result screen goes straight to FirstActivity, and with "0" and a loaded interstitial it stays
 * open until the ad's listener hears onAdClosed, then starts FirstActivity and finishes.
 */
package com.melbeno.Geography.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPrefs;
import unnamed.InterstitialHelper;

/**
 * The back paths that the "Mediation" preference picks.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsBackTest {

    @Test
    public void backInTheQuizLeavesIt() {
        // The value doubles as the assertion message, so a failure names which mediation broke.
        for (String mediation : new String[] {"0", "1"}) {
            AppPrefs.preferences.edit().putString("Mediation", mediation).commit();
            Activity_Quiz quiz = Robolectric.buildActivity(Activity_Quiz.class).setup().get();
            quiz.onBackPressed();
            assertTrue(mediation, quiz.isFinishing());
        }
    }

    @Test
    public void backInTheResultWithTheSecondaryAdsGoesToTheStart() {
        AppPrefs.preferences.edit().putString("Mediation", "1").commit();
        Activity_Quiz_Result result = QuizResultTest.openResult("1", "1");
        result.onBackPressed();
        assertEquals(FirstActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backInTheResultWithALoadedAdWaitsForItsClose() {
        AppPrefs.preferences.edit().putString("Mediation", "0").commit();
        Activity_Quiz_Result result = QuizResultTest.openResult("1", "1");
        // InterstitialHelper.isLoaded() returns false, so this subclass answers true to reach the
        // path that waits for the ad.
        InterstitialHelper loaded = new InterstitialHelper() {
            @Override
            public boolean isLoaded() {
                return true;
            }
        };
        // Takes over the listener the screen gave its own helper, so calling onAdClosed below runs
        // the screen's code; the cast needs adHelper to be an InterstitialHelper under "0".
        loaded.listener = ((InterstitialHelper) result.adHelper).listener;
        result.adHelper = loaded;
        result.onBackPressed();
        assertFalse(result.isFinishing());

        loaded.listener.onAdClosed();
        assertEquals(FirstActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
