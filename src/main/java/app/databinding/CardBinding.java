/*
 * Binds a card layout: mapBindings finds the root LinearLayout, the CardView and its title by id
 * and places them in slots 0, 1 and 2, and the constructor hands slots 1 and 2 to BaseCardBinding.
 * With no variables or observed fields, dirtyFlags is the only state: construction sets it to 1
 * and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class CardBinding extends BaseCardBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(ViewIds.bindingRoot, 0);
        viewIndexes.put(ViewIds.card, 1);
        viewIndexes.put(ViewIds.cardTitle, 2);
    };

    /**
     * -1 until invalidateAll in the constructor sets it to 1; any nonzero value means a rebind is
     * pending.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 3 covers slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIndexes));
    }

    public CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.cardview.widget.CardView) bindings[1],
                (android.widget.TextView) bindings[2]);
        // Read after super returns, because Java requires the superclass constructor call to come
        // first.
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared before setRootTag ties the root to this binding. invalidateAll comes
        // last, once every field is set.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
