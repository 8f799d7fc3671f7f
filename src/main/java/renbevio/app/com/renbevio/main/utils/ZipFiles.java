/*
 * Writes a zip by walking each given file: a folder adds an entry ending in a slash, then its
 * children under the folder's path, and a file is streamed in 8 KB blocks.
 */
package renbevio.app.com.renbevio.main.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files and folders into one zip, each folder with its tree under its own name.
 */
public class ZipFiles {

    public static void packZip(File zipFile, List<File> files) throws IOException {
        File parent = zipFile.getParentFile();
        // Makes the zip's folder first; otherwise opening the output fails on a new path.
        if (parent != null) parent.mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File file : files) {
                // Top-level entries use only the file's name, so two inputs with the same name
                // clash and ZipOutputStream throws a ZipException.
                add(out, file, file.getName());
            }
        }
    }

    private static void add(ZipOutputStream out, File file, String name) throws IOException {
        // Missing paths are skipped silently.
        if (!file.exists()) return;
        if (file.isDirectory()) {
            out.putNextEntry(new ZipEntry(name + "/"));
            out.closeEntry();
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) add(out, child, name + "/" + child.getName());
            }
            return;
        }
        out.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        }
        out.closeEntry();
    }
}
