/*
 * Lets subclasses handle only DownQueueBean notifications, such as those from
 * DownloadManager.notifyBeanChanged, and silently ignores every other argument type.
 */
package com.soltetia.cartoon.module.download;

import java.util.Observable;
import java.util.Observer;

public abstract class DownQueueWatcher implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof DownloadManager.DownQueueBean) {
            onDownQueueBean((DownloadManager.DownQueueBean) arg);
        }
    }

    public abstract void onDownQueueBean(DownloadManager.DownQueueBean bean);

}
