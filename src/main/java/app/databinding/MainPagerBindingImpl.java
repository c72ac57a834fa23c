/*
 * Binds the main pager layout onto MusicPlayBinding. mapBindings fills ten slots from viewIds,
 * slots 1 to 9 go to the superclass constructor, and slot 0, the FitsSystemFrameLayout root, is
 * kept as rootView. A single dirty bit, set by invalidateAll and cleared by executeBindings, is
 * all the state; no variables are accepted and no fields are observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;

public class MainPagerBindingImpl extends MusicPlayBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
        viewIds.put(ViewIds.backButton, 1);
        viewIds.put(ViewIds.topBar, 2);
        viewIds.put(ViewIds.searchInput, 3);
        viewIds.put(ViewIds.searchIcon, 4);
        viewIds.put(ViewIds.tabs, 5);
        viewIds.put(ViewIds.pager, 6);
        viewIds.put(ViewIds.contentFrame, 7);
        viewIds.put(ViewIds.musicPlayItem, 8);
        viewIds.put(ViewIds.actionImage, 9);
    }
    public final FitsSystemFrameLayout rootView;

    public long dirtyFlags = -1;

    public MainPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                null, viewIds));
    }
    public MainPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in superclass order, not slot order: contentFrame 7, searchIcon 4,
        // actionImage 9, musicPlayItem 8, searchInput 3, tabs 5, backButton 1, topBar 2, pager 6.
        // Each cast must match the view type the layout gives that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (songs.play.free.play.music.free.play.musico.widget.MusicPlayItemView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (songs.play.free.play.music.free.play.musico.widget.TopBar) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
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
        // Clears the flag without touching any view, which turns hasPendingBindings from true to
        // false.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false for every id tells callers this binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
