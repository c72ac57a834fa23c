/*
 * Binds a text grid: mapBindings finds ten views by id into slots 0 to 9. Slots 1 to 9 go to
 * BaseTextGridBinding as nine TextViews, and slot 0 becomes rootLayout. No variables or observed
 * fields exist, so dirtyFlags is the only state; it is set to 1 with a rebind request at
 * construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class TextGridBinding extends BaseTextGridBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Every base parameter is a TextView, so moving an id to another slot here raises no cast
        // error; it just puts that view into a different field.
        viewIndexes.put(ViewIds.bindingRoot, 0);
        viewIndexes.put(ViewIds.listTitle, 1);
        viewIndexes.put(ViewIds.gridSubtitle, 2);
        viewIndexes.put(ViewIds.gridTitle, 3);
        viewIndexes.put(ViewIds.content4, 4);
        viewIndexes.put(ViewIds.content7, 5);
        viewIndexes.put(ViewIds.content2, 6);
        viewIndexes.put(ViewIds.content5, 7);
        viewIndexes.put(ViewIds.titleText, 8);
        viewIndexes.put(ViewIds.content3, 9);
    };

    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public TextGridBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the array length for slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }

    public TextGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order versus slots: title 3, artistText 2, albumText 8 (titleText id), nameText 6,
        // editLabel 9, pathText 4, genreText 7, yearText 1 (listTitle id) and durationText 5.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[9],

                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[5]);
        // Slot 0 must be a LinearLayout, or this cast throws ClassCastException.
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
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with localFieldCount 0, so this never asks for a rebind.
        return false;
    }
}
