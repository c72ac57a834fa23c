// Stand-in for Material Dialogs 0.9 (com.afollestad.materialdialogs): the library is served, but its classes load the
// old support library at run time, which clashes with androidx. This is an android.app.AlertDialog with the builder
// members this app calls.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * An AlertDialog subclass, whereas the library's MaterialDialog lays out its own views on a plain
 * Dialog; getButton and setView here come from AlertDialog.
 */
public class MaterialDialog extends android.app.AlertDialog {
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public abstract static class ButtonCallback {
        public void onNegative(MaterialDialog dialog) {
        }
    }

    private final Builder builder;
    private ProgressBar progressBar;

    private MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public int getMaxProgress() {
        return builder.maxProgress;
    }

    public void setContent(CharSequence content) {
        setMessage(content);
    }

    public void setActionButton(DialogAction action, CharSequence text) {
        Button button = getButton(action.which);
        button.setText(text);
        button.setVisibility(text == null || text.length() == 0 ? Button.GONE : Button.VISIBLE);
    }

    private void onAction(DialogAction action) {
        SingleButtonCallback callback = action == DialogAction.POSITIVE ? builder.onPositive : builder.onNegative;
        if (callback != null) {
            callback.onClick(this, action);
        }
        // A ButtonCallback hears only negative clicks here; the library also calls its onPositive,
        // onNeutral and onAny methods.
        if (builder.buttonCallback != null && action == DialogAction.NEGATIVE) {
            builder.buttonCallback.onNegative(this);
        }
        if (builder.autoDismiss) {
            dismiss();
        }
    }

    // After show(): the buttons exist, so their clicks, colours and focus can be set.
    private void applyShown() {
        for (DialogAction action : DialogAction.values()) {
            getButton(action.which).setOnClickListener(v -> onAction(action));
        }
        if (builder.positiveColor != null) {
            getButton(DialogAction.POSITIVE.which).setTextColor(builder.positiveColor);
        }
        if (builder.negativeColor != null) {
            getButton(DialogAction.NEGATIVE.which).setTextColor(builder.negativeColor);
        }
        if (builder.negativeFocus) {
            getButton(DialogAction.NEGATIVE.which).requestFocus();
        }
        TextView message = findViewById(android.R.id.message);
        if (message != null && builder.contentGravity != null) {
            message.setGravity(builder.contentGravity.gravity);
        }
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private Integer titleColor;
        private CharSequence content;
        private GravityEnum contentGravity;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Integer positiveColor;
        private Integer negativeColor;
        private Integer widgetColor;
        private SingleButtonCallback onPositive;
        private SingleButtonCallback onNegative;
        private ButtonCallback buttonCallback;
        private boolean autoDismiss = true;
        private boolean cancelable = true;
        private boolean negativeFocus;
        private boolean showProgress;
        private boolean indeterminateProgress;
        private int maxProgress;
        private DialogInterface.OnDismissListener dismissListener;
        private DialogInterface.OnShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            this.positiveColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            return negativeColor(ContextCompat.getColor(context, colorRes));
        }

        // The AlertDialog has no divider line to colour.
        public Builder dividerColorRes(int colorRes) {
            return this;
        }

        /**
         * Here only the progress bar takes this colour, and only when progress was set; the
         * library also tints its checkboxes, radio buttons and input field with it.
         */
        public Builder widgetColor(int color) {
            this.widgetColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegative = callback;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.buttonCallback = callback;
            return this;
        }

        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder negativeFocus(boolean negativeFocus) {
            this.negativeFocus = negativeFocus;
            return this;
        }

        /**
         * showMinMax is ignored, so no progress numbers appear; the library shows them beside a
         * determinate bar.
         */
        public Builder progress(boolean indeterminate, int max, boolean showMinMax) {
            this.showProgress = true;
            this.indeterminateProgress = indeterminate;
            this.maxProgress = max;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder showListener(DialogInterface.OnShowListener listener) {
            this.showListener = listener;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            if (title != null) {
                SpannableString text = new SpannableString(title);
                if (titleColor != null) {
                    text.setSpan(new ForegroundColorSpan(titleColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                dialog.setTitle(text);
            }
            dialog.setMessage(content);
            DialogInterface.OnClickListener none = null;
            dialog.setButton(DialogAction.POSITIVE.which, positiveText, none);
            dialog.setButton(DialogAction.NEGATIVE.which, negativeText, none);
            if (showProgress) {
                ProgressBar bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
                bar.setIndeterminate(indeterminateProgress);
                bar.setMax(maxProgress);
                if (widgetColor != null) {
                    bar.setProgressTintList(ColorStateList.valueOf(widgetColor));
                }
                dialog.progressBar = bar;
                dialog.setView(bar);
            }
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(dismissListener);
            dialog.setOnShowListener(showListener);
            dialog.show();
            dialog.applyShown();
            return dialog;
        }
    }
}
