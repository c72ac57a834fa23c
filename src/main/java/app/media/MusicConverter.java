/*
 * Turns MusicInfo records into PlayItem objects for playback in one pass that keeps the input
 * order and skips entries marked as ads.
 */
package app.media;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.res.StringDecoder;

import media.PlayItem;

import songs.play.free.play.music.free.play.musico.bean.MusicInfo;

public abstract class MusicConverter {
    public static List<PlayItem> toSongs(List<MusicInfo> l) {
        List<PlayItem> sl = new ArrayList<>();
        for (MusicInfo music : l) {
            if(music.isADInfo()){
                continue;
            }
            PlayItem s = new PlayItem();
            s.setId(music.getId()+"");
            // Falls back to the file path when the uri is null or empty, so each item still gets a
            // source.
            String u = music.getUri();
            if (TextUtils.isEmpty(u)) {
                u = music.getPath();
            }
            s.setUri(u);
            s.setTitle(music.getName());
            s.setArtist(music.getSinger());
            s.setArtUri(music.getImageArtUri());
            s.setDuration(music.getDuration());

            // Love state and album id travel as strings under decoded keys in the extras map,
            // because PlayItem has no dedicated fields for them here.
            Map ext = new HashMap();
            ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}),music.getLove()+"");
            ext.put(StringDecoder.decode(new byte[]{}, new byte[]{}),music.getAlbumId()+"");
            s.setExtras(ext);

            sl.add(s);
        }
        return sl;
    }
}
