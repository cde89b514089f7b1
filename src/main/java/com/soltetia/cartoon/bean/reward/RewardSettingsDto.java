/*
 * Reward configuration holding a boolean switch, read through isMangaRewardSwitch, a validity
 * string, and the list of RewardSettingsPropsDtos entries.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;
import java.util.List;

public class RewardSettingsDto implements Serializable {

    private boolean mangaRewardSwitch;
    /**
     * validity is kept as raw text, and no parsing or checking happens here.
     */
    private String validity;

    /**
     * Entries keep the order they arrive in; each carries its own sort field, but this class never
     * sorts by it.
     */
    private List<RewardSettingsPropsDtos> rewardSettingsPropsDtos;


    public List<RewardSettingsPropsDtos> getRewardSettingsPropsDtos() {
        return rewardSettingsPropsDtos;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isMangaRewardSwitch() {
        return mangaRewardSwitch;
    }

    public void setMangaRewardSwitch(boolean mangaRewardSwitch) {
        this.mangaRewardSwitch = mangaRewardSwitch;
    }

    public void setRewardSettingsPropsDtos(List<RewardSettingsPropsDtos> rewardSettingsPropsDtos) {
        this.rewardSettingsPropsDtos = rewardSettingsPropsDtos;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }
}
