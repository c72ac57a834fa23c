/*
 * Shows a policy message built around the app's name. Two buttons open the user policy and privacy
 * policy screens, one exits the app through AppExit.exit, and the agree button dismisses the
 * dialog and then calls confirmListener.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.PrimaryResIds;
import app.res.ViewIds;

import app.util.AppExit;

import songs.play.free.play.music.free.play.musico.ui.PrivacyPolicyActivity;
import songs.play.free.play.music.free.play.musico.ui.UserPolicyActivity;

/**
 * Uses the raw BaseDialog type, so its binding field has no specific binding class.
 */
public class PolicyDialog extends BaseDialog {
    /**
     * Called without a null check, so it must be set before the agree button can be tapped.
     */
    public View.OnClickListener confirmListener;

    @Override
    public int getLayoutId() {
        return PrimaryResIds.policyDialog;
    }

    @Override
    public void initViews(View rootView) {
        TextView message = rootView.findViewById(ViewIds.policyMessage);
        String appName = getString(SecondaryResIds.appName);
        // The text is a decoded prefix, the app name, and a decoded suffix joined together.
        message.setText(StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}));

        rootView.findViewById(ViewIds.userPolicyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), UserPolicyActivity.class);

                startActivity(intent);
            }
        });
        rootView.findViewById(ViewIds.privacyPolicyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);

                startActivity(intent);
            }
        });
        rootView.findViewById(ViewIds.exitButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 退出应用
                AppExit.exit();
            }
        });
        rootView.findViewById(ViewIds.agreeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then passes the agree button's view to the listener.
                dismiss();
                confirmListener.onClick(v);
            }
        });
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
