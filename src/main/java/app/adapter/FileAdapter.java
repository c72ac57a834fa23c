/*
 * Shows a list of File entries, folders and files alike, in rows of the
 * PrimaryResIds.itemSongFrame layout. onBindViewHolder uses File.isDirectory to pick both the icon
 * and a SortOption.SortMode, and it wires two taps. The whole row reports its current adapter
 * position to OnItemClickListener, and the more button passes the File itself to
 * OnEntryMenuListener. The list is held by reference, so callers that change it without setFiles
 * must notify the adapter themselves.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.ViewIds;

import filebrowser.SortOption;

import listeners.OnItemClickListener;

/**
 * Rows of the file browser: folders and song files, each with a menu button.
 */
public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    /**
     * Receives the entry's name as relPath, the File itself, and FOLDER or FILE depending on
     * whether the entry is a directory.
     */
    public interface OnEntryMenuListener {
        void onEntryMenu(String relPath, File file, SortOption.SortMode mode);
    }

    /**
     * Must not be null, because getItemCount calls size on it; the assignments in the constructor
     * and setFiles keep the caller's list rather than a copy.
     */
    public List<File> files;
    public OnItemClickListener onItemClickListener;
    public OnEntryMenuListener onEntryMenuListener;

    public FileAdapter(List<File> files) {
        this.files = files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
        // Full refresh: every visible row is rebound.
        notifyDataSetChanged();
    }

    public List<File> getFiles() {
        return files;
    }

    public File getItem(int position) {
        // A position outside the list throws, as List.get does.
        return files.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnEntryMenuListener(OnEntryMenuListener onEntryMenuListener) {
        this.onEntryMenuListener = onEntryMenuListener;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new FileViewHolder(LayoutInflater.from(parent.getContext()).inflate(PrimaryResIds.itemSongFrame, parent, false));
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        File file = files.get(position);
        // Computed at bind time and captured by the menu lambda, so the mode reflects the file as
        // it was when the row was bound.
        SortOption.SortMode mode = file.isDirectory() ? SortOption.SortMode.FOLDER : SortOption.SortMode.FILE;
        holder.title.setText(file.getName());
        holder.icon.setImageResource(file.isDirectory() ? ConstIds.folderIcon : ConstIds.songMenuIcon);
        // Both listeners are reassigned on every bind because holders are recycled across
        // positions.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                // The position is read at click time rather than taken from the bound position, so
                // it stays current if rows moved after binding. It can be RecyclerView.NO_POSITION
                // while a change is pending.
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        holder.more.setOnClickListener(view -> {
            if (onEntryMenuListener != null) {
                // Unlike the row click, this passes the File captured at bind time instead of
                // looking it up again by position.
                onEntryMenuListener.onEntryMenu(file.getName(), file, mode);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;
        public View more;

        public FileViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when an id is missing, so the layout must contain
            // songTitle, itemCover and itemMore.
            title = itemView.findViewById(ViewIds.songTitle);
            icon = itemView.findViewById(ViewIds.itemCover);
            more = itemView.findViewById(ViewIds.itemMore);
        }
    }
}
