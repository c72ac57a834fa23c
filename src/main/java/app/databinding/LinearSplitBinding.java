/*
 * Holds four LinearLayouts and three divider views, all final. The constructor assigns them after
 * ViewDataBinding's setup. The dividers are typed as plain View, so any view type fits them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearSplitBinding extends ViewDataBinding {
    public final LinearLayout linearOne;
    public final LinearLayout linearTwo;
    public final View divider;
    public final LinearLayout linearThree;
    public final View divider2;
    public final View divider3;
    public final LinearLayout linearFour;

    /**
     * The four LinearLayouts share a type, as do the three dividers. Passing two of them in
     * swapped positions still compiles and only shows up as the wrong view behind a field.
     */
    public LinearSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout linearOne, LinearLayout linearTwo, View divider, LinearLayout linearThree,
        View divider2, View divider3, LinearLayout linearFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.divider = divider;
        this.linearThree = linearThree;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.linearFour = linearFour;
    }
}
