/*
 * Lets the user browse directories, pick one, or create a subdirectory in it. The current path and
 * file list live in a StorageDescriptor supplied through setDescriptor, and refreshView copies
 * them into the header text and the StorageAdapter. Row taps append the tapped folder name to the
 * shown path, and the back button strips the last path segment. The create button toggles an
 * animated name field, and confirm either reports the path to the StorageResultListener or creates
 * the subdirectory and moves into it. Each navigation writes the new path into the descriptor and
 * calls refreshView; the click handlers read the descriptor, so it must be set before the user
 * interacts.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.StorageAdapter;
import com.soltetia.cartoon.anim.FluentTranslateAnimation;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.utils.FileUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;

import java.io.File;

/**
 * 类名称：StorageView 内容摘要：存储目录的选择与新建界面
 */
public class StorageView extends BaseCustomRlView implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	// 返回,创建,确定按钮
	private TextView goBackButton, createButton, confirmButton;
	// 路径的显示
	private TextView catalogText;
	// 底部容器
	private View bottomBar;

	private ListView contentList;
	private StorageAdapter adapter;

	// 新建的目录名
	private EditText createEdit;
	private StorageDescriptor storageDescriptor;
	private StorageResultListener resultListener;

	/**
	 * Callers receive only ACTION_CONFIRM from this view, together with the chosen path.
	 */
	public interface StorageResultListener {
		int ACTION_CONFIRM = 1;

		/**
		 * 目录选择结果监听
		 * 
		 * @param actionId
		 *            动作
		 *            {@link StorageView.StorageResultListener#ACTION_CONFIRM}
		 * @param selectedPath
		 *            被选择的目录路径
		 */
		void onCatalogConfirmed(int actionId, String selectedPath);
	}

	public StorageView(Context context) {
		super(context);
	}

	public StorageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StorageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.view_storage;
	}

	/**
	 * Binds the child views once and keeps one adapter for the view's life; this view handles both
	 * button clicks and row clicks.
	 */
	@Override
	protected void initViews(Context context) {
		createButton = (TextView) findViewById(R.id.btn_create);
		goBackButton = (TextView) findViewById(R.id.btn_go_back);
		confirmButton = (TextView) findViewById(R.id.btn_confirm);
		bottomBar = findViewById(R.id.rl_bottom);
		createEdit = (EditText) findViewById(R.id.et_create);
		catalogText = (TextView) findViewById(R.id.tv_catalog);
		contentList = (ListView) findViewById(R.id.lv_content);
		adapter = new StorageAdapter();
		contentList.setAdapter(adapter);
		createButton.setOnClickListener(this);
		goBackButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		contentList.setOnItemClickListener(this);
	}

	/**
	 * Without a descriptor nothing changes and false is returned. A path containing "/" shows the
	 * bottom bar; one without it hides both the bar and the name field. A blank path leaves the
	 * header as it was. The adapter is always cleared, then refilled only when the descriptor's
	 * list is non-empty.
	 */
	@Override
	public boolean refreshView() {
		if (storageDescriptor == null) {
			return false;
		}
		adapter.setRecommendSize(storageDescriptor.getRecommendSize());
		if (!StringUtils.isBlank(storageDescriptor.getPath())) {
			if (storageDescriptor.getPath().contains("/")) {
				bottomBar.setVisibility(View.VISIBLE);
			} else {
				bottomBar.setVisibility(View.GONE);
				createEdit.setVisibility(View.GONE);
			}
			catalogText.setText(storageDescriptor.getPath());
		}
		if (!StringUtils.isListEmpty(storageDescriptor.getFileList())) {
			adapter.clearAll();
			adapter.addAll(storageDescriptor.getFileList());
		} else {
			adapter.clearAll();
		}
		return true;
	}

	/**
	 * When none is set, a new unstored descriptor is returned, so changes made to it are lost
	 * unless it is passed back through setDescriptor.
	 */
	@Override
	public ViewDescriptor getDescriptor() {
		return storageDescriptor == null ? new StorageDescriptor()
				: storageDescriptor;
	}

	@Override
	public void setDescriptor(ViewDescriptor descriptor) {
		// Any other ViewDescriptor type fails this cast with ClassCastException.
		this.storageDescriptor = (StorageDescriptor) descriptor;
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (R.id.btn_create == viewId) {
			// The name field's visibility is the mode flag: GONE means select mode, VISIBLE means
			// create mode.
			if (createEdit.getVisibility() == View.GONE) {// 新建,出现提示
				FluentTranslateAnimation animation = new FluentTranslateAnimation.Builder(
						false, 300, 0).setFromYValue(1).build();
				createEdit.setVisibility(View.VISIBLE);
				createEdit.startAnimation(animation);
			} else {// 关闭提示
				// Hiding waits for onAnimationEnd so the field stays visible while it slides out.
				Animation localAnimation = new FluentTranslateAnimation.Builder(
						false, 300, 0).setToYValue(1).build();
				localAnimation
						.setAnimationListener(new Animation.AnimationListener() {
							public void onAnimationEnd(Animation paramAnimation) {
								createEdit.setVisibility(View.GONE);
							}

							public void onAnimationRepeat(
									Animation paramAnimation) {
							}

							public void onAnimationStart(
									Animation paramAnimation) {
							}
						});
				createEdit.startAnimation(localAnimation);
			}
		} else if (R.id.btn_confirm == viewId) {// 确定
			// 不新建的确定，选择某一个目录
			if (createEdit.getVisibility() == View.GONE) {
				// Confirm reports only a path that is not blank and contains File.separator, which
				// is "/" on Android; a name without a separator gets a toast instead.
				if (!StringUtils.isBlank(storageDescriptor.getPath())
						&& storageDescriptor.getPath().contains(File.separator)) {
					if (null != resultListener) {
						resultListener.onCatalogConfirmed(
								StorageResultListener.ACTION_CONFIRM,
								storageDescriptor.getPath());
					}
				} else {
					// 提示：请选择一个可用的目录!!!
					ToastUtils.showToast(R.string.str_s_select_catalog_tip);
				}
			} else {
				// 新建的目录
				if (!StringUtils.isBlankObject(storageDescriptor.getPath())
						&& storageDescriptor.getPath().contains(File.separator)) {
					// An empty name shows a toast and returns before any directory is touched.
					if (StringUtils.isBlankObject(createEdit.getText())) {
						ToastUtils.showToast(R.string.str_s_create_tip);
						return;
					}
					String newDirName = createEdit.getText().toString();
					// The new directory is the current path plus separator plus name, e.g. "/x/y"
					// and "pics" give "/x/y/pics"; only on a true result does the field slide away
					// and the view move into it.
					if (FileUtils.ensureDirectory(storageDescriptor.getPath()
							+ File.separator + newDirName)) {
						// 提示:创建目录成功!
						ToastUtils.showToast(R.string.str_s_create_success);
						Animation localAnimation = new FluentTranslateAnimation.Builder(
								false, 300, 0).setToYValue(1).build();
						localAnimation
								.setAnimationListener(new Animation.AnimationListener() {
									@Override
									public void onAnimationStart(
											Animation animation) {
									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {
									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										createEdit.setVisibility(View.GONE);
										createEdit.setText("");
									}
								});
						createEdit.startAnimation(localAnimation);
						// 当前目录重新刷新显示
						storageDescriptor.setPath(storageDescriptor.getPath()
								+ File.separator + newDirName);
						// The view moves into the new directory at once, while the field is
						// cleared only when its slide-out ends.
						refreshView();
					} else {
						// 提示: 创建目录失败!
						ToastUtils.showToast(R.string.str_s_create_failure);
					}
				} else {
					// 请选择一个目录来新建
					ToastUtils.showToast(R.string.str_s_select_create_tip);
				}
			}
		} else if (R.id.btn_go_back == viewId) {
			// 返回上一层
			if (!StringUtils.isBlank(storageDescriptor.getPath())
					&& storageDescriptor.getPath().contains(File.separator)) {
				// Cuts at the last separator, so "/x/y/pics" becomes "/x/y".
				int count = storageDescriptor.getPath().lastIndexOf(File.separator);
				if (count >= 0) {
					storageDescriptor.setPath(storageDescriptor.getPath().substring(0,count));
					refreshView();
				}
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tv = (TextView) view.findViewById(R.id.tv_folder_name);
		String nextPath = null;
		// When the header shows the home string, the row name becomes the whole path. Otherwise a
		// folder named cache is refused with a toast, and any other name is appended with "/", so
		// header "/x/y" and row "pics" give "/x/y/pics".
		if (catalogText.getText() != null
				&& viewContext
						.getString(R.string.str_home).equals(
								catalogText.getText().toString())) {
			nextPath = tv.getText().toString();
		} else {
			if (tv.getText().toString().equals("cache")) {
				ToastUtils.showToast(R.string.str_d_cache_no);
				return;
			}
			nextPath = catalogText.getText() + "/" + tv.getText();
		}
		storageDescriptor.setPath(nextPath);
		refreshView();
	}


	public StorageResultListener getStorageResultListener() {
		return resultListener;
	}

	public void setStorageResultListener(StorageResultListener listener) {
		resultListener = listener;
	}

	/**
	 * Returns the header text, which refreshView leaves unchanged for a blank path, and an empty
	 * string before the views are bound.
	 */
	public String getCurrentPath() {
		if (null != catalogText) {
			return catalogText.getText().toString();
		}
		return "";
	}
}
