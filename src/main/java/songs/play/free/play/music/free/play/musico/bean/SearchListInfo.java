/*
 * Named group of search results of any element type, inheriting the ad marker from BaseInfo.
 */
package songs.play.free.play.music.free.play.musico.bean;

import java.util.ArrayList;
import java.util.List;

import songs.play.free.play.music.free.play.musico.base.BaseInfo;

public class SearchListInfo extends BaseInfo {

    private String name;
    private List<?> list;

    public SearchListInfo(String name, List<?> list) {
        this.name = name;
        this.list = list;
    }

    /**
     * A null list yields a new empty list that is not stored, so items added to it are lost.
     */
    public List<?> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
