/*
 * Binds MDA_MusicBean items to rows of the item_online_song layout through BaseQuickAdapter.
 * convert fills the title, artist and duration text and loads the cover with Glide. Taps on the
 * ViewIds.downloadButton child go to the adapter's child-click listener. setListConfig must be
 * called before the adapter is attached to its RecyclerView, because the empty view is built only
 * in onAttachedToRecyclerView.
 */
package adapters;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.music.list.ListConfig;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.R;
import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;

/**
 * Rows of an online song list: cover, title, artist, duration and a download button. While the list is empty it
 * shows the empty picture of its {@link ListConfig}.
 */
public class SongAdapter extends BaseQuickAdapter<MDA_MusicBean, BaseViewHolder> {

    /**
     * Read only in onAttachedToRecyclerView, so a config set after attachment changes the empty
     * view only if the adapter is attached again.
     */
    public ListConfig listConfig;

    public SongAdapter() {
        super(R.layout.item_online_song);
        // Registering the id means taps on the download button are delivered to the adapter's
        // child-click listener.
        addChildClickViewIds(ViewIds.downloadButton);
    }

    public void setListConfig(ListConfig listConfig) {
        this.listConfig = listConfig;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // -1 marks a config with no empty picture. In that case, or with a null config, no empty
        // view is set here.
        if (listConfig != null && listConfig.emptyRes != -1) {
            ImageView empty = new ImageView(recyclerView.getContext());
            empty.setImageResource(listConfig.emptyRes);
            setEmptyView(empty);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MDA_MusicBean bean) {
        holder.setText(R.id.onlineTitle, bean.title);
        holder.setText(R.id.onlineArtist, bean.artistName);
        // durationstr is shown exactly as stored; no formatting happens here.
        holder.setText(R.id.onlineDuration, bean.durationstr);
        // The Glide request is tied to the row view, and a new load into the same ImageView
        // replaces the old one when the row is recycled.
        Glide.with(holder.itemView).load(bean.image).into((ImageView) holder.getView(R.id.onlineCover));
    }
}
