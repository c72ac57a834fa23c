/*
 * Shows language choices, each row a LanguageBean with its name and a check icon that is visible
 * only for a bean marked selected. Rows are inflated through DataBindingUtil so that bindLanguage
 * can fetch the binding already attached to the row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import songs.play.free.play.music.free.play.musico.bean.LanguageBean;

import app.databinding.IconTextBaseBinding;
import app.res.PrimaryResIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.databinding.DataBindingUtil;

public class LanguageAdapter extends BaseQuickAdapter {
    public LanguageAdapter() {
        super(PrimaryResIds.languageItem, null);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), PrimaryResIds.languageItem, parent, false).getRoot());
    }

    public void bindLanguage(BaseViewHolder baseViewHolder, LanguageBean languageBean) {
        IconTextBaseBinding binding = (IconTextBaseBinding) DataBindingUtil.bind(baseViewHolder.itemView);
        binding.labelText.setText(languageBean.getLanguageName());
        // The icon is hidden first and then shown for a selected bean, so a recycled row that was
        // selected does not keep its icon.
        binding.iconImage.setVisibility(View.GONE);
        if (languageBean.isSelected()) {
            binding.iconImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindLanguage(baseViewHolder, (LanguageBean) obj);
    }
}
