package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

/**
 * Array index 0 holds the root frame layout, and indexes 1 to 10 hold the ids mapped below.
 */
public class RadarTopBarBindingImpl extends RadarTopBarBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
        sViewsWithIds.put(ViewIds.backIcon, 1);
        sViewsWithIds.put(ViewIds.topBar, 2);
        sViewsWithIds.put(ViewIds.radarView, 3);
        sViewsWithIds.put(ViewIds.leftPanel, 4);
        sViewsWithIds.put(ViewIds.leftIcon, 5);
        sViewsWithIds.put(ViewIds.centerPanel, 6);
        sViewsWithIds.put(ViewIds.centerIcon, 7);
        sViewsWithIds.put(ViewIds.rightPanel, 8);
        sViewsWithIds.put(ViewIds.rightIcon, 9);
        // This id fills the titleText field. The lookup goes by id, not by field name.
        sViewsWithIds.put(ViewIds.radarTitleText, 10);
    }

    /**
     * Starts with every bit set. The constructor replaces it with 0x1 through invalidateAll().
     */
    public long dirtyFlags = -1L;
    public final songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout fitsLayout;

    public RadarTopBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 is the array size: the root at index 0 plus ten mapped ids, the highest being 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public RadarTopBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that index in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (songs.play.free.play.music.free.play.musico.widget.RadarScanView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (songs.play.free.play.music.free.play.musico.widget.TopBar) bindings[2]
            );
        this.fitsLayout = (songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout) bindings[0];
        this.fitsLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is already assigned when requestRebind() is reached.
        invalidateAll();
    }

    /**
     * Sets the flag under the lock, then calls requestRebind() after releasing it.
     */
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set. The lock keeps the read consistent with invalidateAll() and executeBindings().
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
            dirtyFlags = 0L;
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
