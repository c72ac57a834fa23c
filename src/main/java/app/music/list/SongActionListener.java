/*
 * Receives each loaded list as text, and each play or download, tagged with a source string, from
 * the song list fragments.
 */
package app.music.list;

/**
 * Receives song list, play and download events.
 */
public interface SongActionListener {

    void onListLoaded(String source, String keyword, String list);

    void onPlayed(String source, String title, String artist, String url, String image);

    void onDownloaded(String source, String title, String artist, String url, String image, String duration);
}
