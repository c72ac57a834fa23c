/*
 * Immutable pair of a play item and a player state number, both fixed at construction.
 */
package data;

import media.PlayItem;

/** The item now loaded by the player and the player state at that moment. */
public final class ItemEntry {
    public final PlayItem item;
    public final int state;

    public ItemEntry(PlayItem item, int state) {
        this.item = item;
        this.state = state;
    }
}
