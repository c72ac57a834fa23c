/*
 * Holds the app's remote settings as public fields, with defaults that stand until values are
 * assigned. Most fields switch individual ad placements on or off, and the rest are counts, text
 * and a referrer. The class is Serializable and marked @Keep, which stops code shrinking from
 * removing or renaming these fields. ThemeInfoBean.isUnlock reads showAd, rewardAd, themeAd,
 * themeTime and period from the shared instance.
 */
package songs.play.free.play.music.free.play.musico.constants;

import androidx.annotation.Keep;

import java.io.Serializable;

import songs.play.free.play.music.free.play.musico.referrer.ReferrerStream;

@Keep
public class Config implements Serializable {

    public String version = "";
    public boolean force = false;
    public String packageName = "";
    public String notice = "";
    public int ov = 0;
    /**
     * Length in days of a theme unlock; ThemeInfoBean treats any value of 1 or less as one day.
     */
    public int period = 3;
    public int level = 3;
    public boolean showAd = false;
    public boolean openAd = false;
    public boolean loadBackAd = true;
    public boolean downBackAd = true;
    public boolean cutBackAd = true;
    public boolean rewardAd = true;
    public boolean mrecAd = true;
    public boolean bannerAd = true;
    public boolean themeAd = false;
    public boolean themeTime = false;
    public boolean homeBannerAd = false;
    public boolean folderBannerAd = false;
    public boolean downBannerAd = false;
    public boolean cutBannerAd = false;
    public boolean downMusicAd = false;
    public boolean completedAd = false;
    public boolean cutRewardAd = true;
    public boolean downTaskBackAd = false;
    public boolean themeBackAd = false;
    public boolean equalizeBackAd = false;
    public boolean playerBackAd = false;
    public boolean openDownload = true;
    public String specialcountry = "";
    public String art = "";
    public String sex = "";
    public boolean openFilterWord = true;
    public int rewardpop = 3;
    public int completedpop = 3;
    public ReferrerStream referrer;

    public ReferrerStream getReferrer() {
        return referrer;
    }
}
