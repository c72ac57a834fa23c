/*
 * Base class for the data-binding dialogs. onCreateView inflates the layout from getLayoutId into
 * binding, and onViewCreated then calls initViews, so subclasses can use binding there. onStart
 * sizes the window to getDialogWidth and wrap-content height, applies bottom gravity and an
 * animation when bottomGravity is set, then notifies showListener. show does nothing once the
 * FragmentManager has saved its state.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.res.TertiaryResIds;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 通用对话框基类（ViewDataBinding版本）
 * 提供标准对话框功能：显示监听、底部弹出动画等
 */
public abstract class BaseDialog<T extends ViewDataBinding> extends DialogFragment {

    /**
     * 布局资源ID
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 初始化视图
     * 子类需要实现此方法设置视图
     */
    public abstract void initViews(View rootView);

    /**
     * Dialog宽度：默认屏幕宽度的 8/10
     */
    public int getDialogWidth() {
        // Divides before multiplying, so the remainder is lost: 1080 gives 108 * 8 = 864, and 1085
        // also gives 864 rather than 868.
        return (ScreenUtils.getScreenWidth() / 10) * 8;
    }

    /**
     * 显示监听器
     */
    public interface OnShowListener {
        /**
         * Called from onStart, not from onResume, despite its name.
         */
        void onResume();
    }

    /**
     * Read only in onStart, so it must be set before the dialog starts to affect the window.
     */
    public boolean bottomGravity;

    /**
     * Null until onCreateView runs; initViews and later callbacks can rely on it.
     */
    public T binding;
    public void setShowListener(OnShowListener showListener) {
        this.showListener = showListener;
    }

    public OnShowListener showListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must run before the window gets content, which is why it sits in
        // onCreateDialog before DialogFragment sets the view.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because DialogFragment adds the returned root to the dialog
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every onStart, so size, gravity and animation are applied again each time the
        // dialog returns to the foreground.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = getDialogWidth();
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(layoutParams);
        // 0xffffff has an alpha byte of zero, so the window background is fully transparent and
        // only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0xffffff));

        if (bottomGravity) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(TertiaryResIds.bottomDialogAnimation); // 添加动画
        }
        if (showListener != null)
            showListener.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    public boolean canShow(FragmentManager manager) {
        // Committing after the state is saved throws IllegalStateException, so show skips the call
        // instead.
        return !manager.isStateSaved();
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        if (!canShow(manager))
            return;
        super.show(manager, tag);
    }

    public void setBottomGravity(boolean bottomGravity) {
        this.bottomGravity = bottomGravity;
    }

}
