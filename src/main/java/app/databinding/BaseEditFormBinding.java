/*
 * Holds an edit form's three EditTexts, two TextViews and a genre Spinner as final fields, each
 * set once from the constructor that EditFormBinding calls with its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseEditFormBinding extends ViewDataBinding {

    public final EditText albumEdit;
    public final EditText artistEdit;
    public final TextView subtitle;
    public final TextView titleText;
    public final Spinner genreSpinner;
    public final EditText titleEdit;

    /**
     * titleText comes before subtitleText, and the Spinner comes before titleEdit. The
     * subtitleText parameter is stored in the field named subtitle.
     */
    public BaseEditFormBinding(Object bindingComponent, View root, int localFieldCount,
                                  EditText albumEdit,
                                  EditText artistEdit,
                                  TextView titleText,
                                  TextView subtitleText,
                                  Spinner genreSpinner,
                                  EditText titleEdit
                                  ) {
        super(bindingComponent, root, localFieldCount);
        this.albumEdit = albumEdit;
        this.artistEdit = artistEdit;
        this.titleText = titleText;
        this.subtitle = subtitleText;
        this.genreSpinner = genreSpinner;
        this.titleEdit = titleEdit;
    }

}
