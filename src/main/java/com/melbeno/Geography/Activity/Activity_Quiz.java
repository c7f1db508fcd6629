/*
 * Runs a multiple-choice quiz for the category and question group stored in AppPrefs, then passes
 * the score to Activity_Quiz_Result. onCreate reads title_Name and position, starts a banner ad
 * and either an interstitial or a rewarded ad depending on Mediation, binds the views, and calls
 * loadQuestions to collect the matching CSV rows into questions. It then opens the start dialog,
 * which displays the first question. Tapping an option sets selectedAnswer and runs checkAnswer,
 * which updates rightCount or wrongCount, colours the options and locks them; the Next button then
 * advances currentIndex and resets the options. Back shows the preloaded ad if it is ready, and
 * closing that ad finishes the activity.
 */
package com.melbeno.Geography.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.melbeno.Geography.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvListReader;
import org.supercsv.prefs.CsvPreference;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.InterstitialHelper;
import unnamed.Question;
import unnamed.RewardedHelper;

public class Activity_Quiz extends BaseActivity implements View.OnClickListener {

    /**
     * position picks the question group, rightCount and wrongCount grow by one per scored tap, and
     * currentIndex is the zero-based question on screen.
     */
    public int position, rightCount = 0, wrongCount = 0, currentIndex = 0;
    /**
     * selectedAnswer holds the tapped option's hint and is reset to null for each new question;
     * Next refuses to advance while it is null.
     */
    public String category, selectedAnswer;
    public Animation blinkAnimation;// Blinking animation is Used for displaying right answer
    public Toolbar toolbar;
    public TextView questionView, optionOne, optionTwo, optionThree, optionFour;
    public TextView questionNoView;
    public Button nextButton;
    /**
     * Rebuilt by each loadQuestions call; it stays null if no category case matched.
     */
    public ArrayList<Question> questions;
    // Interstitial and Rewarded
    public String mediation;


    /**
     * Eleven optional processors, so every row of a question file must have exactly 11 cells;
     * empty cells come back as null.
     */
    public static CellProcessor[] getQuestionProcessors() {
        final CellProcessor[] processors = new CellProcessor[]{new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional(),
                new Optional()};
        return processors;
    }

    public final void loadQuestions(Context context, String file) throws IOException {

        questions = new ArrayList<>();
        CsvListReader listReader = null;
        try {

            listReader = new CsvListReader(new InputStreamReader(context.getAssets().open(file + ".csv")),
                    CsvPreference.STANDARD_PREFERENCE);
            listReader.getHeader(true);
            final CellProcessor[] processors = getQuestionProcessors();
            List<Object> row;
            while ((row = listReader.read(processors)) != null) {
                System.out.println(String.format("lineNo=%s, rowNo=%s, customerList=%s", listReader.getLineNumber(), listReader.getRowNumber(), row));

                // Integer.valueOf parses the group cell and throws NumberFormatException for
                // non-numeric text; the Integer is unboxed for the comparison with position.
                if (position == Integer.valueOf(row.get(9).toString())) {
                    Question question = new Question();
                    question.text = row.get(1).toString();
                    question.choiceOne = row.get(2).toString();
                    question.choiceTwo = row.get(3).toString();
                    question.choiceThree = row.get(4).toString();
                    question.choiceFour = row.get(5).toString();
                    // The answer is stored as text and later compared with each option's hint, not
                    // with its displayed text.
                    question.answer = row.get(7).toString();
                    questions.add(question);
                }
            }
        } finally {
            if (listReader != null) {
                listReader.close();
            }
        }

    }

    /**
     * Non-cancelable start dialog: only OK (start) or cancel (leave the activity) closes it. Call
     * this only after loadQuestions, because OK reads questions; with none loaded, OK leaves too.
     */
    public void showInfoDialog() {
        Dialog alertDialog = new Dialog(this);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.practice_info_dialog);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so the activity behind the dialog is not blurred.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        // Set after setContentView so the dialog spans the full width and wraps its content
        // height.
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // find the ID's of all the UI elements
        TextView infoMsg = alertDialog.findViewById(R.id.txt_information);
        TextView description = alertDialog.findViewById(R.id.txt_desc);
        Button okBtn = alertDialog.findViewById(R.id.btn_ok);
        TextView cancelBtn = alertDialog.findViewById(R.id.btn_cancel);
        infoMsg.setText(R.string.txt_dialog_title);
        okBtn.setText(R.string.txt_dialog_start);
        description.setText(R.string.practice_information_dialog_txt);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (questions == null || questions.isEmpty()) {
                    finish();
                    return;
                }
                // currentIndex is still 0 here, so OK shows the first question. optionTwo gets
                // choiceOne and optionOne gets choiceTwo, the same mapping the Next handler uses.
                questionView.setText(questions.get(currentIndex).text);
                optionTwo.setText(questions.get(currentIndex).choiceOne);
                optionOne.setText(questions.get(currentIndex).choiceTwo);
                optionThree.setText(questions.get(currentIndex).choiceThree);
                optionFour.setText(questions.get(currentIndex).choiceFour);
                // The label is the string resource followed by the position and total, for example
                // 1/5 for five questions.
                questionNoView.setText(getResources().getString(R.string.txt_exam_question_activity)+ (currentIndex + 1) + "/" + questions.size());
                alertDialog.dismiss();
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        alertDialog.show();
    }


    /**
     * Stops the blink started on the correct option so it does not carry over to the next
     * question.
     */
    public void clearAnimations() {
        optionOne.clearAnimation();
        optionTwo.clearAnimation();
        optionThree.clearAnimation();
        optionFour.clearAnimation();
    }

    /**
     * Scores the current question against selectedAnswer, which must already be set. A mismatch
     * adds to wrongCount and paints red the option whose hint equals the selection. Then the
     * option whose hint equals the answer is painted green and blinks, and all four options are
     * disabled. Example: with answer B, a tap on the option hinted A adds 1 to wrongCount, turns A
     * red, and turns B green and blinking.
     */
    public void checkAnswer() {

        if (questions.get(currentIndex).answer.equals(selectedAnswer)) {
            rightCount++;
        } else {
            wrongCount++;
            if (selectedAnswer.equals(optionOne.getHint())) {
                optionOne.setBackgroundColor(getResources().getColor(R.color.red));
            }
            if (selectedAnswer.equals(optionTwo.getHint())) {
                optionTwo.setBackgroundColor(getResources().getColor(R.color.red));
            }
            if (selectedAnswer.equals(optionThree.getHint())) {
                optionThree.setBackgroundColor(getResources().getColor(R.color.red));
            }
            if (selectedAnswer.equals(optionFour.getHint())) {
                optionFour.setBackgroundColor(getResources().getColor(R.color.red));
            }
        }
        if (questions.get(currentIndex).answer.equals(optionOne.getHint())) {
            optionOne.setBackgroundColor(getResources().getColor(R.color.grean));
            optionOne.startAnimation(blinkAnimation);
            // Options are locked only inside these branches, so they stay enabled when the answer
            // equals none of the four hints.
            disableOptions();
        }
        if (questions.get(currentIndex).answer.equals(optionTwo.getHint())) {
            optionTwo.setBackgroundColor(getResources().getColor(R.color.grean));
            optionTwo.startAnimation(blinkAnimation);
            disableOptions();
        }
        if (questions.get(currentIndex).answer.equals(optionThree.getHint())) {
            optionThree.setBackgroundColor(getResources().getColor(R.color.grean));
            optionThree.startAnimation(blinkAnimation);
            disableOptions();
        }
        if (questions.get(currentIndex).answer.equals(optionFour.getHint())) {
            optionFour.setBackgroundColor(getResources().getColor(R.color.grean));
            optionFour.startAnimation(blinkAnimation);
            disableOptions();
        }
    }

    /**
     * Called by the Next handler before the next question is shown, undoing disableOptions.
     */
    public void enableOptions() {
        optionOne.setEnabled(true);
        optionTwo.setEnabled(true);
        optionThree.setEnabled(true);
        optionFour.setEnabled(true);
    }


    public void disableOptions() {
        optionOne.setEnabled(false);
        optionTwo.setEnabled(false);
        optionThree.setEnabled(false);
        optionFour.setEnabled(false);
    }

    // Admob Interstitial and Rewarded Video
    public Object adHelper;

    /**
     * Replaces adHelper with a new InterstitialHelper and starts loading it. When the shown ad
     * closes, a fresh one is loaded and the activity finishes, so the ad appears only on the way
     * out.
     */
    public void loadInterstitialAd() {
        adHelper = new InterstitialHelper();
        ((InterstitialHelper) adHelper).listener = new InterstitialHelper.InterstitialListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                loadInterstitialAd();// Loading next interstitial ad
                finish();
            }

            @Override
            public void onAdError() {

            }

            @Override
            public void onAdOpened() {

            }
        };
        ((InterstitialHelper) adHelper).load(Activity_Quiz.this);
    }

    /**
     * Same flow as loadInterstitialAd but with a RewardedHelper; both share adHelper, so it holds
     * only the type chosen by mediation.
     */
    public void loadRewardedAd() {
        adHelper = new RewardedHelper();
        ((RewardedHelper) adHelper).listener = new RewardedHelper.RewardedListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                loadRewardedAd();// Loading next rewarded ad
                finish();
            }

            @Override
            public void onAdError() {

            }

            @Override
            public void onAdOpened() {

            }
        };
        ((RewardedHelper) adHelper).load(Activity_Quiz.this);
    }

    /**
     * A Mediation value of "0" selects the interstitial, and any other value selects the rewarded
     * ad. A loaded ad is shown and the method returns, leaving finish to the ad's onAdClosed,
     * while an unloaded one finishes at once. If adHelper does not hold the expected type, only
     * the superclass back handling runs.
     */
    @Override
    public void onBackPressed() {
        // show the loaded ad of the selected mediation, otherwise finish
        if (mediation.equals("0")) {
            if (adHelper instanceof InterstitialHelper) {
                InterstitialHelper interstitialHelper = (InterstitialHelper) adHelper;
                if (interstitialHelper.isLoaded()) {
                    interstitialHelper.show();
                    return;
                } else {
                    finish();
                }
            }
        } else {
            if (adHelper instanceof RewardedHelper) {
                RewardedHelper rewardedAdHelper = (RewardedHelper) adHelper;
                if (rewardedAdHelper.isLoaded()) {
                    rewardedAdHelper.show();
                    return;
                } else {
                    finish();
                }
            }
        }
        // This runs unless an ad is shown; the ad's onAdClosed finishes the activity.
        super.onBackPressed();
    }


    /**
     * Each option records its own hint as the selection and is scored at once, with no separate
     * confirm step.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.radioButton:
                selectedAnswer = optionOne.getHint().toString();
                checkAnswer();
                break;

            case R.id.radioButton2:
                selectedAnswer = optionTwo.getHint().toString();
                checkAnswer();
                break;

            case R.id.radioButton3:
                selectedAnswer = optionThree.getHint().toString();
                checkAnswer();
                break;

            case R.id.radioButton4:
                selectedAnswer = optionFour.getHint().toString();
                checkAnswer();
                break;
        }
    }

    /**
     * The NewApi suppression covers setStatusBarColor here and the getColor(int) calls in the Next
     * handler, both newer-API methods.
     */
    @SuppressLint("NewApi")
    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_quiz);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));

            // The empty default title_Name matches no case below, so no questions load and the
            // start dialog's OK finishes the activity.
            category = AppPrefs.getString("title_Name", "");
            // Defaults to group 1 when no position has been stored.
            position = AppPrefs.preferences.getInt("position", 1);

            toolbar = findViewById(R.id.tool_bar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Test");
            toolbar.setTitleTextColor(Color.WHITE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            // Admob Mediation

            mediation = AppPrefs.getString("Mediation", "0");

            LinearLayout mAdContainer = findViewById(R.id.hscrollContainer);

            // Banner Ad Initialization

            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(AppPrefs.getString("google_app_banner", "ca-app-pub-0000000000000000/0000000000"));
            mAdContainer.addView(mAdView);
            // Load Banner Ads
            final AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            // Preloads the ad that onBackPressed will later try to show.
            if (mediation.equals("0")) {
                loadInterstitialAd();
            } else {
                loadRewardedAd();
            }

            // Views must be bound before showInfoDialog, since its OK handler writes into them.
            questionView = findViewById(R.id.tvQuestion);
            questionNoView = findViewById(R.id.tvQuestionNo);
            optionOne = findViewById(R.id.radioButton);
            optionTwo = findViewById(R.id.radioButton2);
            optionThree = findViewById(R.id.radioButton3);
            optionFour = findViewById(R.id.radioButton4);
            nextButton = findViewById(R.id.btnNext);


            optionOne.setOnClickListener(this);
            optionTwo.setOnClickListener(this);
            optionThree.setOnClickListener(this);
            optionFour.setOnClickListener(this);

            // Scrolling movement lets long question and option texts scroll inside their views.
            questionView.setMovementMethod(new ScrollingMovementMethod());
            optionOne.setMovementMethod(new ScrollingMovementMethod());
            optionTwo.setMovementMethod(new ScrollingMovementMethod());
            optionThree.setMovementMethod(new ScrollingMovementMethod());
            optionFour.setMovementMethod(new ScrollingMovementMethod());

            blinkAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);

            // Asset base names per category. A failure is only printed, leaving questions empty or
            // partly filled, since loadQuestions creates the list before reading.
            switch (category) {
                case "Polity":
                    try {
                        loadQuestions(Activity_Quiz.this, "Polity");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "History":
                    try {
                        loadQuestions(Activity_Quiz.this, "History");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case "Geography":
                    try {
                        loadQuestions(Activity_Quiz.this, "Geography");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Economy":
                    try {
                        loadQuestions(Activity_Quiz.this, "Economy");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Environment":
                    try {
                        loadQuestions(Activity_Quiz.this, "Environment");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Prelims 2017":
                    try {
                        loadQuestions(Activity_Quiz.this, "upsce2017d");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "Prelims 2018":
                    try {
                        loadQuestions(Activity_Quiz.this, "upsce2018a");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Shown after loading so its OK handler sees the final question list.
            showInfoDialog();
            nextButton.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View view) {

                    // Advances only after an option has been tapped. The index is incremented
                    // first, so with five questions the Next after the fifth sets it to 5 and
                    // opens the result screen.
                    if (selectedAnswer != null) {
                        currentIndex = currentIndex + 1;
                        if (currentIndex < questions.size()) {
                            // move on to the next question
                            selectedAnswer = null;
                            try {
                                clearAnimations();
                                enableOptions();
                                // Resets the red and green marks from checkAnswer to the neutral
                                // grey.
                                optionTwo.setBackgroundColor(getColor(R.color.gray_100));
                                optionOne.setBackgroundColor(getColor(R.color.gray_100));
                                optionThree.setBackgroundColor(getColor(R.color.gray_100));
                                optionFour.setBackgroundColor(getColor(R.color.gray_100));
                                questionView.setText(questions.get(currentIndex).text);
                                optionTwo.setText(questions.get(currentIndex).choiceOne);
                                optionOne.setText(questions.get(currentIndex).choiceTwo);
                                optionThree.setText(questions.get(currentIndex).choiceThree);
                                optionFour.setText(questions.get(currentIndex).choiceFour);
                                questionNoView.setText(getResources().getString(R.string.txt_exam_question_activity) + (currentIndex + 1) + "/" + questions.size());

                            } catch (Exception ex) {

                            }
                        } else {
                            // no questions left: show the result
                            Intent in = new Intent(Activity_Quiz.this, Activity_Quiz_Result.class);
                            // The counts travel as strings under the Right and Wrong keys.
                            in.putExtra("Right", String.valueOf(rightCount));
                            in.putExtra("Wrong", String.valueOf(wrongCount));
                            startActivity(in);
                            // Finishing here removes the quiz from the back stack, so pressing
                            // back on the result screen does not return to it.
                            finish();
                        }
                    } else {
                        // If user don't select the answer
                        Toast.makeText(Activity_Quiz.this, R.string.txt_practice_toast, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        /**
         * The up arrow goes through onBackPressed, so it also shows a loaded ad before leaving.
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
