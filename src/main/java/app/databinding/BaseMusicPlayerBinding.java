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

    public final ImageView prevButton;

    public final ImageView playButton;

    public final ImageView nextButton;

    public final ImageView repeatButton;

    public final TextView titleText;

    public final ImageView shuffleButton;

    public final ImageView favoriteButton;

    public final FrameLayout artFrame;

    public final ImageView moreButton;

    public final FrameLayout lyricsFrame;

    /**
     * albumArt needs the EqualRatioImageView type, so a reference typed as plain ImageView cannot
     * be passed here.
     */
    public final EqualRatioImageView albumArt;

    public final TextView artistText;

    public final ImageView coverIcon;

    public final LinearLayout controlsRow;

    public final ImageView volumeIcon;

    public final ImageView closeIcon;

    public final ImageView menuIcon;

    /**
     * SeekBar extends ProgressBar, so a SeekBar passed for progressBar compiles, but a ProgressBar
     * passed for seekBar does not.
     */
    public final ProgressBar progressBar;

    public final SeekBar seekBar;

    public final TextView elapsedText;

    public final TextView durationText;

    public final ImageView airplayIcon;

    public final ImageView castIcon;

    public final ImageView queueIcon;

    public final ImageView lockIcon;

    /**
     * Fifteen ImageView, four TextView and two FrameLayout parameters sit in this list. Swapping
     * two of one type compiles but binds the wrong views, so callers must keep this exact order.
     */
    public BaseMusicPlayerBinding(final Object bindingComponent,
                          final View root, final int bindingFieldCount,
                          final ImageView prevButton,
                          final ImageView playButton,
                          final ImageView nextButton,
                          final ImageView repeatButton,
                          final TextView titleText,
                          final ImageView shuffleButton,
                          final ImageView favoriteButton,
                          final FrameLayout artFrame,
                          final ImageView moreButton,
                          final FrameLayout lyricsFrame,
                          final EqualRatioImageView albumArt,
                          final TextView artistText,
                          final ImageView coverIcon,
                          final LinearLayout controlsRow,
                          final ImageView volumeIcon,
                          final ImageView closeIcon,
                          final ImageView menuIcon,
                          final ProgressBar progressBar,
                          final SeekBar seekBar,
                          final TextView elapsedText,
                          final TextView durationText,
                          final ImageView airplayIcon,
                          final ImageView castIcon,
                          final ImageView queueIcon,
                          final ImageView lockIcon) {
        super(bindingComponent, root, bindingFieldCount);

        this.prevButton = prevButton;

        this.playButton = playButton;

        this.nextButton = nextButton;

        this.repeatButton = repeatButton;

        this.titleText = titleText;

        this.shuffleButton = shuffleButton;

        this.favoriteButton = favoriteButton;

        this.artFrame = artFrame;

        this.moreButton = moreButton;

        this.lyricsFrame = lyricsFrame;

        this.albumArt = albumArt;

        this.artistText = artistText;

        this.coverIcon = coverIcon;

        this.controlsRow = controlsRow;

        this.volumeIcon = volumeIcon;

        this.closeIcon = closeIcon;

        this.menuIcon = menuIcon;

        this.progressBar = progressBar;

        this.seekBar = seekBar;

        this.elapsedText = elapsedText;

        this.durationText = durationText;

        this.airplayIcon = airplayIcon;

        this.castIcon = castIcon;

        this.queueIcon = queueIcon;

        this.lockIcon = lockIcon;
    }
}
