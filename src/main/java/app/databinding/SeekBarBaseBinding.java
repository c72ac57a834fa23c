/*
 * Holds one VerticalSeekBar. The constructor passes localFieldCount to ViewDataBinding and stores
 * the bar reference unchanged in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar;

public abstract class SeekBarBaseBinding extends ViewDataBinding {

  public final VerticalSeekBar seekBar;

  public SeekBarBaseBinding(Object bindingComponent, View root, int localFieldCount,
                            VerticalSeekBar seekBar) {
    super(bindingComponent, root, localFieldCount);

    this.seekBar = seekBar;
  }
}
