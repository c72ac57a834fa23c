/*
 * Binds a list screen onto FrameRecyclerBinding. mapBindings fills six slots from viewIds, slots 1
 * to 5 go to the superclass, and slot 0, the FitsSystemFrameLayout root, becomes rootView.
 * invalidateAll marks one dirty bit and requests a rebind; executeBindings clears it without
 * updating views, as there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;

public class PlaylistBindingImpl extends FrameRecyclerBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
        viewIds.put(ViewIds.backButton, 1);
        viewIds.put(ViewIds.listTopBar, 2);
        viewIds.put(ViewIds.listTitle, 3);
        viewIds.put(ViewIds.recyclerView, 4);
        viewIds.put(ViewIds.contentFrame, 5);
    }
    public final FitsSystemFrameLayout rootView;

    public long dirtyFlags = -1;

    public PlaylistBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, viewIds));
    }
    public PlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order with slots and ids: contentFrame 5, recyclerView 4, listTitle 3,
        // backButton 1, listTopBar 2. Each cast must match the view type the layout gives that id,
        // or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (songs.play.free.play.music.free.play.musico.widget.TopBar) bindings[2]
            );
        this.rootView = (songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout) bindings[0];
        // Clears any plain tag on the root view before setRootTag records this binding on it.
        this.rootView.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
