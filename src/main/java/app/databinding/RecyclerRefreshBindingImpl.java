package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;

/**
 * There is no separate root field here. The SwipeRefreshLayout root in slot 0 becomes the
 * superclass's refreshLayout.
 */
public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.recyclerList, 1);
    }

    public RecyclerRefreshBindingImpl(final DataBindingComponent bindingComponent,
                                      final View root) {
        // Two slots: the refresh root at 0 and recyclerList at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    public RecyclerRefreshBindingImpl(final DataBindingComponent bindingComponent,
                                      final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);

        // Clears the root's tag through the field the superclass just set. The root must be a
        // SwipeRefreshLayout, or the cast in the super call throws ClassCastException.
        refreshLayout.setTag(null);

        s(root);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
