/*
 * Builds each search suggestion row as a single-line TextView created in code, with no layout
 * file. getItemView reuses a recycled TextView or creates and styles a new one, then fills it from
 * the KeywordMatchEntity at that position, preferring the highlighted name over the plain name and
 * appending the author after two spaces.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.soltetia.cartoon.entity.KeywordMatchEntity;

/**
 * Titles that match what is being typed in search, one line each: the title with the typed part
 * highlighted (mangaNameHtml), followed by the author when known.
 */
public class KeywordMatchAdapter extends BaseListAdapter<KeywordMatchEntity> {

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled TextView already has its padding, size and single-line settings, so only its
        // text is set below.
        if (convertView instanceof TextView) {
            textView = (TextView) convertView;
        } else {
            Context context = parent.getContext();
            textView = new TextView(context);
            // Converts 15 dp to pixels for the current screen; at density 2.0 this gives 30 px on
            // every side.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        KeywordMatchEntity item = getItem(position);
        if (item == null) {
            textView.setText("");
            return textView;
        }
        // Html.fromHtml turns the highlight markup into styled text, which TextUtils.concat keeps;
        // with no markup the plain name is used, and a null name shows as empty.
        CharSequence name = !TextUtils.isEmpty(item.getMangaNameHtml())
                ? Html.fromHtml(item.getMangaNameHtml())
                : (item.getMangaName() == null ? "" : item.getMangaName());
        if (!TextUtils.isEmpty(item.getMangaAuthor())) {
            textView.setText(TextUtils.concat(name, "  ", item.getMangaAuthor()));
        } else {
            textView.setText(name);
        }
        return textView;
    }
}
