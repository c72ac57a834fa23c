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
    public List items = new ArrayList();

    public static interface OnPathClickListener {
        void onPathClick(TitlePair titlePair, int i);
    }

    public class PathClickListener implements View.OnClickListener {
        public TitlePair item;
        public int position;

        public PathClickListener(TitlePair titlePair, int i) {
            this.item = titlePair;
            this.position = i;
        }

        @Override
        public void onClick(View view) {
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
            this.title = (TextView) view.findViewById(ViewIds.pathTitle);
            this.icon = (ImageView) view.findViewById(ViewIds.pathArrow);
        }
    }

    public void bindItem(PathViewHolder pathViewHolder, int i) {
        TitlePair titlePair = (TitlePair) this.items.get(i);
        pathViewHolder.title.setText(titlePair.getTitle());
        pathViewHolder.root.setOnClickListener(new PathClickListener(titlePair, i));
        pathViewHolder.title.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        pathViewHolder.icon.setImageResource(ConstIds.pathSeparator);
        if (TextUtils.equals(pathViewHolder.root.getContext().getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pathViewHolder.icon.setImageResource(ConstIds.pathSeparatorAlt);
        }
        pathViewHolder.icon.setVisibility(View.VISIBLE);
        // The last segment has no separator and its own text colour
        if (i == this.items.size() - 1) {
            pathViewHolder.icon.setVisibility(View.GONE);
            pathViewHolder.title.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public PathViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PathViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(PrimaryResIds.pathItem, null, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setListener(OnPathClickListener onPathClickListener) {
        this.listener = onPathClickListener;
    }

    public void setPath(String str) {
        this.items.clear();
        String[] split = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int length = split.length - 1;
        String str2 = "";
        for (int i = 0; i <= length; i++) {
            String str3 = split[i];
            str2 = str2 + str3 + StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!TextUtils.isEmpty(str3)) {
                this.items.add(new TitlePair(str3, str2));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindItem((PathViewHolder) holder, i);
    }

    public void trimTo(int i) {
        for (int size = this.items.size() - 1; size > i; size--) {
            this.items.remove(size);
        }
        notifyDataSetChanged();
    }

    public boolean containsPath(String str) {
        if (TextUtils.equals(((TitlePair) this.items.get(this.items.size() - 1)).getTitle(), str)) {
            return false;
        }
        for (TitlePair titlePair : (List<TitlePair>) this.items) {
            if (TextUtils.equals(titlePair.getTitle(), str)) {
                return true;
            }
        }
        return false;
    }
}
