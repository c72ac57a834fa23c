/*
 * Message pairing a view name with a sort way, like SongsEvent but without a sort flag. viewName
 * is returned as stored, null included.
 */
package songs.play.free.play.music.free.play.musico.bean;

public class SortEvent {

    private String viewName;
    private int sortWay;

    public SortEvent(String viewName, int sortWay) {
        this.viewName = viewName;
        this.sortWay = sortWay;
    }

    public int getSortWay() {
        return sortWay;
    }

    public String getViewName() {
        return viewName;
    }

    public void setSortWay(int sortWay) {
        this.sortWay = sortWay;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

}
