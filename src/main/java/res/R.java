package res;

import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.ViewIds;

public final class R {
    public static final class layout {
        public static int search_top_bar = PrimaryResIds.searchTopBar;
    }
    public static final class string {
        public static int string_added_successfully = songs.play.free.play.music.free.play.musico.R.string.string_added_successfully;
        public static int string_operation_failed = songs.play.free.play.music.free.play.musico.R.string.string_operation_failed;
        public static int transition_album_cover = app.res.SecondaryResIds.albumTransition;
        public static int transition_music_play = app.res.SecondaryResIds.transitionName;
    }
    public static final class id {
        public static int album_cover = ViewIds.album_cover;
        public static int ringtone = ViewIds.ringtone;
    }
    public static final class drawable {
        public static int ic_folder_cover = ConstIds.folderCover;
    }
}
