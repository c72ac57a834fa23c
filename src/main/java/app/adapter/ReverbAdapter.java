package app.adapter;

import android.graphics.Color;

import java.util.List;

import songs.play.free.play.music.free.play.musico.bean.ReverbValuesBean;

import app.databinding.BaseCardBinding;
import app.res.PrimaryResIds;
import app.res.StringDecoder;
import prefs.ReverbPrefs;
import u3.a_2;
import u3.b_2;

public class ReverbAdapter extends a_2 {
    public ReverbAdapter() {
        super(PrimaryResIds.reverbItem);
    }

    public void bindReverb(b_2 baseViewHolder, ReverbValuesBean reverbValuesBean) {
        BaseCardBinding binding = (BaseCardBinding) androidx.databinding.f_2.a(baseViewHolder.itemView);
        binding.cardTitle.setText(reverbValuesBean.getReverbValue());
        binding.cardView.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.cardTitle.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (reverbValuesBean.isSelected()) {
            binding.cardView.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            binding.cardTitle.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void selectReverb(int i) {
        List t = t();
        for (int x = 0; x < t.size(); x++) {
            ReverbValuesBean reverbValuesBean = (ReverbValuesBean) t.get(x);
            reverbValuesBean.setSelected(false);
            if (x == i) {
                reverbValuesBean.setSelected(true);
            }
        }
        notifyDataSetChanged();
        ReverbPrefs.setReverbIndex(i);
    }

    @Override
    public void p(b_2 baseViewHolder, Object obj) {
        bindReverb(baseViewHolder, (ReverbValuesBean) obj);
    }
}
