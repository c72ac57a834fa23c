package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds seventeen views of one layout. The generated subclass supplies them all, in constructor
 * order.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final LinearLayout extraPanel;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final LinearLayout sidePanel;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LinearLayout trailPanel;

  /**
   * Arguments are positional and eleven share the type LinearLayout, so swapping two of them still
   * compiles but binds the wrong panel. Parameter order differs from field order, so match by
   * name, not position.
   */
  public ItemDetailBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, LinearLayout leftPanel, LinearLayout rightPanel, TextView nameText,
      TextView captionText, LinearLayout actionPanel, ImageView actionIcon, TextView badgeText,
      LinearLayout contentPanel, LinearLayout footerPanel, LinearLayout headerPanel,
      LinearLayout bottomPanel, View dividerView, LinearLayout sidePanel,
      LinearLayout extraPanel, ImageView coverImage, ImageView thumbnailImage,
      LinearLayout trailPanel) {
    // The superclass is set up first. localFieldCount is the number of observed fields the
    // subclass tracks, and the subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    this.actionPanel = actionPanel;
    this.actionIcon = actionIcon;
    this.badgeText = badgeText;
    this.coverImage = coverImage;
    this.contentPanel = contentPanel;
    this.dividerView = dividerView;
    this.captionText = captionText;
    this.footerPanel = footerPanel;
    this.leftPanel = leftPanel;
    this.headerPanel = headerPanel;
    this.extraPanel = extraPanel;
    this.bottomPanel = bottomPanel;
    this.nameText = nameText;
    this.rightPanel = rightPanel;
    this.sidePanel = sidePanel;
    this.thumbnailImage = thumbnailImage;
    this.trailPanel = trailPanel;
  }
}
