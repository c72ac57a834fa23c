package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public class FrameBindingImpl extends FrameBinding {

    /**
     * Null because the layout has no child views with ids. mapBindings then fills only slot 0.
     */
    public static final SparseIntArray viewIds = null;
    public final FrameLayout frame;

    public long dirtyFlags = -1;

    public FrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, for the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                null, viewIds));
    }
    public FrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields and no child views, so only the root is bound.
        super(bindingComponent, root, 0
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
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
}
