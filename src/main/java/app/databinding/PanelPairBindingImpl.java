/*
 * Creates a PanelPairBinding for a layout whose root is a LinearLayout. mapBindings fills three
 * slots from viewIdMap, the second constructor assigns slots 1 and 2 to the panels and keeps slot
 * 0 as rootLayout, and invalidateAll leaves the binding marked dirty. Its only state is
 * dirtyFlags, which invalidateAll, executeBindings and hasPendingBindings share under one lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class PanelPairBindingImpl extends PanelPairBinding {

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.bindingRoot, 0);
        viewIdMap.put(ViewIds.leftPanel, 1);
        viewIdMap.put(ViewIds.rightPanel, 2);
    }

    public PanelPairBindingImpl(final DataBindingComponent bindingComponent,
                                final View root) {
        // An array length of 3 covers slots 0, 1 and 2 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    public PanelPairBindingImpl(final DataBindingComponent bindingComponent,
                                final View root, final Object[] bindings) {
        // Slot 1, the ViewIds.leftPanel entry, becomes leftPanel and slot 2 becomes rightPanel.
        // Swapping them would still compile, because both are LinearLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2]);

        rootLayout = (LinearLayout) bindings[0];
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                // Any nonzero value counts as pending, including the initial -1 and the 1 set by
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since bindingFieldCount is 0 and no field is observed.
        return false;
    }
}
