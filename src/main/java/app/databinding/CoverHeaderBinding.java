/*
 * Holds typed references to the seven views of a cover header that has a duration line. A subclass
 * supplies the views, and the constructor only stores them after passing the component, root and
 * local field count to ViewDataBinding.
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

public abstract class CoverHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final TextView subtitleLabel;

  /**
   * Arguments start with iconImage and frameContainer, not the field order. durationText and
   * subtitleLabel are both TextViews, so a subclass that swaps them compiles and shows each text
   * in the wrong place.
   */
  public CoverHeaderBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, ImageView iconImage, FrameLayout frameContainer, ImageView bannerImage,
      TextView durationText, LinearLayout leftPanel, LinearLayout rightPanel,
      TextView subtitleLabel) {
    super(bindingComponent, root, localFieldCount);
    this.bannerImage = bannerImage;
    this.durationText = durationText;
    this.frameContainer = frameContainer;
    this.iconImage = iconImage;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.subtitleLabel = subtitleLabel;
  }
}
