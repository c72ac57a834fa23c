/*
 * Wraps an Android Equalizer and BassBoost attached to one audio session, and keeps one shared
 * object in the static instance field. getInstance creates that object from
 * AppConfig.audioSessionId and rebuilds it when the id changes, carrying the five band levels and
 * the bass strength over. Band levels are exposed as offsets above the equalizer's minimum level,
 * so callers work in 0 to getBandLevelSpan rather than raw millibels. Effect calls are guarded: a
 * missing effect or a thrown exception yields 0 or does nothing instead of propagating. release
 * frees both effects and clears the shared instance.
 */
package audio.effects;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;

import app.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class EqualizerEffect {
    public BassBoost bassBoost;
    public Equalizer equalizer;
    public static EqualizerEffect instance;
    /**
     * Filled once in the constructor in preset index order, so position i holds the name of the
     * preset that usePreset((short) i) selects.
     */
    public List presetNames = new ArrayList();
    public int audioSession;
    /**
     * Lowest and highest band level in millibels reported by the equalizer; both stay 0 when no
     * equalizer was created.
     */
    public int minBandLevel;
    public int maxBandLevel;

    /**
     * Session ids of zero or less leave both effects null, so every band getter returns 0 and
     * every setter does nothing. Each effect is created with priority 0 and enabled; a failure
     * creating one is printed and does not stop the other from being tried.
     */
    public EqualizerEffect(int audioSessionID) {
        if (audioSessionID <= 0)
            return;
        this.audioSession = audioSessionID;
        try {
            equalizer = new Equalizer(0, audioSessionID);
            equalizer.setEnabled(true);
            minBandLevel = equalizer.getBandLevelRange()[0];
            maxBandLevel = equalizer.getBandLevelRange()[1];
            for (short i = 0; i < equalizer.getNumberOfPresets(); i++) {
                String presetName = equalizer.getPresetName(i);
                presetNames.add(presetName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            bassBoost = new BassBoost(0, audioSessionID);
            bassBoost.setEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null while AppConfig.audioSessionId is 0 and no instance exists. When the id differs
     * from the current session, a replacement is built and the old band offsets and bass strength
     * are written into it; if the new id is zero or less, the replacement holds no effects and the
     * copied values are dropped.
     */
    public static EqualizerEffect getInstance() {
        if (instance == null) {
            if (AppConfig.audioSessionId != 0)
                try {
                    instance = new EqualizerEffect(AppConfig.audioSessionId);
                } catch (Exception e) {
                    e.printStackTrace();
                    instance = null;
                }
        } else if (AppConfig.audioSessionId != instance.getAudioSession()) {
            EqualizerEffect moved = new EqualizerEffect(AppConfig.audioSessionId);
            moved.setBand0Level(instance.getBand0Level());
            moved.setBand1Level(instance.getBand1Level());
            moved.setBand2Level(instance.getBand2Level());
            moved.setBand3Level(instance.getBand3Level());
            moved.setBand4Level(instance.getBand4Level());
            moved.setBassBoostStrength(instance.getBassBoostStrength());
            // release clears the static instance, so it must run before the assignment below; in
            // the other order the new object would be dropped.
            instance.release();
            instance = moved;
        }
        return instance;
    }

    /**
     * Only triggers the lazy creation or session hand-over in getInstance; the returned object is
     * discarded.
     */
    public static void apply() {
        getInstance();
    }

    /**
     * Clears the static instance even when called on an object that is not the shared one.
     */
    public void release() {
        if (equalizer != null) equalizer.release();
        if (bassBoost != null) bassBoost.release();
        equalizer = null;
        bassBoost = null;
        instance = null;
    }

    public int getBand0Level() {
        if (equalizer == null) return 0;
        short band0Level = 0;
        try {
            band0Level = equalizer.getBandLevel((short) 0);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // Converts the raw level to an offset from the minimum: with a range of -1500 to 1500, a
        // raw 300 returns 1800.
        return band0Level - minBandLevel;
    }

    public int getBand1Level() {
        if (equalizer == null) return 0;
        short band1Level = 0;
        try {
            band1Level = equalizer.getBandLevel((short) 1);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return band1Level - minBandLevel;
    }

    public int getBand2Level() {
        if (equalizer == null) return 0;
        short band2Level = 0;
        try {
            band2Level = equalizer.getBandLevel((short) 2);
        } catch (Exception ignored) {
            return 0;
        }
        return band2Level - minBandLevel;
    }

    public int getBand3Level() {
        if (equalizer == null) return 0;
        short band3Level = 0;
        try {
            band3Level = equalizer.getBandLevel((short) 3);
        } catch (Exception ignored) {
            return 0;
        }
        return band3Level - minBandLevel;
    }

    public int getBand4Level() {
        if (equalizer == null) return 0;
        short band4Level = 0;

        try {
            band4Level = equalizer.getBandLevel((short) 4);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        return band4Level - minBandLevel;
    }

    /**
     * With no bassBoost the resulting exception is caught and printed, and 0 is returned.
     * BassBoost reports strength in the range 0 to 1000.
     */
    public int getBassBoostStrength() {
        short strength = 0;
        try {
            strength = bassBoost.getRoundedStrength();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strength;
    }

    /**
     * Largest offset the band getters return and the setters accept, e.g. 3000 for a range of
     * -1500 to 1500.
     */
    public int getBandLevelSpan() {
        return maxBandLevel - minBandLevel;
    }

    /**
     * Returns the live list rather than a copy, so a caller's changes show up here.
     */
    public List getPresetNames() {
        if (presetNames != null)
            return this.presetNames;
        else
            return new ArrayList();
    }

    public int getAudioSession() {
        return audioSession;
    }

    /**
     * Adds the minimum back to the offset, so 0 sets the lowest level. The sum is cast to short,
     * and any exception from the equalizer is ignored.
     */
    public void setBand0Level(int bandLevel) {
        if (equalizer != null)
            try {
                equalizer.setBandLevel((short) 0, (short) (minBandLevel + bandLevel));
            } catch (Exception ignored) {
            }
    }

    public void setBand1Level(int bandLevel) {
        if (equalizer != null)
            try {
                equalizer.setBandLevel((short) 1, (short) (minBandLevel + bandLevel));
            } catch (Exception ignored) {
            }
    }

    public void setBand2Level(int bandLevel) {
        if (equalizer != null)
            try {
                equalizer.setBandLevel((short) 2, (short) (minBandLevel + bandLevel));
            } catch (Exception ignored) {
            }
    }

    public void setBand3Level(int bandLevel) {
        if (equalizer != null)
            try {
                equalizer.setBandLevel((short) 3, (short) (minBandLevel + bandLevel));
            } catch (Exception ignored) {
            }
    }

    public void setBand4Level(int bandLevel) {
        if (equalizer != null)
            try {
                equalizer.setBandLevel((short) 4, (short) (minBandLevel + bandLevel));
            } catch (Exception ignored) {
            }
    }

    /**
     * The value is cast to short and passed through unchanged; failures are ignored.
     */
    public void setBassBoostStrength(int strength) {
        if (bassBoost != null)
            try {
                bassBoost.setStrength((short) strength);
            } catch (Exception ignored) {
            }
    }

    /**
     * Has no null check; when no equalizer exists, the exception is swallowed and nothing happens.
     */
    public void usePreset(short presetIndex) {
        try {
            equalizer.usePreset(presetIndex);
        } catch (Exception ignored) {
        }
    }
}
