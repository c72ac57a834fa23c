/*
 * Abstract binding for a header row. It holds the row's icon, label and a FrameLayout container as
 * public final fields, which the subclass fills through the constructor after the ViewDataBinding
 * base is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderFrameBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerLabel;

  /**
   * frameContainer is the last parameter but the first field. The subclass passes index 3 here,
   * not the root.
   */
  public HeaderFrameBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, ImageView headerIcon, TextView headerLabel,
      FrameLayout frameContainer) {
    // localFieldCount goes straight to the ViewDataBinding base; the three views are then stored
    // without checks.
    super(bindingComponent, root, localFieldCount);
    this.frameContainer = frameContainer;
    this.headerIcon = headerIcon;
    this.headerLabel = headerLabel;
  }
}
