/*
 * Builds the progress item binding. mapBindings places each view whose id is in viewIds into a
 * ten-slot array, slots 1 to 9 go to ProgressItemBinding, and slot 0, a ConstraintLayout root, is
 * kept as rootView. invalidateAll then sets the dirty bit and requests a rebind, and
 * executeBindings clears it; no variable or observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class ProgressItemBindingImpl extends ProgressItemBinding {

    /**
     * Text fields take their views from generic ids: line1 fills artistText, line2 sizeText, line3
     * statusText, line4 durationText and footer titleText. Moving or renaming one of these ids
     * changes which field receives the view.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
        viewIds.put(ViewIds.thumbnail, 1);
        viewIds.put(ViewIds.footer, 2);
        viewIds.put(ViewIds.line1, 3);
        viewIds.put(ViewIds.line4, 4);
        viewIds.put(ViewIds.progress, 5);
        viewIds.put(ViewIds.line3, 6);
        viewIds.put(ViewIds.line2, 7);
        viewIds.put(ViewIds.spacer, 8);
        viewIds.put(ViewIds.itemIcon, 9);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public long dirtyFlags = -1;

    public ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 is one above the largest slot, 9 (itemIcon).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                null, viewIds));
    }
    public ProgressItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order with slots: artistText=3, sizeText=7, statusText=6, durationText=4, icon=9,
        // thumbnail=1, progress=5, spacer=8, titleText=2. The icon field takes the view mapped from
        // ViewIds.itemIcon.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.Space) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 must hold the ConstraintLayout root; a view of any other type fails this cast.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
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
        // Returns false for every variable id, so the binding reports that it accepts no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
