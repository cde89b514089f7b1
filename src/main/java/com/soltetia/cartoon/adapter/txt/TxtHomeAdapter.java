/*
 * Feeds a home screen list of mixed section rows, each row choosing a layout from its entity's
 * type code. notifyAdapter replaces the whole list. getItemViewType maps each entry's code to an
 * ITEM_TYPE ordinal, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder dispatches by holder class to the part of the entity that holder needs. The
 * banner size is derived here from the screen width, and the rank holder also receives the child
 * fragment manager. onDestroy passes teardown on to the last cover holder created.
 */
package com.soltetia.cartoon.adapter.txt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.adapter.viewholder.txt.BannerHolder;
import com.soltetia.cartoon.adapter.viewholder.txt.BookSectionCoverViewHolder;
import com.soltetia.cartoon.adapter.viewholder.txt.BookSectionImageTextViewHolder;
import com.soltetia.cartoon.adapter.viewholder.txt.BookSectionSplicingViewHolder;
import com.soltetia.cartoon.adapter.viewholder.txt.MenusViewHolder;
import com.soltetia.cartoon.adapter.viewholder.txt.RankSectionViewHolder;
import com.soltetia.cartoon.adapter.viewholder.txt.RecommendSectionViewHolder;
import com.soltetia.cartoon.adapter.viewholder.txt.TopicSectionViewHolder;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.entity.txt.TxtHomeBannerEntity;
import com.soltetia.cartoon.entity.txt.TxtHomeEntity;

import java.util.List;

public class TxtHomeAdapter extends RecyclerView.Adapter {

    /**
     * Type codes as read from TxtHomeEntity.getType(). Each value equals the ordinal of the
     * ITEM_TYPE constant with the same name, so a known code maps to the same number.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_MENUS = 1;
    public static final int TYPE_BOOK_SECTION_COVER = 2;
    public static final int TYPE_BOOK_SECTION_SPLICING = 3;
    public static final int TYPE_BOOK_SECTION_IMAGE_TEXT = 4;
    public static final int TYPE_TOPIC_SECTION = 5;
    public static final int TYPE_RANK_SECTION = 6;
    public static final int TYPE_RECOMMEND_SECTION = 7;

    /**
     * View-type ids handed to RecyclerView through ordinal(). getItemViewType and
     * onCreateViewHolder both compare by constant name, so they agree whatever the declaration
     * order.
     */
    public enum ITEM_TYPE {
        TYPE_BANNER,
        TYPE_MENUS,
        TYPE_BOOK_SECTION_COVER,
        TYPE_BOOK_SECTION_SPLICING,
        TYPE_BOOK_SECTION_IMAGE_TEXT,
        TYPE_TOPIC_SECTION,
        TYPE_RANK_SECTION,
        TYPE_RECOMMEND_SECTION
    }

    private Context context;
    private List<TxtHomeEntity> list;
    private FragmentManager childFragmentManager;
    /**
     * Holds only the most recently created cover holder. Each new cover holder overwrites the
     * previous one.
     */
    private BookSectionCoverViewHolder mCoverViewHolder;

    public TxtHomeAdapter(Context context, FragmentManager childFragmentManager) {
        this.context = context;
        this.childFragmentManager = childFragmentManager;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null list, a negative position, a null entry or an unknown code all fall back to the
        // cover type. Every call therefore yields one of the eight ordinals that
        // onCreateViewHolder handles; for example, code 9 gives the cover type.
        if (list == null || position < 0) {
            return ITEM_TYPE.TYPE_BOOK_SECTION_COVER.ordinal();
        } else {
            if (list.get(position) == null) {
                return ITEM_TYPE.TYPE_BOOK_SECTION_COVER.ordinal();
            }
            int type = list.get(position).getType();
            if (type == TYPE_BANNER) {
                return ITEM_TYPE.TYPE_BANNER.ordinal();
            } else if (type == TYPE_MENUS) {
                return ITEM_TYPE.TYPE_MENUS.ordinal();
            } else if (type == TYPE_BOOK_SECTION_COVER) {
                return ITEM_TYPE.TYPE_BOOK_SECTION_COVER.ordinal();
            } else if (type == TYPE_BOOK_SECTION_SPLICING) {
                return ITEM_TYPE.TYPE_BOOK_SECTION_SPLICING.ordinal();
            } else if (type == TYPE_BOOK_SECTION_IMAGE_TEXT) {
                return ITEM_TYPE.TYPE_BOOK_SECTION_IMAGE_TEXT.ordinal();
            } else if (type == TYPE_TOPIC_SECTION) {
                return ITEM_TYPE.TYPE_TOPIC_SECTION.ordinal();
            } else if (type == TYPE_RANK_SECTION) {
                return ITEM_TYPE.TYPE_RANK_SECTION.ordinal();
            } else if (type == TYPE_RECOMMEND_SECTION) {
                return ITEM_TYPE.TYPE_RECOMMEND_SECTION.ordinal();
            } else {
                return ITEM_TYPE.TYPE_BOOK_SECTION_COVER.ordinal();
            }
        }
    }

    /**
     * The list is kept by reference, not copied. It may be null, in which case getItemCount
     * reports 0.
     */
    public void notifyAdapter(List<TxtHomeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null entry leaves the holder unbound. getItemViewType gave such an entry the cover
        // type.
        if (list.get(position) == null) {
            return;
        }
        if (holder instanceof BannerHolder) {
            BannerHolder h = (BannerHolder) holder;
            TxtHomeBannerEntity bannerSectionEntity = list.get(position).getBannerSection();
            if (bannerSectionEntity != null) {
                // Banner rows take the full screen width, with integer division for the height.
                // Banners use a 1280:800 ratio and other banner sections use 375:164. For a width
                // of 1080: 1080*800/1280 = 675, or 1080*164/375 = 472.
                int w = ManhuarenApplication.getWidth();
                int h1 = w * 800 / 1280;
                if (!bannerSectionEntity.isBanner()) {
                    h1 = w * 164 / 375;
                }
                // The holder receives the computed width and height. A null banner section skips
                // binding entirely.
                h.bindView(context, bannerSectionEntity, w, h1);
            }
        } else if (holder instanceof MenusViewHolder) {
            ((MenusViewHolder) holder).bindView(context, list.get(position).getMenusEntity());
        } else if (holder instanceof BookSectionCoverViewHolder) {
            ((BookSectionCoverViewHolder) holder).bindView(context, list.get(position).getBookSection(), list.get(position).getId());
        } else if (holder instanceof BookSectionSplicingViewHolder) {
            ((BookSectionSplicingViewHolder) holder).bindView(context, list.get(position).getBookSection(), list.get(position).getId());
        } else if (holder instanceof BookSectionImageTextViewHolder) {
            ((BookSectionImageTextViewHolder) holder).bindView(context, list.get(position).getBookSection(), list.get(position).getId());
        } else if (holder instanceof RecommendSectionViewHolder) {
            ((RecommendSectionViewHolder) holder).bindView(context, list.get(position).getRecommendSection());
        } else if (holder instanceof RankSectionViewHolder) {
            ((RankSectionViewHolder) holder).bindView(context, list.get(position).getRankSection(), childFragmentManager);
        } else if (holder instanceof TopicSectionViewHolder) {
            ((TopicSectionViewHolder) holder).bindView(context, list.get(position).getTopicSection());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each ordinal from getItemViewType gets its own layout here. The three book section types
        // bind the same getBookSection() and getId() data but use different layouts.
        if (viewType == ITEM_TYPE.TYPE_BANNER.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_banner, parent, false);
            return new BannerHolder(view);
        } else if (viewType == ITEM_TYPE.TYPE_MENUS.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_menus, parent, false);
            return new MenusViewHolder(view);
        } else if (viewType == ITEM_TYPE.TYPE_BOOK_SECTION_COVER.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_book_cover, parent, false);
            // The assignment records this holder so onDestroy can reach it.
            return mCoverViewHolder = new BookSectionCoverViewHolder(view);
        } else if (viewType == ITEM_TYPE.TYPE_BOOK_SECTION_SPLICING.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_book_splicing, parent, false);
            return new BookSectionSplicingViewHolder(view);
        } else if (viewType == ITEM_TYPE.TYPE_BOOK_SECTION_IMAGE_TEXT.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_book_image_txt, parent, false);
            return new BookSectionImageTextViewHolder(view);
        } else if (viewType == ITEM_TYPE.TYPE_RECOMMEND_SECTION.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_recommend_section, parent, false);
            return new RecommendSectionViewHolder(view);
        } else if (viewType == ITEM_TYPE.TYPE_RANK_SECTION.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_rank_section, parent, false);
            return new RankSectionViewHolder(view);
        } else if (viewType == ITEM_TYPE.TYPE_TOPIC_SECTION.ordinal()) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_txt_home_topic_section, parent, false);
            return new TopicSectionViewHolder(view);
        }
        // Not reached for types produced by getItemViewType, since all eight ordinals are handled
        // above.
        return null;
    }

    /**
     * Only the cover holder recorded last receives onDestroy. Other holders get no call here.
     */
    public void onDestroy() {
        if (mCoverViewHolder != null) {
            mCoverViewHolder.onDestroy();
        }
    }
}
