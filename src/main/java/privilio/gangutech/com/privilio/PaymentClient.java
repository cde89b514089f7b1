/*
 * Client for a card-payment web API that builds signed JSON requests, posts them on AsyncTask
 * background threads and hands parsed results to two optional listener interfaces. payLater and
 * payO2o first check configuration, card and order through PaymentHelper and report failures
 * synchronously to the listeners. On success a PayTask posts the request; on the card (O2O) path
 * it also re-queries the order with verifyOrder and compares it with the stored payment result
 * before reporting. queryInstallments follows the same pattern with InstallmentQueryTask. State is
 * shared through the singleton instance, its isO2o flag and static fields on PaymentConfig
 * (payResult, queryResult, lastResult), which later steps read back.
 */
package privilio.gangutech.com.privilio;

import model.ApiResult;
import model.CardInfo;
import model.Installment;
import model.InstallmentResult;
import model.OrderInfo;
import model.PaymentConfig;
import model.PaymentResult;
import model.VirtualAccountInfo;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PaymentClient {
    /**
     * Copied from PaymentConfig when the object is built and again by loadConfig. The sign
     * builders read PaymentConfig directly, so this copy only feeds the merchantId of parsed
     * results.
     */
    String merchantId;
    String secureCode;
    public PaymentClient.PaymentCallback callback;
    public PaymentClient.PaymentUiCallback uiCallback;
    Activity activity;
    /**
     * Set by payLater (false) and payO2o (true) and read by PayTask when the task runs, so it
     * reflects the most recent of those calls and not necessarily the one that started the task.
     */
    Boolean isO2o;
    Boolean fromQuery;
    /**
     * Created eagerly when the class loads, so the constructor copies the config values at that
     * moment; values set on PaymentConfig later reach the fields only through loadConfig.
     */
    private static PaymentClient instance = new PaymentClient();

    public static PaymentClient getInstance() {
        return instance;
    }

    public PaymentClient() {
        this.merchantId = PaymentConfig.merchantId;
        this.secureCode = PaymentConfig.securityCode;
    }

    /**
     * Returns "10001" when every check passes, otherwise the code of the first failing check,
     * tested in the order expiry month, expiry year, CVC, card number. Month and year must be
     * exactly two characters and the CVC exactly three, and the four number parts joined must make
     * 16 characters before the checksum runs.
     */
    private String validateCard(CardInfo cardInfo) {
        String ret = "10001";

        try {
            if (cardInfo.expireMonth.length() != 2) {
                ret = "80003";
            } else if (cardInfo.expireYear.length() != 2) {
                ret = "80004";
            } else if (cardInfo.cvc.length() != 3) {
                ret = "80002";
            } else {
                String strCard = cardInfo.number1 + cardInfo.number2 + cardInfo.number3 + cardInfo.number4;
                if (strCard.length() == 16) {
                    // Luhn checksum over the 16 card digits
                    char[] cardNumber = strCard.toCharArray();
                    int[] originalDigits = new int[16];

                    int sum;
                    for(int i = 0; i < cardNumber.length; ++i) {
                        // sum briefly holds the 1-based position. Odd positions (indexes 0, 2, …,
                        // 14) are doubled, which for 16 digits doubles every second digit from the
                        // right. Example 4111111111111111: position 1 gives 8, the seven other odd
                        // positions give 2 each, the eight even positions give 1 each, total 8 +
                        // 14 + 8 = 30.
                        sum = i + 1;
                        if (sum % 2 == 0) {
                            originalDigits[i] = Character.digit(cardNumber[i], 10);
                        } else {
                            int doubled = Character.digit(cardNumber[i], 10) * 2;
                            if (doubled > 9) {
                                // For example, digit 7 doubles to 14, and 14 - 9 = 5, the same as
                                // adding its digits 1 + 4.
                                doubled -= 9;
                            }

                            originalDigits[i] = doubled;
                        }
                    }

                    sum = 0;

                    int i;
                    for(i = 0; i < 16; ++i) {
                        sum = sum + originalDigits[i];
                    }

                    // i is reused for the remainder; the number passes only when the total is a
                    // multiple of 10, as 30 % 10 = 0 in the example above.
                    i = sum % 10;
                    if (i != 0) {
                        ret = "80001";
                    }
                } else {
                    ret = "80001";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Re-reads merchant id and security code from PaymentConfig into the fields and returns
     * "90001" if either is empty, otherwise "10001".
     */
    private String loadConfig() {
        String ret = "10001";

        try {
            this.merchantId = PaymentConfig.merchantId;
            this.secureCode = PaymentConfig.securityCode;
            if (this.merchantId.equals("") || this.secureCode.equals("")) {
                ret = "90001";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * The first failing check decides the code: trade number of 1 to 20 characters, non-empty
     * trade date text, non-zero payment type, product name of at most 200 characters and not
     * blank, non-zero currency type, an amount containing a decimal point, and a remark of at most
     * 300 characters. An amount "100" therefore fails with 70006 while "100.00" passes.
     */
    private String validateOrder(OrderInfo orderInfo) {
        String ret = "10001";

        try {
            if (orderInfo.tradeNo.length() > 20 || orderInfo.tradeNo.length() == 0) {
                ret = "70001";
            } else if (orderInfo.tradeDate.toString().length() == 0) {
                ret = "70002";
            } else if (orderInfo.paymentType == 0) {
                ret = "70003";
            } else if (orderInfo.productName.length() > 200 || orderInfo.productName.trim().length() == 0) {
                ret = "70004";
            } else if (orderInfo.currencyType == 0) {
                ret = "70005";
            } else if (!orderInfo.totalAmt.contains(".")) {
                ret = "70006";
            } else if (orderInfo.remark.length() > 300) {
                ret = "70007";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    // Queries the order synchronously and compares it with the stored payment result
    private Boolean verifyOrder(String merchantId, String merTradeNo) {
        Boolean ret = false;
        String[] payParams = new String[2];
        String strUrl = PaymentConfig.baseUrl + "queryorder";
        new PaymentResult();

        try {
            Gson gson = new Gson();
            payParams[0] = strUrl;
            Map<String, Object> paramMap = new LinkedHashMap<>();
            paramMap.put("MerID", merchantId);
            paramMap.put("MerTradeNo", merTradeNo);
            paramMap.put("SignCode", this.buildQuerySign(merTradeNo));
            payParams[1] = gson.toJson(paramMap);
            this.fromQuery = false;
            // The response is stored in PaymentConfig.queryResult. The check below reads
            // PaymentConfig.payResult, which PayTask assigns just before calling this method; the
            // post runs on the calling thread, and here the only caller is PayTask.doInBackground.
            PaymentConfig.queryResult = this.parseSimpleResult(PaymentHelper.postJsonWithTrustAll(payParams));
            // True only when the query succeeded, its merchant trade number matches the argument,
            // and both amount and gateway trade number equal those from the payment response; any
            // exception leaves the result false.
            if (PaymentConfig.queryResult.statusCode.equals("10001") && PaymentConfig.queryResult.merTradeNo.equals(merTradeNo) && PaymentConfig.queryResult.totalAmt.equals(PaymentConfig.payResult.totalAmt) && PaymentConfig.queryResult.tradeNo.equals(PaymentConfig.payResult.tradeNo)) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Reads the payment response leniently with optString and optInt, so missing keys become "" or
     * 0 instead of errors; on a status other than 10001 only the message is kept. Malformed JSON
     * is caught, and the method returns whatever was filled in before the failure.
     */
    private PaymentResult parseResult(String resultJsonString) {
        PaymentResult ret = new PaymentResult();

        try {
            ret.statusCode = (new JSONObject(resultJsonString)).optString("StatusCode");
            JSONObject jsonResult = new JSONObject(resultJsonString);
            String statusCode = (new JSONObject(resultJsonString)).optString("StatusCode");
            if (statusCode.equals("10001")) {
                ret.merchantId = this.merchantId;
                ret.message = jsonResult.optString("Message");
                ret.merTradeNo = jsonResult.optString("MerTradeNo");
                ret.tradeNo = jsonResult.optString("TradeNo");
                ret.paymentDate = PaymentHelper.parseDateMinute(jsonResult.optString("PaymentDate"));
                ret.paywayType = jsonResult.optInt("PaywayType");
                ret.paymentType = jsonResult.optInt("PaymentType");
                ret.productName = jsonResult.optString("ProductName");
                ret.currencyType = jsonResult.optInt("CurrencyType");
                ret.totalAmt = jsonResult.optString("TotalAmt");
                // CustomeArgs arrives as a JSON string inside the response; line breaks are
                // removed and it is parsed again. Each contains test is a plain substring search
                // on the raw text, while the last four fields are always read and fall back to ""
                // when absent.
                if (jsonResult.has("CustomeArgs")) {
                    String customeArgs = this.stripNewlines(jsonResult.optString("CustomeArgs"));
                    ret.virtualAccount = new VirtualAccountInfo();
                    if (customeArgs.contains("VirtualAccount")) {
                        ret.virtualAccount.account = (new JSONObject(customeArgs)).optString("VirtualAccount");
                    }

                    if (customeArgs.contains("BankNo")) {
                        ret.virtualAccount.bankNo = (new JSONObject(customeArgs)).optString("BankNo");
                    }

                    if (customeArgs.contains("PayDeadline")) {
                        ret.virtualAccount.payDeadline = PaymentHelper.parseDateMinute((new JSONObject(customeArgs)).optString("PayDeadline"));
                    }

                    if (customeArgs.contains("Barcode1")) {
                        ret.virtualAccount.barcode1 = (new JSONObject(customeArgs)).optString("Barcode1");
                    }

                    if (customeArgs.contains("Barcode2")) {
                        ret.virtualAccount.barcode2 = (new JSONObject(customeArgs)).optString("Barcode2");
                    }

                    if (customeArgs.contains("Barcode3")) {
                        ret.virtualAccount.barcode3 = (new JSONObject(customeArgs)).optString("Barcode3");
                    }

                    ret.virtualAccount.creditCardNo = (new JSONObject(customeArgs)).optString("CreditCardNo");
                    ret.virtualAccount.cvsCode = (new JSONObject(customeArgs)).optString("CVSCode");
                    ret.virtualAccount.storeName = (new JSONObject(customeArgs)).optString("StoreName");
                    ret.virtualAccount.acquirerBankType = (new JSONObject(customeArgs)).optString("AcquirerBankType");
                }

                ret.remark = jsonResult.optString("Remark");
                ret.signCode = jsonResult.optString("SignCode");
            } else {
                ret.message = jsonResult.optString("Message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Same mapping as parseResult without CustomeArgs, but StatusCode and PaymentDate use
     * getString. A response missing either throws JSONException, which is caught and leaves the
     * result only partly filled.
     */
    private PaymentResult parseSimpleResult(String resultJsonString) {
        PaymentResult ret = new PaymentResult();

        try {
            ret.statusCode = (new JSONObject(resultJsonString)).getString("StatusCode");
            JSONObject jsonResult = new JSONObject(resultJsonString);
            String statusCode = (new JSONObject(resultJsonString)).getString("StatusCode");
            if (statusCode.equals("10001")) {
                ret.merchantId = this.merchantId;
                ret.message = jsonResult.optString("Message");
                ret.merTradeNo = jsonResult.optString("MerTradeNo");
                ret.tradeNo = jsonResult.optString("TradeNo");
                ret.paymentDate = PaymentHelper.parseDateMinute(jsonResult.getString("PaymentDate"));
                ret.paywayType = jsonResult.optInt("PaywayType");
                ret.paymentType = jsonResult.optInt("PaymentType");
                ret.productName = jsonResult.optString("ProductName");
                ret.currencyType = jsonResult.optInt("CurrencyType");
                ret.totalAmt = jsonResult.optString("TotalAmt");
                ret.remark = jsonResult.optString("Remark");
                ret.signCode = jsonResult.optString("SignCode");
            } else {
                ret.message = jsonResult.optString("Message");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Removes carriage returns and line feeds; a null argument throws inside the try and yields
     * "".
     */
    private String stripNewlines(String s) {
        String ret = "";

        try {
            String temp = s.subSequence(0, s.length()).toString();
            temp = temp.replace("\r", "");
            ret = temp.replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    // Sign code: hash of the lower-cased, URL-encoded parameter string
    private String buildOrderSign(OrderInfo orderInfo, CardInfo cardInfo) {
        String ret = "";

        try {
            String md5src = "";
            // The order of the pairs is part of the hashed text, so reordering them changes the
            // sign. The security code leads, the rest follow in alphabetical key order, and
            // ReturnUrl is empty to match the empty ReturnUrl that payO2o sends.
            md5src = md5src + "SecurityCode=" + PaymentConfig.securityCode;
            md5src = md5src + "&CurrencyType=" + orderInfo.currencyType;
            // The same buildCustomArgs text is sent by payO2o as CustomeArgs, so the signed and
            // sent values come from one place.
            md5src = md5src + "&CustomeArgs=" + this.buildCustomArgs(cardInfo);
            md5src = md5src + "&MerID=" + PaymentConfig.merchantId;
            md5src = md5src + "&MerTradeDate=" + PaymentHelper.formatDateTime(orderInfo.tradeDate);
            md5src = md5src + "&MerTradeNo=" + orderInfo.tradeNo;
            md5src = md5src + "&PaymentType=" + orderInfo.paymentType;
            md5src = md5src + "&ProductName=" + orderInfo.productName;
            md5src = md5src + "&Remark=" + orderInfo.remark;
            md5src = md5src + "&ReturnUrl=&TotalAmt=" + orderInfo.totalAmt;
            // The whole string, separators included, is URL-encoded and then lower-cased, so "="
            // becomes "%3d", "&" becomes "%26" and a space becomes "+" before hashing.
            md5src = URLEncoder.encode(md5src, "UTF-8");
            md5src = md5src.toLowerCase();
            ret = PaymentHelper.md5Hex(md5src);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Builds the card JSON by string concatenation in a fixed key order, placing each value
     * between quotes as given.
     */
    private String buildCustomArgs(CardInfo cardInfo) {
        StringBuilder ret = new StringBuilder();

        try {
            ret.append("{");
            ret.append("\"A1\":");
            ret.append("\"" + cardInfo.number1 + "\",");
            ret.append("\"A2\":");
            ret.append("\"" + cardInfo.number2 + "\",");
            ret.append("\"A3\":");
            ret.append("\"" + cardInfo.number3 + "\",");
            ret.append("\"A4\":");
            ret.append("\"" + cardInfo.number4 + "\",");
            ret.append("\"ExpireMonth\":");
            ret.append("\"" + cardInfo.expireMonth + "\",");
            ret.append("\"ExpireYear\":");
            ret.append("\"" + cardInfo.expireYear + "\",");
            ret.append("\"C\":");
            ret.append("\"" + cardInfo.cvc + "\",");
            ret.append("\"InstallCount\":");
            ret.append("\"" + cardInfo.installCount + "\"");
            ret.append("}");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret.toString();
    }

    /**
     * Same encode, lower-case and hash scheme as buildOrderSign, over security code, merchant id
     * and trade number; used by verifyOrder.
     */
    private String buildQuerySign(String merTradeNo) {
        String ret = "";

        try {
            String md5src = "";
            md5src = md5src + "SecurityCode=" + PaymentConfig.securityCode;
            md5src = md5src + "&MerID=" + PaymentConfig.merchantId;
            md5src = md5src + "&MerTradeNo=" + merTradeNo;
            md5src = URLEncoder.encode(md5src, "UTF-8");
            md5src = md5src.toLowerCase();
            ret = PaymentHelper.md5Hex(md5src);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * When PaymentHelper.validateNotEmpty rejects the merchant settings, the failure code is
     * delivered at once and only to uiCallback. Otherwise InstallmentQueryTask posts the request,
     * and both listeners hear back later in onPostExecute.
     */
    public void queryInstallments() {
        String[] payParams = new String[2];
        String strUrl = PaymentConfig.baseUrl + "CanUseInstallment";
        ApiResult apiResult = PaymentHelper.validateNotEmpty(PaymentConfig.merchantId, PaymentConfig.securityCode);

        try {
            if (apiResult.statusCode.equals("10001")) {
                Gson gson = new Gson();
                payParams[0] = strUrl;
                Map<String, Object> paramMap = new LinkedHashMap<>();
                paramMap.put("MerID", PaymentConfig.merchantId);
                paramMap.put("SignCode", PaymentHelper.buildMerchantSignature(PaymentConfig.merchantId, PaymentConfig.securityCode));
                payParams[1] = gson.toJson(paramMap);
                (new PaymentClient.InstallmentQueryTask()).execute(payParams);
            } else {
                InstallmentResult result = new InstallmentResult();
                result.statusCode = apiResult.statusCode;
                if (this.uiCallback != null) {
                    this.uiCallback.onInstallments(result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts an order without card data. The sign comes from PaymentHelper.buildOrderSignature, not
     * buildOrderSign, and no ReturnUrl or CustomeArgs are sent. Validation failures reach both
     * listeners synchronously through onResult; a sent request is reported later by PayTask.
     */
    public void payLater(OrderInfo orderInfo) {
        String[] payParams = new String[2];
        String strUrl = PaymentConfig.baseUrl + "PayLaterOrder";
        PaymentResult result = new PaymentResult();
        // Must be set before the task is executed, because PayTask chooses the verification step
        // and listener methods from it.
        this.isO2o = false;
        ApiResult apiResult1 = PaymentHelper.validateNotEmpty(PaymentConfig.merchantId, PaymentConfig.securityCode);

        try {
            if (apiResult1.statusCode.equals("10001")) {
                Gson gson = new Gson();
                ApiResult apiResult2 = PaymentHelper.validateOrderInfo(orderInfo);
                if (apiResult2.statusCode.equals("10001")) {
                    payParams[0] = strUrl;
                    Map<String, Object> paramMap = new LinkedHashMap<>();
                    paramMap.put("MerID", PaymentConfig.merchantId);
                    paramMap.put("MerTradeNo", orderInfo.tradeNo);
                    paramMap.put("MerTradeDate", PaymentHelper.formatDateTime(orderInfo.tradeDate));
                    paramMap.put("PaymentType", orderInfo.paymentType);
                    paramMap.put("ProductName", orderInfo.productName);
                    paramMap.put("CurrencyType", orderInfo.currencyType);
                    paramMap.put("TotalAmt", orderInfo.totalAmt);
                    paramMap.put("Remark", orderInfo.remark);
                    paramMap.put("SignCode", PaymentHelper.buildOrderSignature(orderInfo, PaymentConfig.merchantId, PaymentConfig.securityCode));
                    payParams[1] = gson.toJson(paramMap);
                    this.fromQuery = false;
                    (new PayTask()).execute(payParams);
                } else {
                    result.statusCode = apiResult2.statusCode;
                    result.message = apiResult2.message;
                    if (this.uiCallback != null) {
                        this.uiCallback.onResult(result);
                    }

                    if (this.callback != null) {
                        this.callback.onResult(result);
                    }
                }
            } else {
                result.statusCode = apiResult1.statusCode;
                result.message = apiResult1.message;
                if (this.uiCallback != null) {
                    this.uiCallback.onResult(result);
                }

                if (this.callback != null) {
                    this.callback.onResult(result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks config, then card, then order, and reports the first failure through onO2oResult2 and
     * onO2oResult. The returned object carries only that failure's code and message; when the
     * request is sent it comes back with no fields set here, and the real outcome arrives later
     * through the listeners.
     */
    public PaymentResult payO2o(OrderInfo orderInfo, CardInfo cardInfo) {
        String[] payParams = new String[2];
        String strUrl = PaymentConfig.baseUrl + "payo2o";
        PaymentResult result = new PaymentResult();
        this.isO2o = true;
        ApiResult apiResult1 = PaymentHelper.validateNotEmpty(PaymentConfig.merchantId, PaymentConfig.securityCode);

        try {
            if (apiResult1.statusCode.equals("10001")) {
                Gson gson = new Gson();
                ApiResult apiResult3 = PaymentHelper.validateCardInfo(cardInfo);
                if (apiResult3.statusCode.equals("10001")) {
                    ApiResult apiResult2 = PaymentHelper.validateOrderInfo(orderInfo);
                    if (apiResult2.statusCode.equals("10001")) {
                        payParams[0] = strUrl;
                        Map<String, Object> paramMap = new LinkedHashMap<>();
                        paramMap.put("MerID", PaymentConfig.merchantId);
                        paramMap.put("MerTradeNo", orderInfo.tradeNo);
                        paramMap.put("MerTradeDate", PaymentHelper.formatDateTime(orderInfo.tradeDate));
                        paramMap.put("PaymentType", orderInfo.paymentType);
                        paramMap.put("ProductName", orderInfo.productName);
                        paramMap.put("CurrencyType", orderInfo.currencyType);
                        paramMap.put("TotalAmt", orderInfo.totalAmt);
                        // Sent empty, matching the empty ReturnUrl in the text that buildOrderSign
                        // hashes.
                        paramMap.put("ReturnUrl", "");
                        paramMap.put("Remark", orderInfo.remark);
                        paramMap.put("SignCode", this.buildOrderSign(orderInfo, cardInfo));
                        paramMap.put("CustomeArgs", this.buildCustomArgs(cardInfo));
                        payParams[1] = gson.toJson(paramMap);
                        this.fromQuery = false;
                        (new PayTask()).execute(payParams);
                    } else {
                        result.statusCode = apiResult2.statusCode;
                        result.message = apiResult2.message;
                        if (this.uiCallback != null) {
                            this.uiCallback.onO2oResult2(result);
                        }

                        if (this.callback != null) {
                            this.callback.onO2oResult(result);
                        }
                    }
                } else {
                    result.statusCode = apiResult3.statusCode;
                    result.message = apiResult3.message;
                    if (this.uiCallback != null) {
                        this.uiCallback.onO2oResult2(result);
                    }

                    if (this.callback != null) {
                        this.callback.onO2oResult(result);
                    }
                }
            } else {
                result.statusCode = apiResult1.statusCode;
                result.message = apiResult1.message;
                if (this.uiCallback != null) {
                    this.uiCallback.onO2oResult2(result);
                }

                if (this.callback != null) {
                    this.callback.onO2oResult(result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private class PayTask extends AsyncTask<String, Integer, String> {
        /**
         * Stays false unless the O2O response succeeded and verifyOrder confirmed it; written in
         * doInBackground and read in onPostExecute.
         */
        private Boolean verified = false;

        private PayTask() {
        }

        @Override
        protected String doInBackground(String... params) {
            String responseJsonString;
            try {
                // Any exception turns into a null response, which onPostExecute reports as 50002.
                responseJsonString = PaymentHelper.postJsonWithTrustAll(params);
                if (PaymentClient.this.isO2o) {
                    // Card responses are parsed here as well so verifyOrder's network query runs
                    // off the UI thread. payResult must be stored first because verifyOrder
                    // compares against it.
                    PaymentResult parsed = PaymentClient.this.parseResult(responseJsonString);
                    if ("10001".equals(parsed.statusCode)) {
                        PaymentConfig.payResult = parsed;
                        this.verified = PaymentClient.this.verifyOrder(PaymentConfig.merchantId, parsed.merTradeNo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                responseJsonString = null;
            }

            return responseJsonString;
        }

        @Override
        protected void onPostExecute(String responseJsonString) {
            try {
                PaymentResult result = new PaymentResult();
                if (responseJsonString != null) {
                    // The response is parsed again on the UI thread, so result is a new object,
                    // not the one stored in doInBackground.
                    result = PaymentClient.this.parseResult(responseJsonString);
                    if (result.statusCode.equals("10001")) {
                        if (PaymentClient.this.isO2o) {
                            PaymentConfig.payResult = result;
                            // When verification failed, PaymentConfig.payResult is replaced by a
                            // result carrying only 90003. uiCallback receives that replacement
                            // while callback still receives the parsed result with 10001.
                            if (!this.verified) {
                                PaymentResult badResult = new PaymentResult();
                                badResult.statusCode = "90003";
                                PaymentConfig.payResult = badResult;
                            }

                            if (PaymentClient.this.uiCallback != null) {
                                PaymentClient.this.uiCallback.onO2oResult2(PaymentConfig.payResult);
                            }

                            if (PaymentClient.this.callback != null) {
                                PaymentClient.this.callback.onO2oResult(result);
                            }
                        } else {
                            // Successful responses outside the O2O path are kept in
                            // PaymentConfig.lastResult, not payResult.
                            PaymentConfig.lastResult = result;
                            if (PaymentClient.this.uiCallback != null) {
                                PaymentClient.this.uiCallback.onResult(result);
                            }

                            if (PaymentClient.this.callback != null) {
                                PaymentClient.this.callback.onResult(result);
                            }
                        }
                    } else if (PaymentClient.this.isO2o) {
                        if (PaymentClient.this.uiCallback != null) {
                            PaymentClient.this.uiCallback.onO2oResult2(result);
                        }

                        if (PaymentClient.this.callback != null) {
                            PaymentClient.this.callback.onO2oResult(result);
                        }
                    } else {
                        if (PaymentClient.this.uiCallback != null) {
                            PaymentClient.this.uiCallback.onResult(result);
                        }

                        if (PaymentClient.this.callback != null) {
                            PaymentClient.this.callback.onResult(result);
                        }
                    }
                } else {
                    // A null response means the post threw; 50002 is reported through the listener
                    // methods of the current mode.
                    result.statusCode = "50002";
                    if (PaymentClient.this.isO2o) {
                        if (PaymentClient.this.uiCallback != null) {
                            PaymentClient.this.uiCallback.onO2oResult2(result);
                        }

                        if (PaymentClient.this.callback != null) {
                            PaymentClient.this.callback.onO2oResult(result);
                        }
                    } else {
                        if (PaymentClient.this.uiCallback != null) {
                            PaymentClient.this.uiCallback.onResult(result);
                        }

                        if (PaymentClient.this.callback != null) {
                            PaymentClient.this.callback.onResult(result);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private class InstallmentQueryTask extends AsyncTask<String, Integer, String> {
        private InstallmentQueryTask() {
        }

        @Override
        protected String doInBackground(String... params) {
            String responseJsonString;
            try {
                responseJsonString = PaymentHelper.postJsonWithTrustAll(params);
            } catch (Exception e) {
                e.printStackTrace();
                // The empty string makes new JSONObject throw JSONException in onPostExecute, so
                // the listeners get 50002.
                responseJsonString = "";
            }

            return responseJsonString;
        }

        @Override
        protected void onPostExecute(String responseJsonString) {
            InstallmentResult ret = new InstallmentResult();
            try {
                ret.statusCode = (new JSONObject(responseJsonString)).optString("StatusCode");
                if (ret.statusCode.equals("10001")) {
                    // getJSONArray throws when Installments is missing; the catch below then sets
                    // the status to 50002 even though the server reported 10001.
                    JSONArray array = (new JSONObject(responseJsonString)).getJSONArray("Installments");

                    for (int i = 0; i < array.length(); ++i) {
                        Installment installment = new Installment();
                        installment.installCount = array.getJSONObject(i).optString("InstallCount");
                        // feeType is always "0"; only InstallCount and the optional Bank list come
                        // from the response, and bank entries are turned into strings with
                        // toString.
                        installment.feeType = "0";
                        JSONArray bankArray = array.getJSONObject(i).optJSONArray("Bank");

                        for (int j = 0; bankArray != null && j < bankArray.length(); ++j) {
                            String code = bankArray.get(j).toString();
                            installment.banks.add(code);
                        }

                        ret.installments.add(installment);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ret.statusCode = "50002";
            }

            // Unlike the early failure in queryInstallments, this result reaches both listeners.
            if (PaymentClient.this.uiCallback != null) {
                PaymentClient.this.uiCallback.onInstallments(ret);
            }

            if (PaymentClient.this.callback != null) {
                PaymentClient.this.callback.onInstallments(ret);
            }

        }
    }

    /**
     * Its O2O method receives the parsed server result even when verification failed.
     */
    public interface PaymentCallback {
        void onInstallments(InstallmentResult result);

        void onResult(PaymentResult result);

        void onO2oResult(PaymentResult result);
    }

    /**
     * Same events as PaymentCallback, but its O2O method receives PaymentConfig.payResult after
     * the verification step, which may be the 90003 replacement.
     */
    public interface PaymentUiCallback {
        void onInstallments(InstallmentResult result);

        void onResult(PaymentResult result);

        void onO2oResult2(PaymentResult result);
    }
}
