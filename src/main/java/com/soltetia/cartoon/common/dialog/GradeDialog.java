/*
 * Shows a five-star rating dialog. initViews finds the five star views and tags each with its
 * index 0 to 4. initListeners must run after it, because it reads starViews; it gives every star
 * and both buttons a listener from one factory, which branches on the clicked view's id. A star
 * tap stores the grade and highlights that star and all stars before it. The left button clears
 * the highlights and closes the dialog; the right button does the same and then reports the stored
 * grade.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseDialog;

/**
 * 评分弹窗
 * @ClassName: GradeDialog 
 * @Description: 评分弹窗
 */
public class GradeDialog extends BaseDialog {
	public interface GradeCallback {
		void onGradeSelected(int grade);
	}

	private GradeCallback callback;
	// 属性
	private ImageView[] starViews;
	/**
	 * Even value from 2 to 10 set by the last star tap; it stays 0 if no star was tapped, and
	 * resetStars does not clear it.
	 */
	private int selectedGrade;
	private TextView leftButton;
	private TextView rightButton;
	/**
	 * 构造函数
	 * @param context context
	 * @Description: 构造函数
	 */
	public GradeDialog(Context context) {
		super(context, R.style.dialogStyle);
	}

	@Override
	protected int getLayoutId(int dialogType) {
		return R.layout.dialog_grade;
	}

	@Override
	protected void initListeners() {
		// Each view gets its own listener instance, but all share the branching code, so adding a
		// clickable view needs a matching id branch in createStarClickListener.
		starViews[0].setOnClickListener(createStarClickListener());
		starViews[1].setOnClickListener(createStarClickListener());
		starViews[2].setOnClickListener(createStarClickListener());
		starViews[3].setOnClickListener(createStarClickListener());
		starViews[4].setOnClickListener(createStarClickListener());
		leftButton.setOnClickListener(createStarClickListener());
		rightButton.setOnClickListener(createStarClickListener());
	}

	@Override
	protected void initViews() {
		// 星级
		starViews = new ImageView[5];
		starViews[0] = findViewById(R.id.iv_star1);
		starViews[1] = findViewById(R.id.iv_star2);
		starViews[2] = findViewById(R.id.iv_star3);
		starViews[3] = findViewById(R.id.iv_star4);
		starViews[4] = findViewById(R.id.iv_star5);
		for (int i = 0; i < 5; i++) {
			// The index tag is what the click listener converts into a grade, so it must match the
			// star's position in starViews.
			starViews[i].setTag(i);
		}

		leftButton = findViewById(R.id.tv_left_btn);
		rightButton = findViewById(R.id.tv_right_btn);
	}

	private View.OnClickListener createStarClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int resId = v.getId();
				if (resId == R.id.iv_star1 || resId == R.id.iv_star2 || resId == R.id.iv_star3 ||
						resId == R.id.iv_star4 || resId == R.id.iv_star5) {
					Object tagO = v.getTag();
					if (tagO == null) {
						return;
					}
					int tag = (int) tagO;
					// Grade is twice the star count, for example the third star has tag 2 and
					// gives (2 + 1) * 2 = 6, and the fifth gives 10.
					selectedGrade = (tag + 1) * 2;
					if (starViews == null || starViews.length <= tag) {
						return;
					}
					// Stars up to and including the tapped index are selected and the rest are
					// cleared, so tapping a lower star shrinks the highlight.
					for (int i = 0; i < starViews.length; i++) {
						if (i <= tag) {
							starViews[i].setSelected(true);
						} else {
							starViews[i].setSelected(false);
						}
					}
				} else if (resId == R.id.tv_left_btn) {
					resetStars();
					dismiss();
				} else if (resId == R.id.tv_right_btn) {
					resetStars();
					dismiss();
					// The callback is optional; without it the right button only clears the stars
					// and closes.
					if (callback != null) {
						callback.onGradeSelected(selectedGrade);
					}
				}
			}
		};
	}

	private void resetStars() {
		if (starViews == null) {
			return;
		}
		for (ImageView starView : starViews) {
			starView.setSelected(false);
		}
	}

	public void setCallback(GradeCallback callback) {
		this.callback = callback;
	}
}
