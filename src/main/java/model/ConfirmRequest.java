/*
 * Carries the merchant trade number and the trade code for an order confirmation.
 */
package model;

/**
 * 确认订单请求
 */
public class ConfirmRequest {
    public String merchantTradeNo;
    public String tradeCode;
}
