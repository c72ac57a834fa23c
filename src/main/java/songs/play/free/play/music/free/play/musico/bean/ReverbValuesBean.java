/*
 * Wraps one reverb setting's display text and a selection flag that starts false. getReverbValue
 * returns "" when the text is null.
 */
package songs.play.free.play.music.free.play.musico.bean;

public class ReverbValuesBean {

    private String reverbValue;
    private boolean isSelected = false;

    public ReverbValuesBean(String reverbValue) {
        this.reverbValue = reverbValue;
    }

    public String getReverbValue() {
        return reverbValue == null ? "" : reverbValue;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setReverbValue(String reverbValue) {
        this.reverbValue = reverbValue;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
