/*
 * Builds the intro tab of a detail screen: a collapsible description and a horizontal list of
 * recommended titles inside a scroll view. initViews hides every section and wires the click
 * handlers. loadData then shows only the parts for which the MangaDetailIntroDescriptor has data,
 * and passes its touch and top listeners to the list and the scroll view. Tapping a recommendation
 * closes the current DetailActivity and opens a new one for that title.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.MangaRecommendAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.MangaRecommendEntity;

/**
 * a handful View wrapped all element in the first tabview
 */
public class MangaDetailIntroView extends BaseCustomRlView {
	private MDIntroScrollView scrollView;
	private TextView introText;
	private TextView recommendText;
	private HorizontalListView mangaListView;
	private View spaceView;
	private MangaDetailIntroDescriptor descriptor;
	private MangaRecommendAdapter recommendAdapter;

	public MangaDetailIntroView(Context context, AttributeSet attrs,
								int defStyle) {
		super(context, attrs, defStyle);
	}

	public MangaDetailIntroView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MangaDetailIntroView(Context context) {
		super(context);

	}

	@Override
	protected void initViews(final Context context) {
		scrollView = (MDIntroScrollView) findViewById(R.id.my_scrollview);
		introText = (TextView) findViewById(R.id.tv_intro);
		recommendText = (TextView) findViewById(R.id.tv_recommend);
		mangaListView = (HorizontalListView) findViewById(R.id.hlv_manga_arr);
		spaceView = findViewById( R.id.space_view );

		introText.setVisibility(View.GONE);
		recommendText.setVisibility(View.GONE);
		mangaListView.setVisibility(View.GONE);
		spaceView.setVisibility( View.GONE );

		introText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The tag records whether the text is expanded. A missing tag counts as collapsed,
				// so the first tap expands it.
				if (introText.getTag() == null) {
					introText.setTag(false);
				}

				if ( (Boolean) introText.getTag()  ) {
					// Collapsing limits the text to 4 lines with an ellipsis at the end, while
					// expanding removes the ellipsis and lifts the single-line limit.
					introText.setLines(4);
					introText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
					introText.setTag(false);
				} else {
					introText.setSingleLine(false);
					introText.setEllipsize(null);
					introText.setTag(true);
				}
				AnalyticsEvents.trackDetailIntroButton(context);
			}
		});

		mangaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				BaseListAdapter adapter = (MangaRecommendAdapter) mangaListView.getAdapter();
				// With no adapter yet the tap does nothing. Otherwise the host context, which must
				// be a DetailActivity, is finished before the replacement for the tapped item is
				// started.
				if (adapter == null) {
					return;
				}

				((DetailActivity) context).finish();

				MangaRecommendEntity entity = (MangaRecommendEntity) adapter.getItem(position);
				int mangaId = entity.getMangaId();

				Intent detail = new Intent(context, DetailActivity.class);
				// The receiving DetailActivity reads the title id from the "mangaId" extra.
				detail.putExtra("mangaId", mangaId);
				context.startActivity(detail);
				AnalyticsEvents.trackDetailRecommendButton(context);
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_md_tabview1;
	}

	@Override
	public boolean loadData() {
		mangaListView.setIOnTouchListener(getDescriptor().getTouchListener());

		// Sections are only ever made visible here and never hidden again, so a later load with
		// empty data keeps what an earlier load showed.
		if( !StringUtils.isBlank( getDescriptor().getIntro()) ){
			introText.setVisibility( View.VISIBLE );
			introText.setText( getDescriptor().getIntro() );
		}

		if( !StringUtils.isListEmpty( getDescriptor().getRecommendList()) ){
			recommendText.setVisibility( View.VISIBLE );
			mangaListView.setVisibility( View.VISIBLE );
			// The adapter is created once and reused, and later loads replace its items.
			if (null == recommendAdapter) {
				recommendAdapter = new MangaRecommendAdapter();
				mangaListView.setAdapter(recommendAdapter);
			}
			recommendAdapter.replaceAll(getDescriptor().getRecommendList());
			recommendAdapter.notifyDataSetChanged();
		}

		scrollView.setmIOnTopListener(getDescriptor().getOnTopListener());

		return false;
	}



	@Override
	public void setDescriptor(ViewDescriptor descriptor) {
		this.descriptor = (MangaDetailIntroDescriptor) descriptor;
	}

	@Override
	public MangaDetailIntroDescriptor getDescriptor() {
		// With no descriptor set, each call returns a new empty one, so the calls in loadData each
		// see a separate default.
		return descriptor == null ? new MangaDetailIntroDescriptor() : descriptor;
	}
}
