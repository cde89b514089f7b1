/*
 * Builds the introduction section of a manga detail screen: a list whose header shows author,
 * intro, popularity, grade, update time and an ad, whose rows are role and author entries, and
 * whose footer holds uploaders and recommended manga. initView finds the views and wires the click
 * listeners, so it has to run before bindData touches any field. bindData reads the
 * IntroDescriptor stored by setDescriptor and fills each section. Tapping the grade area opens a
 * GradeDialog, whose callback calls requestGrade, and that call's result updates the grade text.
 * Multiple author names become TopicClickSpan links that open a search.
 */
package com.soltetia.cartoon.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.NewSearchActivity;
import com.soltetia.cartoon.activities.SearchActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.MangaRecommendAdapter;
import com.soltetia.cartoon.adapter.UploadUsersAdapter;
import com.soltetia.cartoon.analytics.AnalyticsEvents;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.MDGradeBean;
import com.soltetia.cartoon.bean.MangaRoleBean;
import com.soltetia.cartoon.bean.UploadUsers;
import com.soltetia.cartoon.common.dialog.GradeDialog;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.adview.MangaDetailAdView;
import com.soltetia.cartoon.entity.MangaRecommendEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.UserSession;
import com.brinotor.http.exception.HttpException;

import java.util.ArrayList;

public class DIntroView extends BaseCustomRlView {
    /**
     * Source of all data for bindData; it stays null until setDescriptor is called, and
     * getDescriptor covers that case with an empty descriptor.
     */
    private IntroDescriptor descriptor;
    private MyListView listView;
    private TextView authorView;
    private TextView introView;
    private TextView hotView;
    private TextView gradeView;
    private TextView timeView;
    private TextView hotInfoView;
    private TextView gradeInfoView;
    private TextView timeInfoView;
    private MangaDetailAdView adView;
    private RelativeLayout gradeLayout;
    private RelativeLayout fightingLayout;

    private RelativeLayout uploadLayout;
    private HorizontalListView uploadUsersListView;
    private UploadUsersAdapter uploadUsersAdapter;

    private HorizontalListView mangaListView;
    private TextView recommendTitleView;
    private MangaRecommendAdapter recommendAdapter;

    private View spaceView;
    private RoleListAdapter roleAdapter;
    private GradeDialog gradeDialog;

    /**
     * Set the first time the ad is bound, so later bindData calls never bind the ad again for this
     * view.
     */
    private boolean adLoaded;

    public DIntroView(Activity context) {
        super(context);
    }

    public DIntroView(Context context) {
        super(context);
    }

    public DIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DIntroView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dview_intro;
    }

    /**
     * Finds the list, inflates a header and a footer, and attaches them. The adapter is set after
     * both are added.
     */
    @Override
    protected void initView(final Context context) {
        listView = (MyListView) findViewById(R.id.listview);
        // The header and footer are inflated without a parent and only enter the hierarchy through
        // addHeaderView and addFooterView below.
        View view = LayoutInflater.from(context).inflate(R.layout.d_view_intro_headview, null);
        authorView = (TextView) view.findViewById(R.id.tv_author);
        introView = (TextView) view.findViewById(R.id.tv_intro);
        hotView = (TextView) view.findViewById(R.id.tv_hot);
        gradeView = (TextView) view.findViewById(R.id.tv_grade);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        hotInfoView = (TextView) view.findViewById(R.id.tv_hot_info);
        gradeInfoView = (TextView) view.findViewById(R.id.tv_grade_info);
        timeInfoView = (TextView) view.findViewById(R.id.tv_time_info);
        adView = view.findViewById(R.id.adview);
        adView.setActivity(mActivity);
        adView.setPositionType(1);
        gradeLayout = view.findViewById(R.id.rl_grade);
        fightingLayout = view.findViewById(R.id.rl_layout1);
        View footview = LayoutInflater.from(context).inflate(R.layout.dview_intro_footview, null);
        uploadUsersListView = footview.findViewById(R.id.lv_upload_user);
        uploadLayout = footview.findViewById(R.id.ll_upload);
        mangaListView = (HorizontalListView) footview.findViewById(R.id.hlv_manga_arr);
        recommendTitleView = footview.findViewById(R.id.tv_recommend);
        // The recommendation row and the spacer start hidden. bindData shows the row only when the
        // descriptor has a non-empty recommend list.
        mangaListView.setVisibility(GONE);
        spaceView = footview.findViewById(R.id.space_view);
        spaceView.setVisibility(GONE);
        listView.addHeaderView(view);
        listView.addFooterView(footview);
        // Starts empty; bindData fills it with title rows and role rows.
        roleAdapter = new RoleListAdapter();
        listView.setAdapter(roleAdapter);
        // A recommendation tap finishes the current screen and opens a new DetailActivity for the
        // chosen mangaId, so detail screens replace each other instead of stacking. The cast
        // requires the context to be a DetailActivity.
        mangaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings({"unchecked", "rawtypes"})
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MangaRecommendAdapter adapter = (MangaRecommendAdapter) mangaListView.getAdapter();
                // The adapter is null until bindData has seen a non-empty recommend list.
                if (null == adapter) {
                    return;
                }
                ((DetailActivity) context).finish();
                MangaRecommendEntity entity = adapter.getItem(position);
                int next_mangaId = entity.getMangaId();
                Intent intent = new Intent(context, DetailActivity.class);
                intent.putExtra("mangaId", next_mangaId);
                context.startActivity(intent);
                AnalyticsEvents.onRecommendMangaClick(context);
            }
        });

        // The author view gets its listener in bindAuthor, and only when there is a single author.
        introView.setOnClickListener(createClickListener());
        gradeLayout.setOnClickListener(createClickListener());
    }

    /**
     * Builds a new listener on each call and dispatches on the clicked view's id. The same logic
     * serves the author, intro and grade views.
     */
    private OnClickListener createClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.tv_author) {
                    if (authorView == null) return;
                    String authorName = authorView.getText().toString();
                    if (!StringUtils.isEmpty(authorName)) {
                        NewSearchActivity.intoActivity(mContext, 0, authorName);
                    }
                } else if (id == R.id.tv_intro) {
                    // The tag stores whether the intro is expanded. A missing tag counts as
                    // collapsed, so the first tap expands it.
                    if (introView.getTag() == null) {
                        introView.setTag(false);
                    }
                    // Tag true means expanded. The tap collapses the text to four lines with an
                    // end ellipsis and stores false. Tag false unlocks multi-line, removes the
                    // ellipsis and stores true.
                    if ((Boolean) introView.getTag()) {
                        introView.setLines(4);
                        introView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                        introView.setTag(false);
                    } else {
                        introView.setSingleLine(false);
                        introView.setEllipsize(null);
                        introView.setTag(true);
                    }
                    AnalyticsEvents.onIntroClick(mContext);
                } else if (id == R.id.rl_grade) {
                    // A user id of -1 is handled as no logged-in user, so the login screen opens
                    // instead of the rating dialog.
                    if (UserSession.getUserId() == -1) {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        boolean continue_execute = false;
                        if (mContext instanceof DetailActivity) {
                            continue_execute = true;
                        }
                        // The dialog and its callback are created on the first tap and reused
                        // after that.
                        if (gradeDialog == null) {
                            gradeDialog = new GradeDialog(mContext);
                            gradeDialog.setCallback(new GradeSelectCallback());
                        }
                        gradeDialog.show();
                    }
                }
            }
        };
    }

    /**
     * Chooses between a single author and several, split by either an ASCII comma or a full-width
     * comma.
     */
    private void bindAuthor(String mangaAuthor) {
        SpannableStringBuilder style = new SpannableStringBuilder(StringUtils.nullToEmpty(mangaAuthor));
        // A single name, for example "A", is shown as plain underlined text. A tap searches for
        // the whole text.
        if (style.toString().indexOf(",") == -1 && style.toString().indexOf("，") == -1) {
            authorView.setText(style.toString());
            authorView.setOnClickListener(createClickListener());
            // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to
            // be switched back on by the next call.
            authorView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            authorView.getPaint().setAntiAlias(true);
        } else {
            // Several authors: each name becomes a link that opens a search
            authorView.setOnClickListener(null);
            // Full-width commas are converted to ASCII so one split handles both. For example,
            // "A，B" becomes "A,B", which splits into ["A","B"].
            if (style.toString().indexOf("，") >= 0) {
                mangaAuthor = style.toString().replaceAll("，", ",");
            } else {
                mangaAuthor = style.toString();
            }
            String[] _topics = mangaAuthor.split(",");
            StringBuilder _topicStr = new StringBuilder();
            // Each name becomes an anchor whose href is the name itself. Every name except the
            // last gets a "/" inside its link text, so "A,B" displays as "A/B".
            for (int i = 0; i < _topics.length; i++) {
                String content = _topics[i];
                if (i == _topics.length - 1) {
                    _topicStr.append("<a style=\"text-decoration:none;\" href='" + content + "'>" + content + "</a>");
                    continue;
                }
                _topicStr.append("<a style=\"text-decoration:none;\" href='" + content + "'>" + content + "/</a>");
            }
            authorView.setText(Html.fromHtml(_topicStr.toString()));
            // Without a movement method, taps on the spans would never reach their onClick.
            authorView.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = authorView.getText();
            // The cast relies on TextView keeping its text as a Spannable once a movement method
            // is set.
            Spannable sp = (Spannable) authorView.getText();
            URLSpan[] urls = sp.getSpans(0, text.length(), URLSpan.class);
            SpannableStringBuilder stylesBuilder = new SpannableStringBuilder(text);
            // Removing the copied URLSpans keeps their default link-opening behavior from running.
            // Each one is replaced below by a TopicClickSpan over the same range, carrying its
            // href.
            stylesBuilder.clearSpans();// should clear old spans
            for (URLSpan url : urls) {
                TopicClickSpan myURLSpan = new TopicClickSpan(url.getURL());
                stylesBuilder.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            authorView.setText(stylesBuilder);
        }
    }

    @Override
    public boolean bindData() {
        if (getDescriptor().getMangaDetail() == null) {
            return false;
        }
        // A value of 1 shows the finished-series string. Any other value shows the latest-chapter
        // label.
        if (getDescriptor().getMangaDetail().getMangaIsOver() == 1) {
            timeInfoView.setText(ManhuarenApplication.getInstance().getString(R.string.str_over));
        } else {
            timeInfoView.setText("最新章节");
        }
        if (getDescriptor().getMangaDetail().getIsShowFighting() == 1) {
            fightingLayout.setVisibility(VISIBLE);
        } else {
            fightingLayout.setVisibility(GONE);
        }
        String dateString = getDescriptor().getMangaDetail().getMangaNewestTime();
        timeView.setText(DateUtils2.formatTime(dateString));
        listView.setmIOnTopListener(getDescriptor().getOnTopListener());
        // Concatenating with an empty string passes a String, so setText never receives a bare
        // number.
        hotView.setText(getDescriptor().getMangaDetail().getMangaFightingCapacity() + "");
        gradeView.setText(getDescriptor().getMangaDetail().getMangaGrade() + "分");
        bindAuthor(getDescriptor().getMangaDetail().getMangaAuthor());
        // Rows are rebuilt only when the detail has roles. Otherwise the adapter keeps its
        // previous rows. The order is a title row, the roles of type 1, a second title row, then
        // the roles of type 0. Roles of any other type are dropped. For example, types [0,1,1]
        // give [title, role2, role3, title, role1].
        if (roleAdapter != null && !StringUtils.isListEmpty(getDescriptor().getMangaDetail().getMangaRoles())) {
            ArrayList<MangaRoleBean> beans = new ArrayList<>();
            MangaRoleBean roleBean = new MangaRoleBean();
            roleBean.setViewTitle("人物简介");
            roleBean.setViewType(0);
            beans.add(roleBean);
            for (MangaRoleBean role : getDescriptor().getMangaDetail().getMangaRoles()) {
                if (role.getType() == 1) {
                    // The view type is written onto the detail's own role objects. The adapter
                    // reads it back in getItemViewType: 0 means a title row and 1 means an entry.
                    role.setViewType(1);
                    beans.add(role);
                }
            }
            MangaRoleBean roleBean2 = new MangaRoleBean();
            roleBean2.setViewTitle("作者简介");
            roleBean2.setViewType(0);
            beans.add(roleBean2);
            for (MangaRoleBean role : getDescriptor().getMangaDetail().getMangaRoles()) {
                if (role.getType() == 0) {
                    role.setViewType(1);
                    beans.add(role);
                }
            }
            roleAdapter.replaceAll(beans);
            roleAdapter.notifyDataSetChanged();
        }
        mangaListView.setIOnTouchListener(getDescriptor().getOnTouchListener());
        // The intro is shown only when it has text. An empty intro leaves its visibility as it
        // was.
        if (!StringUtils.isEmpty(getDescriptor().getMangaDetail().getMangaIntro())) {
            introView.setVisibility(VISIBLE);
            introView.setText(getDescriptor().getMangaDetail().getMangaIntro());
        }

        if (!StringUtils.isListEmpty(getDescriptor().getRecommendList())) {
            recommendTitleView.setVisibility(VISIBLE);
            mangaListView.setVisibility(VISIBLE);
            // The adapter is created once, on the first non-empty list. An empty list later leaves
            // the previous recommendations on screen.
            if (recommendAdapter == null) {
                recommendAdapter = new MangaRecommendAdapter();
                mangaListView.setAdapter(recommendAdapter);
            }
            recommendAdapter.replaceAll(getDescriptor().getRecommendList());
            recommendAdapter.notifyDataSetChanged();
        }
        ArrayList<UploadUsers> uploadUsers = getDescriptor().getMangaDetail().getUploadUsers();
        // Unlike the recommendations, the upload section is shown or hidden on every bind,
        // depending on whether uploaders exist.
        if (!StringUtils.isListEmpty(uploadUsers)) {
            uploadLayout.setVisibility(VISIBLE);
            if (uploadUsersAdapter == null) {
                uploadUsersAdapter = new UploadUsersAdapter();
                uploadUsersListView.setAdapter(uploadUsersAdapter);
            }
            uploadUsersAdapter.replaceAll(uploadUsers);
            uploadUsersAdapter.notifyDataSetChanged();
            uploadUsersListView.setIOnTouchListener(getDescriptor().getOnTouchListener());
        } else {
            uploadLayout.setVisibility(GONE);
        }

        // The ad is bound at most once per view and only when the descriptor asks for it. It
        // receives the current manga id.
        if (adView != null && getDescriptor().isShowAd() && !adLoaded) {
            adLoaded = true;
            adView.getDescriptor().setShowAd(true);
            adView.getDescriptor().setMangaId(getDescriptor().getMangaDetail().getMangaId()); // 漫画ID
            adView.bindData();
        }
        return false;
    }

    @Override
    public IntroDescriptor getDescriptor() {
        // When no descriptor is set, a new empty one is returned on each call. Changes made to it
        // are lost, and bindData then exits early on its null detail.
        return descriptor == null ? new IntroDescriptor() : descriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // Any descriptor passed in must be an IntroDescriptor, or the cast throws.
        this.descriptor = (IntroDescriptor) descriptor;
    }

    /**
     * Renders two row kinds from MangaRoleBean: view type 0 is a section title and view type 1 is
     * a role or author entry with image, title and content.
     */
    class RoleListAdapter extends BaseListAdapter<MangaRoleBean> {

        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            RoleViewHolder holder = null;
            TitleViewHolder titleViewHolder = null;
            // A new row is inflated with a holder that matches its view type and is stored as the
            // tag. A recycled row reuses the holder from its tag.
            if (convertView == null) {
                if (viewType == 0) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_intro_listview_item_title, null);
                    titleViewHolder = new TitleViewHolder(convertView);
                    convertView.setTag(titleViewHolder);
                } else {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_intro_listview_item, null);
                    holder = new RoleViewHolder(convertView);
                    convertView.setTag(holder);
                }
            } else {
                if (viewType == 0) {
                    titleViewHolder = (TitleViewHolder) convertView.getTag();
                } else {
                    holder = (RoleViewHolder) convertView.getTag();
                }
            }
            MangaRoleBean bean = getItem(position);
            if (viewType == 0) {
                titleViewHolder.titleView.setText(StringUtils.nullToEmpty(bean.getViewTitle()));
                // Only the title at position 0 shows its top spacer. Later titles hide it.
                if (position == 0) {
                    titleViewHolder.spaceView.setVisibility(VISIBLE);
                } else {
                    titleViewHolder.spaceView.setVisibility(GONE);
                }
            } else {
                // A null image URL becomes an empty string before parsing.
                holder.headImage.setImageURI(Uri.parse(StringUtils.nullToEmpty(bean.getImageUrl())));
                holder.titleView.setText(StringUtils.nullToEmpty(bean.getTitle()));
                holder.contentView.setText(StringUtils.nullToEmpty(bean.getContent()));
            }
            return convertView;
        }

        @Override
        public int getViewTypeCount() {
            // This count must exceed every value getItemViewType returns; bindData only assigns 0
            // and 1.
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // With no items, this returns 0 instead of calling getItem on an empty list.
            if (StringUtils.isListEmpty(getItems2()))
                return 0;
            return getItem(position).getViewType();
        }

        private class RoleViewHolder {
            private SimpleDraweeView headImage;
            private TextView titleView;
            private TextView contentView;

            public RoleViewHolder(View view) {
                headImage = view.findViewById(R.id.sdv_head);
                titleView = view.findViewById(R.id.tv_title);
                contentView = view.findViewById(R.id.tv_content);
            }
        }

        private class TitleViewHolder {
            private TextView titleView;
            private View spaceView;

            public TitleViewHolder(View view) {
                titleView = view.findViewById(R.id.tv_title);
                spaceView = view.findViewById(R.id.space);
            }
        }
    }

    /**
     * A link span for one author name. A tap opens SearchActivity with the name as the
     * "topicDetailSearchManga" extra. It draws in color_front9 with an underline.
     */
    private class TopicClickSpan extends ClickableSpan {
        private String url;

        public TopicClickSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("topicDetailSearchManga", StringUtils.nullToEmpty(url));
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front9));
            ds.setUnderlineText(true);
        }
    }

    /**
     * Ignores the selected score when there is no manga detail to rate.
     */
    private class GradeSelectCallback implements GradeDialog.GradeCallback {
        @Override
        public void onGradeSelected(int score) {
            if (getDescriptor().getMangaDetail() != null) {
                requestGrade(score, getDescriptor().getMangaDetail().getMangaId());
            }
        }
    }

    /**
     * Sends the score for the given manga. Errors with a non-empty message are shown as short
     * toasts. On success, status 1 updates the grade text as score plus "分", and the server
     * message is toasted whatever the status.
     */
    private void requestGrade(final int mangaGrade, int mangaId) {
        MangaApi.rateManga(mangaGrade, mangaId, new MHRCallbackListener<MDGradeBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMsg) {
                if (!StringUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShortToast(errorMsg);
                }
            }

            @Override
            public void onFailure(HttpException exception) {
                if (exception != null) {
                    String msg = exception.getErrorMessage();
                    if (!StringUtils.isEmpty(msg)) {
                        ToastUtils.showShortToast(msg);
                    }
                }
            }

            @Override
            public void onSuccess(MDGradeBean t) {
                if (t == null) return;

                if (t.getStatus() == 1) {
                    gradeView.setText(t.getMangaGrade() + "分");
                }
                ToastUtils.showShortToast(t.getMsg());
            }
        });
    }

    /**
     * Passes the stop flag to the list. Before initView has run, the list is null and this does
     * nothing.
     */
    public void setListviewStop(boolean isStop) {
        if (listView != null) listView.setStop(isStop);
    }

    /**
     * Passes the scroll permission to the list. It does nothing while the list is null.
     */
    public void setScrollViewCanScrolling(boolean canscrolling) {
        if (listView != null) listView.setCanScroll(canscrolling);
    }

    /**
     * Releases the ad's native handler. resumeAd clears the ad state instead of binding the ad
     * again.
     */
    public void pauseAd() {
        if (adView != null) {
            adView.releaseNativeHandler();
        }
    }

    public void resumeAd() {
        if (adView != null)
            adView.clearAdState();
    }
}
