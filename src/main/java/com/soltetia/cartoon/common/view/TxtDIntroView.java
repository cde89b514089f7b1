/*
 * Builds the intro section of a novel's detail screen as one list. The header holds the author,
 * the intro, the fighting-capacity, grade and update-time tiles, and an ad view. The rows are
 * character and author bios, supplied by IntroRoleAdapter. The footer holds a horizontal list of
 * recommended books. initViews inflates and wires the header and footer. bindData fills every part
 * from the descriptor's book detail, and does nothing when there is no detail. Taps open an author
 * search, expand or collapse the intro, or replace the current detail activity with a recommended
 * book's.
 */
package com.soltetia.cartoon.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.soltetia.cartoon.activities.NewSearchActivity;
import com.soltetia.cartoon.activities.SearchActivity;
import com.soltetia.cartoon.activities.txt.TxtDetailActivity;
import com.soltetia.cartoon.adapter.BaseListAdapter;
import com.soltetia.cartoon.adapter.TxtRecommendAdapter;
import com.soltetia.cartoon.analytics.Navigator;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.bean.TxtDetailBookRoleBean;
import com.soltetia.cartoon.common.dialog.GradeDialog;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.adview.MangaDetailAdView;

import java.util.ArrayList;

/**
 * 小说简介
 *
 */

public class TxtDIntroView extends BaseCustomRlView {
    /**
     * May stay null; it is read through getDescriptor, which substitutes an empty descriptor.
     */
    private TxtDetailDescriptor descriptor;
    private MyListView listView;
    /**
     * 介绍
     */
    private TextView introView;
    /**
     * 热度
     */
    private TextView hotView;
    /**
     * 评分
     */
    private TextView gradeView;
    /**
     * 更新时间
     */
    private TextView timeView;
    /**
     * 热度
     */
    private TextView hotInfoView;
    /**
     * 评分
     */
    private TextView gradeInfoView;
    /**
     * 更新时间
     */
    private TextView timeInfoView;
    /**
     * 推荐
     */
    private HorizontalListView recommendList;
    /**
     * 推荐标题
     */
    private TextView recommendTitle;
    /**
     * 推荐适配器
     */
    private TxtRecommendAdapter recommendAdapter;
    /**
     * 人物适配器
     */
    private IntroRoleAdapter roleAdapter;
    /**
     * 广告
     */
    private MangaDetailAdView adView;
    /**
     * 间隔
     */
    private View spaceView;
    /**
     * 评分
     */
    private RelativeLayout gradeLayout;
    /**
     * 战力
     */
    private RelativeLayout fightingLayout;
    /**
     * 作者
     */
    private TextView authorView;
    private GradeDialog loadingDialog;

    public TxtDIntroView(Context context) {
        super(context);
    }

    public TxtDIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TxtDIntroView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initViews(final Context context) {
        // Header and footer are inflated with no parent and attached to the list as header and
        // footer views, before the adapter is set.
        listView = (MyListView) findViewById(R.id.listview);
        View headView = LayoutInflater.from(context).inflate(R.layout.d_view_intro_headview, null);

        authorView = (TextView) headView.findViewById(R.id.tv_author);
        introView = (TextView) headView.findViewById(R.id.tv_intro);
        hotView = (TextView) headView.findViewById(R.id.tv_hot);
        gradeView = (TextView) headView.findViewById(R.id.tv_grade);
        timeView = (TextView) headView.findViewById(R.id.tv_time);
        hotInfoView = (TextView) headView.findViewById(R.id.tv_hot_info);
        hotInfoView.setText("小说战力");
        gradeInfoView = (TextView) headView.findViewById(R.id.tv_grade_info);
        gradeInfoView.setText("小说评分");
        timeInfoView = (TextView) headView.findViewById(R.id.tv_time_info);
        adView = (MangaDetailAdView) headView.findViewById(R.id.adview);
        gradeLayout = (RelativeLayout) headView.findViewById(R.id.rl_grade);
        fightingLayout = (RelativeLayout) headView.findViewById(R.id.rl_layout1);


        View footView = LayoutInflater.from(context).inflate(R.layout.dview_intro_footview, null);
        recommendList = (HorizontalListView) footView.findViewById(R.id.hlv_manga_arr);
        recommendTitle = (TextView) footView.findViewById(R.id.tv_recommend);
        // The recommendation list starts hidden; bindData shows it only when the descriptor has
        // recommendations.
        recommendList.setVisibility(View.GONE);
        spaceView = footView.findViewById(R.id.space_view);
        spaceView.setVisibility(View.GONE);

        listView.addHeaderView(headView);
        listView.addFooterView(footView);
        roleAdapter = new IntroRoleAdapter();
        listView.setAdapter(roleAdapter);
        recommendList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The adapter is read from the list at tap time; it is null until bindData has
                // received a non-empty recommendation list.
                TxtRecommendAdapter recommendAdapter = (TxtRecommendAdapter) recommendList.getAdapter();
                if (recommendAdapter == null) {
                    return;
                }
                ((TxtDetailActivity) context).finish();
                int bookId = recommendAdapter.getItem(position).getBookId();

                Intent intent1 = new Intent(context, TxtDetailActivity.class);
                intent1.putExtra("bookId", bookId);
                context.startActivity(intent1);

                // 统计 小说详情页面 "热门推荐"的次数
                Navigator.AnalyticsEvents.trackDetailRecommendButton(context);
            }
        });

        // Both views share one listener factory; each listener dispatches on the clicked view's
        // id.
        introView.setOnClickListener(createClickListener());
        gradeLayout.setOnClickListener(createClickListener());
    }

    /**
     * 创建点击事件
     * @return
     */
    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // This branch fires only when bindAuthor has attached the listener, which it
                    // does for a single author with no commas.
                    case R.id.tv_author:// 查看作者作品
                        if (authorView == null)
                            return;

                        String author = authorView.getText().toString();
                        if (!StringUtils.isBlank(author))// 跳转到作品搜索
                            NewSearchActivity.intoActivity(mContext, 3, author);

                        break;

                    case R.id.tv_intro:
                        // The tag holds the expanded state; a missing tag counts as collapsed.
                        if(introView.getTag() == null) {
                            introView.setTag(false);
                        }

                        // When expanded, the intro collapses to four lines with an ellipsis at the
                        // end; otherwise it becomes multi-line with no ellipsis. Each tap flips
                        // the tag.
                        if ((Boolean)introView.getTag()){
                            introView.setLines(4);
                            introView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                            introView.setTag(false);
                        }else {
                            introView.setSingleLine(false);
                            introView.setEllipsize(null);
                            introView.setTag(true);
                        }

                        // 统计 小说详情页面 "简介"的次数
                        Navigator.AnalyticsEvents.trackDetailIntroButton(mContext);
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * 绑定作者
     */
    private void bindAuthor(String authorStr) {
        // A null author becomes a non-null string before any comma checks. Single authors get
        // plain text with one click listener; multiple authors get a clickable link per name.
        SpannableStringBuilder authorStringBuilder = new SpannableStringBuilder(StringUtils.toNonNullString(authorStr));
        if (authorStringBuilder.toString().indexOf(",") == -1 && authorStringBuilder.toString().indexOf("，") == -1) {// 判断是否有逗号，没有发现逗号的时候
            authorView.setText(authorStringBuilder.toString());

            // 当author不为空的时候进行跳转
            authorView.setOnClickListener(createClickListener());
            // setFlags replaces all of the paint's flags with the underline flag, which is why
            // anti-aliasing is turned back on in the next step.
            authorView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            authorView.getPaint().setAntiAlias(true);
        } else {
            // With several authors the view-wide listener is removed; each name's span handles its
            // own taps instead.
            authorView.setOnClickListener(null);
            String author = authorStringBuilder.toString();

            if (author.indexOf("，") >= 0) {
                // 替换逗号为英文逗号
                author = authorStringBuilder.toString().replaceAll("，", ",");
            }
            // Example: "A，B" becomes "A,B" and splits into ["A","B"], producing links with text
            // "A/" and "B", which display as A/B. Each name is HTML-escaped before it is placed in
            // the markup.
            String[] array = author.split(",");

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < array.length; i++) {
                String string = TextUtils.htmlEncode(array[i]);
                if (i == array.length - 1) {
                    // 分割的最后一个不加"/"
                    sb.append("<a style=\"text-decoration:none;\" href='" + string + "'>" + string + "</a>");
                } else
                    sb.append("<a style=\"text-decoration:none;\" href='" + string + "'>" + string + "/</a>");
            }
            authorView.setText(Html.fromHtml(sb.toString()));

            // The movement method lets link spans receive taps. Setting it also makes the TextView
            // hold its text as a Spannable, which the cast below depends on.
            authorView.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = authorView.getText();
            Spannable sp = (Spannable) authorView.getText();
            // 这里是得到链接的位置
            URLSpan[] uls = sp.getSpans(0, text.length(), URLSpan.class);
            // The span ranges are read from the original text, because clearSpans removes every
            // span from the copy, including the URLSpans that would otherwise handle taps through
            // their href.
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);

            // 清除掉该TextView的所有超链接
            ssb.clearSpans();

            // 重新设置一个ClickableSpan
            for (URLSpan span : uls) {
                // 自定义的一个ClickableSpan
                ClickableSpan clickableSpan = new AuthorClickSpan(span.getURL());
                int start = sp.getSpanStart(span);
                int end = sp.getSpanEnd(span);
                int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
                ssb.setSpan(clickableSpan, start, end, flags);
            }

            authorView.setText(ssb);
        }
    }

    @Override
    public boolean bindData() {
        // Without a book detail, nothing is bound and every view keeps its current contents.
        if (getDescriptor().getBookDetail() == null)
            return false;
        // A value of 1 selects the finished label; any other value shows the latest-chapter label.
        if (getDescriptor().getBookDetail().getBookIsOver() == 1) {
            timeInfoView.setText(ManhuarenApplication.getInstance().getString(R.string.str_over));
        } else {
            timeInfoView.setText("最新章节");
        }
        fightingLayout.setVisibility(getDescriptor().getBookDetail().getIsShowFighting() == 1 ? View.VISIBLE : View.GONE);
        timeView.setText(DateUtils2.formatRelativeDay(getDescriptor().getBookDetail().getBookNewestTime()));
        listView.setmIOnTopListener(getDescriptor().getOnTopListener());
        // Appending "" makes the argument a String, so setText cannot take the value as a string
        // resource id.
        hotView.setText(getDescriptor().getBookDetail().getBookFightingCapacity() + "");
        gradeView.setText(getDescriptor().getBookDetail().getBookGrade() + "分");

        bindAuthor(getDescriptor().getBookDetail().getBookAuthor());

        // Example: roles [X type 0, Y type 1, Z type 1] become [title "人物简介", Y, Z, title "作者简介",
        // X]. Roles of any other type are skipped. The author title is added even when no type-0
        // role exists, and the role beans have their viewType set in place.
        if (roleAdapter != null && !StringUtils.isListEmpty(getDescriptor().getBookDetail().getBookRoles())) {
            ArrayList<TxtDetailBookRoleBean> items = new ArrayList<>();
            TxtDetailBookRoleBean titlebean = new TxtDetailBookRoleBean();
            titlebean.setViewTitle("人物简介");
            titlebean.setViewType(0);
            items.add(titlebean);
            for (TxtDetailBookRoleBean bean : getDescriptor().getBookDetail().getBookRoles()) {
                if (bean.getType() != 1) {
                    continue;
                }
                bean.setViewType(1);
                items.add(bean);
            }
            TxtDetailBookRoleBean titlebean1 = new TxtDetailBookRoleBean();
            titlebean1.setViewTitle("作者简介");
            titlebean1.setViewType(0);
            items.add(titlebean1);
            for (TxtDetailBookRoleBean bean : getDescriptor().getBookDetail().getBookRoles()) {
                if (bean.getType() != 0) {
                    continue;
                }
                bean.setViewType(1);
                items.add(bean);
            }
            roleAdapter.replaceAll(items);
            roleAdapter.notifyDataSetChanged();
        }

        recommendList.setIOnTouchListener(getDescriptor().getOnTouchListener());

        // A blank intro leaves the intro view's visibility as the layout defines it.
        if (!StringUtils.isBlank(getDescriptor().getBookDetail().getBookIntro())) {
            introView.setVisibility(View.VISIBLE);
            introView.setText(getDescriptor().getBookDetail().getBookIntro());
        }

        if (!StringUtils.isListEmpty(getDescriptor().getRecommendList())) {
            recommendTitle.setVisibility(View.VISIBLE);
            recommendList.setVisibility(View.VISIBLE);
            // The recommendation adapter is created once and reused; later binds only replace its
            // items.
            if (recommendAdapter == null) {
                recommendAdapter = new TxtRecommendAdapter();
                recommendList.setAdapter(recommendAdapter);
            }
            recommendAdapter.replaceAll(getDescriptor().getRecommendList());
            recommendAdapter.notifyDataSetChanged();
        }
        if (adView != null && getDescriptor().isShowAd()) {
            // The book id is set before notifyDataSetChanged, so the ad view binds with the
            // current book.
            adView.getDescriptor().setShowAd(true);
            adView.getDescriptor().setBookId(getDescriptor().getBookDetail().getBookId());
            adView.notifyDataSetChanged();
        }
        return false;
    }

    public void releaseAd() {
        if (adView != null) {
            adView.clearAdState();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dview_intro;
    }

    @Override
    public void setDescriptor(ViewDescriptor desc) {
        descriptor = (TxtDetailDescriptor) desc;
    }

    @Override
    public TxtDetailDescriptor getDescriptor() {
        // When no descriptor is set, each call returns a new empty one that is not stored, so
        // values written to it are lost.
        TxtDetailDescriptor current = descriptor;
        return current == null ? new TxtDetailDescriptor() : current;
    }

    /**
     * These calls are ignored until initViews has found the list.
     */
    public void setListviewStop(boolean isStop) {
        if (listView != null) {
            listView.setStop(isStop);
        }
    }

    public void setScrollViewCanScrolling(boolean can) {
        if (listView != null) {
            listView.setCanScroll(can);
        }
    }

    class IntroRoleAdapter extends BaseListAdapter<TxtDetailBookRoleBean> {

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // With no items, every position reports type 0.
            if (StringUtils.isListEmpty(getItems2())) {
                return 0;
            }
            return getItem(position).getViewType();
        }

        @Override
        protected View getItemView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            RoleViewHolder holder = null;
            TitleViewHolder titleViewHolder = null;
            // New rows inflate the layout for their type and keep a matching holder in the tag. A
            // reused row is expected to carry the holder of the same type, which the cast relies
            // on.
            if (convertView == null) {
                if (viewType == 0) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_intro_listview_item_title,
                            null);
                    titleViewHolder = new TitleViewHolder(convertView);
                    convertView.setTag(titleViewHolder);
                } else {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_intro_listview_item,
                            null);
                    holder = new RoleViewHolder(convertView);
                    convertView.setTag(holder);
                }
            } else {
                if (viewType == 0)
                    titleViewHolder = (TitleViewHolder) convertView.getTag();
                else
                    holder = (RoleViewHolder) convertView.getTag();
            }
            TxtDetailBookRoleBean bean = getItem(position);
            if (viewType == 0) {
                titleViewHolder.titleView.setText(StringUtils.toNonNullString(bean.getViewTitle()));
                // The divider shows only above the title at adapter position 0.
                if (position == 0)
                    titleViewHolder.dividerView.setVisibility(View.VISIBLE);
                else
                    titleViewHolder.dividerView.setVisibility(View.GONE);
            } else {
                holder.avatarView.setImageURI(Uri.parse(StringUtils.toNonNullString(bean.getImageUrl())));
                holder.nameView.setText(StringUtils.toNonNullString(bean.getTitle()));
                holder.contentView.setText(StringUtils.toNonNullString(bean.getContent()));
            }

            return convertView;
        }

        private class RoleViewHolder {
            public RoleViewHolder(View view) {
                avatarView = (SimpleDraweeView) view.findViewById(R.id.sdv_head);
                nameView = (TextView) view.findViewById(R.id.tv_title);
                contentView = (TextView) view.findViewById(R.id.tv_content);
            }

            private SimpleDraweeView avatarView;
            private TextView nameView;
            private TextView contentView;
        }

        private class TitleViewHolder {
            public TitleViewHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.tv_title);
                dividerView = view.findViewById(R.id.space);
            }

            private TextView titleView;
            private View dividerView;
        }

    }

    /**
     * Used for each name when there are several authors. A tap opens SearchActivity with the name
     * under "topicDetailSearchManga", and the name is drawn in color_front3, underlined.
     */
    private class AuthorClickSpan extends ClickableSpan {
        public AuthorClickSpan(String clickString) {
            url = clickString;
        }

        private String url;

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(mContext, SearchActivity.class);
            intent.putExtra("topicDetailSearchManga", StringUtils.toNonNullString(url));
            mContext.startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ManhuarenApplication.getInstance().getResources().getColor(R.color.color_front3));
            ds.setUnderlineText(true);
        }
    }
}
