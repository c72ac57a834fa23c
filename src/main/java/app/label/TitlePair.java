/*
 * Holds a title and a subtitle; the getters turn a null field into an empty string, while the
 * fields themselves may remain null.
 */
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
        return this.subtitle == null ? "" : this.subtitle;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    @Override
    public String toString() {
        // Unlike the getters, this reads the raw fields, so a null title or subtitle shows up as
        // null in the text.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.title + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.subtitle + "'}";
    }
}
