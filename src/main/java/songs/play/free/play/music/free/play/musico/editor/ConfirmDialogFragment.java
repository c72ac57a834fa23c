/*
 * Shows a confirmation dialog with close and confirm buttons. Both buttons route to handleClick,
 * which calls the listener only for confirm and dismisses the dialog in either case.
 */
package songs.play.free.play.music.free.play.musico.editor;

import android.view.View;

import app.res.PrimaryResIds;
import app.res.TertiaryResIds;
import app.res.ViewIds;
import media.BaseDialogFragment;

public class ConfirmDialogFragment extends BaseDialogFragment {
    public interface ConfirmListener { void onConfirm(); }

    public ConfirmListener listener;
    @Override
    public int getLayoutId() {
        return PrimaryResIds.dialogConfirm;
    }
    @Override
    public int getTheme() {
        return TertiaryResIds.dialogTheme;
    }
    @Override
    public void initViews(View v) {
        v.findViewById(ViewIds.btnClose).setOnClickListener(this::onCloseClicked);
        v.findViewById(ViewIds.btnConfirm).setOnClickListener(this::onConfirmClicked);
    }
    public void setListener(ConfirmListener l) { listener = l; }

    private void onConfirmClicked(View v) {
        handleClick(v);
    }
    public final void onCloseClicked(View v) {
        handleClick(v);
    }

    public void handleClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btnConfirm) {
            // There is no null check here, so setListener must be called before the user can press
            // confirm.
            listener.onConfirm();
        }
        dismiss();
    }
}
