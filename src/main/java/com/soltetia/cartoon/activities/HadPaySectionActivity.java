/*
 * Shows the purchased sections of one manga as a header with cover and name above a list of
 * sections, filled by a single network request. initView builds the title bar, header and adapter,
 * reads the manga and book ids from the launching Intent, and requests the detail only when a
 * manga id was passed. On success the cover, name and section list are set and the list becomes
 * visible. Tapping a row opens the reader or a web page depending on the section type.
 * intoActivity builds the Intent with the same extra keys that initView reads back.
 */
package com.soltetia.cartoon.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.SectionAdapter2;
import com.soltetia.cartoon.image.DisplayOptions;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.GetOffShelfMangaDeatilBean;
import com.soltetia.cartoon.common.read.ReadJumpHelper;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.RecycledImageView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.brinotor.http.exception.HttpException;

/**
 * @Description : 已购章节
 */
public class HadPaySectionActivity extends BaseActivity {
    private ImageView mLeftIv;
    private TextView mTitleTv;
    private ListView mListView;
    private SectionAdapter2 mAdapter;
    private RecycledImageView mCoverIv;
    private TextView mNameTv;

    /**
     * Both stay -1 when the launching Intent lacks the extra; a manga id of -1 suppresses the
     * detail request.
     */
    private int mMangaId = -1;
    private int mBookId = -1;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_had_pay_section;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @Override
    protected void initListener() {
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header view added in initView occupies list position 0, so adapter indices
                // are one less than list positions; a tap on the header gives -1.
                int pos = position - 1;
                if (mAdapter == null || mAdapter.getItem(pos) == null) {
                    return;
                }
                GetOffShelfMangaDeatilBean.Section bean = mAdapter.getItem(pos);
                // Types 0 and 1 open the reader at this section; type 4 opens the section URL with
                // the manga name from the header as its title; type 5 opens the URL alone; any
                // other type does nothing.
                if (bean.getSectionType() == 0 || bean.getSectionType() == 1) {
                    //漫画章节
                    Intent intent = new Intent(HadPaySectionActivity.this, ReadActivity.class);
                    intent.putExtra("mangaId", mMangaId);
                    intent.putExtra("sectionId", bean.getSectionId());
                    startActivity(intent);
                } else if (bean.getSectionType() == 4) {
                    ReadJumpHelper.openWebOrFrameApp(HadPaySectionActivity.this, StringUtils.toNonNullString(mNameTv.getText()), bean.getSectionUrl(), false, "");
                } else if (bean.getSectionType() == 5) {
                    ReadJumpHelper.openUrlOrFrameApp(HadPaySectionActivity.this, bean.getSectionUrl(), false, "");
                }
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mLeftIv = (ImageView) findViewById(R.id.iv_left);
        mTitleTv.setVisibility(View.VISIBLE);
        mLeftIv.setVisibility(View.VISIBLE);

        mTitleTv.setText(getString(R.string.str_title_had_pay));
        mTitleTv.getPaint().setFakeBoldText(true);
        mLeftIv.setImageResource(R.drawable.icon_goback);

        mListView = (ListView) findViewById(R.id.listview);

        View view = LayoutInflater.from(this).inflate(R.layout.headview_had_pay_section, null);
        mCoverIv = (RecycledImageView) view.findViewById(R.id.iv_cover);
        mNameTv = (TextView) view.findViewById(R.id.tv_name);


        // Added before setAdapter, which older Android releases require for header views.
        mListView.addHeaderView(view);
        mAdapter = new SectionAdapter2();
        mListView.setAdapter(mAdapter);
        // Invisible but still taking layout space until onSuccess has filled the header and rows;
        // a null response or a failure leaves it hidden, since those paths return without changing
        // visibility.
        mListView.setVisibility(View.INVISIBLE);

        Intent intent = getIntent();
        mMangaId = intent.getIntExtra("mangaId", -1);
        mBookId = intent.getIntExtra("bookId", -1);

        if (mMangaId != -1) {
            getOffShelfMangaDeatil(mMangaId);
        }
    }

    private void getOffShelfMangaDeatil(int mangaId) {
        MangaApi.getOffShelfMangaDetail(mangaId, new MHRCallbackListener<GetOffShelfMangaDeatilBean>() {
            @Override
            public void onSuccess(GetOffShelfMangaDeatilBean bean) {
                // A null body returns early, so the header stays empty and the list stays
                // invisible.
                if (bean == null) {
                    return;
                }

                imageLoader.displayImage(StringUtils.toNonNullString(bean.getMangaCoverimageUrl()), mCoverIv, DisplayOptions.getLoadingOptionsNoScale());
                mNameTv.setText(StringUtils.toNonNullString(bean.getMangaName()));

                if (mAdapter != null) {
                    mAdapter.replaceAll(bean.getMangaSections());
                }

                mListView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCustomException(String errorcode, String message) {

            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onOver() {

            }
        });
    }

    /**
     * Does nothing for a null context; otherwise starts the screen with the mangaId and bookId
     * extras that initView reads back.
     */
    public static void intoActivity(Context context, int mangaId, int bookId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HadPaySectionActivity.class);
        intent.putExtra("mangaId", mangaId);
        intent.putExtra("bookId", bookId);
        context.startActivity(intent);
    }
}
