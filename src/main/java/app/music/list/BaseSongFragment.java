/*
 * Provides the shared plumbing for every song list page: a SongAdapter inside a
 * SmartRefreshLayout, a loading dialog, toasts, exclude-word filtering and duration formatting.
 * Subclasses supply the data source through the abstract hooks. onViewCreated routes
 * pull-to-refresh to onRefresh, load-more to onLoadMore, row clicks to onPlay and download-button
 * clicks to onDownload, then calls loadInitial. The keyword travels in the fragment arguments set
 * by create. The caller sets listener, config and excludeWords after creation.
 */
package app.music.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Iterator;
import java.util.List;

import adapters.SongAdapter;

import dialogs.LoadingDialog;

import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.TertiaryResIds;
import app.res.ViewIds;

import songs.play.free.play.music.free.play.musico.musicdownloadapi.download.bean.MDA_MusicBean;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public abstract class BaseSongFragment extends Fragment {

    public SongAdapter adapter = new SongAdapter();
    public SongActionListener listener;
    /**
     * Words matched against titles and artist names. The array stays empty until setExcludeWords
     * receives a separated list, and an empty array turns filtering off.
     */
    public String[] excludeWords = new String[0];
    public SmartRefreshLayout refreshLayout;
    public String keyword = "";

    /**
     * Applied to the adapter only in onViewCreated, so setConfig has to be called before the view
     * is created to take effect.
     */
    public ListConfig config = new ListConfig.ListConfigBuilder().build();

    /**
     * Instantiates clz reflectively through its no-argument constructor. It stores keyword in the
     * arguments under a decoded key, and onViewCreated reads it back with the same key.
     */
    public static BaseSongFragment create(Class clz, String keyword) {
        BaseSongFragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), keyword);
        try {
            fragment = (BaseSongFragment) clz.newInstance();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Splits a second count into padded fields. 125 gives totalMinutes 2 and second 5, so two
     * fields. 3725 gives hour 1, minute 2 and second 5 (3725 - 3600 - 120), so three fields. Zero
     * or negative input returns a fixed decoded string, and so does 100 hours or more (360000
     * seconds).
     */
    public String formatDuration(long seconds) {
        if (seconds <= 0) {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        long totalMinutes = seconds / 60;
        if (totalMinutes < 60) {
            // < 60 minutes.
            long second = seconds % 60;
            return padTime(totalMinutes) + StringDecoder.decode(new byte[] {}, new byte[] {}) + padTime(second);
        }
        // >= 60 minutes.
        long hour = totalMinutes / 60;
        if (hour > 99) {
            return StringDecoder.decode(
                    new byte[] {},
                    new byte[] {});
        }
        long minute = totalMinutes % 60;
        long second = seconds - hour * 3600 - minute * 60;
        return padTime(hour) + StringDecoder.decode(new byte[] {}, new byte[] {}) + padTime(minute)
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + padTime(second);
    }

    /**
     * Values 0 to 9 get a decoded prefix in front of their digits. All other values, negative
     * numbers included, are printed as they are.
     */
    public final String padTime(long value) {
        if (value >= 0 && value < 10) {
            return StringDecoder.decode(new byte[] {}, new byte[] {}) + Long.toString(value);
        }
        return "" + value;
    }


    public void setListener(SongActionListener listener) {
        this.listener = listener;
    }

    public void setConfig(ListConfig config) {
        this.config = config;
    }

    public void showToast(String message) {
        // Skipped when the fragment is not attached, because getContext returns null then.
        if(getContext() == null) return;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public LoadingDialog loadingDialog;
    /**
     * Creates the dialog on first use and makes it non-cancelable, so it stays until hideLoading.
     * Any Throwable from creating or showing it is swallowed and the caller carries on.
     */
    public void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(getActivity(), TertiaryResIds.loadingDialog);
                loadingDialog.setCancelable(false);
            }
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * Dismisses the dialog only if it is showing. Errors are swallowed as in showLoading.
     */
    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            // ignore
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(PrimaryResIds.songListFragment, null, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(ViewIds.songList);
        // refreshLayout and keyword must be set before loadInitial runs, because subclass loadData
        // implementations use both.
        refreshLayout = view.findViewById(ViewIds.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                BaseSongFragment.this.onRefresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                BaseSongFragment.this.onLoadMore();
            }
        });
        adapter.setOnItemChildClickListener(childClickListener);
        adapter.setOnItemClickListener(itemClickListener);
        adapter.setListConfig(config);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        keyword = getArguments().getString(StringDecoder.decode(new byte[] {}, new byte[] {}));
        loadInitial();
    }

    public OnItemChildClickListener childClickListener = (quickAdapter, view, i) -> {
        MDA_MusicBean bean = (MDA_MusicBean) quickAdapter.getItem(i);
        // Only clicks on the download button are handled. Other child views of a row do nothing
        // here.
        if (view.getId() == ViewIds.downloadButton) {
            onDownload(bean);
        }
    };

    public OnItemClickListener itemClickListener = (quickAdapter, view, i) -> {
        MDA_MusicBean bean = (MDA_MusicBean) quickAdapter.getItem(i);
        onPlay(bean);
    };

    /**
     * Set exclude words.
     */
    public void setExcludeWords(String excludeWords) {
        // The array is replaced only when the input is non-empty and contains the decoded
        // separator. A single word without a separator therefore leaves the previous words, by
        // default none, in place.
        if (!TextUtils.isEmpty(excludeWords)) {
            if(excludeWords.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                this.excludeWords = excludeWords.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Removes in place every bean whose title or artist name contains an exclude word. Callers
     * pass the same list they then show.
     */
    public void filterExcluded(List list) {
        if(list == null || list.size() == 0) return;
        if(excludeWords == null || excludeWords.length == 0) return;
        Iterator iterator = list.iterator();
        while(iterator.hasNext()) {
            MDA_MusicBean bean = (MDA_MusicBean)iterator.next();
            if(containsExcluded(bean.title, this.excludeWords)
                    || containsExcluded(bean.artistName, this.excludeWords)
                    || containsExcluded(bean.title, this.excludeWords)) {
                iterator.remove();
            }
        }
    }

    public final boolean containsExcluded(String s, String[] excludeWords) {
        if(TextUtils.isEmpty(s)) return false;
        // Strips every match of a decoded regular expression and lowercases the text before the
        // substring test. The exclude words are compared as stored and are not lowercased here.
        // Empty or null text never matches.
        s = s.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), "").toLowerCase();
        for (String w : excludeWords) {
            if(s.contains(w)) {
                return true;
            }
        }
        return false;
    }

    public abstract void loadInitial();

    public abstract void onLoadMore();

    public abstract void onRefresh();

    public abstract void loadData(String query);

    public abstract void onPlay(MDA_MusicBean bean);

    public abstract void onDownload(MDA_MusicBean bean);
}
