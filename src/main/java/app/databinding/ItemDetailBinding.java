/*
 * Exposes the views of an item detail sheet as typed fields: the cover and thumbnail images, three
 * text lines, a divider, and rows such as play, play next, add to queue, add to playlist, rename
 * and delete. A subclass passes all seventeen views to the constructor, which only stores them
 * after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout actionPanel;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout playNextRow;

  /**
   * Typed as a plain View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final LinearLayout playRow;

  @NonNull
  public final LinearLayout addToQueueRow;

  @NonNull
  public final LinearLayout removeFromPlaylistRow;

  @NonNull
  public final LinearLayout removeFavoriteRow;

  @NonNull
  public final LinearLayout renameRow;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout deleteRow;

  @NonNull
  public final LinearLayout addToPlaylistRow;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final LinearLayout trailPanel;

  /**
   * Seventeen views arrive in an order unrelated to the field order, starting with addToQueueRow
   * and deleteRow. Ten are LinearLayouts, so a subclass that swaps two of them still compiles and
   * runs, but sends taps to the wrong row.
   */
  public ItemDetailBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, LinearLayout addToQueueRow, LinearLayout deleteRow, TextView nameText,
      TextView artistText, LinearLayout actionPanel, ImageView infoButton, TextView titleText,
      LinearLayout playNextRow, LinearLayout playRow, LinearLayout removeFromPlaylistRow,
      LinearLayout renameRow, View dividerView, LinearLayout addToPlaylistRow,
      LinearLayout removeFavoriteRow, ImageView coverImage, ImageView thumbnailImage,
      LinearLayout trailPanel) {
    super(bindingComponent, root, localFieldCount);
    this.actionPanel = actionPanel;
    this.infoButton = infoButton;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.playNextRow = playNextRow;
    this.dividerView = dividerView;
    this.artistText = artistText;
    this.playRow = playRow;
    this.addToQueueRow = addToQueueRow;
    this.removeFromPlaylistRow = removeFromPlaylistRow;
    this.removeFavoriteRow = removeFavoriteRow;
    this.renameRow = renameRow;
    this.nameText = nameText;
    this.deleteRow = deleteRow;
    this.addToPlaylistRow = addToPlaylistRow;
    this.thumbnailImage = thumbnailImage;
    this.trailPanel = trailPanel;
  }
}
