/*
 * Base binding for the music player screen. It holds direct references to the transport buttons,
 * the text labels, the seek and progress bars, the ad and lyrics containers, and the album art
 * view. The base ViewDataBinding is set up first with the component, root and field count, and
 * only then are the views stored. Callers reach the player controls through these fields instead
 * of looking the views up.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import songs.play.free.play.music.free.play.musico.widget.EqualRatioImageView;

/**
 * Holds the player screen's views. Every field is final and set once from the subclass
 * constructor.
 */
public abstract class BaseMusicPlayerBinding extends ViewDataBinding {

    /**
     * Public and final: callers may change the view's state, but the field always points at the
     * view passed to the constructor.
     */
    public final ImageView prevButton;

    public final ImageView backButton;

    public final ImageView ringtoneButton;

    public final ImageView playlistButton;

    public final TextView durationText;

    public final ImageView nextButton;

    public final ImageView favoriteButton;

    /**
     * Holds the ad content that closeAdButton is next to. Both it and lyricsFrame are typed
     * FrameLayout, so either view fits either slot.
     */
    public final FrameLayout adContainer;

    public final ImageView closeAdButton;

    public final FrameLayout lyricsFrame;

    /**
     * albumArt needs the EqualRatioImageView type, so a reference typed as plain ImageView cannot
     * be passed here.
     */
    public final EqualRatioImageView albumArt;

    public final TextView titleText;

    public final ImageView coverPickButton;

    /**
     * controlsRow is the only LinearLayout in the list, so passing a different view type there
     * fails to compile.
     */
    public final LinearLayout controlsRow;

    public final ImageView sleepTimerButton;

    public final ImageView closeIcon;

    public final ImageView equalizerButton;

    /**
     * SeekBar extends ProgressBar, so a SeekBar passed for progressBar compiles, but a ProgressBar
     * passed for seekBar does not.
     */
    public final ProgressBar progressBar;

    /**
     * Typed SeekBar so callers get the seek API directly without a cast, which progressBar does
     * not offer.
     */
    public final SeekBar seekBar;

    public final TextView artistText;

    public final TextView positionText;

    public final ImageView repeatOneButton;

    public final ImageView downloadButton;

    public final ImageView playPauseButton;

    public final ImageView playModeButton;

    /**
     * Fifteen ImageView, four TextView and two FrameLayout parameters sit in this list. Swapping
     * two of one type compiles but binds the wrong views, so callers must keep this exact order.
     */
    public BaseMusicPlayerBinding(final Object bindingComponent,
                          final View root, final int bindingFieldCount,
                          final ImageView prevButton,
                          final ImageView backButton,
                          final ImageView ringtoneButton,
                          final ImageView playlistButton,
                          final TextView durationText,
                          final ImageView nextButton,
                          final ImageView favoriteButton,
                          final FrameLayout adContainer,
                          final ImageView closeAdButton,
                          final FrameLayout lyricsFrame,
                          final EqualRatioImageView albumArt,
                          final TextView titleText,
                          final ImageView coverPickButton,
                          final LinearLayout controlsRow,
                          final ImageView sleepTimerButton,
                          final ImageView closeIcon,
                          final ImageView equalizerButton,
                          final ProgressBar progressBar,
                          final SeekBar seekBar,
                          final TextView artistText,
                          final TextView positionText,
                          final ImageView repeatOneButton,
                          final ImageView downloadButton,
                          final ImageView playPauseButton,
                          final ImageView playModeButton) {
        // Java requires the base class to be built first, so no view field is set until it
        // returns.
        super(bindingComponent, root, bindingFieldCount);

        // Fields are assigned exactly as passed, with no null checks, so a null argument leaves
        // that field null.
        this.prevButton = prevButton;

        this.backButton = backButton;

        this.ringtoneButton = ringtoneButton;

        this.playlistButton = playlistButton;

        this.durationText = durationText;

        this.nextButton = nextButton;

        this.favoriteButton = favoriteButton;

        this.adContainer = adContainer;

        this.closeAdButton = closeAdButton;

        this.lyricsFrame = lyricsFrame;

        this.albumArt = albumArt;

        this.titleText = titleText;

        this.coverPickButton = coverPickButton;

        this.controlsRow = controlsRow;

        this.sleepTimerButton = sleepTimerButton;

        this.closeIcon = closeIcon;

        this.equalizerButton = equalizerButton;

        this.progressBar = progressBar;

        this.seekBar = seekBar;

        this.artistText = artistText;

        this.positionText = positionText;

        this.repeatOneButton = repeatOneButton;

        this.downloadButton = downloadButton;

        this.playPauseButton = playPauseButton;

        this.playModeButton = playModeButton;
    }
}
