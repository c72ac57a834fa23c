/*
 * Binds a section layout onto LinearSplitBinding. mapBindings fills eight slots from viewIds,
 * slots 1 to 7 go to the superclass, and slot 0, the LinearLayout root, is kept as root.
 * invalidateAll sets one dirty bit and requests a rebind; executeBindings clears it, since no
 * variable or observed field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class SectionBindingImpl extends LinearSplitBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
        viewIds.put(ViewIds.topRow, 1);
        viewIds.put(ViewIds.middleRow, 2);
        viewIds.put(ViewIds.divider2, 3);
        viewIds.put(ViewIds.bottomRow, 4);
        viewIds.put(ViewIds.bottomDivider, 5);
        viewIds.put(ViewIds.rowFour, 6);
        viewIds.put(ViewIds.divider, 7);
    }
    public final LinearLayout root;

    public long dirtyFlags = -1;

    public SectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight is one above the largest slot, 7 (divider).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                null, viewIds));
    }
    public SectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments in superclass order with slots and ids: topRow 1, rowFour 6, divider 7,
        // middleRow 2, divider2 3, bottomDivider 5, bottomRow 4. A swap between two LinearLayout
        // slots compiles and runs without error, so keep these indices in step with viewIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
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
