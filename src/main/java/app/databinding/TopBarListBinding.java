/*
 * Holds the list, cover image and top bar of a screen as typed fields. A subclass supplies them
 * after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import songs.play.free.play.music.free.play.musico.widget.TopBar;

public abstract class TopBarListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TopBar topBar;

  /**
   * The order is list, cover, top bar. Each type is distinct, so a mismatched argument fails to
   * compile.
   */
  public TopBarListBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, RecyclerView recyclerView, ImageView coverImage, TopBar topBar) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.coverImage = coverImage;
    this.topBar = topBar;
  }
}
