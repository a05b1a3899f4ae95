/*
 * Connects MainActivity to its layout with ButterKnife: the three score labels are looked up under
 * a root view and assigned to the activity. Clicks on btnStart are routed to start(). The button
 * is held only by this object, not by the activity, and unbind nulls the labels and detaches the
 * listener exactly once.
 */
package com.evbevik.flashcardformoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnStartView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvLastScore = Utils.findRequiredViewAsType(source, R.id.tvLastScore, "field 'tvLastScore'", TextView.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tvCurrentProgress, "field 'tvCurrentProgress'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
    // The button needs no field on the activity, so only its click handler is checked here.
    view = Utils.findRequiredView(source, R.id.btnStart, "method 'start'");
    btnStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.start();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLastScore = null;
    target.tvCurrentProgress = null;
    target.tvAllTime = null;

    // Removes the listener that holds the activity reference.
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
