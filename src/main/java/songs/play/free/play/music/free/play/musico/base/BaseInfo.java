/*
 * Base record for list items that may stand for an ad slot. adId holds -1 unless it is set, and
 * isADInfo is true only when adId is set and equals AppConfig.adMarkerId.
 */
package songs.play.free.play.music.free.play.musico.base;

import java.io.Serializable;

import model.Message;

import app.config.AppConfig;

import songs.play.free.play.music.free.play.musico.referrer.ReferrerItem;

public class BaseInfo extends Message implements Serializable {
    public long adId = -1L;
    public ReferrerItem referrerItem;

    public long getAdId() {
        return adId;
    }

    public boolean isADInfo() {
        if (adId == -1) return false;
        return adId == AppConfig.adMarkerId;
    }

    public void setAdId(long adId) {
        this.adId = adId;
    }
}
