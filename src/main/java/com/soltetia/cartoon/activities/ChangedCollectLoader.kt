/*
 * Rx source that, on subscription, looks up the user id from the session and emits that user's
 * pending collect changes from CollectManager.
 */
package com.soltetia.cartoon.activities

import com.soltetia.cartoon.entity.ChangedCollectEntity
import com.soltetia.cartoon.module.save.CollectManager
import com.soltetia.cartoon.module.save.UserSession

import rx.Observable
import rx.Subscriber

object ChangedCollectLoader : Observable.OnSubscribe<ArrayList<ChangedCollectEntity>?> {

    override fun call(subscriber: Subscriber<in ArrayList<ChangedCollectEntity>?>?) {
        val user = UserSession.getUserIdFromSession()
        subscriber!!.onNext(CollectManager.getPendingCollects(user))
    }
}
