package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a title, a subtitle and seven content texts. All are final and set once, in parameter
 * order.
 */
public abstract class BaseTextGridBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView subtitle;
    public final TextView content1;
    public final TextView content2;
    public final TextView content3;
    public final TextView content4;
    public final TextView content5;
    public final TextView content6;
    public final TextView content7;

    public BaseTextGridBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView titleText,
                                  TextView subtitleText,
                                  TextView textView1,
                                  TextView textView2,
                                  TextView textView3,
                                  TextView textView4,
                                  TextView textView5,
                                  TextView textView6,
                                  TextView textView7) {
        // Subclasses pass 0 local fields.
        super(bindingComponent, root, localFieldCount);
        this.title = titleText;
        this.subtitle = subtitleText;
        this.content1 = textView1;
        this.content2 = textView2;
        this.content3 = textView3;
        this.content4 = textView4;
        this.content5 = textView5;
        this.content6 = textView6;
        this.content7 = textView7;
    }

}
