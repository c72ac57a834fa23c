package app.databinding;

import app.res.ViewIds;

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
     * -1 has every bit set, so hasPendingBindings() reports dirty until executeBindings() sets it to 0.
     */
    public long dirtyFlags = -1;
    /**
     * Only the root id, so mapBindings fills only slot 0 and returns an array of length 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(ViewIds.bindingRoot, 0);
    }

    public ItemSingleBinding(final DataBindingComponent bindingComponent,
                             final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, viewIdMap));
    }

    public ItemSingleBinding(final DataBindingComponent bindingComponent,
                             final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // Same lock as executeBindings() and hasPendingBindings(), so their reads and writes of dirtyFlags never interleave.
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
        return false;
    }
}
