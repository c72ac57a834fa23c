/*
 * Shows the user's playlists plus a default entry so that a song can be added to one of them.
 * initViews builds a PlayListViewModel, observes its list, and refills the shared playLists list
 * that the adapter displays. Tapping the entry with id -1 opens CreatePlayListDialog, and its
 * callback adds the song to the newly created playlist. Any other entry gets the song directly.
 * Either way this dialog then closes.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import com.hwangjr.rxbus.RxBus;

import app.res.PrimaryResIds;
import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.bean.PlayListInfo;
import songs.play.free.play.music.free.play.musico.ui.playlist.viewmodel.PlayListViewModel;

import app.adapter.PlaylistAdapter;

import app.databinding.RecyclerBaseBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class PlayListDialog extends BaseDialog<RecyclerBaseBinding> implements OnItemClickListener {

    /**
     * Stays -1 when the no-argument constructor is used.
     */
    public int songId= -1;

    /**
     * The same list instance is handed to the adapter; updatePlayLists clears and refills it in
     * place rather than replacing it.
     */
    public List playLists = new ArrayList<>();
    public PlayListViewModel viewModel;

    public PlayListDialog(int songId) {
        this.songId = songId;
    }

    public PlayListDialog() {
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.recyclerBase;
    }

    @Override
    public void initViews(View view) {
        viewModel = new PlayListViewModel();

        viewModel.setContext(getContext());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PlaylistAdapter playlistAdapter = new PlaylistAdapter();
        binding.recyclerView.setAdapter(playlistAdapter);
        // 设置适配器
        playlistAdapter.setOnItemClickListener(this);
        playlistAdapter.setNewData(playLists);

        // The observer is bound to this dialog's lifecycle; each emission replaces the whole list.
        viewModel.playlistsWithDefault.observe(this, list -> {
            updatePlayLists(playlistAdapter, (List) list);
        });

        // The load is started after the observer is registered, so its result is delivered to the
        // adapter.
        viewModel.loadPlaylistsWithDefault();
    }


    public final void updatePlayLists(PlaylistAdapter playlistAdapter, List  list) {
        playLists.clear();
        playLists.addAll(list);
        playlistAdapter.setNewData(playLists);
        playlistAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object playListBean = adapter.getItem(position);
        int id = ((PlayListInfo) playListBean).getId();
        // An id of -1 marks the create-new entry, not a real playlist.
        if (id == -1) {
            CreatePlayListDialog dialog = new CreatePlayListDialog();
            dialog.setInputListener(new CreatePlayListDialog.OnPlaylistCreatedListener() {
                @Override
                public void onPlaylistCreated(String playlistId) {
                    addSongToNewPlaylist(playlistId);
                }
            });

            // Shown on the parent manager before this dialog is dismissed. The callback still uses
            // this dialog's viewModel and songId after it closes.
            dialog.show(getParentFragmentManager(), CreatePlayListDialog.class.getName());
            dismiss();
        } else {
            viewModel.addSongToPlaylist(id, songId);
            dismiss();
        }
    }

    public final void addSongToNewPlaylist(String newPlaylistId) {
        // Parses the decimal string from CreatePlayListDialog; an id outside the int range would
        // throw NumberFormatException.
        int playlistId = Integer.valueOf(newPlaylistId);

        viewModel.addSongToPlaylist(playlistId, songId);

        // Posts to RxBus under a decoded tag with an empty string payload, after the add request
        // has been made.
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

}
