/*
 * Holds one page of the radio list as DataBean rows, each giving an id, a title, an artist and an
 * image address through getters. data is null until it is filled.
 */
package songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean;

import java.util.List;

/**
 * A page of the radio list.
 */
public class NhacMusicListBean {

    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String title;
        public String artist_title;
        public String image_url;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getArtist_title() {
            return artist_title;
        }

        public String getImage_url() {
            return image_url;
        }
    }
}
