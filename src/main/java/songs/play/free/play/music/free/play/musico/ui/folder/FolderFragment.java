/*
 * Lists the files of one folder and turns each entry's menu choice into play, play-next,
 * add-to-queue, playlist, info or delete actions. Opening an entry's menu records the chosen file,
 * the paths of the listed regular files and the entry's mode. A request method then sets the
 * action tag and asks FileBrowserViewModel to load songs. Two LiveData observers, playbackSongs
 * and menuSongs, read that tag and the mode to decide what to do with the loaded songs. On Android
 * Q and later a delete may need user consent, so the song waits in pendingDelete until
 * onActivityResult completes it.
 */
package songs.play.free.play.music.free.play.musico.ui.folder;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FileAdapter;

import app.databinding.GridSectionBinding;

import app.folder.RecoverableActionHelper;
import app.folder.SecurityExceptionLogger;

import app.config.AppConfig;

import app.dialog.MessageDialog;
import app.dialog.PlayListDialog;
import app.dialog.SongInfoFragment;
import app.dialog.ThemeDialog;

import filebrowser.FileScanner;
import filebrowser.SortOption;

import filter.FileSortType;

import listeners.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import media.PlayItem;

import player.PlayerManager;

import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.materialfilepicker.widget.EmptyRecyclerView;
import songs.play.free.play.music.free.play.musico.ui.song.viewmodel.SongViewModel;

import app.media.CoverImages;
import app.media.MusicConverter;

import viewmodel.FileBrowserViewModel;

/**
 * Built through newInstance, whose arguments carry the folder and the filter that every listing,
 * including refreshes after a delete, is made from.
 */
public class FolderFragment extends Fragment {

    // --- Interface ---
    public interface FolderListener {
        /**
         * Receives the tapped entry and the absolute paths of the listed entries that are regular
         * files, in adapter order; directories are left out of the path list.
         */
        void onPathsSelected(File currentDir, List<String> currentDirSongsPaths);
    }


    // --- UI references ---
    public EmptyRecyclerView recyclerView;
    /**
     * Handed to recyclerView as its empty view in setupRecycler.
     */
    public View emptyView;

    // --- View models ---
    public FileBrowserViewModel fileBrowserViewModel;
    /**
     * Created with new in each onCreateView, so every view gets fresh view models; songViewModel
     * gets its context right after creation because the delete and scan calls need it.
     */
    public SongViewModel songViewModel;

    // --- Adapter ---
    public FileAdapter adapter;

    // --- Data ---
    public File folder;
    /**
     * Set only by onEntryClicked; every request method dereferences it, so those methods rely on
     * an entry menu having been opened first.
     */
    public File currentFile = null;
    /**
     * Set only when a scoped-storage delete throws RecoverableSecurityException; onActivityResult
     * reads it on RESULT_OK and then clears it.
     */
    public MusicInfo pendingDelete; // for scoped storage deletion
    /**
     * Absolute paths of the listed regular files, captured when a menu opens and passed to every
     * loadSongs call.
     */
    public List<String> selectedPaths = null;

    // --- Config ---
    public FileSortType fileFilter;
    /**
     * Mode of the last entry whose menu opened; FOLDER selects the folder branch both in the
     * request methods and in the observers.
     */
    public SortOption.SortMode mode;
    /**
     * Passed to startIntentSenderForResult and matched in onActivityResult, so the consent result
     * can be told apart from other results.
     */
    public int requestCode = 57; // request code of the delete confirmation
    /**
     * Assigned in onAttach and cleared in onDetach; item taps are ignored while it is null.
     */
    public FolderListener listener;

    /**
     * Written by each request method just before it loads songs, and compared inside both
     * observers to pick a branch; the observers read the field when results arrive, so a newer
     * request replaces the tag for any result still pending.
     */
    public String action = StringDecoder.decode(new byte[]{}, new byte[]{});

    // --- Keys for arguments ---
    public static final String KEY_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Argument keys shared by newInstance, which writes them, and loadArguments, which reads them
     * back.
     */
    public static final String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Stores the folder and filter as Serializable arguments, so the fragment manager can restore
     * them when it recreates the fragment.
     */
    public static FolderFragment newInstance(File file, FileSortType fileFilter) {
        FolderFragment fragment = new FolderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FILE, file);
        bundle.putSerializable(KEY_TYPE, fileFilter);
        fragment.setArguments(bundle);
        return fragment;
    }

    // --- Lifecycle ----------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement FolderListener, so
        // attaching to any other host fails at once.
        listener = (FolderListener) context; // must implement
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(PrimaryResIds.folderFragmentLayout, container, false);

        fileBrowserViewModel = new FileBrowserViewModel();
        songViewModel = new SongViewModel();
        songViewModel.setContext(getContext());

        recyclerView = view.findViewById(ViewIds.folderList);
        emptyView = view.findViewById(ViewIds.folderEmptyView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be loaded first, because setupRecycler lists files from folder and
        // fileFilter.
        loadArguments();
        setupRecycler();

        // Observe songs requested for playback actions
        fileBrowserViewModel.playbackSongs.observe(getViewLifecycleOwner(), new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> songs) {
                onSongsLoaded(songs);
            }

            private void onSongsLoaded(List<MusicInfo> songs) {
                // An empty or null result only shows a toast; nothing is queued or played.
                if (songs == null || songs.isEmpty()) {
                    Toast.makeText(getContext(),
                            SecondaryResIds.noSongsMessage,
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                try {
                    // ---------- ADD TO QUEUE ----------
                    if (TextUtils.equals(action, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Folder entry: every loaded song is appended. The list is reversed first,
                        // so loaded [A, B, C] ends up queued as C, B, A.
                        if (SortOption.SortMode.FOLDER == mode) {
                            Collections.reverse(songs);
                            for (MusicInfo info : songs) {
                                PlayItem item = new PlayItem();
                                // The item id joins the song id with the value from
                                // AppConfig.buildTimestampedId.
                                item.setId(info.getId() + AppConfig.buildTimestampedId());
                                String uri = info.getUri();
                                // TextUtils.isEmpty is true for null as well as "", so a song with
                                // no content uri is played from its file path.
                                item.setUri(TextUtils.isEmpty(uri) ? info.getPath() : uri);
                                item.setTitle(info.getName());
                                item.setArtist(info.getSinger());
                                item.setArtUri(info.getImageArtUri());
                                item.setDuration(info.getDuration());

                                // Extras carry the love value as a string and the album id, under
                                // keys from StringDecoder.
                                Map<String, String> map = new HashMap<>();
                                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + info.getLove());
                                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());
                                item.setExtras(map);

                                // ensureInitialized is called before each getInstance call
                                // throughout this observer.
                                PlayerManager.ensureInitialized();
                                PlayerManager.getInstance().add(item);
                            }
                            Toast.makeText(getContext(),
                                    getString(SecondaryResIds.songsAddedMessage),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Song entry: only the first loaded song is appended.
                            MusicInfo info = songs.get(0);
                            PlayItem item = new PlayItem();
                            item.setId(info.getId() + AppConfig.buildTimestampedId());
                            String uri = info.getUri();
                            item.setUri(TextUtils.isEmpty(uri) ? info.getPath() : uri);
                            item.setTitle(info.getName());
                            item.setArtist(info.getSinger());
                            item.setArtUri(info.getImageArtUri());
                            item.setDuration(info.getDuration());

                            Map<String, String> map = new HashMap<>();
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + info.getLove());
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());
                            item.setExtras(map);

                            PlayerManager.ensureInitialized();
                            PlayerManager.getInstance().add(item);
                            Toast.makeText(getContext(),
                                    getString(SecondaryResIds.songsAddedMessage),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    // ---------- PLAY NOW ----------
                    if (TextUtils.equals(action, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (SortOption.SortMode.FOLDER == mode) {
                            // Folder entry: playback starts at the first loaded song.
                            MusicApplication.playList(MusicConverter.toSongs(songs), 0);
                        } else {
                            // Song entry: playback starts at the last song whose path equals the
                            // chosen file, or at 0 if none match. With songs [x, y, z] and y
                            // chosen, index is 1.
                            int index = 0;
                            for (int i = 0; i < songs.size(); i++) {
                                if (TextUtils.equals(songs.get(i).getPath(),
                                        currentFile.getAbsolutePath())) {
                                    index = i;
                                }
                            }
                            MusicApplication.playList(MusicConverter.toSongs(songs), index);
                        }
                    }

                    // ---------- PLAY NEXT ----------
                    if (TextUtils.equals(action, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Each song goes into the slot right after the current one, so reversing
                        // first restores loaded order. With current index 2 and loaded [A, B, C]:
                        // C goes to 3, then B to 3 pushing C to 4, then A to 3, giving A, B, C
                        // after the current song.
                        if (SortOption.SortMode.FOLDER == mode) {
                            Collections.reverse(songs);
                            for (MusicInfo info : songs) {
                                PlayItem item = new PlayItem();
                                item.setId(info.getId() + AppConfig.buildTimestampedId());
                                String uri = info.getUri();
                                item.setUri(TextUtils.isEmpty(uri) ? info.getPath() : uri);
                                item.setTitle(info.getName());
                                item.setArtist(info.getSinger());
                                item.setArtUri(info.getImageArtUri());
                                item.setDuration(info.getDuration());

                                Map<String, String> map = new HashMap<>();
                                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + info.getLove());
                                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());
                                item.setExtras(map);

                                PlayerManager.ensureInitialized();
                                int nextIndex = PlayerManager.getInstance().getCurrentIndex() + 1;
                                PlayerManager.ensureInitialized();
                                // When the slot after the current song equals the queue size, the
                                // item is appended; otherwise it is inserted at that slot. The
                                // same reversal keeps loaded order in this case too.
                                if (nextIndex == PlayerManager.getInstance().getItems().size()) {
                                    PlayerManager.ensureInitialized();
                                    PlayerManager.getInstance().add(item);
                                } else {
                                    PlayerManager.ensureInitialized();
                                    PlayerManager.getInstance().insert(nextIndex, item);
                                }
                            }
                            Toast.makeText(getContext(),
                                    getString(SecondaryResIds.songsAddedMessage),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // Song entry: only the first loaded song is placed after the current
                            // one.
                            MusicInfo info = songs.get(0);
                            PlayItem item = new PlayItem();
                            item.setId(info.getId() + AppConfig.buildTimestampedId());
                            String uri = info.getUri();
                            item.setUri(TextUtils.isEmpty(uri) ? info.getPath() : uri);
                            item.setTitle(info.getName());
                            item.setArtist(info.getSinger());
                            item.setArtUri(info.getImageArtUri());
                            item.setDuration(info.getDuration());

                            Map<String, String> map = new HashMap<>();
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + info.getLove());
                            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());
                            item.setExtras(map);

                            PlayerManager.ensureInitialized();
                            int nextIndex = PlayerManager.getInstance().getCurrentIndex() + 1;
                            PlayerManager.ensureInitialized();
                            if (nextIndex == PlayerManager.getInstance().getItems().size()) {
                                PlayerManager.ensureInitialized();
                                PlayerManager.getInstance().add(item);
                            } else {
                                PlayerManager.ensureInitialized();
                                PlayerManager.getInstance().insert(nextIndex, item);
                            }
                            Toast.makeText(getContext(),
                                    getString(SecondaryResIds.songsAddedMessage),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Observe songs requested for the song menu actions (delete/info/playlist)
        fileBrowserViewModel.menuSongs.observe(getViewLifecycleOwner(), new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> songs) {
                showMenu(songs);
            }

            private void showMenu(List<MusicInfo> songs) {
                // An empty or null result is ignored without a message, unlike the playback
                // observer.
                if (songs == null || songs.isEmpty()) return;

                try {
                    // --- DELETE ---
                    if (TextUtils.equals(action,
                            StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                        // Song fields are captured before the dialog is shown, so the confirm
                        // lambda uses the values from when the menu opened; appending "" turns a
                        // null singer, album or path into the text "null".
                        MusicInfo info = songs.get(0);
                        String msg = info.getName();
                        int id = info.getId();
                        String singer = info.getSinger() + "";
                        String album = info.getAlbum() + "";
                        String path = info.getPath() + "";
                        String uri = info.getUri();

                        MessageDialog dialog = new MessageDialog(msg);
                        dialog.setConfirmListener(() -> {
                            // Below Q, deleteSongFile does the whole job. From Q on, a song
                            // without a content uri is deleted as a file and any other song
                            // through the ContentResolver, and then scanSongFile runs.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                songViewModel.deleteSongFile(id, singer, album, path, uri);
                            } else {
                                try {
                                    if (TextUtils.isEmpty(uri)) {
                                        new File(path).delete();
                                    } else {
                                        MusicApplication.getInstance().getContentResolver()
                                                .delete(Uri.parse(uri), null, null);
                                    }
                                    songViewModel.scanSongFile(id, singer, album, path);
                                } catch (RecoverableSecurityException exception) {
                                    // Logs the exception, stores the song, and launches the
                                    // consent intent taken from the exception; onActivityResult
                                    // finishes the delete when the user agrees.
                                    SecurityExceptionLogger.logException(exception);
                                    try {
                                        pendingDelete = info;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            IntentSender actionIntent = RecoverableActionHelper
                                                    .getUserAction(exception).getActionIntent().getIntentSender();
                                            startIntentSenderForResult(actionIntent, requestCode,
                                                    null, 0, 0, 0, null);
                                        }
                                    } catch (IntentSender.SendIntentException ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                            // Runs after every path through the delete, including while consent is
                            // still pending, so the list is refreshed again in onActivityResult
                            // once the delete completes.
                            adapter.setFiles(FileScanner.listFiles(folder, fileFilter));
                            dialog.dismiss();
                        });
                        dialog.show(getChildFragmentManager(), MessageDialog.class.getName());
                    }

                    // --- SONG INFO ---
                    if (TextUtils.equals(action,
                            StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // Shows details for the first loaded song.
                        MusicInfo info = songs.get(0);
                        SongInfoFragment infoFragment = new SongInfoFragment(info);
                        infoFragment.show(getChildFragmentManager(), SongInfoFragment.class.getName());
                    }

                    // --- ADD TO PLAYLIST ---
                    if (TextUtils.equals(action,
                            StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // The playlist dialog gets only the id of the first loaded song.
                        int id = songs.get(0).getId();
                        PlayListDialog dialog = new PlayListDialog(id);
                        dialog.show(getChildFragmentManager(), PlayListDialog.class.getName());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view model together with the view; the next onCreateView builds a new one.
        fileBrowserViewModel.release();
    }

    // --- Init Components ----------------------------------------------------------------

    public final void loadArguments() {
        // requireArguments throws IllegalStateException when no arguments were set. folder stays
        // null if its key is absent, while fileFilter is read without a check and becomes null
        // when missing.
        if (requireArguments().containsKey(KEY_FILE)) {
            folder = (File) getArguments().getSerializable(KEY_FILE);
        }
        fileFilter = (FileSortType) getArguments().getSerializable(KEY_TYPE);
    }

    public final void setupRecycler() {
        // Initialize adapter with folder files
        adapter = new FileAdapter(FileScanner.listFiles(folder, fileFilter));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // Taps that arrive while the fragment is detached are dropped.
                if (listener == null) return;
                File file = adapter.getItem(i);
                List<File> dirFiles = adapter.getFiles();
                List<String> files = new ArrayList<>();
                for (File tmp : dirFiles) {
                    // Directories are skipped, so the listener gets only regular-file paths next
                    // to the tapped entry.
                    if (tmp.isFile()) {
                        files.add(tmp.getAbsolutePath());
                    }
                }
                listener.onPathsSelected(file, files);
            }
        });
        // A menu tap on an entry passes its relative path, file and mode to onEntryClicked.
        adapter.setOnEntryMenuListener((relPath, file, mode) -> onEntryClicked(relPath, file, mode));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
    }

    // --- Entry menu callbacks ----------------------------------------------------------------

    public final void onEntryClicked(String relPath, File file, SortOption.SortMode mode) {
        // Snapshots the state that the later request methods read: the chosen file, the listed
        // file paths and the mode.
        currentFile = file;
        List<File> dirFiles = adapter.getFiles();
        selectedPaths = new ArrayList<>();
        for (File tmp : dirFiles) {
            if (tmp.isFile()) {
                selectedPaths.add(tmp.getAbsolutePath());
            }
        }
        this.mode = mode;

        // FOLDER entries get the three-action folder menu; every other mode gets the song menu.
        if (SortOption.SortMode.FOLDER == mode) {
            showFolderMenu(relPath);
        } else {
            showSongMenu(relPath);
        }
    }

    /**
     * Menu handlers forward to the request methods; the folder and song play handlers share
     * playParentFolder, and the play-next and add-to-queue handlers are shared the same way.
     */
    public final void onFolderPlayClicked(View view) {
        playParentFolder();
    }

    public final void onFolderPlayNextClicked(View view) {
        playNext();
    }

    public final void onFolderAddToQueueClicked(View view) {
        addToQueue();
    }

    public final void onSongPlayClicked(View view) {
        playParentFolder();
    }

    public final void onAddToPlaylistClicked(View view) {
        showAddToPlaylist();
    }

    public final void onDeleteClicked(View view) {
        confirmDelete();
    }

    public final void onSongPlayNextClicked(View view) {
        playNext();
    }

    public final void onSongAddToQueueClicked(View view) {
        addToQueue();
    }

    public final void onInfoClicked(View view) {
        showSongInfo();
    }

    // --- UI-----------------------------------------------------------------------------

    /**
     * Dialog menu when clicking folder
     */
    public final void showFolderMenu(String relPath) {
        ThemeDialog dialog = new ThemeDialog();
        // The dialog shows the relative path as its title, with an empty second text and the
        // folder menu icon.
        dialog.setTexts(relPath, "", CoverImages.getResourceName(ConstIds.folderMenuIcon));
        dialog.setPlayListener(view -> onFolderPlayClicked(view));
        // In this menu the delete listener triggers play-next and the edit listener triggers
        // add-to-queue.
        dialog.setDeleteListener(view -> onFolderPlayNextClicked(view));
        dialog.setEditListener(view -> onFolderAddToQueueClicked(view));
        dialog.show(getChildFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Dialog menu when clicking song
     */
    public final void showSongMenu(String relPath) {
        GridSectionBinding binding = (GridSectionBinding) DataBindingUtil.inflate(
                getLayoutInflater(), PrimaryResIds.gridSectionLayout, null, false);
        binding.rowEight.setVisibility(View.GONE);
        binding.rowThree.setVisibility(View.GONE);

        ThemeDialog dialog = new ThemeDialog();
        // The same dialog is used as for folders, but with the song menu icon.
        dialog.setTexts(relPath, "", CoverImages.getResourceName(ConstIds.songMenuIcon));
        dialog.setPlayListener(view -> onSongPlayClicked(view));
        // Song menu wiring: report adds to a playlist, share deletes, delete plays next, edit adds
        // to the queue, and copy shows info.
        dialog.setReportListener(view -> onAddToPlaylistClicked(view));
        dialog.setShareListener(view -> onDeleteClicked(view));
        dialog.setDeleteListener(view -> onSongPlayNextClicked(view));
        dialog.setEditListener(view -> onSongAddToQueueClicked(view));
        dialog.setCopyListener(view -> onInfoClicked(view));
        dialog.show(getChildFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // --- Navigation actions----------------------------------------------------------------

    /**
     * Requests the songs of the selected entry together with the listed files
     */
    public final void addToQueue() {
        // Both branches load the chosen entry's own path along with selectedPaths; the
        // playbackSongs observer then queues the songs according to the tag set here.
        action = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (SortOption.SortMode.FOLDER == mode) {
            String path = currentFile.getAbsolutePath();
            fileBrowserViewModel.loadSongs(path, selectedPaths);
        } else {
            String path = currentFile.getAbsolutePath();
            fileBrowserViewModel.loadSongs(path, selectedPaths);
        }
    }

    /**
     * Requests the songs of the selected entry together with the listed files
     */
    private void playNext() {
        // Same request as addToQueue; only the action tag differs, which sends the result down the
        // play-next branch.
        action = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (SortOption.SortMode.FOLDER == mode) {
            String path = currentFile.getAbsolutePath();
            fileBrowserViewModel.loadSongs(path, selectedPaths);
        } else {
            String path = currentFile.getAbsolutePath();
            fileBrowserViewModel.loadSongs(path, selectedPaths);
        }
    }

    /**
     * Requests the songs of the selected folder, or of the parent folder of a selected song
     */
    private void playParentFolder() {
        action = StringDecoder.decode(new byte[]{}, new byte[]{});
        // A folder loads its own path. A song loads its parent folder, so /music/a/x.mp3 loads
        // /music/a, and the observer then starts playback at x.mp3.
        if (SortOption.SortMode.FOLDER == mode) {
            String path = currentFile.getAbsolutePath();
            fileBrowserViewModel.loadSongs(path, selectedPaths);
        } else {
            String parentPath = currentFile.getParent();
            fileBrowserViewModel.loadSongs(parentPath, selectedPaths);
        }
    }

    /**
     * Requests the song at the selected entry
     */
    public final void showAddToPlaylist() {
        // Loads the single song at the chosen path; the observer that matches this action tag
        // opens the playlist dialog.
        action = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = currentFile.getAbsolutePath();
        fileBrowserViewModel.loadSong(path);
    }

    /**
     * Requests the song at the selected entry
     */
    private void confirmDelete() {
        // Loads the chosen song so that the menu observer can show the delete confirmation.
        action = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = currentFile.getAbsolutePath();
        fileBrowserViewModel.loadSong(path);
    }

    /**
     * Requests the song at the selected entry
     */
    public void showSongInfo() {
        // Loads the chosen song so that the menu observer can show its info dialog.
        action = StringDecoder.decode(new byte[]{}, new byte[]{});
        String path = currentFile.getAbsolutePath();
        fileBrowserViewModel.loadSong(path);
    }

    // --- Data in / out callbacks ----------------------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Handle scoped storage deletion
        if (requestCode == this.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // On approval, the delete is retried through the stored content uri, the song is
                // rescanned, the list is rebuilt and the pending song is cleared.
                if (pendingDelete != null) {
                    int id = this.pendingDelete.getId();
                    String singer = pendingDelete.getSinger() + "";
                    String album = pendingDelete.getAlbum() + "";
                    String path = pendingDelete.getPath() + "";
                    Uri uri = Uri.parse(pendingDelete.getUri());
                    MusicApplication.getInstance().getContentResolver().delete(uri, null, null);
                    songViewModel.scanSongFile(id, singer, album, path);
                    adapter.setFiles(FileScanner.listFiles(folder, fileFilter));
                    pendingDelete = null;
                }
            } else {
                // When the user declines, a toast is shown and pendingDelete keeps its song until
                // the next consent request replaces it.
                Toast.makeText(getContext(),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

}
