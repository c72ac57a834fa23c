/*
 * Exposes a layout's views as final, typed fields: TextViews, ImageViews, nested LinearLayouts and
 * one CheckBox. The fields follow the order in which the constructor receives them, which
 * interleaves rows, icons and texts rather than grouping them by type. Nothing here looks views
 * up; SongRowBindingImpl does that before calling this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SongRowBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final LinearLayout firstRow;

    public final ImageView firstIcon;

    public final TextView thirdText;

    public final ImageView secondIcon;

    public final LinearLayout secondRow;

    public final TextView fourthText;

    public final TextView fifthText;

    public final ImageView thirdIcon;

    public final LinearLayout thirdRow;

    public final TextView sixthText;

    public final TextView seventhText;

    /**
     * The only CheckBox, so it is the one view parameter whose type alone fixes its position.
     */
    public final CheckBox selectBox;

    public final LinearLayout fourthRow;

    public final ImageView fourthIcon;

    public final TextView eighthText;

    public final LinearLayout fifthRow;

    public final TextView ninthText;

    public final ImageView fifthIcon;

    public final LinearLayout sixthRow;

    public final TextView tenthText;

    public final TextView eleventhText;

    public final ImageView sixthIcon;

    public final LinearLayout seventhRow;

    public final TextView twelfthText;

    /**
     * Twenty-six views arrive as twelve TextViews, seven LinearLayouts, six ImageViews and one
     * CheckBox, so within a type only position tells them apart. SongRowBindingImpl passes slot 26
     * as firstText and slot 2 as twelfthText, and any reordering here must be mirrored in that
     * call.
     */
    public SongRowBinding(final Object bindingComponent,
                          final View root, final int bindingFieldCount,
                          final TextView firstText,
                          final TextView secondText,
                          final LinearLayout firstRow,
                          final ImageView firstIcon,
                          final TextView thirdText,
                          final ImageView secondIcon,
                          final LinearLayout secondRow,
                          final TextView fourthText,
                          final TextView fifthText,
                          final ImageView thirdIcon,
                          final LinearLayout thirdRow,
                          final TextView sixthText,
                          final TextView seventhText,
                          final CheckBox selectBox,
                          final LinearLayout fourthRow,
                          final ImageView fourthIcon,
                          final TextView eighthText,
                          final LinearLayout fifthRow,
                          final TextView ninthText,
                          final ImageView fifthIcon,
                          final LinearLayout sixthRow,
                          final TextView tenthText,
                          final TextView eleventhText,
                          final ImageView sixthIcon,
                          final LinearLayout seventhRow,
                          final TextView twelfthText) {
        // bindingFieldCount is forwarded unchanged; SongRowBindingImpl passes 0, so no observable
        // fields are tracked.
        super(bindingComponent, root, bindingFieldCount);

        // Assignments run in parameter order; each final field is set exactly once and holds null
        // if the caller passed null.
        this.firstText = firstText;

        this.secondText = secondText;

        this.firstRow = firstRow;

        this.firstIcon = firstIcon;

        this.thirdText = thirdText;

        this.secondIcon = secondIcon;

        this.secondRow = secondRow;

        this.fourthText = fourthText;

        this.fifthText = fifthText;

        this.thirdIcon = thirdIcon;

        this.thirdRow = thirdRow;

        this.sixthText = sixthText;

        this.seventhText = seventhText;

        this.selectBox = selectBox;

        this.fourthRow = fourthRow;

        this.fourthIcon = fourthIcon;

        this.eighthText = eighthText;

        this.fifthRow = fifthRow;

        this.ninthText = ninthText;

        this.fifthIcon = fifthIcon;

        this.sixthRow = sixthRow;

        this.tenthText = tenthText;

        this.eleventhText = eleventhText;

        this.sixthIcon = sixthIcon;

        this.seventhRow = seventhRow;

        this.twelfthText = twelfthText;
    }
}
