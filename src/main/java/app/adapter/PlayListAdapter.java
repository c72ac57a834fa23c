/*
 * Binds PlayListInfo items to itemSongFrame rows for the playlists tab. The subtitle is the song
 * count followed by a unit string from SecondaryResIds, read through the Context given to the
 * constructor.
 */
package app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.media.ImageLoader;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.bean.PlayListInfo;

/**
 * Rows of the playlists tab: cover, name, number of songs and a "more" button.
 */
public class PlayListAdapter extends BaseQuickAdapter<PlayListInfo, BaseViewHolder> {
    /**
     * Kept for the string lookups in convert, and held for as long as the adapter lives.
     */
    public Context context;

    public PlayListAdapter(Context context) {
        super(PrimaryResIds.itemSongFrame, null);
        this.context = context;
        addChildClickViewIds(ViewIds.itemMore);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayListInfo playListInfo) {
        int count = playListInfo.getCount();
        holder.setText(ViewIds.songTitle, playListInfo.getName());
        // Only a count of exactly 1 uses the single unit; 0 and every other value use the plural.
        // For example, 1 gives "1 " plus countUnitSingle, and 3 gives "3 " plus countUnitPlural.
        holder.setText(ViewIds.songSubtitle, count + " " + context.getString(count == 1 ? SecondaryResIds.countUnitSingle : SecondaryResIds.countUnitPlural));
        ImageLoader.loadImage((ImageView) holder.getView(ViewIds.itemCover), playListInfo.getImageArtUri());
    }
}
