/*
 * Comment-row ad data whose isHotCommentAd always returns false.
 */
package com.soltetia.cartoon.common.view.adview;

/**
 * Data of TopicDetailCommentAdView. It is never a hot-comment ad: those use
 * HotCommentAdDescriptor.
 */
public class TopicCommentAdDescriptor extends AdDescriptor2 {

    public boolean isHotCommentAd() {
        return false;
    }
}
