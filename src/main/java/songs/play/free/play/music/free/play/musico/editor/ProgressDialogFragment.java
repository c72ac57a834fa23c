/*
 * Shows a progress dialog with a bar, two text labels and a close button, which back presses and
 * outside touches cannot close. A Handler bound to the main looper is created in the constructor.
 * postProgress hands values through it only after initViews has found the views and set attached.
 * Dismissing the dialog removes every pending update, and the close button dismisses and then
 * calls the done listener.
 */
package songs.play.free.play.music.free.play.musico.editor;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.TertiaryResIds;
import app.res.ViewIds;
import media.BaseDialogFragment;

public class ProgressDialogFragment extends BaseDialogFragment {
    public Handler handler;
    public ProgressBar progressBar;
    public TextView percentText;
    public TextView counterText;
    /**
     * Set in initViews once the views exist, so calls to postProgress made before then are dropped
     * rather than queued.
     */
    public boolean attached;
    public DoneListener listener;

    public interface DoneListener { void onDone(); }

    public ProgressDialogFragment() { handler = new Handler(Looper.getMainLooper()); }
    @Override
    public int getTheme() { return TertiaryResIds.progressDialogTheme; }
    public void setListener(DoneListener l) { listener = l; }
    // Progress updates may arrive from a worker thread; apply them on the main thread
    public void postProgress(final int progress) {
        if (attached) {
            handler.post(() -> updateProgress(progress));
        }
    }
    @Override
    public int getLayoutId() { return PrimaryResIds.dialogProgress; }
    @Override
    public boolean cancelableOnTouchOutside() { return false; }
    @Override
    public boolean cancelableOnBack() { return false; }
    @Override
    public void initViews(View v) {
        attached = true;
        v.findViewById(ViewIds.btnClose).setOnClickListener(this::onCloseClicked);
        progressBar = v.findViewById(ViewIds.progressBar);
        percentText = v.findViewById(ViewIds.textProgress);
        counterText = v.findViewById(ViewIds.textProgressCount);
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A null token removes every queued callback and message, so no update runs against a
        // dismissed dialog.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The progress values passed to updateProgress are read on this 0 to 100 scale.
     */
    public int getMaxProgress() { return 100; }

    public final void onCloseClicked(View v) {
        closeAndNotify();
    }

    /**
     * The same value drives the bar and both labels, each label formatted with its own pattern
     * from StringDecoder.
     */
    public final void updateProgress(int progress) {
        progressBar.setProgress(progress);
        percentText.setText(String.format(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), progress));
        counterText.setText(
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), progress)
        );
    }

    public void closeAndNotify() {
        // The dialog is dismissed before onDone runs, so the listener sees it already closing.
        dismiss();
        if (listener != null) {
            listener.onDone();
        }
    }
}
