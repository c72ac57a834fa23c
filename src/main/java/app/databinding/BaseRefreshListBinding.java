/*
 * Holds a header frame, a RecyclerView and a SwipeRefreshLayout as final fields, each set once
 * from the constructor that RefreshListBinding calls.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseRefreshListBinding extends ViewDataBinding {

    public final FrameLayout header;
    public final RecyclerView list;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * headerLayout is stored as header and recyclerView as list. RefreshListBinding passes slots
     * 3, 2 and 1, in that order.
     */
    public BaseRefreshListBinding(Object bindingComponent, View root, int localFieldCount,
                                     FrameLayout headerLayout,
                                     RecyclerView recyclerView,
                                     SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.header = headerLayout;
        this.list = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
