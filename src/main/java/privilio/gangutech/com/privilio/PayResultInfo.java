/*
 * Text for the payment result screen as public fields: type code, state and detail text, trade
 * number, product, times, and the offline payment codes.
 */
package privilio.gangutech.com.privilio;

/**
 * 支付结果页显示的资料
 */
public class PayResultInfo {
    public int payType;
    public String stateText;
    public String merTradeNo;
    public String productName;
    public String payTime;
    public String deadline;
    public String detailText;
    public String payTypeText;
    public String bankAccount;
    public String cvsCode;
    public String barcode1;
    public String barcode2;
    public String barcode3;
}
