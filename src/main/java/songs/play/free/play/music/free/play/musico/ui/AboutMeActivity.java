/*
 * Shows the about screen: a back button that closes it, a title from resources, a decoded
 * subtitle, and two rows that each open a separate web page activity for the privacy and user
 * policies.
 */
package songs.play.free.play.music.free.play.musico.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ui.base.BaseThemeActivity;

import app.databinding.TextListBinding;

import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.MainViewModel;

public class AboutMeActivity extends BaseThemeActivity<TextListBinding, MainViewModel> {

    @Override
    public int getLayoutId() {
        return PrimaryResIds.activityAboutMe;
    }

    @Override
    public MainViewModel createViewModel() {
        return new MainViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.titleText.setText(getString(SecondaryResIds.aboutTitle));
        binding.subtitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        binding.privacyPolicyRow.setOnClickListener(this::openPrivacyPolicy);
        binding.userPolicyRow.setOnClickListener(this::openUserPolicy);

    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Public and taking a View so it can serve as the row's click listener by method reference; it
     * starts the policy page over this screen, which stays on the back stack.
     */
    public final void openPrivacyPolicy(View v) {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    public final void openUserPolicy(View v) {
        startActivity(new Intent(this, UserPolicyActivity.class));
    }

}
