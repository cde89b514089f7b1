/*
 * Type codes, display name, image address, label and value of one payment method.
 */
package model;

/**
 * 一种可用的付款方式
 */
public class PaymentMethod {
    public int paymentType;
    public int paywayType;
    public String paymentName;
    public String paymentImgUrl;
    public String label;
    public int value;
}
