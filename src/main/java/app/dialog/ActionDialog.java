/*
 * Shows a non-cancelable dialog with a message and two buttons: one dismisses it and then calls
 * Actions.afterDismiss, and the other runs whatever listener the caller supplied. The caller must
 * set that listener before the view is created, because it is attached only once, in
 * onViewCreated.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import app.util.Actions;

public class ActionDialog extends BaseDialog {

    public View.OnClickListener buttonClickListener;

    @Override
    public int getLayoutId() {
        // The dialog is made non-cancelable here, as a side effect of layout lookup, so back
        // presses and outside taps cannot close it and only the buttons can.
        setCancelable(false);
        return PrimaryResIds.dialog_action;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView message = view.findViewById(ViewIds.tv_message);
        message.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        view.findViewById(ViewIds.btn_dismiss).setOnClickListener(this::onDismissClick);
        // The listener is read once at this point, so setting it later has no effect on this view;
        // while it is still null, the action button gets no click handler.
        view.findViewById(ViewIds.btn_action).setOnClickListener(buttonClickListener);

    }

    @Override
    public void initViews(View rootView) {

    }

    public void setButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    /**
     * Dismissal happens before Actions.afterDismiss, so that follow-up runs with the dialog
     * already closing.
     */
    public final void onDismissClick(View v) {
        dismiss();
        Actions.afterDismiss();
    }
}
