/*
 * Mutable message carrying only a sort flag, with no range check on its value.
 */
package songs.play.free.play.music.free.play.musico.bean;

public class SongsSortEvent {
    private int sortFlag;

    public SongsSortEvent(int sortFlag) {
        this.sortFlag = sortFlag;
    }

    public int getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }
}
