/*
 * Works out whether a notification's default layout uses light or dark text, and stores the answer
 * with the text colors in a ColorState. It inflates the notification's contentView, finds its
 * TextViews and reads their colors. loadColors is the entry point: on its first call it creates
 * the ColorState and runs extractColors on the main thread. A background caller is blocked on a
 * latch until that finishes, and later calls return the stored answer. extractColors calls
 * readColors, which calls findTextViews to fill titleView and bodyView; still-unset colors are
 * then filled from the three colors parsed in the static block.
 */
package notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CountDownLatch;

import app.res.StringDecoder;
import songs.play.free.play.music.free.play.musico.player.utils.TaskExecutor;
import androidx.core.graphics.ColorUtils;

public final class NotificationColorExtractor {
    /**
     * Parsed once in the static block; ColorState uses these to fill colors that readColors did
     * not set.
     */
    public static int darkColor;
    public static int fallbackColor;
    public static int lightColor;
    public ColorState colorState;
    public TextView bodyView;
    public TextView titleView;
    public static final String titleLabel = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String textLabel = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int getDarkColor() {
        return darkColor;
    }

    public static final int getLightColor() {
        return lightColor;
    }

    public static final int getFallbackColor() {
        return fallbackColor;
    }

    static {
        fallbackColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lightColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
        darkColor = Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sets usesDefault from the title color: luminance above 0.5, as for white text, gives true,
     * otherwise false. When no TextView is found or inflation throws, the state is reset to unset
     * colors with usesDefault true. Unset colors are then resolved, and the latch is counted down
     * last so a waiting loadColors sees the finished state.
     */
    public static final void extractColors(final NotificationColorExtractor extractor, final Context context, final Notification notification, final CountDownLatch countDownLatch) {
        Intrinsics.checkNotNullParameter(extractor, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            int colors = extractor.readColors(context, notification);
            // 987654321 is readColors' signal that no TextView was found.
            if (colors == 987654321) {
                ColorState colorState = extractor.colorState;
                if (colorState != null) {
                    colorState.reset();
                }
            } else {
                boolean isBright = ColorUtils.calculateLuminance(colors) > 0.5d;
                ColorState colorState2 = extractor.colorState;
                if (colorState2 != null) {
                    colorState2.setUsesDefault(isBright);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ColorState colorState3 = extractor.colorState;
            if (colorState3 != null) {
                colorState3.reset();
            }
        }
        ColorState colorState4 = extractor.colorState;
        if (colorState4 != null) {
            colorState4.resolveTitleColor();
        }
        ColorState colorState5 = extractor.colorState;
        if (colorState5 != null) {
            colorState5.resolveTextColor();
        }
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Inflates the contentView into a throwaway LinearLayout; checkNotNull throws when the
     * notification or its contentView is null, and extractColors catches that. Returns the title's
     * current text color after copying the title and body colors into colorState.
     */
    public final int readColors(Context context, Notification notification) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        RemoteViews remoteViews = notification != null ? notification.contentView : null;
        View view = remoteViews != null ? remoteViews.apply(context, linearLayout) : null;
        Intrinsics.checkNotNull(view, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes false, so label matching is not used and the last TextView reached becomes both
        // title and body.
        findTextViews((ViewGroup) view, false);
        TextView textView = this.titleView;
        if (textView == null) {
            return 987654321;
        }
        int currentTextColor = textView.getCurrentTextColor();
        ColorState colorState = this.colorState;
        if (colorState != null) {
            colorState.setTitleColor(currentTextColor);
        }
        TextView textView2 = this.bodyView;
        if (textView2 != null) {
            ColorState colorState2 = this.colorState;
            if (colorState2 != null) {
                colorState2.setTextColor(textView2.getCurrentTextColor());
            }
        }
        return currentTextColor;
    }

    /**
     * Walks the tree depth first, recursing into nested ViewGroups. With matchLabels true, a
     * TextView is taken only if its text equals titleLabel or textLabel; with false, each TextView
     * overwrites both fields, so the last one in traversal order wins. Results go to the fields;
     * the return value is always null.
     */
    public final TextView findTextViews(ViewGroup viewGroup, boolean matchLabels) {
        if (viewGroup == null) {
            return null;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof TextView) {
                if (matchLabels) {
                    TextView textView = (TextView) child;
                    if (Intrinsics.areEqual(textView.getText(), titleLabel)) {
                        this.titleView = textView;
                    }
                    if (Intrinsics.areEqual(textView.getText(), textLabel)) {
                        this.bodyView = textView;
                    }
                } else {
                    this.bodyView = (TextView) child;
                    this.titleView = (TextView) child;
                }
            } else if (child instanceof ViewGroup) {
                findTextViews((ViewGroup) child, matchLabels);
            }
        }
        return null;
    }

    /**
     * Synchronized so concurrent callers don't each create a ColorState. Extraction runs only
     * while colorState is null, so later calls return the stored flag even for a different
     * notification. True means the title color was bright or no TextView was found.
     */
    public final synchronized boolean loadColors(final Context context, final Notification notification) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.colorState == null) {
            this.colorState = new ColorState();
            TaskExecutor.Companion executors = TaskExecutor.Companion;
            boolean onMainThread = executors.getInstance().isMainThread();
            CountDownLatch countDownLatch;
            // A latch is needed only off the main thread, where the caller must block until the
            // posted work finishes.
            if (!onMainThread) {
                countDownLatch = new CountDownLatch(1);
            } else {
                countDownLatch = null;
            }
            // Runs right away on the main thread; otherwise posts there and waits for it
            final Runnable runnable = () -> extractColors(this, context, notification, countDownLatch);
            if (onMainThread) {
                runnable.run();
            } else {
                executors.getInstance().runOnMainThread(runnable);
                if (countDownLatch != null) {
                    try {
                        // If interrupted, the trace is printed and the method goes on to read
                        // colorState, which may not be resolved yet.
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        ColorState colorState = this.colorState;
        return colorState != null && colorState.isUsingDefault();
    }

    /**
     * readColors sets the colors it finds, and the resolve methods fill the rest only while a
     * color still holds the unset marker.
     */
    public static final class ColorState {
        // 987654321 marks a color that has not been set yet
        public boolean usesDefault = true;
        public int textColor = 987654321;
        public int titleColor = 987654321;

        /**
         * usesDefault true picks darkColor, false picks lightColor.
         */
        public final void resolveTextColor() {
            if (this.textColor == 987654321) {
                this.textColor = this.usesDefault ? getDarkColor() : getLightColor();
            }
        }

        /**
         * usesDefault true picks white, false picks fallbackColor.
         */
        public final void resolveTitleColor() {
            if (this.titleColor == 987654321) {
                this.titleColor = this.usesDefault ? Color.WHITE : getFallbackColor();
            }
        }

        public final void reset() {
            this.titleColor = 987654321;
            this.textColor = 987654321;
            this.usesDefault = true;
        }

        public final boolean isUsingDefault() {
            return this.usesDefault;
        }

        public final void setTextColor(int color) {
            this.textColor = color;
        }

        public final void setUsesDefault(boolean usesDefault) {
            this.usesDefault = usesDefault;
        }

        public final void setTitleColor(int color) {
            this.titleColor = color;
        }
    }
}
