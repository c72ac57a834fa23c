/*
 * Binds SingerInfo items to itemSongFrame rows: the name, the song count with a unit string, and
 * the picture through ImageLoader. Taps on itemMore go to the child-click listener. Unlike
 * PlayListAdapter, it takes no Context and reads strings through getContext.
 */
package app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.media.ImageLoader;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.bean.SingerInfo;

/**
 * Rows of singers: picture, name, number of songs and a "more" button.
 */
public class SingerAdapter extends BaseQuickAdapter<SingerInfo, BaseViewHolder> {
    public String keyword;

    public SingerAdapter() {
        super(PrimaryResIds.itemSongFrame, null);
        addChildClickViewIds(ViewIds.itemMore);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder holder, SingerInfo singerInfo) {
        int count = singerInfo.getCount();
        holder.setText(ViewIds.songTitle, singerInfo.getName());
        // A count of 1 picks countUnitSingle and any other count picks countUnitPlural. For
        // example, 12 shows "12 " followed by the plural unit.
        holder.setText(ViewIds.songSubtitle, count + " " + getContext().getString(count == 1 ? SecondaryResIds.countUnitSingle : SecondaryResIds.countUnitPlural));
        ImageLoader.loadImage((ImageView) holder.getView(ViewIds.itemCover), singerInfo.getImageArtUri());
    }
}
