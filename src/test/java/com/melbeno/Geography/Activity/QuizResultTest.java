/*
 * Builds Activity_Quiz_Result with the counts as the string extras "Right" and "Wrong", the form
 * Activity_Quiz sends, and checks the score texts, the arc and where the review and home buttons
 * lead. openResult is package-private and static because AdsBackTest reuses it.
 */
package com.melbeno.Geography.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.melbeno.Geography.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuizResultTest {

    /**
     * setup() takes the screen through create, start and resume, so its views are filled before
     * the caller reads them.
     */
    static Activity_Quiz_Result openResult(String right, String wrong) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Quiz_Result.class)
                .putExtra("Right", right).putExtra("Wrong", wrong);
        return Robolectric.buildActivity(Activity_Quiz_Result.class, intent).setup().get();
    }

    @Test
    public void showsTheScoreAndReviewReopensTheQuiz() {
        Activity_Quiz_Result result = openResult("2", "1");
        assertEquals("Correct: 2", result.rightAnswerText.getText().toString());
        assertEquals("Wrong: 1", result.wrongAnswerText.getText().toString());
        // 2 right of 3 answers is 66.67 percent, shown as 66: the fraction is dropped, not
        // rounded.
        assertEquals(66, ((ArcProgress) result.findViewById(R.id.arc_progress)).getProgress());

        result.reviewButton.performClick();
        assertEquals(Activity_Quiz.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeGoesToTheStartAndClosesTheScreen() {
        Activity_Quiz_Result result = openResult("2", "1");
        result.homeButton.performClick();
        assertEquals(FirstActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
        assertTrue(result.isFinishing());
    }
}
