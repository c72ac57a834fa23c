/*
 * Contract for the screen base classes: the layout resource to inflate, and the callback invoked
 * once the root view exists.
 */
package ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

public interface UiContract {
    @LayoutRes
    int getLayoutId();

    void initView(@Nullable Bundle savedInstanceState, View rootView);

}
