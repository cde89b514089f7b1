/*
 * Wraps a merchant payment web service for an Android app: it validates merchant and order data,
 * builds MD5-signed JSON requests and posts them on AsyncTask workers. Results are parsed into
 * model objects, copied into static fields of PaymentConfig, and handed to the caller's
 * PaymentListener on the UI thread. canUsePayment, confirmOrder and payLater call the service
 * directly. startPaymentFlow and startCreditCardPayment open activities instead, passing the order
 * through PaymentConfig.pendingOrder. The constructor registers this instance as the callback
 * target of PaymentClient and OnepaidCredictCardActivity, whose results are forwarded to the same
 * listener.
 */
package privilio.gangutech.com.privilio;

import model.ApiResult;
import model.CardInfo;
import model.ConfirmRequest;
import model.InstallmentResult;
import model.OrderInfo;
import model.PaymentConfig;
import model.PaymentMethod;
import model.PaymentMethodList;
import model.PaymentResult;
import model.VirtualAccountInfo;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the three callback interfaces so that results raised by PaymentClient and by the card
 * activity reach the listener through this object.
 */
public class PaymentManager implements PaymentClient.PaymentUiCallback, PaymentClient.PaymentCallback , OnepaidCredictCardActivity.PayCancelListener    {

    static Boolean  queryFlag = false;
    /**
     * When true, the next payment-method lookup opens PaymentActivity for pendingOrder instead of
     * calling onCanUsePaymentResult; CanUsePaymentTask resets it after starting the activity.
     */
    Boolean fromQuery=false;
    String merchantId;
    String securityCode;
    /**
     * Order kept by startPaymentFlow until CanUsePaymentTask builds the PaymentActivity extras
     * from it.
     */
    OrderInfo pendingOrder = new OrderInfo();
    Context context;



    /**
     * Callbacks delivered by this manager: onResult comes from pay-later requests and their
     * validation failures, onPaymentResult and onPaymentCompleted come from the PaymentClient and
     * card-activity callbacks, and the other two answer canUsePayment and confirmOrder.
     */
    public interface PaymentListener{
        void onResult(PaymentResult  paymentResult);
        void onPaymentCompleted(PaymentResult paymentResult);
        void onInstallments(InstallmentResult result);
        void onPaymentResult(PaymentResult paymentResult);
        void onCanUsePaymentResult(PaymentMethodList paymentMethods);
        void onConfirmResult(ApiResult confirmResult);
    }

    /**
     * May be null; every call site checks for null first, so results are dropped when no listener
     * is set.
     */
    public PaymentListener listener;
    /**
     * PaymentClient obtained from getInstance; the full constructor points its uiCallback and
     * callback fields at this manager.
     */
    PaymentClient sdk = PaymentClient.getInstance();
    private PaymentMethodList canUsePaymentResult;
    private ApiResult confirmResult;
    private PaymentResult payLaterResult;
    /**
     * Set true by startCreditCardPayment and false by payLater and startPaymentFlow;
     * CreditCardOrderTask reads it when the response arrives, not when the request was sent.
     */
    private Boolean payLaterFlag = false;

    /**
     * Posts a confirm-order request and reports the parsed status through onConfirmResult.
     */
    private class  ConfirmOrderTask extends AsyncTask< String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            String json="";
            try {
                String server_response = PaymentHelper.postJsonWithTrustAll(params);
                json = server_response;
                // Replaces the shared PaymentConfig.confirmResult only after the post has
                // returned, so a failed post leaves the earlier object in place.
                PaymentConfig.confirmResult = new ApiResult();
                PaymentConfig.confirmResult.statusCode = new JSONObject(json).getString("StatusCode");
                // The server message is copied only for the success code 10001.
                if (new JSONObject(json).getString("StatusCode").equals("10001")) {
                    PaymentConfig.confirmResult.message = new JSONObject(json).getString("Message");
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
            return json;
        }
        @Override
        protected void onPostExecute(String result) {
            try{
                // Parses the response again on the UI thread. A failed post returns the empty
                // string, and new JSONObject("") throws, so the catch block reports status 50002.
                PaymentConfig.confirmResult.statusCode = new JSONObject(result).getString("StatusCode");
                if (new JSONObject(result).getString("StatusCode").equals("10001")) {
                    PaymentConfig.confirmResult.message = new JSONObject(result).getString("Message");
                }
            }catch (Exception ex){
                ex.printStackTrace();
                PaymentConfig.confirmResult = new ApiResult();
                PaymentConfig.confirmResult.statusCode = "50002";
            }
            if(listener!=null) {
                listener.onConfirmResult(PaymentConfig.confirmResult);
            }
        }
    }

    /**
     * Posts a pay-later order and routes the parsed result either to the listener or into the O2O
     * check, depending on payLaterFlag.
     */
    private class  CreditCardOrderTask extends AsyncTask< String, Integer, String> {
        @Override
        protected String doInBackground(String... params) {
            String json="";
            String server_response;
            try {
                server_response = PaymentHelper.postJsonWithTrustAll(params);
                json = server_response;
            }catch (Exception ex){
                ex.printStackTrace();
                // null, not the empty string, marks a network failure, so onPostExecute can tell
                // it apart from a response that cannot be parsed.
                json = null;
            }
            return json;
        }



        @Override
        protected void onPostExecute(String result) {
            try{
                PaymentResult createResult = new PaymentResult();
                if(result!=null) {
                    createResult = parseOrderResult(result);
                    if(createResult.statusCode.equals("10001")){
                        // In O2O mode a successful order is stored as PaymentConfig.o2oResult and
                        // then checked with a follow-up query. Nothing is sent to the listener
                        // from this branch.
                        if(payLaterFlag){
                            PaymentConfig.o2oResult = createResult;
                            // queryOrderPaid returns false only if building or queuing the query
                            // throws. Otherwise QueryOrderTask gives the paid verdict later.
                            if(!queryOrderPaid(merchantId,createResult.merchantTradeNo)){
                                PaymentResult queryResult = new PaymentResult();
                                queryResult.statusCode = "90003";
                                PaymentConfig.o2oResult = queryResult;
                            }
                        }else{
                            PaymentConfig.payResult = createResult;
                            if(listener!=null) {
                                listener.onResult(createResult);
                            }
                        }

                    }else{
                        // Failure codes are passed to the listener only outside O2O mode.
                        if(!payLaterFlag){
                            if(listener!=null){
                                listener.onResult(createResult);
                            }
                        }
                    }
                }else{
                    // Network failure: the caller receives a result that carries only status
                    // 50002.
                    createResult.statusCode="50002";
                    if(listener!=null){
                        listener.onResult(createResult);
                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Runs the order query started by queryOrderPaid and checks that the paid order matches the
     * stored O2O result.
     */
    private class QueryOrderTask extends AsyncTask< String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            String json="";
            try {
                String server_response = PaymentHelper.postJsonWithTrustAll(params);
                json = server_response;
                PaymentConfig.queryResult = parseSimpleResult(json);
            }catch (Exception ex){
                ex.printStackTrace();
            }
            return json;
        }
        @Override
        protected void onPostExecute(String result) {
            Boolean paid = false;
            try{

                PaymentConfig.queryResult = parseSimpleResult(result);
                // Paid only if all four hold: status 10001, and MerTradeNo, TotalAmt and TradeNo
                // equal to PaymentConfig.o2oResult. Example: a stored total of "100.00" against a
                // queried "100.0" fails the check. A parse error throws, is caught, and leaves
                // paid false.
                paid = PaymentConfig.queryResult.statusCode.equals("10001")&&PaymentConfig.queryResult.merchantTradeNo.equals(PaymentConfig.o2oResult.merchantTradeNo)&&PaymentConfig.queryResult.totalAmount.equals(PaymentConfig.o2oResult.totalAmount)&&PaymentConfig.queryResult.tradeNo.equals(PaymentConfig.o2oResult.tradeNo);

            }catch (Exception ex){
                ex.printStackTrace();
            }
            // On a mismatch the stored O2O result is replaced by one that carries only status
            // 90003. No listener is called here.
            if(!paid){
                PaymentResult queryResult = new PaymentResult();
                queryResult.statusCode = "90003";
                PaymentConfig.o2oResult = queryResult;
            }
        }
    }


    /**
     * Fetches the payment methods the merchant may use and either reports them or, after
     * startPaymentFlow, launches PaymentActivity.
     */
    private class  CanUsePaymentTask extends AsyncTask< String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            String json="";
            String server_response;
            try {
                // Resets the shared list before posting, so methods from an earlier call never mix
                // with this response.
                PaymentConfig.paymentMethods = new PaymentMethodList ();
                server_response = PaymentHelper.postJsonWithTrustAll(params);
                json = server_response;
            }catch (Exception ex){
                ex.printStackTrace();
                json = null;
            }
            return json;
        }
        @Override
        protected void onPostExecute(String result) {
            try{

                if(result!=null) {
                    try {
                        PaymentConfig.paymentMethods.statusCode = new JSONObject(result).getString("StatusCode");

                        if (new JSONObject(result).getString("StatusCode").equals("10001")) {
                            JSONArray jsonArray = new JSONObject(result).getJSONArray("Payments");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                PaymentMethod  paymentMethod = new PaymentMethod();
                                paymentMethod.paywayType = jsonArray.getJSONObject(i).getInt("PaywayType");
                                paymentMethod.paymentType = jsonArray.getJSONObject(i).getInt("PaymentType");
                                paymentMethod.paymentName = jsonArray.getJSONObject(i).getString("PaymentName");
                                paymentMethod.paymentImgUrl = jsonArray.getJSONObject(i).getString("PaymentImgUrl");
                                // Methods are grouped by PaywayType into four lists. Payway types
                                // other than 1, 3, 4 and 5 are skipped.
                                switch (paymentMethod.paywayType){

                                    case 1: PaymentConfig.paymentMethods.type1Methods.add(paymentMethod);break;
                                    // Within payway type 3, an entry with PaymentType 10 is left
                                    // out.
                                    case 3: if(paymentMethod.paymentType!=10){ PaymentConfig.paymentMethods.type3Methods.add(paymentMethod);};break;
                                    case 4: PaymentConfig.paymentMethods.type4Methods.add(paymentMethod);break;
                                    case 5: PaymentConfig.paymentMethods.type5Methods.add(paymentMethod);break;
                                }
                            }

                        }
                    }catch (JSONException e){
                        // A JSON error partway through the array keeps the status code and the
                        // methods added before the bad entry.
                        e.printStackTrace();
                    }
                }else{
                    // 50002 marks a network failure, the same code the other tasks use.
                    PaymentConfig.paymentMethods.statusCode = "50002";
                }

                // The lookup result itself is not passed to PaymentActivity. The activity receives
                // the pending order both in the extras and in PaymentConfig.pendingOrder.
                if(fromQuery){
                    PaymentConfig.pendingOrder = pendingOrder;
                    Intent intent = new Intent();
                    Bundle  bundle = new Bundle();

                    bundle.putString("MerTradeNo",pendingOrder.merchantTradeNo);
                    bundle.putString("MerTradeDate",PaymentHelper.formatDateTime(pendingOrder.merchantTradeDate));
                    bundle.putInt("PaymentType",pendingOrder.paymentType);
                    bundle.putString("ProductName",pendingOrder.productName);
                    // The currency is always sent as 1 here, whatever pendingOrder.currencyType
                    // holds.
                    bundle.putInt("CurrencyType",1);
                    bundle.putString("TotalAmt",pendingOrder.totalAmount);
                    bundle.putString("Remark",pendingOrder.remark);

                    intent.putExtras(bundle);
                    intent.setClass(context,PaymentActivity.class);

                    context.startActivity(intent);

                    // Cleared so that a later plain canUsePayment call reports to the listener
                    // again.
                    fromQuery = false;
                }else{
                    if(listener!=null) {
                        listener.onCanUsePaymentResult(PaymentConfig.paymentMethods);
                    }
                }

            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Copies the credentials and context into PaymentConfig, which the tasks and other classes
     * read. It registers this object as the PaymentClient and card-activity callback target, so
     * the most recently built manager receives those callbacks.
     */
    public PaymentManager(Context context,String merchantId,String securityCode,Boolean _productionMode){
        this.context = context;
        PaymentConfig.context = context;
        this.merchantId = merchantId;
        this.securityCode = securityCode;
        PaymentConfig.merchantId = merchantId;
        PaymentConfig.securityCode = securityCode;
        PaymentConfig.isProduction = _productionMode;
        sdk.uiCallback = this;
        sdk.callback = this;
        // A static field, so only one manager at a time receives card-activity cancel events.
        OnepaidCredictCardActivity.payListener = this;
        // Chooses the base URL that every endpoint string in this class is appended to.
        this.setProductionMode(_productionMode);
    }

    /**
     * Takes its context from PaymentConfig, so it depends on the full constructor having run
     * earlier. It registers no callbacks and leaves the base URL unchanged.
     */
    public PaymentManager(String _merchantId,String _securityCode){
        context = PaymentConfig.context;
        merchantId = _merchantId;
        securityCode = _securityCode;
    }

    /**
     * Removes every CR and LF so the CustomeArgs string can be parsed as JSON. A null source
     * throws inside the try block and yields the empty string.
     */
    private String stripLineBreaks(String source){
        String result= "";
        try{
            CharSequence inputStr = source;
            result = inputStr.subSequence(0, source.length()).toString();
            result = result.replace("\r","");
            result = result.replace("\n","");

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }

    @Override
    public void onResult(PaymentResult paymentResult) {
        if(listener!=null) {
            listener.onPaymentResult(paymentResult);
        }
    }


    @Override
    public void onCardPaymentCompleted(PaymentResult paymentResult) {
        if(listener!=null) {
            listener.onPaymentCompleted(paymentResult);
        }
    }

    @Override
    public void onO2oResult(PaymentResult paymentResult){
        if(listener!=null) {
            listener.onPaymentResult(paymentResult);
        }
    }

    @Override
    public void onO2oResult2(PaymentResult paymentResult){
        if(listener!=null) {
            listener.onPaymentCompleted(paymentResult);
            listener.onPaymentResult(paymentResult);
        }
    }

    @Override
    public void onInstallments(InstallmentResult result) {
    }

    /**
     * Affects only URLs built after the call, because each request reads PaymentConfig.baseUrl
     * when it is created.
     */
    public void setProductionMode(Boolean flag){//是否正式機
        if(flag){
            PaymentConfig.baseUrl = "https://payment.onepaid.com/payment/";
        }else{
            PaymentConfig.baseUrl = "https://testpayment.alphaonepaid.com/payment/";
        }
    }

    private String buildCardSignCode(OrderInfo r,CardInfo creditCard){
        String signCode = "";
        String str="";
        try{
            str += "SecurityCode="+securityCode+"&";
            str += "CurrencyType="+r.currencyType+"&";
            str += "CustomeArgs="+buildCardJson(creditCard)+"&";
            str += "MerID="+merchantId+"&";
            str += "MerTradeDate="+ PaymentHelper.formatDateTime(r.merchantTradeDate)+"&";
            str += "MerTradeNo="+r.merchantTradeNo+"&";
            str += "PaymentType="+r.paymentType+"&";
            str += "ProductName="+r.productName+"&";
            str += "Remark="+r.remark+"&";
            str += "ReturnUrl="+"&";
            str += "TotalAmt="+r.totalAmount+"";

            str = java.net.URLEncoder.encode(str, "UTF-8");
            str = str.toLowerCase();
            signCode = PaymentHelper.md5Hex(str);

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return signCode;
    }

    private String buildCardJson(CardInfo creditCard){
        //A1 first 4 number
        //A2 sencond 4 number
        //A3 3rd 4 number
        //A4 4th 4 number
        //c cvv
        String json =null;
        try{
            json ="{";
            json+="\"A1\":";
            json+= "\""+creditCard.cardNum1+"\",";

            json+="\"A2\":";
            json+= "\""+creditCard.cardNum2+"\",";


            json+="\"A3\":";
            json+= "\""+creditCard.cardNum3+"\",";

            json+="\"A4\":";
            json+= "\""+creditCard.cardNum4+"\",";

            json+="\"ExpireMonth\":";
            json+= "\""+creditCard.expireMonth+"\",";

            json+="\"ExpireYear\":";
            json+= "\""+creditCard.expireYear+"\",";

            json+="\"C\":";
            json+= "\""+creditCard.cvv+"\"";
            json+="}";
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return json;
    }

    private String buildCardJsonReordered(CardInfo creditCard){
        //A1 first 4 number
        //A2 sencond 4 number
        //A3 3rd 4 number
        //A4 4th 4 number
        //c cvv
        String json =null;
        try{
            json ="{";
            json+="\"ExpireYear\":";
            json+= "\""+creditCard.expireYear+"\",";

            json+="\"A2\":";
            json+= "\""+creditCard.cardNum2+"\",";

            json+="\"ExpireMonth\":";
            json+= "\""+creditCard.expireMonth+"\",";

            json+="\"A3\":";
            json+= "\""+creditCard.cardNum3+"\",";

            json+="\"A1\":";
            json+= "\""+creditCard.cardNum1+"\",";

            json+="\"C\":";
            json+= "\""+creditCard.cvv+"\",";

            json+="\"A4\":";
            json+= "\""+creditCard.cardNum4+"\"";

            json+="}";
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return json;
    }

    /**
     * Builds a signed query for the order and queues QueryOrderTask. The boolean only says whether
     * the query was queued. Whether the order is paid is decided later in QueryOrderTask.
     */
    private Boolean queryOrderPaid(String merchantId,String merchantTradeNo){
        Boolean flag = false;
        com.google.gson.Gson gson;

        String postUrl=PaymentConfig.baseUrl+"queryorder";
        PaymentResult result =  new PaymentResult();

        try{
            gson = new com.google.gson.Gson();
            LinkedHashMap<String, Object> map = new LinkedHashMap<>();
            map.put("MerID", merchantId);
            map.put("MerTradeNo", merchantTradeNo);
            map.put("SignCode", buildQuerySignCode(merchantTradeNo));
            String[] param        = {
                    postUrl, gson.toJson(map)
            };

            queryFlag = false;

            // the result is compared when the query finishes
            new QueryOrderTask().execute(param);
            // Set only after execute returns without throwing.
            flag = true;


        }catch(Exception ex){
            ex.printStackTrace();
        }

        return flag;
    }

    /**
     * Signs SecurityCode, MerID and MerTradeNo in that fixed order. The whole string is
     * URL-encoded, so "=" and "&" become %3D and %26, then lowercased and hashed with
     * PaymentHelper.md5Hex.
     */
    private String buildQuerySignCode(String merchantTradeNo){
        String signCode = "";
        String str="";
        try{
            str += "SecurityCode="+securityCode+"&";
            str += "MerID="+merchantId+"&";
            str += "MerTradeNo="+merchantTradeNo;

            str = java.net.URLEncoder.encode(str, "UTF-8");
            // Lowercasing also changes the hex escapes. For example, "SecurityCode=abc&MerID=m1"
            // encodes to "SecurityCode%3Dabc%26MerID%3Dm1" and becomes
            // "securitycode%3dabc%26merid%3dm1" before hashing.
            str = str.toLowerCase();
            signCode = PaymentHelper.md5Hex(str);

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return signCode;
    }

    /**
     * Same signing scheme as buildQuerySignCode, using only SecurityCode and MerID.
     */
    private String buildCanUseSignCode(){
        String signCode = "";
        String str="";
        try{
            str += "SecurityCode="+securityCode+"&";
            str += "MerID="+merchantId+"";

            str = java.net.URLEncoder.encode(str, "UTF-8");
            str = str.toLowerCase();
            signCode = PaymentHelper.md5Hex(str);

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return signCode;
    }

    /**
     * After SecurityCode, the order fields follow in alphabetical key order. Any change in field
     * order, date format or encoding changes the hash that is sent.
     */
    private String buildOrderSignCode(OrderInfo r){
        String signCode = "";
        String str="";
        try{
            str = "CurrencyType="+r.currencyType+"&";
            str += "MerID="+merchantId+"&";
            str += "MerTradeDate="+PaymentHelper.formatDateTime(r.merchantTradeDate)+"&";
            str += "MerTradeNo="+r.merchantTradeNo+"&";
            str += "PaymentType="+r.paymentType+"&";
            str += "ProductName="+r.productName+"&";
            str += "Remark="+r.remark+"&";
            str += "TotalAmt="+r.totalAmount+"";
            // SecurityCode is added to the front after the other fields are joined, so it still
            // comes first in the signed text.
            str = "SecurityCode="+securityCode+"&"+str;

            str = java.net.URLEncoder.encode(str, "UTF-8");
            str = str.toLowerCase();
            signCode = PaymentHelper.md5Hex(str);

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return signCode;
    }

    /**
     * Returns 10001 or the first failing check, in this order: expiry month length, expiry year
     * length, CVV length, then card number length and checksum.
     */
    private ApiResult validateCardInfo(CardInfo cardInfo){
        ApiResult result = new ApiResult();

        result.statusCode="10001";
        result.message=context.getResources().getString(R.string.result_code_10001);
        try{
            if(cardInfo.expireMonth.length()!=2){
                result.statusCode="80003";
                result.message=context.getResources().getString(R.string.result_code_80003);
            }else if(cardInfo.expireYear.length()!=2){
                result.statusCode="80004";
                result.message=context.getResources().getString(R.string.result_code_80004);
            }else if(cardInfo.cvv.length()!=3){
                result.statusCode="80002";
                result.message=context.getResources().getString(R.string.result_code_80002);
            }else{
                // The four card-number groups are joined. Their combined length must be exactly
                // 16, however the digits are split among the groups.
                String fullCardNumber = cardInfo.cardNum1+cardInfo.cardNum2+cardInfo.cardNum3+cardInfo.cardNum4;
                if(fullCardNumber.length()!=16){
                    result.statusCode="80001";
                    result.message=context.getResources().getString(R.string.result_code_80001);
                }else{
                    char[] cardNumbers      =   fullCardNumber.toCharArray();
                    int[]   checkSumNumber  =   new int[16];
                    int     sumNumber       =   0;

                    for(int index   =   0; index < cardNumbers.length; index ++){
                        // Luhn check for 16 digits: characters at even indexes (the 1st, 3rd and
                        // so on) are doubled. Counted from the right, these are every second
                        // digit, as the algorithm requires.
                        if((index +1) % 2   ==  0){
                            checkSumNumber[index]    =   Character.digit(cardNumbers[index], 10);

                        } else{
                            checkSumNumber[index]    =   Character.digit(cardNumbers[index], 10) * 2;

                            if(checkSumNumber[index] >  9){
                                // A doubled digit over 9 loses 9, which sums its two digits. For
                                // example, 7 doubled is 14, and 14 - 9 = 5.
                                checkSumNumber[index]    -=  9;

                            }
                        }
                    }

                    for (int index   =   0; index < 16; index ++){
                        sumNumber    +=   checkSumNumber[index];
                    }

                    // Example: for 4111111111111111, index 0 gives 8, the seven other even indexes
                    // give 2 each (14), and the eight odd indexes give 1 each (8). The total is
                    // 30, which passes.
                    if (sumNumber % 10  ==  0){
                        //valid
                    } else{
                        result.statusCode="80001";
                        result.message=context.getResources().getString(R.string.result_code_80001);
                    }
                }



            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Fails with 90001 when either credential is the empty string.
     */
    private ApiResult validateMerchant(){
        ApiResult result = new ApiResult();
        result.statusCode="10001";
        result.message=context.getResources().getString(R.string.result_code_10001);
        try{
            if(merchantId.equals("")||securityCode.equals("")){
                result.statusCode="90001";
                result.message=context.getResources().getString(R.string.result_code_90001);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Each check runs even after an earlier failure, so the last failing check decides the
     * returned code and message.
     */
    private ApiResult validateOrder(OrderInfo orderInfo){
        ApiResult result = new ApiResult();
        result.statusCode="10001";
        result.message=context.getResources().getString(R.string.result_code_10001);

        try{
            // The merchant trade number must be 1 to 20 characters long.
            if(orderInfo.merchantTradeNo.length()>20||orderInfo.merchantTradeNo.length()==0){//validate order
                result.statusCode="70001";
                result.message=context.getResources().getString(R.string.result_code_70001);
            }

            if(orderInfo.merchantTradeDate.toString().length()==0){
                result.statusCode="70002";
                result.message=context.getResources().getString(R.string.result_code_70002);
            }

            if(orderInfo.paymentType==0){
                result.statusCode="70003";
                result.message=context.getResources().getString(R.string.result_code_70003);
            }

            // The product name may not exceed 200 characters or be blank after trimming.
            if(orderInfo.productName.length()>200 ||orderInfo.productName.trim().length()==0){
                result.statusCode="70004";
                result.message=context.getResources().getString(R.string.result_code_70004);
            }

            if(orderInfo.currencyType==0){
                result.statusCode="70005";
                result.message=context.getResources().getString(R.string.result_code_70005);
            }

            // The amount must have exactly one dot and at least two decimals. "100.50" passes.
            // "100", "1.2.3" and "100.5" get 70006, and so does "100.", because split drops the
            // trailing empty part.
            if(!orderInfo.totalAmount.contains(".")){
                result.statusCode="70006";
                result.message=context.getResources().getString(R.string.result_code_70006);
            }else if(!(orderInfo.totalAmount.split("\\.").length==2)){
                result.statusCode="70006";
                result.message=context.getResources().getString(R.string.result_code_70006);
            }else if(orderInfo.totalAmount.split("\\.")[1].length()<2){
                result.statusCode="70006";
                result.message=context.getResources().getString(R.string.result_code_70006);
            }

            // A remark over 300 characters overrides any earlier code.
            if(orderInfo.remark.length()>300){
                result.statusCode="70007";
                result.message=context.getResources().getString(R.string.result_code_70007);
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return result;
    }

    /**
     * Checks the merchant, then posts MerID and MerTradeNo to confirmorder, signed the same way as
     * an order query. A merchant failure is reported at once through onConfirmResult.
     */
    public void confirmOrder(ConfirmRequest  confirmRequest){
        com.google.gson.Gson gson;
        String postUrl=PaymentConfig.baseUrl+"confirmorder";
        confirmResult = new ApiResult();
        ApiResult merchantValidateResult = validateMerchant();
        try{
            if(merchantValidateResult.statusCode.equals("10001")) {
                gson = new com.google.gson.Gson();
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("MerID", merchantId);
                map.put("MerTradeNo", confirmRequest.merchantTradeNo);
                map.put("SignCode", buildQuerySignCode(confirmRequest.merchantTradeNo));
                String[] param = {
                        postUrl, gson.toJson(map)
                };

                new ConfirmOrderTask().execute(param);
                confirmResult = PaymentConfig.confirmResult;

            }else{
                confirmResult.statusCode = merchantValidateResult.statusCode;
                confirmResult.message = merchantValidateResult.message;
                if (listener != null) {
                    listener.onConfirmResult(confirmResult);
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Turns a pay-later response into a PaymentResult. On 10001 all order fields and the
     * CustomeArgs details are filled in. Otherwise only the status and message are set.
     */
    private PaymentResult parseOrderResult(String result){
        PaymentResult r    = new PaymentResult();

        String  request = "";
        try {
            // optString returns "" for a missing key, so a response without StatusCode fails the
            // 10001 comparison rather than throwing.
            r.statusCode=new JSONObject(result).optString("StatusCode");
            request = result;
            JSONObject ragineerStyleJO   = new JSONObject(request);


            if(new JSONObject(result).optString("StatusCode").equals("10001")){
                r.merchantId    = merchantId;
                r.message    = ragineerStyleJO.optString("Message");
                r.merchantTradeNo             = ragineerStyleJO.optString("MerTradeNo");
                r.tradeNo             = ragineerStyleJO.optString("TradeNo");
                r.paymentDate             = PaymentHelper.parseDateMinute(ragineerStyleJO.optString("PaymentDate"));
                r.paywayType = ragineerStyleJO.optInt("PaywayType");
                r.paymentType    = ragineerStyleJO.optInt("PaymentType");
                r.productName    = ragineerStyleJO.optString("ProductName");
                r.currencyType            = ragineerStyleJO.optInt("CurrencyType");
                r.totalAmount        = ragineerStyleJO.optString("TotalAmt");

                // CustomeArgs holds a nested JSON string. Its line breaks are removed before it is
                // parsed.
                if(ragineerStyleJO.has("CustomeArgs")){
                    String  customArgsStr = "";
                    customArgsStr    = ragineerStyleJO.optString("CustomeArgs");
                    customArgsStr = stripLineBreaks(customArgsStr);
                    r.virtualAccount= new VirtualAccountInfo();

                    // Each optional key is read only if its name appears in the string, so an
                    // absent key keeps the field's default.
                    if(customArgsStr.contains("VirtualAccount")){
                        r.virtualAccount .virtualAccount = new JSONObject(customArgsStr).optString("VirtualAccount");
                    }
                    if(customArgsStr.contains("BankNo")){
                        r.virtualAccount.bankNo = new JSONObject(customArgsStr).optString("BankNo");
                    }
                    if(customArgsStr.contains("PayDeadline")){
                        r.virtualAccount .payDeadline = PaymentHelper.parseDateMinute(new JSONObject(customArgsStr).optString("PayDeadline"));
                    }
                    if(customArgsStr.contains("Barcode1")){
                        r.virtualAccount .barcode1 = new JSONObject(customArgsStr).optString("Barcode1");
                    }
                    if(customArgsStr.contains("Barcode2")){
                        r.virtualAccount.barcode2 = new JSONObject(customArgsStr).optString("Barcode2");
                    }
                    if(customArgsStr.contains("Barcode3")){
                        r.virtualAccount.barcode3 = new JSONObject(customArgsStr).optString("Barcode3");
                    }
                    // These four fields are read whether or not their keys are present; optString
                    // gives "" when a key is missing.
                    r.virtualAccount.creditCardNo = new JSONObject(customArgsStr).optString("CreditCardNo");
                    r.virtualAccount.cvsCode = new JSONObject(customArgsStr).optString("CVSCode");
                    r.virtualAccount.storeName = new JSONObject(customArgsStr).optString("StoreName");
                    r.virtualAccount.acquirerBankType = new JSONObject(customArgsStr).optString("AcquirerBankType");
                }

                r.remark    = ragineerStyleJO.optString("Remark");
                r.signCode    = ragineerStyleJO.optString("SignCode");
            }else{
                r.message    = ragineerStyleJO.optString("Message");
            }


        }catch (Exception ex){
            ex.printStackTrace();
        }
        return r;
    }

    /**
     * Parses an order-query response the same way, without CustomeArgs.
     */
    private PaymentResult parseSimpleResult(String result){
        PaymentResult r    = new PaymentResult();
        try {
            r.statusCode=new JSONObject(result).getString("StatusCode");
            JSONObject resultJO   = new JSONObject(result);

            if(new JSONObject(result).getString("StatusCode").equals("10001")){
                r.merchantId    = merchantId;
                r.message    = resultJO.optString("Message");
                r.merchantTradeNo             = resultJO.optString("MerTradeNo");
                r.tradeNo             = resultJO.optString("TradeNo");
                // getString throws if PaymentDate is missing, so the fields after it keep their
                // defaults while the status, message and trade numbers are already set.
                r.paymentDate             = PaymentHelper.parseDateMinute(resultJO.getString("PaymentDate"));
                r.paywayType = resultJO.optInt("PaywayType");
                r.paymentType    = resultJO.optInt("PaymentType");
                r.productName    = resultJO.optString("ProductName");
                r.currencyType            = resultJO.optInt("CurrencyType");
                r.totalAmount        = resultJO.optString("TotalAmt");
                r.remark    = resultJO.optString("Remark");
                r.signCode    = resultJO.optString("SignCode");
            }else{
                r.message    = resultJO.optString("Message");
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
        return r;
    }

    private PaymentMethodList parsePaymentMethods(String result){
        PaymentMethodList methodList = new PaymentMethodList();
        try {
            methodList.statusCode = new JSONObject(result).optString("StatusCode");

            if (new JSONObject(result).getString("StatusCode").equals("10001")) {
                JSONArray jsonArray = new JSONObject(result).getJSONArray("Payments");

                for (int i = 0; i < jsonArray.length(); i++) {
                    PaymentMethod  paymentMethod = new PaymentMethod();
                    paymentMethod.paywayType = jsonArray.optJSONObject(i).getInt("PaywayType");
                    paymentMethod.paymentType = jsonArray.optJSONObject(i).getInt("PaymentType");
                    paymentMethod.paymentName = jsonArray.optJSONObject(i).getString("PaymentName");
                    paymentMethod.paymentImgUrl = jsonArray.optJSONObject(i).getString("PaymentImgUrl");
                    switch (paymentMethod.paywayType){

                        case 1: methodList.type1Methods.add(paymentMethod);break;
                        case 3: if(paymentMethod.paymentType!=10){ methodList.type3Methods.add(paymentMethod);};break;
                        case 4: methodList.type4Methods.add(paymentMethod);break;
                        case 5: methodList.type5Methods.add(paymentMethod);break;
                    }
                }

            }
        }catch (JSONException e){
            // a malformed response yields whatever was parsed so far
        }
        return methodList;
    }

    /**
     * The setters change only this instance. PaymentConfig keeps the values given to the
     * constructor, while later sign codes use the new ones.
     */
    public  String getMerchantId(){return merchantId;}
    public  String getSecurityCode(){return securityCode;}
    public void setMerchantId(String _merchantId){merchantId = _merchantId;}
    public void setSecurityCode(String _securityCode){ securityCode = _securityCode;}

    /**
     * Checks the merchant, then queues CanUsePaymentTask with a signed MerID request. A merchant
     * failure is reported at once, with only its status code.
     */
    public void canUsePayment(){
        com.google.gson.Gson gson;
        String postUrl=PaymentConfig.baseUrl+"CanUsePayment";
        canUsePaymentResult = new PaymentMethodList();
        ApiResult merchantValidateResult = validateMerchant();
        try{
            if(merchantValidateResult.statusCode.equals("10001")) {
                gson = new com.google.gson.Gson();
                LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                map.put("MerID", merchantId);
                map.put("SignCode", buildCanUseSignCode());
                String[] param = {
                        postUrl, gson.toJson(map)
                };

                new CanUsePaymentTask().execute(param);

            }else{
                canUsePaymentResult.statusCode = merchantValidateResult.statusCode;
                if (listener != null) {
                    listener.onCanUsePaymentResult(canUsePaymentResult);
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Opens OnepaidCredictCardActivity without extras; the order travels only through
     * PaymentConfig.pendingOrder.
     */
    public void startCreditCardPayment(OrderInfo orderInfo){
        String postUrl=PaymentConfig.baseUrl+"payo2o";
        payLaterResult = new PaymentResult();
        // Marks the next CreditCardOrderTask response for O2O handling: it is stored, checked with
        // a query and not reported to the listener.
        payLaterFlag = true;
        try{
            PaymentConfig.pendingOrder = orderInfo;
            Intent  intent  =   new Intent();
            Bundle  bundle  =  new Bundle();
            intent.putExtras(bundle);

            intent.setClass(context,OnepaidCredictCardActivity.class);
            context.startActivity(intent);


        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Validates the merchant, then the order. It sends a signed PayLaterOrder request, and either
     * validation failure goes straight to listener.onResult.
     */
    public void payLater(OrderInfo orderInfo){
        com.google.gson.Gson gson;
        String postUrl=PaymentConfig.baseUrl+"PayLaterOrder";
        payLaterResult = new PaymentResult();
        // Cleared so the response is reported to the listener, unless startCreditCardPayment sets
        // the flag again before the response arrives.
        payLaterFlag = false;
        ApiResult merchantValidateResult = validateMerchant();
        try{
            if(merchantValidateResult.statusCode.equals("10001")) {
                gson = new com.google.gson.Gson();

                ApiResult orderValidateResult = validateOrder(orderInfo);

                if(orderValidateResult.statusCode.equals("10001")) {
                    // A LinkedHashMap keeps insertion order, so Gson writes the JSON keys in this
                    // order.
                    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
                    map.put("MerID", merchantId);
                    map.put("MerTradeNo", orderInfo.merchantTradeNo);
                    map.put("MerTradeDate", PaymentHelper.formatDateTime(orderInfo.merchantTradeDate));
                    map.put("PaymentType", orderInfo.paymentType);
                    map.put("ProductName", orderInfo.productName);
                    map.put("CurrencyType", orderInfo.currencyType);
                    map.put("TotalAmt", orderInfo.totalAmount);
                    map.put("Remark", orderInfo.remark);
                    map.put("SignCode", buildOrderSignCode(orderInfo));
                    String[] param = {
                            postUrl, gson.toJson(map)
                    };

                    queryFlag = false;

                    new CreditCardOrderTask().execute(param);

                }else{
                    payLaterResult.statusCode = orderValidateResult.statusCode;
                    payLaterResult.message = orderValidateResult.message;
                    if(listener!=null) {
                        listener.onResult(payLaterResult);
                    }
                }
            }else{
                payLaterResult.statusCode = merchantValidateResult.statusCode;
                payLaterResult.message = merchantValidateResult.message;
                if(listener!=null) {
                    listener.onResult(payLaterResult);
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Stores the order and sets fromQuery, so the payment-method lookup that follows opens
     * PaymentActivity for this order instead of calling onCanUsePaymentResult.
     */
    public void startPaymentFlow(OrderInfo orderInfo){
        payLaterResult = new PaymentResult();
        payLaterFlag = false;
        try{
            fromQuery = true;
            pendingOrder = orderInfo;
            canUsePayment();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


}
