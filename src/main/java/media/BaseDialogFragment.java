/*
 * A dialog fragment base that inflates the subclass's layout, lets the subclass bind its views,
 * and applies its cancel rules. onCreateDialog sets touch-outside cancelling on the dialog and
 * back-key cancelling through the fragment's setCancelable. Both default to true.
 */
package media;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the ringtone editor's dialogs: a dialog fragment showing a plain layout, whose subclasses give the
 * layout, find their views and say how the dialog may be cancelled.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    public abstract int getLayoutId();

    public abstract void initViews(View rootView);

    public boolean cancelableOnTouchOutside() {
        return true;
    }

    public boolean cancelableOnBack() {
        return true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside());
        setCancelable(cancelableOnBack());
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // initViews receives the inflated root before it is returned to the fragment.
        initViews(view);
        return view;
    }
}
