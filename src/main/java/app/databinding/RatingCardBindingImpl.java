/*
 * Builds the rating card binding. mapBindings fills six slots from viewIds, slots 1 to 5 go to
 * RatingCardBinding, and slot 0, the FrameLayout root, is kept as frame. One dirty bit, set by
 * invalidateAll and cleared by executeBindings, is the only state, as the layout has no variables
 * or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class RatingCardBindingImpl extends RatingCardBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
        viewIds.put(ViewIds.ratingBar, 1);
        viewIds.put(ViewIds.ratingSubtitle, 2);
        viewIds.put(ViewIds.ratingCard, 3);
        viewIds.put(ViewIds.ratingTitle, 4);
        viewIds.put(ViewIds.ratingImage, 5);
    }
    public final FrameLayout frame;

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;

    public RatingCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, viewIds));
    }
    public RatingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order with slots: image 5 (ratingImage), ratingBar 1, card 3 (ratingCard),
        // title 4 (ratingTitle), subtitle 2 (ratingSubtitle).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (com.willy.ratingbar.ScaleRatingBar) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
