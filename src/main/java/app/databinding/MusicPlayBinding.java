/*
 * Stores nine view references that a subclass passes in after ViewDataBinding has taken the
 * binding component, root and local field count. The fields are public and final, so they cannot
 * be reassigned after the constructor returns.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import songs.play.free.play.music.free.play.musico.widget.MusicPlayItemView;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

/**
 * Holds the views of the online search screen: tabs, a pager, a search field, a top bar, a music item, a
 * frame and three icons. All fields are final.
 */
public abstract class MusicPlayBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public final ImageView clearButton;
    public final ImageView downloadsButton;
    public final MusicPlayItemView musicItem;
    public final EditText searchInput;
    public final TabLayout tabs;
    public final ImageView thirdIcon;
    public final TopBar topBar;
    public final ViewPager pager;

    /**
     * Parameters map one to one onto fields in the same order. clearButton, downloadsButton and
     * thirdIcon are all ImageViews, so passing them in the wrong positions swaps them silently
     * with no compile error.
     */
    public MusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frame, ImageView clearButton, ImageView downloadsButton, MusicPlayItemView musicItem,
        EditText searchInput, TabLayout tabs, ImageView thirdIcon, TopBar topBar, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.clearButton = clearButton;
        this.downloadsButton = downloadsButton;
        this.musicItem = musicItem;
        this.searchInput = searchInput;
        this.tabs = tabs;
        this.thirdIcon = thirdIcon;
        this.topBar = topBar;
        this.pager = pager;
    }
}
