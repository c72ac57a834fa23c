/*
 * Shows the supported languages as a single-choice list and, on confirm, applies the chosen locale
 * and restarts the app at MainActivity in a new task. initView maps the system language to itself
 * if it is one of five codes, or to a fallback code otherwise, and highlights the matching entry.
 * A tap moves the selection, and the top bar's right action commits it.
 */
package songs.play.free.play.music.free.play.musico.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.StringDecoder;

import app.adapter.LanguageAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.config.AppConfig;

import prefs.LocaleManager;
import prefs.ReverbPrefs;

import ui.base.BaseThemeActivity;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.LanguageBean;

import app.databinding.ToolbarListBinding;

public class LanguageSupportListActivity extends BaseThemeActivity<ToolbarListBinding, BaseViewModel> implements OnItemClickListener {
    /**
     * Stays null until the user taps a row; the highlight that initView sets does not assign it,
     * so confirming without a tap does nothing.
     */
    public LanguageBean selectedLanguage;

    @Override
    public int getLayoutId() {
        return PrimaryResIds.activityLanguageSupportList;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

        // The entries are static objects in AppConfig, so selection flags left over from an
        // earlier visit are cleared first.
        for (LanguageBean language: AppConfig.supportedLanguages) {
            language.setSelected(false);
        }

        String languageCode = getResources().getConfiguration().locale.getLanguage();
        // Any system language outside the five listed codes is replaced by the fallback code, so a
        // row can still be highlighted when the device language is not offered.
        if (!TextUtils.equals(languageCode, StringDecoder.decode(new byte[]{},new byte[]{})) &&
                !TextUtils.equals(languageCode,StringDecoder.decode(new byte[]{},new byte[]{}))
                && !TextUtils.equals(languageCode, StringDecoder.decode(new byte[]{},new byte[]{}))
                && !TextUtils.equals(languageCode, StringDecoder.decode(new byte[]{},new byte[]{}))
                && !TextUtils.equals(languageCode, StringDecoder.decode(new byte[]{},new byte[]{}))
        ) {
            languageCode = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        for (LanguageBean language: AppConfig.supportedLanguages) {
            if (TextUtils.equals(languageCode,language.getLocaleCode().getLanguage())) {
                language.setSelected(true);
                // Stops at the first match, so at most one row starts out selected.
                break;
            }
        }

        BaseQuickAdapter languageAdapter = new LanguageAdapter();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(languageAdapter);

        languageAdapter.setNewData(AppConfig.supportedLanguages);

        languageAdapter.setOnItemClickListener(this);

        binding.topBar.getTvRight().setOnClickListener(this::onConfirmClick);

        // The back icon replaces the left top-bar image only when the resolved code equals this
        // one code.
        if (TextUtils.equals(languageCode,StringDecoder.decode(new byte[]{},new byte[]{}))) {
            binding.topBar.getIvLeft().setImageResource(ConstIds.backIcon);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every row and then selects the tapped one; notifyDataSetChanged redraws the whole
        // list because two rows may change.
        for (LanguageBean language: (List<LanguageBean>) adapter.getData()) {
            language.setSelected(false);
        }

        selectedLanguage = (LanguageBean) adapter.getItem(position);

        selectedLanguage.setSelected(true);
        adapter.notifyDataSetChanged();
    }

    public final void onConfirmClick(View view) {
        if (selectedLanguage != null) {
            LocaleManager.getInstance().setLocale(this,selectedLanguage.getLocaleCode());
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            // CLEAR_TASK together with NEW_TASK drops the existing back stack, so MainActivity
            // starts fresh under the new locale.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            ReverbPrefs.setLanguageName(selectedLanguage.getLanguageName());
            startActivity(intent);
        }
    }
}
