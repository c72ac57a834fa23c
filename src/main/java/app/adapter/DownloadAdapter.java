/*
 * Binds download-list rows, each backed by a MusicDownBean, and switches each row between three
 * layouts by the bean's downloadStats: an in-progress row with a progress bar, a percentage and a
 * two-coloured size line, a row with an icon and a duration, and a row with only a status text.
 * The two colour spans and the number format are created once in the constructor and shared by
 * every bound row. BaseQuickAdapter calls convert for each visible row, which casts the item and
 * hands it to bindItem, and clicks on the action child view reach the adapter's child-click
 * listener.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;


import com.bumptech.glide.Glide;

import java.text.NumberFormat;

import songs.play.free.play.music.free.play.musico.bean.MusicDownBean;

import app.databinding.ProgressItemBinding;
import app.media.MediaFiles;
import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.databinding.DataBindingUtil;

public final class DownloadAdapter extends BaseQuickAdapter {
    /**
     * Colour span for the bytes-so-far part of the size line; the same span object is set on every
     * row's text.
     */
    public ForegroundColorSpan leftSpan;

    /**
     * Formatter for the percentage, using the default locale's separators; bindItem sets it to at
     * most two fraction digits before each use.
     */
    public final NumberFormat numberFormat;

    /**
     * Colour span for the separator and total-size part of the size line.
     */
    public ForegroundColorSpan rightSpan;

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflating through DataBindingUtil attaches the generated binding to the row root, so
        // DataBindingUtil.bind in bindItem returns that binding instead of creating a new one.
        return createBaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), PrimaryResIds.downloadItem, parent, false).getRoot());
    }

    public DownloadAdapter() {
        super(PrimaryResIds.downloadItem, null);
        // Registers the action view so its clicks go to the adapter's child-click listener rather
        // than the row click listener.
        addChildClickViewIds(ViewIds.downloadItemAction);
        // Both colours are parsed from decoded strings once, at construction, not on each bind.
        this.leftSpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int rightColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.rightSpan = new ForegroundColorSpan(rightColor);
        this.numberFormat = NumberFormat.getInstance();
    }

    /**
     * Removes by equals and redraws the whole list; if the bean is not in the list nothing is
     * removed, but the list is still refreshed.
     */
    public final void removeItem(MusicDownBean musicDownBean) {
        getData().remove(musicDownBean);
        notifyDataSetChanged();
    }

    public void bindItem(BaseViewHolder holder, MusicDownBean item) {
        ProgressItemBinding mBinding = DataBindingUtil.bind(holder.itemView);
        mBinding.titleText.setText(item.title);
        mBinding.artistText.setText(item.artistName);
        Glide.with(mBinding.thumbnail).load(item.image).into(mBinding.thumbnail);
        int status = item.downloadStats;
        // Statuses 2 and 3 return early with their own layout; any value other than 1, 2 or 3
        // returns after title, artist and thumbnail are set, leaving the other views as the
        // recycled row had them.
        if (status != 1) {
            if (status != 2) {
                if (status != 3)
                    return;
                mBinding.statusText.setVisibility(View.VISIBLE);
                mBinding.statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                mBinding.progress.setVisibility(View.GONE);
                mBinding.sizeText.setVisibility(View.GONE);
                mBinding.icon.setVisibility(View.GONE);
                mBinding.durationText.setVisibility(View.GONE);
                return;
            }
            // Status 2 shows the icon and duration; the duration text is only replaced when
            // durationstr is non-empty, so an empty value keeps what the view showed before.
            mBinding.icon.setVisibility(View.VISIBLE);
            mBinding.progress.setVisibility(View.GONE);
            mBinding.sizeText.setVisibility(View.GONE);
            mBinding.durationText.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.durationstr)) {
                mBinding.durationText.setText(item.durationstr);
            }
            mBinding.statusText.setVisibility(View.VISIBLE);
            mBinding.statusText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Status 1: show the progress bar, the percentage and the size text
        mBinding.progress.setVisibility(View.VISIBLE);
        mBinding.sizeText.setVisibility(View.VISIBLE);
        mBinding.statusText.setVisibility(View.VISIBLE);
        mBinding.icon.setVisibility(View.GONE);
        mBinding.durationText.setVisibility(View.GONE);
        int soFarBytes = item.soFarBytes;
        int progress = item.progress;
        // With progress 37 the formatted value is "37" and the status text reads "37%"; fractions
        // beyond two digits are rounded.
        this.numberFormat.setMaximumFractionDigits(2);
        String percent = this.numberFormat.format((float) progress / 100F * 100);
        mBinding.statusText.setText(percent + '%');
        String lStr = MediaFiles.formatFileSize(soFarBytes);
        // the total size follows from the bytes so far and the percentage
        String rStr = MediaFiles.formatFileSize(progress > 0 ? soFarBytes * 100L / progress : soFarBytes);
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        String retStr = lStr + prefix + rStr;
        SpannableString spannableString = new SpannableString(retStr);
        // If lStr has 6 characters and prefix plus rStr have 9, retStr has 15; the left span
        // covers 0 to 6 and the right span starts at 15 - 9 = 6, so it covers the separator and
        // the total.
        spannableString.setSpan(leftSpan, 0, lStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(rightSpan, retStr.length() - (rStr.length() + prefix.length()), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.sizeText.setText(spannableString);
        // Primary and secondary progress get the same value, measured against the progress bar's
        // max.
        mBinding.progress.setProgress(progress);
        mBinding.progress.setSecondaryProgress(progress);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindItem(baseViewHolder, (MusicDownBean) obj);
    }
}
