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
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final TextView line4;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView footer;

  /**
   * Nine views are taken by position. ProgressItemBindingImpl passes them in exactly this order,
   * starting with line1 from slot 3.
   */
  public ProgressItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView line1, TextView line2, TextView line3, TextView line4,
      ImageView icon, ImageView thumbnail, ProgressBar progress, Space spacer, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.icon = icon;
    this.thumbnail = thumbnail;
    this.progress = progress;
    this.spacer = spacer;
    this.footer = footer;
  }
}
