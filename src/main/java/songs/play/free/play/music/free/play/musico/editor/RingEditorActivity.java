/*
 * Builds its views in code: a full-screen WaveformView, two MarkerViews over it and a play/save
 * button row at the bottom. onCreate starts a worker thread that decodes the EXTRA_URL file into
 * an AudioSource behind a progress dialog. finishLoading then sets up the AudioPlayer and the
 * waveform on the UI thread. start, end and offset are waveform pixel positions. Marker drags,
 * marker keys, scrolling and zoom change them, and every change ends in updateDisplay. Saving asks
 * for a name, encodes the chosen frames on another thread and then offers to set the file as
 * ringtone.
 */
package songs.play.free.play.music.free.play.musico.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

import app.media.RingtoneSetter;
import app.res.ColorRes;
import media.AudioInfoLoader;

/**
 * Ringtone editor: shows the waveform of a song, lets the user move the start and end markers, plays the
 * selection and saves it as a new file that can be set as ringtone.
 */
public class RingEditorActivity extends AppCompatActivity implements MarkerView.MarkerListener, WaveformView.WaveformListener {
    public static final String EXTRA_URL = "url";

    /**
     * The value passed as EXTRA_URL. It is both the decode source and the input to AudioInfoLoader
     * for the title.
     */
    public String path;
    public AudioSource source;
    public AudioPlayer player;
    public WaveformView waveformView;
    public MarkerView startMarker;
    public MarkerView endMarker;
    public ImageButton playButton;
    public ImageButton saveButton;
    public ProgressDialogFragment progressDialog;
    /**
     * The thread started most recently: first the loader, then any save.
     */
    public Thread workThread;
    /**
     * Set by cancelling the load dialog and by onDestroy. The decode listener returns its negation
     * to stop decoding, and finishLoading drops a result that arrives after it is set.
     */
    public boolean canceled;
    /**
     * start and end are marker positions in waveform pixels from the left of the whole waveform.
     * offset is the scroll amount, so a marker appears at its position minus offset.
     */
    public int start;
    public int end;
    public int offset;
    /**
     * Upper bound for start and end, read from waveformView.getNumFrames after loading and after
     * each zoom.
     */
    public int maxPos;
    /**
     * The end position in milliseconds, fixed when play is pressed. updateDisplay pauses playback
     * once the player reaches it.
     */
    public int playEndMs;
    /**
     * touchStart is the x where the current press began. The touchInitial fields hold start, end
     * and offset from that moment, so each move applies one delta from there instead of adding up
     * steps.
     */
    public float touchStart;
    public int touchInitialStart;
    public int touchInitialEnd;
    public int touchInitialOffset;

    /**
     * The value is stored as EXTRA_URL and later handed to AudioSource.create, which passes it to
     * MediaExtractor.setDataSource.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, RingEditorActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra(EXTRA_URL);
        FrameLayout root = new FrameLayout(this);
        // Children are added as waveform, markers, then buttons, and a FrameLayout draws later
        // children on top.
        waveformView = new WaveformView(this, null);
        waveformView.setListener(this);
        root.addView(waveformView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        startMarker = addMarker(root);
        endMarker = addMarker(root);
        LinearLayout buttons = new LinearLayout(this);
        playButton = new ImageButton(this);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(this::onPlayClick);
        buttons.addView(playButton);
        saveButton = new ImageButton(this);
        saveButton.setImageResource(android.R.drawable.ic_menu_save);
        saveButton.setOnClickListener(this::onSaveClick);
        buttons.addView(saveButton);
        root.addView(buttons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        setTitle(new AudioInfoLoader(this, path).title);

        progressDialog = new ProgressDialogFragment();
        // Cancelling the dialog sets canceled and closes the activity, which also makes the decode
        // listener stop.
        progressDialog.setListener(this::onLoadCanceled);
        progressDialog.show(getSupportFragmentManager(), ProgressDialogFragment.class.getName());
        // Decoding runs off the UI thread, and both the result and a failure come back through
        // runOnUiThread.
        workThread = new Thread(this::loadFile);
        workThread.start();
    }

    public MarkerView addMarker(FrameLayout root) {
        MarkerView marker = new MarkerView(this, null);
        // Each marker is a 24 dp wide strip in the selection border colour, as tall as the root,
        // and reports to this activity.
        marker.setImageDrawable(new ColorDrawable(getResources().getColor(ColorRes.selectionBorder)));
        marker.setListener(this);
        root.addView(marker, new FrameLayout.LayoutParams(WaveformView.dipToPixels(this, 24), ViewGroup.LayoutParams.MATCH_PARENT));
        return marker;
    }

    public void loadFile() {
        try {
            AudioSource loaded = AudioSource.create(path, fraction -> {
                // Scales the 0 to 1 fraction to dialog units. For example, 0.25 with a maximum of
                // 100 posts 25.
                progressDialog.postProgress((int) (fraction * progressDialog.getMaxProgress()));
                // Returning false once canceled is set stops decode early. The partial source is
                // still built and then dropped by finishLoading.
                return !canceled;
            });
            runOnUiThread(() -> finishLoading(loaded));
        } catch (IOException e) {
            e.printStackTrace();
            // Any read or decode failure closes the editor without showing a message.
            runOnUiThread(this::finish);
        }
    }

    public void onLoadCanceled() {
        canceled = true;
        finish();
    }

    public void finishLoading(AudioSource loaded) {
        // A load that completes after cancel or destroy is discarded, so no player is created for
        // a closing activity.
        if (canceled) {
            return;
        }
        source = loaded;
        player = new AudioPlayer(source);
        // The player's callback goes through runOnUiThread, so updateDisplay always touches views
        // on the UI thread.
        player.setListener(() -> runOnUiThread(this::updateDisplay));
        waveformView.setAudioSource(source);
        waveformView.setDensity(getResources().getDisplayMetrics().density);
        // The selection starts as the whole waveform, from 0 to maxPos, with no scroll.
        maxPos = waveformView.getNumFrames();
        start = 0;
        end = maxPos;
        offset = 0;
        progressDialog.dismiss();
        updateDisplay();
    }

    public void updateDisplay() {
        // While playing, the play head follows the player, and reaching playEndMs pauses it, so
        // play covers only the start-to-end range.
        if (player != null && player.isPlaying()) {
            int positionMs = player.getPositionMs();
            waveformView.setPlayback(waveformView.millisecsToPixels(positionMs));
            if (positionMs >= playEndMs) {
                player.pause();
            }
        } else {
            waveformView.setPlayback(-1);
        }
        waveformView.setRegion(start, end, offset);
        waveformView.invalidate();
        // Markers are centred on their positions. With start 300, offset 100 and a 48-pixel-wide
        // marker, x is 300 - 100 - 24 = 176.
        startMarker.setX(start - offset - startMarker.getWidth() / 2f);
        endMarker.setX(end - offset - endMarker.getWidth() / 2f);
    }

    /**
     * Clamps a position into 0..maxPos, so -5 becomes 0 and maxPos + 10 becomes maxPos.
     */
    public int trap(int pos) {
        return Math.max(0, Math.min(pos, maxPos));
    }

    public int pixelsToFrame(int pixels) {
        // Goes from pixels to seconds to frames. For example, 2.0 s at 44100 Hz with 1024 samples
        // per frame gives (int) 86.13 = 86.
        return (int) (waveformView.pixelsToSeconds(pixels) * source.getSampleRate() / source.getSamplesPerFrame());
    }

    public void moveMarker(MarkerView marker, int pos) {
        // The start marker is held at or before end and the end marker at or after start, so this
        // method never lets them cross. Each is then clamped to 0..maxPos.
        if (marker == startMarker) {
            start = trap(Math.min(pos, end));
        } else {
            end = trap(Math.max(pos, start));
        }
        updateDisplay();
    }

    public void onPlayClick(View view) {
        // Does nothing until loading has finished and the player exists.
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            // The stop point is fixed when play starts, so moving end during playback does not
            // change it.
            playEndMs = waveformView.pixelsToMillisecs(end);
            player.seekTo(waveformView.pixelsToMillisecs(start));
            player.play();
        }
        updateDisplay();
    }

    public void onSaveClick(View view) {
        // Ignored until the file is loaded. Playback is paused before the name dialog opens.
        if (source == null) {
            return;
        }
        player.pause();
        NameInputDialogFragment dialog = new NameInputDialogFragment();
        // saveRingtone is the name validator: it returns false for a name that is already taken.
        dialog.setValidator(this::saveRingtone);
        dialog.show(getSupportFragmentManager(), NameInputDialogFragment.class.getName());
    }

    /** Starts writing the selection under the given name; false when a file of that name exists. */
    public boolean saveRingtone(String name) {
        // The file goes into the app's own Ringtones folder on external storage with an .m4a
        // suffix, so the name Bell gives Bell.m4a.
        File outFile = new File(getExternalFilesDir(Environment.DIRECTORY_RINGTONES), name + ".m4a");
        if (outFile.exists()) {
            return false;
        }
        // Marker pixels are converted to frames at the current zoom. numFrames is end minus start
        // in frames, and 0 when the markers meet.
        int startFrame = pixelsToFrame(start);
        int numFrames = pixelsToFrame(end) - startFrame;
        ProgressDialogFragment savingDialog = new ProgressDialogFragment();
        savingDialog.show(getSupportFragmentManager(), ProgressDialogFragment.class.getName());
        workThread = new Thread(() -> {
            try {
                // Saving always runs to the end, because this progress listener always returns
                // true.
                source.writeFile(outFile, startFrame, numFrames, fraction -> {
                    savingDialog.postProgress((int) (fraction * savingDialog.getMaxProgress()));
                    return true;
                });
                // On success the dialog closes and the user is asked about the ringtone. On
                // failure the dialog just closes.
                runOnUiThread(() -> {
                    savingDialog.dismiss();
                    confirmRingtone(outFile.getAbsolutePath(), name);
                });
            } catch (IOException e) {
                e.printStackTrace();
                runOnUiThread(savingDialog::dismiss);
            }
        });
        workThread.start();
        // true means the work has started, not that the file has been written.
        return true;
    }

    public void confirmRingtone(String savedPath, String name) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        // The ringtone is set only if the user confirms, using the saved absolute path and the
        // typed name.
        dialog.setListener(() -> RingtoneSetter.setAsRingtone(this, RingtoneManager.TYPE_RINGTONE, savedPath, name));
        dialog.show(getSupportFragmentManager(), ConfirmDialogFragment.class.getName());
    }

    @Override
    public void onDestroy() {
        // canceled stops a running decode and makes finishLoading drop a late result. The player
        // is stopped only if loading got that far.
        canceled = true;
        if (player != null) {
            player.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onMarkerDrawn() {
    }

    @Override
    public void onMarkerPressed(MarkerView marker, float x) {
        touchStart = x;
        touchInitialStart = start;
        touchInitialEnd = end;
    }

    @Override
    public void onFocusGained(MarkerView marker) {
    }

    @Override
    public void onMarkerMoved(MarkerView marker, float x) {
        // Applies the distance from the press point to the position at press time. A marker
        // pressed at x 100 and dragged to 130 moves 30 pixels.
        int delta = (int) (x - touchStart);
        moveMarker(marker, (marker == startMarker ? touchInitialStart : touchInitialEnd) + delta);
    }

    @Override
    public void onMarkerReleased(MarkerView marker) {
        updateDisplay();
    }

    @Override
    public void onKeyRight(MarkerView marker, int step) {
        // Arrow keys move the marker by step pixels from its current position, with the same
        // limits as dragging.
        moveMarker(marker, (marker == startMarker ? start : end) + step);
    }

    @Override
    public void onKeyLeft(MarkerView marker, int step) {
        moveMarker(marker, (marker == startMarker ? start : end) - step);
    }

    @Override
    public void onKeyCenter(MarkerView marker) {
        // The centre key plays or pauses, just like the play button.
        onPlayClick(marker);
    }

    @Override
    public void onMarkerKeyUp() {
        updateDisplay();
    }

    @Override
    public void onDrawn() {
        if (player != null && player.isPlaying()) {
            // While playing, each redraw posts the next update, which keeps the play head moving
            // without a timer.
            waveformView.post(this::updateDisplay);
        }
    }

    @Override
    public void onTouchDown(float x) {
        touchStart = x;
        touchInitialOffset = offset;
    }

    @Override
    public void onTouchMove(float x) {
        // Scrolling runs opposite to the finger, so dragging left by 50 raises offset by 50.
        // offset stays between 0 and maxPos minus the view width, and stays 0 when the waveform is
        // narrower than the view.
        offset = Math.max(0, Math.min(touchInitialOffset + (int) (touchStart - x), maxPos - waveformView.getMeasuredWidth()));
        updateDisplay();
    }

    @Override
    public void onTouchUp() {
        updateDisplay();
    }

    @Override
    public void onFling(float velocityX) {
    }

    @Override
    public void onZoomIn() {
        waveformView.zoomIn();
        followZoom();
    }

    @Override
    public void onZoomOut() {
        waveformView.zoomOut();
        followZoom();
    }

    /**
     * After a zoom, all four values are read back from the waveform view, so the pixel positions
     * match its new scale.
     */
    public void followZoom() {
        start = waveformView.getStart();
        end = waveformView.getEnd();
        offset = waveformView.getOffset();
        maxPos = waveformView.getNumFrames();
        updateDisplay();
    }
}
