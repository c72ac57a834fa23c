/*
 * Groups a flat song list into albums, folders and singers, and formats durations as minutes and
 * seconds. Each grouping method makes one pass that builds a HashMap from a key (album name,
 * parent path or singer) to the songs sharing that key. A second pass then turns each group into a
 * summary bean with its song count. The output order follows the HashMap's iteration order, not
 * the input order. filterFolders groups the same way as groupFolders but keeps only folders whose
 * names match a keyword.
 */
package app.media;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.bean.AlbumInfo;
import songs.play.free.play.music.free.play.musico.bean.FolderInfo;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.bean.SingerInfo;

public abstract class MusicGrouper {

    /**
     * Takes whole minutes, then the seconds left over, and gives seconds below 10 a decoded
     * prefix; for example, 125000 ms gives 2 minutes and 5000 ms left, which is 5 seconds with the
     * prefix. Minutes are not rolled into hours, so 3900000 ms shows 65 minutes.
     */
    public static String formatDuration(long duration) {
        long minute = TimeUnit.MILLISECONDS.toMinutes(duration);
        long second = TimeUnit.MILLISECONDS.toSeconds(duration
                - TimeUnit.MINUTES.toMillis(minute));
        String secondStr = second + "";
        if (second < 10) {
            secondStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + second;
        }
        return minute + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondStr;
    }

    /**
     * For each album, the singer, album id and art uri come from that group's first song, which is
     * the earliest one in the input list; a null album name becomes a group with a null name.
     */
    public static ArrayList groupAlbums(List<MusicInfo> lm){
        Map map = new HashMap();
        ArrayList<AlbumInfo> list = new ArrayList<AlbumInfo>();
        for (int i = 0; i < lm.size(); i++) {
            MusicInfo info = lm.get(i);
            if (map.containsKey(info.getAlbum())) {
                ((ArrayList<MusicInfo>) map.get(info.getAlbum())).add(info);
            } else {
                ArrayList<MusicInfo> tList = new ArrayList<MusicInfo>();
                tList.add(info);
                map.put(info.getAlbum(), tList);
            }
        }
        // Each group list is created holding one song, so t.get(0) always has an element.
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            AlbumInfo l = new AlbumInfo();
            l.setName((String) entry.getKey());
            List<MusicInfo> t = (List<MusicInfo>) entry.getValue();
            MusicInfo mi = t.get(0);
            l.setSinger(mi.getSinger());
            l.setCount(t.size());
            l.setAlbumId(mi.getAlbumId());
            l.setImageArtUri(mi.getImageArtUri());
            list.add(l);
        }
        return list;
    }

    /**
     * Keys on the full parent path, so two folders with the same last name under different parents
     * stay separate entries, each named by File.getName of its path.
     */
    public static List groupFolders(List<MusicInfo> lm){
        Map map = new HashMap();
        List<FolderInfo> list = new ArrayList();
        for (int i = 0; i < lm.size(); i++) {
            MusicInfo info = lm.get(i);
            if (map.containsKey(info.getParentPath())) {
                ((ArrayList<MusicInfo>) map.get(info.getParentPath())).add(info);
            } else {
                ArrayList<MusicInfo> tList = new ArrayList<MusicInfo>();
                tList.add(info);
                map.put(info.getParentPath(), tList);
            }
        }
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            // Prints each folder path with its song list to standard output, using the list's
            // toString.
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue());
            FolderInfo l = new FolderInfo();
            l.setName(new File((String) entry.getKey()).getName());
            l.setPath((String) entry.getKey());
            List<MusicInfo> t = (List<MusicInfo>) entry.getValue();
            l.setCount(t.size());
            list.add(l);
        }
        return list;
    }

    /**
     * Groups by parent path exactly as groupFolders does, but matches the keyword only against the
     * last segment of the path, not the whole path.
     */
    public static List filterFolders(List<MusicInfo> lm,String keyword){
        Map map = new HashMap();
        List<FolderInfo> list = new ArrayList<FolderInfo>();
        for (int i = 0; i < lm.size(); i++) {
            MusicInfo info = lm.get(i);
            if (map.containsKey(info.getParentPath())) {
                ((ArrayList<MusicInfo>) map.get(info.getParentPath())).add(info);
            } else {
                ArrayList<MusicInfo> tList = new ArrayList<MusicInfo>();
                tList.add(info);
                map.put(info.getParentPath(), tList);
            }
        }
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            File file = new File((String) entry.getKey());
            String name = file.getName();
            // The keyword is matched literally
            Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Pattern.quote(String.valueOf(keyword)));

            if(pattern.matcher(name).find()){
                FolderInfo l = new FolderInfo();
                l.setName(file.getName());
                l.setPath((String) entry.getKey());
                List<MusicInfo> t = (List<MusicInfo>) entry.getValue();
                l.setCount(t.size());
                list.add(l);
            }
        }
        return list;
    }

    /**
     * Builds one SingerInfo per distinct singer value, with the group's song count and one art uri
     * chosen from its songs.
     */
    public static List groupSingers(List<MusicInfo> lm) {
        Map map = new HashMap();
        List<SingerInfo> list = new ArrayList();
        for (int i = 0; i < lm.size(); i++) {
            MusicInfo info = lm.get(i);
            if (map.containsKey(info.getSinger())) {
                ((ArrayList<MusicInfo>) map.get(info.getSinger())).add(info);
            } else {
                ArrayList<MusicInfo> tList = new ArrayList<MusicInfo>();
                tList.add(info);
                map.put(info.getSinger(), tList);
            }
        }
        for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry)it.next();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue());
            SingerInfo l = new SingerInfo();
            l.setName((String) entry.getKey());

            List<MusicInfo> t = (List<MusicInfo>) entry.getValue();
            l.setCount(t.size());

            if(t == null || t.isEmpty()){
                continue;
            }

            l.setCount(t.size());

            // Starts from the first song's art and keeps it when every song's art uri starts with
            // the decoded prefix; each song must have a non-null art uri for the startsWith check
            // below.
            String imageUri = t.get(0).getImageArtUri();

            // Prefer the first song whose art uri does not start with the given prefix
            for(MusicInfo mi : t){
                if(!mi.getImageArtUri().startsWith(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    imageUri  = mi.getImageArtUri();
                    break;
                }
            }

            l.setImageArtUri(imageUri);

            list.add(l);
        }
        return list;
    }

}
