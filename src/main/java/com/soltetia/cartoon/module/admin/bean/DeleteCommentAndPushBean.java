/*
 * Serializable result object carrying one boolean success flag, written through setIsSuccess and
 * read through isSuccess.
 */
package com.soltetia.cartoon.module.admin.bean;

import java.io.Serializable;

public class DeleteCommentAndPushBean implements Serializable {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6749544958565888772L;

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setIsSuccess(boolean success) {
        this.success = success;
    }
}
