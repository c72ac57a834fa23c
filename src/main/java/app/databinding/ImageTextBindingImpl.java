/*
 * Builds ImageTextBinding from an inflated root LinearLayout. mapBindings collects three views by
 * id, and the array constructor casts them into the icon and label fields, keeps the root in
 * rootLayout, tags it and marks the binding dirty. Without variables or observed fields, the other
 * methods only manage dirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ImageTextBindingImpl extends ImageTextBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
        // The label id takes slot 1 and labelIcon takes slot 2. The constructor reads them in
        // reverse.
        sViewsWithIds.put(ViewIds.label, 1);
        sViewsWithIds.put(ViewIds.labelIcon, 2);
    }

    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 must match the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    public ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon comes from slot 2 and the label from slot 1, the reverse of the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 must be a non-null LinearLayout, or this line throws.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The fields above must be assigned before this call, because it ends by calling requestRebind().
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
            // Clearing the flag is all a rebind does here, because there are no variables to write
            // to the views.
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
