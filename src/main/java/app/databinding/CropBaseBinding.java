/*
 * Holds two text views and a CropImageView for a crop layout. The constructor passes
 * localFieldCount to ViewDataBinding, then stores each view in a final field exactly as given,
 * with no null check.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import songs.play.free.play.music.free.play.musico.widget.CropImageView;

public abstract class CropBaseBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  public final CropImageView cropView;

  public CropBaseBinding(Object bindingComponent, View root, int localFieldCount,
                         TextView firstText,
                         TextView secondText,
                         CropImageView cropView) {
    super(bindingComponent, root, localFieldCount);

    this.firstText = firstText;
    this.secondText = secondText;
    this.cropView = cropView;
  }
}
