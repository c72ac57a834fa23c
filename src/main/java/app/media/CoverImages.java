/*
 * Builds a shared list of twelve cover resource names on first use and hands them out at random,
 * and it also saves bitmaps to disk. getCovers fills the static covers list once, turning each
 * ConstIds id into a name through getResourceName. nextCover draws from that list and keeps the
 * previous draw in the shared lastIndex so that the same cover is not returned twice in a row.
 * getResourceId does the reverse lookup from a name to an id in the application's own package, and
 * saveBitmap writes a bitmap as a JPEG file.
 */
package app.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.res.ConstIds;
import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.MusicApplication;

public abstract class CoverImages {

    /**
     * Index returned by the previous nextCover call; it starts at -1 so that the first draw can
     * never match it.
     */
    public static int lastIndex = -1;
    public static Random random = new Random();
    /**
     * Filled once by getCovers, which treats an empty list as not yet built; clearing the list
     * makes the next call rebuild it.
     */
    public static List<String> covers = new ArrayList<String>();

    /**
     * Synchronized on the class so that two first calls cannot both fill the list and double its
     * entries. The order is cover1, then cover5 to cover12, then cover2 to cover4, and nextCover's
     * half-size offset works on these positions.
     */
    public synchronized static List<String> getCovers(){
        if(covers.isEmpty()){

            String cover1= getResourceName(ConstIds.cover1);
            String cover5= getResourceName(ConstIds.cover5);
            String cover6= getResourceName(ConstIds.cover6);
            String cover7= getResourceName(ConstIds.cover7);
            String cover8= getResourceName(ConstIds.cover8);
            String cover9= getResourceName(ConstIds.cover9);
            String cover10= getResourceName(ConstIds.cover10);
            String cover11= getResourceName(ConstIds.cover11);
            String cover12= getResourceName(ConstIds.cover12);
            String cover2= getResourceName(ConstIds.cover2);
            String cover3= getResourceName(ConstIds.cover3);
            String cover4= getResourceName(ConstIds.cover4);

            covers.add(cover1);
            covers.add(cover5);
            covers.add(cover6);
            covers.add(cover7);
            covers.add(cover8);
            covers.add(cover9);
            covers.add(cover10);
            covers.add(cover11);
            covers.add(cover12);

            covers.add(cover2);
            covers.add(cover3);
            covers.add(cover4);
        }
        return covers;
    }

    /**
     * Looks the name up with Resources.getIdentifier in the application's own package, using a
     * decoded string as the resource type; getIdentifier gives 0 when nothing matches.
     */
    public static int getResourceId(String resName){
        Context app = MusicApplication.getInstance();
        ApplicationInfo appInfo = app.getApplicationInfo();
        int resId = app.getResources().getIdentifier(
                resName,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                appInfo.packageName);
        return resId;
    }

    public static String getResourceName(int resId){
        Resources resources = MusicApplication.getInstance().getResources();
        // The name is assembled from a decoded prefix, the package name, a decoded separator, the
        // type name, another decoded separator and then the entry name; these Resources lookups
        // throw NotFoundException for an unknown id.
        String builderStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + resources.getResourcePackageName(resId) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + resources.getResourceTypeName(resId)+
                StringDecoder.decode(new byte[]{}, new byte[]{});
        builderStr += resources.getResourceEntryName(resId);
        return builderStr;
    }

    public static String nextCover(){
        List<String> cs = getCovers();
        int i = random.nextInt(cs.size());
        // Avoid handing out the same cover twice in a row
        if(lastIndex == i){
            // With 12 covers, a repeated index 3 moves to (3+6)%12 = 9, and a repeated 8 moves to
            // 14%12 = 2; a half-size offset on a list of more than one entry always gives a
            // different index.
            i = (i + cs.size()/2)%(cs.size());
        }
        lastIndex = i;
        return cs.get(i);
    }

    /**
     * Writes the file as fileName plus a decoded suffix inside path, at JPEG quality 100. It
     * returns the absolute path once the stream has opened and compress has returned, and "" when
     * opening or compressing throws.
     */
    public static String saveBitmap(String path, Bitmap bitmap,String fileName) {
        String f = fileName+StringDecoder.decode(new byte[]{}, new byte[]{});
        File file = new File(path,f);
        OutputStream outputStream = null;
        boolean written = false;
        try {
            outputStream = new FileOutputStream(file);
            boolean success = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            written = true;
            // The bitmap is recycled only after a successful compress, so the caller must not draw
            // it afterwards; when compress fails the caller still owns the bitmap.
            if(success && !bitmap.isRecycled()){
                bitmap.recycle();
            }
        } catch (Exception e) {
        } finally {
            // Closing in finally releases the file handle even when compress throws.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(written){
            return file.getAbsolutePath();
        }else{
            return "";
        }
    }

}
