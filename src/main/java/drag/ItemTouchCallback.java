/*
 * Connects ItemTouchHelper gestures to an ItemTouchAdapter by turning view holders into adapter
 * positions.
 */
package drag;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Drag up/down moves a row, a swipe sideways removes it; both are handed to the adapter. */
public class ItemTouchCallback extends ItemTouchHelper.Callback {
    public final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Vertical drags in both directions and swipes toward either side are enabled for every
        // row.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // A true result from the adapter tells ItemTouchHelper that the row now sits at the
        // target's position.
        return adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read from the swiped holder; removing that row is left to the adapter.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
