/*
 * Binds the play-list screen: mapBindings locates ten views by id into slots 0 to 9, and the
 * constructor passes all ten, including the root frame from slot 0, to BaseMusicPlayListBinding.
 * The binding has no variables or observed fields. dirtyFlags alone records whether a rebind is
 * pending; it is set to 1 at construction and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;
import songs.play.free.play.music.free.play.musico.widget.MusicPlayItemView;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

public class MusicPlayListBinding extends BaseMusicPlayListBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Several ids feed fields of another role: playPause at slot 1 becomes playAllButton,
        // previousButton at 3 becomes coverPickButton, nextButton at 4 becomes coverImage and
        // playListTitle at 5 becomes songCountText.
        viewIndexes.put(ViewIds.bindingRoot, 0);
        viewIndexes.put(ViewIds.playPause, 1);

        viewIndexes.put(ViewIds.topBar, 2);

        viewIndexes.put(ViewIds.previousButton, 3);
        viewIndexes.put(ViewIds.nextButton, 4);

        viewIndexes.put(ViewIds.playListTitle, 5);
        viewIndexes.put(ViewIds.controls, 6);
        viewIndexes.put(ViewIds.durationText, 7);

        viewIndexes.put(ViewIds.musicList, 8);
        viewIndexes.put(ViewIds.musicPlayItem, 9);
    };

    /**
     * -1 until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public MusicPlayListBinding(DataBindingComponent bindingComponent, View root) {
        // The array holds 10 slots, 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexes));
    }

    public MusicPlayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: coverImage is slot 4, coverPickButton 3,
        // list 8, item 9, songCountText 5, controls 6, root 0, duration 7, playAllButton 1 and
        // top bar 2.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[8],
                (MusicPlayItemView) bindings[9], (android.widget.TextView) bindings[5],
                (android.widget.LinearLayout) bindings[6],
                (FitsSystemFrameLayout) bindings[0], (TextView) bindings[7],
                (ImageView) bindings[1],
                (TopBar) bindings[2]);
        // rootLayout is the base field that super has just set from slot 0, so this line must
        // follow the super call.
        this.rootLayout.setTag(null);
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
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there is no observed field whose change could trigger a rebind.
        return false;
    }
}
