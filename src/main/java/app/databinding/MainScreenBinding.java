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

/**
 * Holds the main-screen views. Each field is final and set once from the subclass's mapped
 * bindings array.
 */
public abstract class MainScreenBinding extends ViewDataBinding {

    public final LinearLayout bottomBar;

    public final TextView titleText;

    public final AppBarLayout appBar;

    public final LinearLayout playerBar;

    public final FrameLayout fragmentHolder;

    public final View overlayView;

    public final LinearLayout mainContent;

    public final DrawerLayout drawer;

    public final LinearLayout navPanel;

    public final LinearLayout navHeader;

    public final ImageView menuIcon;

    public final ImageView searchIcon;

    public final ImageView backIcon;

    public final LinearLayout navFooter;

    public final ImageView shuffleIcon;

    public final MusicPlayItemView playItemView;

    public final LinearLayout queueBar;

    public final TabLayout tabs;

    public final ImageView moreIcon;

    public final LinearLayout footerBar;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final RelativeLayout emptyState;

    public final TextView emptyText;

    public final ViewPager pager;

    /**
     * Eight LinearLayout, five ImageView and two TextView parameters sit in this list, so two
     * swapped arguments of one type compile and bind the wrong views. The order must match
     * MainScreenBindingImpl's call, where bottomBar is bindings[21] and pager is bindings[13].
     */
    public MainScreenBinding(final Object bindingComponent,
                             final View root, final int bindingFieldCount,
                             final LinearLayout bottomBar,
                             final TextView titleText,
                             final AppBarLayout appBar,
                             final LinearLayout playerBar,
                             final FrameLayout fragmentHolder,
                             final View overlayView,
                             final LinearLayout mainContent,
                             final DrawerLayout drawer,
                             final LinearLayout navPanel,
                             final LinearLayout navHeader,
                             final ImageView menuIcon,
                             final ImageView searchIcon,
                             final ImageView backIcon,
                             final LinearLayout navFooter,
                             final ImageView shuffleIcon,
                             final MusicPlayItemView playItemView,
                             final LinearLayout queueBar,
                             final TabLayout tabs,
                             final ImageView moreIcon,
                             final LinearLayout footerBar,
                             final CollapsingToolbarLayout collapsingToolbar,
                             final RelativeLayout emptyState,
                             final TextView emptyText,
                             final ViewPager pager) {
        super(bindingComponent, root, bindingFieldCount);

        this.bottomBar = bottomBar;

        this.titleText = titleText;

        this.appBar = appBar;

        this.playerBar = playerBar;

        this.fragmentHolder = fragmentHolder;

        // overlayView is typed as plain View, so any view class in the layout is accepted for it.
        this.overlayView = overlayView;

        this.mainContent = mainContent;

        this.drawer = drawer;

        this.navPanel = navPanel;

        this.navHeader = navHeader;

        this.menuIcon = menuIcon;

        this.searchIcon = searchIcon;

        this.backIcon = backIcon;

        this.navFooter = navFooter;

        this.shuffleIcon = shuffleIcon;

        // playItemView must be a MusicPlayItemView; the subclass cast throws ClassCastException if
        // the layout uses another class there.
        this.playItemView = playItemView;

        this.queueBar = queueBar;

        this.tabs = tabs;

        this.moreIcon = moreIcon;

        this.footerBar = footerBar;

        this.collapsingToolbar = collapsingToolbar;

        this.emptyState = emptyState;

        this.emptyText = emptyText;

        this.pager = pager;
    }
}
