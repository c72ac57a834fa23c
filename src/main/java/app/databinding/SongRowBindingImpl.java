/*
 * Builds SongRowBinding from an inflated layout whose root is a LinearLayout. mapBindings places
 * the views into a 27-slot array by viewIdMap. The three-argument constructor reorders those slots
 * into the superclass's parameter order, keeps slot 0 as rootLayout, tags the root and calls
 * invalidateAll. Afterwards dirtyFlags alone records whether a rebind is pending: executeBindings
 * clears it without touching any view, and setVariable and onFieldChange refuse everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class SongRowBindingImpl extends SongRowBinding {

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;
    /**
     * Slots 1 to 26 are numbered in an order unrelated to the superclass fields; for example
     * ViewIds.songRowFirstText is slot 26 and ViewIds.songRowTwelfthText is slot 2.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.bindingRoot, 0);
        viewIdMap.put(ViewIds.songRowSeventhRow, 1);
        viewIdMap.put(ViewIds.songRowTwelfthText, 2);
        viewIdMap.put(ViewIds.songRowSixthIcon, 3);
        viewIdMap.put(ViewIds.songRowSecondRow, 4);
        viewIdMap.put(ViewIds.songRowFourthText, 5);
        viewIdMap.put(ViewIds.songRowFifthText, 6);
        viewIdMap.put(ViewIds.songRowSecondIcon, 7);
        viewIdMap.put(ViewIds.songRowSixthRow, 8);
        viewIdMap.put(ViewIds.songRowTenthText, 9);
        viewIdMap.put(ViewIds.songRowEleventhText, 10);
        viewIdMap.put(ViewIds.songRowFifthIcon, 11);
        viewIdMap.put(ViewIds.songRowThirdRow, 12);
        viewIdMap.put(ViewIds.songRowSixthText, 13);
        viewIdMap.put(ViewIds.songRowSeventhText, 14);
        viewIdMap.put(ViewIds.songRowThirdIcon, 15);
        viewIdMap.put(ViewIds.songRowFifthRow, 16);
        viewIdMap.put(ViewIds.songRowEighthText, 17);
        viewIdMap.put(ViewIds.songRowNinthText, 18);
        viewIdMap.put(ViewIds.songRowFourthIcon, 19);
        viewIdMap.put(ViewIds.songRowFirstRow, 20);
        viewIdMap.put(ViewIds.songRowSecondText, 21);
        viewIdMap.put(ViewIds.songRowThirdText, 22);
        viewIdMap.put(ViewIds.songRowFirstIcon, 23);
        viewIdMap.put(ViewIds.songRowFourthRow, 24);
        viewIdMap.put(ViewIds.songRowSelectBox, 25);
        viewIdMap.put(ViewIds.songRowFirstText, 26);
    }

    public SongRowBindingImpl(final DataBindingComponent bindingComponent,
                              final View root) {
        // The length 27 is one more than the highest slot, 26, so every mapped id has a place in
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIdMap));
    }

    public SongRowBindingImpl(final DataBindingComponent bindingComponent,
                              final View root, final Object[] bindings) {
        // Each argument takes the slot of the same-named id: slot 26 goes to firstText, 21 to
        // secondText and 20 to firstRow, and slot 25 is the CheckBox. A slot holding a different
        // view class throws ClassCastException, while a missing view passes null into its field.
        super(bindingComponent, root, 0, (TextView) bindings[26], (TextView) bindings[21], (LinearLayout) bindings[20], (ImageView) bindings[23], (TextView) bindings[22], (ImageView) bindings[7], (LinearLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[15], (LinearLayout) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (CheckBox) bindings[25], (LinearLayout) bindings[24], (ImageView) bindings[19], (TextView) bindings[17], (LinearLayout) bindings[16], (TextView) bindings[18], (ImageView) bindings[11], (LinearLayout) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (ImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[2]);

        // Slot 0 is the root row; the superclass has no field for it, so it is kept here.
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        // Moves dirtyFlags from -1 to 1 and requests a rebind, so hasPendingBindings stays true
        // until the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
