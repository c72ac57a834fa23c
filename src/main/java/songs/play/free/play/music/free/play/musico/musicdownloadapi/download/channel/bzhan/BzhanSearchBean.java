/*
 * Holds one search result page: a status code plus the songs as MDA_MusicBean entries in data.
 */
package songs.play.free.play.music.free.play.musico.musicdownloadapi.download.channel.bzhan;

import java.util.List;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;

/**
 * A page of video search results; code 0 = OK.
 */
public class BzhanSearchBean {

    public int code;
    public List<MDA_MusicBean> data;
}
