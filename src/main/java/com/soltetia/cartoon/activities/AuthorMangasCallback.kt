/*
 * Adapts the author-manga HTTP callback to an Rx subscriber. Every override emits exactly one
 * value through onNext, and custom errors and failures emit null rather than an error. Parsing
 * happens in two steps: the raw text is read as an MHRResult envelope, then the envelope's inner
 * response string is read as the entity.
 */
package com.soltetia.cartoon.activities

import com.brinotor.http.util.FastJsonTools as JsonParser
import com.soltetia.cartoon.bean.AuthorMangasEntity
import com.soltetia.cartoon.bean.MHRResult
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener
import com.brinotor.http.exception.HttpException
import com.brinotor.http.util.FastJsonTools

import rx.Subscriber

class AuthorMangasCallback(private val subscriber: Subscriber<in AuthorMangasEntity?>) : MHRCallbackListener<AuthorMangasEntity>() {

    override fun onCustomException(errorCode: String, errorMessage: String) {
        subscriber.onNext(null)
    }

    override fun onFailure(result: HttpException) {
        subscriber.onNext(null)
    }

    /**
     * Returns null when the envelope is missing or its response string is null or empty. Otherwise
     * it parses that string. JsonParser is an import alias of FastJsonTools, so both steps use the
     * same parser.
     */
    override fun onAsyncParsing(originalResponse: String?): AuthorMangasEntity? {
        val responseResult = FastJsonTools.parseObject(originalResponse, MHRResult::class.java)
        return if (responseResult?.response.isNullOrEmpty()) null else {
            JsonParser.fromJson(responseResult?.response, AuthorMangasEntity::class.java)
        }
    }

    override fun onSuccess(result: AuthorMangasEntity?) {
        subscriber.onNext(result)
    }
}
