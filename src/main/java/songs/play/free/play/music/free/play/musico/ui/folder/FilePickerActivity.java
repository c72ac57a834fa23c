/*
 * Lets the user browse folders under a root directory and pick an audio file, then plays that
 * file's folder as a playlist. initView builds the path bar and asks for a permission. Only once
 * it is granted does the code read the root, the current directory and any incoming file from the
 * intent or saved state, then stack one FolderFragment per breadcrumb. Fragments report choices
 * through onPathsSelected, which either descends into a directory or hands the file's folder to
 * FileBrowserViewModel, whose music list LiveData then drives startPlayback. currentDir is the
 * shared position: each navigation path updates it, and refreshFileList redraws the horizontal
 * path bar from it.
 */
package songs.play.free.play.music.free.play.musico.ui.folder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.PathAdapter;
import app.databinding.ToolbarListBaseBinding;
import app.label.TitlePair;
import app.media.MusicConverter;
import res.DrawableIds;
import res.LayoutIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import filter.CompositeFileFilter;
import filter.FileSortType;
import filter.PatternFilter;

import filebrowser.FileScanner;

import viewmodel.FileBrowserViewModel;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

import com.blankj.utilcode.util.BarUtils;

import ui.base.BaseThemeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.MainViewModel;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ScanLocationMediaViewModel;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;

public class FilePickerActivity extends BaseThemeActivity<ToolbarListBaseBinding, BaseViewModel>
        implements FolderFragment.FolderListener, PathAdapter.OnPathClickListener {

    /**
     * Intent extra and saved-state keys. The STATE keys are written in onSaveInstanceState and
     * read back in setupFromIntent, which also reads EXTRA_ROOT_DIR and EXTRA_START_PATH.
     */
    public static final String EXTRA_ROOT_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_START_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_OPTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_MODE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STATE_ROOT_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String STATE_CURRENT_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EXTRA_RESULT = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Built in setupFromIntent and handed to every FolderFragment, so it stays null until the
     * permission is granted and no crumb should be added before that.
     */
    public FileSortType fileFilter;
    public FileBrowserViewModel fileBrowserViewModel;
    public PathAdapter pathAdapter;
    /**
     * Defaults to the external storage root; setupFromIntent may replace both rootDir and
     * currentDir.
     */
    public File rootDir = Environment.getExternalStorageDirectory();
    public File currentDir = rootDir;
    /**
     * Used by a PatternFilter, created with false, as the only member of the composite fileFilter.
     */
    public Pattern fileNamePattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
    public String rootName = "";
    /**
     * Absolute path of the file to start playback on; set from an incoming file URI or by
     * selectFile, and matched in startPlayback.
     */
    public String selectedPath = "";

    @Override
    public int getLayoutId() {
        return LayoutIds.ACTIVITY_FILE_PICKER;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        fileBrowserViewModel = new FileBrowserViewModel();
        setupViews();
        // All directory reading waits for the grant; if it is denied nothing is loaded and the
        // path bar stays empty.
        XXPermissions.with(this)
                .permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // With an empty library, a media scan is started before browsing begins.
                        if (new MainViewModel().isLibraryEmpty()) {
                            new ScanLocationMediaViewModel().startScan();
                        }

                        setupFromIntent(savedInstanceState);
                        refreshFileList();
                        // After recreation the fragment manager restores its back stack, so crumbs
                        // are added only on a fresh start.
                        if (savedInstanceState == null) {
                            addBreadcrumbsForCurrent();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                    }
                });

        // Registered outside the permission callback; a list only arrives after selectFile has
        // called loadFolder.
        fileBrowserViewModel.musicListLiveData.observe(this, this::startPlayback);
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    private void startPlayback(List<MusicInfo> musicList) {
        // Start at the last entry whose path matches the selected file
        int startIndex = 0;
        // The loop never breaks, so later matches overwrite earlier ones; with no match, or an
        // empty list, index 0 is used.
        for (int i = 0; i < musicList.size(); i++) {
            if (TextUtils.equals(musicList.get(i).getPath(), selectedPath)) {
                startIndex = i;
            }
        }
        MusicApplication.playList(MusicConverter.toSongs(musicList), startIndex);
        startActivity(new Intent(this, MusicPlayActivity.class));
    }

    public final void onCloseClicked(View view) {
        finish();
    }

    @Override
    public void onPathsSelected(File source, List<String> files) {
        // The result is deferred by 50 ms on the current thread's looper, which is why openEntry
        // first checks isFinishing.
        new Handler().postDelayed(() -> onFolderResult(source, files), 50);
    }

    public final void onFolderResult(File source, List<String> files) {
        openEntry(source, files);
    }

    /**
     * Saved state takes precedence over intent extras. A start path is honoured only if it lies
     * inside rootDir, otherwise currentDir stays at the root.
     */
    public final void setupFromIntent(Bundle savedState) {
        List<FileSortType> filters = new ArrayList<>();
        filters.add(new PatternFilter(fileNamePattern, false));
        fileFilter = new CompositeFileFilter(filters);

        if (savedState != null) {
            rootDir = (File) savedState.getSerializable(STATE_ROOT_DIR);
            currentDir = (File) savedState.getSerializable(STATE_CURRENT_DIR);
            refreshFileList();
        } else {
            boolean hasCustomRoot = getIntent().hasExtra(EXTRA_ROOT_DIR);
            if (hasCustomRoot) {
                rootDir = (File) getIntent().getSerializableExtra(EXTRA_ROOT_DIR);
                currentDir = rootDir;
            }

            boolean hasStartingPath = getIntent().hasExtra(EXTRA_START_PATH);
            if (hasStartingPath) {
                String startPath = getIntent().getStringExtra(EXTRA_START_PATH);
                File startDir = new File(startPath);
                if (FileScanner.isWithinRoot(startDir, rootDir)) {
                    currentDir = startDir;
                }
            }
        }

        // A nested Intent extra may carry a file URI. When its scheme and path prefix match, the
        // prefix is removed and the remainder is appended to the external storage path.
        // selectedPath is set either way, but currentDir moves to the file's parent only if the
        // file is inside rootDir.
        Intent incoming = getIntent().getParcelableExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (incoming != null) {
            Uri uri = incoming.getData();
            if (TextUtils.equals(uri.getScheme(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String path = uri.getPath();
                if (path.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    path = path.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    path = Environment.getExternalStorageDirectory().getPath() + File.separator + path;
                    File music = new File(path);
                    selectedPath = music.getAbsolutePath();
                    if (FileScanner.isWithinRoot(music, rootDir)) {
                        currentDir = FileScanner.parentOf(music);
                    }
                }
            }
        }

        // For one locale language the close button gets a different icon.
        if (TextUtils.equals(getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.closeButton.setImageResource(DrawableIds.LOCALE_CLOSE_ICON);
        }
    }

    public final void openEntry(File source, List<String> files) {
        if (isFinishing()) {
            return;
        }
        // Directories are entered; anything else is treated as the file to play, together with the
        // listing the fragment passed in.
        if (source.isDirectory()) {
            currentDir = source;
            // One specific absolute path is redirected to the external storage root.
            if (currentDir.getAbsolutePath().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                currentDir = Environment.getExternalStorageDirectory();
            }
            addCrumb(currentDir);
            refreshFileList();
        } else {
            selectFile(source, files);
        }
    }

    public final void addCrumb(File dir) {
        // Each back stack entry is named after the directory path plus a suffix; replace keeps
        // only the newest fragment on screen.
        String filePath = dir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{});
        getSupportFragmentManager().beginTransaction()
                .replace(ViewIds.CONTAINER, FolderFragment.newInstance(dir, fileFilter))
                .addToBackStack(filePath)
                .commit();
    }

    public final void addBreadcrumbsForCurrent() {
        // Walk up from the current directory to the root, then add crumbs root-first
        List<File> breadcrumbs = new ArrayList<>();
        File nextDir = currentDir;
        // Example: root /s and current /s/a/b collect [/s/a/b, /s/a, /s], which reversed gives
        // three fragments stacked root-first, so back stack depth equals crumb count.
        while (nextDir != null) {
            breadcrumbs.add(nextDir);
            if (nextDir.equals(rootDir)) {
                break;
            }

            nextDir = FileScanner.parentOf(nextDir);
        }

        Collections.reverse(breadcrumbs);
        for (File crumb : breadcrumbs) {
            addCrumb(crumb);
        }
    }

    @Override
    public void onBackPressed() {
        // Goes up one level only while the path bar contains rootName and more than one fragment
        // is stacked; at the bottom fragment, back cancels and closes instead. currentDir moves to
        // its parent to match the popped fragment.
        if (pathAdapter.containsPath(rootName) && getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            currentDir = FileScanner.parentOf(currentDir);
            refreshFileList();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onPathClick(TitlePair path, int index) {
        // The crumb's subtitle holds its full path. The adapter is trimmed to the clicked index,
        // the whole back stack is cleared, and fragments are rebuilt from root down to the chosen
        // directory.
        currentDir = new File(path.getSubtitle());
        pathAdapter.trimTo(index);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        addBreadcrumbsForCurrent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model was created with new in initView, so the activity releases it here.
        fileBrowserViewModel.release();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both directories are stored as Serializable and cast back to File in setupFromIntent.
        outState.putSerializable(STATE_CURRENT_DIR, currentDir);
        outState.putSerializable(STATE_ROOT_DIR, rootDir);
    }

    public final void setupViews() {
        // rootName is taken here, before setupFromIntent can change rootDir. The status bar height
        // is added as top padding so content starts below it.
        rootName = rootDir.getName();
        binding.contentLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        binding.closeButton.setOnClickListener(this::onCloseClicked);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        pathAdapter = new PathAdapter();
        pathAdapter.setListener(this);
        binding.recyclerView.setAdapter(pathAdapter);
    }

    public final void selectFile(File file, List<String> contents) {
        // The parent folder and the fragment's listing go to loadFolder; its result comes back
        // through musicListLiveData into startPlayback.
        String folderPath = file.getParent();
        selectedPath = file.getAbsolutePath();
        fileBrowserViewModel.loadFolder(folderPath, contents);
    }

    public final void refreshFileList() {
        String shortPath = currentDir.getAbsolutePath();
        if (!TextUtils.isEmpty(shortPath)) {
            pathAdapter.setPath(shortPath);
            // Scrolling to the last item keeps the deepest crumb visible in the horizontal bar.
            binding.recyclerView.scrollToPosition(pathAdapter.getItemCount() - 1);
        }
    }

}
