/*
 * Runs a tap game where one of ten card images is shown and swapped for a random one every 600 ms,
 * and tapping scores only while the card at index 0 is on screen. setContent draws the first card,
 * creates the Handler loop and the SessionManager, and fills the progress labels from stored
 * values. onClickCard reads shownIndex, which the loop keeps in step with the image. A hit adds
 * 100 to lastScore and persists it, and a miss calls showInterstitial. setContent creates handler
 * and sessionManager, so it must run before onDestroy or a tap uses them.
 */
package com.evbevik.flashcardformoney;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Random;

public class FlashCardActivity extends BaseActivity {


    @BindView(R.id.ivCard)
    ImageView ivCard;
    @BindView(R.id.tvLastScore)
    TextView tvLastScore;
    @BindView(R.id.tvCurrentProgress)
    TextView tvCurrentProgress;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;

    /**
     * Ten drawables, indexes 0 to 9.
     */
    int[] myImageList = new int[]{R.drawable.ic_1, R.drawable.ic_2, R.drawable.ic_3, R.drawable.ic_4,
            R.drawable.ic_5, R.drawable.ic_6, R.drawable.ic_7, R.drawable.ic_8, R.drawable.ic_9,R.drawable.ic_10};


    private Random random;
    private int shownIndex;
    private int lastScore=0;

    private int allTime;
    private SessionManager sessionManager;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_card);
    }

    @Override
    protected void setContent() {
        random = new Random();
        // A card is shown at once, so a tap before the first 600 ms tick is scored against this
        // index.
        shownIndex = random.nextInt(myImageList.length);
        ivCard.setImageResource(myImageList[shownIndex]);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);



        handler = new Handler();

        sessionManager = new SessionManager(this);
        // Read only once per screen; lastScore only grows here, so once it passes this value every
        // later hit also rewrites the stored best and progress.
        allTime = sessionManager.getAllTime();
        tvCurrentProgress.setText("Current Progress = " + sessionManager.getCurrentProgress());
        tvAllTime.setText("All Time = " + allTime);


        handler.postDelayed(new Runnable() {

            // The next index is chosen one tick ahead. Each run shows it, records it in shownIndex
            // and only then draws a new one.
            int index = random.nextInt(myImageList.length);

            @Override
            public void run() {
                shownIndex = index;
                ivCard.setImageResource(myImageList[index]);
                index = random.nextInt(myImageList.length);
                // Reposts itself, so the card changes every 600 ms until the screen is destroyed.
                handler.postDelayed(this, 600);
            }

        }, 600);


    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, which ends the self-reposting loop so it no
        // longer touches the image view after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.ivCard)
    void onClickCard() {
        // Index 0 is R.drawable.ic_1, the only card that scores.
        if (shownIndex == 0) {
            lastScore = lastScore + 100;
            tvLastScore.setText("Last Score = " + lastScore);
            sessionManager.setLastScore(lastScore);
            // Scores rise in steps of 100, so these equality checks fire exactly on the 25th,
            // 50th, 75th and 100th hit of a session and store the ads flag as true.
            if (lastScore==2500){
                sessionManager.showAds(true);
            }else if (lastScore==5000){
                sessionManager.showAds(true);
            }
            else if (lastScore==7500){
                sessionManager.showAds(true);
            }
            else if (lastScore==10000){
                sessionManager.showAds(true);
            }
            // Example: with a stored best of 300, the fourth hit gives 400 > 300, so best and
            // current progress both become 400.
            if (lastScore > allTime){
                sessionManager.setAllTime(lastScore);
                sessionManager.setCurrentProgress(lastScore);
                tvCurrentProgress.setText("Current Progress = " + sessionManager.getCurrentProgress());
                tvAllTime.setText("All Time = " + sessionManager.getAllTime());
            }

        } else {
            // A miss leaves lastScore and the stored values unchanged.
            showInterstitial();
        }

    }
}
