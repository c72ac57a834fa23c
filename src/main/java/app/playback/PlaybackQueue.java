/*
 * Stores play items keyed by id in insertion order, plus a separate shuffled copy. getItems copies
 * the map values into a new list on each call, so index lookups and getItemAt each cost a full
 * pass. The shuffled list is a snapshot rebuilt by shuffle, or lazily by getShuffledItems when it
 * is empty. Items added afterwards therefore appear there only after the next reshuffle, and
 * setItems and clearAll empty it.
 */
package app.playback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

import app.res.StringDecoder;

import util.ResourceUtils;

import media.PlayItem;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

public final class PlaybackQueue {
  public LinkedHashMap<String, PlayItem> itemsById;
  public List<PlayItem> shuffledItems;

  public PlaybackQueue() {
    this.itemsById = new LinkedHashMap<>();
    this.shuffledItems = new ArrayList<>();
  }

  /**
   * A duplicate id is ignored, so the first item stored under that id is kept.
   */
  public final void addItem(PlayItem item) {
    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (containsItem(item.getId())) {
      return;
    }
    itemsById.put(item.getId(), item);
  }

  public final void addItems(List<PlayItem> items) {
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[] {}, new byte[] {}));
    for (PlayItem item : items) {
      addItem(item);
    }
  }

  public final int indexOfItem(String id) {
    Intrinsics.checkNotNullParameter(id, StringDecoder.decode(new byte[] {}, new byte[] {}));
    PlayItem item = getItemById(id);
    // -1 means no item has that id; an empty id also gives -1, because getItemById returns null
    // for it.
    return item != null ? getItems().indexOf(item) : -1;
  }

  public final void removeItem(String id) {
    Intrinsics.checkNotNullParameter(id, StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (!containsItem(id)) {
      return;
    }
    itemsById.remove(id);
  }

  /**
   * Duplicates are ignored. Example with three items: index 3 appends and index 1 lands second. An
   * index the check rejects leaves the order unchanged and does not insert the item.
   */
  public final void insertItem(int index, PlayItem item) {
    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (containsItem(item.getId())) {
      return;
    }
    // Rebuild the map in order so the new item lands at the requested position.
    List<Pair<String, PlayItem>> entries = new ArrayList<>();
    for (java.util.Map.Entry<String, PlayItem> entry : itemsById.entrySet()) {
      entries.add(new Pair<>(entry.getKey(), entry.getValue()));
    }
    if (ResourceUtils.isValidIndex(index, entries) || index == entries.size()) {
      entries.add(index, new Pair<>(item.getId(), item));
    }
    this.itemsById.clear();
    for (Pair<String, PlayItem> entry : entries) {
      this.itemsById.put(entry.getFirst(), entry.getSecond());
    }
  }

  /**
   * Unlike addItem, this replaces the item under an existing id, and LinkedHashMap keeps that id
   * at its original position.
   */
  public final void putItem(PlayItem item) {
    Intrinsics.checkNotNullParameter(item, StringDecoder.decode(new byte[] {}, new byte[] {}));
    itemsById.put(item.getId(), item);
  }

  /**
   * Reshuffles from the current items, discarding the previous order.
   */
  public final void shuffle() {
    if (!shuffledItems.isEmpty()) {
      shuffledItems.clear();
    }
    shuffledItems.addAll(getItems());
    Collections.shuffle(shuffledItems);
  }

  public final List<PlayItem> getShuffledItems() {
    // With an empty queue, this reshuffles on every call and still returns an empty list.
    if (shuffledItems.isEmpty()) {
      shuffle();
    }
    return shuffledItems;
  }

  public final boolean containsItem(String id) {
    Intrinsics.checkNotNullParameter(id, StringDecoder.decode(new byte[] {}, new byte[] {}));
    return itemsById.containsKey(id);
  }

  public final List<PlayItem> getItems() {
    List<PlayItem> items = new ArrayList<>();
    for (java.util.Map.Entry<String, PlayItem> entry : itemsById.entrySet()) {
      items.add(entry.getValue());
    }
    return items;
  }

  /**
   * A later duplicate in the input overwrites an earlier one but keeps the first one's position.
   */
  public final void setItems(List<PlayItem> items) {
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[] {}, new byte[] {}));
    itemsById.clear();
    shuffledItems.clear();
    for (PlayItem item : items) {
      this.itemsById.put(item.getId(), item);
    }
  }

  public final void clearAll() {
    shuffledItems.clear();
    itemsById.clear();
  }

  public final PlayItem getItemById(String id) {
    Intrinsics.checkNotNullParameter(id, StringDecoder.decode(new byte[] {}, new byte[] {}));
    if (id.length() == 0) {
      return null;
    }
    return itemsById.get(id);
  }

  public final PlayItem getItemAt(int index) {
    // Returns null for an index outside the list instead of throwing.
    return CollectionsKt.getOrNull(getItems(), index);
  }
}
