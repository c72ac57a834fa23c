/*
 * Returns the tail of a file name from the last decoded separator onward, or "" when there is
 * none.
 */
package app.media;

import app.res.StringDecoder;

public abstract class FileNames {

    public static String getFileExtension(String fileName){
        int index = fileName.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return index < 0 ? "" : fileName.substring(index);
    }

}
