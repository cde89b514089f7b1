/*
 * Runs a checkout screen: it loads an order from the launching intent, asks PaymentClient for
 * installment plans, then builds spinners for a payment type and a sub-option before paying.
 * Control runs from onCreate to initFromIntent, which registers this activity as
 * controller.uiCallback and starts queryInstallments; onInstallments or onCanUsePaymentResult then
 * calls initViews. The shared spinner listener keeps payType, selectedType, selectedCode and
 * installmentCode in step with the selection, and the next button reads them in startPayment or,
 * for cards, confirmPayment. Replies arrive in onResult or onO2oResult2, which fill a
 * PayResultInfo, publish it through the static PaymentConfig and open PayDoneActivity.
 */
package privilio.gangutech.com.privilio;

import model.ApiResult;
import model.CardInfo;
import model.Installment;
import model.InstallmentResult;
import model.OrderInfo;
import model.PaymentConfig;
import model.PaymentMethodList;
import model.PaymentResult;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements both listener interfaces so every payment callback below arrives on this instance;
 * the activity registers itself only through controller.uiCallback in initFromIntent.
 */
public class PaymentActivity extends Activity implements PaymentManager.PaymentListener,PaymentClient.PaymentUiCallback {

    /**
     * Shared singleton client; every request below goes through it and answers through this
     * activity once initFromIntent registers it.
     */
    PaymentClient controller = PaymentClient.getInstance();
    TextView titleView;
    TextView nameView;
    TextView totalView;
    Spinner typeSpinner;
    ArrayAdapter<String> typeAdapter;
    ArrayAdapter<String> contentAdapter;
    /**
     * Both start as new instances and are replaced by the server results in onCanUsePaymentResult
     * and onInstallments.
     */
    PaymentMethodList optionsInfo=new PaymentMethodList();
    InstallmentResult cardOptionsInfo = new InstallmentResult();
    /**
     * Stays false until the user touches the type spinner; onItemSelected ignores every selection
     * before that, including any the spinners report on their own after an adapter is attached.
     */
    Boolean spinnerTouched=false;
    PaymentManager presenter;
    /**
     * Created in initFromIntent and filled in steps: startPayment writes payTypeText before the
     * request, and the result callbacks add the rest.
     */
    PayResultInfo resultInfo;
    EditText cardNumPart1;
    EditText cardNumPart2;
    EditText cardNumPart3;
    EditText cardNumPart4;
    EditText cvvInput;
    Spinner monthSpinner,yearSpinner;
    OrderInfo payInfo;
    LinearLayout cardLayout;
    LinearLayout contentLayout;
    Spinner contentSpinner;
    /**
     * Backs the content spinner; each type selection rebuilds it, and setupContentSpinner binds
     * it.
     */
    String[] contentItems;
    /**
     * Category read by findPayCode: 1 store code, 3 credit card, 4 ATM, 5 barcode; set by the type
     * branch of onItemSelected.
     */
    int selectedType;
    int payType = 0;//支付方式 0：ATM 1:信用卡 2:超商代碼 3:條碼
    Button nextButton;

    //交易期數
    String installmentCode="0";

    /**
     * Maps each installment's periods to its label; filled in onInstallments.
     */
    HashMap<String,ArrayList<String>> installmentsByCode;
    /**
     * Maps the exact content-spinner text of each credit-card option to its periods code, with the
     * one-time text mapped to "0"; the texts are built the same way as in the card branch of
     * onItemSelected, so lookups match.
     */
    HashMap<String,String> installmentLabels;

    /**
     * Sent as orderInfo.paymentType: cards set 5, barcode 25, ATM and store take the value of the
     * chosen entry.
     */
    int selectedCode;//支付方式代碼

    //是否是信用卡交易
    Boolean isCardType;

    /**
     * Checks in order that each of the four number fields holds exactly four characters, that the
     * joined 16 characters pass PaymentHelper.isLuhnValid, and that the CVV has at least three
     * characters. The first failing check decides, so for parts "1234", "5678", "9012", "345" the
     * checksum is never called.
     */
    private Boolean isCardInputValid(){

        Boolean isValid=true;

        if(cardNumPart1.getText().length()!=4
                ||cardNumPart2.getText().length()!=4
                ||cardNumPart3.getText().length()!=4
                ||cardNumPart4.getText().length()!=4
                ){
            isValid=false;
        }else if( ! PaymentHelper.isLuhnValid(cardNumPart1.getText().toString()
                +cardNumPart2.getText().toString()
                +cardNumPart3.getText().toString()
                +cardNumPart4.getText().toString())
                ){
            isValid=false;
        }else if(cvvInput.getText().length()<3){
            isValid=false;
        }

        return isValid;
    }

    /**
     * Rebinds the content spinner to the current contentItems and reattaches the shared listener,
     * so its selections update selectedCode and installmentCode.
     */
    private void setupContentSpinner(){

        contentAdapter = new ArrayAdapter<String>(PaymentActivity.this,
                R.layout.myspinner, contentItems );
        contentAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        contentSpinner.setAdapter(contentAdapter);
        contentSpinner.setOnItemSelectedListener(itemSelectedListener);
    }

    /**
     * Returns a fixed number per type label, independent of its spinner position: if only ATM and
     * barcode are offered they sit at positions 1 and 2, yet this returns 2 and 4. Any other text,
     * including the select prompt, gives 0.
     */
    private int typePosition(String label){
        if(label.equals(getResources().getString(R.string.ui_pay_credictcard))) return 1;
        if(label.equals(getResources().getString(R.string.ui_pay_atm))) return 2;
        if(label.equals(getResources().getString(R.string.ui_pay_cvscode))) return 3;
        if(label.equals(getResources().getString(R.string.ui_pay_bar))) return 4;
        return 0;
    }

    /**
     * One listener serves both spinners and tells them apart by view id.
     */
    AdapterView.OnItemSelectedListener itemSelectedListener=new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id){

            if(spinnerTouched) {

                // Shown for any selection after a touch; case 0 and default hide it again.
                nextButton.setVisibility(View.VISIBLE);

                if(parent.getId()==R.id.spSelect){

                    // The selected label is mapped to a fixed number: 0 is the "select" prompt,
                    // then card, ATM, store code and barcode, whichever of them initViews added.
                    switch (typePosition(parent.getSelectedItem().toString())) {
                        case 0:
                            cardLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            nextButton.setVisibility(View.GONE);
                            break;
                        case 1: //信用卡
                            isCardType=true;
                            payType=1;

                            selectedType = 3;
                            // One slot more than there are plans, because slot 0 holds the
                            // one-time option.
                            contentItems = new String[cardOptionsInfo.installments.size() + 1];

                            contentItems[0] = getResources().getString(R.string.ui_pay_credictcard) + "("
                                    + getResources().getString(R.string.ui_pay_card_select_onetime) + ")";

                            for (int i = 0; i < cardOptionsInfo.installments.size(); i++) {
                                // This text must equal the keys built in onInstallments, since
                                // installmentLabels is looked up with the selected label.
                                contentItems[i+ 1] = getResources().getString(R.string.ui_pay_card_installment) + "(" +cardOptionsInfo.installments.get(i).periods
                                        + getResources().getString(R.string.ui_pay_card_select_time) + cardOptionsInfo.installments.get(i).value
                                        + getResources().getString(R.string.ui_pay_card_select_rate) + ")";
                            }

                            // Installment choices are shown only when the installment query
                            // returned status 10001; otherwise the content spinner stays hidden
                            // and installmentCode keeps whatever it held.
                            if (cardOptionsInfo.statusCode.equals("10001")) { //有分期選項

                                contentLayout.setVisibility(View.VISIBLE);

                            }else{
                                contentLayout.setVisibility(View.GONE);
                            }

                            // Matches findPayCode's card case, which also returns 5.
                            selectedCode = 5;
                            cardLayout.setVisibility(View.VISIBLE);

                            break;

                        case 2: //ATM
                            isCardType=false;
                            payType=0;

                            selectedType = 4;

                            contentItems = new String[optionsInfo.atmMethods.size()];

                            // The loop leaves selectedCode at the value of the last ATM entry
                            // until a content selection replaces it through findPayCode.
                            for (int i = 0; i < optionsInfo.atmMethods.size(); i++) {
                                contentItems[i] = optionsInfo.atmMethods.get(i).label.trim();
                                selectedCode = optionsInfo.atmMethods.get(i).value;
                            }

                            cardLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);

                            break;
                        case 3://商店

                            isCardType=false;

                            payType=2;

                            selectedType = 1;
                            contentItems = new String[optionsInfo.cvsMethods.size()];
                            // As with ATM, selectedCode holds the last store entry's value until a
                            // content selection is reported.
                            for (int i = 0; i < optionsInfo.cvsMethods.size(); i++) {
                                selectedCode =  optionsInfo.cvsMethods.get(i).value;
                                contentItems[i] = optionsInfo.cvsMethods.get(i).label.trim();
                            }
                            cardLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.VISIBLE);
                            break;
                        case 4://条码选项
                        {
                            isCardType=false;
                            payType=3;

                            selectedType = 5;
                            // Barcode labels fill contentItems, but the content layout stays
                            // hidden and the code is set to 25 directly.
                            contentItems = new String[optionsInfo.barcodeMethods.size()];
                            for (int i = 0; i < optionsInfo.barcodeMethods.size(); i++) {
                                contentItems[i] = optionsInfo.barcodeMethods.get(i).label.trim();
                            }
                            selectedCode = 25;
                            cardLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            break;
                        }
                        default:
                            cardLayout.setVisibility(View.GONE);
                            contentLayout.setVisibility(View.GONE);
                            nextButton.setVisibility(View.GONE);

                            break;
                    }

                    // Runs after every type selection; for case 0 and default, contentItems keeps
                    // its previous array.
                    setupContentSpinner();
                }

                if(parent.getId()==R.id.spContent) {
                    // installmentCode becomes null when the label is not one of the card texts in
                    // installmentLabels; only card payments send it.
                    selectedCode = findPayCode(parent.getSelectedItem().toString());
                    installmentCode = installmentLabels.get(parent.getSelectedItem().toString());

                }

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

            // Hides both input areas but leaves the next button as it was.
            cardLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        }
    };

    /**
     * Reply to queryInstallments. Status 50002 only shows a connection error and leaves the screen
     * unbuilt; any other status stores the plans, rebuilds both lookup maps and builds the views,
     * even when there are no plans.
     */
    @Override
    public void onInstallments(InstallmentResult info){

        DialogHelper.dismissProgress();

        if(info.statusCode.equals("50002")){
            DialogHelper.showAlert(PaymentActivity.this, "", getResources().getString(R.string.dlg_msg_error_connection));
        } else{
            cardOptionsInfo = info;

            installmentsByCode=new HashMap<String,ArrayList<String>>();
            installmentLabels=new HashMap<String,String>();
            // The one-time option maps to "0", which confirmPayment treats as no installment.
            installmentLabels.put(getResources().getString(R.string.ui_pay_credictcard) + "("
                    + getResources().getString(R.string.ui_pay_card_select_onetime) + ")","0");

            for (Installment i:cardOptionsInfo.installments) {
                installmentsByCode.put(i.periods,i.label);

                String v=getResources().getString(R.string.ui_pay_card_installment) + "(" +i.periods
                        + getResources().getString(R.string.ui_pay_card_select_time) + i.value
                        + getResources().getString(R.string.ui_pay_card_select_rate) + ")";

                // Two plans yielding the same text keep only the later periods code, since put
                // overwrites.
                installmentLabels.put(v,i.periods);
            }

            // Views are built only now because the type list and the card labels need the loaded
            // data.
            initViews();
        }
    }

    @Override
    public void onConfirmResult(ApiResult result) {
    }

    /**
     * Handles a payment reply for the payType chosen here: status 10001 fills resultInfo per type
     * and moves to PayDoneActivity; 20034, 20033 and 50002 each show their own message, and any
     * other code a generic failure, leaving the user on this screen.
     */
    @Override
    public void onResult(PaymentResult info){

        DialogHelper.dismissProgress();

        // Copied before the status check, so the type is recorded even on failure.
        resultInfo.payType=payType;

        if(info.resultCode.equals("10001")){

            // Keeps the text before the first dot, so a value such as "x.123" becomes "x".
            String payTime = info.payTime.split("\\.")[0];

            resultInfo.stateText = getResources().getString(R.string.ui_pay_result_lb_state_create_order);// -商店已建立訂單
            resultInfo.merTradeNo = payInfo.tradeNo;
            resultInfo.productName = payInfo.productName;
            resultInfo.payTime = payInfo.totalAmt.split("\\.")[0];
            if (info.virtualAccount != null) {
                resultInfo.deadline = PaymentHelper.formatDateMinute(info.virtualAccount.expireTime);
            }

            if (payType == 0)// 0:ATM
            {
                if(info.virtualAccount!=null) {
                    // Uses the payTypeText that startPayment stored, the content label when that
                    // spinner was visible, because payTypeText is replaced with the type label
                    // only on the next line.
                    resultInfo.detailText = info.virtualAccount.bankName + " - " + resultInfo.payTypeText;
                    resultInfo.payTypeText = typeSpinner.getSelectedItem().toString();
                    resultInfo.bankAccount = info.virtualAccount.accountNo;
                    resultInfo.payTime = payTime;
                }

            } else if (payType == 2) {
                resultInfo.payTypeText = typeSpinner.getSelectedItem().toString();
                resultInfo.cvsCode = info.virtualAccount.paymentCode;
                resultInfo.detailText = info.virtualAccount.expireDate;
                resultInfo.payTime = payTime;

            }else if(payType==3){
                selectedCode = 25;

                // The barcode branch stores the three barcode parts and puts the reply's amount
                // into productName.
                resultInfo.barcode1 = info.virtualAccount.barcode1;
                resultInfo.barcode2 = info.virtualAccount.barcode2;
                resultInfo.barcode3 = info.virtualAccount.barcode3;
                resultInfo.productName=info.amount;
                resultInfo.payTime = payTime;
            } else if (payType == 4) {
                //線上付款已完成
                resultInfo.payTime = payTime;
                resultInfo.bankAccount="";
            }
            // The result travels through the static PaymentConfig.payResultInfo; the bundle put on
            // the intent is empty.
            PaymentConfig.payResultInfo = resultInfo;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            intent.setClass(PaymentActivity.this, PayDoneActivity.class);
            startActivity(intent);
            // Finishing removes the form from the back stack, so back from the result screen does
            // not return here.
            finish();

        }   else if(info.resultCode.equals("20034")){
            DialogHelper.showAlert(PaymentActivity.this, getResources().getString(R.string.dlg_title_transactionfail),getResources().getString(R.string.dlg_msg_error_less_pay));
        } else if(info.resultCode.equals("20033")){
            DialogHelper.showAlert(PaymentActivity.this, getResources().getString(R.string.dlg_title_transactionfail), getResources().getString(R.string.dlg_msg_error_than_pay));
        }else if(info.resultCode.equals("50002")){
            DialogHelper.showAlert(PaymentActivity.this, "", getResources().getString(R.string.dlg_msg_error_connection));
        }else {
            DialogHelper.showAlert(PaymentActivity.this, getResources().getString(R.string.dlg_title_transactionfail), getResources().getString(R.string.dlg_msg_error_transaction));
        }
    }

    @Override
    public void onPaymentResult(PaymentResult result) {
        // Only logs; the reply is not shown.
        Log.i("pmA","payWithUserInterfaceResult");
    }

    @Override
    public void onCanUsePaymentResult(PaymentMethodList result){

        DialogHelper.dismissProgress();

        // Same pattern as onInstallments for the available methods: 50002 shows a connection
        // error, otherwise the list replaces the cached one and the views are rebuilt.
        if(result.statusCode.equals("50002")){
            DialogHelper.showAlert(PaymentActivity.this, "", getResources().getString(R.string.dlg_msg_error_connection));
        }else{
            optionsInfo = result;
            initViews();
        }
    }

    @Override
    public void onPaymentCompleted(PaymentResult paymentResult) {

    }

    /**
     * Handles the card-payment reply; it mirrors onResult but marks the order as paid, labels it
     * as a credit card payment and titles failures with the pay-fail string.
     */
    @Override
    public void onO2oResult2(PaymentResult r){

        DialogHelper.dismissProgress();

        resultInfo.payType=payType;

        if(r.resultCode.equals("10001")){

            String payTime=r.payTime.split("\\.")[0];

            resultInfo.stateText = getResources().getString(R.string.ui_pay_result_lb_state_pay_done);
            resultInfo.merTradeNo = payInfo.tradeNo;
            resultInfo.productName = payInfo.productName;
            resultInfo.payTime = payTime;
            resultInfo.payTypeText = getResources().getString(R.string.ui_pay_result_lb_credictcard);

            PaymentConfig.payResultInfo = resultInfo;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            intent.putExtras(bundle);
            intent.setClass(PaymentActivity.this, PayDoneActivity.class);
            startActivity(intent);
            finish();
        }
        else if(r.resultCode.equals("20034")){
            DialogHelper.showAlert(PaymentActivity.this, getResources().getString(R.string.dlg_title_payfail), getResources().getString(R.string.dlg_msg_error_less_pay));
        }
        else if(r.resultCode.equals("20033")){
            DialogHelper.showAlert(PaymentActivity.this, getResources().getString(R.string.dlg_title_payfail), getResources().getString(R.string.dlg_msg_error_than_pay));
        }
        else if(r.resultCode.equals("50002")){
            DialogHelper.showAlert(PaymentActivity.this, "", getResources().getString(R.string.dlg_msg_error_connection));
        }
        else{
            DialogHelper.showAlert(PaymentActivity.this, getResources().getString(R.string.dlg_title_payfail), getResources().getString(R.string.dlg_msg_error_transaction));
        }

    }


    /**
     * Copies the launching intent's extras into a new OrderInfo and publishes it, with this
     * activity, through static PaymentConfig fields that later steps read. It takes the method
     * list cached in PaymentConfig.methodList, registers for callbacks and then starts the
     * installment query whose reply builds the screen. TotalAmt stays a string, which the views
     * and dialogs split at the dot.
     */
    void initFromIntent(){

        Bundle extras =getIntent().getExtras();

        payInfo = new OrderInfo();
        payInfo.currencyType= extras.getInt("CurrencyType");
        payInfo.tradeDate=PaymentHelper.parseDateMinute(extras.getString("MerTradeDate"));
        payInfo.tradeNo=extras.getString("MerTradeNo");
        payInfo.paymentType=extras.getInt("PaymentType");
        payInfo.productName=extras.getString("ProductName");
        payInfo.remark=extras.getString("Remark");
        payInfo.totalAmt=extras.getString("TotalAmt");

        PaymentConfig.orderInfo=payInfo;
        PaymentConfig.activity=this;
        optionsInfo =PaymentConfig.methodList;

        // Set before the query starts so its reply can be delivered to this activity.
        controller.uiCallback=this;
        resultInfo=new PayResultInfo();

        //begin query installment
        controller.queryInstallments();
    }

    /**
     * Maps a content-spinner label back to the method code for the category in selectedType. With
     * duplicate labels the last match wins; no match, or a selectedType other than 1, 3, 4 or 5,
     * returns 0. Any exception is printed and the code found so far is returned.
     */
    int findPayCode(String content){

        // The match compares against the trimmed label, as the spinner shows it.
        int code = 0;

        try {
            switch (selectedType) {

                case 1://商店代碼

                    for (int i = 0; i < optionsInfo.cvsMethods.size(); i++) {
                        if (optionsInfo.cvsMethods.get(i).label.trim().equals(content)) {
                            code = optionsInfo.cvsMethods.get(i).value;
                        }
                    }
                    break;
                case 3://信用卡
                    code = 5;
                    break;
                case 4://WebATM
                    for (int i = 0; i < optionsInfo.atmMethods.size(); i++) {
                        if (optionsInfo.atmMethods.get(i).label.trim().equals(content)) {
                            code = optionsInfo.atmMethods.get(i).value;
                        }
                    }
                    break;

                case 5://條碼
                    for (int i = 0; i < optionsInfo.barcodeMethods.size(); i++) {
                        if (optionsInfo.barcodeMethods.get(i).label.trim().equals(content)) {
                            code = optionsInfo.barcodeMethods.get(i).value;
                        }
                    }
                    break;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return code;

    }

    //开始付款流程
    void startPayment(){

        // Sends the order through payLater with paymentType set to selectedCode and leaves the
        // progress dialog up for the reply callback to dismiss. The label recorded afterwards is
        // the content choice when that spinner is visible, else the type label. Exceptions are
        // only printed.
        try {
            DialogHelper.showProgress(PaymentActivity.this, "", getResources().getString(R.string.dlg_msg_process));
            PaymentConfig.orderInfo.paymentType = selectedCode;
            controller.payLater(PaymentConfig.orderInfo);

            if (contentLayout.getVisibility() == View.VISIBLE) {
                resultInfo.payTypeText = contentSpinner.getSelectedItem().toString();
            } else {
                resultInfo.payTypeText = typeSpinner.getSelectedItem().toString();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    //信用卡付款的确认
    void confirmPayment(){
        // Progress shows before validation; the invalid branch and the cancel button dismiss it,
        // while the confirmed path leaves it up for the payO2o reply.
        DialogHelper.showProgress(PaymentActivity.this, "", getResources().getString(R.string.dlg_msg_process));

        if(isCardInputValid()){

            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
            builder.setTitle(getResources().getString(R.string.dlg_title_pay_confirm));
            // Shows the integer part of the total, "1500.50" giving "1500", and, unless the
            // selected card label maps to "0", the text after the installment word, which is the
            // parenthesised periods and rate part, followed by an installment note.
            String msg = getResources().getString(R.string.dlg_msg_pay_confirm) + PaymentConfig.orderInfo.totalAmt.split("\\.")[0] + ((installmentLabels.get(contentSpinner.getSelectedItem().toString()).equals("0"))?"":contentSpinner.getSelectedItem().toString().split(getResources().getString(R.string.ui_pay_card_installment))[1]+"\n"+ getResources().getString(R.string.dlg_msg_installment));
            builder.setMessage(msg);
            builder.setPositiveButton(getResources().getString(R.string.dlg_btn_ok), new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Card data is read and trimmed only on confirmation; expiry is the spinners'
                    // shown text and the installment code comes from the last card content
                    // selection.
                    CardInfo cardInfo = new CardInfo();
                    cardInfo.cardNum1 = cardNumPart1.getText().toString().trim();
                    cardInfo.cardNum2 = cardNumPart2.getText().toString().trim();
                    cardInfo.cardNum3 = cardNumPart3.getText().toString().trim();
                    cardInfo.cardNum4 = cardNumPart4.getText().toString().trim();
                    cardInfo.cvv = cvvInput.getText().toString().trim();
                    cardInfo.expMonth = monthSpinner.getSelectedItem().toString();
                    cardInfo.expYear = yearSpinner.getSelectedItem().toString();
                    cardInfo.installmentCode=installmentCode;
                    // The code sent with payO2o is selectedCode, which the card branch sets to 5.
                    PaymentConfig.orderInfo.paymentType = selectedCode;
                    controller.payO2o(PaymentConfig.orderInfo, cardInfo);
                }
            });
            builder.setNegativeButton(getResources().getString(R.string.dlg_btn_cancel), new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    DialogHelper.dismissProgress();
                }
            });

            builder.show();

        }else{

            // Progress is closed first; the non-cancelable error dialog then clears the number and
            // CVV fields on OK, while the expiry selections stay.
            DialogHelper.dismissProgress();

            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
            builder.setMessage(getResources().getString(R.string.dlg_msg_error_input));
            builder.setPositiveButton(getResources().getString(R.string.dlg_btn_ok), new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    cardNumPart1.setText("");
                    cardNumPart2.setText("");
                    cardNumPart3.setText("");
                    cardNumPart4.setText("");
                    cvvInput.setText("");
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    /**
     * Binds every view and installs its adapters and listeners. It runs after each successful
     * onInstallments or onCanUsePaymentResult, so it may run more than once, and each run adds
     * another text watcher to each card field.
     */
    void initViews(){

        titleView=(TextView)findViewById(R.id.tvTitle);
        nameView=(TextView)findViewById(R.id.tvNameValue);
        totalView=(TextView)findViewById(R.id.tvTotalValue);
        typeSpinner=(Spinner)findViewById(R.id.spSelect);
        cardLayout=(LinearLayout)findViewById(R.id.llPayCard);
        cardNumPart1=(EditText)findViewById(R.id.etCNum1);
        cardNumPart2=(EditText)findViewById(R.id.etCNum2);
        cardNumPart3=(EditText)findViewById(R.id.etCNum3);
        cardNumPart4=(EditText)findViewById(R.id.etCNum4);
        cvvInput=(EditText)findViewById(R.id.et3Code);
        monthSpinner=(Spinner)findViewById(R.id.sp_month);
        yearSpinner=(Spinner)findViewById(R.id.sp_year);
        contentLayout=(LinearLayout)findViewById(R.id.llSelectContent);
        contentSpinner=(Spinner)findViewById(R.id.spContent);
        nextButton=(Button)findViewById(R.id.btnNext);

        String initText = getResources().getString(R.string.ui_title_select);

        // The list always starts with the select prompt, then adds each type only when its method
        // list is non-empty, in card, ATM, store, barcode order; typePosition relies on these
        // labels rather than on their positions.
        ArrayList<String> items = new ArrayList<String>();
        items.add(getResources().getString(R.string.ui_title_select));

        //可使用支付方式
        if(optionsInfo.creditCardMethods.size()>0) {//信用卡
            items.add(getResources().getString(R.string.ui_pay_credictcard));
        }

        if(optionsInfo.atmMethods.size()>0) {//WebATM
            items.add(getResources().getString(R.string.ui_pay_atm));
        }

        if(optionsInfo.cvsMethods.size()>0) {//商店代碼
            items.add(getResources().getString(R.string.ui_pay_cvscode));
        }

        if(optionsInfo.barcodeMethods.size()>0) {//條碼
            items.add(getResources().getString(R.string.ui_pay_bar));
        }


        typeAdapter = new ArrayAdapter<String>(PaymentActivity.this,
                R.layout.myspinner, items);

        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(itemSelectedListener);
        //控制滑动只触发一次的
        typeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                spinnerTouched=true;
                return false;
            }
        });

        // Focus moves on once a field reaches four characters, so the number can be typed in one
        // go; the fourth field has no next field, so its watcher does nothing.
        cardNumPart1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(cardNumPart1.getText().toString().length()==4){
                    cardNumPart2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cardNumPart2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(cardNumPart2.getText().toString().length()==4){
                    cardNumPart3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cardNumPart3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(cardNumPart3.getText().toString().length()==4){
                    cardNumPart4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        cardNumPart4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ArrayAdapter<String> monthAdapter=new ArrayAdapter<String>(PaymentActivity.this,R.layout.myspinner,getResources().getStringArray(R.array.month));
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(monthAdapter);

        // Years come from PaymentHelper.getExpiryYears; month and year are sent as their shown
        // text in CardInfo.
        ArrayAdapter<String> yearAdapter=new ArrayAdapter<String>(PaymentActivity.this,R.layout.myspinner,PaymentHelper.getExpiryYears(PaymentActivity.this));
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);

        nameView.setText(PaymentConfig.orderInfo.productName);

        // Only a total with a dot is shown: "120.00" displays as "$120", "120.50" as "$120.50",
        // and a total with no dot leaves the view unchanged.
        if(PaymentConfig.orderInfo.totalAmt.contains(".")){
            if(PaymentConfig.orderInfo.totalAmt.split("\\.")[1].equals("00")) {
                totalView.setText("$" + PaymentConfig.orderInfo.totalAmt.split("\\.")[0]);
            }else{
                totalView.setText("$" + PaymentConfig.orderInfo.totalAmt);
            }
        }

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible card layout means credit card was chosen, which goes through
                // validation and confirmation; every other type pays directly.
                if(cardLayout.getVisibility()==View.VISIBLE){
                    confirmPayment();
                }else{

                    // For ATM with method code 33 the user must accept a notice before payment
                    // starts; cancel only closes the dialog.
                    if(payType==0 && selectedCode==33){
                        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentActivity.this);
                        builder.setMessage(getResources().getString(R.string.dlg_msg_chunghuabank));
                        builder.setPositiveButton(getResources().getString(R.string.dlg_btn_ok), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startPayment();
                            }
                        });
                        builder.setNegativeButton(getResources().getString(R.string.dlg_btn_cancel), new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();

                    }else{
                        startPayment();
                    }
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly before the default back handling runs.
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the callbacks that follow initFromIntent call
        // initViews, which looks up views in it.
        setContentView(R.layout.activity_payment);

        initFromIntent();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_payment, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
