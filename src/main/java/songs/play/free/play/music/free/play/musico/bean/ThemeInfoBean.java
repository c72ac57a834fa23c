/*
 * Holds one theme entry's display names, selection flag and unlock time, and decides whether the
 * theme may be used. isUnlock reads the shared MusicApplication.config, so its answer changes
 * whenever that config or the clock changes. equals and hashCode use only the two names, so the
 * selection flag and unlock time have no effect on set or map lookups.
 */
package songs.play.free.play.music.free.play.musico.bean;

import java.util.Objects;

import app.res.StringDecoder;

import prefs.ReverbPrefs;

import songs.play.free.play.music.free.play.musico.MusicApplication;

public class ThemeInfoBean {
    private String smallName;
    private String originalName;
    private boolean isSelected= false;
    private long unlockTime = 0;
    private boolean isFreeTheme;

    /**
     * Free themes are unlocked outright, and so is every theme when any of showAd, rewardAd,
     * themeAd or themeTime is off. The time window applies only when all four are on. unlockTime
     * defaults to 0, so a theme never given an unlock time has decades of elapsed time and stays
     * locked.
     */
    public boolean isUnlock() {
        if(isFreeTheme) return true;
        if(!MusicApplication.config.showAd) return true;
        if(!MusicApplication.config.rewardAd) return true;
        if(!MusicApplication.config.themeAd) return true;
        if(!MusicApplication.config.themeTime) return true;

        // Unlocked while less than "period" days (at least one) have passed since unlocking
        long time = System.currentTimeMillis() - unlockTime;
        // Worked example: period 3 allows 3*24*3600 = 259200 seconds, and a period of 1 or less is
        // raised to one day, 86400 seconds. Elapsed milliseconds are divided by 1000 before the
        // comparison.
        return (time/1000)<(MusicApplication.config.period<=1?1:MusicApplication.config.period)*24*3600;
    }

    public ThemeInfoBean(String smallName, String originalName, boolean isFreeTheme) {
        this.smallName = smallName;
        this.originalName = originalName;
        this.isFreeTheme = isFreeTheme;
    }

    public String getLocalThemePath(){
        return ReverbPrefs.getThemePath();
    }

    /**
     * Returns an empty string instead of null, so callers can use the name without a null check.
     * equals and hashCode still compare the raw field, where null and an empty name differ.
     */
    public String getOriginalName() {
        if(originalName == null){
            return "";
        }
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public String getSmallName() {
        if (smallName == null) {
            return "";
        }
        return smallName;
    }

    public void setSmallName(String smallName) {
        this.smallName = smallName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ThemeInfoBean bean = (ThemeInfoBean) o;
        return Objects.equals(smallName, bean.smallName) &&
                Objects.equals(originalName, bean.originalName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(smallName, originalName);
    }

    @Override
    public String toString() {
        // Calls isUnlock, so the printed text depends on the current config and clock.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + smallName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + originalName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + isSelected + StringDecoder.decode(new byte[]{}, new byte[]{}) + isUnlock() + '}';
    }
}
