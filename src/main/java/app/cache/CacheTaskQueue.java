/*
 * Keeps cache tasks in insertion order in a list whose first element is the task being run; the
 * manager peeks the head, appends new tasks and pops the head when a task ends. Membership, head
 * checks and removal all use CacheTask.equals, while findByUrl matches on getUrl. Lookups swallow
 * any exception and return null.
 */
package app.cache;

import vendor.media.cache.model.CacheTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存队列
 */
class CacheTaskQueue {

    private List<CacheTask> tasks = new ArrayList<>();

    public boolean contains(CacheTask task) {
        return tasks.contains(task);
    }

    public CacheTask findByUrl(String url) {

        try {
            for (int i = 0; i < tasks.size(); i++) {
                if (tasks.get(i).getUrl().equals(url)) {
                    return tasks.get(i);
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public boolean isEmpty() {
        return size() == 0;
    }

    public boolean isHead(CacheTask cacheTask) {
        return cacheTask.equals(peek());
    }

    public boolean isCurrentUrl(String url) {
        CacheTask task = new CacheTask(url);
        return isHead(task);
    }

    public void offer(CacheTask task) {
        tasks.add(task);
    }

    public CacheTask peek() {
        try {
            if (tasks.size() >= 1) {
                return tasks.get(0);
            }

        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Removes the head and returns the new head: [a, b] becomes [b] and returns b, while [a]
     * becomes empty and returns null.
     */
    public CacheTask pollNext() {
        try {
            if (tasks.size() >= 2) {
                tasks.remove(0);
                return tasks.get(0);
            }
            if (tasks.size() == 1) {
                tasks.remove(0);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public boolean remove(CacheTask task) {

        if (contains(task)) {
            return tasks.remove(task);
        } else {
            return false;
        }
    }

    public int size() {
        return tasks.size();
    }
}
