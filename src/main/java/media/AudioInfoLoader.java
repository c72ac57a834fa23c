/*
 * Fills title, artist, album, genre and duration for one audio path by querying the platform media
 * store through the activity's content resolver. The constructor picks loadGenre or loadFile by a
 * decoded path prefix. Both map every genre row, probe each genre's member list until one holds
 * the track, then read the track's own row. Any exception ends the lookup, leaving whatever fields
 * were already set.
 */
package media;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import app.res.StringDecoder;

public class AudioInfoLoader {
    public Activity activity;
    public Uri genresUri=android.provider.MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
    public String title="";
    public String artist="";
    public String album="";
    public String genre="";
    /**
     * Stays -1 when the track has no media store row.
     */
    public int duration=-1;
    public String path;
    public AudioInfoLoader(Activity activity,String path){
        this.activity=activity;
        this.path=path;
        // loadGenre matches on the full path spliced into its selection, loadFile on the text
        // after the last decoded separator passed as a selection argument.
        boolean startsWith=path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            if(startsWith){
                loadGenre();
            }
            else{
                loadFile();
            }
        } catch (Exception e) {
            // lookup failures leave the fields at their defaults
        }
    }
    public final void loadGenre(){
        // Keyed by the genre row's first column, which genreMembersUri uses as the id; the second
        // column is the name stored in genre. A repeated key keeps the last row.
        HashMap<String, String> genreMap = new HashMap<>();
        Cursor genreCursor = activity.getContentResolver().query(
                genresUri,
                new String[]{},
                null,
                null,
                null);
        genreCursor.moveToFirst();
        while (!genreCursor.isAfterLast()) {
            genreMap.put(genreCursor.getString(0), genreCursor.getString(1));
            genreCursor.moveToNext();
        }
        genreCursor.close();
        genre="";
        // HashMap order is unspecified, so when a track sits in several genres, which one is
        // reported is not fixed.
        Iterator<String> genres=genreMap.keySet().iterator();
        while(genres.hasNext()){
            String g=genres.next();
            Cursor c = activity.getContentResolver().query(
                    genreMembersUri(g),
                    new String[]{},
                    StringDecoder.decode(new byte[]{}, new byte[]{})+path+StringDecoder.decode(new byte[]{}, new byte[]{}),
                    null,
                    null);
            // The first genre whose member query returns any row wins; the cursor is closed before
            // break so it is not left open.
            if(c.getCount()!=0){
                genre=genreMap.get(g);
                c.close();
                break;
            }
            c.close();
        }
        Uri uri= MediaStore.Audio.Media.getContentUriForPath(path);
        Cursor c = activity.getContentResolver().query(
                uri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{})+path+StringDecoder.decode(new byte[]{}, new byte[]{}),
                null,
                null);
        // No matching row: title comes from the path and the other fields are reset to their
        // defaults.
        if(c.getCount()==0){
            title=titleFromPath(path);
            artist="";
            album="";
            duration=-1;
        }
        else {
            c.moveToFirst();
            title=getStringColumn(c,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getStringColumn turns empty text into null, so both cases fall back to the file
            // name.
            if(title==null||title.length()==0){
                title=titleFromPath(path);
            }
            artist=getStringColumn(c,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            album=getStringColumn(c,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            duration=getIntColumn(c,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            c.close();
        }
    }
    /**
     * Returns the text between the last '/' and the last '.' when the path contains the decoded
     * marker, else an empty string; for example, /music/song.mp3 passing that check gives song.
     */
    public final String titleFromPath(String p){
        String t="";
        if(!TextUtils.isEmpty(p)) {
            if (p.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                t = p.substring(p.lastIndexOf('/') + 1, p.lastIndexOf('.'));
            }
        }
        return t;
    }
    /**
     * getColumnIndexOrThrow throws when the column is absent, which the constructor's catch
     * absorbs.
     */
    public final int getIntColumn(Cursor cursor,String field){
        return cursor.getInt(cursor.getColumnIndexOrThrow(field));
    }
    /**
     * Empty and null values both come back as null, so callers test only for null.
     */
    public final String getStringColumn(Cursor cursor,String field){
        String result=cursor.getString(cursor.getColumnIndexOrThrow(field));
        if (result==null||result.length()<=0)
            result=null;
        return result;
    }
    /**
     * Builds the member-list URI for one genre by appending decoded pieces and the id to the
     * genres URI.
     */
    public final Uri genreMembersUri(String genreID){
        String s=StringDecoder.decode(new byte[]{}, new byte[]{});
        return Uri.parse(genresUri.toString()+StringDecoder.decode(new byte[]{}, new byte[]{})+genreID+StringDecoder.decode(new byte[]{}, new byte[]{})+s);
    }
    public final void loadFile(){
        HashMap<String, String> genreMap = new HashMap<>();
        Cursor genreCursor = activity.getContentResolver().query(
                genresUri,
                new String[]{},
                null,
                null,
                null);
        genreCursor.moveToFirst();
        while (!genreCursor.isAfterLast()) {
            genreMap.put(genreCursor.getString(0), genreCursor.getString(1));
            genreCursor.moveToNext();
        }
        genreCursor.close();
        genre="";
        // Keeps only the text after the last separator; if none is found, lastIndexOf gives -1 and
        // the whole path is kept.
        String p=path.substring(1+path.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        Iterator<String> genres=genreMap.keySet().iterator();
        while(genres.hasNext()){
            String g=genres.next();
            Cursor c = activity.getContentResolver().query(
                    genreMembersUri(g),
                    new String[]{},
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    new String[]{p},
                    null);
            if(c.getCount()!=0){
                genre=genreMap.get(g);
                c.close();
                break;
            }
            c.close();
        }
        Uri uri=android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor c = activity.getContentResolver().query(
                uri,
                new String[]{},
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new String[]{p},
                null);
        if(c.getCount()==0){
            title=titleFromPath(path);
            artist="";
            album="";
            duration=-1;
        }
        else {
            c.moveToFirst();
            // Unlike loadGenre, a null or empty title is kept here rather than replaced from the
            // path.
            title=getStringColumn(c,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            artist=getStringColumn(c,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            album=getStringColumn(c,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            duration=getIntColumn(c,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            c.close();
        }
    }
}
