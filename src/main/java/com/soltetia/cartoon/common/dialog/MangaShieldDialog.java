/*
 * A dialog anchored to the bottom of the screen that tells the user a manga is blocked and offers
 * a way onward. loadMangaHideDetail, or reload with the id stored by setMangaId, fetches the block
 * details. Its success callback fills the views and calls show(). It picks a diversion layout when
 * AppDiversionHelper.handleDiversion returns true, and otherwise a layout with the server's title,
 * reason and a horizontal list of recommended mangas. showDiversionShield reaches the diversion
 * layout straight from an AppDiversion the caller already holds. Both paths share the loading
 * flag, which stops a second request from starting while one is pending.
 */
package com.soltetia.cartoon.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.MangaRecommendAdapter2;
import com.soltetia.cartoon.base.BaseDialog;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.AppDiversion;
import com.soltetia.cartoon.bean.GetMangaHideDetailBean;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.common.utils.AppDiversionHelper;
import com.soltetia.cartoon.common.utils.DrawableUtils;
import com.soltetia.cartoon.common.utils.Router;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.HorizontalListView;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;
import com.brinotor.http.exception.HttpException;

/**
 * 漫画被屏蔽提示dialog
 */
public class MangaShieldDialog extends BaseDialog {
    private ImageView closeButton;
    private TextView titleText;
    private TextView causeText;
    private TextView causeInfoText;
    private LinearLayout showButtonLayout;
    private TextView showButtonText;
    private TextView recommendTitle;
    private HorizontalListView mangaList;
    private RelativeLayout shieldLayout;
    private View shieldContent;
    private ProgressBar progressBar;
    private TextView progressText;
    private ImageView logoImage;

    /**
     * Id used by reload; it stays null until setMangaId is called.
     */
    private String mangaId;
    /**
     * True from the start of a block-detail request until one of its callbacks runs;
     * showDiversionShield also clears it.
     */
    private boolean loading = false;

    public MangaShieldDialog(Context context) {
        super(context, R.style.dialogStyle);
        // Touching outside the window also cancels the dialog, in addition to the close button and
        // the shieldLayout tap set up in bindListeners.
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        titleText = (TextView) findViewById(R.id.tv_shield_title);
        causeText = (TextView) findViewById(R.id.tv_shield_cause);
        causeInfoText = (TextView) findViewById(R.id.tv_shield_cause_info);
        showButtonLayout = (LinearLayout) findViewById(R.id.ll_show_btn);
        showButtonText = (TextView) findViewById(R.id.tv_show_btn);
        recommendTitle = (TextView) findViewById(R.id.tv_manga_recommend);
        mangaList = (HorizontalListView) findViewById(R.id.hlv_cartoon_arr);
        shieldLayout = (RelativeLayout) findViewById(R.id.rl_shield);
        shieldContent = findViewById(R.id.ll_shield);
        progressBar = (ProgressBar) findViewById(R.id.pb_progress_info);
        progressText = (TextView) findViewById(R.id.tv_progress_info);
        logoImage = (ImageView) findViewById(R.id.iv_mangax);

        // Stretch the window to the full screen width and pin it to the bottom; the edited
        // attributes are applied by the setAttributes call at the end.
        Window window = this.getWindow();
        WindowManager.LayoutParams lpWindow = window.getAttributes();
        lpWindow.width = ManhuarenApplication.getScreenWidth(); // 宽度
        //设置出入动画
        window.setWindowAnimations(R.style.dialogBottomAnimStyle);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lpWindow);
    }

    @Override
    protected int getLayoutId(int layoutResID) {
        // The argument is ignored and the shield layout is always returned.
        return R.layout.dialog_manga_shield;
    }

    @Override
    protected void bindListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mangaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The item comes from the attached adapter, which loadMangaHideDetail fills with
                // MangasBean objects; the id string is parsed and put into the intent as an int
                // under "mangaId".
                GetMangaHideDetailBean.MangasBean clickBean = (GetMangaHideDetailBean.MangasBean) parent.getAdapter().getItem(position);
                if (clickBean == null) return;
                Intent intent = new Intent(getContext(), DetailActivity.class);
                intent.putExtra("mangaId", Integer.parseInt(StringUtils.toNonNullString(clickBean.getMangaId())));
                getContext().startActivity(intent);

            }
        });

        // Taps on shieldLayout close the dialog, just as the close button does.
        shieldLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 拦截内容区域的点击，避免关闭对话框
        shieldContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Shows the diversion variant for an AppDiversion the caller already has, with no network
     * call; nothing is shown when handleDiversion returns false. Unlike the diversion path in
     * loadMangaHideDetail, this one keeps causeInfoText visible and formats the cause_info string
     * resource.
     */
    public void showDiversionShield(AppDiversion appDiversion) {
       boolean isOpen= AppDiversionHelper.handleDiversion(mContext, this, appDiversion, progressText, progressBar);
        if (isOpen) {
            causeInfoText.setVisibility(View.VISIBLE);
        recommendTitle.setVisibility(View.GONE);
        	logoImage.setVisibility(View.VISIBLE);
        	mangaList.setVisibility(View.GONE);
            titleText.setText("此话被锁住了哟Q v Q");
        	causeInfoText.setText("(漫画人账号快速登录，余额可继续使用）");
        	causeText.setText(Html.fromHtml(mContext.getString(R.string.str_d_shield_cause_info, "【MangaX-宅基腐百合必备】")));
            	// Clears the request guard so a later loadMangaHideDetail call is not ignored.
            	loading=false;
            	show();
        }
    }

    /**
     * Repeats the request with the id from setMangaId, so setMangaId must come first or null is
     * passed to the API; the call is also ignored while a request is pending.
     */
    public void reload() {
        loadMangaHideDetail(mangaId);
    }

    public void setMangaId(String mangaId) {
        this.mangaId = mangaId;
    }

    /**
     * 加载漫画是否被屏蔽
     */
    public void loadMangaHideDetail(String mangaId) {
        // Ignores the call while an earlier request is still pending; each callback below clears
        // the flag again.
        if (loading){
            return;
        }
        loading=true;
        MangaApi.getMangaHideDetail(mangaId, new MHRCallbackListener<GetMangaHideDetailBean>() {
            @Override
            public void onCustomException(String code, String message) {
                loading=false;
                ToastUtils.showTypedToastText(StringUtils.toNonNullString(message),
                        ToastUtils.ToastPersonType.FAILURE);
            }

            @Override
            public void onFailure(HttpException result) {
            	loading=false;
            	// A null HttpException clears the flag but shows no toast.
            	if (result!=null) {
            		ToastUtils.showTypedToastText(StringUtils.toNonNullString(result.getErrorMessage()),
							ToastUtils.ToastPersonType.FAILURE);
				}
            }

            @Override
            public void onSuccess(final GetMangaHideDetailBean result) {
                // A null result shows nothing; the flag is still cleared after this block.
                if (result != null) {
                	AppDiversion appDiversion = result.getAppDiversion();
			        // The entrance button appears only when isShowOtherEntrance equals 1; any
			        // other value hides it. When shown, it gets a filled rounded background in
			        // color_ff8950 sized from 22 dp converted to px, and a tap routes to the
			        // server's URL and params, then closes the dialog.
			        if (result.getIsShowOtherEntrance() == 1) {
			            showButtonLayout.setVisibility(View.VISIBLE);
			            showButtonText.setText(StringUtils.toNonNullString(result.getEntranceTitle()));
			            DrawableUtils.setFillRoundBackground(showButtonLayout, mContext.getResources().getColor(R.color.color_ff8950), ScreenUtils.dpToPx(22));
			            showButtonLayout.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Router.route(mContext, result.getRouteUrl(), result.getRouteParams());
								dismiss();
							}
						});
			        } else {
			        	showButtonLayout.setVisibility(View.GONE);
			        }
                	// The entrance button is set up before this check, so it applies to both
                	// variants. When handleDiversion returns true, the diversion variant is shown
                	// and the recommendation setup below is skipped.
                	boolean isOpen= AppDiversionHelper.handleDiversion(mContext, MangaShieldDialog.this, appDiversion, progressText, progressBar);
                    if (isOpen) {
			            causeInfoText.setVisibility(View.GONE);
			            recommendTitle.setVisibility(View.GONE);
			        	logoImage.setVisibility(View.VISIBLE);
			        	mangaList.setVisibility(View.GONE);
			            titleText.setText("漫画已被屏蔽");
			        	causeText.setText(Html.fromHtml(mContext.getString(R.string.str_d_shield_cause, "【MangaX-宅基腐百合必备漫画神器】")));
                    	loading=false;
                    	show();
                        return;
                    }
                    // Otherwise show the server's own title and reason together with the
                    // recommendation list, and hide the views used only by the diversion variant.
                    titleText.setText(StringUtils.toNonNullString(result.getHideTitle()));
                    causeText.setText(StringUtils.toNonNullString(result.getHideReason()));

                    causeInfoText.setVisibility(View.GONE);

                    logoImage.setVisibility(View.GONE);
                    progressText.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                    recommendTitle.setVisibility(View.VISIBLE);
                    mangaList.setVisibility(View.VISIBLE);
                    // With an empty or missing list, the title text and adapter are left
                    // unchanged, so a previously set adapter, if any, stays attached while the
                    // list is visible.
                    if (!StringUtils.isListEmpty(result.getMangas())) {
                        recommendTitle.setText("推荐漫画");
                        BaseListAdapter<GetMangaHideDetailBean.MangasBean> adapter=new MangaRecommendAdapter2();
                        adapter.replaceAll(result.getMangas());
						mangaList.setAdapter(adapter);
                    }
                    show();
                }
                // Reached on every success that is not a diversion, including a null result.
                loading=false;
            }
        });
    }
}
