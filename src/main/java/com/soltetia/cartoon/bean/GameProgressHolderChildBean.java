/*
 * Holds a second set of the same five download-progress views as GameProgressHolderBean, but has
 * no child reference of its own, so nesting stops at one level. Like the parent, it only stores
 * and returns view references and is not Serializable.
 */
package com.soltetia.cartoon.bean;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;

public class GameProgressHolderChildBean {
    /**
     * The fields match the parent's names and types one for one, so values can be copied between
     * the two holders field by field. Each field is null until its setter runs.
     */
    private ImageView downloadState;
    private RelativeLayout gameDownloadRl;
    private Button gameErection;
    private TextView gamePeopleNum;
    private RoundProgressBarWidthNumber gameProgress;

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
}
