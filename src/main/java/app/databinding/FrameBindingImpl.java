/*
 * Binds a layout whose only mapped view is the FrameLayout root. mapBindings fills a one-slot
 * array from viewIds, the constructor keeps slot 0 as frame, and a single dirty bit tracks whether
 * a rebind is pending. With no variables or observed fields, executeBindings only clears that bit.
 */
package app.databinding;

import app.res.ViewIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class FrameBindingImpl extends FrameBinding {

    /**
     * Only the root id is mapped: the layout has no child views with ids. mapBindings then fills only slot 0.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
    }
    public final FrameLayout frame;

    /**
     * Starts at -1 (all bits set); the constructor's invalidateAll replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;

    public FrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                null, viewIds));
    }
    public FrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Slot 0 is null if no view under root carries ViewIds.bindingRoot, and then setTag throws
        // NullPointerException.
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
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
            dirtyFlags = 0;
        }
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
