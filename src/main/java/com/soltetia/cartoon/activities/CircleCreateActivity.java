/*
 * Builds a form for creating a circle, with a cover image, four input rows, an agreement checkbox
 * and a create button. initView finds the views, sets up the title bar and fills the
 * CircleCreateLabel with four row descriptors keyed by the CIRCLE_*_ID constants. One shared click
 * listener handles going back, opening the image picker and moving on. A picked image comes back
 * through onActivityResult and replaces the cover placeholder. onNewIntent updates the label or
 * relevance row when another screen starts this activity with a matching extra. initListener uses
 * views assigned in initView, so it must run after it.
 */
package com.soltetia.cartoon.activities;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.CircleCreateLabel;
import com.soltetia.cartoon.common.view.CircleCreateViewDescriptor;
import com.soltetia.cartoon.common.view.CircleLabelDescriptor;

import java.io.FileNotFoundException;

/**
 * @Description:圈子内容--创建圈子
 */
@Deprecated
public class CircleCreateActivity extends BaseActivity {
	private ImageView mLeftIv;
	private CheckBox mAgreementCb;
	private TextView mTitleTv;
	private Button mEstablishedBtn;
	private ScrollView mTitleSl;
	private CircleCreateLabel circleCreateLabel;
	private TextView mNameTv;
	private EditText mNameEd;
	private View mLine;
	private ImageView mCircleHeadAddedIv;
	private TextView mCircleHeadAddedTv;
	private FrameLayout mCircleHeadAddedFl;
	private RelativeLayout mCircleHeadAddedRl;

	private InputMethodManager im;
	/**
	 * These ids tag each row through setLabelId and are used again as lookup keys in onNewIntent,
	 * so the two uses must keep the same values.
	 */
	public static final int CIRCLE_NAME_ID = 0;// 圈名,标签,漫画,简介
	public static final int CIRCLE_LABEL_ID = 1;
	public static final int CIRCLE_MANGA_ID = 2;
	public static final int CIRCLE_INTRO_ID = 3;

	/**
	 * Six views share this listener, and it tells them apart by view id.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.iv_left:
				finish();
				break;
			case R.id.tv_circle_cover:
				openAlbum();
				break;
			case R.id.iv_circle_cover:
			case R.id.fl_circle_cover:
				// After an image is picked, onActivityResult sets this layout to GONE, so taps on
				// the image or frame stop reopening the picker, while the text view still opens
				// it.
				if (mCircleHeadAddedRl.getVisibility() == View.GONE) {
					openAlbum();
				}
				break;
			// Only the checkbox's own toggle happens, and its state is never read before the
			// create button moves on.
			case R.id.cb_circle_agreement:
				break;

			case R.id.btn_circle_established:
				// Opens the contents screen without passing any of the form's entered values.
				Intent intent = new Intent(v.getContext(), CircleContentsActivity.class);
				startActivity(intent);
				break;
			}

		}

	};

	/**
	 * Appends rows to the view's own descriptor in the order name, label, relevance, intro (i = 0
	 * to 3), then writes it back and rebinds.
	 */
	private void initData() {
		CircleLabelDescriptor circleLabelDescriptor = circleCreateLabel.getDescriptor();

		for (int i = 0; i < 4; i++) {
			CircleCreateViewDescriptor descriptor = new CircleCreateViewDescriptor();
			if (i == 0) {
				descriptor.setLabelIcon(R.mipmap.icon_circle_name);
				descriptor.setLabelId(CIRCLE_NAME_ID);
				descriptor.setLabelName("圈名:");
				descriptor.setHintText("请输入...");
				descriptor.setItemType(CircleCreateViewDescriptor.CircleCreateItem.EDITTEXT);
				circleLabelDescriptor.getDescriptorList().add(descriptor);
			} else if (i == 1) {
				descriptor.setLabelIcon(R.mipmap.icon_circle_labelled);
				descriptor.setLabelId(CIRCLE_LABEL_ID);
				descriptor.setLabelName("标签:");
				descriptor.setHintText("最多选择3个...");
				descriptor.setItemType(CircleCreateViewDescriptor.CircleCreateItem.LABEL_CREATE);
				circleLabelDescriptor.getDescriptorList().add(descriptor);
			} else if (i == 2) {
				descriptor.setLabelIcon(R.mipmap.icon_circle_relevance);
				descriptor.setLabelId(CIRCLE_MANGA_ID);
				descriptor.setLabelName("关联:");
				descriptor.setHintText("漫画或作家...");
				descriptor.setItemType(CircleCreateViewDescriptor.CircleCreateItem.MANGECONTENT_CREATE);
				circleLabelDescriptor.getDescriptorList().add(descriptor);
			} else if (i == 3) {
				descriptor.setLabelIcon(R.mipmap.icon_circle_introduced);
				descriptor.setLabelId(CIRCLE_INTRO_ID);
				descriptor.setLabelName("简介:");
				descriptor.setHintText("请输入...");
				descriptor.setItemType(CircleCreateViewDescriptor.CircleCreateItem.EDITTEXT);
				// The separator line is shown while the intro row is added, the last of the four.
				mLine.setVisibility(View.VISIBLE);
				circleLabelDescriptor.getDescriptorList().add(descriptor);
			}

		}
		// Must follow all four adds, because bindLabels builds the rows from the descriptor list
		// as it stands.
		circleCreateLabel.setDescriptor(circleLabelDescriptor);
		circleCreateLabel.bindLabels();
	}

	/**
	 * 调用相册
	 */
	private void openAlbum() {
		Intent intent = new Intent();
		// Restricts the picker to items that can be opened as a stream, which openInputStream in
		// onActivityResult needs.
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("image/*");
		// Devices below KitKat use GET_CONTENT, and newer ones use the document picker through
		// OPEN_DOCUMENT.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			intent.setAction(Intent.ACTION_GET_CONTENT);
		} else {
			intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
		}

		// onActivityResult does not check this request code, so any RESULT_OK result is handled as
		// a picked image.
		startActivityForResult(intent, 1);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_circle_create;
	}

	@Override
	protected void init(Bundle savedInstanceState) {

	}

	@Override
	protected void initView() {
		mLeftIv = (ImageView) findViewById(R.id.iv_left);
		mAgreementCb = (CheckBox) findViewById(R.id.cb_circle_agreement);
		mTitleTv = (TextView) findViewById(R.id.tv_title);
		mTitleSl = (ScrollView) findViewById(R.id.sl_title);
		mEstablishedBtn = (Button) findViewById(R.id.btn_circle_established);
		circleCreateLabel = (CircleCreateLabel) findViewById(R.id.ccl_content);
		mCircleHeadAddedIv = (ImageView) findViewById(R.id.iv_circle_cover);
		mCircleHeadAddedRl = (RelativeLayout) findViewById(R.id.rl_circle_cover);
		mCircleHeadAddedFl = (FrameLayout) findViewById(R.id.fl_circle_cover);
		mCircleHeadAddedTv = (TextView) findViewById(R.id.tv_circle_cover);
		mLine = findViewById(R.id.v_name_line_bottom);

		mLeftIv.setVisibility(View.VISIBLE);
		mTitleTv.setVisibility(View.VISIBLE);
		mLeftIv.setImageResource(R.drawable.icon_goback);
		mTitleTv.setText(getResources().getText(R.string.str_circle_create));
		// Resets the title scroll view to its top.
		mTitleSl.smoothScrollTo(0, 0);

		im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		initData();
	}

	@Override
	protected void initListener() {
		mLeftIv.setOnClickListener(onClickListener);
		mAgreementCb.setOnClickListener(onClickListener);
		mEstablishedBtn.setOnClickListener(onClickListener);
		mCircleHeadAddedTv.setOnClickListener(onClickListener);
		mCircleHeadAddedIv.setOnClickListener(onClickListener);
		mCircleHeadAddedFl.setOnClickListener(onClickListener);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled pick falls through, leaving the current cover as it is.
		if (resultCode == RESULT_OK) {
			Uri uri = data.getData();
			ContentResolver cr = this.getContentResolver();
			try {
				// Decodes the full image straight from the content URI returned by the picker.
				Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));

				mCircleHeadAddedIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mCircleHeadAddedIv.setImageBitmap(bitmap);
				// Hiding the placeholder also changes the click handling for the image and frame
				// (see the listener).
				mCircleHeadAddedRl.setVisibility(View.GONE);

			} catch (FileNotFoundException e) {
				// If the URI cannot be opened, the error is logged and the cover stays unchanged.
				Log.e("Exception", e.getMessage(), e);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return this one.
		setIntent(intent);
		// An extra is accepted only when its value equals its own key. For example,
		// CircleDetailLabelledActivity sends circleLabel=circleLabel, so that literal string
		// becomes the tag. The label branch is checked first, so an intent carrying both extras
		// updates only the label row.
		if (!StringUtils.isBlank(intent.getStringExtra("circleLabel"))
				&& intent.getStringExtra("circleLabel").equals("circleLabel")) {
			// Reads the row by id, changes it and stores it back under the same id.
			CircleCreateViewDescriptor descriptor = circleCreateLabel.getLabelDescriptor(CIRCLE_LABEL_ID);
			descriptor.setLabelTag(intent.getStringExtra("circleLabel"));
			circleCreateLabel.setLabelDescriptor(CIRCLE_LABEL_ID, descriptor);

		} else if (!StringUtils.isBlank(intent.getStringExtra("circleRelevance"))
				&& intent.getStringExtra("circleRelevance").equals("circleRelevance")) {
			CircleCreateViewDescriptor descriptor = circleCreateLabel.getLabelDescriptor(CIRCLE_MANGA_ID);
			descriptor.setRelevanceTag(intent.getStringExtra("circleRelevance"));
			circleCreateLabel.setLabelDescriptor(CIRCLE_MANGA_ID, descriptor);

		}
	}
}
