/*
 * Pairs a payload with an optional ErrorResponse, which is null unless set.
 */
package com.soltetia.cartoon.bean

class BaseResponse<T>(var response:T, var errorResponse: ErrorResponse? = null)
