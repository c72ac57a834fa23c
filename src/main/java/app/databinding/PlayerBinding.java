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
 * Holds the player screen's five VerticalSeekBar controls, the cover, the list, the top bar and
 * the containers.
 */
public abstract class PlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final VerticalSeekBar volumeSeekBar;

  @NonNull
  public final LinearLayout panel;

  @NonNull
  public final FloatingLayerLayout floatingLayer;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final VerticalSeekBar balanceSeekBar;

  @NonNull
  public final VerticalSeekBar bassSeekBar;

  @NonNull
  public final VerticalSeekBar trebleSeekBar;

  @NonNull
  public final VerticalSeekBar eqSeekBar4;

  @NonNull
  public final VerticalSeekBar eqSeekBar5;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TopBar topBar;

  /**
   * Five parameters share the type VerticalSeekBar and several share LinearLayout, so the compiler
   * cannot catch a reordering. PlayerBindingImpl must pass slots in this order, beginning with
   * container from slot 10.
   */
  public PlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, VerticalSeekBar volumeSeekBar, LinearLayout panel,
      FloatingLayerLayout floatingLayer, ImageView cover, VerticalSeekBar balanceSeekBar,
      VerticalSeekBar bassSeekBar, VerticalSeekBar trebleSeekBar, VerticalSeekBar eqSeekBar4,
      VerticalSeekBar eqSeekBar5, RecyclerView list, ImageView backButton, TopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.volumeSeekBar = volumeSeekBar;
    this.panel = panel;
    this.floatingLayer = floatingLayer;
    this.cover = cover;
    this.balanceSeekBar = balanceSeekBar;
    this.bassSeekBar = bassSeekBar;
    this.trebleSeekBar = trebleSeekBar;
    this.eqSeekBar4 = eqSeekBar4;
    this.eqSeekBar5 = eqSeekBar5;
    this.list = list;
    this.backButton = backButton;
    this.topBar = topBar;
  }
}
