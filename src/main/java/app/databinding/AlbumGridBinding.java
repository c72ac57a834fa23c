/*
 * Collects twelve views of an album grid layout into a slot array by id, then passes them to
 * BaseAlbumGridBinding's constructor in that constructor's own parameter order. The class declares
 * no variables and observes no fields, so dirtyFlags is its only state: the constructor sets it to
 * 1 and requests a rebind, executeBindings sets it to 0, and hasPendingBindings reports whether it
 * is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.EqualImageView;

/**
 * Twelve slots. Slot 0, the root, is the SwipeRefreshLayout, while addPlaylistRow is the
 * albumLayout at slot 10.
 */
public class AlbumGridBinding extends BaseAlbumGridBinding {

    /**
     * mapBindings uses this id-to-slot map to place each view it finds in the bindings array. The
     * constructor reads those slot numbers back, so renumbering an entry here changes which base
     * field gets that view.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(ViewIds.bindingRoot, 0);
        viewIndexes.put(ViewIds.imageFrame2, 1);
        viewIndexes.put(ViewIds.image1, 2);
        viewIndexes.put(ViewIds.image4, 3);
        viewIndexes.put(ViewIds.imageFrame1, 4);
        viewIndexes.put(ViewIds.image2, 5);
        viewIndexes.put(ViewIds.image5, 6);
        viewIndexes.put(ViewIds.imageFrame3, 7);
        viewIndexes.put(ViewIds.image3, 8);
        viewIndexes.put(ViewIds.image6, 9);
        viewIndexes.put(ViewIds.albumLayout, 10);
        viewIndexes.put(ViewIds.albumList, 11);
    };

    /**
     * Starts as -1, with every bit set, and afterwards is only set to 1 or 0; any nonzero value
     * counts as pending.
     */
    public long dirtyFlags = -1;

    public AlbumGridBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 is the array length, one more than slot 11, the highest index in viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIndexes));
    }

    public AlbumGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order versus slots: addPlaylistRow 10, image4 3, image5 6, image6 9, list 11,
        // image1 2, favoritesFrame 4, image2 5, recentFrame 1, mostPlayedFrame 7, image3 8 and
        // refresh 0.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[10],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[9],
                (androidx.recyclerview.widget.RecyclerView) bindings[11],
                (EqualImageView) bindings[2], (android.widget.FrameLayout) bindings[4],
                (EqualImageView) bindings[5], (android.widget.FrameLayout) bindings[1],
                (android.widget.FrameLayout) bindings[7], (EqualImageView) bindings[8],
                (SwipeRefreshLayout) bindings[0]);
        // swipeRefreshLayout was filled from slot 0, the view mapped from the bindingRoot id, so
        // this clears the tag on that view.
        this.swipeRefreshLayout.setTag(null);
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
        // No variable id is handled, so every call returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Because localFieldCount 0 was passed to super, nothing is observed, and no change ever
        // triggers a rebind.
        return false;
    }
}
