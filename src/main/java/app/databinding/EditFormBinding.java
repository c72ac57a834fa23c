/*
 * Binds an edit form: seven views are located by id into slots 0 to 6, slots 1 to 6 go to
 * BaseEditFormBinding, and slot 0 becomes rootLayout. No variables or observed fields exist, so
 * the binding only tracks dirtyFlags, which is set to 1 with a rebind request at construction and
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class EditFormBinding extends BaseEditFormBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Id names do not match the fields they end up in: noteEdit at slot 1 becomes titleEdit,
        // secondEdit at 2 becomes artistEdit, firstEdit at 3 becomes albumEdit and typeSpinner at
        // 4 becomes genreSpinner.
        viewIndexes.put(ViewIds.bindingRoot, 0);
        viewIndexes.put(ViewIds.noteEdit, 1);
        viewIndexes.put(ViewIds.secondEdit, 2);
        viewIndexes.put(ViewIds.firstEdit, 3);

        viewIndexes.put(ViewIds.typeSpinner, 4);
        viewIndexes.put(ViewIds.titleText, 5);

        viewIndexes.put(ViewIds.subtitleText, 6);
    };

    /**
     * All bits are set until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length for slots 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    public EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base parameter order: albumEdit is slot 3, artistEdit slot 2, titleText slot 5,
        // subtitle slot 6, genreSpinner slot 4 and titleEdit slot 1.
        super(bindingComponent, root, 0,
                (android.widget.EditText) bindings[3],
                (android.widget.EditText) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (Spinner) bindings[4],
                (EditText) bindings[1]
        );
        // Slot 0 must hold a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the final step, so hasPendingBindings() reports a pending rebind right after construction.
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
        // No variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
