package app.media;

import app.res.StringDecoder;

public abstract class FileNames {

    public static String getFileExtension(String fileName){
        return fileName.substring(
                fileName.lastIndexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

}
