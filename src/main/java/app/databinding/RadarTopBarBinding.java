/*
 * Holds ten final view handles: a radar scan view, a top bar with a back icon and a title text,
 * and three panels, each paired with an icon. The constructor forwards its first three arguments
 * to ViewDataBinding and then assigns the rest in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import songs.play.free.play.music.free.play.musico.widget.RadarScanView;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

public abstract class RadarTopBarBinding extends ViewDataBinding {
    public final RadarScanView radarView;
    public final ImageView leftIcon;
    public final LinearLayout leftPanel;
    public final ImageView centerIcon;
    public final LinearLayout centerPanel;
    public final ImageView rightIcon;
    public final LinearLayout rightPanel;
    public final TextView titleText;
    public final ImageView backIcon;
    public final TopBar topBar;

    /**
     * leftIcon, centerIcon, rightIcon and backIcon are all ImageViews, and the three panels are
     * all LinearLayouts. A call site that swaps any of them compiles, and the mistake only shows
     * when the wrong view is used through its field.
     */
    public RadarTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadarScanView radarView, ImageView leftIcon, LinearLayout leftPanel,
        ImageView centerIcon, LinearLayout centerPanel, ImageView rightIcon,
        LinearLayout rightPanel, TextView titleText, ImageView backIcon, TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radarView = radarView;
        this.leftIcon = leftIcon;
        this.leftPanel = leftPanel;
        this.centerIcon = centerIcon;
        this.centerPanel = centerPanel;
        this.rightIcon = rightIcon;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.topBar = topBar;
    }
}
