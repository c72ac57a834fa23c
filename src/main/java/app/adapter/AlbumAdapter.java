/*
 * Binds AlbumInfo items to the PrimaryResIds.itemAlbum cell. convert writes the name and singer
 * into the ratio label and subtext, then hands the cover URI to ImageLoader. Taps on the
 * ViewIds.itemMore child go to the adapter's child-click listener.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.media.ImageLoader;
import app.res.PrimaryResIds;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.bean.AlbumInfo;

/**
 * Grid cells of albums: cover, name, singer and a "more" button.
 */
public class AlbumAdapter extends BaseQuickAdapter<AlbumInfo, BaseViewHolder> {
    public String keyword;

    public AlbumAdapter() {
        // A null data list means the adapter starts empty until data is set.
        super(PrimaryResIds.itemAlbum, null);
        addChildClickViewIds(ViewIds.itemMore);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder holder, AlbumInfo albumInfo) {
        holder.setText(ViewIds.ratioLabel, albumInfo.getName());
        holder.setText(ViewIds.ratioSubText, albumInfo.getSinger());
        // The cast requires itemCover to be an ImageView in the itemAlbum layout.
        ImageLoader.loadImage((ImageView) holder.getView(ViewIds.itemCover), albumInfo.getImageArtUri());
    }
}
