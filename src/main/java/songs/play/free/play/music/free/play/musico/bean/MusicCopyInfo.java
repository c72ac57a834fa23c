/*
 * Song entry with a pinyin key and a one-letter group taken from it, plus flags that mark whether
 * the entry opens or closes its group.
 */
package songs.play.free.play.music.free.play.musico.bean;

public class MusicCopyInfo {
    private int id;
    private String mSongName;
    private String mPinYin;
    private String mGroup;

    public int getId() {
        return id;
    }

    public String getmGroup() {
        return mGroup;
    }

    public String getmPinYin() {
        return mPinYin;
    }

    public String getmSongName() {
        return mSongName;
    }

    public boolean ismIsFirstInGroup() {
        return mIsFirstInGroup;
    }

    public boolean ismIsLastInGroup() {
        return mIsLastInGroup;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setmGroup(String mGroup) {
        this.mGroup = mGroup;
    }

    /**
     * The first and last flags are plain values, and nothing here checks them against neighbouring
     * entries.
     */
    public void setmIsFirstInGroup(boolean mIsFirstInGroup) {
        this.mIsFirstInGroup = mIsFirstInGroup;
    }

    public void setmIsLastInGroup(boolean mIsLastInGroup) {
        this.mIsLastInGroup = mIsLastInGroup;
    }

    /**
     * Only stores the pinyin. mGroup keeps the letter from the constructor unless setmGroup is
     * also called.
     */
    public void setmPinYin(String mPinYin) {
        this.mPinYin = mPinYin;
    }

    public void setmSongName(String mSongName) {
        this.mSongName = mSongName;
    }

    private boolean mIsFirstInGroup;
    private boolean mIsLastInGroup;

    public MusicCopyInfo(int id, String mSongName, String mPinYin, boolean mIsFirstInGroup, boolean mIsLastInGroup) {
        this.id = id;
        this.mSongName = mSongName;
        this.mPinYin = mPinYin;
        // The group is the first character of the pinyin in upper case, e.g. "zhou" gives "Z". The
        // pinyin must be non-null and non-empty, or this throws.
        this.mGroup = mPinYin.substring(0, 1).toUpperCase();
        this.mIsFirstInGroup = mIsFirstInGroup;
        this.mIsLastInGroup = mIsLastInGroup;
    }
}
