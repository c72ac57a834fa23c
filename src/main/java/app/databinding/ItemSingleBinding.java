package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding whose only bound view is the root LinearLayout.
 */
public class ItemSingleBinding extends EmptyBaseBinding {

    public final LinearLayout rootLayout;
    /**
     * -1 has every bit set, so l() reports dirty until g() sets it to 0.
     */
    public long dirtyFlags = -1;
    /**
     * Null, so mapBindings fills only slot 0 and returns an array of length 1.
     */
    public static final SparseIntArray viewIdMap = null;

    public ItemSingleBinding(final DataBindingComponent bindingComponent,
                             final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewIdMap));
    }

    public ItemSingleBinding(final DataBindingComponent bindingComponent,
                             final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        s(root);
        markDirtyAndRebind();
    }

    public void markDirtyAndRebind() {
        // Same lock as g() and l(), so their reads and writes of dirtyFlags never interleave.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        r();
    }

    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean l() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
