/*
 * Inflates each data-bound layout named in LAYOUTS through DataBindingUtil and checks three
 * things. The binding must have the expected class name, and the root view must map back to that
 * same binding. Every View-typed field declared on the binding class and its superclasses up to
 * ViewDataBinding must also be non-null. A failure names the layout, and for a missing view also
 * the field. One activity themed with AppTheme supplies the inflater for every layout.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import songs.play.free.play.music.free.play.musico.R;

/** Every data-bound layout inflates through DataBindingUtil into the binding class the mapper names, all views bound. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    /**
     * Each entry is a layout resource name and the expected simple class name of its binding,
     * separated by one space. The test splits on that space, so neither part may contain one.
     */
    private static final String[] LAYOUTS = {
            "activity_about_me TextListBindingImpl", "activity_base FitsRootBindingImpl",
            "activity_download_task_list PlaylistBindingImpl", "activity_equalizer PlayerBindingImpl",
            "activity_file_picker SongListScreenBinding", "activity_image_crop CropFrameBinding",
            "activity_language_support_list RecyclerScreenBinding", "activity_main MainScreenBindingImpl",
            "activity_music_play MusicPlayerBinding", "activity_model_detail_list MusicPlayListBinding",
            "activity_play_list_detail PlaybackListBindingImpl", "activity_play_song_queue TopBarListBindingImpl",
            "activity_privacy_policy HeaderFrameBindingImpl", "activity_radar_scan RadarTopBarBindingImpl",
            "search_top_bar SearchTopBarBindingImpl", "activity_search_online_music MainPagerBindingImpl",
            "activity_splash FrameBindingImpl", "activity_theme ToolbarScreenBinding",
            "activity_user_policy CompactHeaderBinding", "dialog_add_to_playlist RecyclerRowBinding",
            "dialog_avatar_pick PanelPairBindingImpl", "dialog_message TripleTextBindingImpl",
            "base_edit_form EditFormBinding", "base_text_grid TextGridBinding",
            "dialog_item_detail ItemDetailBindingImpl", "dialog_editor EditorBindingImpl",
            "dialog_recycler RecyclerBindingImpl", "dialog_policy FiveTextBindingImpl",
            "dialog_title TitleBindingImpl", "dialog_rating RatingCardBindingImpl",
            "dialog_input EditTextDialogBinding", "dialog_action CardTextBinding",
            "dialog_time_picker TimePickerBinding", "dialog_song_row SongRowBindingImpl",
            "fragment_albums RecyclerRefreshBindingImpl", "fragment_folder_list RefreshListBinding",
            "fragment_play_list AlbumGridBinding", "p_main_singer_recycleview SwipeListBindingImpl",
            "fragment_song_list RefreshListAltBindingImpl", "item_image_text ImageTextBindingImpl",
            "item_album EqualRatioBindingImpl", "item_song_frame SongItemBindingImpl",
            "item_download ProgressItemBindingImpl", "item_folder SongItemBinding", "item_language IconRowBinding",
            "item_music_play ProgressRowBinding", "item_playlist IconTextBindingImpl", "item_track TrackItemBindingImpl",
            "item_reverb CardBinding", "item_search_list ListPanelBinding", "item_song_cover CoverHeaderBindingImpl",
            "item_song_cover_alt CoverHeaderAltBindingImpl", "item_theme FrameImageBindingImpl",
            "layout_linear_root LinearRootBindingImpl", "layout_section SectionBindingImpl",
            "layout_grid_section GridSectionBindingImpl", "layout_radio_group RadioGroupBindingImpl",
            "layout_vertical_seek_bar VerticalSeekBarBinding", "layout_item_single ItemSingleBinding",
            "layout_label_card LabelCardBindingImpl"
    };

    @Test
    public void everyBindingLayoutInflatesWithItsViews() throws Exception {
        // get() without setup() gives an activity that is attached but not created, which is
        // enough to supply resources and an inflater.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The theme is set before any inflation so that theme attributes used in the layouts
        // resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String entry : LAYOUTS) {
            String[] layout = entry.split(" ");
            // An unknown name gives id 0, and inflating id 0 fails for that entry.
            int id = activity.getResources().getIdentifier(layout[0], "layout", activity.getPackageName());
            // With no parent and attachToParent false, the root comes back detached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            // The layout name is the failure message, so a wrong class for item_album is reported
            // as "item_album".
            assertEquals(layout[0], layout[1], binding.getClass().getSimpleName());
            // assertSame requires getBinding on the root to return the very object that inflate
            // returned.
            assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
            // Walks from the generated class up through its superclasses and stops before
            // ViewDataBinding. This checks fields declared both on an Impl class and on the
            // abstract binding it extends.
            for (Class<?> type = binding.getClass(); type != ViewDataBinding.class; type = type.getSuperclass()) {
                for (Field field : type.getDeclaredFields()) {
                    if (View.class.isAssignableFrom(field.getType())) {
                        // Private fields of generated classes need setAccessible before they can
                        // be read.
                        field.setAccessible(true);
                        assertNotNull(layout[0] + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
    }
}
