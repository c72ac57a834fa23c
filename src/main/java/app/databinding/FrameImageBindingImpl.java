/*
 * Turns an inflated root LinearLayout into FrameImageBinding. mapBindings gathers five views by
 * id, and the array constructor casts them into the base fields, keeps the root in rootLayout,
 * tags it and requests a first rebind. A rebind has no variables to apply, so it only clears
 * dirtyFlags. The flag is read and written under the object lock, and setVariable and
 * onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

/**
 * Root LinearLayout at index 0, then divider 1, image 2, frame 3, lock icon 4.
 */
public class FrameImageBindingImpl extends FrameImageBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
        sViewsWithIds.put(ViewIds.divider, 1);
        sViewsWithIds.put(ViewIds.image, 2);
        sViewsWithIds.put(ViewIds.frameContainer, 3);
        sViewsWithIds.put(ViewIds.frameIcon, 4);
    }

    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout rootLayout;

    public FrameImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers indexes 0 to 4. Any id missing from the layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public FrameImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The divider slot is cast only to View. Slots 2, 3 and 4 must be an ImageView, a
        // FrameLayout and an ImageView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // A null or non-LinearLayout slot 0 fails on the line above or here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and calls requestRebind(). This runs only after the root tag is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The constructor replaces the initial -1
                // with 0x1.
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
            // From here on, hasPendingBindings() returns false until invalidateAll() runs again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
