/*
 * Shows the play queue as rows of PlayItem and supports reordering and removal through the
 * ItemTouchAdapter callbacks. Pressing a row's drag handle asks the ItemDragStarter to start a
 * drag, onItemMove swaps items as rows are dragged, and onItemDismiss removes the item from this
 * list and, by id, from PlayerManager. markPlaying writes entries into each item's extras map, and
 * bindTrack reads an entry back to pick the highlight colour.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.core.view.MotionEventCompat;

import player.PlayerManager;
import drag.ItemDragStarter;
import drag.ItemTouchAdapter;
import media.PlayItem;

import app.config.AppConfig;
import app.databinding.TrackItemBinding;
import app.res.ColorRes;
import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class TrackAdapter extends BaseQuickAdapter implements ItemTouchAdapter {
    /**
     * Must not be null while rows can be touched, since DragTouchListener calls it without a
     * check; set once by the constructor.
     */
    public ItemDragStarter listener;

    public class DragTouchListener implements View.OnTouchListener {
        public RecyclerView.ViewHolder holder;

        public DragTouchListener(RecyclerView.ViewHolder viewHolder) {
            this.holder = viewHolder;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // Start dragging the row as soon as the handle is pressed
            if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                TrackAdapter.this.listener.onStartDrag(this.holder);
            }
            // Returning false leaves the event unconsumed, so the handle's own touch handling
            // still runs.
            return false;
        }
    }

    public TrackAdapter(ItemDragStarter itemDragStarter) {
        super(PrimaryResIds.trackItem, null);
        addChildClickViewIds(ViewIds.trackItemAction);
        this.listener = itemDragStarter;
    }

    @Override
    public void onItemDismiss(int position) {
        // The id is taken from the removed object, and PlayerManager.init runs before getInstance
        // on every dismiss.
        PlayItem playItem = (PlayItem) getData().remove(position);
        PlayerManager.init();
        PlayerManager.getInstance().removeById(playItem.getId());
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Exchanges the two entries, e.g. from 2 to 3 swaps those items, then animates the move;
        // it always returns true.
        Collections.swap(getData(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public void bindTrack(BaseViewHolder baseViewHolder, PlayItem playItem) {
        TrackItemBinding binding = (TrackItemBinding) DataBindingUtil.bind(baseViewHolder.itemView);
        // Default colours are applied first so a recycled row that was highlighted returns to
        // normal unless this item's extras still carry the marker.
        binding.titleText.setTextColor(Color.WHITE);
        binding.artistText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        Map map = (Map) playItem.getExtras();
        // Items with null extras keep the default colours.
        if (map != null && TextUtils.equals((String) map.get(StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.titleText.setTextColor(binding.getRoot().getContext().getResources().getColor(ColorRes.trackHighlight));
            binding.artistText.setTextColor(binding.getRoot().getContext().getResources().getColor(ColorRes.trackHighlight));
        }
        binding.titleText.setText(playItem.getTitle());
        binding.artistText.setText(playItem.getSubtitle());
        binding.dragHandle.setOnTouchListener(new DragTouchListener(baseViewHolder));
    }

    public void markPlaying(String playingId) {
        for (PlayItem item : (List<PlayItem>) getData()) {
            String id = item.getId();
            // String.split takes idPrefix as a regex and keeps the text before its first match,
            // e.g. an id "abc" followed by the prefix and "7" is compared as "abc".
            if (id.contains(AppConfig.idPrefix)) {
                id = id.split(AppConfig.idPrefix)[0];
            }
            Map extras = (Map) item.getExtras();
            // Items without extras get a new map stored on them, so after this call every item has
            // one.
            if (extras == null) {
                extras = new HashMap();
                item.setExtras(extras);
            }
            // The first entry is written to every item and the second only to items whose id
            // matches playingId; then every row is redrawn.
            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.equals(id, playingId)) {
                extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), PrimaryResIds.trackItem, parent, false).getRoot());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindTrack(baseViewHolder, (PlayItem) obj);
    }
}
