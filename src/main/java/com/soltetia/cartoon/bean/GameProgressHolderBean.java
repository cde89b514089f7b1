/*
 * Groups the views that show one game's download progress: an ImageView, a RelativeLayout, a
 * Button, a TextView and a RoundProgressBarWidthNumber. It also holds a
 * GameProgressHolderChildBean, which carries a second set of the same five view types. The class
 * only stores and returns these references and does no layout, lookup or updating itself.
 */
package com.soltetia.cartoon.bean;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;

/**
 * 文件名：GameProgressHolderBean
 * 功能：游戏下载进度相关控件的封装
 */
public class GameProgressHolderBean {
    /**
     * Every field starts null and is filled by the caller through its setter. The getters return
     * the same view objects, so changes made through them act on the live views.
     */
    private ImageView downloadState;

    private RelativeLayout gameDownloadRl;

    private Button gameErection;

    private TextView gamePeopleNum;

    private RoundProgressBarWidthNumber gameProgress;

    /**
     * Holding views keeps them, and the Context each view references, reachable for as long as
     * this holder is reachable.
     */
    private GameProgressHolderChildBean gameProgressHolderChildBean;

    public ImageView getDownloadState() {
        return this.downloadState;
    }

    public RelativeLayout getGameDownloadRl() {
        return this.gameDownloadRl;
    }

    public Button getGameErection() {
        return this.gameErection;
    }

    public TextView getGamePeopleNum() {
        return this.gamePeopleNum;
    }

    public RoundProgressBarWidthNumber getGameProgress() {
        return this.gameProgress;
    }

    public GameProgressHolderChildBean getGameProgressHolderChildBean() {
        return this.gameProgressHolderChildBean;
    }

    public void setDownloadState(final ImageView downloadState) {
        this.downloadState = downloadState;
    }

    public void setGameDownloadRl(final RelativeLayout gameDownloadRl) {
        this.gameDownloadRl = gameDownloadRl;
    }

    public void setGameErection(final Button gameErection) {
        this.gameErection = gameErection;
    }

    public void setGamePeopleNum(final TextView gamePeopleNum) {
        this.gamePeopleNum = gamePeopleNum;
    }

    public void setGameProgress(final RoundProgressBarWidthNumber gameProgress) {
        this.gameProgress = gameProgress;
    }

    public void setGameProgressHolderChildBean(final GameProgressHolderChildBean gameProgressHolderChildBean) {
        this.gameProgressHolderChildBean = gameProgressHolderChildBean;
    }

}
