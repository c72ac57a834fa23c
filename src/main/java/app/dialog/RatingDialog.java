package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsLogger;
import prefs.ReverbPrefs;
import app.databinding.RatingCardBinding;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import com.willy.ratingbar.BaseRatingBar;

/**
 * Asks the user for a star rating at most once per process, and never again once a rating has been
 * saved in ReverbPrefs. Moving the rating bar stores the score and restyles the card, title and
 * subtitle for that score. Submitting a score of 3 or higher opens a store page for this package,
 * while 1 or 2 shows a toast. Both paths log the score, mark the app as rated, and close the
 * dialog. Close only logs the dismissal and closes.
 */
public class RatingDialog extends BaseDialog<RatingCardBinding> {

    /**
     * A value of 0 means no score has been picked, and submit ignores it.
     */
    public float rating = 0f;
    /**
     * The flag is static, so it resets only when the process restarts.
     */
    public static boolean asked = false; // 本次运行是否已弹出过评分框

    // Stores the score picked in the rating bar listener
    public static void setRating(RatingDialog dialog, float rating) {
        dialog.rating = rating;
    }

    public static void showDialog(FragmentManager fragmentManager) {
    }

    /**
     * 未评分时弹出评分框（每次运行最多一次）
     */
    public static void showIfNeeded(FragmentManager fragmentManager) {
        if (asked || ReverbPrefs.isRated()) {
            return;
        }
        // The flag is set before show, so a second call that arrives while this one is still
        // showing returns early.
        asked = true;
        new RatingDialog().show(fragmentManager, RatingDialog.class.getName());
    }

    public static boolean canShow2(FragmentManager fragmentManager) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.dialog_rating;
    }

    @Override
    public void initViews(View rootView) {
        rootView.findViewById(ViewIds.btn_submit).setOnClickListener(this::onActionClick);
        rootView.findViewById(ViewIds.btn_close).setOnClickListener(this::onActionClick);
        // Not cancelable, so the only exits are the close and submit buttons, which both log an
        // analytics event.
        setCancelable(false);

        binding.ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float score, boolean fromUser) {
                setRating(RatingDialog.this, score);
                // A score of 0 restyles the texts and colors but keeps the current star drawable.
                // Fractional scores such as 2.5 match none of the branches, so the card keeps its
                // last look while the stored rating still changes.
                if (score == 0) {
                    binding.card.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.subtitle.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.subtitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (score == 1) {
                    // Each whole score from 1 to 5 sets its own filled-star drawable along with
                    // the card color, the title, and the subtitle text and color.
                    ratingBar.setFilledDrawableRes(ConstIds.rating_star_1);
                    binding.card.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.subtitle.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.subtitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (score == 2) {
                    ratingBar.setFilledDrawableRes(ConstIds.rating_star_2);
                    binding.card.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.subtitle.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.subtitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (score == 3) {
                    ratingBar.setFilledDrawableRes(ConstIds.rating_star_3);
                    binding.card.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.subtitle.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.subtitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (score == 4) {
                    ratingBar.setFilledDrawableRes(ConstIds.rating_star_4);
                    binding.card.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.subtitle.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.subtitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (score == 5) {
                    ratingBar.setFilledDrawableRes(ConstIds.rating_star_5);
                    binding.card.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    binding.subtitle.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    binding.subtitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    public void onActionClick(View v) {
        int id = v.getId();
        if (id == ViewIds.btn_close) {
            AnalyticsLogger.logDismiss();
            // State-loss-tolerant dismissal lets this run even after the host has saved its state.
            dismissAllowingStateLoss();
        }
        // These are separate ifs rather than else-if, but the same view id cannot match both.
        if (id == ViewIds.btn_submit) {
            // A submit with no score picked does nothing, so the dialog stays open and nothing is
            // logged or marked as rated.
            if (0.0f == rating) {
                return;
            }
            // For example, 3.0 opens the store page, while 2.0 shows the low-rating toast instead.
            if (rating >= 3f) {
                openStoreForRating();
            } else {
                Toast.makeText(getContext(), SecondaryResIds.low_rating_toast, Toast.LENGTH_SHORT).show();
            }
            // The score is logged as a string made by float concatenation, so a score of 4 becomes
            // "4.0".
            AnalyticsLogger.logRating("" + rating);
            // Saving the rated flag is what keeps showIfNeeded from offering the dialog again in
            // later runs.
            ReverbPrefs.setRated(true);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Builds an intent whose data URI ends with this app's package name, restricted to one target
     * package. If starting it throws, for example because no activity can handle it, the method
     * falls back to a second intent with no package restriction.
     */
    public void openStoreForRating() {
        Context context = getContext();
        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext().getPackageName()));
            intent.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The intent may be started from a context that is not an activity, and this flag
            // allows that.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // The fallback sets no target package, so the system may choose any handler, and it
            // does not add the new-task flag.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext().getPackageName()));
            context.startActivity(intent);
        }
    }
}
