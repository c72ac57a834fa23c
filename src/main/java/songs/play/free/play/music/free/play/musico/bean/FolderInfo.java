/*
 * Holds one library folder's name, path and song count as a plain bean with getters and setters,
 * on top of BaseInfo.
 */
package songs.play.free.play.music.free.play.musico.bean;

import songs.play.free.play.music.free.play.musico.base.BaseInfo;

/**
 * A folder of the library: its name, its path and the number of songs in it.
 */
public class FolderInfo extends BaseInfo {
    private String name;
    private String path;
    /**
     * Number of songs in the folder. It stays 0 until setCount is called.
     */
    private int count;

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
