/*
 * Maps the offline download layout manhuaren/download/{mangaId}/{sectionId} into a Storage Access
 * Framework tree. Navigation starts from a tree Uri via DocumentFile.fromTreeUri and walks down
 * with getOrCreateDir, which uses findDir and creates missing levels; a null at any level ends the
 * chain with null. Files are obtained with getOrCreateFile and filled by copyFileToDocument from a
 * plain filesystem path. The delete methods clear both filesystem roots and the latest persisted
 * tree. The find helpers also delete entries they treat as conflicting, so a lookup can change the
 * tree.
 */
package com.soltetia.cartoon.module.manga;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StoragePathUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.StorageAccessPrefs;
import com.soltetia.cartoon.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for SAF (Storage Access Framework) download operations.
 * Handles DocumentFile creation, file copy, and Uri-based path resolution.
 */
public class SafDownloadUtils {

    /**
     * Get or create the "manhuaren" subdirectory within a parent DocumentDir.
     */
    public static DocumentFile getManhuarenDir(DocumentFile parentDir) {
        return getOrCreateDir(parentDir, "manhuaren");
    }

    /**
     * Get or create the "download" subdirectory.
     */
    public static DocumentFile getDownloadDir(DocumentFile parentDir) {
        return getOrCreateDir(parentDir, "download");
    }

    /**
     * Get or create a section directory: downloadDir/mangaId/sectionId
     */
    public static DocumentFile getSectionDir(DocumentFile newDownDir, int mangaId, int sectionId) {
        // Creates the manga and section levels when they are absent. A null root, or a level that
        // cannot be obtained as a directory, returns null.
        if (newDownDir == null) {
            return null;
        }
        DocumentFile mangaDir = getOrCreateDir(newDownDir, mangaId + "");
        if (mangaDir == null) {
            return null;
        }
        return getOrCreateDir(mangaDir, sectionId + "");
    }

    /**
     * Get the section directory using traditional tree navigation.
     * Only works when sdcardDown == downPath and hasLollipop.
     */
    public static DocumentFile getSectionDirFromTree(String sdcardDown, String downPath,
                                                     Uri outUri, int mangaId, int sectionId) {
        // outUri is walked through manhuaren/download/{mangaId}/{sectionId}, creating each level
        // on demand, only when the two path strings are equal and the platform supports tree Uris;
        // every other case returns null. sdcardDown must not be null.
        if (sdcardDown.equals(downPath) && AppUtils.hasLollipop()) {
            DocumentFile dirTree = DocumentFile.fromTreeUri(ManhuarenApplication.getInstance(), outUri);
            if (dirTree != null) {
                dirTree = getManhuarenDir(dirTree);
                if (dirTree != null) {
                    dirTree = getDownloadDir(dirTree);
                    if (dirTree != null) {
                        dirTree = getOrCreateDir(dirTree, mangaId + "");
                        if (dirTree != null) {
                            return getOrCreateDir(dirTree, sectionId + "");
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Copy a file from an old filePath into the target DocumentFile (SAF).
     *
     * @param oldFilePath File path on disk to copy from
     * @param outfile     Target directory DocumentFile
     * @param newName     New filename
     * @return true if the source file exists
     */
    public static boolean copyFileToDocument(String oldFilePath, DocumentFile outfile, String newName) {
        File oldFile = new File(oldFilePath);
        // The target document is looked up or created before the source is checked, so a missing
        // source still leaves an empty file named newName in outfile.
        DocumentFile file = getOrCreateFile(outfile, newName);
        if (new File(oldFilePath).exists()) {
            FileInputStream fis = null;
            OutputStream os = null;
            try {
                fis = new FileInputStream(oldFile);
                os = ManhuarenApplication.getInstance().getContentResolver()
                        .openOutputStream(file.getUri());
                // Bytes are streamed in 1 KB blocks until read returns -1. A caught IOException is
                // printed and true is still returned, because the result only reflects that the
                // source existed.
                byte b[] = new byte[1024];
                int n;
                while ((n = fis.read(b)) != -1) {
                    os.write(b, 0, n);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Each stream is closed in its own try block, so a failure closing one does not
                // leave the other open.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Delete all offline manga files for a given mangaId.
     * Clears both File-based and SAF-based storage.
     */
    public static void deleteMangaFiles(ArrayList<String> mList, int mangaId) {
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                // Each entry of mList is used as a root path that ends in a separator, with the
                // manga directory appended to it.
                FileUtils.deleteFile(new File(mList.get(i) + mangaId + File.separator));
            }
        }
        // The configured download path and the default external download folder are cleared as
        // well, whatever mList holds.
        FileUtils.deleteFile(new File(AppConfig.DOWNLOAD_PATH + mangaId + File.separator));
        FileUtils.deleteFile(new File(AppConfig.EXTERNAL_CARTOON_DIR + "download"
                + File.separator + mangaId + File.separator));

        // SAF path: manhuaren URI/download/mangaId/
        Uri uritree = StorageAccessPrefs.getLatestUri(ManhuarenApplication.getInstance());
        // The SAF copy is removed only under manhuaren/download of the most recent persisted tree,
        // and findDir never creates those two levels. getOrCreateDir creates the manga directory
        // if it is absent before deleting it, so it ends up absent either way.
        if (uritree != null && AppUtils.hasLollipop()) {
            DocumentFile dir = DocumentFile.fromTreeUri(ManhuarenApplication.getInstance(), uritree);
            if (dir != null) {
                dir = findDir(dir, "manhuaren");
                if (dir != null) {
                    dir = findDir(dir, "download");
                    if (dir != null) {
                        dir = getOrCreateDir(dir, mangaId + "");
                        if (dir != null) {
                            dir.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * Delete files for a specific section.
     */
    public static void deleteSectionFiles(String mSavePath, int mangaId, int sectionId) {
        // A blank save path falls back to the default external download folder, the same fallback
        // DownloadPaths uses.
        if (StringUtils.isBlank(mSavePath)) {
            mSavePath = AppConfig.EXTERNAL_CARTOON_DIR + "download"
                    + File.separator;
        }
        // File-based path: /downloadRoot/mangaId/sectionId/
        FileUtils.deleteFile(new File(mSavePath + mangaId + File.separator + sectionId + File.separator));

        // SAF path
        Uri uritree = StorageAccessPrefs.getLatestUri(ManhuarenApplication.getInstance());
        if (uritree != null && AppUtils.hasLollipop()) {
            DocumentFile dirTree = DocumentFile.fromTreeUri(ManhuarenApplication.getInstance(), uritree);
            if (dirTree != null) {
                dirTree = findDir(dirTree, "manhuaren");
                if (dirTree != null) {
                    dirTree = findDir(dirTree, "download");
                    if (dirTree != null) {
                        // As in deleteMangaFiles, the manga and section levels are created if
                        // missing, and then the section directory is deleted.
                        dirTree = getOrCreateDir(dirTree, mangaId + "");
                        if (dirTree != null) {
                            dirTree = getOrCreateDir(dirTree, sectionId + "");
                            if (dirTree != null) {
                                dirTree.delete();
                            }
                        }
                    }
                }
            }
        }
    }

    // ---- SAF DocumentFile helpers ----

    public static DocumentFile getOrCreateFile(DocumentFile dir, String name) {
        // Returns a regular file named name in dir, creating one with a fixed custom MIME type if
        // none exists. If the entry is not a regular file it is deleted and created once more, and
        // this second result is returned whether or not it is a file.
        DocumentFile outSdFile = findFile(dir, name);
        if (null == outSdFile) {
            outSdFile = dir.createFile("vnd.johnny-manga", name);
        }
        if (outSdFile.isFile()) {
            return outSdFile;
        }
        outSdFile.delete();
        outSdFile = dir.createFile("vnd.johnny-manga", name);
        if (outSdFile.isFile()) {
            return outSdFile;
        }
        return outSdFile;
    }

    public static DocumentFile getOrCreateDir(DocumentFile dir, String name) {
        // Returns a directory named name, creating it when findDir finds none. An entry that
        // exists but is not a directory is deleted and recreated once; null means no directory
        // could be obtained.
        DocumentFile outSdFile = findDir(dir, name);
        if (null == outSdFile) {
            outSdFile = dir.createDirectory(name);
        }
        if (outSdFile != null) {
            if (outSdFile.isDirectory()) {
                return outSdFile;
            }
            outSdFile.delete();
            outSdFile = dir.createDirectory(name);
            if (outSdFile.isDirectory()) {
                return outSdFile;
            }
        }
        return null;
    }

    /**
     * Scans the direct children for an exact name match. A same-named entry that is not a file is
     * deleted as a side effect and the scan continues; null means no matching file was found.
     */
    public static DocumentFile findFile(DocumentFile dir, String name) {
        DocumentFile[] dirFiles = dir.listFiles();
        for (DocumentFile documentFile : dirFiles) {
            if (name.equals(documentFile.getName())) {
                if (documentFile.isFile()) {
                    return documentFile;
                } else {
                    documentFile.delete();
                }
            }
        }
        return null;
    }

    public static DocumentFile findDir(DocumentFile dir, String name) {
        // A null or non-directory dir gives null. During the scan, children with a blank name and
        // same-named non-directories are deleted, so a lookup can remove entries from the tree.
        if (dir != null && dir.isDirectory()) {
            DocumentFile[] dirFiles = dir.listFiles();
            for (DocumentFile documentFile : dirFiles) {
                if (StringUtils.isBlank(documentFile.getName())) {
                    documentFile.delete();
                } else if (name.equals(documentFile.getName())) {
                    if (documentFile.isDirectory()) {
                        return documentFile;
                    } else {
                        documentFile.delete();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Get or create the .down_mhr_config file for a manga/section in SAF storage.
     */
    @Deprecated
    public static DocumentFile getLegacySectionFile(Uri outUri, int mangaId, int sectionId) {
        DocumentFile dirTree = DocumentFile.fromTreeUri(ManhuarenApplication.getInstance(), outUri);
        if (dirTree != null) {
            dirTree = getManhuarenDir(dirTree);
            if (dirTree != null) {
                dirTree = getDownloadDir(dirTree);
                if (dirTree != null) {
                    dirTree = getOrCreateDir(dirTree, mangaId + "");
                    if (dirTree != null) {
                        // A sectionId of -1 places the .down_mhr_config file directly in the manga
                        // directory; any other ID adds a section subdirectory named after that ID.
                        if (sectionId == -1) {
                            return getOrCreateFile(dirTree,
                                    DownloadPaths.getDownMhrConfigName(mangaId));
                        } else {
                            dirTree = getOrCreateDir(dirTree, sectionId + "");
                            if (dirTree != null) {
                                return getOrCreateFile(dirTree,
                                        DownloadPaths.getDownMhrConfigName(sectionId));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Get or create the config file for a manga/section in SAF storage.
     */
    public static DocumentFile getSectionFile(Uri uri, int mangaId, int sectionId) {
        // Same walk as getLegacySectionFile, but the file is the .mhr_down_config variant, named
        // by mangaId when sectionId is -1 and by sectionId otherwise.
        DocumentFile dirTree = DocumentFile.fromTreeUri(ManhuarenApplication.getInstance(), uri);
        if (dirTree != null) {
            dirTree = getManhuarenDir(dirTree);
            if (dirTree != null) {
                dirTree = getDownloadDir(dirTree);
                if (dirTree != null) {
                    dirTree = getOrCreateDir(dirTree, mangaId + "");
                    if (dirTree != null) {
                        if (sectionId == -1) {
                            return getOrCreateFile(dirTree,
                                    DownloadPaths.getMhrDownConfigName(mangaId));
                        } else {
                            dirTree = getOrCreateDir(dirTree, sectionId + "");
                            if (dirTree != null) {
                                return getOrCreateFile(dirTree,
                                        DownloadPaths.getMhrDownConfigName(sectionId));
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Check read permission on a saved Uri.
     */
    @TargetApi(value = 19)
    public static boolean hasReadPermission(Context context, Uri uriExtsdcard) {
        boolean has = false;
        // Only the first persisted grant whose Uri equals the given one is checked, and the loop
        // stops there whether or not it allows reading. A null Uri or no matching grant gives
        // false.
        List<UriPermission> uriPermissionList = context.getContentResolver().getPersistedUriPermissions();
        if (uriExtsdcard != null) {
            for (UriPermission uriPermission : uriPermissionList) {
                if (uriPermission.getUri().equals(uriExtsdcard)) {
                    if (uriPermission.isReadPermission()) {
                        has = true;
                    }
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Check write permission on a saved Uri.
     */
    @TargetApi(value = 19)
    public static boolean hasWritePermission(Context context, Uri uriExtsdcard) {
        boolean has = false;
        // Same rule as hasReadPermission, but it tests the write flag of the first matching grant.
        List<UriPermission> uriPermissionList = context.getContentResolver().getPersistedUriPermissions();
        if (uriExtsdcard != null) {
            for (UriPermission uriPermission : uriPermissionList) {
                if (uriPermission.getUri().equals(uriExtsdcard)) {
                    if (uriPermission.isWritePermission()) {
                        has = true;
                    }
                    break;
                }
            }
        }
        return has;
    }

    /**
     * Get the external storage download path from a folder Uri.
     */
    public static String getExternalDownloadPath(Uri uri) {
        // Any exception during the lookup returns an empty string. So do a null Uri and a tree
        // where manhuaren/download cannot be obtained; both levels are created if missing.
        try {
            List<String> mList = (ArrayList<String>) StoragePathUtils.getInstance().getPaths();
            if (uri == null) {
                return "";
            }
            DocumentFile dirTree = DocumentFile.fromTreeUri(ManhuarenApplication.getInstance(), uri);
            if (dirTree == null) {
                return "";
            }
            dirTree = getManhuarenDir(dirTree);
            if (dirTree == null) {
                return "";
            }
            dirTree = getDownloadDir(dirTree);
            if (dirTree == null) {
                return "";
            }
            if (dirTree.isDirectory()) {
                Uri dirTreeUri = dirTree.getUri();
                // The part of the document ID after its first colon is taken as a path relative to
                // a storage volume, with a separator appended. For a segment like
                // ABCD-1234:manhuaren/download the relative part is manhuaren/download/. Segments
                // on the primary volume return an empty string.
                String path = dirTreeUri.getLastPathSegment().substring(dirTreeUri.getLastPathSegment().indexOf(":") + 1) + File.separatorChar;
                if (dirTreeUri.getLastPathSegment().startsWith("primary:")) {
                    return "";
                }
                // Each storage root whose path does not contain emulated is tried in order, and
                // the first root under which the relative path exists is returned, for example
                // /storage/ABCD-1234/manhuaren/download/.
                for (String p : mList) {
                    if (!p.contains("emulated")) {
                        File file = new File(p + File.separatorChar + path);
                        if (file.exists()) {
                            return p + File.separatorChar + path;
                        }
                    }
                }
            }
        } catch (Exception e) {
            return "";
        }
        return "";
    }
}
