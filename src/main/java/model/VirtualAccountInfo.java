/*
 * Payment details for ATM, convenience store or barcode payment: bank and account fields, store
 * codes, three barcode lines, and the deadline kept both as a Date and as text.
 */
package model;

import java.util.Date;

/**
 * 虚拟账号(ATM/超商/条码)缴费资料
 */
public class VirtualAccountInfo {
    public String bankCode;
    public String bankName;
    public String accountNo;
    public String paymentCode;
    public String cvsCode;
    public String barcode1;
    public String barcode2;
    public String barcode3;
    public Date expireTime;
    public String expireDate;
    public String account;
    public String virtualAccount;
    public String acquirerBankType;
    public String bankNo;
    public String creditCardNo;
    public Date payDeadline;
    public String storeName;
}
