/*
 * Maps game-download entities to the stored bean form and reads and writes those beans through
 * GameDownloadDao. The count adds the beans whose install state is "4" to those the DAO returns as
 * installed. Before saving, updateGame rewrites some install-state values.
 */
package com.soltetia.cartoon.module.save;

import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.GameDownloadEntity;
import com.soltetia.cartoon.module.save.greendao.bean.GameDownloadBean;
import com.soltetia.cartoon.module.save.cache.GameDownloadDao;

import java.util.List;

public class GameDownloadHelper {

    /**
     * Null in gives null out; otherwise copies fields one to one, with getDownPath stored as the
     * download URL and getPackageName as the pack name.
     */
    public static GameDownloadBean toGameDownloadBean(GameDownloadEntity entity) {
        if (entity == null) {
            return null;
        }

        GameDownloadBean bean = new GameDownloadBean();
        bean.setGameId(entity.getGameId());
        bean.setGameIcon(entity.getGameIcon());
        bean.setGameName(entity.getGameName());
        bean.setDownloadUrl(entity.getDownPath());
        bean.setIsDownload(entity.isDownload());
        bean.setIsDownloadStop(entity.isDownloadStop());
        bean.setProgress(entity.getDownloadProgress());
        // Turned into a non-null string so later equals checks on the install state can be made
        // without a null test.
        bean.setApkIsInstalled(StringUtils.toNonNullString(entity.getApkIsInstalled()));
        bean.setIsInstalledRefresh(entity.isInstalledRefresh());
        bean.setFileLength(entity.getFileLength());
        bean.setDownloadFileLength(entity.getDownloadFileLength());
        bean.setPackName(entity.getPackageName());
        bean.setIsInstalledNoteClean(entity.isInstalledNoteClean());

        return bean;
    }

    /**
     * Example: three beans with state "4" and two installed give 5; an empty or null list adds
     * nothing.
     */
    public static int getDownloadCount() {
        List<GameDownloadBean> pendingList = loadGamesByStatus("4");
        List<GameDownloadBean> finishedList = loadDownloadedGames();

        int count = 0;
        if (!StringUtils.isListEmpty(pendingList)) {
            count = 0 + pendingList.size();
        }
        if (!StringUtils.isListEmpty(finishedList)) {
            count = count + finishedList.size();
        }
        return count;
    }

    // GameDownloadDao

    public static List<GameDownloadBean> loadAllGames() {
        // Each call builds a new GameDownloadDao; the helper holds no DAO state.
        return new GameDownloadDao().findAll();
    }

    public static GameDownloadBean loadGame(String gameId) {
        return new GameDownloadDao().findByGameId(gameId);
    }

    public static List<GameDownloadBean> loadDownloadedGames() {
        return new GameDownloadDao().findInstalled();
    }

    public static GameDownloadBean loadGameByPackage(String packName) {
        return new GameDownloadDao().findByPackName(packName);
    }

    public static List<GameDownloadBean> loadGamesByStatus(String status) {
        return new GameDownloadDao().findByInstalledState(status);
    }

    public static void updateGame(GameDownloadBean bean) {
        if (bean == null) {
            return;
        }
        // The state "2" is saved as "6", and "4" is saved with the note-clean flag cleared; other
        // states are stored as they are.
        if (StringUtils.toNonNullString(bean.getApkIsInstalled()).equals("2")) {
            bean.setApkIsInstalled("6");
        } else if (StringUtils.toNonNullString(bean.getApkIsInstalled()).equals("4")) {
            bean.setIsInstalledNoteClean(false);
        }
        new GameDownloadDao().saveOrUpdate(bean);
    }

    /** Same as loadAllGames. */
    public static List<GameDownloadBean> getAll() {
        return loadAllGames();
    }

    /** Same as updateGame. */
    public static void update(GameDownloadBean bean) {
        updateGame(bean);
    }
}
