package app.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import java.util.regex.Pattern;

import songs.play.free.play.music.free.play.musico.bean.FolderInfo;

import app.databinding.TrackRowBinding;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;
import u3.a_2;
import u3.b_2;

public class FolderAdapter extends a_2 {
    public String filterKeyword;

    public FolderAdapter() {
        super(PrimaryResIds.folderItem);
    }

    public void addFolder(FolderInfo folderInfo) {
        x.add(folderInfo);
        notifyItemInserted(x.size() - 1);
    }

    public void bindFolder(b_2 baseViewHolder, FolderInfo folderInfo) {
        TrackRowBinding binding = (TrackRowBinding) androidx.databinding.f_2.a(baseViewHolder.itemView);
        if (folderInfo.isADInfo()) {
            binding.detailsContainer.setVisibility(View.GONE);
            binding.rowContainer.setVisibility(View.VISIBLE);
            return;
        }
        binding.detailsContainer.setVisibility(View.VISIBLE);
        binding.rowContainer.setVisibility(View.GONE);
        binding.badge.setVisibility(View.VISIBLE);
        binding.subtitle.setVisibility(View.VISIBLE);
        binding.icon.setImageResource(ConstIds.folderIcon);
        if (folderInfo.getCount() == -1 && TextUtils.equals(folderInfo.getName(), u.getString(SecondaryResIds.folderSpecialName)) && TextUtils.equals(folderInfo.getPath(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.icon.setImageResource(ConstIds.folderIconSpecial);
            binding.badge.setVisibility(View.GONE);
            binding.title.setText(u.getString(SecondaryResIds.folderSpecialName));
            binding.subtitle.setVisibility(View.GONE);
            return;
        }
        String str = folderInfo.getName();
        if (!TextUtils.isEmpty(this.filterKeyword)) {
            String replacement = StringDecoder.decode(new byte[]{}, new byte[]{});
            str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(this.filterKeyword), replacement);
        }
        binding.title.setText(Html.fromHtml(str));
        int count = folderInfo.getCount();
        String unit = " " + u.getString(SecondaryResIds.countUnitPlural);
        if (count == 1) {
            unit = " " + u.getString(SecondaryResIds.countUnitSingle);
        }
        binding.subtitle.setText(count + unit);
        baseViewHolder.d(ViewIds.folderItemAction);
    }

    public void setFilterKeyword(String str) {
        this.filterKeyword = str;
    }

    @Override
    public void p(b_2 baseViewHolder, Object obj) {
        bindFolder(baseViewHolder, (FolderInfo) obj);
    }
}
