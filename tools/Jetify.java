// Rewrites support-library references in class files to their androidx names (what Jetifier does): the served
// SmartRefreshLayout AARs are built against the old support library. usage: java Jetify.java <classes dir>...
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class Jetify {
    /**
     * Kept in insertion order because map() takes the first key that is a prefix of the name, so a
     * longer key must come before a shorter one sharing its start;
     * android/support/v4/view/ViewPager$OnPageChangeListener thus becomes
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener rather than a name under
     * androidx/core/view/.
     */
    static final Map<String, String> PREFIXES = new LinkedHashMap<>();
    static {
        PREFIXES.put("android/support/annotation/", "androidx/annotation/");
        // Keys without a trailing slash still match as name prefixes, so nested classes such as
        // AppBarLayout$Behavior keep their suffix after the new name.
        PREFIXES.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        PREFIXES.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        PREFIXES.put("android/support/v4/app/", "androidx/fragment/app/");
        PREFIXES.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        PREFIXES.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        PREFIXES.put("android/support/v4/view/", "androidx/core/view/");
        PREFIXES.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        PREFIXES.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : PREFIXES.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // Swaps only the matched prefix, keeping the rest:
                        // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                // Names that no key matches are returned unchanged, so other references in a
                // rewritten class stay as they were.
                return name;
            }
        };
        for (String dir : args) {
            // Walks every subfolder of each directory given; try-with-resources closes the walk
            // stream.
            try (Stream<Path> files = Files.walk(Path.of(dir))) {
                for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                    byte[] in = Files.readAllBytes(file);
                    // ISO-8859-1 turns each byte into one char, so the text holds the ASCII prefix
                    // exactly when the raw bytes do; classes without it are never rewritten or
                    // touched on disk, and a second run skips files already converted.
                    if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
                    // Flags 0 recompute neither frames nor max stack and locals; the remapper only
                    // renames types, so the values read are written back as they are.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(in).accept(new ClassRemapper(writer, remapper), 0);
                    // Overwrites the class file in place with the renamed version.
                    Files.write(file, writer.toByteArray());
                }
            }
        }
    }
}
