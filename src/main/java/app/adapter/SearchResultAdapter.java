package app.adapter;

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
import dimen.DimenUtils;
import u3.a_2;
import u3.b_2;

public class SearchResultAdapter extends a_2 {
    public OnItemActionListener actionListener;
    public String keyword = "";
    public a_2.e_2 songClickListener;
    public a_2.f_2 songLongClickListener;
    public a_2.e_2 playlistClickListener;
    public a_2.f_2 playlistLongClickListener;
    public a_2.e_2 gridClickListener;
    public a_2.f_2 gridLongClickListener;
    public a_2.e_2 folderClickListener;
    public a_2.f_2 folderLongClickListener;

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

    public SearchResultAdapter() {
        super(PrimaryResIds.searchListItem);
    }

    public void bindSearchList(b_2 baseViewHolder, SearchListInfo searchListInfo) {
        BaseListPanelBinding binding = (BaseListPanelBinding) androidx.databinding.f_2.a(baseViewHolder.itemView);
        if (searchListInfo.isADInfo()) {
            binding.rightPanel.setVisibility(View.GONE);
            binding.leftPanel.setVisibility(View.VISIBLE);
            binding.leftPanel.setOnClickListener(new ItemClickListener(searchListInfo));
            return;
        }
        binding.rightPanel.setVisibility(View.VISIBLE);
        binding.leftPanel.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(baseViewHolder.itemView.getContext()));
        String str = searchListInfo.getName();
        binding.titleText.setText(str);
        if (TextUtils.equals(str, u.getString(SecondaryResIds.sectionMusic))) {
            MusicListAdapter musicListAdapter = new MusicListAdapter();
            musicListAdapter.setKeyword(this.keyword);
            musicListAdapter.W(searchListInfo.getList());
            musicListAdapter.l(binding.recyclerView);
            musicListAdapter.X(this.songClickListener);
            musicListAdapter.Y(this.songLongClickListener);
        }
        if (TextUtils.equals(str, u.getString(SecondaryResIds.sectionSingers))) {
            SingerAdapter singerAdapter = new SingerAdapter();
            List list = searchListInfo.getList();
            singerAdapter.setKeyword(this.keyword);
            singerAdapter.W(list);
            singerAdapter.l(binding.recyclerView);
            singerAdapter.Y(this.playlistLongClickListener);
            singerAdapter.X(this.playlistClickListener);
        }
        if (TextUtils.equals(str, u.getString(SecondaryResIds.sectionGrid))) {
            int i;
            binding.recyclerView.setLayoutManager(new GridLayoutManager(baseViewHolder.itemView.getContext(), 2));
            GridAdapter gridAdapter = new GridAdapter();
            List list2 = searchListInfo.getList();
            for (i = 0; i < binding.recyclerView.getItemDecorationCount(); i++) {
                binding.recyclerView.i1(i);
            }
            if (binding.recyclerView.getItemDecorationCount() == 0) {
                binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                        // Offsets and padding differ between the left and the right grid column
                        if (recyclerView.k0(view) % 2 == 1) {
                            rect.left = DimenUtils.dpToPx(1.0f);
                            view.setPadding(DimenUtils.dpToPx(5.0f), DimenUtils.dpToPx(5.0f), DimenUtils.dpToPx(15.0f), DimenUtils.dpToPx(5.0f));
                        } else {
                            rect.right = DimenUtils.dpToPx(1.0f);
                            view.setPadding(DimenUtils.dpToPx(15.0f), DimenUtils.dpToPx(5.0f), DimenUtils.dpToPx(5.0f), DimenUtils.dpToPx(5.0f));
                        }
                        rect.top = DimenUtils.dpToPx(1.0f);
                        rect.bottom = DimenUtils.dpToPx(1.0f);
                        super.getItemOffsets(rect, view, recyclerView, state);
                    }
                });
            }
            gridAdapter.setKeyword(this.keyword);
            gridAdapter.W(list2);
            gridAdapter.l(binding.recyclerView);
            gridAdapter.Y(this.gridLongClickListener);
            gridAdapter.X(this.gridClickListener);
        }
        if (TextUtils.equals(str, u.getString(SecondaryResIds.sectionFolders))) {
            FolderAdapter folderAdapter = new FolderAdapter();
            List list3 = searchListInfo.getList();
            folderAdapter.setFilterKeyword(this.keyword);
            folderAdapter.W(list3);
            folderAdapter.l(binding.recyclerView);
            folderAdapter.Y(this.folderLongClickListener);
            folderAdapter.X(this.folderClickListener);
        }
    }

    public void setActionListener(OnItemActionListener onItemActionListener) {
        this.actionListener = onItemActionListener;
    }

    public void clear() {
        t().clear();
        notifyDataSetChanged();
    }

    public void setGridClickListener(a_2.e_2 onItemChildClickListener) {
        this.gridClickListener = onItemChildClickListener;
    }

    public void setGridLongClickListener(a_2.f_2 onItemClickListener) {
        this.gridLongClickListener = onItemClickListener;
    }

    public void setFolderClickListener(a_2.e_2 onItemChildClickListener) {
        this.folderClickListener = onItemChildClickListener;
    }

    public void setFolderLongClickListener(a_2.f_2 onItemClickListener) {
        this.folderLongClickListener = onItemClickListener;
    }

    public void setKeyword(String str) {
        this.keyword = str;
    }

    public void setPlaylistClickListener(a_2.e_2 onItemChildClickListener) {
        this.playlistClickListener = onItemChildClickListener;
    }

    public void setPlaylistLongClickListener(a_2.f_2 onItemClickListener) {
        this.playlistLongClickListener = onItemClickListener;
    }

    public void setSongClickListener(a_2.e_2 onItemChildClickListener) {
        this.songClickListener = onItemChildClickListener;
    }

    public void setSongLongClickListener(a_2.f_2 onItemClickListener) {
        this.songLongClickListener = onItemClickListener;
    }

    @Override
    public void p(b_2 baseViewHolder, Object obj) {
        bindSearchList(baseViewHolder, (SearchListInfo) obj);
    }
}
