/*
 * Callback through which a row asks its owner to begin dragging that view holder.
 */
package drag;

import androidx.recyclerview.widget.RecyclerView;

/** Starts dragging a row (called from the row's drag handle). */
public interface ItemDragStarter {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
