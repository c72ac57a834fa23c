/*
 * Holds a list screen's views: a RecyclerView, a FitsSystemFrameLayout, a search icon and a
 * TopBar. Unlike the other bases in this package, it keeps the root layout among its own fields.
 * The constructor passes localFieldCount to ViewDataBinding and stores each of the four references
 * unchanged, with no null check.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

public abstract class ToolbarListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final FitsSystemFrameLayout rootLayout;

  public final ImageView searchIcon;

  public final TopBar topBar;

  public ToolbarListBinding(Object bindingComponent, View root, int localFieldCount,
                            RecyclerView recyclerView,
                            FitsSystemFrameLayout rootLayout,
                            ImageView searchIcon,
                            TopBar topBar) {
    super(bindingComponent, root, localFieldCount);

    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.searchIcon = searchIcon;
    this.topBar = topBar;
  }
}
