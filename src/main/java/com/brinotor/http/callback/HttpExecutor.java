/*
 * Sends a Request and returns its HttpResponse, reporting failures as HttpException.
 */
package com.brinotor.http.callback;

import com.brinotor.http.exception.HttpException;
import com.brinotor.request.Request;

import org.apache.http.HttpResponse;

public interface HttpExecutor {

	HttpResponse execute(Request httpRequest) throws HttpException;
}
