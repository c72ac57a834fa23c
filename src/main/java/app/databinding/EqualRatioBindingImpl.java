/*
 * Builds EqualRatioBinding from an inflated root. mapBindings gathers the views whose ids are
 * listed in sViewsWithIds into a five-slot array, and the array constructor casts each slot into
 * its field, tags the root and marks the binding dirty. The layout has no variables and no
 * observed fields. executeBindings therefore only clears dirtyFlags, and it does so under the
 * object lock that hasPendingBindings also uses.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class EqualRatioBindingImpl extends EqualRatioBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
        sViewsWithIds.put(ViewIds.image, 1);
        // Slot order is not field order. The ratioLabel id lands in slot 2 and becomes labelText,
        // while ratioIcon in slot 4 becomes icon.
        sViewsWithIds.put(ViewIds.ratioLabel, 2);
        sViewsWithIds.put(ViewIds.ratioSubText, 3);
        sViewsWithIds.put(ViewIds.ratioIcon, 4);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll() changes it to 0x1, and
     * executeBindings() sets it to 0, which is the only value for which hasPendingBindings()
     * returns false.
     */
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public EqualRatioBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 must equal the highest index in sViewsWithIds plus one. A slot whose view is
        // not found keeps the array default of null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public EqualRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot has another type. A null
        // slot is passed on as a null field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (songs.play.free.play.music.free.play.musico.widget.EqualRatioImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Slot 0 must hold a LinearLayout. A null slot throws NullPointerException here, and that
        // happens before setRootTag runs.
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
            // No variables exist, so nothing is written to the views and clearing the flag is the
            // whole rebind.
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
