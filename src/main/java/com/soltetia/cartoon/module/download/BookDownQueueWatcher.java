/*
 * Lets subclasses handle only BookQueueBean notifications, such as those from
 * BookDownQueue.notifyBookQueueChanged, and ignores every other argument type.
 */
package com.soltetia.cartoon.module.download;

import java.util.Observable;
import java.util.Observer;

public abstract class BookDownQueueWatcher implements Observer {

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof BookDownQueue.BookQueueBean) {
            onBookQueueBean((BookDownQueue.BookQueueBean) arg);
        }
    }

    public abstract void onBookQueueBean(BookDownQueue.BookQueueBean bean);

}
