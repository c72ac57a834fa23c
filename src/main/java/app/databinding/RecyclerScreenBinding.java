/*
 * Binds a screen whose root is a FitsSystemFrameLayout, passing it together with a TopBar, an
 * ImageView and a RecyclerView found beneath it to ToolbarListBinding. The class adds only
 * viewIdMap and the dirtyFlags cycle: invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

public class RecyclerScreenBinding extends ToolbarListBinding {

    public long dirtyFlags = -1;
    /**
     * There are four slots: the root at 0, ViewIds.moreIcon at 1, ViewIds.topBar at 2 and
     * ViewIds.screenList at 3, matching the length 4 given to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.bindingRoot, 0);
        viewIdMap.put(ViewIds.moreIcon, 1);
        viewIdMap.put(ViewIds.topBar, 2);
        viewIdMap.put(ViewIds.screenList, 3);
    }

    public RecyclerScreenBinding(final DataBindingComponent bindingComponent,
                                 final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    public RecyclerScreenBinding(final DataBindingComponent bindingComponent,
                                 final View root, final Object[] bindings) {
        // The list in slot 3 comes first and the root in slot 0 second, because the argument order
        // follows ToolbarListBinding's constructor, not the slot numbers.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (FitsSystemFrameLayout) bindings[0], (ImageView) bindings[1], (TopBar) bindings[2]);

        // rootLayout is inherited from ToolbarListBinding, so it is only usable after the super
        // call has run.
        rootLayout.setTag(null);

        setRootTag(root);
        // Leaves dirtyFlags at 1 with a rebind requested, so a new binding reports pending until
        // executeBindings runs.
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
        return false;
    }
}
