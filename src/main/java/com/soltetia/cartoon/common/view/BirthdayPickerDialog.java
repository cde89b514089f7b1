/*
 * Date picker dialog whose listener type is a named subinterface of OnDateSetListener; the upper
 * date limit is set once, when the dialog is constructed.
 */
package com.soltetia.cartoon.common.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.Window;

/**
 * Date picker for a birthday. With limitToToday set, no date after today can be picked.
 */
public class BirthdayPickerDialog extends DatePickerDialog {

    public interface BirthdayPickerListener extends DatePickerDialog.OnDateSetListener {
    }

    /**
     * monthOfYear is 0-based, as in DatePickerDialog, so 0 means January.
     */
    public BirthdayPickerDialog(Context context, int theme, BirthdayPickerListener listener,
                                int year, int monthOfYear, int dayOfMonth, boolean limitToToday) {
        super(context, theme, listener, year, monthOfYear, dayOfMonth);
        if (limitToToday) {
            // The cap is the clock time at construction, so a dialog kept open past midnight still
            // stops at the earlier day.
            getDatePicker().setMaxDate(System.currentTimeMillis());
        }
    }

    /**
     * Sets the dialog window's size (call after show()).
     */
    public void setWindowLayout(int width, int height) {
        Window window = getWindow();
        // When getWindow returns null, the size is simply not changed.
        if (window != null) {
            window.setLayout(width, height);
        }
    }
}
