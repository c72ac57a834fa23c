/*
 * Binds a song row onto TextFrameBinding. mapBindings fills six slots from viewIds, and the
 * constructor passes all of them, root included, to the superclass. It keeps no root field of its
 * own: it clears the inherited linearLayout tag, links the binding to root and sets the dirty bit,
 * which executeBindings later clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class SongItemBindingImpl extends TextFrameBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(ViewIds.bindingRoot, 0);
        viewIds.put(ViewIds.songImage, 1);
        viewIds.put(ViewIds.songFrame, 2);
        viewIds.put(ViewIds.songTitle, 3);
        viewIds.put(ViewIds.songSubtitle, 4);
        viewIds.put(ViewIds.songIcon, 5);
    }

    /**
     * Holds -1 until invalidateAll in the constructor sets it to 1.
     */
    public long dirtyFlags = -1;

    public SongItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, viewIds));
    }
    public SongItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order with slots: songTitle 3, songFrame 2, songImage 1, the root from slot
        // 0, songSubtitle 4, songIcon 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        linearLayout.setTag(null);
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
        // Returns false for every id: this binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
