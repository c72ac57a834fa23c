/*
 * Builds MainScreenBinding from an inflated root whose top view is a FitsSystemFrameLayout.
 * mapBindings fills a 25-slot array from viewIdMap. The three-argument constructor then casts each
 * slot into the superclass fields, keeps slot 0 as rootFrame, tags the root and calls
 * invalidateAll. After that, dirtyFlags is the only changing state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;
import songs.play.free.play.music.free.play.musico.widget.MusicPlayItemView;

public class MainScreenBindingImpl extends MainScreenBinding {

    public final FitsSystemFrameLayout rootFrame;
    public long dirtyFlags = -1;
    /**
     * Keys are view ids and values are slot indices 0 to 24, each used once. The array length 25
     * given to mapBindings must therefore stay one more than the highest slot.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.bindingRoot, 0);
        viewIdMap.put(ViewIds.moreIcon, 1);
        viewIdMap.put(ViewIds.drawer, 2);
        viewIdMap.put(ViewIds.playerBar, 3);
        viewIdMap.put(ViewIds.appBar, 4);
        viewIdMap.put(ViewIds.collapsingToolbar, 5);
        viewIdMap.put(ViewIds.emptyState, 6);
        viewIdMap.put(ViewIds.searchIcon, 7);
        viewIdMap.put(ViewIds.emptyText, 8);
        viewIdMap.put(ViewIds.backIcon, 9);
        viewIdMap.put(ViewIds.menuIcon, 10);
        viewIdMap.put(ViewIds.overlayView, 11);
        viewIdMap.put(ViewIds.tabs, 12);
        viewIdMap.put(ViewIds.pager, 13);
        viewIdMap.put(ViewIds.playItemView, 14);
        viewIdMap.put(ViewIds.fragmentHolder, 15);
        viewIdMap.put(ViewIds.shuffleIcon, 16);
        viewIdMap.put(ViewIds.mainContent, 17);
        viewIdMap.put(ViewIds.queueBar, 18);
        viewIdMap.put(ViewIds.navPanel, 19);
        viewIdMap.put(ViewIds.footerBar, 20);
        viewIdMap.put(ViewIds.bottomBar, 21);
        viewIdMap.put(ViewIds.navFooter, 22);
        viewIdMap.put(ViewIds.navHeader, 23);
        viewIdMap.put(ViewIds.titleText, 24);
    }

    public MainScreenBindingImpl(final DataBindingComponent bindingComponent,
                                 final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    public MainScreenBindingImpl(final DataBindingComponent bindingComponent,
                                 final View root, final Object[] bindings) {
        // Slots are taken out of order to follow the superclass parameter list; for example slot
        // 1, the ViewIds.moreIcon entry, goes to the nineteenth view parameter, moreIcon. A slot
        // holding a different view class throws ClassCastException here.
        super(bindingComponent, root, 0, (LinearLayout) bindings[21], (TextView) bindings[24], (AppBarLayout) bindings[4], (LinearLayout) bindings[3], (FrameLayout) bindings[15], (View) bindings[11], (LinearLayout) bindings[17], (DrawerLayout) bindings[2], (LinearLayout) bindings[19], (LinearLayout) bindings[23], (ImageView) bindings[10], (ImageView) bindings[7], (ImageView) bindings[9], (LinearLayout) bindings[22], (ImageView) bindings[16], (MusicPlayItemView) bindings[14], (LinearLayout) bindings[18], (TabLayout) bindings[12], (ImageView) bindings[1], (LinearLayout) bindings[20], (CollapsingToolbarLayout) bindings[5], (RelativeLayout) bindings[6], (TextView) bindings[8], (ViewPager) bindings[13]);

        // Slot 0 is the root itself and is kept here because the superclass has no field for it; a
        // null slot would make setTag throw NullPointerException.
        rootFrame = (FitsSystemFrameLayout) bindings[0];
        rootFrame.setTag(null);

        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ends construction in the pending state: dirtyFlags goes from -1 to 1 and a rebind is
        // requested.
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
        // Only resets the flags; no view is written, so after a scheduled rebind
        // hasPendingBindings returns false and nothing visible changes.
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
        // Returns false for every variable id, so any variable set on this binding is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to react to.
        return false;
    }
}
