/*
 * Tests a file name against a regex with find, so a match anywhere in the name is enough.
 */
package filter;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Accepts files whose name contains the pattern, and directories unless they are filtered too.
 */
public class PatternFilter implements FileSortType {
    public Pattern pattern;
    public boolean filterDirectories;

    public PatternFilter(Pattern pattern, boolean filterDirectories) {
        this.pattern = pattern;
        this.filterDirectories = filterDirectories;
    }

    @Override
    public boolean accept(File file) {
        // With filterDirectories false, every folder passes regardless of its name.
        if (file.isDirectory() && !filterDirectories) {
            return true;
        }
        return pattern.matcher(file.getName()).find();
    }
}
