/*
 * Every screen goes through one path: setting a layout binds its annotated views and click
 * handlers, then calls the screen's setContent. Subclasses must set their layout before they touch
 * bound fields.
 */
package com.evbevik.flashcardformoney;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Binds the views of the layout that a screen sets, then lets the screen fill them in setContent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The bindings look views up from the decor view, so they run once the layout is set.
        ButterKnife.bind(this);
        setContent();
    }

    protected abstract void setContent();

    protected void showInterstitial() {
        // A new ad object is made on each call, and none is kept between calls.
        new InterstitialAd(this).show();
    }
}
