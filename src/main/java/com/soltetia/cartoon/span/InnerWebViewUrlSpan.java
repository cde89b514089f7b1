/*
 * Makes a span of text clickable so that a tap opens its URL inside MHRWebActivity in AD mode. The
 * context and URL are captured when the span is built.
 */
package com.soltetia.cartoon.span;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.soltetia.cartoon.activities.MHRWebActivity;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;

/**
 *
 * @des 内部h5内容中Url增加点击
 *
 */

public class InnerWebViewUrlSpan extends ClickableSpan {

    private Context context;
    private String url;

    public InnerWebViewUrlSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }


    @Override
    public void onClick(View widget) {
        AppLogger.warn("InnerWebViewUrlSpan==============1");
        // A null context or a blank URL makes the click do nothing, so no activity starts for
        // empty links.
        if (null != context && !StringUtils.isBlank(url)) {
            AppLogger.warn("InnerWebViewUrlSpan==============12");
            Intent intent = new Intent(context, MHRWebActivity.class);
            intent.putExtra("webType", MHRWebActivity.AD);
            intent.putExtra("webAdUrl", url);
            context.startActivity(intent);
        }
    }
}
