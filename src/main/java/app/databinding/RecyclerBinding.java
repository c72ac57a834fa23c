/*
 * Holds a RecyclerView and an icon, both final, and assigns them after ViewDataBinding's own
 * constructor has run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final ImageView icon;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.icon = icon;
    }
}
