/*
 * This is the start screen. It shows the last score, current progress and all-time best, read from
 * SessionManager, and its start button opens FlashCardActivity. View binding comes from
 * BaseActivity once onCreate sets the layout.
 */
package com.evbevik.flashcardformoney;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

public class MainActivity extends BaseActivity {

    @BindView(R.id.tvLastScore)
    TextView tvLastScore;
    @BindView(R.id.tvCurrentProgress)
    TextView tvCurrentProgress;
    @BindView(R.id.tvAllTime)
    TextView tvAllTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout runs the bind in BaseActivity, so the TextView fields are non-null
        // only after this call.
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void setContent() {
        // The stored values are shown in onResume, so they are current after a game too.
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionManager is made on every resume, so the labels show what the game screen
        // stored while this screen was stopped.
        SessionManager sessionManager = new SessionManager(this);
        tvLastScore.setText("Last Score = " + sessionManager.getLastScore());
        tvCurrentProgress.setText("Current Progress = " + sessionManager.getCurrentProgress());
        tvAllTime.setText("All Time = " + sessionManager.getAllTime());
    }

    @OnClick(R.id.btnStart)
    void start() {
        startActivity(new Intent(this, FlashCardActivity.class));
    }
}
