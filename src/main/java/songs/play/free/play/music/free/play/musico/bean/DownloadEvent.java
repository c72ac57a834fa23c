/*
 * Mutable message carrying a download's status, progress, byte count and its MusicDownBean.
 */
package songs.play.free.play.music.free.play.musico.bean;

public class DownloadEvent {
    public int status = 0;
    public int progress = 0;
    public int soBytes = 0;
    public MusicDownBean bean;
}
