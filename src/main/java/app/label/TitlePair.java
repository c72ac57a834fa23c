package app.label;

import app.res.StringDecoder;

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
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.subtitle + "'}";
    }
}
