/*
 * Binds PlayListInfo items to the itemPlaylist row, putting the name in iconTextTitle and loading
 * the cover through ImageLoader into iconTextIcon. No child ids are registered, so this adapter
 * raises no child-click events.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.media.ImageLoader;
import app.res.PrimaryResIds;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.bean.PlayListInfo;

/**
 * Rows of the add-to-playlist dialog: cover and name.
 */
public class PlaylistAdapter extends BaseQuickAdapter<PlayListInfo, BaseViewHolder> {

    public PlaylistAdapter() {
        // Starts with no data; items are supplied later through the adapter's data setters.
        super(PrimaryResIds.itemPlaylist, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, PlayListInfo playListInfo) {
        holder.setText(ViewIds.iconTextTitle, playListInfo.getName());
        ImageLoader.loadImage((ImageView) holder.getView(ViewIds.iconTextIcon), playListInfo.getImageArtUri());
    }
}
