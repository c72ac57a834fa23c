/*
 * A focusable image view that serves as a draggable marker and hands its draw, focus, key and
 * touch events to one MarkerListener, which does all the positioning. Touch reports the raw screen
 * x on press and move. D-pad left and right pass a step that grows while the key is held, and any
 * key release resets that count. Touch handling calls the listener without a null check, so
 * setListener has to run before the view gets touches.
 */
package songs.play.free.play.music.free.play.musico.editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class MarkerView extends AppCompatImageView {
    public MarkerListener listener;
    /**
     * Counts onKeyDown calls since the last key release, auto-repeats included, and sets the step
     * size.
     */
    public int keyRepeatCount;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        keyRepeatCount = 0;
        listener = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (listener != null) {
            listener.onMarkerDrawn();
        }
    }
    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        if (gainFocus && (listener != null)) {
            listener.onFocusGained(this);
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        keyRepeatCount++;

        // Step grows with the number of repeated key presses
        int increment = (int) Math.sqrt((keyRepeatCount >> 1) + 1);

        // Only the three D-pad codes are consumed. Other keys, or any key while no listener is
        // set, go to the superclass, but they still raise keyRepeatCount.
        if (listener != null) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    listener.onKeyRight(this, increment);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    listener.onKeyLeft(this, increment);
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    listener.onKeyCenter(this);
                    return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Any key release sets the step back to 1 for the next press.
        keyRepeatCount = 0;
        if (listener != null) {
            listener.onMarkerKeyUp();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action){
            case MotionEvent.ACTION_DOWN:
                // If the view was not already focused, requesting focus fires onFocusGained
                // through onFocusChanged before onMarkerPressed runs.
                requestFocus();
                listener.onMarkerPressed(this, event.getRawX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onMarkerMoved(this, event.getRawX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onMarkerReleased(this);
                break;
        }
        // Returns true for every action so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }
    public interface MarkerListener {
        void onMarkerDrawn();
        void onMarkerPressed(MarkerView marker, float x);
        void onFocusGained(MarkerView marker);
        void onMarkerMoved(MarkerView marker, float x);
        void onMarkerReleased(MarkerView marker);
        void onKeyRight(MarkerView marker, int step);
        void onKeyLeft(MarkerView marker, int step);
        void onKeyCenter(MarkerView marker);
        void onMarkerKeyUp();
    }
}
