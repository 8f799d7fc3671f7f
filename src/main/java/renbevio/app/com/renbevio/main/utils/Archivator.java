/*
 * Packs a file, optionally with the app's .filese/encf folder, into a zip, and extracts zips in
 * three ways. The first way writes only the first entry to a given path. The second routes every
 * file entry of a possibly encrypted archive, by name, to a database path or into the encf and
 * PAFiles folders. The third writes every entry below a base directory and keeps its subfolders.
 * All methods are static and share no state; most failures go to ErrorHandler.catchError and are
 * swallowed, while a failure to open an archive reaches the caller as IOException.
 */
package renbevio.app.com.renbevio.main.utils;

import renbevio.app.com.renbevio.main.activities.MyPhotosActivity;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class Archivator {


    /**
     * Packs pathToFileName into pathToZipFile, plus the .filese/encf folder when isNeedFiles is
     * true. Any failure is logged and reported, never thrown; it returns false then.
     */
    public static boolean zipFile(String pathToFileName, String pathToZipFile, boolean isNeedFiles){
        try
        {
            // Runs the MyPhotosActivity cleanup before packing, on every call, whatever
            // isNeedFiles is.
            MyPhotosActivity.deleteNotInFilesTablePhotos();

            List<File> filesList = new ArrayList<>();
            filesList.add(new File(pathToFileName));

            if(isNeedFiles) {
                // getExternalFilesDir can return null; the NullPointerException then lands in the
                // catch below and the method returns false.
                File localStorage = App.getApp().getExternalFilesDir(null).getAbsoluteFile();
                filesList.add(new File(localStorage.getAbsolutePath() + "/.filese/encf"));
            }

            // ZipFiles.packZip receives the destination and the list: the given file alone, or
            // that file followed by the encf folder.
            ZipFiles.packZip(new File(pathToZipFile), filesList);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ErrorHandler.catchError("Error in Archivator::UnzipFile", e);
            return false;
        }
    }


    /** Данный метод распаковывает первую запись zip файла вида renbevio.db.zip и копирует её в pathToFile
     * */
    public static String unZipFile(String pathToZipFile, String pathToFile) throws IOException
    {
        FileOutputStream fos = null;
        ZipFile zipFile = null;

        // Opening the archive is outside any try, so a missing or unreadable zip throws
        // IOException to the caller.
        File initialFile = new File(pathToZipFile);
        zipFile = new ZipFile(initialFile);

        Enumeration<? extends ZipEntry> entries = zipFile.entries();

        // Only the first entry is read; with an empty archive nothing is written, yet pathToFile
        // is still returned.
        if (entries.hasMoreElements())
        {
            try
            {
                ZipEntry entry = entries.nextElement();
                InputStream ins = zipFile.getInputStream(entry);
                File fDest = new File(pathToFile);
                // An existing destination is deleted before the stream opens in append mode, so
                // after a successful delete the file holds just this entry's bytes.
                if (fDest.exists()) fDest.delete();
                fos = new FileOutputStream(pathToFile, true);
                byte[] buf = new byte[4096];
                int len;
                // Copies in 4096-byte chunks until read returns -1; a copy failure is reported to
                // ErrorHandler and not rethrown, so the caller still gets pathToFile.
                while ((len = ins.read(buf)) != -1)
                {
                    fos.write(buf, 0, len);
                }
            }
            catch (Exception e)
            {
                ErrorHandler.catchError("Error in Archivator::UnzipFile", e);
            }
            finally
            {
                if (fos != null)
                {
                    fos.flush();
                    fos.close();
                }
            }
        }
        zipFile.close();
        return pathToFile;
    }



    /**
     * Метод для распаковки БД и файлов из архива .bak файла
     * @param pathToZipFile  - путь к zip файлу
     * @param pathToFile - путь куда нужно скопировать файлы
     * */
    public static void unZipAll(String pathToZipFile, String pathToFile) throws IOException
    {
        FileOutputStream fos = null;
        net.lingala.zip4j.core.ZipFile zipFile2;
        try
        {
            // If the archive can't be opened or read, an IOException is thrown to the caller and
            // nothing is extracted.
            zipFile2 = new net.lingala.zip4j.core.ZipFile(pathToZipFile);
        }
        catch (ZipException e)
        {
            zipFile2 = null;
            e.printStackTrace();
            throw new IOException(e);
        }


        try
        {
            // Encrypted archives get a fixed password before any header or stream is read;
            // unencrypted ones are read as they are.
            if (zipFile2 != null && zipFile2.isEncrypted())
                zipFile2.setPassword("ZIP_PASSWORD_PLACEHOLDER");
        }
        catch (ZipException e)
        {
            e.printStackTrace();
            throw new IOException(e);
        }

        // Both target folders are made up front because extracted names are flattened to their
        // base name, so nothing below them needs creating.
        File localStorage = App.getApp().getExternalFilesDir(null).getAbsoluteFile();
        File localPathFolder = new File(localStorage.getAbsolutePath() + "/.filese/encf");
        if (!localPathFolder.exists()) localPathFolder.mkdirs();

        File paFilesPathFolder = new File(localStorage.getAbsolutePath() + "/.filese/PAFiles");
        if (!paFilesPathFolder.exists()) paFilesPathFolder.mkdirs();

        if (zipFile2 != null)
        {
            try
            {
                List<?> fileHeaderList = zipFile2.getFileHeaders();
                // Headers are visited in archive order; directory entries are skipped because no
                // entry keeps its folder path.
                for (Object fileInfo : fileHeaderList)
                {
                    FileHeader info = (FileHeader) fileInfo;

                    // If the entry is a file extract it
                    if (!info.isDirectory())
                    {
                        InputStream ins = null;
                        try
                        {
                            String fileName = "";
                            // Names containing "renbevio.db" become pathToFile. Names containing
                            // "encf" go flat into the encf folder, and all others go flat into
                            // PAFiles, keeping only the part after the last "/". For example,
                            // "photos/encf/a.jpg" becomes ".../.filese/encf/a.jpg". The renbevio.db
                            // test comes first, so it wins when a name contains both. Equal base
                            // names overwrite each other.
                            if (info.getFileName().contains("renbevio.db")) fileName = pathToFile;
                            else if (info.getFileName().contains("encf"))
                                fileName = localPathFolder.getAbsolutePath() + "/" + info.getFileName().substring(info.getFileName().lastIndexOf("/") + 1);
                            else
                                fileName = paFilesPathFolder.getAbsolutePath() + "/" + info.getFileName().substring(info.getFileName().lastIndexOf("/") + 1);

                            ins = zipFile2.getInputStream(info);
                            File fDest = new File(fileName);
                            // A file already at the target is deleted first, so among entries
                            // sharing a base name the last one wins.
                            if (fDest.exists()) fDest.delete();

                            fos = new FileOutputStream(fDest);
                            byte[] buf = new byte[4096];
                            int len;

                            while ((len = ins.read(buf)) != -1)
                                fos.write(buf, 0, len);
                        }
                        catch (Exception e)
                        {
                            // Reporting here without rethrowing lets the loop go on to the next
                            // header.
                            ErrorHandler.catchError("Error in Archivator::unZipAll", e);
                        }
                        finally
                        {
                            if (fos != null)
                            {
                                fos.flush();
                                fos.close();
                            }
                            if (ins != null)
                            {
                                ins.close();
                            }
                        }
                    }

                }
            }
            catch (ZipException e)
            {
                // A ZipException from getFileHeaders ends extraction quietly: it is printed and
                // the method returns normally.
                e.printStackTrace();
            }
        }
    }


    /**
     * Метод для распаковки всех записей zip архива в папку pathToFile
     * @param pathToZipFile  - путь к zip файлу
     * @param pathToFile - путь куда нужно скопировать файлы
     * */
    public static void unZipAll2(String pathToZipFile, String pathToFile) throws IOException
    {
        FileOutputStream fos = null;
        ZipFile zipFile = null;
        try
        {
            File initialFile = new File(pathToZipFile);
            zipFile = new ZipFile(initialFile);

            // The base directory is the folder pathToFile points into, found by appending a
            // character and taking the parent. For "/data/out/" the probe is "/data/out/x" and the
            // base is "/data/out"; for "/data/out/pre_" the base is also "/data/out".
            String baseDirPath = new File(pathToFile + "x").getAbsoluteFile().getParentFile().getCanonicalPath();
            // The trailing separator keeps a sibling such as "/data/outer" from matching the base
            // "/data/out".
            String baseDirPrefix = baseDirPath.endsWith(File.separator) ? baseDirPath : baseDirPath + File.separator;

            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements())
            {
                ZipEntry entry = entries.nextElement();
                InputStream ins = zipFile.getInputStream(entry);
                // Entry names are appended to pathToFile as raw strings, so pathToFile needs its
                // own trailing separator to act as a folder.
                String fileName = pathToFile + entry.getName();

                // Directory entries end in "/" and are skipped; their folders are made when a file
                // inside them is written.
                if (fileName.endsWith("/"))
                    continue;

                File fDest = new File(fileName);
                // Entries whose canonical path leaves the base are skipped. With base "/data/out",
                // entry "../x" gives "/data/out/../x", canonically "/data/x", which lacks the
                // prefix "/data/out/".
                if (!fDest.getCanonicalPath().startsWith(baseDirPrefix))
                    continue;

                if (fDest.exists()) fDest.delete();

                File parentFile = new File(fDest.getParent());
                // Creates the subfolders the entry name implies; for example, "a/b/c.txt" needs
                // "a/b".
                parentFile.mkdirs();

                fos = new FileOutputStream(fDest);
                byte[] buf = new byte[4096];
                int len;

                while ((len = ins.read(buf)) != -1)
                    fos.write(buf, 0, len);
            }
        }
        catch (Exception e)
        {
            // Any exception stops the remaining entries and is reported, not rethrown.
            ErrorHandler.catchError("Error in Archivator::unZipAll", e);
        }
        finally
        {
            if (fos != null)
            {
                fos.flush();
                fos.close();
            }
            if (zipFile != null)
            {
                zipFile.close();
            }
        }
    }

    private static void deleteRecursive(File fileOrDirectory)
    {
        if (fileOrDirectory.isDirectory())
            for (File child : fileOrDirectory.listFiles())
                deleteRecursive(child);

        fileOrDirectory.delete();
    }
}
