/*
 * Binds a layout whose one mapped view is a LinearLayout root. The one-argument constructor maps
 * it into a one-slot array, and the array constructor keeps it in rootLayout, tags the root and
 * marks the binding dirty. With no variables, the remaining methods only set, read or clear
 * dirtyFlags under the object lock.
 */
package app.databinding;

import app.res.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LinearRootBindingImpl extends LinearRootBinding {

    /**
     * Only bindingRoot is mapped, so index 0 is the only slot.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
    }

    /**
     * Starts at -1, which is every bit set. It holds 0x1 after construction and 0 after
     * executeBindings().
     */
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public LinearRootBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot matches the single entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    public LinearRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Throws NullPointerException if slot 0 stayed null, and the cast above throws if the root
        // is not a LinearLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and calls requestRebind(), after the root tag is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
