/*
 * Plain data holder for one online song entry, read and written through public fields or the few
 * setters shown.
 */
package songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean;

/**
 * A song of an online list: channel 8 = search, 9 = radio.
 */
public class MDA_MusicBean {

    public String id;
    /**
     * The list the song came from, using the values given above. It has no setter and is written
     * through the field.
     */
    public int channel;
    public String title;
    public String artistName;
    public String durationstr;
    public String image;
    public String downloadUrl;
    /**
     * The address used for listening. downloadUrl is a separate field with no accessor.
     */
    public String listenUrl;

    public String getListenUrl() {
        return listenUrl;
    }

    public void setListenUrl(String listenUrl) {
        this.listenUrl = listenUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArtistName(String artistName) {
        this.artistName = artistName;
    }

    public void setDurationstr(String durationstr) {
        this.durationstr = durationstr;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
