/*
 * Status code and message from an interface reply, as plain public fields.
 */
package model;

/**
 * 接口返回的状态码与信息
 */
public class ApiResult {
    public String statusCode;
    public String code;
    public String message;
}
