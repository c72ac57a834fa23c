package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list, the ad and section panels and a title. Each is final and set once in the
 * constructor.
 */
public abstract class BaseListPanelBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final LinearLayout adPanel;
    public final LinearLayout sectionPanel;
    public final TextView listTitle;

    public BaseListPanelBinding(Object bindingComponent, View root, int localFieldCount,
                                   RecyclerView recyclerView,
                                   LinearLayout adPanel,
                                   LinearLayout sectionPanel,
                                   TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.list = recyclerView;
        this.adPanel = adPanel;
        this.sectionPanel = sectionPanel;
        this.listTitle = textView;
    }

}
