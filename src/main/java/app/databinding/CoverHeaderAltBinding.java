/*
 * Holds typed references to the seven views of a cover header layout, so callers reach them
 * without lookups. A subclass passes each view into the constructor, which stores it and hands the
 * component, root and local field count up to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CoverHeaderAltBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView subtitleCaption;

  @NonNull
  public final TextView titleLabel;

  /**
   * The parameter order differs from the field order and starts with titleLabel. A subclass must
   * pass views in this order. Swapping the two LinearLayouts or the two ImageViews would still
   * compile.
   */
  public CoverHeaderAltBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, TextView titleLabel, ImageView iconImage, FrameLayout frameContainer,
      ImageView bannerImage, LinearLayout leftPanel, LinearLayout rightPanel,
      TextView subtitleCaption) {
    super(bindingComponent, root, localFieldCount);
    this.bannerImage = bannerImage;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.subtitleCaption = subtitleCaption;
    this.titleLabel = titleLabel;
  }
}
