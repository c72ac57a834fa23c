/*
 * Holds an icon, a title text and a container for image-and-text layouts. The constructor passes
 * bindingComponent, root and localFieldCount to ViewDataBinding and keeps each view reference as
 * given, without a null check.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

  public final ImageView iconImage;

  public final TextView titleText;

  public final LinearLayout container;

  public ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView iconImage,
                              TextView titleText,
                              LinearLayout container) {
    super(bindingComponent, root, localFieldCount);

    this.iconImage = iconImage;
    this.titleText = titleText;
    this.container = container;
  }
}
