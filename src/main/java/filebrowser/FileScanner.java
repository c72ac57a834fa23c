/*
 * listFiles returns a directory's entries that pass the filter, with folders before files and each
 * group sorted by case-insensitive name. A null directory or a failed listing gives an empty list.
 */
package filebrowser;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Lists a directory for the file browser: folders first, then files, each by name.
 */
public class FileScanner {

    public static List<File> listFiles(File directory, FileFilter filter) {
        List<File> files = new ArrayList<>();
        // listFiles returns null for a non-directory or an I/O error, which leaves the list empty.
        File[] listed = directory == null ? null : directory.listFiles(filter);
        if (listed != null) {
            files.addAll(Arrays.asList(listed));
        }
        Collections.sort(files, (first, second) -> {
            if (first.isDirectory() != second.isDirectory()) {
                return first.isDirectory() ? -1 : 1;
            }
            return first.getName().compareToIgnoreCase(second.getName());
        });
        return files;
    }

    public static boolean isWithinRoot(File file, File root) {
        // Compares absolute path strings by prefix; a root of /a/b accepts /a/b/c.
        return file.getAbsolutePath().startsWith(root.getAbsolutePath());
    }

    /**
     * Null when the file has no parent, such as a filesystem root.
     */
    public static File parentOf(File file) {
        return file.getParentFile();
    }
}
