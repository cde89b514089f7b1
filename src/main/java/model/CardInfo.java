/*
 * Card data as public string fields with no checks: several groups of names for the number in four
 * parts, the security code, and the expiry month and year, plus installment fields.
 */
package model;

/**
 * 信用卡资料
 */
public class CardInfo {
    public String cardNum1;
    public String cardNum2;
    public String cardNum3;
    public String cardNum4;
    public String number1;
    public String number2;
    public String number3;
    public String number4;
    public String numberPart1;
    public String numberPart2;
    public String numberPart3;
    public String numberPart4;
    public String cvc;
    public String cvv;
    public String expMonth;
    public String expYear;
    public String expireMonth;
    public String expireYear;
    public String expiryMonth;
    public String expiryYear;
    public String installment;
    public String installmentCode;
    public String installCount;
}
