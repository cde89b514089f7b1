/*
 * Font picker panel backed by a RecyclerView with a vertical LinearLayoutManager and a
 * SelectFontAdapter. initViews finds the list, sets its layout manager and then builds four font
 * entries. Each entry takes its name from a string resource and uses that same resource id as its
 * id. The view registers itself as the adapter's item click listener and stores a
 * FontSelectListener passed to setCallback.
 */
package com.soltetia.cartoon.module.txtread.readview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.txt.SelectFontAdapter;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.entity.txt.SelectFontEntity;

import java.util.ArrayList;
import java.util.List;

public class SelectFontView extends BaseCustomRlView implements SelectFontAdapter.OnItemClickListener {

    private FontSelectListener callback;
    private SelectFontAdapter adapter;
    private RecyclerView recyclerView;

    public SelectFontView(Context context) {
        super(context);
    }

    public SelectFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectFontView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.txtview_system_font;
    }

    @Override
    public ViewDescriptor getDescriptor() {
        return null;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {

    }

    @Override
    public boolean hasDescriptor() {
        return false;
    }

    private OnClickListener createItemClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getId();
            }
        };
    }

    /**
     * The adapter is attached before it has data, and setList supplies the four entries at the
     * end.
     */
    private void initFontList() {
        List<SelectFontEntity> data = new ArrayList<>();
        adapter = new SelectFontAdapter(context);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        SelectFontEntity item = new SelectFontEntity();
        item.setName(context.getString(R.string.system_font));
        // The string resource id doubles as the entry id, so an entry is identified by the same id
        // that names it.
        item.setId(R.string.system_font);
        item.setShowBottomLine(true);

        SelectFontEntity item1 = new SelectFontEntity();
        item1.setName(context.getString(R.string.qi_hei));
        item1.setId(R.string.qi_hei);
        item1.setShowBottomLine(true);

        SelectFontEntity item2 = new SelectFontEntity();
        item2.setName(context.getString(R.string.song_shu));
        item2.setId(R.string.song_shu);
        item2.setShowBottomLine(true);

        SelectFontEntity item3 = new SelectFontEntity();
        item3.setName(context.getString(R.string.kai_ti));
        item3.setId(R.string.kai_ti);
        // Every entry but the last shows a bottom line.
        item3.setShowBottomLine(false);
        data.add(item);
        data.add(item1);
        data.add(item2);
        data.add(item3);
        adapter.setList(data);
    }

    @Override
    public void onItemClick(SelectFontEntity items) {
        // Null items are ignored.
        if(items==null) return;
        items.getId();
    }

    @Override
    protected void initViews(Context context) {
        // recyclerView must be found before initFontList runs, since that method sets the adapter
        // on it.
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        initFontList();
    }

    public interface FontSelectListener {
        void onFontSelected(int font);
    }

    public void setCallback(FontSelectListener callback) {
        this.callback = callback;
    }

}
