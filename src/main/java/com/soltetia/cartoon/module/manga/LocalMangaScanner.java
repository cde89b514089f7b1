/*
 * Finds downloaded manga on disk and registers each complete section with OfflineMangaManager.
 * scanLocalSections lists the numeric manga directories under a download root through
 * listSectionDirs and getDirFilter. For each numeric section subdirectory it loads the chapter
 * description from one of three config files via DownloadPaths and counts the page files with
 * countFiles. A section is exported only when its image count matches one of those counts.
 * listCartoonFiles separately lists the page files of a single directory, without recursing.
 */
package com.soltetia.cartoon.module.manga;

import com.soltetia.cartoon.bean.CartoonDownloadBean;
import com.soltetia.cartoon.bean.ReadChapterBean;
import com.soltetia.cartoon.common.utils.StorageUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.module.save.OfflineMangaManager;
import com.soltetia.cartoon.module.save.file.CartoonDownloadCodec;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

/**
 * Scans offline manga directories for sections and pages.
 * Walks the {mangaId}/{sectionId}/ directory structure.
 */
public class LocalMangaScanner {

    /**
     * Scan a manga chapter directory for .cartoon and .mhr files.
     */
    public static ArrayList<String> listCartoonFiles(String localPath) {
        // A missing path, a plain file and an unreadable directory all yield an empty list, never
        // null, and only direct children are examined.
        ArrayList<String> dirFiles = new ArrayList<>();
        File diskDir = new File(localPath);
        if (!diskDir.exists()) {
            return dirFiles;
        }
        if (diskDir.isDirectory()) {
            File[] childFiles = diskDir.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                return dirFiles;
            }
            for (int i = 0; i < childFiles.length; i++) {
                String name = childFiles[i].getAbsolutePath();
                // The suffix test runs on the full absolute path, so any child whose name ends in
                // .cartoon or .mhr is listed, whether it is a file or a directory.
                if (name.endsWith(".cartoon") || name.endsWith(".mhr")) {
                    dirFiles.add(childFiles[i].getAbsolutePath());
                }
            }
        }
        return dirFiles;
    }

    /**
     * FilenameFilter that accepts entries with a positive numeric name.
     */
    public static FilenameFilter getDirFilter() {
        return new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                // dir is the directory being listed, not the entry itself, so a numeric-named
                // plain file also passes; names that parse to zero or less, including non-numeric
                // ones, are rejected.
                return dir.isDirectory() && StringUtils.toIntOrZero(filename) > 0;
            }
        };
    }

    /**
     * Count .cartoon and .mhr files in a directory.
     *
     * @return int[3]: {cartoonCount, mhrCount, totalCount}
     */
    public static int[] countFiles(String localPath) {
        int mCartoonCount = 0;
        int mMhrCount = 0;
        int count = 0;
        // The three slots stay zero for a missing or empty directory. The two suffixes exclude
        // each other, so slot 2 always equals slot 0 plus slot 1; for 3 .cartoon and 2 .mhr
        // children the result is {3, 2, 5}.
        int[] countArr = new int[3];
        File diskDir = new File(localPath);
        if (!diskDir.exists()) {
            countArr[0] = mCartoonCount;
            countArr[1] = mMhrCount;
            countArr[2] = count;
            return countArr;
        }
        if (diskDir.isDirectory()) {
            File[] childFiles = diskDir.listFiles();
            if (childFiles == null || childFiles.length == 0) {
                countArr[0] = mCartoonCount;
                countArr[1] = mMhrCount;
                countArr[2] = count;
                return countArr;
            }
            for (int i = 0; i < childFiles.length; i++) {
                String name = childFiles[i].getAbsolutePath();
                if (name.endsWith(".cartoon") || name.endsWith(".mhr")) {
                    if (name.endsWith(".cartoon")) {
                        mCartoonCount++;
                    } else if (name.endsWith(".mhr")) {
                        mMhrCount++;
                    }
                    count++;
                }
            }
        }
        countArr[0] = mCartoonCount;
        countArr[1] = mMhrCount;
        countArr[2] = count;
        return countArr;
    }

    /**
     * List the numeric-named entries (manga IDs) of a download root path.
     */
    public static ArrayList<String> listSectionDirs(String mangaRootPath) {
        // null means storage is unmounted or the root does not exist, and scanLocalSections stops
        // on it. An existing root that is not a directory, or has no numeric entries, gives an
        // empty list instead.
        if (!StorageUtils.isExternalStorageMounted()) {
            return null;
        }
        File diskDir = new File(mangaRootPath);
        if (!diskDir.exists()) {
            return null;
        }
        ArrayList<String> dirFiles = new ArrayList<>();
        if (diskDir.isDirectory()) {
            File[] childFiles = diskDir.listFiles(getDirFilter());
            if (childFiles == null || childFiles.length == 0) {
                return dirFiles;
            }
            for (File f : childFiles) {
                dirFiles.add(f.getAbsolutePath());
            }
        }
        return dirFiles;
    }

    /**
     * Scan local offline manga and export them into OfflineMangaManager.
     */
    public static void scanLocalSections(String localPath) {
        ArrayList<String> bookPath = listSectionDirs(localPath);
        if (null == bookPath) {
            return;
        }
        for (int i = 0; i < bookPath.size(); i++) {
            File fileBook = new File(bookPath.get(i));
            // The directory name serves as the manga ID when the loaded chapter carries none; a
            // non-numeric name yields 0.
            int book = StringUtils.toIntOr(fileBook.getName(), 0);
            int[] counts = {0, 0, 0};
            if (!fileBook.exists() || !fileBook.isDirectory()) {
                continue;
            }
            File[] files = fileBook.listFiles();
            if ((files != null) && (files.length != 0)) {
                for (int j = 0; j < files.length; j++) {
                    // Only subdirectories with positive numeric names count as sections. Their
                    // page counts are taken first so they can be compared with the chapter's image
                    // list further down.
                    if (files[j].isDirectory() && StringUtils.toIntOrZero(files[j].getName()) > 0) {
                        counts = countFiles(files[j].getAbsolutePath() + File.separator);
                        ReadChapterBean chapterBean = null;
                        // First source is the .{section}.mhr_down_config file. A missing bean, or
                        // one without an image list, falls through to the next source.
                        String config = DownloadPaths.getMhrDownConfigPath(
                                files[j].getAbsolutePath() + File.separator, files[j].getName());
                        chapterBean = DownloadPaths.readMhrChapter(config);
                        if (null == chapterBean || null == chapterBean.getMangaSectionImages()) {
                            // Second source: despite its name, getDownCachePath builds the
                            // .{section}.down_mhr_config path.
                            config = DownloadPaths.getDownCachePath(
                                    files[j].getAbsolutePath() + File.separator, files[j].getName());
                            chapterBean = DownloadPaths.readCartoonChapter(config);
                            if (null == chapterBean || null == chapterBean.getMangaSectionImages()) {
                                // Last source is the {section}.down_cache file, decoded directly
                                // and converted. A successful conversion is written back as
                                // .mhr_down_config so the first lookup finds it on the next scan;
                                // otherwise the section is skipped.
                                String downCachPath = files[j].getAbsolutePath() + File.separator
                                        + files[j].getName() + ".down_cache";
                                CartoonDownloadBean cartoonDownloadBean =
                                        (CartoonDownloadBean) CartoonDownloadCodec.readFromFile(downCachPath);
                                if (null != cartoonDownloadBean && cartoonDownloadBean.getSil() != null) {
                                    chapterBean = cartoonDownloadBean.toReadChapterBean();
                                    if (null == chapterBean || null == chapterBean.getMangaSectionImages()) {
                                        continue;
                                    }
                                    CartoonDownloadCodec.writeToFile(chapterBean,
                                            files[j].getAbsolutePath() + File.separator
                                                    + DownloadPaths.getMhrDownConfigName(files[j].getName()));
                                } else {
                                    continue;
                                }
                            }
                        }
                        int count = chapterBean.getMangaSectionImages().size();
                        // The section is registered only when every listed image is on disk in one
                        // form: all .cartoon, all .mhr, or a mix whose total equals the image
                        // count. For example, 20 images with 12 .cartoon and 8 .mhr files match
                        // through the total of 20.
                        if (count == counts[0] || count == counts[1] || count == counts[2]) {
                            MangaSectionEntity entity = new MangaSectionEntity();
                            entity.setSectionName(chapterBean.getMangaSectionName());
                            entity.setCurCount(count);
                            entity.setCount(count);
                            entity.setSectionId(chapterBean.getMangaSectionId());
                            entity.setSectionType(chapterBean.getSectionType());
                            entity.setOfflineState(6);
                            // A config manga ID of zero or below is replaced by the directory
                            // number, and the scan root plus a separator is passed as the
                            // section's root.
                            OfflineMangaManager.exportSection(
                                    chapterBean.getMangaId() <= 0 ? book : chapterBean.getMangaId(),
                                    chapterBean.getMangaName(), entity,
                                    localPath + File.separator);
                        }
                    }
                }
            }
        }
    }

    /** Same as scanLocalSections. */
    public static void scan(String localPath) {
        scanLocalSections(localPath);
    }
}
