/*
 * Shows theme thumbnails in itemTheme cells inflated through data binding, framing one selected
 * cell and showing a lock icon on themes that are not unlocked. onCreateDefViewHolder inflates
 * with DataBindingUtil so that convert can get the FrameImageBinding back from the item view.
 * setSelectedPosition stores the index and rebinds every row, so both the old and the new frame
 * update.
 */
package app.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.databinding.FrameImageBinding;
import app.media.CoverImages;
import app.res.ColorRes;
import app.res.PrimaryResIds;

import songs.play.free.play.music.free.play.musico.bean.ThemeInfoBean;

/**
 * 主题列表：缩略图、选中框、未解锁标记
 */
public class ThemeAdapter extends BaseQuickAdapter<ThemeInfoBean, BaseViewHolder> {
    /**
     * Layout position of the selected cell; it starts at the first one.
     */
    public int selectedPosition = 0;

    public ThemeAdapter() {
        super(PrimaryResIds.itemTheme, null);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which
        // DataBindingUtil.getBinding needs later in convert.
        return createBaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), PrimaryResIds.itemTheme, parent, false).getRoot());
    }

    @Override
    protected void convert(BaseViewHolder holder, ThemeInfoBean item) {
        FrameImageBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // 0 is treated as no drawable for this name, so a flat default colour is shown instead of
        // a Glide load.
        int resId = CoverImages.getResourceId(item.getOriginalName());
        if (resId == 0) {
            binding.themeImage.setImageDrawable(new ColorDrawable(getContext().getResources().getColor(ColorRes.defaultTheme)));
        } else {
            // The resource id is loaded into the same view the binding holds, replacing any
            // earlier load on a recycled cell.
            Glide.with(binding.themeImage).load(resId).into(binding.themeImage);
        }
        // Compared against the layout position, so selection follows the cell's index on screen
        // rather than the item object.
        binding.frame.setSelected(holder.getLayoutPosition() == selectedPosition);
        binding.lockIcon.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);
    }
}
