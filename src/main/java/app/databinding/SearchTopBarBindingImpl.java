/*
 * Builds SearchTopBarBinding from an inflated FitsSystemFrameLayout root. mapBindings places six
 * views into slots by id, and the array constructor passes five of them to the base class out of
 * slot order. It then keeps the root in fitsLayout, tags it and marks the binding dirty. With no
 * variables, the remaining methods only manage dirtyFlags under the object lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class SearchTopBarBindingImpl extends SearchTopBarBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
        sViewsWithIds.put(ViewIds.backIcon, 1);
        sViewsWithIds.put(ViewIds.topBar, 2);
        // Slot 3 (searchInput) becomes the EditText field and slot 4 (searchCard) becomes
        // cardView. Renumbering an entry here changes which base field receives that view.
        sViewsWithIds.put(ViewIds.searchInput, 3);
        sViewsWithIds.put(ViewIds.searchCard, 4);
        sViewsWithIds.put(ViewIds.recyclerView, 5);
    }

    public long dirtyFlags = -1L;
    public final songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout fitsLayout;

    public SearchTopBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 covers indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public SearchTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots 4, 5, 3, 1, 2 to match the base parameter order: card, list, input, icon,
        // top bar.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (songs.play.free.play.music.free.play.musico.widget.TopBar) bindings[2]
            );
        this.fitsLayout = (songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout) bindings[0];
        this.fitsLayout.setTag(null);
        // Reached only if slot 0 was a non-null FitsSystemFrameLayout, since the two lines above
        // throw otherwise.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Called after the lock is released. The flag is already 0x1, so hasPendingBindings()
        // returns true before any rebind runs.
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
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
