package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of an edit form. Each field is set once in the constructor. Parameter order
 * differs from field order, and titleText is passed before subtitleText.
 */
public abstract class BaseEditFormBinding extends ViewDataBinding {

    public final EditText first;
    public final EditText second;
    public final TextView subtitle;
    public final TextView titleText;
    public final Spinner type;
    public final EditText note;

    public BaseEditFormBinding(Object bindingComponent, View root, int localFieldCount,
                                  EditText firstEdit,
                                  EditText secondEdit,
                                  TextView titleText,
                                  TextView subtitleText,
                                  Spinner typeSpinner,
                                  EditText noteEdit
                                  ) {
        super(bindingComponent, root, localFieldCount);
        this.first = firstEdit;
        this.second = secondEdit;
        this.titleText = titleText;
        this.subtitle = subtitleText;
        this.type = typeSpinner;
        this.note = noteEdit;
    }

}
