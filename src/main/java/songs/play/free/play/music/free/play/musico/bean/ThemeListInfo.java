/*
 * Groups theme entries under a type label, and its getters return empty values instead of null.
 * The empty list from getList is new and is not stored, so anything added to it is lost.
 */
package songs.play.free.play.music.free.play.musico.bean;

import java.util.ArrayList;
import java.util.List;

public class ThemeListInfo {
    String type = "";
    List<ThemeInfoBean> list;

    public List<ThemeInfoBean> getList() {
        if (list == null) return new ArrayList<>();
        return list;
    }

    public void setList(List<ThemeInfoBean> list) {
        this.list = list;
    }

    public String getType() {
        if (type == null) return "";
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
