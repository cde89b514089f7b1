/*
 * Result of a payment or query as plain public fields: status, merchant and trade numbers,
 * product, amounts kept as strings, type codes, dates, and the bank account, store code, deadline
 * and three barcode lines used for offline payment. virtualAccount is not created here and may be
 * null.
 */
package model;

import java.util.Date;

/**
 * 支付/查询结果
 */
public class PaymentResult {
    public String statusCode;
    public String resultCode;
    public String message;
    public String merchantId;
    public String merchantTradeNo;
    public String merTradeNo;
    public String tradeNo;
    public String productName;
    public String amount;
    public String total;
    public String totalAmt;
    public String totalAmount;
    public int currencyType;
    public int paymentType;
    public int paywayType;
    public Date paymentDate;
    public String payTime;
    public String remark;
    public String signCode;
    public VirtualAccountInfo virtualAccount;
    public int type;
    public String id;
    public String name;
    public String state;
    public String payType;
    public String bankCode;
    public String bankAccount;
    public String cvsCode;
    public String deadline;
    public String barCode1;
    public String barCode2;
    public String barCode3;
}
