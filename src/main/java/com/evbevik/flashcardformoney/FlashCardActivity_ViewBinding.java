/*
 * Connects FlashCardActivity to its layout with ButterKnife: the constructor looks up the image
 * view and three labels under a root view, assigns them to the activity's fields, and routes
 * clicks on the image to onClickCard. unbind reverses all of this and may be called only once.
 */
package com.evbevik.flashcardformoney;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FlashCardActivity_ViewBinding implements Unbinder {
  private FlashCardActivity target;

  private View ivCardView;

  @UiThread
  public FlashCardActivity_ViewBinding(FlashCardActivity target) {
    // With no root given, the lookup starts from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashCardActivity_ViewBinding(final FlashCardActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.ivCard, "field 'ivCard' and method 'onClickCard'");
    target.ivCard = Utils.castView(view, R.id.ivCard, "field 'ivCard'", ImageView.class);
    // The view is kept here as well because unbind clears target.ivCard before it removes the
    // click listener.
    ivCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCard();
      }
    });
    target.tvLastScore = Utils.findRequiredViewAsType(source, R.id.tvLastScore, "field 'tvLastScore'", TextView.class);
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tvCurrentProgress, "field 'tvCurrentProgress'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tvAllTime, "field 'tvAllTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashCardActivity target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCard = null;
    target.tvLastScore = null;
    target.tvCurrentProgress = null;
    target.tvAllTime = null;

    // Detaching the listener drops its reference to the activity.
    ivCardView.setOnClickListener(null);
    ivCardView = null;
  }
}
