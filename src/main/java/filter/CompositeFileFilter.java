/*
 * Combines filters with a logical AND in list order, stopping at the first rejection; an empty
 * filter list accepts every file.
 */
package filter;

import java.io.File;
import java.util.List;

/**
 * Accepts a file when every one of its filters accepts it.
 */
public class CompositeFileFilter implements FileSortType {
    public List<FileSortType> filters;

    public CompositeFileFilter(List<FileSortType> filters) {
        this.filters = filters;
    }

    @Override
    public boolean accept(File file) {
        for (FileSortType filter : filters) {
            if (!filter.accept(file)) {
                return false;
            }
        }
        return true;
    }
}
