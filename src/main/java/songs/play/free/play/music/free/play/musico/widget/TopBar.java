/*
 * A custom toolbar that inflates its own child layout into itself and sets it up from XML
 * attributes: the center title, the right text, the left, right and "add" icons, the background
 * and the text sizes and colors. The constructor reads every attribute once, then recycles the
 * TypedArray and adds top padding equal to the status bar height, so the bar can sit under a
 * translucent status bar. After that, callers change the bar only through the setters, which swap
 * text, icons, visibility, enabled state and click listeners on the inflated children. Both
 * setTitle overloads are routed to the center TextView, so the Toolbar's own title is never used.
 */
package songs.play.free.play.music.free.play.musico.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.StyleableAttrs;
import app.res.ViewIds;

import com.blankj.utilcode.util.BarUtils;

public class TopBar extends Toolbar {
    public final TextView tvCenter;
    public final TextView tvRight;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final ImageView ivRightAdd;
    public final FrameLayout containerLayout;
    /**
     * Looked up like the other children, but left non-final, so callers may replace the reference
     * that setRedPointVisibility acts on.
     */
    public View redPoint;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated with this bar as its root, so every findViewById below searches
        // only the bar's own children.
        LayoutInflater.from(context).inflate(PrimaryResIds.top_bar, this);

        tvCenter = findViewById(ViewIds.tv_center);
        tvRight = findViewById(ViewIds.tv_right);
        ivLeft = findViewById(ViewIds.iv_left);
        ivRight = findViewById(ViewIds.iv_right);
        ivRightAdd = findViewById(ViewIds.iv_right_add);
        redPoint = findViewById(ViewIds.red_point);
        containerLayout = findViewById(ViewIds.layout_container);

        // The center title takes focus at creation, so focus does not land on one of the clickable
        // icons first.
        tvCenter.requestFocus();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.TopBar);
        String centerText = typedArray.getString(StyleableAttrs.TopBar_centerText);
        boolean isShowRightAdd = typedArray.getBoolean(StyleableAttrs.TopBar_showRightAdd, false);
        Drawable rightAddIcon = typedArray.getDrawable(StyleableAttrs.TopBar_rightAddIcon);
        Drawable background = typedArray.getDrawable(StyleableAttrs.TopBar_background);
        // An explicit backgroundColor attribute wins; otherwise a color parsed from a decoded
        // string is used. The result is applied only when no background drawable was given.
        int backgroundColor = typedArray.hasValue(StyleableAttrs.TopBar_backgroundColor) ? typedArray.getColor(StyleableAttrs.TopBar_backgroundColor, 0) : (Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));

        if (background != null) {
            setBackground(background);
        } else {
            setBackgroundColor(backgroundColor);
        }
        // The attribute is read as an int and passed to setTextSize, so it is taken in scaled
        // pixels; 20 is used when the attribute is absent.
        tvCenter.setTextSize(typedArray.getInt(StyleableAttrs.TopBar_centerTextSize, 20));

        Drawable leftIcon = typedArray.getDrawable(StyleableAttrs.TopBar_leftIcon);
        if (leftIcon != null) {
            ivLeft.setImageDrawable(leftIcon);
            // The default back behavior is wired only when a left icon is declared in XML;
            // setOnLeftClickListener later replaces it.
            ivLeft.setOnClickListener(v -> TopBar.finishActivity(context, v));
        }
        Drawable rightIcon = typedArray.getDrawable(StyleableAttrs.TopBar_rightIcon);
        if (rightIcon != null) {
            // Declaring a right icon in XML makes it visible; without the attribute its visibility
            // stays as the layout sets it.
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageDrawable(rightIcon);
        }

        // The add icon and the right text share a slot: turning on showRightAdd hides the text
        // with GONE. The add icon keeps its layout image unless rightAddIcon is given.
        if (isShowRightAdd) {
            tvRight.setVisibility(View.GONE);
            ivRightAdd.setVisibility(View.VISIBLE);
            if (rightAddIcon != null) {
                ivRightAdd.setImageDrawable(rightAddIcon);
            }
        }

        if (!TextUtils.isEmpty(centerText)) {
            tvCenter.setText(centerText);
        }

        String rightText = typedArray.getString(StyleableAttrs.TopBar_rightText);
        if (!TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
        }

        // As with the background, an explicit rightTextColor wins over the decoded fallback color.
        tvRight.setTextColor(typedArray.hasValue(StyleableAttrs.TopBar_rightTextColor) ? typedArray.getColor(StyleableAttrs.TopBar_rightTextColor, 0) : (Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}))));

        typedArray.recycle();

        // Top padding equals the status bar height, so the bar's content is pushed below the
        // status bar area.
        setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * Closes the host screen only when the view's context is an Activity itself; for any other
     * context nothing happens.
     */
    public static void finishActivity(Context context, View view) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public ImageView getIvLeft() {
        return ivLeft;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public TextView getTvCenter() {
        return tvCenter;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public void setCenterText(CharSequence charSequence) {
        tvCenter.setText(charSequence);
    }

    /**
     * Only INVISIBLE disables the container; VISIBLE and GONE both leave it enabled before the
     * visibility is applied.
     */
    public void setLayoutVisibility(int visibility) {
        if (visibility == INVISIBLE) {
            containerLayout.setEnabled(false);
        } else {
            containerLayout.setEnabled(true);
        }
        containerLayout.setVisibility(visibility);
    }

    public void setOnCenterTextClick(View.OnClickListener listener) {
        tvCenter.setOnClickListener(listener);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        ivLeft.setOnClickListener(listener);
    }

    public void setOnRightClickListener(View.OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setOnRightIconClickListener(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void setRedPointVisibility(int visibility) {
        redPoint.setVisibility(visibility);
    }

    public void setRightIconVisible(boolean isVisible) {
        ivRight.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setRightAddIcon(Drawable drawable) {
        ivRightAdd.setImageDrawable(drawable);
    }

    public void setRightAddImageListener(View.OnClickListener onClickListener) {
        ivRightAdd.setOnClickListener(onClickListener);
    }

    public void setRightAddImageVisibility(int visibility) {
        ivRightAdd.setVisibility(visibility);
    }

    /**
     * As with the container, only INVISIBLE disables the add icon; GONE keeps it enabled.
     */
    public void setRightAddVisibility(int visibility) {
        if (visibility == INVISIBLE) {
            ivRightAdd.setEnabled(false);
        } else {
            ivRightAdd.setEnabled(true);
        }
        ivRightAdd.setVisibility(visibility);
    }

    public void setRightIcon(Drawable drawable) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(drawable);
    }

    /**
     * An empty or null text also disables the right TextView, so a blank right slot stops taking
     * clicks.
     */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setEnabled(!TextUtils.isEmpty(text));
    }

    /**
     * Sends the toolbar title to the custom center TextView rather than to the Toolbar's built-in
     * title view.
     */
    @Override
    public void setTitle(CharSequence charSequence) {
        setCenterText(charSequence);
    }

    @Override
    public void setTitle(int resId) {
        // The resource id is resolved to a string first, so this overload follows the same path as
        // the CharSequence one.
        setCenterText(getContext().getResources().getString(resId));
    }
}
