/*
 * A vertical seek bar drawn from two drawables: a track whose level shows the progress, and a
 * thumb placed along the height by that same fraction. Progress is an int from 0 to max; every
 * change goes through updateProgress, which sets the track level, moves the thumb, redraws the
 * view and tells all registered listeners whether the user caused it. Touch handling turns a
 * finger's Y position into progress, with the top padding edge meaning max and the bottom padding
 * edge meaning 0. Inside a container that delays press state, a drag starts only after the finger
 * passes the touch slop. startTracking and stopTracking wrap each gesture so that listeners see
 * start, changes, then stop.
 */
package songs.play.free.play.music.free.play.musico.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

import app.res.StringDecoder;
import app.res.StyleableAttrs;

/**
 * A seek bar laid out vertically, with progress growing from bottom to top.
 */
public class VerticalSeekBar extends View {

    public Drawable thumb;
    /**
     * Listeners are called in the order they were added; null entries are skipped during
     * notification.
     */
    public List<ProgressListener> listeners = new ArrayList<>();
    public int max;
    public int progress;
    public Drawable progressDrawable;
    public int touchSlop;
    /**
     * The Y of an ACTION_DOWN that did not start a drag at once; later MOVE events measure their
     * distance from it against touchSlop.
     */
    public float touchStartY;
    /**
     * True between startTracking and stopTracking; onTouchEvent uses it to tell an active drag
     * from a plain tap or an unclaimed move.
     */
    public boolean tracking = false;

    /**
     * The drawable actually drawn and leveled as the track; setProgressDrawable always sets it to
     * the same object as progressDrawable.
     */
    public Drawable trackDrawable;
    public String text = StringDecoder.decode(new byte[]{}, new byte[]{});


    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }


    /**
     * Bounds a value into [min, max]; for example clamp(150, 0, 100) gives 100 and clamp(-3, 0,
     * 100) gives 0.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    /**
     * Used only for touch input, so the update is reported with fromUser true. There is no
     * clamping here because trackTouch already keeps the fraction in 0..1.
     */
    private void setProgressInternal(int progress) {
        if (progress == this.progress)
            return;
        this.progress = progress;

        updateProgress(android.R.id.progress, progress, true);
    }

    public void addListener(ProgressListener listener) {
        listeners.add(listener);
    }

    /**
     * Tries to claim the user's drag motion, and requests disallowing any
     * ancestors from stealing events in the drag.
     */
    public final void disallowParentIntercept() {
        if (this.getParent() != null)
            this.getParent().requestDisallowInterceptTouchEvent(true);
    }

    public final void notifyProgressChanged(boolean fromUser, int progress) {
        for (ProgressListener listener : listeners) {
            if (listener != null) {
                listener.onProgressChanged(this, progress, fromUser);
            }
        }
    }

    /**
     * Called when the view's drawable state changes.
     */
    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();

        boolean trackChanged = false;
        // Stateful track and thumb both get the current drawable state. The whole view is redrawn
        // only when the track reports a change, while a thumb change invalidates just the thumb.
        Drawable thumbDrawable = null;
        if (this.trackDrawable != null && this.trackDrawable.isStateful())
            trackChanged = this.trackDrawable.setState(this.getDrawableState());

        if (trackChanged) {
            this.invalidate();
        }

        if (this.thumb != null && this.thumb.isStateful()) {
            thumbDrawable = this.thumb;
            if (thumbDrawable.setState(this.getDrawableState())) {
                this.invalidateDrawable(thumbDrawable);
            }
        }

    }


    public final void notifyStartTracking() {
        for (ProgressListener listener : listeners) {
            if (listener != null) {
                listener.onStartTrackingTouch(this);
            }
        }
    }

    public final void notifyStopTracking() {
        for (ProgressListener listener : listeners) {
            if (listener != null) {
                listener.onStopTrackingTouch(this);
            }
        }
    }

    /**
     * Turns progress into a 0..1 scale before drawing; with max 0 the scale is 0, which avoids a
     * division by zero. For example, progress 30 with max 120 gives 0.25.
     */
    public final void updateProgress(int id, int progress, boolean fromUser) {
        setProgressLevel(id, this.max > 0 ? (float) progress / (float) this.max : 0.0F);
        notifyProgress(fromUser, progress);
    }

    public int getMax() {
        return this.max;
    }

    public int getProgress() {
        return this.progress;
    }

    public Drawable getProgressDrawable() {
        return this.progressDrawable;
    }

    public String getText() {
        return this.text;
    }

    public final void drawThumb(Canvas canvas) {
        if (this.thumb != null) {
            this.thumb.draw(canvas);
        }

    }

    public final void drawProgress(Canvas canvas) {
        if (this.trackDrawable != null) {
            this.trackDrawable.draw(canvas);
        }

    }

    public final void init(Context context, AttributeSet attrs) {
        this.initDefaults();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.VerticalSeekBar);
        // max is set before progress on purpose, because setProgress clamps against the current
        // max; reversed, a progress above the default 100 would be cut off.
        this.setMax(typedArray.getInt(StyleableAttrs.VerticalSeekBar_max, this.max));
        this.setProgress(typedArray.getInt(StyleableAttrs.VerticalSeekBar_progress, 0));
        this.setProgressDrawable(typedArray.getDrawable(StyleableAttrs.VerticalSeekBar_progressDrawable));
        this.setThumb(typedArray.getDrawable(StyleableAttrs.VerticalSeekBar_thumb));
        this.setText(typedArray.getString(StyleableAttrs.VerticalSeekBar_text));
        typedArray.recycle();
        // The platform touch slop in pixels, which decides when a move inside a delaying container
        // becomes a drag.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    public final void initDefaults() {
        this.max = 100;
        this.progress = 0;
    }

    /**
     * @return true if this is a child and one of the parents is a container
     * that is configured to delay children press state
     */
    public final boolean isParentDelayingPressed() {
        // Walks up through ViewGroup ancestors only; it stops at the first parent that is not a
        // ViewGroup, such as the view root.
        for (ViewParent parent = this.getParent(); parent != null && parent instanceof ViewGroup; parent = parent.getParent()) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
        }

        return false;
    }

    public final void notifyProgress(final boolean fromUser, final int progress) {
        notifyProgressChanged(fromUser, progress);
    }

    public final void startTracking() {
        this.tracking = true;
        notifyStartTracking();
    }

    public final void stopTracking() {
        this.tracking = false;
        notifyStopTracking();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawProgress(canvas);
        this.drawThumb(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable track = this.trackDrawable;
        Drawable thumbDrawable = this.thumb;
        int thumbWidth;
        if (thumbDrawable == null) {
            thumbWidth = 0;
        } else {
            thumbWidth = this.thumb.getIntrinsicWidth();
        }

        int trackWidth = 0;
        int trackHeight = 0;
        if (track != null) {
            trackWidth = track.getIntrinsicWidth();
            trackHeight = track.getIntrinsicHeight();
        }

        int width = trackWidth + (this.getPaddingLeft() + this.getPaddingRight());
        int height = trackHeight + (this.getPaddingTop() + this.getPaddingBottom());
        // Width is the track's intrinsic width plus horizontal padding, widened to the thumb's
        // width if that is larger. Height uses only the track plus vertical padding.
        width = resolveSizeAndState(Math.max(width, thumbWidth), widthMeasureSpec, 0);
        height = resolveSizeAndState(height, heightMeasureSpec, 0);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Bounds depend on the view's size, so both track and thumb are laid out again on each
        // resize.
        this.layoutProgressBounds(w, h);
        this.layoutThumbBounds(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // In a scrolling container the drag is deferred, so a vertical scroll is not taken
                // over as a seek; only the start Y is stored here.
                if (isParentDelayingPressed()) {
                    this.touchStartY = event.getY();
                } else
                    startDrag(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // An active drag follows the finger. Otherwise the drag begins once the finger has
                // moved more than touchSlop from the stored start Y.
                if (tracking) {
                    trackTouch(event);
                } else {
                    final float y = event.getY();
                    if (Math.abs(y - touchStartY) > touchSlop) {
                        startDrag(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    trackTouch(event);
                    stopTracking();
                    setPressed(false);
                } else {
                    startTracking();
                    trackTouch(event);
                    stopTracking();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag ends tracking without applying the event's position, so
                // progress stays where the last move left it.
                if (tracking) {
                    stopTracking();
                    setPressed(false);
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Centers the thumb horizontally and places its center at (1 - scale) of the padded height
     * from the top. Example: height 200, paddings 10 and 10, scale 0.25 gives available 180 and
     * centerY 10 + 135 = 145; a 20px-high thumb then gets top 135.
     */
    public final void positionThumb(Drawable drawable, float scale) {
        if (drawable == null) {
            return;
        }
        int available = getHeight() - getPaddingTop() - getPaddingBottom();
        int centerY = getPaddingTop() + (int) ((1.0F - scale) * (float) available + 0.5F);
        int thumbWidth = drawable.getIntrinsicWidth();
        int thumbHeight = drawable.getIntrinsicHeight();
        int left = (getWidth() - thumbWidth) / 2;
        int top = centerY - thumbHeight / 2;
        drawable.setBounds(left, top, left + thumbWidth, top + thumbHeight);
    }

    /**
     * If the track is a LayerDrawable, only the layer with the given id is leveled, falling back
     * to the whole drawable when that layer is missing. Drawable levels run 0..10000, so a scale
     * of 0.75 becomes level 7500.
     */
    public final void setProgressLevel(int id, float scale) {
        Drawable drawable = this.trackDrawable;
        if (this.trackDrawable instanceof LayerDrawable) {
            drawable = ((LayerDrawable) (this.trackDrawable)).findDrawableByLayerId(id);
            if (drawable == null) {
                drawable = this.trackDrawable;
            }
        }

        if (drawable != null) {
            drawable.setLevel((int) (scale * 10000.0F));
        } else {
            this.invalidate();
        }

        this.positionThumb(this.thumb, scale);
        this.invalidate();
    }

    /**
     * On a real swap the old drawable is hidden and the new one is shown only if the window is
     * visible and the view is shown.
     */
    public final void setTrackDrawable(Drawable drawable) {
        Drawable oldDrawable = this.trackDrawable;
        this.trackDrawable = drawable;
        if (oldDrawable != drawable) {
            if (oldDrawable != null) {
                oldDrawable.setVisible(false, false);
            }
            if (this.trackDrawable != null) {
                this.trackDrawable.setVisible(this.getWindowVisibility() == VISIBLE && this.isShown(), false);
            }
        }
    }

    /**
     * Order matters here: pressed state and thumb redraw come first, then tracking starts so
     * listeners get onStartTrackingTouch before the first progress change.
     */
    public final void startDrag(MotionEvent event) {
        this.setPressed(true);

        if (this.thumb != null) {
            this.invalidate(this.thumb.getBounds());
        }
        this.startTracking();
        this.trackTouch(event);

        // Once a drag is claimed, ancestors are asked not to intercept the rest of the gesture,
        // such as by scrolling.
        this.disallowParentIntercept();
    }

    /**
     * Negative values become 0. When max changes, progress above the new max is lowered to it and
     * reported with fromUser false, even if progress itself did not move.
     */
    public void setMax(int max) {
        if (max < 0) {
            max = 0;
        }
        if (this.max != max) {
            this.max = max;
            this.postInvalidate();
            if (this.progress > max) {
                this.progress = max;
            }
            this.updateProgress(android.R.id.progress, this.progress, false);
        }
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped rather than rejected, and an unchanged result skips both
        // redraw and listener calls.
        progress = clamp(progress, 0, this.max);

        if (progress == this.progress) {
            return;
        }

        this.progress = progress;
        updateProgress(android.R.id.progress, this.progress, false);
    }


    public void setProgressDrawable(Drawable drawable) {
        Drawable oldProgressDrawable = this.progressDrawable;
        // The old drawable's callback is cleared and its scheduled work removed before the new one
        // becomes this view's callback, so that verifyDrawable and animations follow the current
        // drawable.
        if (oldProgressDrawable != drawable) {
            if (oldProgressDrawable != null) {
                oldProgressDrawable.setCallback(null);
                unscheduleDrawable(progressDrawable);
            }

            this.progressDrawable = drawable;

            if (drawable != null) {
                drawable.setCallback(this);
                if (drawable.isStateful()) {
                    drawable.setState(getDrawableState());
                }
            }
            // The same drawable becomes the track, then gets bounds and its level from the current
            // progress, so a swap keeps the shown position.
            setTrackDrawable(progressDrawable);
            this.postInvalidate();
            layoutProgressBounds(getWidth(), getHeight());
            updateProgress(android.R.id.progress, this.progress, false);
        }
    }


    public void setText(String text) {
        this.text = text;
    }

    public void setThumb(Drawable thumb) {
        boolean needUpdate = false;

        // needUpdate is true only when an existing thumb is replaced by a different one; setting
        // the first thumb relies on onSizeChanged for its position.
        if (this.thumb != null && thumb != this.thumb) {
            this.thumb.setCallback(null);
            needUpdate = true;
        }

        if (thumb != null) {
            thumb.setCallback(this);
            // Layout is requested only when the new thumb's intrinsic size differs from the old
            // one, compared before this.thumb is overwritten.
            if (needUpdate &&
                    (thumb.getIntrinsicWidth() != this.thumb.getIntrinsicWidth() ||
                            thumb.getIntrinsicHeight() != this.thumb.getIntrinsicHeight())
            ) {
                requestLayout();
            }
        }

        this.thumb = thumb;

        invalidate();

        if (needUpdate) {
            layoutThumbBounds(getWidth(), getHeight());
            if (thumb != null && thumb.isStateful()) {
                thumb.setState(getDrawableState());
            }
        }
    }

    /**
     * Maps touch Y to a fraction of the padded height, measured from the bottom. Example: height
     * 200, paddings 10 and 10, touch at Y 55 gives (200 - 55 - 10) / 180 = 0.75, which is progress
     * 75 when max is 100.
     */
    public final void trackTouch(MotionEvent event) {
        float touchY = Math.round(event.getY());
        float fraction;
        if (touchY < (float) this.getPaddingTop()) {
            // Touches above the top padding pin the fraction to 1 (max) and touches below the
            // bottom padding pin it to 0.
            fraction = 1.0F;
        } else if (touchY > (float) (this.getHeight() - this.getPaddingBottom())) {
            fraction = 0.0F;
        } else {
            fraction = (float) (this.getHeight() - touchY - (float) this.getPaddingBottom()) / (float) (this.getHeight() - this.getPaddingTop() - this.getPaddingBottom());
        }

        this.setProgressInternal(Math.round(0.0F + fraction * (float) this.getMax()));

    }

    public final void layoutProgressBounds(int w, int h) {
        int right = w - this.getPaddingRight();
        int bottom = h - this.getPaddingBottom();
        Drawable drawable = this.progressDrawable;
        if (this.progressDrawable != null) {
            drawable.setBounds(this.getPaddingLeft(), this.getPaddingTop(), right, bottom);
        }

    }

    /**
     * Besides the track bounds, the thumb is placed again from the stored progress, with the same
     * zero-max guard as updateProgress.
     */
    public final void layoutThumbBounds(int w, int h) {
        Drawable trackDrawable = this.trackDrawable;
        Drawable thumbDrawable = this.thumb;
        int bottom = h - getPaddingBottom();
        int right = w - getPaddingRight();

        if (trackDrawable != null) {
            trackDrawable.setBounds(getPaddingLeft(), getPaddingTop(), right, bottom);
        }

        if (thumbDrawable != null) {
            positionThumb(thumbDrawable, max > 0 ? progress * 1f / max : 0f);
        }
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Both the thumb and the progress drawable have this view as their callback, so their
        // invalidate requests must be accepted here.
        return who == thumb || who == progressDrawable || super.verifyDrawable(who);
    }

    /**
     * Receives progress changes, with fromUser true only for touch-driven changes, along with the
     * start and end of each touch gesture.
     */
    public interface ProgressListener {
        void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(VerticalSeekBar seekBar);

        void onStopTrackingTouch(VerticalSeekBar seekBar);
    }
}
