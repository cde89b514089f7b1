/*
 * Minimal progress dialog that inflates the circular progress layout in the shared dialog style
 * and applies only window setup; it has no listeners or state.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;

public class CircularProgressDialog extends BaseDialog {

    public CircularProgressDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutId(int tag) {
        return R.layout.view_circular_progress;
    }

    @Override
    protected void bindListeners() {

    }

    @Override
    protected void initView() {
        // No views are looked up; only the base class's window setup runs.
        initWindow();
    }

    @Override
    public void show() {
        super.show();
    }
}
