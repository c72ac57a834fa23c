/*
 * Pairs a pull-to-refresh container with the list inside it, as two typed fields set once by a
 * subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Same two views as SwipeListBinding under a separate type. The generated subclass makes
 * refreshLayout the root.
 */
public abstract class RefreshListAltBinding extends ViewDataBinding {

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * refreshLayout comes first, matching the field order.
   */
  public RefreshListAltBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
