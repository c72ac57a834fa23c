/*
 * Stores final, typed references to the main screen's views, from the DrawerLayout and
 * AppBarLayout down to the ViewPager, TabLayout and a MusicPlayItemView. The abstract constructor
 * only assigns what it receives. MainScreenBindingImpl finds the views by id and passes them in a
 * fixed order, so reading these fields later involves no lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import songs.play.free.play.music.free.play.musico.widget.MusicPlayItemView;

public abstract class MainScreenBinding extends ViewDataBinding {

    public final LinearLayout aboutRow;

    public final TextView titleText;

    public final AppBarLayout appBar;

    public final LinearLayout playerBar;

    public final FrameLayout fragmentHolder;

    /**
     * Typed as plain View, so whatever view sits in slot 11 is accepted without a cast failure.
     */
    public final View overlayView;

    public final LinearLayout mainContent;

    public final DrawerLayout drawer;

    /**
     * MainScreenBindingImpl fills this from slot 19, the ViewIds.navPanel entry.
     */
    public final LinearLayout equalizerRow;

    public final LinearLayout navHeader;

    public final ImageView menuIcon;

    public final ImageView searchIcon;

    /**
     * MainScreenBindingImpl fills this from slot 9, the ViewIds.backIcon entry.
     */
    public final ImageView drawerButton;

    /**
     * MainScreenBindingImpl fills this from slot 22, the ViewIds.navFooter entry.
     */
    public final LinearLayout languageRow;

    public final ImageView shuffleIcon;

    /**
     * This is the app's own view class, so slot 14 in the inflated layout must hold a
     * MusicPlayItemView or the subclass cast throws.
     */
    public final MusicPlayItemView playItemView;

    /**
     * MainScreenBindingImpl fills this from slot 18, the ViewIds.queueBar entry.
     */
    public final LinearLayout downloadsRow;

    public final TabLayout tabs;

    public final ImageView moreIcon;

    /**
     * MainScreenBindingImpl fills this from slot 20, the ViewIds.footerBar entry.
     */
    public final LinearLayout themeRow;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final RelativeLayout emptyState;

    public final TextView emptyText;

    public final ViewPager pager;

    /**
     * Eight LinearLayout, five ImageView and two TextView parameters sit in this list, so two
     * swapped arguments of one type compile and bind the wrong views. The order must match
     * MainScreenBindingImpl's call, where aboutRow is bindings[21] and pager is bindings[13].
     */
    public MainScreenBinding(final Object bindingComponent,
                             final View root, final int bindingFieldCount,
                             final LinearLayout aboutRow,
                             final TextView titleText,
                             final AppBarLayout appBar,
                             final LinearLayout playerBar,
                             final FrameLayout fragmentHolder,
                             final View overlayView,
                             final LinearLayout mainContent,
                             final DrawerLayout drawer,
                             final LinearLayout equalizerRow,
                             final LinearLayout navHeader,
                             final ImageView menuIcon,
                             final ImageView searchIcon,
                             final ImageView drawerButton,
                             final LinearLayout languageRow,
                             final ImageView shuffleIcon,
                             final MusicPlayItemView playItemView,
                             final LinearLayout downloadsRow,
                             final TabLayout tabs,
                             final ImageView moreIcon,
                             final LinearLayout themeRow,
                             final CollapsingToolbarLayout collapsingToolbar,
                             final RelativeLayout emptyState,
                             final TextView emptyText,
                             final ViewPager pager) {
        // bindingFieldCount reaches ViewDataBinding unchanged. MainScreenBindingImpl passes 0, so
        // no observable fields are tracked.
        super(bindingComponent, root, bindingFieldCount);

        // Every field is final, so each one must be assigned exactly once here and cannot be
        // replaced afterwards.
        this.aboutRow = aboutRow;

        this.titleText = titleText;

        this.appBar = appBar;

        this.playerBar = playerBar;

        this.fragmentHolder = fragmentHolder;

        this.overlayView = overlayView;

        this.mainContent = mainContent;

        this.drawer = drawer;

        this.equalizerRow = equalizerRow;

        this.navHeader = navHeader;

        this.menuIcon = menuIcon;

        this.searchIcon = searchIcon;

        this.drawerButton = drawerButton;

        this.languageRow = languageRow;

        this.shuffleIcon = shuffleIcon;

        this.playItemView = playItemView;

        this.downloadsRow = downloadsRow;

        this.tabs = tabs;

        this.moreIcon = moreIcon;

        this.themeRow = themeRow;

        this.collapsingToolbar = collapsingToolbar;

        this.emptyState = emptyState;

        this.emptyText = emptyText;

        this.pager = pager;
    }
}
