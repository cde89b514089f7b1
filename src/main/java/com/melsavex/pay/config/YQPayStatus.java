/*
 * Lists the outcomes a payment listener can receive for one attempt.
 */
package com.melsavex.pay.config;

/**
 * 支付结果状态
 */
public enum YQPayStatus {
	PAY_SUCCESS, // 支付成功
	PAY_FAIL, // 支付失败
	PAY_NONE, // 未支付(用户取消)
	PAY_AGAIN, // 需要重新支付
	PAY_CANCEL, // 支付取消
	PAY_SUBMIT_ORDER // 订单已提交,等待到账
}
