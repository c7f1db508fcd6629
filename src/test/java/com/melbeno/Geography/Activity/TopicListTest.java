/*
 * Builds Activity_Category_Details and checks its list against the asset Sub7Att.txt: every
 * comma-separated cell after the first line becomes one topic, in file order. It then taps the
 * third row and checks the category and one-based set number written to AppPrefs and the start of
 * Activity_Quiz, and that the home (up) item finishes the screen.
 */
package com.melbeno.Geography.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.TopicAdapter;
import unnamed.TopicItem;

@RunWith(RobolectricTestRunner.class)
public class TopicListTest {

    @Test
    public void listsEveryCellAndTappingOneOpensItsQuiz() throws Exception {
        Activity_Category_Details activity = Robolectric.buildActivity(Activity_Category_Details.class).setup().get();

        List<String> cells = new ArrayList<>();
        try (BufferedReader file = new BufferedReader(new InputStreamReader(activity.getAssets().open("Sub7Att.txt")))) {
            // The first line is skipped as a header, so it is not expected among the titles.
            file.readLine();
            for (String row; (row = file.readLine()) != null; ) {
                // split(",") drops trailing empty strings, so a row ending in commas adds no empty
                // titles; cells keep any surrounding spaces.
                cells.addAll(Arrays.asList(row.split(",")));
            }
        }
        List<String> titles = new ArrayList<>();
        for (TopicItem topic : ((TopicAdapter) activity.recyclerView.getAdapter()).topics) {
            titles.add(topic.title);
        }
        assertEquals(cells, titles);
        assertEquals("Geography", activity.toolbar.getTitle());

        // Adapter position 2 is the third row, so 3 is expected below, matching TopicAdapter's
        // one-based numbering.
        activity.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertEquals("Geography", AppPrefs.getString("title_Name", ""));
        assertEquals(3, AppPrefs.preferences.getInt("position", 0));
        assertEquals(Activity_Quiz.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upLeavesTheList() {
        Activity_Category_Details activity = Robolectric.buildActivity(Activity_Category_Details.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
