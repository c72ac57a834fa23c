/*
 * Shows a dialog inflated through data binding from PrimaryResIds.dialogTitle. Tapping its queue
 * text starts PlaySongQueueActivity from the owning activity and then closes the dialog.
 */
package dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.TwoTextBinding;
import app.res.PrimaryResIds;

import songs.play.free.play.music.free.play.musico.ui.play.activity.PlaySongQueueActivity;

/** The mini player's menu: its entry opens the play queue. */
public class MenuDialog extends AppCompatDialog {
    public final Activity activity;
    public TwoTextBinding binding;

    public MenuDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // Inflated with no parent, then set as the whole content view, so the binding's root is
        // the dialog body.
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), PrimaryResIds.dialogTitle, null, false);
        setContentView(binding.getRoot());
        binding.queueText.setOnClickListener(this::onQueueClick);
    }

    private void onQueueClick(View view) {
        activity.startActivity(new Intent(activity, PlaySongQueueActivity.class));
        dismiss();
    }
}
