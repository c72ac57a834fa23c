/*
 * Shows a path as a row of clickable breadcrumb segments. setPath splits a path string into
 * TitlePair items, each holding a segment and the accumulated sub-path up to it, and bindItem
 * draws every segment followed by a separator icon except the last. Clicks are passed with the
 * item and its position to the registered listener; trimTo drops segments after a given index, and
 * containsPath asks whether a title is an earlier segment.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.label.TitlePair;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

public class PathAdapter extends RecyclerView.Adapter {
    public OnPathClickListener listener;
    /**
     * TitlePair items in display order; setPath replaces them and trimTo shortens them from the
     * end.
     */
    public List items = new ArrayList();

    public static interface OnPathClickListener {
        void onPathClick(TitlePair titlePair, int position);
    }

    public class PathClickListener implements View.OnClickListener {
        public TitlePair item;
        public int position;

        public PathClickListener(TitlePair titlePair, int position) {
            this.item = titlePair;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The listener is read when the click happens, so it may be set after rows are bound;
            // with none set the click is ignored.
            if (PathAdapter.this.listener != null) {
                PathAdapter.this.listener.onPathClick(this.item, this.position);
            }
        }
    }

    public class PathViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public View root;
        public TextView title;

        public PathViewHolder(View view) {
            super(view);
            this.root = view;
            this.title = view.findViewById(ViewIds.pathTitle);
            this.icon = view.findViewById(ViewIds.pathArrow);
        }
    }

    public void bindItem(PathViewHolder pathViewHolder, int position) {
        TitlePair titlePair = (TitlePair) this.items.get(position);
        pathViewHolder.title.setText(titlePair.getTitle());
        // The listener keeps the position from bind time; setPath and trimTo, the shown methods
        // that change items, both redraw every row, so the kept position is refreshed with them.
        pathViewHolder.root.setOnClickListener(new PathClickListener(titlePair, position));
        pathViewHolder.title.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        pathViewHolder.icon.setImageResource(ConstIds.pathSeparator);
        // The separator switches to an alternate drawable when the device locale's language equals
        // a decoded string.
        if (TextUtils.equals(pathViewHolder.root.getContext().getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pathViewHolder.icon.setImageResource(ConstIds.pathSeparatorAlt);
        }
        // Colour and icon are reset on every bind because a recycled row may have been the last
        // segment.
        pathViewHolder.icon.setVisibility(View.VISIBLE);
        // The last segment has no separator and its own text colour
        if (position == this.items.size() - 1) {
            pathViewHolder.icon.setVisibility(View.GONE);
            pathViewHolder.title.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public PathViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PathViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(PrimaryResIds.pathItem, null, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setListener(OnPathClickListener onPathClickListener) {
        this.listener = onPathClickListener;
    }

    public void setPath(String path) {
        this.items.clear();
        String[] segments = path.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int length = segments.length - 1;
        String subPath = "";
        // Empty segments are skipped but still extend subPath: with split results "", "a", "b" and
        // appended suffix S, the items are ("a", S + "a" + S) and ("b", S + "a" + S + "b" + S).
        for (int i = 0; i <= length; i++) {
            String segment = segments[i];
            subPath = subPath + segment + StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!TextUtils.isEmpty(segment)) {
                this.items.add(new TitlePair(segment, subPath));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PathViewHolder) holder, position);
    }

    public void trimTo(int index) {
        // Removing from the end keeps lower indexes stable; with 5 items and index 2, positions 4
        // and 3 are removed, leaving 3, and an index at or past the last position removes nothing.
        for (int last = this.items.size() - 1; last > index; last--) {
            this.items.remove(last);
        }
        notifyDataSetChanged();
    }

    public boolean containsPath(String title) {
        // Needs at least one item, since the last element is read first; a title equal to the last
        // segment yields false even if an earlier segment has the same title, otherwise any
        // matching segment yields true.
        if (TextUtils.equals(((TitlePair) this.items.get(this.items.size() - 1)).getTitle(), title)) {
            return false;
        }
        for (TitlePair titlePair : (List<TitlePair>) this.items) {
            if (TextUtils.equals(titlePair.getTitle(), title)) {
                return true;
            }
        }
        return false;
    }
}
