package app.res;

public final class R {
    public static final class layout {
        public static int base_edit_form = PrimaryResIds.baseEditForm;
        public static int base_text_grid = PrimaryResIds.baseTextGrid;
        public static int p_main_singer_recycleview = PrimaryResIds.singerRecyclerView;
        public static int item_spinner_selected = PrimaryResIds.itemSpinnerSelected;
        public static int item_spinner_dropdown = PrimaryResIds.itemSpinnerDropdown;
    }
    public static final class string {
        public static int added_to_playlist = SecondaryResIds.addedToPlaylist;
        public static int fetch_info_err = songs.play.free.play.music.free.play.musico.R.string.fetch_info_err;
        public static int singer_transition_name = songs.play.free.play.music.free.play.musico.R.string.singer_transition_name;
    }
    public static final class id {
        public static int menu_button = ViewIds.menu_button;
        public static int singer_image = ViewIds.singer_image;
        public static int iv_close = ViewIds.iv_close;
        public static int finish_edit = ViewIds.finish_edit;
        public static int edit_info = ViewIds.edit_info;
    }
    public static final class array {
        public static int typeArray = songs.play.free.play.music.free.play.musico.R.array.typeArray;
    }
}
