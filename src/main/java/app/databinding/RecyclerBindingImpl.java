/*
 * Builds RecyclerBinding from an inflated root FrameLayout. mapBindings places the root, an icon
 * and a RecyclerView into three slots by id. The array constructor hands slots 2 and 1 to the base
 * class, keeps the root in frameRoot, tags it and marks the binding dirty. No variables exist, so
 * rebinding only clears dirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class RecyclerBindingImpl extends RecyclerBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
        // The backIcon id fills slot 1, which becomes the base icon field.
        sViewsWithIds.put(ViewIds.backIcon, 1);
        sViewsWithIds.put(ViewIds.recyclerView, 2);
    }

    public long dirtyFlags = -1L;
    public final android.widget.FrameLayout frameRoot;

    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 must equal the highest index in sViewsWithIds plus one. A view that is not
        // found leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public RecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 must be a RecyclerView and slot 1 an ImageView, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Slot 0 must be a non-null FrameLayout, or this line throws before the root is tagged.
        this.frameRoot.setTag(null);
        setRootTag(root);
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
            // hasPendingBindings() returns false from here until the next invalidateAll().
            dirtyFlags = 0L;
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
