/*
 * Message naming a view together with a sort way and a sort flag. The class itself attaches no
 * meaning or range to the two numbers.
 */
package songs.play.free.play.music.free.play.musico.bean;

public class SongsEvent {

    private String viewName;
    private int sortWay;
    private int sortFlag;

    /**
     * All three values are stored as given. viewName may be null, and its getter does not replace
     * it with "".
     */
    public SongsEvent(String viewName, int sortWay, int sortFlag) {
        this.viewName = viewName;
        this.sortWay = sortWay;
        this.sortFlag = sortFlag;
    }

    public int getSortFlag() {
        return sortFlag;
    }

    public int getSortWay() {
        return sortWay;
    }

    public String getViewName() {
        return viewName;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }

    public void setSortWay(int sortWay) {
        this.sortWay = sortWay;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

}
