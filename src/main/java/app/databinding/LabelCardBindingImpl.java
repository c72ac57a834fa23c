/*
 * Binds a layout whose root is a CardView to LabelBinding. The one-argument constructor finds the
 * root and the label by id through viewIdMap, the other stores them, and invalidateAll marks the
 * binding dirty and requests a rebind. executeBindings only clears dirtyFlags, so no view content
 * is ever written here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class LabelCardBindingImpl extends LabelBinding {

    public final CardView cardRoot;
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.bindingRoot, 0);
        viewIdMap.put(ViewIds.labelText, 1);
    }

    public LabelCardBindingImpl(final DataBindingComponent bindingComponent,
                                final View root) {
        // The array length 2 must cover the highest slot in viewIdMap, which is 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    public LabelCardBindingImpl(final DataBindingComponent bindingComponent,
                                final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);

        // bindings[0] must hold a CardView: a null slot makes the setTag call throw
        // NullPointerException, and another view class fails this cast.
        cardRoot = (CardView) bindings[0];
        cardRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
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
        // Always false, because the binding registers no observable fields (bindingFieldCount is
        // 0).
        return false;
    }
}
