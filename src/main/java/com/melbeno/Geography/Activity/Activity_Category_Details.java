/*
 * Shows a scrolling list of topic titles read from a CSV asset for one category, with a banner ad
 * below. onCreate sets up the toolbar, maps category to an asset name and calls loadTopics.
 * loadTopics picks a column schema from the same category, reads every data row, turns each cell
 * into a TopicItem and binds the list to the RecyclerView with a fall-down layout animation. The
 * category field is shared state and must be set before loadTopics runs, because loadTopics both
 * selects processors by it and passes it to TopicAdapter. Load failures are only printed, so the
 * toolbar and ad still appear.
 */
package com.melbeno.Geography.Activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbeno.Geography.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.constraint.NotNull;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvListReader;
import org.supercsv.prefs.CsvPreference;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.AppPrefs;
import unnamed.TopicAdapter;
import unnamed.TopicItem;

public class Activity_Category_Details extends BaseActivity {


    /**
     * Bound inside loadTopics rather than onCreate, so it stays null until a load gets past
     * reading the file.
     */
    public RecyclerView recyclerView;

    public Toolbar toolbar;

    /**
     * Selects both the asset file (in onCreate) and the column schema (in loadTopics), so the two
     * switches must list the same names.
     */
    public String category;


    /**
     * Schema for 11-column rows: Super CSV requires a row's column count to equal the processor
     * count. The first three cells must be non-null, and the other eight may be empty, in which
     * case they come back as null. Environment also uses this schema.
     */
    public static CellProcessor[] getPolityProcessors() {
        final CellProcessor[] processors = new CellProcessor[] {
                new NotNull(),
                new NotNull(),
                new NotNull(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional()
        };
        return processors;
    }


    /**
     * 12-column schema: three required cells, then nine optional ones.
     */
    public static CellProcessor[] getHistoryProcessors() {
        final CellProcessor[] processors = new CellProcessor[] {
                new NotNull(),
                new NotNull(),
                new NotNull(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
        };
        return processors;
    }

    /**
     * 14-column schema: three required cells, then eleven optional ones.
     */
    public static CellProcessor[] getGeographyProcessors() {
        final CellProcessor[] processors = new CellProcessor[] {
                new NotNull(),
                new NotNull(),
                new NotNull(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional()
        };
        return processors;
    }

    /**
     * 15-column schema: three required cells, then twelve optional ones.
     */
    public static CellProcessor[] getEconomyProcessors() {
        final CellProcessor[] processors = new CellProcessor[] {
                new NotNull(),
                new NotNull(),
                new NotNull(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional()
        };
        return processors;
    }

    /**
     * 10-column schema shared by both Prelims categories: three required cells, then seven
     * optional ones.
     */
    public static CellProcessor[] getPrelimsProcessors() {
        final CellProcessor[] processors = new CellProcessor[] {
                new NotNull(),
                new NotNull(),
                new NotNull(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional()
        };
        return processors;
    }

    public final void loadTopics(Context context, String file) throws IOException {

        CsvListReader listReader = null;
        try {
            final ArrayList<TopicItem> mTopics = new ArrayList<>();
            listReader = new CsvListReader(new InputStreamReader(context.getAssets().open(file + ".txt")), CsvPreference.STANDARD_PREFERENCE);
            // Consumes the first line as a header so it never becomes a topic.
            listReader.getHeader(true);
            CellProcessor[] processors = null;
            // The schema follows category, not the file name; a category outside these seven cases
            // leaves processors null.
            switch (category) {
                case "Polity":
                    processors = getPolityProcessors();
                    break;
                case "History":
                    processors = getHistoryProcessors();
                    break;
                case "Geography":
                    processors = getGeographyProcessors();
                    break;
                case "Economy":
                    processors = getEconomyProcessors();
                    break;
                case "Environment":
                    processors = getPolityProcessors();
                    break;
                case "Prelims 2017":
                    processors = getPrelimsProcessors();
                    break;
                case "Prelims 2018":
                    processors = getPrelimsProcessors();
                    break;
            }
            List<Object> row;
            // Each data row yields one item per cell, so a 14-column Geography row adds 14 titles
            // in column order, and two such rows give 28 items.
            while ((row = listReader.read(processors)) != null) {
                // Logs the physical line number, the data row number and the processed cells to
                // standard output.
                System.out.println(String.format("lineNo=%s, rowNo=%s, customerList=%s", listReader.getLineNumber(), listReader.getRowNumber(), row));
                for (int i = 0; i < row.size(); i++) {

                    // every cell of the row becomes one list item
                    TopicItem item = new TopicItem();
                    item.title = row.get(i).toString();
                    mTopics.add(item);

                }
            }
            // View setup runs only after the whole file has been read, so the adapter is built
            // once with the complete list.
            recyclerView = findViewById(R.id.recycler_view);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Activity_Category_Details.this,
                    LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // TopicAdapter receives the same category string that chose the schema.
            RecyclerView.Adapter mAdapter = new TopicAdapter(Activity_Category_Details.this, mTopics,category);
            recyclerView.setAdapter(mAdapter);
            int resId = R.anim.layout_animation_fall_down;
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), resId);
            recyclerView.setLayoutAnimation(animation);
            // Notifying and scheduling after setLayoutAnimation makes the fall-down animation play
            // over the freshly bound rows.
            recyclerView.getAdapter().notifyDataSetChanged();
            recyclerView.scheduleLayoutAnimation();

        } finally {
            if (listReader != null) {
                listReader.close();
            }
        }

    }

    /**
     * The toolbar shows category as its title with an up arrow, then the matching asset is loaded,
     * and the banner ad is added last.
     */
    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_category_details);

            // Fixed here, so the switch below always takes the Geography case and loads
            // Sub7Att.txt with the 14-column schema.
            category = "Geography";

            toolbar = findViewById(R.id.tool_bar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(category);
            toolbar.setTitleTextColor(Color.WHITE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Each case catches any exception from loadTopics and only prints it, so a missing or
            // malformed asset leaves the list unbound instead of ending onCreate early.
            switch (category) {
                case "Polity":
                    try {
                        loadTopics(Activity_Category_Details.this, "Sub9Att");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "History":
                    try {
                        loadTopics(Activity_Category_Details.this, "Sub8Att");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Geography":
                    try {
                        loadTopics(Activity_Category_Details.this, "Sub7Att");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


                case "Economy":
                    try {
                        loadTopics(Activity_Category_Details.this, "Sub6Att");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Environment":
                    try {
                        loadTopics(Activity_Category_Details.this, "Sub5Att");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Prelims 2017":
                    try {
                        loadTopics(Activity_Category_Details.this, "Sub4Att");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Prelims 2018":
                    try {
                        loadTopics(Activity_Category_Details.this, "Sub3Att");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

            // The banner is created in code at SMART_BANNER size and placed in the
            // hscrollContainer layout. Its unit id is read from AppPrefs key google_app_banner,
            // with the given literal as the default.
            LinearLayout mAdContainer = findViewById(R.id.hscrollContainer);
            // Banner Ad Initialization
            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(AppPrefs.getString("google_app_banner", "ca-app-pub-0000000000000000/0000000000"));
            mAdContainer.addView(mAdView);
            // Load Banner Ads
            final AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        }

        /**
         * The toolbar's up arrow (android.R.id.home) behaves like the back key; any other item
         * goes to the superclass.
         */
        @Override
        public boolean onOptionsItemSelected (MenuItem item){
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;

                default:
                    return super.onOptionsItemSelected(item);
            }
        }

    }
