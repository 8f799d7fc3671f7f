/*
 * Rewrites, in place, every jar named on the command line so that class references under the
 * listed support-library prefixes point at their AndroidX replacements. Each jar is streamed entry
 * by entry into a sibling .tmp file. Each .class entry passes through ASM's ClassReader, a
 * ClassRemapper driven by MAP, and a ClassWriter, while every other entry is copied byte for byte.
 * Only after the output zip is closed does the .tmp file replace the original.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Points the pre-AndroidX libraries' classes (material-dialogs 0.9.6.0, material-calendarview,
 * materialprogressbar, picasso, process-button, smartlocation) at the AndroidX classes that
 * replaced the support library, in place, as Android's own build does for such AARs.
 * Usage: java -cp asm.jar:asm-commons.jar:asm-tree.jar Jetify.java classes.jar...
 */
public class Jetify {
    /**
     * Pairs of old and new internal-name prefixes, checked in array order, where the first match
     * wins. Most entries are whole class names, so startsWith also catches nested classes:
     * android/support/v7/widget/RecyclerView$Adapter becomes
     * androidx/recyclerview/widget/RecyclerView$Adapter. The annotation entry ends in a slash and
     * moves the whole package.
     */
    static final String[][] MAP = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/media/ExifInterface", "androidx/exifinterface/media/ExifInterface"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/content/res/ResourcesCompat", "androidx/core/content/res/ResourcesCompat"},
        {"android/support/v4/graphics/ColorUtils", "androidx/core/graphics/ColorUtils"},
        {"android/support/v4/graphics/drawable/DrawableCompat", "androidx/core/graphics/drawable/DrawableCompat"},
        {"android/support/v4/util/SimpleArrayMap", "androidx/collection/SimpleArrayMap"},
        {"android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat"},
        {"android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter"},
        {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/animation/PathInterpolatorCompat", "androidx/core/view/animation/PathInterpolatorCompat"},
        {"android/support/v7/widget/AppCompatEditText", "androidx/appcompat/widget/AppCompatEditText"},
        {"android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager"},
        {"android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/TintTypedArray", "androidx/appcompat/widget/TintTypedArray"},
    };

    public static void main(String[] args) throws IOException {
        Remapper remapper = new Remapper() {
            @Override public String map(String name) {
                // Keeps the unmatched suffix, so android/support/annotation/NonNull becomes
                // androidx/annotation/NonNull; a name that matches no prefix comes back unchanged.
                for (String[] m : MAP) if (name.startsWith(m[0])) return m[1] + name.substring(m[0].length());
                return name;
            }
        };
        for (String jar : args) {
            Path in = Paths.get(jar), out = Paths.get(jar + ".tmp");
            try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
                 ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
                for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                    byte[] data = zin.readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        ClassReader reader = new ClassReader(data);
                        // With flags 0 the writer computes neither max stack sizes nor stack map
                        // frames. It keeps the ones read from the input, whose type names the
                        // remapper has already rewritten.
                        ClassWriter writer = new ClassWriter(0);
                        reader.accept(new ClassRemapper(writer, remapper), 0);
                        data = writer.toByteArray();
                    }
                    // A fresh entry carries only the name, so the stream works out size and CRC
                    // from the bytes written. Reusing e could bring along old sizes that no longer
                    // fit a rewritten class.
                    zout.putNextEntry(new ZipEntry(e.getName()));
                    zout.write(data);
                    zout.closeEntry();
                }
            }
            // Runs only after try-with-resources has closed both streams and finished the zip. If
            // anything throws before here, the original jar stays as it was and the partial .tmp
            // file remains.
            Files.move(out, in, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
