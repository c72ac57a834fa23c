/*
 * Builds FiveTextBinding from an inflated root whose top view is a CardView. mapBindings places
 * the root and five text views into six slots by id. The array constructor passes the text views
 * to the base class, keeps the card in cardRoot, tags the root and marks the binding dirty. With
 * no variables, executeBindings only resets dirtyFlags, and setVariable and onFieldChange accept
 * nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class FiveTextBindingImpl extends FiveTextBinding {

    // view id -> index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.bindingRoot, 0);
        // Slot numbers do not follow the id names: fifthText is slot 2, fourthText slot 3,
        // secondText slot 4 and thirdText slot 5. Changing a number here therefore changes which
        // base field receives that view.
        sViewsWithIds.put(ViewIds.firstText, 1);
        sViewsWithIds.put(ViewIds.fifthText, 2);
        sViewsWithIds.put(ViewIds.fourthText, 3);
        sViewsWithIds.put(ViewIds.secondText, 4);
        sViewsWithIds.put(ViewIds.thirdText, 5);
    }

    /**
     * Nonzero means a rebind is pending. The constructor moves it from -1 to 0x1.
     */
    public long dirtyFlags = -1L;
    public final androidx.cardview.widget.CardView cardRoot;

    public FiveTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 6 must equal the highest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    public FiveTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must land on its named field. For example, bindings[4] comes from the
        // secondText id and fills userPolicyButton, and bindings[2] fills agreeButton.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cardRoot = (androidx.cardview.widget.CardView) bindings[0];
        // Slot 0 must be a non-null CardView, or this line throws before the root is tagged.
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding sets. Any nonzero value makes
                // hasPendingBindings() return true.
                this.dirtyFlags = 0x1L;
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
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
