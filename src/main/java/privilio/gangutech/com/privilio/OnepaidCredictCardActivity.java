/*
 * Runs the credit-card payment form. onCreate sets the layout and calls initClient, which asks the
 * shared PaymentClient for installment plans; the form is wired up only in bindViews, which
 * onInstallments calls once that reply arrives. The Next button checks the input and asks for
 * confirmation. submitPayment then sends a CardInfo built from the fields, together with the
 * static PaymentConfig.request order, through payO2o, and onO2oResult closes the screen. Pressing
 * Back reports a result with status code "10002" to the static payListener before finishing.
 */
package privilio.gangutech.com.privilio;

import model.CardInfo;
import model.Installment;
import model.InstallmentResult;
import model.PaymentConfig;
import model.PaymentResult;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class OnepaidCredictCardActivity extends Activity implements PaymentClient.PaymentCallback
{

    /**
     * Receives the PaymentResult that onBackPressed builds when the user leaves this screen with
     * Back.
     */
    public interface PayCancelListener
    {
        void onCardPaymentCompleted(PaymentResult result);
    }

    /**
     * View fields stay null until bindViews runs, and that happens only after an installment reply
     * with a code other than "50002".
     */
    TextView titleText;
    TextView nameText;
    TextView totalText;
    EditText cardNum1;
    EditText cardNum2;
    EditText cardNum3;
    EditText cardNum4;
    EditText cvvInput;
    Spinner installmentSpinner;
    Spinner monthSpinner;
    Spinner yearSpinner;
    Button nextButton;
    PaymentManager sdkHelper;
    PaymentClient client;
    CardInfo payRequest;

    /**
     * installmentRates maps a period to its rate list, and installmentPeriods maps each displayed
     * option text back to its period, with the one-time label mapped to "0". installmentOptions is
     * the display list, with one-time first. The non-"50002" branches of onInstallments fill
     * these, and the "20036" branch creates only installmentOptions.
     */
    HashMap<String,ArrayList<String>> installmentRates;
    HashMap<String,String> installmentPeriods;
    ArrayList<String> installmentOptions;

    /**
     * Holds the last installment reply that took the plans branch; until then it is an empty
     * InstallmentResult.
     */
    InstallmentResult response = new InstallmentResult();

    String pendingResult;
    String pendingMessage;
    Boolean inputValid;

    /**
     * Static, so it is set from outside before this screen opens and is shared by every instance;
     * when it is null, Back only finishes.
     */
    public static PayCancelListener payListener;

    /**
     * Runs only after the user presses OK in the confirm dialog. The progress dialog shown first
     * stays up until onO2oResult dismisses it. installmentOptions must already be non-null, which
     * holds because Next is wired only inside bindViews.
     */
    private void submitPayment()
    {
        try
        {
            DialogHelper.showProgress(OnepaidCredictCardActivity.this, "",
                    getResources().getString(R.string.dlg_msg_process));
            payRequest = new CardInfo();
            // Each card group and the CVV are trimmed, so surrounding spaces typed by the user
            // never reach the request.
            payRequest.cardNum1 = cardNum1.getText().toString().trim();
            payRequest.cardNum2 = cardNum2.getText().toString().trim();
            payRequest.cardNum3 = cardNum3.getText().toString().trim();
            payRequest.cardNum4 = cardNum4.getText().toString().trim();
            payRequest.cvv = cvvInput.getText().toString().trim();
            // The spinners hold plain strings, so the selected month and year go into the request
            // as their displayed text.
            payRequest.expiryMonth = monthSpinner.getSelectedItem().toString();
            payRequest.expiryYear = yearSpinner.getSelectedItem().toString();
            // When no plans were offered, the request carries installment "0", the same key the
            // one-time option maps to in installmentPeriods; otherwise this method leaves the
            // installment field as CardInfo holds it.
            if (installmentOptions.size() <= 0)
            {
                payRequest.installment = "0";
            }

            // The reply is delivered to onO2oResult, because initClient made this activity the
            // client's callback.
            client.payO2o(PaymentConfig.request, payRequest);
        }
        catch (Exception ex)
        {

        }
    }

    /**
     * PaymentConfig.activity and client.callback are set before queryInstallments, so the
     * installment reply reaches this instance's onInstallments, which then builds the form.
     */
    private void initClient()
    {
        PaymentConfig.activity = this;
        client = PaymentClient.getInstance();
        client.callback = this;
        client.queryInstallments();
    }

    /**
     * Returns true only when each group has exactly 4 characters, the CVV has 3, and the joined 16
     * characters pass PaymentHelper.isLuhnValid. For example, "4111", "1111", "1111", "1111" with
     * CVV "123" pass the length check, and "4111111111111111" is handed to the Luhn check.
     */
    private Boolean isInputValid()
    {
        Boolean isValid = true;
        try
        {
            //check input
            if ((cardNum1.getText().length() != 4) || (cardNum2.getText().length() != 4)
                    || (cardNum3.getText().length() != 4) || (cardNum4.getText().length() != 4)
                    || (cvvInput.getText().length() != 3))
            {
                isValid =  false;
            }
            // The join and Luhn check run even after a length failure; neither step ever sets
            // isValid back to true.
            String cardNum = cardNum1.getText().toString() + cardNum2.getText().toString()
                    + cardNum3.getText().toString() + cardNum4.getText().toString();
            if (!PaymentHelper.isLuhnValid(cardNum))
            {
                isValid = false;
            }

        }
        catch (Exception ex)
        {
        }
        return isValid;
    }

    /**
     * Called from onInstallments rather than onCreate, so installmentOptions exists when it is
     * read below. The method looks up the views, attaches focus-advance watchers, fills the
     * spinners, shows the product and total, and wires Next.
     */
    private void bindViews()
    {
        titleText = (TextView)findViewById(R.id.tvTitle);
        nameText = (TextView)findViewById(R.id.tvNameValue);
        totalText = (TextView)findViewById(R.id.tvTotalValue);
        cardNum1 = (EditText)findViewById(R.id.etCNum1);
        cardNum2 = (EditText)findViewById(R.id.etCNum2);
        cardNum3 = (EditText)findViewById(R.id.etCNum3);
        cardNum4 = (EditText)findViewById(R.id.etCNum4);
        cvvInput = (EditText)findViewById(R.id.et3Code);
        installmentSpinner = (Spinner)findViewById(R.id.spInstallment);
        monthSpinner = (Spinner)findViewById(R.id.sp_month);
        yearSpinner = (Spinner)findViewById(R.id.sp_year);
        nextButton = (Button)findViewById(R.id.btnNext);

        // As soon as a group holds four characters, focus jumps to the next group, so the 16
        // digits can be typed in one go; the fourth group has nowhere to advance to.
        cardNum1.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (cardNum1.getText().toString().length() == 4) //size as per your requirement
                {
                    cardNum2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        cardNum2.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (cardNum2.getText().toString().length() == 4) //size as per your requirement
                {
                    cardNum3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        cardNum3.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                if (cardNum3.getText().toString().length() == 4) //size as per your requirement
                {
                    cardNum4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        cardNum4.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });



        // Month choices come from R.array.month and year choices from
        // PaymentHelper.getExpiryYears; submitPayment copies their selected text straight into the
        // request.
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this, R.layout.myspinner, getResources().getStringArray(R.array.month));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpinner.setAdapter(adapter);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, R.layout.myspinner, PaymentHelper.getExpiryYears(this));
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(adapter2);

        // With no options (the "20036" reply), the spinner gets no adapter and is hidden.
        if (installmentOptions.size() > 0)
        {
            ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, R.layout.myspinner, installmentOptions);
            adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            installmentSpinner.setAdapter(adapter3);
        }
        else
        {
            installmentSpinner.setVisibility(View.GONE);
        }
        installmentSpinner.setVisibility(View.GONE);

        nameText.setText(PaymentConfig.request.productName);
        // Only the whole-number part is shown: "1500.00" splits on a literal dot (escaped because
        // split takes a regex) into "1500" and "00", giving "$1500"; a total without a dot is
        // shown as it is.
        totalText.setText("$"+ PaymentConfig.request.total.split("\\.")[0]);

        // These watchers test the length in beforeTextChanged, that is, before an edit is applied,
        // so they move focus when a group already holds four characters and another change starts
        // in it.
        cardNum1.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void afterTextChanged(Editable s)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
                if (cardNum1.getText().toString().length() == 4) //size as per your requirement
                {
                    cardNum2.requestFocus();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {

            }
        });

        cardNum2.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void afterTextChanged(Editable s)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
                if (cardNum2.getText().toString().length() == 4) //size as per your requirement
                {
                    cardNum3.requestFocus();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {

            }
        });

        cardNum3.addTextChangedListener(new TextWatcher()
        {

            @Override
            public void afterTextChanged(Editable s)
            {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after)
            {
                if (cardNum3.getText().toString().length() == 4) //size as per your requirement
                {
                    cardNum4.requestFocus();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count)
            {

            }
        });

        // On valid input, a confirm dialog shows the whole-number total; OK dismisses it and calls
        // submitPayment, while Cancel only dismisses. On invalid input, an error dialog appears
        // instead.
        nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isInputValid())
                {
                    AlertDialog.Builder dlg = new AlertDialog.Builder(OnepaidCredictCardActivity.this);
                    dlg.setTitle(getResources().getString(R.string.dlg_title_pay_confirm));
                    // The amount is built with the same dot split as the total label, so "1500.00"
                    // appears as "1500".
                    dlg.setMessage(getResources().getString(
                            R.string.dlg_msg_pay_confirm)
                            + PaymentConfig.request.total.split("\\.")[0]);
                    dlg.setPositiveButton(getResources().getString(
                            R.string.dlg_btn_ok),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialogInterface,
                                                    int i)
                                {
                                    dialogInterface.dismiss();
                                    submitPayment();
                                }
                            });
                    dlg.setNegativeButton(getResources().getString(
                            R.string.dlg_btn_cancel),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialogInterface,
                                                    int i)
                                {
                                    dialogInterface.dismiss();
                                }
                            });
                    dlg.show();
                }
                else
                {
                    AlertDialog.Builder dlg = new AlertDialog.Builder(OnepaidCredictCardActivity.this);
                    dlg.setMessage(getResources().getString(
                            R.string.dlg_msg_error_input));
                    dlg.setPositiveButton(getResources().getString(
                            R.string.dlg_btn_ok),
                            new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialogInterface,
                                                    int i)
                                {
                                    dialogInterface.dismiss();
                                    // All four groups and the CVV are cleared, so the user
                                    // re-enters every field, not only the one that failed.
                                    cardNum1.setText("");
                                    cardNum2.setText("");
                                    cardNum3.setText("");
                                    cardNum4.setText("");
                                    cvvInput.setText("");
                                }
                            });
                    // The dialog cannot be dismissed by Back or an outside tap, so the fields are
                    // always cleared through OK.
                    dlg.setCancelable(false);
                    dlg.show();
                }
            }
        });
    }

    /**
     * Branches on installmentInfo.code, which must be non-null. "50002" shows a connection-error
     * alert and never calls bindViews, so the form stays unwired. "20036" continues with an empty
     * option list. Any other code is read as a list of plans.
     */
    @Override
    public void onInstallments(InstallmentResult installmentInfo)
    {
        if (installmentInfo.code.equals("50002"))
        {
            DialogHelper.showAlert(this, "",
                    getResources().getString(R.string.dlg_msg_error_connection));
        }
        else if (installmentInfo.code.equals("20036"))
        {
            installmentOptions = new ArrayList<String>();
            bindViews();
        }
        else
        {
            response = installmentInfo;

            installmentRates = new HashMap<String,ArrayList<String>>();
            installmentPeriods = new HashMap<String,String>();
            installmentOptions = new ArrayList<String>();

            // The one-time option always comes first and maps to "0", matching the value
            // submitPayment uses when there are no plans.
            installmentPeriods.put("0", getResources().getString(R.string.ui_pay_card_select_onetime));
            installmentOptions.add(getResources().getString(R.string.ui_pay_card_select_onetime));

            for (Installment item : response.installments)
            {
                // Each plan adds text of the form period, time label, rate, rate label. For period
                // "3" and rate "1.5" that is "3" + label + "1.5" + label, which maps back to "3".
                // A repeated period overwrites its map entries but is listed twice.
                installmentRates.put(item.period, item.rateList);
                String option = (item.period
                        + getResources().getString(R.string.ui_pay_card_select_time)
                        + item.rate + getResources().getString(R.string.ui_pay_card_select_rate));
                installmentPeriods.put(option, item.period);
                installmentOptions.add(option);
            }
            bindViews();
        }
    }

    /**
     * Dismisses the progress dialog opened by submitPayment and closes the screen; the result is
     * not passed to payListener here.
     */
    @Override
    public void onO2oResult(PaymentResult result)
    {
        Log.i("oCcA", "payWithCreditCardUIResult");
        DialogHelper.dismissProgress();
        OnepaidCredictCardActivity.this.finish();
    }

    @Override
    public void onResult(PaymentResult result)
    {

    }

    /**
     * The listener is told first, with statusCode "10002", and then the activity finishes;
     * super.onBackPressed also goes through the normal finish.
     */
    @Override
    public void onBackPressed()
    {
        if (payListener != null)
        {
            PaymentResult result = new PaymentResult();
            result.statusCode = "10002";
            payListener.onCardPaymentCompleted(result);
        }
        OnepaidCredictCardActivity.this.finish();
        super.onBackPressed();
    }

	/**
	 * The layout is inflated before initClient, so the views already exist when the installment
	 * reply makes bindViews look them up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_onepaid_credict_card);
        initClient();
	}

	/**
	 * Inflates the screen's options menu; returning true makes it shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_onepaid_credict_card, menu);
		return true;
	}

	/**
	 * The settings item is consumed with no action; other items go to the default handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings)
		{
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
