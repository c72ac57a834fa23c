/*
 * A dialog that reads hours and minutes from two pickers and schedules a pause of the player after
 * that delay. All dialogs share one main-thread handler and one Runnable, so confirming again
 * replaces any earlier timer. The timer stays armed after the dialog is dismissed.
 */
package popup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import java.util.concurrent.TimeUnit;

import app.databinding.TimePickerBaseBinding;
import app.res.PrimaryResIds;

import player.PlayerManager;

/** Sleep timer: the user picks hours and minutes, and playback is paused once that time has passed. */
public class SleepTimerDialog extends AppCompatDialog {
    public static final Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance is what lets removeCallbacks find and cancel an earlier timer.
     */
    public static final Runnable stopPlayback = SleepTimerDialog::stopPlayback;

    public TimePickerBaseBinding binding;

    public SleepTimerDialog(Activity activity) {
        super(activity);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), PrimaryResIds.dialogTimePicker, null, false);
        setContentView(binding.getRoot());
        binding.confirmText.setOnClickListener(this::onConfirmClick);
        binding.cancelText.setOnClickListener(view -> dismiss());
    }

    private void onConfirmClick(View view) {
        // For example, 1 hour and 30 minutes gives 3,600,000 + 1,800,000 = 5,400,000 ms. With 0
        // and 0 the pause runs on the next loop pass.
        long delay = TimeUnit.HOURS.toMillis(binding.hourPicker.getValue())
                + TimeUnit.MINUTES.toMillis(binding.minutePicker.getValue());
        timerHandler.removeCallbacks(stopPlayback);
        timerHandler.postDelayed(stopPlayback, delay);
        dismiss();
    }

    public static void stopPlayback() {
        // init() makes sure the singleton exists before the Player is used. The pause still needs
        // a bound service.
        PlayerManager.init();
        PlayerManager.getPlayer().pause();
    }
}
