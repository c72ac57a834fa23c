/*
 * Concrete row binding with no bound variables. viewIndexes tells mapBindings where each view goes
 * in a five-slot array, and the array constructor casts those slots into the parent's fields.
 * dirtyFlags starts at -1, is set to 1 by invalidateAll before a rebind is requested, and is reset
 * to 0 by executeBindings, always under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/**
 * Binding for an icon row with five slots. Slot 0 is the root layout and slots 1 to 4 come from
 * viewIndexes.
 */
public class TrackItemBindingImpl extends TrackItemBinding {

    /**
     * Maps a view id to its slot in the bindings array. The root is never listed because it always
     * takes slot 0.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(ViewIds.bindingRoot, 0);
        // In the constructor, rowIcon at slot 1 becomes dragHandle and trailingIcon at slot 4
        // becomes removeButton, while titleLabel at slot 2 becomes titleText and subtitleLabel at
        // slot 3 becomes artistText.
        viewIndexes.put(ViewIds.rowIcon, 1);

        viewIndexes.put(ViewIds.titleLabel, 2);

        viewIndexes.put(ViewIds.subtitleLabel, 3);

        viewIndexes.put(ViewIds.trailingIcon, 4);
    };

    /**
     * Non-zero before the first binding pass, so hasPendingBindings starts out true.
     */
    public long dirtyFlags = -1;

    public TrackItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is one past the highest slot, 4, so a new entry in viewIndexes needs this raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    public TrackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: 1, 0, 4, 3, 2. Each cast
        // must match the view at that slot.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
                (android.widget.LinearLayout) bindings[0], (ImageView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2]);
        // rowLayout comes from slot 0, the root, and its tag is cleared here before setRootTag is
        // applied to the root view.
        this.rowLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set; it sets the flag to 1 and requests a rebind.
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
        // Called outside the lock, so the rebind request does not hold it.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is declined with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }
}
