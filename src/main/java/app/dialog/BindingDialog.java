/*
 * Base for data-bound dialogs that fill the screen width and request bottom gravity in onStart,
 * before the superclass start runs.
 */
package app.dialog;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class BindingDialog<T extends ViewDataBinding> extends BaseDialog<T> {

    @Override
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onStart() {
        setBottomGravity(true);
        super.onStart();
    }
}
