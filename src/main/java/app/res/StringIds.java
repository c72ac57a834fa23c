/*
 * Gathers string resource ids for the local playlist screens under one class, mixing the app's
 * generated R ids with two ids taken from SecondaryResIds. The fields are mutable statics set at
 * class initialization.
 */
package app.res;

import songs.play.free.play.music.free.play.musico.R;

/** Strings of the local playlists; same holder as SecondaryResIds. */
public abstract class StringIds {
    public static int local_default_love = R.string.local_default_love;
    public static int local_default_playCount = R.string.local_default_playCount;
    public static int local_default_playlist = SecondaryResIds.specialPlaylistName;
    public static int local_default_recent = R.string.local_default_recent;
    public static int local_playlist_added = SecondaryResIds.addedToPlaylist;
    public static int local_playlist_check_toast = R.string.local_playlist_check_toast;
}
