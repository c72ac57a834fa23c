package app.adapter;

import android.view.View;

import songs.play.free.play.music.free.play.musico.bean.LanguageBean;

import app.databinding.IconTextBaseBinding;
import app.res.PrimaryResIds;
import u3.a_2;
import u3.b_2;

public class LanguageAdapter extends a_2 {
    public LanguageAdapter() {
        super(PrimaryResIds.languageItem);
    }

    public void bindLanguage(b_2 baseViewHolder, LanguageBean languageBean) {
        IconTextBaseBinding binding = (IconTextBaseBinding) androidx.databinding.f_2.a(baseViewHolder.f());
        binding.labelText.setText(languageBean.getLanguageName());
        binding.iconImage.setVisibility(View.GONE);
        if (languageBean.isSelected()) {
            binding.iconImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void p(b_2 baseViewHolder, Object obj) {
        bindLanguage(baseViewHolder, (LanguageBean) obj);
    }
}
