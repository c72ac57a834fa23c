package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import songs.play.free.play.music.free.play.musico.widget.FloatingLayerLayout;
import songs.play.free.play.music.free.play.musico.widget.TopBar;
import songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar;

/**
 * Holds the equalizer screen's six VerticalSeekBar controls (five bands and the bass boost), the
 * on/off switchButton, the list, the top bar and the containers.
 */
public abstract class PlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final VerticalSeekBar bassBoostSeekBar;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final FloatingLayerLayout floatingLayer;

  @NonNull
  public final ImageView switchButton;

  @NonNull
  public final VerticalSeekBar band0SeekBar;

  @NonNull
  public final VerticalSeekBar band1SeekBar;

  @NonNull
  public final VerticalSeekBar band2SeekBar;

  @NonNull
  public final VerticalSeekBar band3SeekBar;

  @NonNull
  public final VerticalSeekBar band4SeekBar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TopBar topBar;

  /**
   * Six parameters share the type VerticalSeekBar and several share LinearLayout, so the compiler
   * cannot catch a reordering. PlayerBindingImpl must pass slots in this order, beginning with
   * container from slot 10.
   */
  public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, VerticalSeekBar bassBoostSeekBar, LinearLayout panel,
      FloatingLayerLayout floatingLayer, ImageView switchButton, VerticalSeekBar band0SeekBar,
      VerticalSeekBar band1SeekBar, VerticalSeekBar band2SeekBar, VerticalSeekBar band3SeekBar,
      VerticalSeekBar band4SeekBar, RecyclerView list, ImageView backButton, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.bassBoostSeekBar = bassBoostSeekBar;
    this.panel = panel;
    this.floatingLayer = floatingLayer;
    this.switchButton = switchButton;
    this.band0SeekBar = band0SeekBar;
    this.band1SeekBar = band1SeekBar;
    this.band2SeekBar = band2SeekBar;
    this.band3SeekBar = band3SeekBar;
    this.band4SeekBar = band4SeekBar;
    this.list = list;
    this.backButton = backButton;
    this.topBar = topBar;
  }
}
