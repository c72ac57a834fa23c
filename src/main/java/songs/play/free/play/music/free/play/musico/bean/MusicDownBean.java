/*
 * Plain mutable record of one downloadable track: ids, URLs for listening and downloading, display
 * fields, and its download state, progress and bytes so far.
 */
package songs.play.free.play.music.free.play.musico.bean;

public class MusicDownBean {
    public String id;
    public String location;
    public String channel;
    public String durationstr;
    public String artistName;
    public String listenUrl;
    public String downloadUrl;
    public String title;
    public String fileName;
    public String image;
    public int downloadStats;
    public int progress;
    public int soFarBytes;
}
