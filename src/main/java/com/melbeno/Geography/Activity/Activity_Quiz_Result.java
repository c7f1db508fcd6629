/*
 * Shows a finished quiz's score and sends the user onward, with ads around the exit. onCreate
 * reads the "Mediation" preference once into mediation. "0" selects an interstitial and the
 * primary banner; any other value selects a rewarded ad and the secondary banner, and the
 * full-screen ad is kept in adHelper. It then parses the "Right" and "Wrong" extras into labels
 * and the arc's percentage. Home and back go through onBackPressed, which shows the loaded
 * full-screen ad, whose close opens FirstActivity, or opens FirstActivity at once; review reopens
 * Activity_Quiz.
 */
package com.melbeno.Geography.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbeno.Geography.R;
import com.github.lzyzsd.circleprogress.ArcProgress;

import unnamed.AppPrefs;
import unnamed.BaseActivity;
import unnamed.InterstitialHelper;
import unnamed.PrimaryBannerHelper;
import unnamed.PrimaryBannerListener;
import unnamed.RewardedHelper;
import unnamed.SecondaryBannerHelper;
import unnamed.SecondaryBannerListener;

public class Activity_Quiz_Result extends BaseActivity {
    public Button homeButton,reviewButton;
    public TextView rightAnswerText,wrongAnswerText;
    public SecondaryBannerHelper secondaryBanner;
    public PrimaryBannerHelper primaryBanner;
    public LinearLayout adContainer;
    /**
     * Holds an InterstitialHelper or a RewardedHelper depending on mediation, so onBackPressed
     * checks its type before casting.
     */
    public Object adHelper;
    /**
     * Set once in onCreate; onBackPressed uses it to pick the ad path that matches the helper
     * created there.
     */
    public String mediation;

    /**
     * Replaces adHelper with a new interstitial and starts loading it. Closing the ad is what
     * moves the user to FirstActivity, because onBackPressed returns without navigating after
     * show().
     */
    public void loadInterstitialAd() {

        adHelper = new InterstitialHelper();
        ((InterstitialHelper) adHelper).listener = new InterstitialHelper.InterstitialListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdError() {
            }

            @Override
            public void onAdClosed() {

                // Puts a freshly loading helper into adHelper before moving to
                // FirstActivity.
                loadInterstitialAd();
                Intent intent = new Intent(Activity_Quiz_Result.this, FirstActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdOpened() {
            }
        };
        ((InterstitialHelper) adHelper).load(this);
    }

    /**
     * Rewarded counterpart of loadInterstitialAd, with the same close-then-navigate flow.
     */
    public void loadRewardedAd() {

        adHelper = new RewardedHelper();
        ((RewardedHelper) adHelper).listener = new RewardedHelper.RewardedListener() {

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdError() {
            }

            @Override
            public void onAdClosed() {
                // Reloads before leaving, so adHelper again holds a helper that has not been
                // shown.
                loadRewardedAd();
                Intent intent = new Intent(Activity_Quiz_Result.this, FirstActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onAdOpened() {
            }
        };
        ((RewardedHelper) adHelper).load(this);
    }

    @Override
    public void onBackPressed() {

        // A loaded ad ends this call, and navigation waits for onAdClosed; otherwise FirstActivity
        // starts immediately. If adHelper is not the expected type, only the default back handling
        // runs.
        if (mediation.equals("0")) {
            if (adHelper instanceof InterstitialHelper) {
                if (((InterstitialHelper) adHelper).isLoaded()) {
                    ((InterstitialHelper) adHelper).show();
                    return;
                } else {
                    startActivity(new Intent(this, FirstActivity.class));
                    finish();
                    super.onBackPressed();
                }
            }
        } else {
            if (adHelper instanceof RewardedHelper) {
                if (((RewardedHelper) adHelper).isLoaded()) {
                    ((RewardedHelper) adHelper).show();
                    return;
                } else {
                    startActivity(new Intent(this, FirstActivity.class));
                    finish();
                    super.onBackPressed();
                }
            }
        }
        super.onBackPressed();
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is set, so this comes ahead of
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

     setContentView(R.layout.activity_quiz_result);

        mediation = AppPrefs.getString("Mediation", "0");
        if (mediation.equals("0")) {
            loadInterstitialAd();
        } else {
            loadRewardedAd();
        }

        adContainer = findViewById(R.id.hscrollContainer2);
        if (mediation.equals("0")) {
            primaryBanner = new PrimaryBannerHelper();
            primaryBanner.load(this, adContainer, "11");
            primaryBanner.listener = new PrimaryBannerListener(this);
        } else {
            secondaryBanner = new SecondaryBannerHelper();
            secondaryBanner.load(this, adContainer, "5");
            secondaryBanner.listener = new SecondaryBannerListener(this);
        }
        TextView title=findViewById(R.id.title);
        int rightCount,wrongCount;
        rightAnswerText=findViewById(R.id.right_ans);
        wrongAnswerText=findViewById(R.id.wrong_ans);
        homeButton=findViewById(R.id.homeButton);
        reviewButton=findViewById(R.id.reviewButton);
        Intent intent=getIntent();
        Bundle extras=intent.getExtras();
        // Both extras must be present and hold integer strings, or Integer.parseInt throws; a
        // missing extras bundle fails on these calls.
        String right= extras.getString("Right");
        String wrong= extras.getString("Wrong");
        rightCount= Integer.parseInt(right);
        wrongCount= Integer.parseInt(wrong);
        // Percentage of correct answers; an empty quiz gives NaN, which becomes 0
        Double percentage=((double)rightCount/(rightCount+wrongCount))*100;
        // The double cast keeps the division in floating point, and intValue truncates. For
        // example, 2 right and 1 wrong give 66.66…, shown as 66, where integer division would give
        // 0.
        int intPart=percentage.intValue();
        // The labels use the raw extra strings, not the parsed counts.
        rightAnswerText.setText("Correct: "+right);
        wrongAnswerText.setText("Wrong: "+wrong);
        ArcProgress arcProgress = findViewById(R.id.arc_progress);
        arcProgress.setProgress(intPart);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home shares the back path, so the exit ad can show before FirstActivity opens.
                onBackPressed();
            }
        });
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the quiz screen and removes this result screen from the back stack.
                Intent intent=new Intent(Activity_Quiz_Result.this,Activity_Quiz.class);
                startActivity(intent);
                finish();
            }
        });

    }
}
