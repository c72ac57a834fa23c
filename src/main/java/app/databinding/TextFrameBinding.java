/*
 * Holds a title, a subtext, two icons, a frame and a LinearLayout, each final and set once after
 * ViewDataBinding's own constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextFrameBinding extends ViewDataBinding {
    public final TextView titleText;
    public final FrameLayout frame;
    public final ImageView icon;
    public final LinearLayout linearLayout;
    public final TextView subText;
    public final ImageView secondIcon;

    /**
     * titleText and subText are both TextViews, and icon and secondIcon are both ImageViews.
     * Swapping either pair at a call site compiles without complaint.
     */
    public TextFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, FrameLayout frame, ImageView icon, LinearLayout linearLayout,
        TextView subText, ImageView secondIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.frame = frame;
        this.icon = icon;
        this.linearLayout = linearLayout;
        this.subText = subText;
        this.secondIcon = secondIcon;
    }
}
