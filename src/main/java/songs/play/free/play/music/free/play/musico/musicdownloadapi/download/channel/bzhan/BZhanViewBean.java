/*
 * Holds one video's audio address in its only field, url.
 */
package songs.play.free.play.music.free.play.musico.musicdownloadapi.download.channel.bzhan;

/**
 * The audio address of one video.
 */
public class BZhanViewBean {

    public String url;
}
