/*
 * Shows an equalizer screen whose five band sliders and bass-boost slider write their values into
 * the shared EqualizerEffect instance, while a horizontal preset list applies a preset and copies
 * its band levels back onto the sliders. A switch flips the enabled flag kept in ReverbPrefs,
 * shows or hides a covering layer, and either releases the effect or reloads the screen from it.
 * initView wires every listener and fills the screen from the effect when AppConfig.audioSessionId
 * is nonzero, and only then sets initialized, so slider callbacks fired during setup are dropped
 * instead of being written back to the effect.
 */
package songs.play.free.play.music.free.play.musico.ui.play.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ReverbAdapter;
import app.config.AppConfig;
import app.databinding.PlayerBinding;
import app.dialog.RatingDialog;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import audio.effects.EqualizerEffect;

import app.analytics.AnalyticsLogger;
import prefs.ReverbPrefs;

import ui.base.BaseThemeActivity;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.ReverbValuesBean;
import songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class EqualizerActivity extends BaseThemeActivity<PlayerBinding, BaseViewModel> implements OnItemClickListener {
    /**
     * Set true as the last step of initView; until then seekBarListener ignores every progress
     * change.
     */
    public boolean initialized = false;
    /**
     * Maximum for all five band sliders, read from the effect in updateEqualizerUi; the bass-boost
     * slider keeps its own maximum.
     */
    public int bandLevelSpan = 0;

    /**
     * Written only by onSwitchClick, so it starts false on each creation of the activity whatever
     * the stored preference says; onBackPressed reads it.
     */
    public boolean equalizerSwitchedOn = false;

    /**
     * Returns whatever RatingDialog.canShow2 reports for this activity's fragment manager.
     */
    private boolean showInterstitialAd() {
        return RatingDialog.canShow2(getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.ACTIVITY_EQUALIZER;
    }

    @Override
    public void onBackPressed() {
        // When the equalizer was switched on during this visit and canShow2 returns false, the
        // back press is consumed and the screen stays open; in every other case default back
        // handling runs.
        if (equalizerSwitchedOn && !showInterstitialAd()) {
            return;
        }
        // 执行默认的返回行为
        super.onBackPressed();
    }

    /**
     * One listener is shared by all six sliders and routes by view id, so a slider whose id
     * matches none of the ViewIds constants changes nothing; progress is passed to the effect
     * unchanged.
     */
    public VerticalSeekBar.ProgressListener seekBarListener = new VerticalSeekBar.ProgressListener() {
        @Override
        public void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser) {
            if (!initialized)
                return;
            // With no effect instance there is nothing to write to, so the change is dropped.
            if (EqualizerEffect.getInstance() == null)
                return;
            int id = seekBar.getId();
            if (id == ViewIds.BAND_SLIDER_0) {
                EqualizerEffect.getInstance().setBand0Level(progress);
            }
            if (id == ViewIds.BAND_SLIDER_1) {
                EqualizerEffect.getInstance().setBand1Level(progress);
            }
            if (id == ViewIds.BAND_SLIDER_2) {
                EqualizerEffect.getInstance().setBand2Level(progress);
            }
            if (id == ViewIds.BAND_SLIDER_3) {
                EqualizerEffect.getInstance().setBand3Level(progress);
            }
            if (id == ViewIds.BAND_SLIDER_4) {
                EqualizerEffect.getInstance().setBand4Level(progress);
            }
            if (id == ViewIds.BASS_BOOST_SLIDER) {
                EqualizerEffect.getInstance().setBassBoostStrength(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(VerticalSeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(VerticalSeekBar seekBar) {
        }
    };

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Decides the direction from the stored preference rather than from equalizerSwitchedOn, so it
     * matches what initView showed. Both branches reset the stored preset index to 0 and log an
     * analytics event.
     */
    private void onSwitchClick(View v) {
        if (v.getId() == ViewIds.COVER_BUTTON) {
            if (ReverbPrefs.isEqualizerEnabled()) {
                ReverbPrefs.setEqualizerEnabled(false);
                binding.switchButton.setImageResource(ConstIds.ICON_OFF);
                binding.floatingLayer.setVisibility(View.VISIBLE);
                // The effect is released only when an audio session exists and an instance is
                // present.
                if (AppConfig.audioSessionId != 0) {
                    if (EqualizerEffect.getInstance() != null) {
                        EqualizerEffect.getInstance().release();
                    }
                }
                equalizerSwitchedOn = false;
                // Index 0 makes the next updateEqualizerUi mark the first preset as selected.
                ReverbPrefs.setSelectedReverb(0);
                AnalyticsLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                ReverbPrefs.setEqualizerEnabled(true);
                binding.switchButton.setImageResource(ConstIds.ICON_ON);
                binding.floatingLayer.setVisibility(View.GONE);
                if (AppConfig.audioSessionId != 0) {
                    // Rebuilds the sliders and preset list from the effect's current values.
                    updateEqualizerUi();
                }
                equalizerSwitchedOn = true;
                ReverbPrefs.setSelectedReverb(0);
                AnalyticsLogger.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Shows the stored on/off state; the covering layer is visible only while the equalizer is
        // off.
        if (ReverbPrefs.isEqualizerEnabled()) {
            binding.switchButton.setImageResource(ConstIds.ICON_ON);
            binding.floatingLayer.setVisibility(View.GONE);
        } else {
            binding.switchButton.setImageResource(ConstIds.ICON_OFF);
            binding.floatingLayer.setVisibility(View.VISIBLE);
        }
        binding.band0SeekBar.addListener(seekBarListener);
        binding.band1SeekBar.addListener(seekBarListener);
        binding.band2SeekBar.addListener(seekBarListener);
        binding.band3SeekBar.addListener(seekBarListener);
        binding.band4SeekBar.addListener(seekBarListener);
        binding.bassBoostSeekBar.addListener(seekBarListener);
        binding.topBar.setOnLeftClickListener(this::onBackClick);
        binding.switchButton.setOnClickListener(this::onSwitchClick);
        // With a session id of 0 the sliders are left untouched and no preset list is built.
        if (AppConfig.audioSessionId != 0) {
            updateEqualizerUi();
        }
        // When the locale's language equals the decoded string, the top bar's back icon is swapped
        // for ConstIds.ICON_BACK.
        String currentLanguage = getResources().getConfiguration().locale.getLanguage();
        if (TextUtils.equals(currentLanguage, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.topBar.getIvLeft().setImageResource(ConstIds.ICON_BACK);
        }
        // Set last so that changes made while filling the sliders are not forwarded to the effect.
        initialized = true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ((ReverbAdapter) adapter).selectReverb(position);
        if (AppConfig.audioSessionId == 0) {
            return;
        }
        if (EqualizerEffect.getInstance() == null) {
            return;
        }
        EqualizerEffect.getInstance().usePreset((short) position);
        binding.band0SeekBar.setProgress(EqualizerEffect.getInstance().getBand0Level());
        binding.band1SeekBar.setProgress(EqualizerEffect.getInstance().getBand1Level());
        binding.band2SeekBar.setProgress(EqualizerEffect.getInstance().getBand2Level());
        binding.band3SeekBar.setProgress(EqualizerEffect.getInstance().getBand3Level());
        binding.band4SeekBar.setProgress(EqualizerEffect.getInstance().getBand4Level());
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    /**
     * Copies the effect's level span, band levels and bass-boost strength onto the sliders, then
     * builds a fresh ReverbAdapter from the preset names, replacing any earlier one. The bean
     * whose index equals the stored preset index is marked selected; for example, with three
     * presets and a stored index of 1 the second is selected, and an index outside the range
     * selects none.
     */
    public final void updateEqualizerUi() {
        if (EqualizerEffect.getInstance() == null) {
            return;
        }
        bandLevelSpan = EqualizerEffect.getInstance().getBandLevelSpan();
        binding.band0SeekBar.setMax(bandLevelSpan);
        binding.band1SeekBar.setMax(bandLevelSpan);
        binding.band2SeekBar.setMax(bandLevelSpan);
        binding.band3SeekBar.setMax(bandLevelSpan);
        binding.band4SeekBar.setMax(bandLevelSpan);
        binding.band0SeekBar.setProgress(EqualizerEffect.getInstance().getBand0Level());
        binding.band1SeekBar.setProgress(EqualizerEffect.getInstance().getBand1Level());
        binding.band2SeekBar.setProgress(EqualizerEffect.getInstance().getBand2Level());
        binding.band3SeekBar.setProgress(EqualizerEffect.getInstance().getBand3Level());
        binding.band4SeekBar.setProgress(EqualizerEffect.getInstance().getBand4Level());
        int strength = EqualizerEffect.getInstance().getBassBoostStrength();
        binding.bassBoostSeekBar.setProgress(strength);
        List<String> presets = EqualizerEffect.getInstance().getPresetNames();
        List<ReverbValuesBean> reverbList = new ArrayList<>();
        int selectedIndex = ReverbPrefs.getSelectedReverb();
        for (int i = 0; i < presets.size(); i++) {
            String name = presets.get(i);
            ReverbValuesBean bean = new ReverbValuesBean(name);
            if (i == selectedIndex) {
                bean.setSelected(true);
            }
            reverbList.add(bean);
        }
        ReverbAdapter adapter = new ReverbAdapter();
        binding.list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.list.setAdapter(adapter);
        adapter.setNewData(reverbList);
        // Routes preset clicks to onItemClick on this activity.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
