/*
 * Shows a tag-selection screen with a back button, a confirm button and a grid of bitmaps decoded
 * from resources. Confirm starts CircleCreateActivity with the extra circleLabel=circleLabel,
 * which that activity checks in onNewIntent, and then closes this screen. initListener relies on
 * the views that initView assigns.
 */
package com.soltetia.cartoon.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.LabelledBitmapAdapter;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:圈子创建--标签详情
 */
@Deprecated
public class CircleDetailLabelledActivity extends BaseActivity {
	private ImageView mLeftIv;
	private TextView mRightTv;
	private TextView mTitleTv;
	private GridView mDetailLabelledGv;

	private View.OnClickListener onClickListener =new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.iv_left:
				finish();
				break;
				
			case R.id.tv_right:
				Intent intent = new Intent(v.getContext(), CircleCreateActivity.class);
				// The value must equal the key, because CircleCreateActivity.onNewIntent only acts
				// when the circleLabel extra equals "circleLabel".
				intent.putExtra("circleLabel","circleLabel");
				startActivity(intent);
				// Finishing after the start removes this screen, so going back from the create
				// screen does not return here.
				finish();
				break;
			}

		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_circle_detail_labelled;
	}

	@Override
	protected void init(Bundle savedInstanceState) {

	}

	@Override
	protected void initView() {
		mLeftIv = (ImageView) findViewById(R.id.iv_left);
		mRightTv = (TextView) findViewById(R.id.tv_right);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mDetailLabelledGv = (GridView) findViewById(R.id.gv_detail_labelled);

		mLeftIv.setImageResource(R.drawable.icon_goback);
		mTitleTv.setVisibility(View.VISIBLE);
		mRightTv.setVisibility(View.VISIBLE);
		// Wrapped in toNonNullString so that setText always receives a non-null string.
		mTitleTv.setText(StringUtils.toNonNullString(getResources().getString(R.string.str_labelled)));
		mRightTv.setText(StringUtils.toNonNullString(getResources().getString(R.string.str_confirm_d)));

		LabelledBitmapAdapter adapter = new LabelledBitmapAdapter();
		List<Bitmap> list=new ArrayList<Bitmap>();
		int[]array=new int[]{0, 0, 0, 0, 0, 0, 0, 0};
		// Decodes one bitmap from resources for each entry in array.
		for (int i = 0; i < array.length; i++) {
			Bitmap bit=BitmapFactory.decodeResource(getResources(), array[i]);
			list.add(bit);
		}
		// The same list is handed to the adapter three times in a row.
		adapter.addAll(list);
		adapter.addAll(list);
		adapter.addAll(list);
		mDetailLabelledGv.setAdapter(adapter);
		// Tells the grid to redraw from the adapter's current contents after it is attached.
		adapter.notifyDataSetChanged();
		
	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(onClickListener);
		mRightTv.setOnClickListener(onClickListener);
	}

}
