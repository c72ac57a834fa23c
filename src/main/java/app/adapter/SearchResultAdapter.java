/*
 * Builds a search result list from SearchListInfo items, each row either an ad panel or a titled
 * section holding its own nested RecyclerView. bindSearchList picks the section type by comparing
 * the section name with string resources and creates a fresh child adapter for it: music, singers,
 * a two-column album grid or folders. Each child gets the adapter's current keyword, the section's
 * list and the click listeners stored in the fields here, so those setters must be called before
 * rows are bound, and a setter alone does not refresh sections already shown. Ad panel clicks go
 * to actionListener.
 */
package app.adapter;

import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import songs.play.free.play.music.free.play.musico.bean.SearchListInfo;

import app.databinding.BaseListPanelBinding;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import androidx.databinding.DataBindingUtil;

public class SearchResultAdapter extends BaseQuickAdapter {
    /**
     * Receives clicks on ad panels through ItemClickListener; while null those clicks do nothing.
     */
    public OnItemActionListener actionListener;
    /**
     * Passed to each child adapter at bind time; starts empty rather than null.
     */
    public String keyword = "";
    /**
     * Each song, singer, album and folder pair is handed to the matching child adapter: the
     * item-click listener for row clicks and the child-click listener for clicks on child views.
     */
    public OnItemChildClickListener songMoreListener;
    public OnItemClickListener songClickListener;
    public OnItemChildClickListener singerMoreListener;
    public OnItemClickListener singerClickListener;
    public OnItemChildClickListener albumMoreListener;
    public OnItemClickListener albumClickListener;
    public OnItemChildClickListener folderMoreListener;
    public OnItemClickListener folderClickListener;

    /**
     * Carries the ad item so the click can pass that same SearchListInfo back to actionListener.
     */
    public class ItemClickListener implements View.OnClickListener {
        public SearchListInfo info;

        public ItemClickListener(SearchListInfo searchListInfo) {
            this.info = searchListInfo;
        }

        @Override
        public void onClick(View view) {
            if (SearchResultAdapter.this.actionListener != null) {
                SearchResultAdapter.this.actionListener.onAction(this.info);
            }
        }
    }

    public interface OnItemActionListener {
        void onAction(SearchListInfo searchListInfo);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), PrimaryResIds.searchListItem, parent, false).getRoot());
    }

    public SearchResultAdapter() {
        super(PrimaryResIds.searchListItem, null);
    }

    public void bindSearchList(BaseViewHolder baseViewHolder, SearchListInfo searchListInfo) {
        BaseListPanelBinding binding = (BaseListPanelBinding) DataBindingUtil.bind(baseViewHolder.itemView);
        if (searchListInfo.isADInfo()) {
            binding.sectionPanel.setVisibility(View.GONE);
            binding.adPanel.setVisibility(View.VISIBLE);
            // A new listener is created on each bind so it carries this row's item.
            binding.adPanel.setOnClickListener(new ItemClickListener(searchListInfo));
            return;
        }
        binding.sectionPanel.setVisibility(View.VISIBLE);
        binding.adPanel.setVisibility(View.GONE);
        // A linear layout manager is set for every section; the grid section replaces it below.
        binding.list.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext()));
        String sectionName = searchListInfo.getName();
        binding.listTitle.setText(sectionName);
        // The section names are read from resources on each bind, so they follow the current
        // configuration's language.
        if (TextUtils.equals(sectionName, getContext().getString(SecondaryResIds.sectionMusic))) {
            MusicListAdapter musicListAdapter = new MusicListAdapter();
            musicListAdapter.setKeyword(this.keyword);
            // setNewData makes the section's list the child adapter's data.
            musicListAdapter.setNewData((List) searchListInfo.getList());
            binding.list.setAdapter(musicListAdapter);
            musicListAdapter.setOnItemChildClickListener(this.songMoreListener);
            musicListAdapter.setOnItemClickListener(this.songClickListener);
        }
        if (TextUtils.equals(sectionName, getContext().getString(SecondaryResIds.sectionSingers))) {
            SingerAdapter singerAdapter = new SingerAdapter();
            List list = searchListInfo.getList();
            singerAdapter.setKeyword(this.keyword);
            singerAdapter.setNewData(list);
            binding.list.setAdapter(singerAdapter);
            singerAdapter.setOnItemClickListener(this.singerClickListener);
            singerAdapter.setOnItemChildClickListener(this.singerMoreListener);
        }
        if (TextUtils.equals(sectionName, getContext().getString(SecondaryResIds.sectionGrid))) {
            int i;
            // Two spans per row: adapter position 0 fills the left column, 1 the right, 2 the left
            // again, and so on.
            binding.list.setLayoutManager(new GridLayoutManager(baseViewHolder.itemView.getContext(), 2));
            AlbumAdapter albumAdapter = new AlbumAdapter();
            List list2 = searchListInfo.getList();
            for (i = 0; i < binding.list.getItemDecorationCount(); i++) {
                binding.list.removeItemDecorationAt(i);
            }
            // The column decoration is added only when no decoration remains after the loop, so
            // rebinding a row does not keep adding decorations.
            if (binding.list.getItemDecorationCount() == 0) {
                binding.list.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                        // Offsets and padding differ between the left and the right grid column
                        if (recyclerView.getChildAdapterPosition(view) % 2 == 1) {
                            rect.left = SizeUtils.dp2px(1.0f);
                            view.setPadding(SizeUtils.dp2px(5.0f), SizeUtils.dp2px(5.0f), SizeUtils.dp2px(15.0f), SizeUtils.dp2px(5.0f));
                        } else {
                            rect.right = SizeUtils.dp2px(1.0f);
                            view.setPadding(SizeUtils.dp2px(15.0f), SizeUtils.dp2px(5.0f), SizeUtils.dp2px(5.0f), SizeUtils.dp2px(5.0f));
                        }
                        rect.top = SizeUtils.dp2px(1.0f);
                        rect.bottom = SizeUtils.dp2px(1.0f);
                        super.getItemOffsets(rect, view, recyclerView, state);
                    }
                });
            }
            albumAdapter.setKeyword(this.keyword);
            albumAdapter.setNewData(list2);
            binding.list.setAdapter(albumAdapter);
            albumAdapter.setOnItemClickListener(this.albumClickListener);
            albumAdapter.setOnItemChildClickListener(this.albumMoreListener);
        }
        if (TextUtils.equals(sectionName, getContext().getString(SecondaryResIds.sectionFolders))) {
            FolderAdapter folderAdapter = new FolderAdapter();
            List list3 = searchListInfo.getList();
            folderAdapter.setFilterKeyword(this.keyword);
            folderAdapter.setNewData(list3);
            binding.list.setAdapter(folderAdapter);
            folderAdapter.setOnItemClickListener(this.folderClickListener);
            folderAdapter.setOnItemChildClickListener(this.folderMoreListener);
        }
    }

    public void setActionListener(OnItemActionListener onItemActionListener) {
        this.actionListener = onItemActionListener;
    }

    /**
     * Empties the data and redraws; stored listeners and the keyword are kept for later results.
     */
    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    public void setAlbumMoreListener(OnItemChildClickListener onItemChildClickListener) {
        this.albumMoreListener = onItemChildClickListener;
    }

    public void setAlbumClickListener(OnItemClickListener onItemClickListener) {
        this.albumClickListener = onItemClickListener;
    }

    public void setFolderMoreListener(OnItemChildClickListener onItemChildClickListener) {
        this.folderMoreListener = onItemChildClickListener;
    }

    public void setFolderClickListener(OnItemClickListener onItemClickListener) {
        this.folderClickListener = onItemClickListener;
    }

    /**
     * Only sections bound after this call see the new keyword; child adapters already shown keep
     * the one they were given.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSingerMoreListener(OnItemChildClickListener onItemChildClickListener) {
        this.singerMoreListener = onItemChildClickListener;
    }

    public void setSingerClickListener(OnItemClickListener onItemClickListener) {
        this.singerClickListener = onItemClickListener;
    }

    public void setSongMoreListener(OnItemChildClickListener onItemChildClickListener) {
        this.songMoreListener = onItemChildClickListener;
    }

    public void setSongClickListener(OnItemClickListener onItemClickListener) {
        this.songClickListener = onItemClickListener;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object obj) {
        // BaseQuickAdapter calls this for each row, so every item must be a SearchListInfo.
        bindSearchList(baseViewHolder, (SearchListInfo) obj);
    }
}
