/*
 * Walks every .class file under the folder given as the first argument, skips those whose bytes
 * never mention the old support package, and rewrites the rest in place through an ASM
 * ClassRemapper. The remapper swaps each internal class name's prefix using the ordered MAP table,
 * which is filled once in the static block.
 */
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

/**
 * Build tool: SmartRefreshLayout's served classes still name the old support library (they expect Jetifier).
 * Rewrites those references to AndroidX in the class files under the given folder, in place.
 * Usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java DIR
 */
public class Jetify {
    /**
     * Order matters because map returns on the first matching prefix, so the ViewPager entry must
     * stay ahead of the broader android/support/v4/view/ entry.
     */
    static final Map<String, String> MAP = new LinkedHashMap<>();
    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        MAP.put("android/support/v4/app/", "androidx/fragment/app/");
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/view/", "androidx/core/view/");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
    }

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : MAP.entrySet()) {
                    if (name.startsWith(e.getKey())) {
                        // The part after the prefix is kept, so android/support/v4/view/ViewCompat
                        // becomes androidx/core/view/ViewCompat.
                        return e.getValue() + name.substring(e.getKey().length());
                    }
                }
                return name;
            }
        };
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                byte[] in = Files.readAllBytes(p);
                // ISO-8859-1 turns each byte into one char, so this is a raw byte search that
                // catches the ASCII class names in the constant pool.
                if (!new String(in, java.nio.charset.StandardCharsets.ISO_8859_1).contains("android/support/")) {
                    continue;
                }
                // Flags 0 means frames and max stack values are not recomputed, which holds since
                // only names change.
                ClassWriter out = new ClassWriter(0);
                new ClassReader(in).accept(new ClassRemapper(out, remapper), 0);
                // Overwrites the original file with no backup.
                Files.write(p, out.toByteArray());
            }
        }
    }
}
