/*
 * Only holds the SortMode enum, which tells folder entries from file entries.
 */
package filebrowser;

/**
 * What a file browser entry is: a folder or a song file.
 */
public class SortOption {
    public enum SortMode {
        FOLDER, FILE
    }
}
