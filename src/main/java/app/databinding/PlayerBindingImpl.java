/*
 * Binds the layout that PlayerBinding describes. mapBindings fills fourteen slots from viewIds,
 * and the constructor passes slots 1 to 13 to PlayerBinding in its parameter order while keeping
 * slot 0, the FitsSystemFrameLayout root, as rootView. After setRootTag links the binding to the
 * root, invalidateAll sets the dirty bit and requests a rebind. executeBindings only clears that
 * bit because there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;

public class PlayerBindingImpl extends PlayerBinding {

    /**
     * Ids and field names do not match one to one. bassBoostSeekBar receives the view with
     * ViewIds.volumeSeekBar and switchButton the one with ViewIds.cover. band0SeekBar to
     * band4SeekBar receive those with balanceSeekBar, bassSeekBar, trebleSeekBar, eqSeekBar4 and
     * eqSeekBar5. Renumbering an entry requires updating the matching index in the constructor.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
        viewIds.put(ViewIds.backButton, 1);
        viewIds.put(ViewIds.topBar, 2);
        viewIds.put(ViewIds.cover, 3);
        viewIds.put(ViewIds.panel, 4);
        viewIds.put(ViewIds.balanceSeekBar, 5);
        viewIds.put(ViewIds.bassSeekBar, 6);
        viewIds.put(ViewIds.trebleSeekBar, 7);
        viewIds.put(ViewIds.eqSeekBar4, 8);
        viewIds.put(ViewIds.eqSeekBar5, 9);
        viewIds.put(ViewIds.container, 10);
        viewIds.put(ViewIds.volumeSeekBar, 11);
        viewIds.put(ViewIds.list, 12);
        viewIds.put(ViewIds.floatingLayer, 13);
    }
    public final FitsSystemFrameLayout rootView;

    /**
     * Holds -1 only until invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen is one more than the highest slot, 13 (floatingLayer); a smaller count would
        // make mapBindings write past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                null, viewIds));
    }
    /**
     * Any slot left null by mapBindings passes through the casts as null. Only slot 0 is
     * dereferenced here, so a missing root view fails with NullPointerException at setTag.
     */
    public PlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order with slots: container 10, bassBoostSeekBar 11, panel 4, floatingLayer 13,
        // switchButton 3, band0SeekBar 5, band1SeekBar 6, band2SeekBar 7, band3SeekBar 8,
        // band4SeekBar 9, list 12, backButton 1, topBar 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (songs.play.free.play.music.free.play.musico.widget.FloatingLayerLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar) bindings[5]
            , (songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar) bindings[6]
            , (songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar) bindings[7]
            , (songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar) bindings[8]
            , (songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (songs.play.free.play.music.free.play.musico.widget.TopBar) bindings[2]
            );
        this.rootView = (songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout) bindings[0];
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
