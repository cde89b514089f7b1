/*
 * Drives a credit-card entry screen for Adyen payments. initView binds the widgets inside a given
 * view, groups the card number in fours as the user types, fills the expiry month and year
 * spinners and wires the confirm button to submitPayment. submitPayment checks the inputs, copies
 * them into the shared AdyenParameter, stores the string returned by h(v1) as cardEncryptedJson
 * and hands the parameter to PayManager's global listener. The parameter is both read (subject,
 * amount, v1, loadingPay) and written here, and its loadingPay flag stops a second confirm from
 * sending again. initView must run before submitPayment, which dereferences the bound widgets.
 */
package com.melsavex.pay.adyen;

import adyen.com.adyencse.encrypter.exception.EncrypterException;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.melsavex.pay.PayManager;
import com.melsavex.pay.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdyenCardForm {
    private EditText cardNumberInput;
    private EditText cardHolderInput;
    private TextView monthText;
    private TextView yearText;
    private EditText cvcInput;
    private Spinner monthSpinner;
    private Spinner yearSpinner;
    private Button confirmButton;

    private Context context;

    private TextView productName;
    private TextView priceView;
    private AdyenParameter parameter;
    /**
     * May be null; submitPayment then skips onPayStart and passes the null on to onAdyenResult.
     */
    private AdyenPayListener payManager;

    public AdyenCardForm(Context context, AdyenParameter parameter, AdyenPayListener payManager) {
        this.context = context;
        this.parameter = parameter;
        this.payManager = payManager;
    }

    /**
     * Consumes only hardware Enter key events; an editor action that arrives with no KeyEvent,
     * such as an IME Done, returns false and is left to default handling.
     */
    @NonNull
    private TextView.OnEditorActionListener createEnterKeyListener() {
        return new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        };
    }

    /**
     * beforeTextChanged records the old length and space count, onTextChanged decides whether to
     * format, and afterTextChanged regroups the digits and repositions the cursor.
     */
    private void addCardNumberFormatter() {
        cardNumberInput.addTextChangedListener(new TextWatcher() {
            private int currentLength = 0;
            private int lastLength = 0;
            private boolean shouldFormat = true;
            private int spaceCountBefore = 0;
            private int spaceCount = 0;

            @Override
            public void afterTextChanged(Editable s) {
                if (shouldFormat) {
                    int position_index = cardNumberInput.getSelectionEnd();
                    // Strips existing spaces and regroups from scratch, with j offsetting each
                    // insert index by the spaces already added.
                    String card_number = s.toString().replaceAll(" ", "");
                    StringBuffer str = new StringBuffer(card_number);
                    int j = 1;
                    spaceCount = 0;
                    // Example with 12345678: i=3 inserts at index 4, giving 1234 5678 and j=2; i=7
                    // inserts at index 9, which appends a trailing space.
                    for (int i = 0; i < card_number.length(); i++) {
                        if ((i + 1) % 4 == 0) {
                            str.insert(i + j, " ");
                            j++;
                            spaceCount++;
                        }
                    }
                    card_number = str.toString();
                    // A digit count that is a multiple of four leaves a trailing space, which is
                    // dropped so 1234 is not shown with a space after it.
                    if (card_number.endsWith(" ")) {
                        card_number = card_number.substring(0, card_number.length() - 1);
                    }
                    // setText re-enters this watcher; the nested callbacks recompute lastLength
                    // and spaceCountBefore, and shouldFormat is cleared once the outer pass ends.
                    cardNumberInput.setText(card_number);
                    if (spaceCount > spaceCountBefore) {
                        position_index += (spaceCount - spaceCountBefore);
                    }
                    // Clamps the cursor: past the end, or one short of it, snaps to the end, and a
                    // negative index becomes 0, so setSelection gets a valid offset.
                    if (position_index > card_number.length() || position_index + 1 == card_number.length()) {
                        position_index = card_number.length();
                    } else if (position_index < 0) {
                        position_index = 0;
                    }
                    cardNumberInput.setSelection(position_index);
                    shouldFormat = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                spaceCountBefore = 0;
                String str = s.toString();
                for (int i = 0; i < str.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCountBefore += 1;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentLength = s.length();
                shouldFormat = (currentLength != lastLength && currentLength > 3);
            }
        });
    }

    /**
     * Offers 01 through 12, zero-padded; monthText mirrors the selection and is what submitPayment
     * reads.
     */
    private void setupMonthSpinner() {
        final List<String> months = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            if (i < 10) {
                months.add("0" + i);
            } else {
                months.add(i + "");
            }
        }
        monthText.setText("01");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.sp_tv_layout, months);
        monthSpinner.setAdapter(adapter);
        monthSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(
                            AdapterView<?> parent, View view, int position, long id) {
                        monthText.setText(months.get(position));
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
    }

    /**
     * Offers twenty consecutive years starting at input, showing the last two digits while the tag
     * keeps the full year; e.g. 2031 shows as 31 with tag 2031.
     */
    private void setupYearSpinner(String input) {
        final List<String> years = new ArrayList<>();
        final List<String> yearsTag = new ArrayList<>();
        // Throws NumberFormatException on non-numeric input; initView passes the current calendar
        // year.
        int year = Integer.parseInt(input);
        for (int i = 0; i < 20; i++) {
            String y = year + "";
            yearsTag.add(y);
            years.add(y.substring(y.length() - 2));
            year += 1;
        }
        yearText.setText(years.get(0));
        yearText.setTag(yearsTag.get(0));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.sp_tv_layout, years);
        yearSpinner.setAdapter(adapter);
        yearSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(
                            AdapterView<?> parent, View view, int position, long id) {
                        yearText.setText(years.get(position));
                        yearText.setTag(yearsTag.get(position));
                    }

                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
    }

    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The view must contain every id looked up below, since the later setup calls dereference the
     * bound widgets without null checks.
     */
    public void initView(View view) {
        view.setVisibility(View.VISIBLE);
        String expiryYear = "" + Calendar.getInstance().get(Calendar.YEAR);
        productName = view.findViewById(R.id.tv_trade_name);
        priceView = view.findViewById(R.id.tv_trade_price);
        cardNumberInput = view.findViewById(R.id.et_card_number);
        cardHolderInput = view.findViewById(R.id.et_card_name);
        monthText = view.findViewById(R.id.tv_month);
        yearText = view.findViewById(R.id.tv_year);
        cvcInput = view.findViewById(R.id.et_safety_code);
        monthSpinner = view.findViewById(R.id.sp_month);
        yearSpinner = view.findViewById(R.id.sp_year);
        confirmButton = view.findViewById(R.id.btn_confirm);
        monthText.setText("01");
        cardHolderInput.setOnEditorActionListener(createEnterKeyListener());
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPayment();
            }
        });
        // Subject and amount labels are filled only when the parameter supplies them; otherwise
        // the layout's own text stays.
        if (parameter.getSubject() != null)
            productName.setText(parameter.getSubject());
        if (parameter.getAmount() != null)
            priceView.setText(parameter.getAmount());
        addCardNumberFormatter();
        setupMonthSpinner();
        setupYearSpinner(expiryYear);
    }

    public void submitPayment() {
        // Rejects the tap while an earlier attempt is still marked as loading, showing a
        // please-wait toast.
        if (parameter.isLoadingPay()) {
            showToast("正在发起支付...请稍后");
            return;
        }
        // 判断信用卡完整性
        if (TextUtils.isEmpty(cardNumberInput.getText())) {
            showToast("请输入信用卡卡号");
            return;
        }
        if (TextUtils.isEmpty(cardHolderInput.getText())) {
            showToast("请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(cvcInput.getText())) {
            showToast("请输入安全码");
            return;
        }
        // Expiry month and year need no emptiness check because initView seeds both texts and the
        // year tag before any tap.
        String encryptStr = "";
        String key = parameter.getV1();
        adyen.com.adyencse.b.a_2 msc = new adyen.com.adyencse.b.a_2();
        msc.n(cardNumberInput.getText().toString());
        msc.j(cvcInput.getText().toString());
        msc.i(cardHolderInput.getText().toString());
        msc.k(monthText.getText().toString()); // 信用卡过期月
        // The tag supplies the four-digit year, such as 2031, rather than the displayed 31.
        msc.l(yearText.getTag().toString()); // 信用卡过期年
        msc.m(new Date());
        // Raw values are also kept on the parameter; the card number keeps the grouping spaces the
        // formatter inserted, e.g. 1234 5678.
        parameter.setCardNumber(cardNumberInput.getText().toString());
        parameter.setCardHolderName(cardHolderInput.getText().toString());
        parameter.setCvc(cvcInput.getText().toString());
        parameter.setExpireMonth(monthText.getText().toString());
        parameter.setExpireYear(yearText.getTag().toString());
        // If h throws EncrypterException the attempt ends with no toast: loadingPay is cleared and
        // neither listener is called.
        try {
            encryptStr = msc.h(key);
        } catch (EncrypterException e) {
            parameter.setLoadingPay(false);
            return;
        }
        PayManager pm = PayManager.getInstance();
        parameter.setCardEncryptedJson(encryptStr);
        // onPayStart fires before the global listener receives the filled parameter together with
        // this form's listener, and each call is skipped on its own when its listener is null.
        if (payManager != null) payManager.onPayStart();
        if (pm.getListener() != null)
            pm.getListener().onAdyenResult(parameter, payManager);
        // Set after the handoff, so later taps show the please-wait toast until
        // setLoadingPay(false) is called; this happens even when no global listener was
        // registered.
        parameter.setLoadingPay(true);
    }

    private class CardNumberFilter implements InputFilter {
        @Override
        public CharSequence filter(
                CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            int destStrLength = dest.toString().replace(" ", "").length();
            if (destStrLength >= 16) return "";
            return null;
        }
    }
}
