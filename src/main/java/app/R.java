package app;

import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.ViewIds;

public final class R {
    public static final class layout {
        public static int fragment_folder_list = PrimaryResIds.fragmentFolderList;
    }
    public static final class string {
        public static int text_add_player = SecondaryResIds.folderSpecialName;
        public static int text_add_queue_succ = SecondaryResIds.addedToQueue;
    }
    public static final class id {
        public static int iv_option = ViewIds.iv_option;
    }
    public static final class mipmap {
        public static int ic_album_def = ConstIds.albumDefault;
    }
}
