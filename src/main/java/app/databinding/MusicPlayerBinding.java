/*
 * Binds the music player screen: mapBindings locates twenty-six views by id into slots 0 to 25.
 * The constructor passes slots 1 to 25 to BaseMusicPlayerBinding and keeps slot 0, the root frame,
 * in rootLayout. No variables or observed fields exist, so dirtyFlags is the only state:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings sets it to 0, and
 * hasPendingBindings tests it for nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.EqualRatioImageView;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;

public class MusicPlayerBinding extends BaseMusicPlayerBinding {

    /**
     * Each of the 26 entries maps an id to a distinct slot, and the constructor reads every slot
     * exactly once. An id moved to another slot therefore reaches a different superclass argument
     * without warning, or fails the cast if the view types differ.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(ViewIds.bindingRoot, 0);
        viewIndexes.put(ViewIds.playPause, 1);

        viewIndexes.put(ViewIds.headerButton, 2);

        viewIndexes.put(ViewIds.coverContainer, 3);
        viewIndexes.put(ViewIds.coverFrame, 4);
        viewIndexes.put(ViewIds.coverBackground, 5);
        viewIndexes.put(ViewIds.coverImage, 6);

        viewIndexes.put(ViewIds.coverOverlay, 7);

        viewIndexes.put(ViewIds.trackInfo, 8);

        viewIndexes.put(ViewIds.titleLabel, 9);

        viewIndexes.put(ViewIds.controlRow, 10);

        viewIndexes.put(ViewIds.rowStartButton, 11);

        viewIndexes.put(ViewIds.rowSecondButton, 12);

        viewIndexes.put(ViewIds.rowThirdButton, 13);

        viewIndexes.put(ViewIds.rowFourthButton, 14);
        viewIndexes.put(ViewIds.rowFifthButton, 15);

        viewIndexes.put(ViewIds.rowEndButton, 16);

        viewIndexes.put(ViewIds.seekBar, 17);

        viewIndexes.put(ViewIds.seekStartText, 18);

        viewIndexes.put(ViewIds.seekEndText, 19);

        viewIndexes.put(ViewIds.bottomStartButton, 20);
        viewIndexes.put(ViewIds.bottomSecondButton, 21);
        viewIndexes.put(ViewIds.bottomThirdButton, 22);

        viewIndexes.put(ViewIds.bottomProgress, 23);

        viewIndexes.put(ViewIds.bottomFourthButton, 24);

        viewIndexes.put(ViewIds.bottomEndButton, 25);
    };

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces it with 1.
     */
    public long dirtyFlags = -1;

    /**
     * Holds slot 0, the one slot the constructor does not pass to the superclass.
     */
    public final FitsSystemFrameLayout rootLayout;

    public MusicPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The length 26 covers slots 0 to 25 in viewIndexes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, viewIndexes));
    }

    public MusicPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the BaseMusicPlayerBinding parameter order, which jumps between slots (12, 7,
        // 15, 2, 19, ...). A cast that differs from the real view type throws ClassCastException
        // here.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[12],
                (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[15],
                (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[19],
                (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[13],
                (android.widget.FrameLayout) bindings[3], (android.widget.ImageView) bindings[5],
                (android.widget.FrameLayout) bindings[4], (EqualRatioImageView) bindings[6],
                (TextView) bindings[8], (ImageView) bindings[24], (LinearLayout) bindings[10],
                (ImageView) bindings[16], (ImageView) bindings[22], (ImageView) bindings[21],
                (ProgressBar) bindings[23], (SeekBar) bindings[17], (TextView) bindings[9],
                (TextView) bindings[18], (ImageView) bindings[25], (ImageView) bindings[11],
                (ImageView) bindings[1], (ImageView) bindings[20]);
        // Assigned after super, which Java requires to run first. The slot 0 view must be a
        // FitsSystemFrameLayout, or the cast throws.
        this.rootLayout = (FitsSystemFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned. It leaves dirtyFlags at 1, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    // nothing to evaluate, only clears the dirty flags
    @Override
    public void executeBindings() {
        // Locks on the binding itself, the same monitor that hasPendingBindings and invalidateAll
        // take around dirtyFlags.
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
        // requestRebind() is called outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, nothing is observed and every change report is ignored.
        return false;
    }
}
