/*
 * Holds the views of a layout with a top bar, a RecyclerView, a frame, a text view and an icon.
 * Each field is final and assigned once, after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import songs.play.free.play.music.free.play.musico.widget.TopBar;

public abstract class FrameRecyclerBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public final RecyclerView recyclerView;
    public final TextView text;
    public final ImageView icon;
    public final TopBar topBar;

    /**
     * Arguments are stored in parameter order, so a subclass must pass frame, recyclerView, text,
     * icon and topBar in that sequence.
     */
    public FrameRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout frame, RecyclerView recyclerView, TextView text, ImageView icon,
        TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.text = text;
        this.icon = icon;
        this.topBar = topBar;
    }
}
