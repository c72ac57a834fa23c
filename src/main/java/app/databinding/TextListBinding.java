package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title, a subtitle, and left and right panels with one icon each. Every field is final.
 */
public abstract class TextListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView icon;
    public final LinearLayout leftPanel;
    public final ImageView secondIcon;
    public final LinearLayout rightPanel;
    public final TextView subtitle;

    /**
     * Arguments are matched by position. Swapping the two ImageViews or the two TextViews still
     * compiles but binds the wrong view.
     */
    public TextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageView icon, LinearLayout leftPanel, ImageView secondIcon,
        LinearLayout rightPanel, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.leftPanel = leftPanel;
        this.secondIcon = secondIcon;
        this.rightPanel = rightPanel;
        this.subtitle = subtitle;
    }
}
