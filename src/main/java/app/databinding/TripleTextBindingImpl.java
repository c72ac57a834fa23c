/*
 * Builds TripleTextBinding from a layout whose root is a LinearLayout with three TextViews under
 * it. mapBindings fills four slots by id, and the second constructor hands slots 2, 1 and 3 to the
 * superclass and keeps slot 0 as rootLayout. It then tags the root and calls invalidateAll.
 * dirtyFlags is the only changing state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class TripleTextBindingImpl extends TripleTextBinding {

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;
    /**
     * ViewIds.tripleSecondText takes slot 1 and ViewIds.tripleFirstText slot 2, the reverse of
     * their names' order, with ViewIds.tripleThirdText at 3.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.bindingRoot, 0);
        viewIdMap.put(ViewIds.tripleSecondText, 1);
        viewIdMap.put(ViewIds.tripleFirstText, 2);
        viewIdMap.put(ViewIds.tripleThirdText, 3);
    }

    public TripleTextBindingImpl(final DataBindingComponent bindingComponent,
                                 final View root) {
        // The length 4 holds slots 0 to 3, and the map has no higher slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    public TripleTextBindingImpl(final DataBindingComponent bindingComponent,
                                 final View root, final Object[] bindings) {
        // Hence cancelButton takes bindings[2] and messageText takes bindings[1]. Changing viewIdMap
        // without these indices silently swaps the two texts.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);

        rootLayout = (LinearLayout) bindings[0];
        // Runs after mapBindings has already filled the array, so clearing this tag cannot change
        // which views were found.
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Clearing to 0 is the only effect; no text is set on any of the three views.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so nothing is ever bound into the three texts through this
        // method.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
