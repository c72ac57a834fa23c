/*
 * Binds a layout whose single mapped view is a FitsSystemFrameLayout root. The one-argument
 * constructor maps it into a one-slot array, and the array constructor stores it in rootLayout,
 * tags the root and calls invalidateAll(). With no variables to apply, the remaining methods only
 * set, read or clear dirtyFlags under the object lock.
 */
package app.databinding;

import app.res.ViewIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FitsRootBindingImpl extends FitsRootBinding {

    /**
     * Only the root id is mapped; the root is the only bound view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
    }

    /**
     * -1 means every bit is dirty. invalidateAll() sets it to 0x1 and executeBindings() sets it to
     * 0.
     */
    public long dirtyFlags = -1L;
    public final songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout rootLayout;

    public FitsRootBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, index 0, matches the single entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
    }
    public FitsRootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Throws ClassCastException if the root is another type. If slot 0 stayed null, the setTag
        // call below throws NullPointerException.
        this.rootLayout = (songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        // Runs after the synchronized block ends, so the rebind is requested without holding this
        // object's lock.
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
            // Setting 0 makes hasPendingBindings() return false until the next invalidateAll().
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
