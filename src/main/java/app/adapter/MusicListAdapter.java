/*
 * Binds MusicInfo items to itemSongFrame rows. convert writes the name and singer and loads the
 * cover URI through ImageLoader, and itemMore taps go to the child-click listener. updateAlbumArt
 * changes the stored cover of matching songs in place and rebinds only those rows.
 */
package app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.media.ImageLoader;
import app.res.PrimaryResIds;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.bean.MusicInfo;

/**
 * Rows of songs: cover, name, singer and a "more" button.
 */
public class MusicListAdapter extends BaseQuickAdapter<MusicInfo, BaseViewHolder> {
    public String keyword;

    public MusicListAdapter() {
        super(PrimaryResIds.itemSongFrame, null);
        addChildClickViewIds(ViewIds.itemMore);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void updateAlbumArt(String path, String image) {
        // Scans the whole list without stopping at the first hit, so every item with the same path
        // gets the new image.
        for (int i = 0; i < getData().size(); i++) {
            // TextUtils.equals treats two nulls as equal, so a null path matches songs whose path
            // is also null.
            if (TextUtils.equals(getData().get(i).getPath(), path)) {
                getData().get(i).setImageArtUri(image);
                // Rebinds only row i, which reruns convert and reloads its cover.
                notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicInfo musicInfo) {
        holder.setText(ViewIds.songTitle, musicInfo.getName());
        holder.setText(ViewIds.songSubtitle, musicInfo.getSinger());
        ImageLoader.loadImage((ImageView) holder.getView(ViewIds.itemCover), musicInfo.getImageArtUri());
    }
}
