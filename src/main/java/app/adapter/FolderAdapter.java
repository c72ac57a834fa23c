/*
 * Binds folder rows from FolderInfo items into a track-row layout, with three cases: an ad row,
 * one special folder recognised by a count of -1 plus a matching name and path, and ordinary
 * folders whose title may have the filter keyword rewritten and whose subtitle shows an item
 * count. The filter keyword is held on the adapter and read at bind time, so setFilterKeyword
 * alone does not redraw any row.
 */
package app.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.regex.Pattern;

import songs.play.free.play.music.free.play.musico.bean.FolderInfo;

import app.databinding.TrackRowBinding;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.databinding.DataBindingUtil;

public class FolderAdapter extends BaseQuickAdapter {
    public String filterKeyword;

    public FolderAdapter() {
        super(PrimaryResIds.folderItem, null);
        addChildClickViewIds(ViewIds.folderItemAction);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), PrimaryResIds.folderItem, parent, false).getRoot());
    }

    public void addFolder(FolderInfo folderInfo) {
        getData().add(folderInfo);
        // After the add the new item sits at size - 1, e.g. a list of 4 grows to 5 and position 4
        // is reported as inserted, so only that row is animated in.
        notifyItemInserted(getData().size() - 1);
    }

    public void bindFolder(BaseViewHolder baseViewHolder, FolderInfo folderInfo) {
        TrackRowBinding binding = (TrackRowBinding) DataBindingUtil.bind(baseViewHolder.itemView);
        if (folderInfo.isADInfo()) {
            binding.detailsContainer.setVisibility(View.GONE);
            binding.adRow.setVisibility(View.VISIBLE);
            return;
        }
        // These visibilities are reset on every non-ad bind because a recycled row may have been
        // an ad or the special folder.
        binding.detailsContainer.setVisibility(View.VISIBLE);
        binding.adRow.setVisibility(View.GONE);
        binding.moreButton.setVisibility(View.VISIBLE);
        binding.subtitle.setVisibility(View.VISIBLE);
        binding.icon.setImageResource(ConstIds.folderIcon);
        // All three checks must hold for the special folder; any other folder with count -1 takes
        // the ordinary path and shows "-1" followed by the plural unit.
        if (folderInfo.getCount() == -1 && TextUtils.equals(folderInfo.getName(), getContext().getString(SecondaryResIds.folderSpecialName)) && TextUtils.equals(folderInfo.getPath(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.icon.setImageResource(ConstIds.folderIconSpecial);
            binding.moreButton.setVisibility(View.GONE);
            binding.title.setText(getContext().getString(SecondaryResIds.folderSpecialName));
            binding.subtitle.setVisibility(View.GONE);
            return;
        }
        String name = folderInfo.getName();
        if (!TextUtils.isEmpty(this.filterKeyword)) {
            String replacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Pattern.quote makes the keyword match literally, so characters such as "." or "(" in
            // it are not read as regex syntax.
            name = name.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(this.filterKeyword), replacement);
        }
        // Html.fromHtml renders any HTML markup in the resulting name instead of showing it as
        // text.
        binding.title.setText(Html.fromHtml(name));
        int count = folderInfo.getCount();
        String unit = " " + getContext().getString(SecondaryResIds.countUnitPlural);
        // Only a count of exactly 1 uses the singular unit; 0, 3 or any other value gets the
        // plural, e.g. "3 " followed by the plural string.
        if (count == 1) {
            unit = " " + getContext().getString(SecondaryResIds.countUnitSingle);
        }
        binding.subtitle.setText(count + unit);
    }

    public void setFilterKeyword(String keyword) {
        this.filterKeyword = keyword;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindFolder(baseViewHolder, (FolderInfo) obj);
    }
}
