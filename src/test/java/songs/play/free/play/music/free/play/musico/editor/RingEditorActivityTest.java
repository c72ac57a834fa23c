/*
 * Drives the ringtone editor end to end under Robolectric. A raw-audio track and pass-through
 * decoder and encoder supply the song. The player screen's ringtone button opens the editor, and
 * the test then drags the start marker, plays the preview, saves a cut through the name dialog and
 * confirms it as the ringtone. Each stage waits on the editor's work thread, the preview thread or
 * the main looper before asserting, because loading, encoding and dialogs finish off the calling
 * thread. The nested provider gives the ringtone step an entry URI to insert.
 */
package songs.play.free.play.music.free.play.musico.editor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import app.res.ViewIds;
import player.PlayerManager;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ScanMediaOnSubscribeTest;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivityTest;

@RunWith(RobolectricTestRunner.class)
public class RingEditorActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void noRemoteConfig() {
        // Set once before the class's tests, so it is already in place when each test builds its
        // activities.
        System.setProperty("musico.server.url", "http://localhost:1/");
    }

    /**
     * Sends one synthetic touch at horizontal position x (y is 0) straight to the marker, so a
     * down, move, up sequence acts as a drag without a laid-out window.
     */
    private static void touch(MarkerView marker, int action, float x) {
        marker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 0, 0));
    }

    @Test
    public void loadsTheSongMovesAMarkerPreviewsAndEncodesTheCut() throws Exception {
        MusicPlayActivityTest.playSongs(folder, "a");
        // the song: 8 frames of 1024 mono samples, read through pass-through codecs
        ByteBuffer pcm = ByteBuffer.allocate(8 * 1024 * 2).order(ByteOrder.nativeOrder());
        // Fills 8192 samples with a repeating ramp from 0 to 9900 in steps of 100, 16384 bytes in
        // all.
        for (int i = 0; i < 8 * 1024; i++) {
            pcm.putShort((short) (i % 100 * 100));
        }
        // Registers the samples under the current song's path as 8000 Hz mono raw audio, so the
        // editor's extractor reads exactly these bytes.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(PlayerManager.getPlayer().getCurrentItem().getUrl()),
                MediaFormat.createAudioFormat("audio/raw", 8000, 1), pcm.array());
        // The decoder copies input to output unchanged with 4096-byte buffers each way, so one
        // 1024-sample frame of 2-byte samples fills one buffer.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        // A one-element array lets the encoder lambda add to it; it totals every byte handed to
        // the encoder.
        int[] encoded = new int[1];
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> {
            encoded[0] += in.remaining();
            out.put(in);
        }));

        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class).setup().get();
        player.binding.ringtoneButton.performClick();
        Intent next = shadowOf(player).getNextStartedActivity();
        RingEditorActivity editor = Robolectric.buildActivity(RingEditorActivity.class, next).setup().get();
        // Loading runs on the work thread; joining it and then idling the main looper lets the
        // posted results reach the waveform view before the asserts.
        editor.workThread.join();
        shadowOf(getMainLooper()).idle();
        assertTrue(editor.waveformView.isLoaded());
        // 16 pixels is 8 frames at 2 pixels a frame at the first zoom level.
        assertEquals(16, editor.end);

        // A 4-pixel drag (10 to 14) puts the start marker at pixel 4, which is frame 2.
        touch(editor.startMarker, MotionEvent.ACTION_DOWN, 10);
        touch(editor.startMarker, MotionEvent.ACTION_MOVE, 14);
        touch(editor.startMarker, MotionEvent.ACTION_UP, 14);
        assertEquals(4, editor.start);

        // the preview plays from the start marker (pixel 4 = frame 2 = sample 2048) to the song's last sample
        editor.playButton.performClick();
        // Joining waits for the preview thread to finish, so the positions read below are final.
        editor.player.thread.join();
        assertEquals(2 * 1024, editor.player.positionFrames);
        assertEquals(8 * 1024, editor.player.buffer.position());

        // Saving shows the name dialog through a fragment transaction, which commits only once the
        // main looper idles.
        editor.saveButton.performClick();
        shadowOf(getMainLooper()).idle();
        NameInputDialogFragment dialog = (NameInputDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(NameInputDialogFragment.class.getName());
        dialog.nameInput.setText("cut");
        dialog.getView().findViewById(ViewIds.btnConfirm).performClick();
        // Confirming the name starts encoding on the work thread, so the thread is joined before
        // the byte count is read.
        editor.workThread.join();
        // pixels 4 to 16 at the first zoom level (2 a frame) are frames 2 to 8: 6 frames reach the encoder;
        // the file is then never written: FrameBuilder's box types and tables are hidden.
        assertEquals(6 * 1024 * 2, encoded[0]);

        // a cut that has no media entry yet becomes the ringtone; the unset alarm default stays unset
        ScanMediaOnSubscribeTest.rows = new MatrixCursor(new String[]{MediaStore.Audio.Media._ID});
        // Registering under the media store authority routes the editor's media queries to
        // MediaProvider. Its query returns the rows cursor, which holds only an _ID column and no
        // rows.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // Called directly with an empty file in the temporary folder, going straight to the
        // ringtone step.
        editor.confirmRingtone(folder.newFile("cut.m4a").getPath(), "cut");
        shadowOf(getMainLooper()).idle();
        ConfirmDialogFragment confirm = (ConfirmDialogFragment) editor.getSupportFragmentManager()
                .findFragmentByTag(ConfirmDialogFragment.class.getName());
        // The confirm button sets the ringtone default. The alarm default is checked as null to
        // show that no other type was set.
        confirm.getView().findViewById(ViewIds.btnConfirm).performClick();
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_RINGTONE));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(editor, RingtoneManager.TYPE_ALARM));
    }

    /** The device's media store: no entry for the cut, and a new entry for each insert. */
    public static class MediaProvider extends ScanMediaOnSubscribeTest.AudioProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Returns id 1 appended to whatever URI is given, so every insert yields a non-null
            // entry URI.
            return ContentUris.withAppendedId(uri, 1);
        }
    }
}
