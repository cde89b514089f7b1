/*
 * Checked exception for network failures that carries a type code, an optional business error
 * code, an HTTP status and the underlying exception. Each is set through a matching constructor or
 * setter.
 */
package com.brinotor.http.exception;

/**
 * 网络请求异常。
 *
 * exceptionType 说明异常种类(0 参数/方法错误, 1 协议错误, 2 IO 错误, 3 空响应, 4 找不到上传文件,
 * 5 已取消, 7 业务自定义异常, 8 响应码错误, 9 连接超时, 10 读取超时, 11 连接失败);
 * errorCode 是业务错误码(类型 7 时由服务端返回), statusCode 是 HTTP 响应码(类型 8 时有效)。
 */
public class HttpException extends Exception {

	private static final long serialVersionUID = 1L;

	private int exceptionType;

	private String errorCode;

	private int statusCode;

	private String errorMessage;

	private Exception exception;

	public HttpException(int exceptionType, String errorMessage) {
		super(errorMessage);
		this.exceptionType = exceptionType;
		this.errorMessage = errorMessage;
	}

	public HttpException(int exceptionType, String errorCode, String errorMessage) {
		this(exceptionType, errorMessage);
		this.errorCode = errorCode;
	}

	public HttpException(int exceptionType, int statusCode, String errorMessage) {
		this(exceptionType, errorMessage);
		this.statusCode = statusCode;
		// The status is also copied as text into errorCode, so a 404 gives errorCode "404" and
		// callers that read only errorCode still see it.
		this.errorCode = String.valueOf(statusCode);
	}

	public int getExceptionType() {
		return exceptionType;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public Exception getException() {
		return exception;
	}

	/**
	 * 记录引起本异常的底层异常
	 */
	public void setException(Exception exception) {
		this.exception = exception;
		// initCause may be called only once. The catch covers a cause that was already set, even
		// one set to null, which getCause also reports as null.
		if (exception != null && getCause() == null) {
			try {
				initCause(exception);
			} catch (IllegalStateException ignored) {
			}
		}
	}

	@Override
	public String getMessage() {
		// Returns the current errorMessage, so setErrorMessage also changes what getMessage
		// reports.
		return errorMessage;
	}
}
