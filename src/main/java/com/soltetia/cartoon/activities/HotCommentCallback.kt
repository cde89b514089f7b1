/*
 * Adapts the hot-comment HTTP callback to an Rx subscriber with a single onNext. Errors, failures
 * and results with no comments emit null. Otherwise the comments are wrapped, an ad entry is
 * inserted, and the list is emitted.
 */
package com.soltetia.cartoon.activities

import com.soltetia.cartoon.bean.GetHotCommentBean
import com.soltetia.cartoon.entity.AdEntity
import com.soltetia.cartoon.entity.GetHotCommentEntity
import com.soltetia.cartoon.entity.HotCommentEntity
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.brinotor.http.exception.HttpException

import rx.Subscriber

class HotCommentCallback(private val subscriber: Subscriber<in ArrayList<HotCommentEntity>?>) : MHRCallbackListener<GetHotCommentBean>() {

    override fun onCustomException(errorCode: String, errorMessage: String) {
        subscriber.onNext(null)
    }

    override fun onFailure(result: HttpException) {
        subscriber.onNext(null)
    }

    override fun onSuccess(result: GetHotCommentBean?) {
        // Both a null bean and a null or empty list map to null, so downstream code never receives
        // an empty list from here.
        if (result == null || result.comments.isNullOrEmpty()) {
            subscriber.onNext(null)
            return
        }
        val commentEntity = GetHotCommentEntity(result)
        // The list given to adInsert is the same one emitted on the next line.
        GetHotCommentEntity.adInsert(AdEntity(result.hotcommentAd), commentEntity.comments, true)
        subscriber.onNext(commentEntity.comments)
    }
}
