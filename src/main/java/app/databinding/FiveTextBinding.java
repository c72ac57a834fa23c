package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the policy dialog's five TextViews: the message and the user policy, privacy policy, exit
 * and agree buttons. All are final and are set once by the constructor.
 */
public abstract class FiveTextBinding extends ViewDataBinding {
    public final TextView messageText;
    public final TextView userPolicyButton;
    public final TextView privacyPolicyButton;
    public final TextView exitButton;
    public final TextView agreeButton;

    /**
     * All five arguments are TextViews, so a wrong order compiles silently and fills the wrong
     * fields.
     */
    public FiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView messageText, TextView userPolicyButton, TextView privacyPolicyButton,
        TextView exitButton, TextView agreeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.userPolicyButton = userPolicyButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.exitButton = exitButton;
        this.agreeButton = agreeButton;
    }
}
