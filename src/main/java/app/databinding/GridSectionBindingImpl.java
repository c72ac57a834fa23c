/*
 * Builds the grid section binding. mapBindings walks the inflated tree and puts each view whose id
 * is a key of viewIds into the fourteen-slot array at that key's value. The constructor hands
 * slots 1 to 13 to GridSectionBinding, keeps slot 0 as root, and then invalidateAll marks the
 * binding dirty. The layout has no variables or observed fields, so executeBindings only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class GridSectionBindingImpl extends GridSectionBinding {

    /**
     * Slot numbers are not in field order, and the constructor's casts follow these numbers:
     * rowOne is slot 4 and header is slot 12. Changing a value here means changing the matching
     * bindings index.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
        viewIds.put(ViewIds.rowSix, 1);
        viewIds.put(ViewIds.rowFive, 2);
        viewIds.put(ViewIds.rowTwo, 3);
        viewIds.put(ViewIds.rowOne, 4);
        viewIds.put(ViewIds.rowFour, 5);
        viewIds.put(ViewIds.divider, 6);
        viewIds.put(ViewIds.rowNine, 7);
        viewIds.put(ViewIds.divider2, 8);
        viewIds.put(ViewIds.rowEight, 9);
        viewIds.put(ViewIds.rowTen, 10);
        viewIds.put(ViewIds.rowThree, 11);
        viewIds.put(ViewIds.header, 12);
        viewIds.put(ViewIds.rowSeven, 13);
    }
    public final LinearLayout root;

    public long dirtyFlags = -1;

    public GridSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 14 must exceed the largest slot in viewIds (13), or mapBindings would index
        // past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                null, viewIds));
    }
    public GridSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and asks ViewDataBinding to schedule a rebind.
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
