/*
 * Lists recent search keywords, and each row has a button that records the keyword again in
 * SearchHistory and reloads the list from it. The constructor's Context must be a SearchActivity
 * or NewSearchActivity for the history panel to be hidden when the reloaded list is empty.
 */
package com.soltetia.cartoon.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.NewSearchActivity;
import com.soltetia.cartoon.activities.SearchActivity;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.module.save.SearchHistory;

public class HistorySearchAdapter extends BaseItemAdapter<String> {
    private Context context;
    public HistorySearchAdapter(Context context){
        super();
        this.context =context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_history_search_item;
    }

    @Override
    protected void bindItem(final CommonViewHolder viewHolder, final String keyword, final int position) {
        TextView tvContent = (TextView) viewHolder.findView(R.id.tv_content);
        ImageView ivRight = (ImageView) viewHolder.findView(R.id.iv_right);
        View vLine = viewHolder.findView(R.id.v_line);
        tvContent.setText(StringUtils.toNonNullString(keyword));
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistory.addSearchHistory(StringUtils.toNonNullString(keyword));
                // The adapter's items are replaced with what SearchHistory.getSearchHistory(3)
                // returns, so the list follows the stored history rather than local edits.
                clearAll();
                addAll(SearchHistory.getSearchHistory(3));
                // For any other Context type an empty list leaves the panel visible.
                if(getCount()==0){
                    if(context instanceof SearchActivity){
                        ((SearchActivity)context).findViewById(R.id.rl_history_search).setVisibility(View.GONE);
                    }
                    else if(context instanceof NewSearchActivity){
                        ((NewSearchActivity) context).findViewById(R.id.rl_history_search).setVisibility(View.GONE);
                    }
                }
            }
        });
        // The cast requires v_line to sit inside a RelativeLayout. The last row's divider runs
        // full width and the others are indented by space_10, so with three items only position 2
        // gets a zero margin.
        RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) vLine.getLayoutParams();
        if(getCount()-1==position){
            params.setMargins(0,0,0,0);

        }else{
            int leftMargin = (int) viewHolder.getContext().getResources().getDimension(R.dimen.space_10);
            params.setMargins(leftMargin,0,0,0);
        }
        vLine.setLayoutParams(params);

    }

}
