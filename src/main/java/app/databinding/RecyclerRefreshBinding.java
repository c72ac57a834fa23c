/*
 * Keeps final references to a RecyclerView and a SwipeRefreshLayout; the subclass passes the
 * layout's root view as refreshLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {

    public final RecyclerView recyclerList;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Takes the list before the refresh layout and stores both exactly as given, including null.
     */
    public RecyclerRefreshBinding(final Object bindingComponent,
                                  final View root, final int bindingFieldCount,
                                  final RecyclerView recyclerList,
                                  final SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, bindingFieldCount);

        this.recyclerList = recyclerList;

        this.refreshLayout = refreshLayout;
    }
}
