/*
 * Collects a page title, an address and an open type for posting a web link. The caller attaches
 * the submit handler, then reads the three values through the getters. Each getter looks up its
 * view again if initView has not yet set the field, so the getters do not depend on the order of
 * setup.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 * post 网页url的dialog
 */
public class PostUrlDialog extends BaseDialog {
    private Button   submitButton;
    private Spinner  openSpinner;
    private EditText titleInput, urlInput;

    public PostUrlDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        titleInput = (EditText) findViewById(R.id.et_post_url_title);
        urlInput = (EditText) findViewById(R.id.et_post_url);
        submitButton = (Button) findViewById(R.id.btn_post_url);
        openSpinner = (Spinner) findViewById(R.id.sp_url_open);
    }

    public void setSubmitClickListener(View.OnClickListener l) {
        submitButton.setOnClickListener(l);
    }

    public String getOpenType() {
        if (openSpinner == null) {
            openSpinner = (Spinner) findViewById(R.id.sp_url_open);
        }
        // The open type is the first character of the selected spinner item's text, so an item
        // whose text starts with 2 yields "2". A blank item text yields an empty type.
        String value = openSpinner.getSelectedItem().toString();
        String type = "";
        if (!StringUtils.isBlank(value)) {
            type = value.substring(0, 1);
        }
        return type;
    }

    public String getUrlTitle() {
        if (titleInput == null) {
            titleInput = (EditText) findViewById(R.id.et_post_url_title);
        }

        // A blank title falls back to the default title string resource, so callers never get
        // blank user input back.
        if (StringUtils.isBlank(titleInput.getText().toString())) {
            return mContext.getResources().getString(R.string.str_url_title_def);
        }

        return titleInput.getText().toString();
    }

    public String getUrl() {
        if (urlInput == null) {
            urlInput = (EditText) findViewById(R.id.et_post_url);
        }

        if (StringUtils.isBlank(urlInput.getText().toString())) {
            return null;
        } else {
            String url = urlInput.getText().toString();
            if (url.startsWith("http")) {
                return url;
            } else if (url.startsWith("ftp://")) {
                return null;
            } else {
                return "http://" + url;
            }
        }
    }

    @Override
    protected int getLayoutId(int type) {
        return R.layout.dialog_post_url;
    }
}
