package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list, two LinearLayouts and a title. Each is final and set once in the constructor.
 */
public abstract class BaseListPanelBinding extends ViewDataBinding {

    public final RecyclerView list;
    public final LinearLayout actions;
    public final LinearLayout infos;
    public final TextView listTitle;

    public BaseListPanelBinding(Object bindingComponent, View root, int localFieldCount,
                                   RecyclerView recyclerView,
                                   LinearLayout linearLayout,
                                   LinearLayout linearLayout2,
                                   TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.list = recyclerView;
        this.actions = linearLayout;
        this.infos = linearLayout2;
        this.listTitle = textView;
    }

}
