/*
 * Stores nine TextViews of a song details grid as final fields. TextGridBinding supplies them from
 * its mapped slots, so this class only fixes which argument lands in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title and the song's artist, album, name, edit label, path, genre, year and duration
 * texts. All are final and set once, in parameter order.
 */
public abstract class BaseTextGridBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView artistText;
    public final TextView albumText;
    public final TextView nameText;
    public final TextView editLabel;
    public final TextView pathText;
    public final TextView genreText;
    public final TextView yearText;
    public final TextView durationText;

    /**
     * All nine parameters have the type TextView. Passing two of them in swapped order therefore
     * compiles and casts without error, and each view lands in the other's field.
     */
    public BaseTextGridBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView title,
                                  TextView artistText,
                                  TextView albumText,
                                  TextView nameText,
                                  TextView editLabel,
                                  TextView pathText,
                                  TextView genreText,
                                  TextView yearText,
                                  TextView durationText) {
        // localFieldCount is forwarded to ViewDataBinding; TextGridBinding passes 0, so no fields
        // are observed.
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.artistText = artistText;
        this.albumText = albumText;
        this.nameText = nameText;
        this.editLabel = editLabel;
        this.pathText = pathText;
        this.genreText = genreText;
        this.yearText = yearText;
        this.durationText = durationText;
    }

}
