package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import songs.play.free.play.music.free.play.musico.widget.TopBar;

/**
 * Holds a card with a list, an icon, a top bar and an unlock button.
 */
public abstract class RecyclerCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final LinearLayout unlockButton;

  /**
   * Views arrive by position, so the implementing binding must pass them as card, icon, list,
   * topBar, unlockButton.
   */
  public RecyclerCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, ImageView icon, RecyclerView list, TopBar topBar,
      LinearLayout unlockButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.icon = icon;
    this.list = list;
    this.topBar = topBar;
    this.unlockButton = unlockButton;
  }
}
