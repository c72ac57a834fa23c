/*
 * Creates a RecyclerRefreshBinding whose root view is the SwipeRefreshLayout itself. mapBindings
 * fills two slots, slot 0 for the root and slot 1 for the list. The second constructor hands both
 * to the superclass instead of keeping a root field of its own. dirtyFlags then goes through the
 * same set, clear and query cycle as the other bindings, with no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;

public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {

    public long dirtyFlags = -1;
    /**
     * Only the root and ViewIds.recyclerList are mapped, so a view must carry one of these ids to
     * appear in the array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.bindingRoot, 0);
        viewIdMap.put(ViewIds.recyclerList, 1);
    }

    public RecyclerRefreshBindingImpl(final DataBindingComponent bindingComponent,
                                      final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    public RecyclerRefreshBindingImpl(final DataBindingComponent bindingComponent,
                                      final View root, final Object[] bindings) {
        // Slot 0 is cast to SwipeRefreshLayout, so the inflated root must be one; any other root
        // class fails this cast with ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[0]);

        // Reads the field the superclass has just assigned, so this step must come after the super
        // call.
        refreshLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
