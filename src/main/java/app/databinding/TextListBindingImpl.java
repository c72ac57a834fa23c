/*
 * Builds TextListBinding from an inflated root FrameLayout. mapBindings puts seven views into
 * slots by id, and the array constructor passes six of them to the base class in a different
 * order. It keeps the root in rootLayout, tags it and marks the binding dirty. Rebinding has no
 * variables to apply, so it only clears dirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class TextListBindingImpl extends TextListBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
        // The backIcon id takes slot 1, which the constructor passes as secondIcon, not as
        // backButton.
        sViewsWithIds.put(ViewIds.backIcon, 1);
        // Slot 2, the listIcon id, is the view that becomes backButton.
        sViewsWithIds.put(ViewIds.listIcon, 2);
        sViewsWithIds.put(ViewIds.listTitleText, 3);
        sViewsWithIds.put(ViewIds.subtitle, 4);
        sViewsWithIds.put(ViewIds.listLeftPanel, 5);
        sViewsWithIds.put(ViewIds.listRightPanel, 6);
    }

    public long dirtyFlags = -1L;
    public final android.widget.FrameLayout rootLayout;

    public TextListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indexes 0 to 6, must match the entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    public TextListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: slot 3 becomes titleText, 2 backButton, 5 privacyPolicyRow, 1
        // secondIcon, 6 userPolicyRow and 4 subtitle. A type mismatch in any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Slot 0 must be a non-null FrameLayout, or this line throws.
        this.rootLayout.setTag(null);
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
            // Clearing to 0 is the whole rebind. hasPendingBindings() then returns false until
            // invalidateAll() is called again.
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
