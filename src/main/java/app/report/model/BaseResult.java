/*
 * Base outcome holder with a success flag and a message; a fresh instance reads as failed with an
 * empty message.
 */
package app.report.model;

/**
 * 封装返回结果基类
 *
 */
public class BaseResult {

	/** 是否成功 */
	public boolean success = false;

	/** 错误码 */
	public String message = "";

	public void setMessage(String message){
		this.message = message;
	}

	public void setSuccess(boolean success){
		this.success = success;
	}

	public boolean isSuccess(){
		return success;
	}

	public String getMessage(){
		return message;
	}


}
