package app.label;

import app.res.o_2;

public class TitlePair {
    public String subtitle;
    public String title;

    public TitlePair(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        String str = this.subtitle;
        return str == null ? "" : str;
    }

    public String getTitle() {
        String str = this.title;
        return str == null ? "" : str;
    }

    @Override
    public String toString() {
        return o_2.a(new byte[]{}, new byte[]{}) + this.title + "'" + o_2.a(new byte[]{}, new byte[]{}) + this.subtitle + "'}";
    }
}
