/*
 * Gives typed access to the views of the view_top_down_last_recommend layout, whose root must be a
 * LinearLayout. Callers either inflate the layout through one of the inflate overloads, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up every
 * required child id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it, so a returned object always has every field filled. The
 * child with id view_ad_recommend is wrapped in its own ViewAdRecommendBinding rather than kept as
 * a plain view.
 */
package com.soltetia.cartoon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.view.RecycledImageView;

/**
 * Holds the view references found by a single bind call. All fields are final and set only in the
 * private constructor, so the object is a fixed snapshot of one inflated tree and does not follow
 * later changes to that tree.
 */
public final class ViewTopDownLastRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnBackRead;

    @NonNull
    public final ImageButton btnCollectRead;

    @NonNull
    public final ImageButton btnCommentRead;

    @NonNull
    public final ImageButton btnHBackRead;

    @NonNull
    public final ImageButton btnHCollectRead;

    @NonNull
    public final ImageButton btnHCommentRead;

    @NonNull
    public final ImageButton btnHShareRead;

    @NonNull
    public final ImageButton btnShareRead;

    @NonNull
    public final RecycledImageView ivCartoonPic1;

    @NonNull
    public final RecycledImageView ivCartoonPic2;

    @NonNull
    public final RecycledImageView ivCartoonPic3;

    @NonNull
    public final RecycledImageView ivHCartoonPic1;

    @NonNull
    public final RecycledImageView ivHCartoonPic2;

    @NonNull
    public final RecycledImageView ivHCartoonPic3;

    @NonNull
    public final RecycledImageView ivHCartoonPic4;

    @NonNull
    public final LinearLayout llHIcon;

    @NonNull
    public final LinearLayout llHLast;

    @NonNull
    public final LinearLayout llHMangaContent;

    @NonNull
    public final LinearLayout llIcon;

    @NonNull
    public final LinearLayout llLast;

    /**
     * Always the root view itself rather than a child, so anything set through it, such as
     * visibility, applies to the whole layout.
     */
    @NonNull
    public final LinearLayout llLoadRecommend;

    @NonNull
    public final LinearLayout llMangaContent;

    @NonNull
    public final LinearLayout llMangaName;

    @NonNull
    public final RelativeLayout rlHLastContent;

    @NonNull
    public final RelativeLayout rlHManga1;

    @NonNull
    public final RelativeLayout rlHManga2;

    @NonNull
    public final RelativeLayout rlHManga3;

    @NonNull
    public final RelativeLayout rlHManga4;

    @NonNull
    public final RelativeLayout rlLastContent;

    @NonNull
    public final RelativeLayout rlLastHSection;

    @NonNull
    public final RelativeLayout rlLastSection;

    @NonNull
    public final RelativeLayout rlManga1;

    @NonNull
    public final RelativeLayout rlManga2;

    @NonNull
    public final RelativeLayout rlManga3;

    @NonNull
    public final TextView tvCartoonName1;

    @NonNull
    public final TextView tvCartoonName2;

    @NonNull
    public final TextView tvCartoonName3;

    @NonNull
    public final TextView tvHCartoonName1;

    @NonNull
    public final TextView tvHCartoonName2;

    @NonNull
    public final TextView tvHCartoonName3;

    @NonNull
    public final TextView tvHCartoonName4;

    @NonNull
    public final TextView tvHLike;

    @NonNull
    public final TextView tvLike;

    @NonNull
    public final View vLine;

    /**
     * Not a view but the binding built from the child with id view_ad_recommend; use its getRoot
     * to reach that child view.
     */
    @NonNull
    public final ViewAdRecommendBinding viewAdRecommend;

    /**
     * Private, so bind is the only way to build an instance. Many parameters share a type, so
     * swapping two of the same type in the call from bind would still compile but wire the wrong
     * view to a field; the argument order in bind must match this list.
     */
    private ViewTopDownLastRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnBackRead, @NonNull ImageButton btnCollectRead,
            @NonNull ImageButton btnCommentRead, @NonNull ImageButton btnHBackRead,
            @NonNull ImageButton btnHCollectRead, @NonNull ImageButton btnHCommentRead,
            @NonNull ImageButton btnHShareRead, @NonNull ImageButton btnShareRead,
            @NonNull RecycledImageView ivCartoonPic1, @NonNull RecycledImageView ivCartoonPic2,
            @NonNull RecycledImageView ivCartoonPic3, @NonNull RecycledImageView ivHCartoonPic1,
            @NonNull RecycledImageView ivHCartoonPic2, @NonNull RecycledImageView ivHCartoonPic3,
            @NonNull RecycledImageView ivHCartoonPic4, @NonNull LinearLayout llHIcon,
            @NonNull LinearLayout llHLast, @NonNull LinearLayout llHMangaContent,
            @NonNull LinearLayout llIcon, @NonNull LinearLayout llLast,
            @NonNull LinearLayout llLoadRecommend, @NonNull LinearLayout llMangaContent,
            @NonNull LinearLayout llMangaName, @NonNull RelativeLayout rlHLastContent,
            @NonNull RelativeLayout rlHManga1, @NonNull RelativeLayout rlHManga2,
            @NonNull RelativeLayout rlHManga3, @NonNull RelativeLayout rlHManga4,
            @NonNull RelativeLayout rlLastContent, @NonNull RelativeLayout rlLastHSection,
            @NonNull RelativeLayout rlLastSection, @NonNull RelativeLayout rlManga1,
            @NonNull RelativeLayout rlManga2, @NonNull RelativeLayout rlManga3,
            @NonNull TextView tvCartoonName1, @NonNull TextView tvCartoonName2,
            @NonNull TextView tvCartoonName3, @NonNull TextView tvHCartoonName1,
            @NonNull TextView tvHCartoonName2, @NonNull TextView tvHCartoonName3,
            @NonNull TextView tvHCartoonName4, @NonNull TextView tvHLike,
            @NonNull TextView tvLike, @NonNull View vLine,
            @NonNull ViewAdRecommendBinding viewAdRecommend) {
        this.rootView = rootView;
        this.btnBackRead = btnBackRead;
        this.btnCollectRead = btnCollectRead;
        this.btnCommentRead = btnCommentRead;
        this.btnHBackRead = btnHBackRead;
        this.btnHCollectRead = btnHCollectRead;
        this.btnHCommentRead = btnHCommentRead;
        this.btnHShareRead = btnHShareRead;
        this.btnShareRead = btnShareRead;
        this.ivCartoonPic1 = ivCartoonPic1;
        this.ivCartoonPic2 = ivCartoonPic2;
        this.ivCartoonPic3 = ivCartoonPic3;
        this.ivHCartoonPic1 = ivHCartoonPic1;
        this.ivHCartoonPic2 = ivHCartoonPic2;
        this.ivHCartoonPic3 = ivHCartoonPic3;
        this.ivHCartoonPic4 = ivHCartoonPic4;
        this.llHIcon = llHIcon;
        this.llHLast = llHLast;
        this.llHMangaContent = llHMangaContent;
        this.llIcon = llIcon;
        this.llLast = llLast;
        this.llLoadRecommend = llLoadRecommend;
        this.llMangaContent = llMangaContent;
        this.llMangaName = llMangaName;
        this.rlHLastContent = rlHLastContent;
        this.rlHManga1 = rlHManga1;
        this.rlHManga2 = rlHManga2;
        this.rlHManga3 = rlHManga3;
        this.rlHManga4 = rlHManga4;
        this.rlLastContent = rlLastContent;
        this.rlLastHSection = rlLastHSection;
        this.rlLastSection = rlLastSection;
        this.rlManga1 = rlManga1;
        this.rlManga2 = rlManga2;
        this.rlManga3 = rlManga3;
        this.tvCartoonName1 = tvCartoonName1;
        this.tvCartoonName2 = tvCartoonName2;
        this.tvCartoonName3 = tvCartoonName3;
        this.tvHCartoonName1 = tvHCartoonName1;
        this.tvHCartoonName2 = tvHCartoonName2;
        this.tvHCartoonName3 = tvHCartoonName3;
        this.tvHCartoonName4 = tvHCartoonName4;
        this.tvHLike = tvHLike;
        this.tvLike = tvLike;
        this.vLine = vLine;
        // Assignments only: no view is touched or configured here, so text, images and visibility
        // stay as the inflated layout set them.
        this.viewAdRecommend = viewAdRecommend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout passed to bind, which for the inflate overloads is the
        // freshly inflated layout root.
        return rootView;
    }

    @NonNull
    public static ViewTopDownLastRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes from the XML are not turned
        // into layout params, and the returned root is attached nowhere until the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Passing a non-null parent with attachToParent false gives the root layout params suited to
     * that parent without adding it to the parent.
     */
    @NonNull
    public static ViewTopDownLastRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching stays false. Any attaching is done by addView below, so bind still receives
        // the layout root rather than the parent that inflate would return when attaching.
        View root = inflater.inflate(R.layout.view_top_down_last_recommend, parent, false);
        // With attachToParent true the parent must be non-null; a null parent here makes the
        // addView call throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a missing child id is reported only after the root has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ViewTopDownLastRecommendBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Ids are checked in the order written here, so when several views are absent only the
        // first is reported. For example, if btn_back_read is found but btn_collect_read is not,
        // the block exits at the second check with id equal to R.id.btn_collect_read, and the
        // message below names that resource. A null rootView fails earlier, at the first
        // findViewById call.
        missingId: {
            id = R.id.btn_back_read;
            // findViewById searches the root and its descendants and returns the first match it
            // finds, so if the layout repeats an id, only one of those views is bound.
            ImageButton btnBackRead = rootView.findViewById(id);
            if (btnBackRead == null) {
                break missingId;
            }

            id = R.id.btn_collect_read;
            ImageButton btnCollectRead = rootView.findViewById(id);
            if (btnCollectRead == null) {
                break missingId;
            }

            id = R.id.btn_comment_read;
            ImageButton btnCommentRead = rootView.findViewById(id);
            if (btnCommentRead == null) {
                break missingId;
            }

            id = R.id.btn_h_back_read;
            ImageButton btnHBackRead = rootView.findViewById(id);
            if (btnHBackRead == null) {
                break missingId;
            }

            id = R.id.btn_h_collect_read;
            ImageButton btnHCollectRead = rootView.findViewById(id);
            if (btnHCollectRead == null) {
                break missingId;
            }

            id = R.id.btn_h_comment_read;
            ImageButton btnHCommentRead = rootView.findViewById(id);
            if (btnHCommentRead == null) {
                break missingId;
            }

            id = R.id.btn_h_share_read;
            ImageButton btnHShareRead = rootView.findViewById(id);
            if (btnHShareRead == null) {
                break missingId;
            }

            id = R.id.btn_share_read;
            ImageButton btnShareRead = rootView.findViewById(id);
            if (btnShareRead == null) {
                break missingId;
            }

            id = R.id.iv_cartoon_pic1;
            RecycledImageView ivCartoonPic1 = rootView.findViewById(id);
            if (ivCartoonPic1 == null) {
                break missingId;
            }

            id = R.id.iv_cartoon_pic2;
            RecycledImageView ivCartoonPic2 = rootView.findViewById(id);
            if (ivCartoonPic2 == null) {
                break missingId;
            }

            id = R.id.iv_cartoon_pic3;
            RecycledImageView ivCartoonPic3 = rootView.findViewById(id);
            if (ivCartoonPic3 == null) {
                break missingId;
            }

            id = R.id.iv_h_cartoon_pic1;
            RecycledImageView ivHCartoonPic1 = rootView.findViewById(id);
            if (ivHCartoonPic1 == null) {
                break missingId;
            }

            id = R.id.iv_h_cartoon_pic2;
            RecycledImageView ivHCartoonPic2 = rootView.findViewById(id);
            if (ivHCartoonPic2 == null) {
                break missingId;
            }

            id = R.id.iv_h_cartoon_pic3;
            RecycledImageView ivHCartoonPic3 = rootView.findViewById(id);
            if (ivHCartoonPic3 == null) {
                break missingId;
            }

            id = R.id.iv_h_cartoon_pic4;
            RecycledImageView ivHCartoonPic4 = rootView.findViewById(id);
            if (ivHCartoonPic4 == null) {
                break missingId;
            }

            id = R.id.ll_h_icon;
            LinearLayout llHIcon = rootView.findViewById(id);
            if (llHIcon == null) {
                break missingId;
            }

            id = R.id.ll_h_last;
            LinearLayout llHLast = rootView.findViewById(id);
            if (llHLast == null) {
                break missingId;
            }

            id = R.id.ll_h_manga_content;
            LinearLayout llHMangaContent = rootView.findViewById(id);
            if (llHMangaContent == null) {
                break missingId;
            }

            id = R.id.ll_icon;
            LinearLayout llIcon = rootView.findViewById(id);
            if (llIcon == null) {
                break missingId;
            }

            id = R.id.ll_last;
            LinearLayout llLast = rootView.findViewById(id);
            if (llLast == null) {
                break missingId;
            }

            // The root itself serves as llLoadRecommend, so there is no lookup or null check here;
            // if rootView is not a LinearLayout this cast throws ClassCastException instead of the
            // missing-view error.
            LinearLayout llLoadRecommend = (LinearLayout) rootView;

            id = R.id.ll_manga_content;
            LinearLayout llMangaContent = rootView.findViewById(id);
            if (llMangaContent == null) {
                break missingId;
            }

            id = R.id.ll_manga_name;
            LinearLayout llMangaName = rootView.findViewById(id);
            if (llMangaName == null) {
                break missingId;
            }

            id = R.id.rl_h_last_content;
            RelativeLayout rlHLastContent = rootView.findViewById(id);
            if (rlHLastContent == null) {
                break missingId;
            }

            id = R.id.rl_h_manga1;
            RelativeLayout rlHManga1 = rootView.findViewById(id);
            if (rlHManga1 == null) {
                break missingId;
            }

            id = R.id.rl_h_manga2;
            RelativeLayout rlHManga2 = rootView.findViewById(id);
            if (rlHManga2 == null) {
                break missingId;
            }

            id = R.id.rl_h_manga3;
            RelativeLayout rlHManga3 = rootView.findViewById(id);
            if (rlHManga3 == null) {
                break missingId;
            }

            id = R.id.rl_h_manga4;
            RelativeLayout rlHManga4 = rootView.findViewById(id);
            if (rlHManga4 == null) {
                break missingId;
            }

            id = R.id.rl_last_content;
            RelativeLayout rlLastContent = rootView.findViewById(id);
            if (rlLastContent == null) {
                break missingId;
            }

            id = R.id.rl_last_h_section;
            RelativeLayout rlLastHSection = rootView.findViewById(id);
            if (rlLastHSection == null) {
                break missingId;
            }

            id = R.id.rl_last_section;
            RelativeLayout rlLastSection = rootView.findViewById(id);
            if (rlLastSection == null) {
                break missingId;
            }

            id = R.id.rl_manga1;
            RelativeLayout rlManga1 = rootView.findViewById(id);
            if (rlManga1 == null) {
                break missingId;
            }

            id = R.id.rl_manga2;
            RelativeLayout rlManga2 = rootView.findViewById(id);
            if (rlManga2 == null) {
                break missingId;
            }

            id = R.id.rl_manga3;
            RelativeLayout rlManga3 = rootView.findViewById(id);
            if (rlManga3 == null) {
                break missingId;
            }

            id = R.id.tv_cartoon_name1;
            TextView tvCartoonName1 = rootView.findViewById(id);
            if (tvCartoonName1 == null) {
                break missingId;
            }

            id = R.id.tv_cartoon_name2;
            TextView tvCartoonName2 = rootView.findViewById(id);
            if (tvCartoonName2 == null) {
                break missingId;
            }

            id = R.id.tv_cartoon_name3;
            TextView tvCartoonName3 = rootView.findViewById(id);
            if (tvCartoonName3 == null) {
                break missingId;
            }

            id = R.id.tv_h_cartoon_name1;
            TextView tvHCartoonName1 = rootView.findViewById(id);
            if (tvHCartoonName1 == null) {
                break missingId;
            }

            id = R.id.tv_h_cartoon_name2;
            TextView tvHCartoonName2 = rootView.findViewById(id);
            if (tvHCartoonName2 == null) {
                break missingId;
            }

            id = R.id.tv_h_cartoon_name3;
            TextView tvHCartoonName3 = rootView.findViewById(id);
            if (tvHCartoonName3 == null) {
                break missingId;
            }

            id = R.id.tv_h_cartoon_name4;
            TextView tvHCartoonName4 = rootView.findViewById(id);
            if (tvHCartoonName4 == null) {
                break missingId;
            }

            id = R.id.tv_h_like;
            TextView tvHLike = rootView.findViewById(id);
            if (tvHLike == null) {
                break missingId;
            }

            id = R.id.tv_like;
            TextView tvLike = rootView.findViewById(id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.v_line;
            // Typed as plain View, so the child with id v_line may be of any view class. The other
            // lookups assign findViewById's generic result to a narrower type and throw
            // ClassCastException if the found view has an incompatible class.
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            id = R.id.view_ad_recommend;
            // Found as a plain View first, so a missing one is reported with this layout's id.
            // Only then is it handed to ViewAdRecommendBinding.bind, which does its own lookups
            // inside that child; any exception it throws passes through uncaught.
            View viewAdRecommend = rootView.findViewById(id);
            if (viewAdRecommend == null) {
                break missingId;
            }
            ViewAdRecommendBinding binding_viewAdRecommend = ViewAdRecommendBinding.bind(viewAdRecommend);

            // Reached only when every lookup succeeded. Each argument sits in the same position as
            // its constructor parameter, with (LinearLayout) rootView as the root and
            // llLoadRecommend being that same root again.
            return new ViewTopDownLastRecommendBinding((LinearLayout) rootView, btnBackRead,
                    btnCollectRead, btnCommentRead, btnHBackRead, btnHCollectRead, btnHCommentRead,
                    btnHShareRead, btnShareRead, ivCartoonPic1, ivCartoonPic2, ivCartoonPic3,
                    ivHCartoonPic1, ivHCartoonPic2, ivHCartoonPic3, ivHCartoonPic4, llHIcon,
                    llHLast, llHMangaContent, llIcon, llLast, llLoadRecommend, llMangaContent,
                    llMangaName, rlHLastContent, rlHManga1, rlHManga2, rlHManga3, rlHManga4,
                    rlLastContent, rlLastHSection, rlLastSection, rlManga1, rlManga2, rlManga3,
                    tvCartoonName1, tvCartoonName2, tvCartoonName3, tvHCartoonName1,
                    tvHCartoonName2, tvHCartoonName3, tvHCartoonName4, tvHLike, tvLike, vLine,
                    binding_viewAdRecommend);
        }
        // Reached only through a break, so id holds the first missing view's id. getResourceName
        // turns that number into the resource's full name for the message, and throws
        // Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here rather than returning null means a caller never receives a partly bound
        // object with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
