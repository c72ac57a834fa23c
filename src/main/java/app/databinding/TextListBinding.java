package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title, a subtitle, a back button, a second icon and the privacy and user policy rows.
 * Every field is final.
 */
public abstract class TextListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView backButton;
    public final LinearLayout privacyPolicyRow;
    public final ImageView secondIcon;
    public final LinearLayout userPolicyRow;
    public final TextView subtitle;

    /**
     * Arguments are matched by position. Swapping the two ImageViews or the two TextViews still
     * compiles but binds the wrong view.
     */
    public TextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ImageView backButton, LinearLayout privacyPolicyRow,
        ImageView secondIcon, LinearLayout userPolicyRow, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.privacyPolicyRow = privacyPolicyRow;
        this.secondIcon = secondIcon;
        this.userPolicyRow = userPolicyRow;
        this.subtitle = subtitle;
    }
}
