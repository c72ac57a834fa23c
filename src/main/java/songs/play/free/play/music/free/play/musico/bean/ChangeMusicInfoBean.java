/*
 * Holds the new song name, artist and album chosen for the file at path. Its getters return "" in
 * place of null, so callers can use the values without null checks.
 */
package songs.play.free.play.music.free.play.musico.bean;

public class ChangeMusicInfoBean {
    private String path;
    private String finalSongName;
    private String finalArtist;
    private String finalAlbum;

    /**
     * Arguments are stored as given. Null is allowed and is only masked on read, and the setters
     * likewise store null unchanged.
     */
    public ChangeMusicInfoBean(String path, String finalSongName, String finalArtist, String finalAlbum) {
        this.path = path;
        this.finalSongName = finalSongName;
        this.finalArtist = finalArtist;
        this.finalAlbum = finalAlbum;
    }

    public String getFinalAlbum() {
        return finalAlbum == null ? "" : finalAlbum;
    }

    public String getFinalArtist() {
        return finalArtist == null ? "" : finalArtist;
    }

    public String getFinalSongName() {
        return finalSongName == null ? "" : finalSongName;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setFinalAlbum(String finalAlbum) {
        this.finalAlbum = finalAlbum;
    }

    public void setFinalArtist(String finalArtist) {
        this.finalArtist = finalArtist;
    }

    public void setFinalSongName(String finalSongName) {
        this.finalSongName = finalSongName;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
