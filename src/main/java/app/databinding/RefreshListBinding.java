/*
 * Binds a refresh list layout: four views are found by id into slots 0 to 3, slots 1 to 3 go to
 * BaseRefreshListBinding, and slot 0 becomes rootLayout. There are no variables or observed
 * fields, so only dirtyFlags changes: it is set to 1 with a rebind request during construction and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;

public class RefreshListBinding extends BaseRefreshListBinding {

    /**
     * swipeRefresh takes slot 1, refreshList slot 2 and refreshHeader slot 3. The constructor
     * passes them to the base in reverse slot order, header first.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(ViewIds.bindingRoot, 0);
        viewIndexes.put(ViewIds.swipeRefresh, 1);
        viewIndexes.put(ViewIds.refreshList, 2);
        viewIndexes.put(ViewIds.refreshHeader, 3);
    };

    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public RefreshListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length for slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        // Slot 0 has to be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // nothing to evaluate, only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
