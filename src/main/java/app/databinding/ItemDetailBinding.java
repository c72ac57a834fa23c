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
  public final ImageView copyButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout deleteRow;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final LinearLayout playRow;

  @NonNull
  public final LinearLayout editRow;

  @NonNull
  public final LinearLayout favoriteRow;

  @NonNull
  public final LinearLayout removeRow;

  @NonNull
  public final LinearLayout downloadRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout shareRow;

  @NonNull
  public final LinearLayout reportRow;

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
      int localFieldCount, LinearLayout editRow, LinearLayout shareRow, TextView nameText,
      TextView artistText, LinearLayout actionPanel, ImageView copyButton, TextView titleText,
      LinearLayout deleteRow, LinearLayout playRow, LinearLayout favoriteRow,
      LinearLayout downloadRow, View dividerView, LinearLayout reportRow,
      LinearLayout removeRow, ImageView coverImage, ImageView thumbnailImage,
      LinearLayout trailPanel) {
    // The superclass is set up first. localFieldCount is the number of observed fields the
    // subclass tracks, and the subclass passes 0.
    super(bindingComponent, root, localFieldCount);
    this.actionPanel = actionPanel;
    this.copyButton = copyButton;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.deleteRow = deleteRow;
    this.dividerView = dividerView;
    this.artistText = artistText;
    this.playRow = playRow;
    this.editRow = editRow;
    this.favoriteRow = favoriteRow;
    this.removeRow = removeRow;
    this.downloadRow = downloadRow;
    this.nameText = nameText;
    this.shareRow = shareRow;
    this.reportRow = reportRow;
    this.thumbnailImage = thumbnailImage;
    this.trailPanel = trailPanel;
  }
}
