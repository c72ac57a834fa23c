/*
 * Shows reverb presets as cards and keeps at most one of them marked selected. bindReverb colours
 * a card by its bean's selected flag, and selectReverb moves that flag, redraws every card and
 * stores the chosen position through ReverbPrefs.
 */
package app.adapter;

import android.graphics.Color;

import java.util.List;

import songs.play.free.play.music.free.play.musico.bean.ReverbValuesBean;

import app.databinding.BaseCardBinding;
import app.res.PrimaryResIds;
import app.res.StringDecoder;
import prefs.ReverbPrefs;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ReverbAdapter extends BaseQuickAdapter {
    public ReverbAdapter() {
        super(PrimaryResIds.reverbItem, null);
    }

    public void bindReverb(BaseViewHolder baseViewHolder, ReverbValuesBean reverbValuesBean) {
        BaseCardBinding binding = (BaseCardBinding) DataBindingUtil.bind(baseViewHolder.itemView);
        binding.title.setText(reverbValuesBean.getReverbValue());
        // Default colours are applied first and replaced only for the selected bean, so a recycled
        // card does not keep the selected look.
        binding.card.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        binding.title.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (reverbValuesBean.isSelected()) {
            binding.card.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            binding.title.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public void selectReverb(int position) {
        List data = getData();
        // Clears the flag on every bean and sets it only at position; an out-of-range position
        // leaves none selected but is still stored.
        for (int x = 0; x < data.size(); x++) {
            ReverbValuesBean reverbValuesBean = (ReverbValuesBean) data.get(x);
            reverbValuesBean.setSelected(false);
            if (x == position) {
                reverbValuesBean.setSelected(true);
            }
        }
        notifyDataSetChanged();
        ReverbPrefs.setSelectedReverb(position);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), PrimaryResIds.reverbItem, parent, false).getRoot());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        bindReverb(baseViewHolder, (ReverbValuesBean) obj);
    }
}
