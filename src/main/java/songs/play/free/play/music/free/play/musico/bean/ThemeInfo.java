/*
 * Theme option with a name, a color value, a background value and a selected flag, transferable
 * through a Parcel. getName returns the name as stored, null included.
 */
package songs.play.free.play.music.free.play.musico.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeInfo implements Parcelable {
    private String name;
    private int color;
    private int background;
    private boolean isSelect;

    public ThemeInfo() {
    }

    public int getBackground() {
        return background;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isSelect is written as byte 1 or 0 and read back as true for any nonzero byte. The order
     * name, color, background, flag must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(color);
        dest.writeInt(background);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    public ThemeInfo(Parcel in) {
        name = in.readString();
        color = in.readInt();
        background = in.readInt();
        isSelect = in.readByte() != 0;
    }

    /**
     * CREATOR is the hook Android uses to rebuild ThemeInfo objects and arrays, and it delegates
     * to the Parcel constructor.
     */
    public static final Creator<ThemeInfo> CREATOR = new Creator<ThemeInfo>() {
        @Override
        public ThemeInfo createFromParcel(Parcel source) {
            return new ThemeInfo(source);
        }

        @Override
        public ThemeInfo[] newArray(int size) {
            return new ThemeInfo[size];
        }
    };
}
