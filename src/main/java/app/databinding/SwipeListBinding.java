/*
 * Abstract binding that pairs a SwipeRefreshLayout with the RecyclerView it wraps. Both are stored
 * as public final fields once the ViewDataBinding base has been set up with the component, root
 * and field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A swipe-refresh layout and its list. It has the same shape as RefreshListAltBinding but is a
 * separate type, so neither can stand in for the other.
 */
public abstract class SwipeListBinding extends ViewDataBinding {

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public SwipeListBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
    // The base must be built first; the two views are then stored without checks, so a null
    // argument stays null.
    super(bindingComponent, root, localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
