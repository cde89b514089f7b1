/*
 * Checked exception for download failures that carries a numeric type code beside its message.
 */
package com.brinotor.download.exception;

/**
 * 下载异常。
 * exceptionType:0 参数错误,2 IO/重定向错误,4 文件不存在,7 协议错误,8 地址错误,
 * 9 连接超时,10 读取超时,11 下载内容或文件复制错误
 */
public class DownloadException extends Exception {

	private static final long serialVersionUID = 1L;

	private int exceptionType;

	private String errorMessage;

	public DownloadException(int exceptionType, String errorMessage) {
		super(errorMessage);
		this.exceptionType = exceptionType;
		this.errorMessage = errorMessage;
	}

	public int getExceptionType() {
		return exceptionType;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String getMessage() {
		// Returns the text given to the constructor, so getMessage and getErrorMessage always
		// agree.
		return errorMessage;
	}
}
