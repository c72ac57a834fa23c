/*
 * Holds final references to two LinearLayout panels of one layout, assigned once from the views
 * the subclass constructor found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PanelPairBinding extends ViewDataBinding {

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    /**
     * Both panels have the same type, so argument order alone separates leftPanel from rightPanel.
     */
    public PanelPairBinding(final Object bindingComponent,
                            final View root, final int bindingFieldCount,
                            final LinearLayout leftPanel,
                            final LinearLayout rightPanel) {
        super(bindingComponent, root, bindingFieldCount);

        this.leftPanel = leftPanel;

        this.rightPanel = rightPanel;
    }
}
