/*
 * Builds the five song list pages for one keyword in a fixed order: chart, search, album, radio,
 * playlist. Each page is created through BaseSongFragment.create. Each page then gets the same
 * listener, the same ListConfig object and the exclude-word string, which each page parses on its
 * own. All of this setup happens before the list is returned.
 */
package app.music.list;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SongPageFactory {

    public static BaseSongFragment createSearchPage(String keyword) {
        return BaseSongFragment.create(SearchResultFragment.class, keyword);
    }

    public static BaseSongFragment createChartPage(String keyword) {
        // The chart page is an instance of SearchPresenter, created the same way as the other
        // pages.
        return BaseSongFragment.create(SearchPresenter.class, keyword);
    }

    public static BaseSongFragment createRadioPage(String keyword) {
        return BaseSongFragment.create(RadioFragment.class, keyword);
    }

    public static BaseSongFragment createPlaylistPage(String keyword) {
        return BaseSongFragment.create(PlaylistFragment.class, keyword);
    }

    public static BaseSongFragment createAlbumPage(String keyword) {
        return BaseSongFragment.create(AlbumFragment.class, keyword);
    }

    /**
     * The arguments come in the order header, footer, loading, empty and go to the builder in that
     * order. The resulting config goes to every page.
     */
    public static final List createPages(String keyword, String excludeWords, SongActionListener listener, int header, int footer, int loading, int empty) {
        ListConfig config = new ListConfig.ListConfigBuilder()
                .setHeaderRes(header)
                .setFooterRes(footer)
                .setLoadingRes(loading)
                .setEmptyRes(empty)
                .build();

        return createPagesWithConfig(keyword, excludeWords, listener, config);
    }

    public static final List createPagesWithConfig(String keyword, String excludeWords, SongActionListener listener, ListConfig config) {
        List list = new ArrayList();
        BaseSongFragment chart = SongPageFactory.createChartPage(keyword);
        BaseSongFragment search = SongPageFactory.createSearchPage(keyword);
        BaseSongFragment album = SongPageFactory.createAlbumPage(keyword);
        BaseSongFragment radio = SongPageFactory.createRadioPage(keyword);
        BaseSongFragment playlist = SongPageFactory.createPlaylistPage(keyword);

        list.add(chart);
        list.add(search);
        list.add(album);
        list.add(radio);
        list.add(playlist);
        Iterator iterator = list.iterator();

        while(iterator.hasNext()) {
            BaseSongFragment fragment = (BaseSongFragment)iterator.next();
            fragment.setExcludeWords(excludeWords);
            fragment.setListener(listener);
            fragment.setConfig(config);
        }

        return list;
    }
}
