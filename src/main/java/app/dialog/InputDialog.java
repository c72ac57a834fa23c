package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.databinding.SearchBarBinding;
import app.db.MusicDatabase;

import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.ViewIds;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Prompts for a new playlist name and saves it through MusicDatabase.renamePlayList under the key
 * given at construction. Cancel only closes the dialog. Confirm trims the input, rejects a blank
 * name with a toast, then renames the playlist, dismisses, and notifies the optional
 * SubmitListener. The soft keyboard gets focus on resume and is hidden on every dismiss.
 */
public class InputDialog extends BaseDialog<SearchBarBinding> {

    /**
     * Identifies the playlist to rename; it stays empty when the no-argument constructor is used.
     */
    public String key = "";
    public MusicDatabase repository;
    public SubmitListener submitListener;

    public InputDialog() {

    }

    public InputDialog(String key){
        this.key = key;
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.dialog_input;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden before the superclass dismiss so it does not stay on screen after
        // the dialog's input view goes away.
        KeyboardUtils.hideSoftInput(binding.input);
        super.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on each resume, not only at creation, so the input is active again
        // after the dialog returns to the foreground.
        binding.input.requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void initViews(View rootView) {
        repository = MusicDatabase.getInstance();
        rootView.findViewById(ViewIds.btn_cancel).setOnClickListener(this::onButtonClick);
        rootView.findViewById(ViewIds.btn_confirm).setOnClickListener(this::onButtonClick);
    }

    public void onButtonClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_cancel) {
            dismiss();
        } else if (id == ViewIds.btn_confirm) {
            String name = binding.input.getText().toString().trim();
            // A name such as "   " trims to "" and is rejected here; the dialog stays open so the
            // user can correct it.
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(getContext(),SecondaryResIds.empty_name_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            repository.renamePlayList(name,key);

            // The rename comes first, then dismissal, then the listener, so the caller's refresh
            // sees the new name.
            dismiss();

            if (submitListener != null) {
                submitListener.onSubmit();
            }
        }
    }

    public void setSubmitListener(SubmitListener listener) {
        this.submitListener = listener;
    }

    public interface SubmitListener {
        void onSubmit();
    }
}
