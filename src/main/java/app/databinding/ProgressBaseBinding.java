package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a progress row with three icons, a bar and two texts; the container may be the layout
 * root, as ProgressRowBinding passes slot 0.
 */
public abstract class ProgressBaseBinding extends ViewDataBinding {

  public final ImageView iconOne;

  public final LinearLayout container;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ProgressBar progressBar;

  public final TextView titleText;

  public final TextView subtitleText;

  public ProgressBaseBinding(Object bindingComponent, View root, int localFieldCount,
                             ImageView iconOne,
                             LinearLayout container,
                             ImageView iconTwo,
                             ImageView iconThree,
                             ProgressBar progressBar,
                             TextView titleText,
                             TextView subtitleText) {
    // These final fields are unset while super runs, so the base constructor cannot use them.
    super(bindingComponent, root, localFieldCount);

    this.iconOne = iconOne;
    this.container = container;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
