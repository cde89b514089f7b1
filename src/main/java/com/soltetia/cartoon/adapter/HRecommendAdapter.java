package com.soltetia.cartoon.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.common.utils.SkipUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.MangaViewDescriptor;
import com.soltetia.cartoon.common.view.VerticalMangaView;
import com.soltetia.cartoon.databinding.HRecommendHeadBinding;
import com.soltetia.cartoon.databinding.HRecommendRecyclerviewItemMoreBinding;
import com.soltetia.cartoon.databinding.HRecommendRecyclerviewItemOneMangaviewBinding;
import com.soltetia.cartoon.databinding.HRecommendRecyclerviewItemRankBinding;
import com.soltetia.cartoon.databinding.HRecommendRecyclerviewItemRankTitleBinding;
import com.soltetia.cartoon.databinding.HRecommendRecyclerviewItemThreeMangaviewBinding;
import com.soltetia.cartoon.databinding.HRecommendRecyclerviewItemTitleBinding;
import com.soltetia.cartoon.entity.HomeMangaThemeEntity;
import com.soltetia.cartoon.entity.HomeRankThemeEntity;
import com.soltetia.cartoon.entity.HomeThemeEntity;

import java.util.ArrayList;

/**
 * 首页推荐列表: one row per HomeThemeEntity, its view type being an ITEM_TYPE ordinal. A manga theme
 * gives a title, one large manga (item 0), three mangas (items 1 to 3) and a "more" row; a rank
 * theme gives a title and ten rank rows (the n-th rank row after the title shows item n).
 */
public class HRecommendAdapter extends RecyclerView.Adapter<HRecommendAdapter.BindingHolder> {

    public enum ITEM_TYPE {
        TYPE_HEAD,
        TYPE_MANGA_TITLE,
        TYPE_ONE_MANGAVIEW,
        TYPE_THREE_MANGAVIEW,
        TYPE_MORE,
        TYPE_RANK_TITLE,
        TYPE_RANK
    }

    private final Activity activity;
    private final ArrayList<HomeThemeEntity> themes = new ArrayList<>();

    public HRecommendAdapter(Activity activity) {
        this.activity = activity;
    }

    public void append(ArrayList<HomeThemeEntity> list) {
        if (list != null) {
            themes.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return themes.get(position).getViewType();
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewBinding binding;
        if (viewType == ITEM_TYPE.TYPE_HEAD.ordinal()) {
            binding = HRecommendHeadBinding.inflate(inflater, parent, false);
        } else if (viewType == ITEM_TYPE.TYPE_MANGA_TITLE.ordinal()) {
            binding = HRecommendRecyclerviewItemTitleBinding.inflate(inflater, parent, false);
        } else if (viewType == ITEM_TYPE.TYPE_ONE_MANGAVIEW.ordinal()) {
            binding = HRecommendRecyclerviewItemOneMangaviewBinding.inflate(inflater, parent, false);
        } else if (viewType == ITEM_TYPE.TYPE_THREE_MANGAVIEW.ordinal()) {
            binding = HRecommendRecyclerviewItemThreeMangaviewBinding.inflate(inflater, parent, false);
        } else if (viewType == ITEM_TYPE.TYPE_MORE.ordinal()) {
            binding = HRecommendRecyclerviewItemMoreBinding.inflate(inflater, parent, false);
        } else if (viewType == ITEM_TYPE.TYPE_RANK_TITLE.ordinal()) {
            binding = HRecommendRecyclerviewItemRankTitleBinding.inflate(inflater, parent, false);
        } else {
            binding = HRecommendRecyclerviewItemRankBinding.inflate(inflater, parent, false);
        }
        return new BindingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        final HomeThemeEntity entity = themes.get(position);
        ViewBinding binding = holder.binding;
        if (binding instanceof HRecommendHeadBinding) {
            // The head carries no notice of its own.
            ((HRecommendHeadBinding) binding).rlNotice.setVisibility(View.GONE);
        } else if (binding instanceof HRecommendRecyclerviewItemTitleBinding) {
            HRecommendRecyclerviewItemTitleBinding title = (HRecommendRecyclerviewItemTitleBinding) binding;
            HomeMangaThemeEntity theme = entity.getMangaTheme();
            title.ivIcon.setImageURI(Uri.parse(StringUtils.toNonNullString(theme == null ? null : theme.getIcon())));
            title.tvContent.setText(StringUtils.toNonNullString(theme == null ? null : theme.getTitle()));
        } else if (binding instanceof HRecommendRecyclerviewItemOneMangaviewBinding) {
            bindManga(((HRecommendRecyclerviewItemOneMangaviewBinding) binding).mangaview1, entity.getMangaTheme(), 0);
        } else if (binding instanceof HRecommendRecyclerviewItemThreeMangaviewBinding) {
            HRecommendRecyclerviewItemThreeMangaviewBinding three = (HRecommendRecyclerviewItemThreeMangaviewBinding) binding;
            bindManga(three.mangaview1, entity.getMangaTheme(), 1);
            bindManga(three.mangaview2, entity.getMangaTheme(), 2);
            bindManga(three.mangaview3, entity.getMangaTheme(), 3);
        } else if (binding instanceof HRecommendRecyclerviewItemMoreBinding) {
            HRecommendRecyclerviewItemMoreBinding more = (HRecommendRecyclerviewItemMoreBinding) binding;
            // The "more" row has no theme of its own: it belongs to the manga theme above it.
            final HomeMangaThemeEntity theme = findMangaThemeAbove(position);
            // Without a title of its own the row keeps the layout's text.
            if (theme != null && !StringUtils.isBlank(theme.getMoreTitle())) {
                more.tvMore.setText(theme.getMoreTitle());
            }
            more.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (theme != null) {
                        SkipUtils.jumpMangaByType(activity, theme.getMoreSkipType(), theme.getUrl(), theme.getMoreTitle());
                    }
                }
            });
        } else if (binding instanceof HRecommendRecyclerviewItemRankTitleBinding) {
            HRecommendRecyclerviewItemRankTitleBinding rankTitle = (HRecommendRecyclerviewItemRankTitleBinding) binding;
            final HomeRankThemeEntity theme = entity.getRankTheme();
            rankTitle.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (theme != null) {
                        SkipUtils.jumpMangaByType(activity, theme.getMoreSkipType(), theme.getUrl(), theme.getMoreTitle());
                    }
                }
            });
        } else if (binding instanceof HRecommendRecyclerviewItemRankBinding) {
            bindRank((HRecommendRecyclerviewItemRankBinding) binding, entity.getRankTheme(), rankIndex(position));
        }
    }

    private void bindManga(VerticalMangaView view, HomeMangaThemeEntity theme, int index) {
        if (theme == null || theme.getItems() == null || theme.getItems().size() <= index) {
            view.setVisibility(View.INVISIBLE);
            return;
        }
        final HomeMangaThemeEntity.Item item = theme.getItems().get(index);
        view.setVisibility(View.VISIBLE);
        MangaViewDescriptor descriptor = new MangaViewDescriptor();
        descriptor.setMangaId(item.getMangaId());
        descriptor.setMangaName(item.getMangaName());
        descriptor.setCoverUrl(item.getMangaCover());
        descriptor.setUpdateText(item.getMangaNewestContent());
        view.setDescriptor(descriptor);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipUtils.jumpToManga(activity, 1, item.getMangaId(), item.getMangaName());
            }
        });
    }

    private void bindRank(HRecommendRecyclerviewItemRankBinding rank, HomeRankThemeEntity theme, int index) {
        if (theme == null || theme.getItems() == null || theme.getItems().size() <= index) {
            rank.getRoot().setVisibility(View.GONE);
            return;
        }
        final HomeRankThemeEntity.RankItem item = theme.getItems().get(index);
        rank.getRoot().setVisibility(View.VISIBLE);
        if (index == 0) {
            rank.ivRank.setImageResource(R.mipmap.icon_h_rank_1);
        } else if (index == 1) {
            rank.ivRank.setImageResource(R.mipmap.icon_h_rank_2);
        } else if (index == 2) {
            rank.ivRank.setImageResource(R.mipmap.icon_h_rank_3);
        } else {
            rank.ivRank.setImageResource(R.mipmap.icon_h_rank_other);
        }
        rank.ivMangaConver.setImageURI(Uri.parse(StringUtils.toNonNullString(item.getMangaCoverImageUrl())));
        rank.tvMangaName.setText(StringUtils.toNonNullString(item.getMangaName()));
        rank.tvMangaContent.setText(StringUtils.toNonNullString(item.getMangaIntro()));
        rank.tvMangaUpdate.setText(activity.getString(R.string.str_update_to) + StringUtils.toNonNullString(item.getMangaNewestContent()));
        rank.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SkipUtils.jumpToManga(activity, 1, item.getMangaId(), item.getMangaName());
            }
        });
    }

    /**
     * How many rank rows come before this one since its rank title: 0 for the first.
     */
    private int rankIndex(int position) {
        int index = 0;
        for (int i = position - 1; i >= 0 && themes.get(i).getViewType() == ITEM_TYPE.TYPE_RANK.ordinal(); i--) {
            index++;
        }
        return index;
    }

    private HomeMangaThemeEntity findMangaThemeAbove(int position) {
        for (int i = position - 1; i >= 0; i--) {
            if (themes.get(i).getMangaTheme() != null) {
                return themes.get(i).getMangaTheme();
            }
        }
        return null;
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        final ViewBinding binding;

        BindingHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
