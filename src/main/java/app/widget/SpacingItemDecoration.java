/*
 * Gives each RecyclerView item half the spacing on both sides along the list's axis, so two
 * neighbours add up to one full spacing. The first and last items get edgeSpacing on their outer
 * side instead. itemCount must match the adapter's size for the last item to be recognised.
 */
package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 列表项之间的间距；首尾两项外侧使用 edgeSpacing
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    public Orientation orientation;
    public int itemCount;
    public int spacing = SizeUtils.dp2px(10);
    public int edgeSpacing = spacing;

    public SpacingItemDecoration(Orientation orientation, int itemCount) {
        this.orientation = orientation;
        this.itemCount = itemCount;
    }

    public void setEdgeSpacing(int edgeSpacing) {
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int start = position == 0 ? edgeSpacing : spacing / 2;
        // With spacing 20 px and itemCount 3: item 0 gets edgeSpacing and 10, item 1 gets 10 and
        // 10, and item 2 gets 10 and edgeSpacing.
        int end = position == itemCount - 1 ? edgeSpacing : spacing / 2;
        if (orientation == Orientation.HORIZONTAL) {
            outRect.set(start, 0, end, 0);
        } else {
            outRect.set(0, start, 0, end);
        }
    }
}
