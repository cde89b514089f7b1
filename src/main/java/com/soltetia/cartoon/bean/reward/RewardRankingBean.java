/*
 * Thin envelope whose only field, result, carries a Ranking; it stays null until setResult is
 * called.
 */
package com.soltetia.cartoon.bean.reward;

import java.io.Serializable;

public class RewardRankingBean implements Serializable {
    private Ranking result;

    public Ranking getResult() {
        return result;
    }

    public void setResult(Ranking result) {
        this.result = result;
    }
}
