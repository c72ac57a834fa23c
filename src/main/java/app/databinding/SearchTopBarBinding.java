/*
 * Holds a card, a RecyclerView, a search field, an icon and a top bar, each final and set once
 * after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import songs.play.free.play.music.free.play.musico.widget.TopBar;

public abstract class SearchTopBarBinding extends ViewDataBinding {
    public final CardView cardView;
    public final RecyclerView recyclerView;
    public final EditText searchInput;
    public final ImageView icon;
    public final TopBar topBar;

    /**
     * Fields take the parameters in the same order. A subclass must therefore pass the card first
     * and the top bar last.
     */
    public SearchTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, RecyclerView recyclerView, EditText searchInput, ImageView icon,
        TopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.icon = icon;
        this.topBar = topBar;
    }
}
