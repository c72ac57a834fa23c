/*
 * Draws an audio waveform with a selected region, a playback cursor, second grid lines and
 * timecodes, and turns touch, fling and pinch gestures into WaveformListener calls. setAudioSource
 * reads the sample rate and frame size, then computeGains builds a normalized gain table for each
 * zoom level. computeLineHeights scales the current level's table to pixel heights, lazily on the
 * next draw. start, end, offset and playbackPosition are indices into the current level's table,
 * one screen column per entry, so zoomIn and zoomOut rescale them. The pixel conversions and
 * getNumFrames need setAudioSource first, because zoomFactors and the tables stay null until then.
 */
package songs.play.free.play.music.free.play.musico.editor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.res.ColorRes;
import app.res.StringDecoder;

public class WaveformView extends View {

    public WaveformListener listener;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    /**
     * Horizontal pinch span at the last zoom step; onScale measures change against it.
     */
    public float lastSpan;
    public AudioSource audioSource;
    /**
     * Pixel half-heights for the current zoom level, one per table entry; null means the next
     * onDraw recomputes them.
     */
    public int[] lineHeights;
    public int sampleRate;
    public int samplesPerFrame;
    public int zoomLevel;
    /**
     * Index of the table entry drawn in column 0.
     */
    public int offset;
    /**
     * start and end are table indices at the current zoom level. onDraw colours entries in [start,
     * end) as selected.
     */
    public int start;
    public int end;
    /**
     * -1 means no cursor, since column indices are never negative.
     */
    public int playbackPosition;
    public float density;
    public Paint gridPaint;
    public Paint waveformPaint;
    public Paint outOfRangePaint;
    public Paint backgroundPaint;
    public Paint boundaryPaint;
    public Paint playbackPaint;
    public Paint timecodePaint;
    /**
     * For level i, lengthByZoomLevel[i] and valuesByZoomLevel[i] hold the table size and gains in
     * 0..1, and zoomFactors[i] is table entries per audio frame: 2, 1, 0.5, 0.25, 0.125. Higher
     * levels hold fewer entries.
     */
    public int[] lengthByZoomLevel;
    public double[][] valuesByZoomLevel;
    public int zoomLevelCount;
    public double[] zoomFactors;
    public Context context;
    public boolean loaded;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setFocusable(false);
        Resources res = getResources();
        gridPaint = new Paint();
        gridPaint.setAntiAlias(false);
        gridPaint.setColor(res.getColor(ColorRes.gridLine));
        waveformPaint = new Paint();
        waveformPaint.setAntiAlias(false);
        waveformPaint.setColor(res.getColor(ColorRes.waveformSelected));
        outOfRangePaint = new Paint();
        outOfRangePaint.setAntiAlias(false);
        outOfRangePaint.setColor(res.getColor(ColorRes.waveformUnselected));
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(false);
        backgroundPaint.setColor(res.getColor(ColorRes.waveformUnselectedBackground));
        boundaryPaint = new Paint();
        boundaryPaint.setAntiAlias(true);
        boundaryPaint.setStrokeWidth(dipToPixels(context, 1));
        boundaryPaint.setColor(res.getColor(ColorRes.selectionBorder));
        playbackPaint = new Paint();
        playbackPaint.setAntiAlias(false);
        playbackPaint.setStrokeWidth(dipToPixels(context, 1));
        playbackPaint.setColor(res.getColor(ColorRes.playbackIndicator));
        timecodePaint = new Paint();
        timecodePaint.setTextSize(spToPixels(context, 13));
        timecodePaint.setAntiAlias(true);
        timecodePaint.setColor(res.getColor(ColorRes.timecodeText));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                // Only the horizontal fling velocity is passed on.
                listener.onFling(vx);
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                Log.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + d.getCurrentSpanX());
                lastSpan = Math.abs(d.getCurrentSpanX());
                return true;
            }
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float span = Math.abs(d.getCurrentSpanX());
                Log.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (span - lastSpan));
                // Each 40 pixels of span change fires one callback and resets the reference, so
                // one long pinch can give several steps. Spreading the fingers calls onZoomOut and
                // pinching calls onZoomIn.
                if (span - lastSpan > 40) {
                    listener.onZoomOut();
                    lastSpan = span;
                }
                if (span - lastSpan < -40) {
                    listener.onZoomIn();
                    lastSpan = span;
                }
                return true;
            }
            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                Log.v(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + d.getCurrentSpanX());
            }
        });
        audioSource = null;
        lengthByZoomLevel = null;
        valuesByZoomLevel = null;
        lineHeights = null;
        offset = 0;
        // Starts at -1 so no column matches and no cursor is drawn until setPlayback is called.
        playbackPosition = -1;
        start = 0;
        end = 0;
        density = 1.0f;
        loaded = false;
    }

    public static int dipToPixels(Context context, float dips) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dips, context.getResources().getDisplayMetrics());
    }

    public static int spToPixels(Context context, float sps) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sps, context.getResources().getDisplayMetrics());
    }
    public boolean canZoomOut() {
        return (zoomLevel > 0);
    }

    public boolean canZoomIn() {
        return (zoomLevel < zoomLevelCount - 1);
    }
    // Smooths and normalizes the frame gains, then builds the tables for every zoom level
    public final void computeGains() {
        int i, value;
        int numFrames = audioSource.getNumFrames();
        int[] frameGains = audioSource.getFrameGains();
        double[] smoothedGains = new double[numFrames];
        // Each smoothed gain is the mean of a frame and its two neighbours; the two end frames
        // average with one neighbour only. Example: gains 3, 6, 9 give 4.5, 6, 7.5. One or two
        // frames are copied unchanged, and zero frames leave every array empty.
        if (numFrames == 1) {
            smoothedGains[0] = frameGains[0];
        } else if (numFrames == 2) {
            smoothedGains[0] = frameGains[0];
            smoothedGains[1] = frameGains[1];
        } else if (numFrames > 2) {
            smoothedGains[0] = frameGains[0] / 2.0 + frameGains[1] / 2.0;
            for (i = 1; i < numFrames - 1; i++) {
                smoothedGains[i] = (
                        frameGains[i - 1] / 3.0 +
                                frameGains[i] / 3.0 +
                                frameGains[i + 1] / 3.0);
            }
            smoothedGains[numFrames - 1] = frameGains[numFrames - 2] / 2.0 + frameGains[numFrames - 1] / 2.0;
        }
        // Starting maxGain at 1.0 keeps the scale at 1 for quiet audio. Only a peak above 255
        // shrinks values into 0..255; a peak of 510 gives a factor of 0.5.
        double maxGain = 1.0;
        for (i = 0; i < numFrames; i++) {
            if (smoothedGains[i] > maxGain) {
                maxGain = smoothedGains[i];
            }
        }
        double scaleFactor = 1.0;
        if (maxGain > 255.0) {
            scaleFactor = 255 / maxGain;
        }
        // Buckets the scaled gains 0..255. maxHistogram ends up as the highest bucket index used,
        // not the largest count.
        int[] histogram = new int[256];
        double maxHistogram = 0;
        for (i = 0; i < numFrames; i++) {
            value = (int) (smoothedGains[i] * scaleFactor);
            if (value < 0)   value = 0;
            if (value > 255) value = 255;
            if (value > maxHistogram)
                maxHistogram = value;
            histogram[value]++;
        }
        double minGain = 0.0;
        // Raises minGain bucket by bucket until the buckets passed hold at least numFrames/20
        // frames, so roughly the quietest 5% map to zero. With under 20 frames the loop does not
        // run and minGain stays 0.
        for (i = 0; minGain < 255.0 && i < numFrames / 20; i += histogram[(int) minGain], minGain++)
            ;
        double newMaxGain = maxHistogram;
        // Lowers newMaxGain from the top used bucket until about numFrames/100 frames lie above
        // it, stopping at 2, so roughly the loudest 1% clip to full height.
        for (i = 0; newMaxGain > 2.0 && i < numFrames / 100; i += histogram[(int) newMaxGain], newMaxGain--)
            ;
        double[] gains = new double[numFrames];
        double range = newMaxGain - minGain;
        for (i = 0; i < numFrames; i++) {
            // Maps each gain linearly between minGain and newMaxGain onto 0..1 and clamps it.
            // Squaring then flattens quiet frames more than loud ones: 0.5 becomes 0.25.
            double gain = (smoothedGains[i] * scaleFactor - minGain) / range;
            if (gain < 0.0)
                gain = 0.0;
            if (gain > 1.0)
                gain = 1.0;
            gains[i] = gain * gain;
        }
        zoomLevelCount = 5;
        this.lengthByZoomLevel = new int[zoomLevelCount];
        zoomFactors = new double[zoomLevelCount];
        this.valuesByZoomLevel = new double[zoomLevelCount][];
        // Level 0 doubles the resolution by storing, for each frame, the midpoint with the
        // previous frame and then the frame itself. Frame 0's midpoint is half its own gain, so
        // gains 0.2, 0.6 give 0.1, 0.2, 0.4, 0.6.
        this.lengthByZoomLevel[0] = numFrames * 2;
        zoomFactors[0] = 2.0;
        this.valuesByZoomLevel[0] = new double[this.lengthByZoomLevel[0]];
        if (numFrames > 0) {
            this.valuesByZoomLevel[0][0] = (0.5 * gains[0]);
            this.valuesByZoomLevel[0][1] = gains[0];
        }
        for (i = 1; i < numFrames; i++) {
            this.valuesByZoomLevel[0][2 * i] = 0.5 * (gains[i - 1] + gains[i]);
            this.valuesByZoomLevel[0][2 * i + 1] = gains[i];
        }
        this.lengthByZoomLevel[1] = numFrames;
        this.valuesByZoomLevel[1] = new double[this.lengthByZoomLevel[1]];
        zoomFactors[1] = 1.0;
        for (i = 0; i < this.lengthByZoomLevel[1]; i++) {
            this.valuesByZoomLevel[1][i] = gains[i];
        }
        // Each further level halves the previous one by averaging adjacent pairs. Integer division
        // drops an odd trailing entry, so 1001 entries give 500.
        for (i = 2; i < zoomLevelCount; i++) {
            this.lengthByZoomLevel[i] = this.lengthByZoomLevel[i - 1] / 2;
            this.valuesByZoomLevel[i] = new double[this.lengthByZoomLevel[i]];
            zoomFactors[i] = zoomFactors[i - 1] / 2.0;
            for (int j = 0; j < this.lengthByZoomLevel[i]; j++) {
                this.valuesByZoomLevel[i][j] = 0.5 * (this.valuesByZoomLevel[i - 1][2 * j] + this.valuesByZoomLevel[i - 1][2 * j + 1]);
            }
        }
        // Longer audio starts on a coarser table. More than 5000 frames starts at level 3, about a
        // quarter of the frame count, and 300 or fewer starts at level 0, double the count.
        if (numFrames > 5000) {
            zoomLevel = 3;
        } else if (numFrames > 1000) {
            zoomLevel = 2;
        } else if (numFrames > 300) {
            zoomLevel = 1;
        } else {
            zoomLevel = 0;
        }
        loaded = true;
    }
    /**
     * Needs the measured height, so onDraw calls it after layout. The scale leaves one pixel below
     * the centre: a view 201 pixels tall gives 99, so a value of 0.5 becomes 49.
     */
    public final void computeLineHeights() {
        int measuredHeight = getMeasuredHeight() / 2 - 1;
        lineHeights = new int[lengthByZoomLevel[zoomLevel]];
        for (int i = 0; i < lengthByZoomLevel[zoomLevel]; i++) {
            lineHeights[i] = (int) (measuredHeight * valuesByZoomLevel[zoomLevel][i]);
        }
    }

    public int getEnd() {
        return end;
    }

    public int getOffset() {
        return offset;
    }

    public int getStart() {
        return start;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void drawVerticalLine(Canvas canvas, int x, int startY, int stopY, Paint paint) {
        canvas.drawLine((float) x, (float) startY, (float) x, (float) stopY, paint);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns the size of the current zoom level's table, not the source's frame count.
     */
    public int getNumFrames() {
        return lengthByZoomLevel[zoomLevel];
    }

    /**
     * Pixels = ms × sampleRate × zoomFactor / (samplesPerFrame × 1000), rounded half up. Example:
     * 1000 ms at 44100 Hz with 1152 samples per frame at level 1 gives 38.28, so 38.
     */
    public int millisecsToPixels(int msecs) {
        double pixels = (1.0 * msecs * sampleRate * zoomFactors[zoomLevel]) / (samplesPerFrame * 1000.0);
        return (int) (pixels + 0.5);
    }

    public int pixelsToMillisecs(int pixels) {
        return (int) (pixels * (samplesPerFrame * 1000.0) / (sampleRate * zoomFactors[zoomLevel]) + 0.5);
    }

    public double pixelsToSeconds(int pixels) {
        return (double) pixels * samplesPerFrame / (sampleRate * zoomFactors[zoomLevel]);
    }

    /**
     * Clearing lineHeights makes the next draw rebuild them. Text size becomes 12 × density
     * pixels, replacing the 13sp set in the constructor.
     */
    public void setDensity(float density) {
        lineHeights = null;
        this.density = density;
        timecodePaint.setTextSize((int) (12 * density));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        int i, value;
        super.onDraw(canvas);
        if (audioSource == null) {
            return;
        }
        if (lineHeights == null) {
            computeLineHeights();
        }
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int localOffset = offset;
        // Columns to draw are the entries left after offset, capped at the view width. An offset
        // past the table end makes this negative, and the drawing loops are skipped.
        int lineHeightsLen = lineHeights.length - localOffset;
        int centerY = measuredHeight / 2;
        if (lineHeightsLen > measuredWidth) {
            lineHeightsLen = measuredWidth;
        }
        double secondsPerPixel = pixelsToSeconds(1);
        // Above 0.02 seconds per pixel, that is under 50 pixels per second, only every fifth
        // second gets a grid line.
        boolean onlyEveryFiveSecs = (secondsPerPixel > 0.02);
        double secondsOffset = offset * secondsPerPixel;
        int lastDisplayedSecond = (int) (secondsOffset);
        // Adds up seconds column by column and draws a grid line at i+1 each time the whole second
        // changes.
        for (i = 0; i < lineHeightsLen; i++) {
            secondsOffset += secondsPerPixel;
            int displayedSecond = (int) (secondsOffset);
            if (displayedSecond != lastDisplayedSecond) {
                if (!onlyEveryFiveSecs || displayedSecond % 5 == 0) {
                    canvas.drawLine((float) (i + 1), 0.0f, (float) (i + 1), (float) measuredHeight, gridPaint);
                }
                lastDisplayedSecond = displayedSecond;
            }
        }
        for (i = 0; i < lineHeightsLen; i++) {
            int frameIndex = i + localOffset;
            Paint paintToUse;
            // Entries outside [start, end) first get an unselected background column, then the
            // unselected waveform paint.
            if (frameIndex >= start && frameIndex < end) {
                paintToUse = waveformPaint;
            } else {
                drawVerticalLine(canvas, i, 0, measuredHeight, backgroundPaint);
                paintToUse = outOfRangePaint;
            }
            value = lineHeights[frameIndex];
            // The line spans centerY - h to centerY + 1 + h, so a zero height still marks the
            // centre.
            drawVerticalLine(canvas, i, centerY - value, centerY + 1 + value, paintToUse);
            if (frameIndex == playbackPosition) {
                canvas.drawLine((float) i, 0.0f, (float) i, (float) measuredHeight, playbackPaint);
            }
        }
        // Fills the columns past the end of the table with the unselected background.
        for (i = lineHeightsLen; i < measuredWidth; i++) {
            drawVerticalLine(canvas, i, 0, measuredHeight, backgroundPaint);
        }
        int bottomGap = dipToPixels(getContext(), 28);
        // The boundary lines sit at start and end minus offset, half a pixel in, and stop 28dp
        // above the bottom.
        canvas.drawLine(start - localOffset + 0.5f, 0.0f,
                start - localOffset + 0.5f, (float) (measuredHeight - bottomGap), boundaryPaint);
        canvas.drawLine(end - localOffset + 0.5f, 0.0f,
                end - localOffset + 0.5f, (float) (measuredHeight - bottomGap), boundaryPaint);
        // Widens the label interval so labels stay at least 50 pixels apart: 1 second normally, 5
        // below 50 pixels per second, 15 if 5 seconds still spans under 50 pixels. Example: 0.05
        // seconds per pixel is 20 pixels per second, so 5 seconds spans 100 pixels and the
        // interval is 5.
        double timecodeIntervalSecs = 1.0;
        if (1.0 / secondsPerPixel < 50.0) {
            timecodeIntervalSecs = 5.0;
        }
        if (timecodeIntervalSecs / secondsPerPixel < 50.0) {
            timecodeIntervalSecs = 15.0;
        }
        secondsOffset = localOffset * secondsPerPixel;
        int lastTimecodeIndex = (int) (secondsOffset / timecodeIntervalSecs);
        for (i = 0; i < lineHeightsLen; i++) {
            secondsOffset += secondsPerPixel;
            int displayedSecond = (int) (secondsOffset);
            int timecodeIndex = (int) (secondsOffset / timecodeIntervalSecs);
            if (timecodeIndex != lastTimecodeIndex) {
                String minutes = "" + (displayedSecond / 60);
                value = displayedSecond % 60;
                String seconds = "" + value;
                if (value < 10) {
                    seconds = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds;
                }
                String timecodeMessage = minutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds;
                // Centres the label horizontally on column i+1, with its baseline 12 × density
                // from the top.
                canvas.drawText(timecodeMessage, (i + 1) - (0.5f * timecodePaint.measureText(timecodeMessage)), (int) (12 * density), timecodePaint);
                lastTimecodeIndex = timecodeIndex;
            }
        }
        if (listener != null) {
            listener.onDrawn();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first. When the gesture detector consumes an event,
        // as it does for a fling, the matching touch callback is not sent.
        scaleDetector.onTouchEvent(event);
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                listener.onTouchDown(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onTouchMove(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                listener.onTouchUp();
                break;
        }
        return true;
    }

    /**
     * Uses frames per second without the zoom factor, which gives the level-1 position.
     */
    public int secondsToUnzoomedPixels(double seconds) {
        return (int) ((seconds * 1.0 * sampleRate) / samplesPerFrame + 0.5);
    }

    public int secondsToPixels(double seconds) {
        return (int) (zoomFactors[zoomLevel] * seconds * sampleRate / samplesPerFrame + 0.5);
    }

    /**
     * Values are table indices at the current level; this does not call invalidate.
     */
    public void setRegion(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
    }
    public void setListener(WaveformListener listener) {
        this.listener = listener;
    }
    public void setPlayback(int position) {
        this.playbackPosition = position;
    }

    /**
     * Reads the rate and frame size before computeGains, which builds the tables and picks the
     * starting level. Clearing lineHeights makes the next draw use the new tables.
     */
    public void setAudioSource(AudioSource audioSource) {
        this.audioSource = audioSource;
        this.sampleRate = this.audioSource.getSampleRate();
        this.samplesPerFrame = this.audioSource.getSamplesPerFrame();
        computeGains();
        this.lineHeights = null;
    }
    /**
     * Moves one level at a time so that start, end and offset are rescaled at each step.
     */
    public void setZoomLevel(int zoomLevel) {
        while (this.zoomLevel > zoomLevel) {
            zoomOut();
        }
        while (this.zoomLevel < zoomLevel) {
            zoomIn();
        }
    }

    public void zoomOut() {
        if (canZoomOut()) {
            this.zoomLevel--;
            this.start *= 2;
            this.end *= 2;
            this.lineHeights = null;
            // Keeps the centre column on the same audio: the centre index doubles, then half the
            // width is subtracted. Example: width 400 and offset 100 give (100+200)×2−200 = 400,
            // and a negative result clamps to 0.
            int newOffset = (this.offset + (this.getMeasuredWidth() / 2)) * 2 - (this.getMeasuredWidth() / 2);
            if (newOffset < 0) {
                newOffset = 0;
            }
            this.offset = newOffset;
            this.invalidate();
        }
    }

    public void zoomIn() {
        if (canZoomIn()) {
            this.zoomLevel++;
            this.start /= 2;
            this.end /= 2;
            // start and end halve with integer division, and the offset keeps the centre fixed:
            // width 400 and offset 400 give (400+200)/2−200 = 100.
            this.offset = (this.offset + (this.getMeasuredWidth() / 2)) / 2 - (this.getMeasuredWidth() / 2);
            if (offset < 0) {
                offset = 0;
            }
            this.lineHeights = null;
            this.invalidate();
        }
    }
    /**
     * Touch x values here are view-relative, unlike the raw screen x that MarkerView reports.
     */
    public interface WaveformListener {
        void onDrawn();
        void onTouchDown(float x);
        void onTouchMove(float x);
        void onTouchUp();
        void onFling(float velocityX);
        void onZoomIn();
        void onZoomOut();
    }
}
