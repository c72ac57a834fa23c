/*
 * Builds IconTextBinding from an inflated root whose top view is a LinearLayout. mapBindings fills
 * a four-slot array by view id, the second constructor casts slots 1 to 3 into the superclass
 * fields and keeps slot 0 as rootLayout, then invalidateAll marks the binding dirty.
 * executeBindings only clears dirtyFlags, and no variables or observable fields are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class IconTextBindingImpl extends IconTextBinding {

    public final LinearLayout rootLayout;
    /**
     * Starts at -1, which has every bit set, so the binding reads as pending even before
     * invalidateAll lowers it to 1.
     */
    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.bindingRoot, 0);
        viewIdMap.put(ViewIds.iconTextIcon, 1);
        viewIdMap.put(ViewIds.iconTextTitle, 2);
        viewIdMap.put(ViewIds.iconTextSubtitle, 3);
    }

    public IconTextBindingImpl(final DataBindingComponent bindingComponent,
                               final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    public IconTextBindingImpl(final DataBindingComponent bindingComponent,
                               final View root, final Object[] bindings) {
        // Slot 1 becomes iconView, slot 2 titleText and slot 3 subtitleText; a view missing from
        // root leaves null in its field.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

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
        // Every variable id is refused, so nothing can be bound into the views through this
        // method.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
