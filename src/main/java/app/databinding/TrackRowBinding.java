/*
 * Abstract ViewDataBinding base for a track row whose two LinearLayouts, FrameLayout, two
 * ImageViews and two TextViews are stored in same-named final fields after the superclass call.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TrackRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView subtitle;

  /**
   * icon and moreButton share ImageView, and title and subtitle share TextView, so those pairs can
   * be swapped without a compile error.
   */
  public TrackRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adRow, ImageView icon, TextView title, LinearLayout detailsContainer,
      FrameLayout frame, ImageView moreButton, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adRow = adRow;
    this.icon = icon;
    this.title = title;
    this.detailsContainer = detailsContainer;
    this.frame = frame;
    this.moreButton = moreButton;
    this.subtitle = subtitle;
  }
}
