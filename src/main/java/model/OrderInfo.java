/*
 * Order data as public fields. Amounts are strings; currency and payment types are ints whose
 * meanings are not given here.
 */
package model;

import java.util.Date;

/**
 * 订单资料
 */
public class OrderInfo {
    public String tradeNo;
    public String merchantTradeNo;
    public Date tradeDate;
    public Date merchantTradeDate;
    public String productName;
    public String total;
    public String totalAmt;
    public String totalAmount;
    public int currencyType;
    public int paymentType;
    public int payType;
    public String remark;
}
