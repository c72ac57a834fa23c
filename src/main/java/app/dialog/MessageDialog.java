package app.dialog;

import android.os.Bundle;
import android.view.View;

import app.databinding.TripleTextBinding;

import app.res.PrimaryResIds;
import app.res.ViewIds;

/**
 * Shows a fixed message with cancel and confirm buttons. Cancel dismisses the dialog. Confirm only
 * calls the optional ConfirmListener and leaves the dialog open, so closing it after a confirm is
 * up to that listener.
 */
public class MessageDialog extends BaseDialog<TripleTextBinding> {

    public String message;
    public ConfirmListener confirmListener;

    public MessageDialog() {
        // Defaults to an empty string so setText in initViews never receives null from this
        // constructor.
        message = "";
    }

    public MessageDialog(String message) {
        this.message = message;
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.dialog_message;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initViews(View rootView) {
        // The message is copied into the view once, here, so changing the field afterwards does
        // not update the shown text.
        binding.messageText.setText(message);
        rootView.findViewById(ViewIds.btn_cancel).setOnClickListener(this::onButtonClick);
        rootView.findViewById(ViewIds.btn_confirm).setOnClickListener(this::onButtonClick);
    }

    public void onButtonClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_cancel) {
            dismiss();
        } else if (id == ViewIds.btn_confirm) {
            // With no listener set, confirm does nothing at all and the dialog stays on screen.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
