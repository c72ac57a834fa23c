package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the mini player row: the cover, menu and play/pause icons, a progress bar, the title and
 * the position text; the container may be the layout root, as ProgressRowBinding passes slot 0.
 */
public abstract class ProgressBaseBinding extends ViewDataBinding {

  public final ImageView coverImage;

  public final LinearLayout container;

  public final ImageView menuButton;

  public final ImageView playPauseButton;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView positionText;

  public ProgressBaseBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView coverImage,
                             LinearLayout container,
                             ImageView menuButton,
                             ImageView playPauseButton,
                             ProgressBar progressBar,
                             TextView titleText,
                             TextView positionText) {
    // These final fields are unset while super runs, so the base constructor cannot use them.
    super(bindingComponent, root, localFieldCount);

    this.coverImage = coverImage;
    this.container = container;
    this.menuButton = menuButton;
    this.playPauseButton = playPauseButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.positionText = positionText;
  }
}
