/*
 * Manages audio focus and a Wi-Fi lock for playback. Focus is recorded in focusState as an int:
 * requestFocus stores 2 when the request is granted and 0 otherwise, and abandonFocus resets it to
 * 0 when the system grants the abandon. The focus listener updates focusState as the system
 * reports changes. Every reported change ends with onFocusChanged on the callback, and a transient
 * loss calls onFocusLost first. The Wi-Fi lock is created in the constructor and is acquired and
 * released independently of focus.
 */
package app.playback;

import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiManager;

import kotlin.jvm.internal.Intrinsics;

import app.res.StringDecoder;

public final class PlaybackFocus {
    public PlaybackFocusCallback callback;
    public AudioManager audioManager;
    public int focusState = 0;
    /**
     * One listener instance is kept for the object's lifetime, so abandonAudioFocus receives the
     * same object that requestAudioFocus registered.
     */
    public final AudioManager.OnAudioFocusChangeListener focusListener = i -> onFocusChange(this, i);
    public WifiManager.WifiLock wifiLock;

    public interface PlaybackFocusCallback {
        void onFocusChanged();

        void onFocusLost();
    }

    public PlaybackFocus(Context context, PlaybackFocusCallback playbackFocusCallback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This result is not null-checked, so audioManager may be null; requestFocus then fails
        // its non-null check, while abandonFocus returns without doing anything.
        this.audioManager = (AudioManager) applicationContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object systemService = applicationContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(systemService, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The lock is only created here; nothing is held until acquireWifiLock is called.
        this.wifiLock = ((WifiManager) systemService).createWifiLock(WifiManager.WIFI_MODE_FULL, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback = playbackFocusCallback;
    }

    public final int getFocusState() {
        return this.focusState;
    }

    public final void acquireWifiLock() {
        WifiManager.WifiLock wifiLock = this.wifiLock;
        if (wifiLock != null) {
            wifiLock.acquire();
        }
    }

    public final void releaseWifiLock() {
        WifiManager.WifiLock wifiLock;
        WifiManager.WifiLock wifiLock2 = this.wifiLock;
        // A WifiLock is reference-counted by default and throws when released more often than
        // acquired, so isHeld is checked first; the second read of wifiLock only repeats the null
        // check.
        if (wifiLock2 == null || !wifiLock2.isHeld() || (wifiLock = this.wifiLock) == null) {
            return;
        }
        wifiLock.release();
    }

    public final void abandonFocus() {
        AudioManager audioManager = this.audioManager;
        if (audioManager == null || audioManager.abandonAudioFocus(this.focusListener) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            return;
        }
        // focusState stays as it was when the abandon request is not granted.
        this.focusState = 0;
    }

    public final void requestFocus() {
        AudioManager audioManager = this.audioManager;
        Intrinsics.checkNotNull(audioManager);
        // Requests permanent focus on the music stream; any result other than granted stores 0.
        this.focusState = audioManager.requestAudioFocus(this.focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? 2 : 0;
    }

    /**
     * Trace: a can-duck loss stores 1 and a gain stores 2, each followed only by onFocusChanged. A
     * transient loss stores 0 and calls onFocusLost, then onFocusChanged. A permanent loss stores
     * 0 without onFocusLost. Any other value, such as a transient gain, leaves focusState as it
     * was but still calls onFocusChanged.
     */
    public static final void onFocusChange(PlaybackFocus playbackFocus, int focusChange) {
        Intrinsics.checkNotNullParameter(playbackFocus, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            playbackFocus.focusState = 1;
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            playbackFocus.focusState = 0;
            PlaybackFocusCallback playbackFocusCallback = playbackFocus.callback;
            if (playbackFocusCallback != null) {
                playbackFocusCallback.onFocusLost();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            playbackFocus.focusState = 0;
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            playbackFocus.focusState = 2;
        }
        PlaybackFocusCallback playbackFocusCallback2 = playbackFocus.callback;
        if (playbackFocusCallback2 != null) {
            playbackFocusCallback2.onFocusChanged();
        }
    }
}
