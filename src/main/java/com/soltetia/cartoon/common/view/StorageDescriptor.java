/*
 * Tracks the folder picker's current path and builds the list to show for it. Callers should set
 * the root name and the storage locations before any setPath call, because setPath checks paths
 * against them and falls back to the root name. At the top level the location list itself is
 * returned; below it, the current directory is read from disk on each call.
 */
package com.soltetia.cartoon.common.view;

import com.soltetia.cartoon.base.ViewDescriptor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * State of the download-folder picker (StorageView). At the top level the path is the root name
 * and the list holds the storage locations, the first cacheDirCount of them (the app's own
 * folders) recommended. Inside a location the list holds the sub-folder names of the current
 * path. Going up past a location returns to the top level.
 */
public class StorageDescriptor implements ViewDescriptor {

    private String rootName;
    private ArrayList<String> storagePaths = new ArrayList<>();
    private int cacheDirCount;
    private String path;

    public void setRootName(String rootName) {
        this.rootName = rootName;
        // The first root name set becomes the starting path; later calls do not move a path that
        // is already set.
        if (path == null) {
            path = rootName;
        }
    }

    public void setStoragePaths(ArrayList<String> storagePaths) {
        // null becomes an empty list, so the loops and the list returned at the top level are
        // never null.
        this.storagePaths = storagePaths == null ? new ArrayList<String>() : storagePaths;
    }

    public void setCacheDirCount(int cacheDirCount) {
        this.cacheDirCount = cacheDirCount;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        // Example with location /storage/emulated/0: /storage/emulated is above it and resets to
        // the root, while /storage/emulated/0/Download is kept.
        this.path = isAboveLocations(path) ? rootName : path;
    }

    private boolean isAtRoot() {
        return path == null || path.equals(rootName);
    }

    /**
     * True for a blank path or one that is a parent of every storage location it begins.
     */
    private boolean isAboveLocations(String candidate) {
        if (candidate == null || candidate.trim().length() == 0) {
            return true;
        }
        for (String location : storagePaths) {
            // A simple prefix test: any path beginning with a location's text counts as being
            // inside it.
            if (location != null && candidate.startsWith(location)) {
                return false;
            }
        }
        // A path that matches no location and contains a separator is treated as above them. A
        // bare name with no separator, such as the root name, is kept.
        return candidate.contains(File.separator);
    }

    /**
     * How many leading entries of the list are recommended; only the top level has any.
     */
    public int getRecommendSize() {
        return isAtRoot() ? cacheDirCount : 0;
    }

    public ArrayList<String> getFileList() {
        if (isAtRoot()) {
            // Returns the stored list itself, not a copy, so changes made by the caller reach this
            // descriptor.
            return storagePaths;
        }
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null for a missing or unreadable directory; that gives an empty list
        // instead of a failure.
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() && !child.isHidden()) {
                    names.add(child.getName());
                }
            }
        }
        // Sorted in plain String order, which puts uppercase names before lowercase ones.
        Collections.sort(names);
        return names;
    }
}
