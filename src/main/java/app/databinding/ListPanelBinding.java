package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

/**
 * Five slots: the root frame at 0, then adPanel, sectionPanel, title and list at 1 to 4.
 */
public class ListPanelBinding extends BaseListPanelBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Slot 1 has no id entry in this map. The adPanel layout is still read from slot 1 below.
        viewIndexes.put(ViewIds.bindingRoot, 0);
        viewIndexes.put(ViewIds.infos, 2);
        viewIndexes.put(ViewIds.listTitle, 3);
        viewIndexes.put(ViewIds.musicList, 4);
    };

    public long dirtyFlags = -1;

    public final FrameLayout rootLayout;

    public ListPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexes));
    }

    public ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order versus slots: list 4, adPanel 1, sectionPanel 2 and title 3.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[4],
                (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[2],
                (TextView) bindings[3]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        // adPanel has its tag cleared too, as well as the root.
        adPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // nothing to evaluate, only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
