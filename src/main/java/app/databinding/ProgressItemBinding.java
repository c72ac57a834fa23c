/*
 * Abstract ViewDataBinding base for a list item showing a thumbnail, an icon, a progress bar, a
 * spacer and five text views. The constructor forwards component, root and field count to
 * ViewDataBinding and then stores each view argument in its matching final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  /**
   * Nine views are taken by position. ProgressItemBindingImpl passes them in exactly this order,
   * starting with artistText from slot 3.
   */
  public ProgressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView artistText, TextView sizeText, TextView statusText, TextView durationText,
      ImageView icon, ImageView thumbnail, ProgressBar progress, Space spacer, TextView titleText) {
    // @NonNull is only an annotation: nothing here checks the arguments, so a view missing from
    // the mapped layout is stored as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.artistText = artistText;
    this.sizeText = sizeText;
    this.statusText = statusText;
    this.durationText = durationText;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.progress = progress;
    this.spacer = spacer;
    this.titleText = titleText;
  }
}
