package filter;

import java.io.FileFilter;
import java.io.Serializable;

/**
 * A file filter that can be handed to a fragment in its arguments.
 */
public interface FileSortType extends FileFilter, Serializable {
}
