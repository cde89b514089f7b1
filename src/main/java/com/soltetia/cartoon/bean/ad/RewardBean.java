/*
 * Wraps the result object of a reward response. That object carries a resource URL and a reward
 * URL, both plain strings with accessors.
 */
package com.soltetia.cartoon.bean.ad;

import java.io.Serializable;

public class RewardBean implements Serializable {

    /**
     * Null until setResultObject is called, so callers should check it before reading either URL.
     */
    private Reward resultObject;

    public Reward getResultObject() {
        return resultObject;
    }

    public void setResultObject(Reward resultObj) {
        this.resultObject = resultObj;
    }

    /**
     * A non-static inner class. An instance can only be made through an enclosing RewardBean and
     * keeps a reference to it, which is also written when the Reward is serialized.
     */
    public class Reward implements Serializable {

        private String resourceUrl;
        private String rewardUrl;

        public String getResourceUrl() {
            return resourceUrl;
        }

        public void setResourceUrl(String resourceUrl) {
            this.resourceUrl = resourceUrl;
        }

        public String getRewardUrl() {
            return rewardUrl;
        }

        public void setRewardUrl(String rewardUrl) {
            this.rewardUrl = rewardUrl;
        }
    }
}
