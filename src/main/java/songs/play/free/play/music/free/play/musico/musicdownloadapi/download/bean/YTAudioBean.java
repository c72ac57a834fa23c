/*
 * Holds the single stream address of one fetched audio entry.
 */
package songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean;

/**
 * An audio stream of a searched song.
 */
public class YTAudioBean {

    public String url;
}
