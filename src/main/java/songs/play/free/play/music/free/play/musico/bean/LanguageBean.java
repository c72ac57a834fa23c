/*
 * Pairs a display name with a Locale and a selection flag, which starts false and changes only
 * through setSelected.
 */
package songs.play.free.play.music.free.play.musico.bean;

import java.util.Locale;

public class LanguageBean {
    private String languageName;
    private Locale localeCode;
    private boolean isSelected = false;

    public LanguageBean(String languageName, Locale localeCode) {
        this.languageName = languageName;
        this.localeCode = localeCode;
    }

    public String getLanguageName() {
        return languageName == null ? "" : languageName;
    }

    /**
     * Unlike getLanguageName, which maps null to "", this returns the stored Locale as is, so it
     * can be null.
     */
    public Locale getLocaleCode() {
        return localeCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLocaleCode(Locale localeCode) {
        this.localeCode = localeCode;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
