/*
 * Receives adapter positions for a row move and for a swipe removal.
 */
package drag;

/** An adapter whose rows can be moved and swiped away. */
public interface ItemTouchAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
