/*
 * Binds a two-text layout onto TwoTextBinding. mapBindings fills three slots: slot 1 (title) and
 * slot 2 (subtitle) go to the superclass, and slot 0, the FrameLayout root, is kept as frame.
 * invalidateAll sets one dirty bit and requests a rebind; executeBindings clears it without
 * touching either view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class TitleBindingImpl extends TwoTextBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
        viewIds.put(ViewIds.title, 1);
        viewIds.put(ViewIds.subtitle, 2);
    }
    public final FrameLayout frame;

    public long dirtyFlags = -1;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots cover indices 0 to 2 of viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, viewIds));
    }
    public TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both arguments are TextView casts, so exchanging indices 1 and 2 compiles and silently
        // swaps title and subtitle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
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

    /**
     * Stays true from construction until the first executeBindings.
     */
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
