/*
 * Adapts the promotion request to an Rx subscriber. Success forwards the bean unchanged, while a
 * custom error or a failure emits null through onNext instead of an error, so a zip using this
 * stream still gets a value.
 */
package com.soltetia.cartoon.activities

import com.soltetia.cartoon.bean.GetMangaPromotionBean
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.brinotor.http.exception.HttpException

import rx.Subscriber

class MangaPromotionCallback(private val subscriber: Subscriber<in GetMangaPromotionBean?>) : MHRCallbackListener<GetMangaPromotionBean>() {

    override fun onCustomException(errorCode: String, errorMessage: String) {
        subscriber.onNext(null)
    }

    override fun onFailure(result: HttpException) {
        subscriber.onNext(null)
    }

    override fun onSuccess(result: GetMangaPromotionBean?) {
        subscriber.onNext(result)
    }
}
