/*
 * Asks the user for a name in a dialog that back presses and outside touches cannot close, with
 * the input prefilled from the current time. On confirm the text is trimmed, and an empty name or
 * one the validator refuses shows a toast and keeps the dialog open. Any accepted name, and any
 * press of close, dismisses the dialog. The validator must be set before confirm is pressed.
 */
package songs.play.free.play.music.free.play.musico.editor;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.TertiaryResIds;
import app.res.ViewIds;
import media.BaseDialogFragment;

public class NameInputDialogFragment extends BaseDialogFragment {
    public interface NameValidator {
        boolean validate(String name);
    }

    public EditText nameInput;
    /**
     * The dialog uses this only to decide whether to stay open, and it is called with the trimmed
     * name.
     */
    public NameValidator validator;

    @Override
    public int getLayoutId() {
        return PrimaryResIds.dialogNameInput;
    }
    @Override
    public int getTheme() {
        return TertiaryResIds.dialogTheme;
    }
    @Override
    public boolean cancelableOnTouchOutside() {
        return false;
    }
    @Override
    public boolean cancelableOnBack() {
        return false;
    }
    @Override
    public void initViews(View v) {
        nameInput = v.findViewById(ViewIds.editName);
        v.findViewById(ViewIds.btnClose).setOnClickListener(this::onCloseClicked);
        v.findViewById(ViewIds.btnConfirm).setOnClickListener(this::onConfirmClicked);
        // Prefill the input with a name built from the current time
        long now = System.currentTimeMillis();
        // The date pattern comes from StringDecoder at runtime, and the default locale controls
        // how the fields are rendered.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), Locale.getDefault());
        String defaultName = sdf.format(now);
        nameInput.setText(defaultName);
        // Puts the cursor after the prefilled text so the user can edit it from the end.
        nameInput.setSelection(defaultName.length());
    }

    public void setValidator(NameValidator v) {
        validator = v;
    }

    private void onConfirmClicked(View v) {
        handleClick(v);
    }
    private void onCloseClicked(View v) {
        handleClick(v);
    }

    public void handleClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btnConfirm) {
            // Trimming makes an input of only spaces count as empty.
            String name = nameInput.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(getContext(), StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ), Toast.LENGTH_SHORT).show();
                return;
            }
            // A false result returns before dismiss, so the user can change the name and try
            // again.
            if (!validator.validate(name)) {
                Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        dismiss();
    }
}
