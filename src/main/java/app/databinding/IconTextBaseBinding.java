/*
 * Holds a container, an icon and a label for icon rows. The constructor hands localFieldCount to
 * ViewDataBinding and stores the three views as passed in final fields, so they cannot be replaced
 * after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBaseBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final ImageView iconImage;

  public final TextView labelText;

  public IconTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
                             LinearLayout container,
                             ImageView iconImage,
                             TextView labelText) {
    super(bindingComponent, root, localFieldCount);

    this.container = container;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }
}
