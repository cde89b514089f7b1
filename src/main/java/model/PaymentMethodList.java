/*
 * Result of a payment method query: status fields and eight method lists grouped by kind (ATM,
 * convenience store, barcode, credit card and numbered types). Every list starts empty, so a kind
 * with no methods reads as an empty list, not null.
 */
package model;

import java.util.ArrayList;

/**
 * 可用付款方式查询结果
 */
public class PaymentMethodList {
    public String statusCode;
    public String message;
    public ArrayList<PaymentMethod> atmMethods = new ArrayList<PaymentMethod>();
    public ArrayList<PaymentMethod> cvsMethods = new ArrayList<PaymentMethod>();
    public ArrayList<PaymentMethod> barcodeMethods = new ArrayList<PaymentMethod>();
    public ArrayList<PaymentMethod> creditCardMethods = new ArrayList<PaymentMethod>();
    public ArrayList<PaymentMethod> type1Methods = new ArrayList<PaymentMethod>();
    public ArrayList<PaymentMethod> type3Methods = new ArrayList<PaymentMethod>();
    public ArrayList<PaymentMethod> type4Methods = new ArrayList<PaymentMethod>();
    public ArrayList<PaymentMethod> type5Methods = new ArrayList<PaymentMethod>();
}
