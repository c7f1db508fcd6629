/*
 * Walks Activity_Quiz through set 3 of Geography, whose two questions openSetThree's comment
 * names, by clicking the start dialog, the options and next directly. It checks scoring, the
 * colours for right and wrong picks, that options lock after a pick and unlock on the next
 * question, that next without a pick only warns, and the counts handed to the result screen.
 */
package com.melbeno.Geography.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.melbeno.Geography.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private Activity_Quiz quiz;

    @Before
    public void openSetThree() {
        // Set 3 of Geography.csv: "Basalt, ..." (right: Igneous, choice A) and "Marble ..." (right: Limestone, choice B).
        AppPrefs.preferences.edit().putString("title_Name", "Geography").putInt("position", 3).commit();
        // setup() runs create, start and resume; the quiz then shows its start dialog, which
        // ShadowDialog.getLatestDialog() finds.
        quiz = Robolectric.buildActivity(Activity_Quiz.class).setup().get();
    }

    @Test
    public void answersTheSetAndShowsTheResult() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("Basalt, formed from cooled lava, is which kind of rock?", quiz.questionView.getText().toString());
        assertEquals("Question 1/2", quiz.questionNoView.getText().toString());

        // Choice A appears in optionTwo and choice B in optionOne, as the text checks here and
        // below show.
        assertEquals("Igneous", quiz.optionTwo.getText().toString());
        quiz.optionTwo.performClick();
        assertEquals(1, quiz.rightCount);
        assertEquals(color(R.color.grean), background(quiz.optionTwo));
        // Every option is disabled after a pick, so a second tap cannot change the score.
        assertFalse(quiz.optionOne.isEnabled() || quiz.optionTwo.isEnabled() || quiz.optionThree.isEnabled() || quiz.optionFour.isEnabled());

        quiz.nextButton.performClick();
        assertEquals("Question 2/2", quiz.questionNoView.getText().toString());
        assertEquals(color(R.color.gray_100), background(quiz.optionTwo));
        assertTrue(quiz.optionTwo.isEnabled());

        // Next with nothing picked shows txt_practice_toast and stays on question 2.
        quiz.nextButton.performClick();
        assertEquals(quiz.getString(R.string.txt_practice_toast), ShadowToast.getTextOfLatestToast());
        assertEquals("Question 2/2", quiz.questionNoView.getText().toString());

        assertEquals("Granite", quiz.optionTwo.getText().toString());
        quiz.optionTwo.performClick();
        // A wrong pick turns the picked option red and also marks the right option green.
        assertEquals(color(R.color.red), background(quiz.optionTwo));
        assertEquals("Limestone", quiz.optionOne.getText().toString());
        assertEquals(color(R.color.grean), background(quiz.optionOne));

        quiz.nextButton.performClick();
        Intent result = shadowOf(quiz).getNextStartedActivity();
        assertEquals(Activity_Quiz_Result.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("Right"));
        assertEquals("1", result.getStringExtra("Wrong"));
    }

    @Test
    public void cancelOrOkWithNoQuestionsLeaves() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(quiz.isFinishing());

        // No set 99 exists, so the quiz has no questions and ok finishes it instead of starting.
        AppPrefs.preferences.edit().putInt("position", 99).commit();
        quiz = Robolectric.buildActivity(Activity_Quiz.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertTrue(quiz.isFinishing());
    }

    private int color(int id) {
        return quiz.getColor(id);
    }

    /**
     * A background other than a ColorDrawable makes this cast throw ClassCastException.
     */
    private static int background(TextView option) {
        return ((ColorDrawable) option.getBackground()).getColor();
    }
}
