/*
 * Carries an error's numeric code, which defaults to 0, plus an optional sub-code and message.
 */
package com.soltetia.cartoon.bean

class ErrorResponse(
    var code: Int = 0,
    val subCode: String? = null,
    val message: String? = null
)
