/*
 * Backs the vertical reading list with one row per ReadMangaEntity, and chooses each row's layout
 * from the entity's loadType. Content rows are sized from the entity's dimensions against the list
 * width. Their image is then loaded through Fresco, cropped to a left half, right half or top
 * slice when the entity asks for one. Loader rows, a recommendation page and a last-page ad row
 * sit at the ends of the list. Every method that changes the list takes the same lock. Attaching
 * the last row asks the page controller for more entries.
 */
package com.soltetia.cartoon.common.view.read;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.image.CutPostprocessor;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.ReadLocationType;
import com.soltetia.cartoon.common.image.FrescoRequests;
import com.soltetia.cartoon.common.image.ImageHeaders;
import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.impl.ProgressListener;
import com.soltetia.cartoon.common.utils.AppUtils;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.view.ProgressDrawable;
import com.soltetia.cartoon.common.view.RoundProgressBarWidthNumber;
import com.soltetia.cartoon.common.view.read.custom.VerticalImageView;
import com.soltetia.cartoon.entity.GetRecommendEntity;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.ArrayList;

public class VerticalRecyclerViewAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Ordinals serve as RecyclerView view-type ints. getItemViewType and onCreateViewHolder both
     * go through ordinal(), so reordering the constants keeps them in step.
     */
    public enum ITEM_TYPE {
        TYPE_FIRST, TYPE_LAST, TYPE_LAST_RECOMMEND,
        TYPE_AD_LAST_PAGE,
        /**
         * 正常加载
         */
        TYPE_CONTENT;
    }

    protected DisplayImageOptions optionsVer, optionsIconVer;
    protected ReadPageController mTopDownRecycler;
    protected ReadActivity activity;
    /**
     * The text resources for loader rows are read at each bind. A change through the setters
     * therefore shows on rows bound afterwards.
     */
    private int firstLoadTxtResId = R.string.str_section_up_load;
    private int lastLoadTxtResId = R.string.str_section_down_load;

    /**
     * Every method here that changes readMangaEntities takes this lock, so two such changes never
     * interleave.
     */
    private Object synMangaObject = new Object();


    /**
     * getReadMangaEntities hands out this same list object, not a copy.
     */
    private ArrayList<ReadMangaEntity> readMangaEntities = new ArrayList<ReadMangaEntity>();

    private int loadingAdsIndex = -1;
    /**
     * Only setDelayedLoadAd sets this, and nothing in this class clears it. It makes
     * addReadMangaEntitiesNotifyDataSetChanged send a range notification instead of a full
     * refresh.
     */
    private boolean delayedLoadAd;

    public VerticalRecyclerViewAdapter(ReadActivity activity, ReadPageController mTopDown) {
        this.activity = activity;
        this.mTopDownRecycler = mTopDown;
        optionsVer = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true).showImageOnLoading(android.R.color.transparent)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.NONE).build();
        // These options are passed to the recommendation and ad holders, which load their icons
        // with memory and disk caching and a fade-in.
        optionsIconVer = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.color.color_read_number_bg)
                .displayer(new FadeInBitmapDisplayer(600, true, true, false)).build();
    }

    @Override
    public int getItemCount() {
        return readMangaEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, loadType 2 with a non-empty recommendation list and nextId -2 gives
        // TYPE_LAST_RECOMMEND. The same loadType with no recommendations, or with any other
        // nextId, gives TYPE_LAST.
        ReadMangaEntity data = readMangaEntities.get(position);
        // loadType: 1 顶部加载项, 2 底部加载项, 3 尾页广告
        if (data.getLoadType() == 3) {
            return ITEM_TYPE.TYPE_AD_LAST_PAGE.ordinal();
        }

        if (data.getLoadType() == 1) {
            return ITEM_TYPE.TYPE_FIRST.ordinal();
        }

        if (data.getLoadType() == 2) {
            GetRecommendEntity recommendEntity = mTopDownRecycler.recommendEntity;
            if (recommendEntity == null || recommendEntity.getMangas() == null
                    || mTopDownRecycler.recommendEntity.getMangas().size() == 0) {
                return ITEM_TYPE.TYPE_LAST.ordinal();
            }
            if (mTopDownRecycler.nextId == -2) {
                return ITEM_TYPE.TYPE_LAST_RECOMMEND.ordinal();
            }
            return ITEM_TYPE.TYPE_LAST.ordinal();
        }

        // Any loadType other than 1, 2 or 3, including 0, is treated as a normal content page.
        return ITEM_TYPE.TYPE_CONTENT.ordinal();
    }

    public ArrayList<ReadMangaEntity> getReadMangaEntities() {
        return readMangaEntities;
    }

    public boolean isDelayedLoadAd() {
        return delayedLoadAd;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ReadMangaEntity item = readMangaEntities.get(position);
        if (holder instanceof ContentViewHolder) {
            ReadMangaEntity nextItem = null;
            // The next entity is fetched only to decide below whether this row's bottom divider
            // shows. The last row has none.
            if (StringUtils.isIndexInRange(position + 1, readMangaEntities.size())) {
                nextItem = readMangaEntities.get(position + 1);
            }
            ContentViewHolder contentViewHolder = ((ContentViewHolder) holder);
            if (position == 1) {
                // 第一话上一行的分割线
                contentViewHolder.topLine.setVisibility(View.VISIBLE);
            } else {
                contentViewHolder.topLine.setVisibility(View.GONE);
            }
            // Holders are reused, so the state of the previous image is reset here.
            // ImageLoadListener hides the progress bar once an image is set, so it has to be shown
            // again.
            contentViewHolder.numberText.setVisibility(View.INVISIBLE);
            contentViewHolder.numberText.setText("100");
            contentViewHolder.progressBar.setProgress(0);
            contentViewHolder.progressBar.setShowText(StringUtils.toNonNullString(item.getAppCurRead()));
            contentViewHolder.progressBar.setVisibility(View.VISIBLE);
            contentViewHolder.progressBar.setTextVisible(true);

            //readMode 为 1、长条漫画章节、或下一张是同一话同一张图片的切分时，不添加底部分割线，否则添加
            if (mTopDownRecycler.verticalManga == 1 || item.getIsVerticalMangaSection() == 1
                    || (nextItem != null && nextItem.getPicLocation() == ReadLocationType.TOP
                    && item.getSectionId() == nextItem.getSectionId()
                    && nextItem.getReadPic().equals(item.getReadPic()))) {
                contentViewHolder.downLine.setVisibility(View.GONE);
            } else {
                contentViewHolder.downLine.setVisibility(View.VISIBLE);
            }

            // The row height is fixed from the entity's dimensions before the image arrives.
            // Because of this, loading does not change the row's size.
            setItemContentLayout(item, contentViewHolder);
            // The first load asks for the URL with true, and the retry in ImageLoadListener asks
            // with false.
            String imageUrl = ReadImageLoader.getFallbackImageUrl(item, true);
            imageFrescoLoad(contentViewHolder, contentViewHolder.contentImage,
                    StringUtils.toNonNullString(imageUrl), item);
        } else if (holder instanceof AdLastPageViewHolder) {
            // 尾页广告在 onViewAttachedToWindow 中绑定
        } else if (holder instanceof LoadingViewHolder) {
            ((LoadingViewHolder) holder).bindEntity(item);
        } else if (holder instanceof LastRecommendPageViewHolder) {
            ((LastRecommendPageViewHolder) holder).bindView(activity, optionsIconVer, mTopDownRecycler);
        }
    }

    /**
     * progressBar and retryButton are package-visible because ImageLoadListener reads them.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        private View downLine, topLine;

        private SimpleDraweeView contentImage;
        private RelativeLayout contentLayout;

        RoundProgressBarWidthNumber progressBar;
        private TextView numberText;
        Button retryButton;

        public ContentViewHolder(View itemView) {
            super(itemView);
            downLine = itemView.findViewById(R.id.v_down_line);
            topLine = itemView.findViewById(R.id.v_top_line);
            numberText = (TextView) itemView.findViewById(R.id.tv_number);
            retryButton = (Button) itemView.findViewById(R.id.btn_again);
            progressBar = (RoundProgressBarWidthNumber) itemView.findViewById(R.id.rpb_manga_progress);
            contentImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_content);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.rl_read_content);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        private View itemView;

        private TextView sectionText;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            sectionText = itemView.findViewById(R.id.tv_loading_section);
        }

        public void bindEntity(ReadMangaEntity item) {
            if (item != null) {
                // previousId -1 on a top loader takes the first-section text. nextId -2 on a
                // bottom loader shows the ll_load view with the last-section text. Every other
                // loader row uses the resource ids set through the setters.
                if (item.getLoadType() == 1 && mTopDownRecycler.previousId == -1) {
                    sectionText.setText(R.string.str_first_section);
                    itemView.findViewById(R.id.v_down_line).setVisibility(View.VISIBLE);
                } else if (item.getLoadType() == 2 && mTopDownRecycler.nextId == -2) {
                    itemView.findViewById(R.id.ll_load).setVisibility(View.VISIBLE);
                    sectionText.setText(R.string.str_last_section);
                } else {
                    if (item.getLoadType() == 1) {
                        sectionText.setText(firstLoadTxtResId);
                    } else if (item.getLoadType() == 2) {
                        sectionText.setText(lastLoadTxtResId);
                    }
                    itemView.findViewById(R.id.v_down_line).setVisibility(View.VISIBLE);
                }
            } else {
                // A null entity falls back to the no-load text.
                sectionText.setText(R.string.str_section_no_load);
                itemView.findViewById(R.id.v_down_line).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        // Only TYPE_CONTENT, TYPE_FIRST/TYPE_LAST and TYPE_LAST_RECOMMEND are matched here.
        // TYPE_AD_LAST_PAGE, and any other value, inflates the ad layout.
        if (viewType == ITEM_TYPE.TYPE_CONTENT.ordinal()) {
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.view_top_down_item_recycler, parent, false);
            return new ContentViewHolder(view);
        } else if (viewType == ITEM_TYPE.TYPE_FIRST.ordinal()
                || viewType == ITEM_TYPE.TYPE_LAST.ordinal()) {
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.view_top_down_load, parent, false);
            return new LoadingViewHolder(view);
        } else if (viewType == ITEM_TYPE.TYPE_LAST_RECOMMEND.ordinal()) {
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.view_top_down_last_recommend, parent, false);
            return new LastRecommendPageViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.view_read_ad2, parent, false);
            return new AdLastPageViewHolder(view);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // With 10 entries, attaching the holder at position 9 calls requestNextPage. Each reattach
        // of that row calls it again.
        if (holder.getPosition() >= readMangaEntities.size() - 1) {
            mTopDownRecycler.requestNextPage();
        }
        if (mTopDownRecycler.isAutoRead()) {
            mTopDownRecycler.scrollToVisibleEntity();
        }

        if (holder instanceof AdLastPageViewHolder) {
            int position = holder.getPosition();
            if (StringUtils.isIndexInRange(position, readMangaEntities.size())) {
                ReadMangaEntity imageEntity = readMangaEntities.get(position);
                AdLastPageViewHolder lastPageViewHolder = (AdLastPageViewHolder) holder;
                // The flag stops a second bind while the row stays attached.
                // onViewDetachedFromWindow clears it, so a later attach binds the ad again.
                if (lastPageViewHolder.isAttachedToWindow()) {
                    return;
                }
                lastPageViewHolder.setAttachedToWindow(true);
                lastPageViewHolder.bingView(activity, imageEntity, optionsIconVer, mTopDownRecycler);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof AdLastPageViewHolder) {
            ((AdLastPageViewHolder) holder).setAttachedToWindow(false);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only the ad and recommendation holders release anything when recycled. Content and
        // loader rows need no cleanup here.
        if(holder instanceof AdLastPageViewHolder){
            ((AdLastPageViewHolder) holder).onDestroy();
        }else if(holder instanceof LastRecommendPageViewHolder){
            ((LastRecommendPageViewHolder)holder).onDestroy();
        }
    }

    public void addReadMangaEntities(ArrayList<ReadMangaEntity> readMangaEntities) {
        synchronized (synMangaObject) {
            this.readMangaEntities.addAll(readMangaEntities);
            notifyDataSetChanged();
        }
    }

    /**
     * addPosition must lie between 0 and the current size, or ArrayList.addAll throws
     * IndexOutOfBoundsException.
     */
    public void addReadMangaEntities(int addPosition, ArrayList<ReadMangaEntity> readMangaEntities) {
        synchronized (synMangaObject) {
            this.readMangaEntities.addAll(addPosition, readMangaEntities);
            notifyDataSetChanged();
        }
    }

    /**
     * New entries are always appended, whatever positionStart is. With delayedLoadAd set and 10
     * entries plus 5 new ones, positionStart 10 notifies the range starting at 10 with count 15 -
     * 10 = 5.
     */
    public void addReadMangaEntitiesNotifyDataSetChanged(int positionStart, ArrayList<ReadMangaEntity> readMangaEntities) {
        synchronized (synMangaObject) {
            this.readMangaEntities.addAll(readMangaEntities);
            if (isDelayedLoadAd()) {
                notifyItemRangeChanged(positionStart, getItemCount() - positionStart);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public void clearReadMangaEntities(){
        synchronized (synMangaObject) {
            this.readMangaEntities.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Only a top loader row (loadType 1) at index 0 is removed. This method makes no notify call,
     * so visible rows change only when a later notification is sent.
     */
    public void removeFirstReadManga() {
        synchronized (synMangaObject) {
            if (StringUtils.isIndexInRange(0, readMangaEntities.size())) {
                ReadMangaEntity readMangaEntity = readMangaEntities.get(0);
                if (readMangaEntity != null
                        && readMangaEntity.getLoadType() == 1) {
                    readMangaEntities.remove(readMangaEntity);
                }
            }
        }
    }

    public void removeLastReadManga() {
        synchronized (synMangaObject) {
            // On an empty list the index is -1, which is out of range, so nothing is removed. Only
            // a bottom loader row (loadType 2) is dropped, and no notification is sent.
            if (StringUtils.isIndexInRange(readMangaEntities.size() - 1, readMangaEntities.size())) {
                ReadMangaEntity readMangaEntity = readMangaEntities
                        .get(readMangaEntities.size() - 1);
                if (readMangaEntity != null
                        && readMangaEntity.getLoadType() == 2) {
                    readMangaEntities.remove(readMangaEntity);
                }
            }

        }
    }

    /**
     * A blank URL or a null entity returns at once, which leaves the retry button and progress bar
     * as they were.
     */
    final void imageFrescoLoad(final ContentViewHolder contentViewHolder, final SimpleDraweeView readSdv,
                         final String url, final ReadMangaEntity readMangaEntity) {
        if (StringUtils.isBlank(url) || readMangaEntity == null) {
            return;
        }
        contentViewHolder.retryButton.setVisibility(View.GONE);
        // The entity's referer is stored on ImageHeaders before the controller for this request is
        // built.
        ImageHeaders.setReferer(readMangaEntity.getReferer());
        PipelineDraweeController pipelineDraweeController = null;
        // With width 1200 and height 1800, LEFT passes (0, 0, 600, 1800) to CutPostprocessor and
        // RIGHT passes (600, 0, 600, 1800). TOP passes (0, topY, 1200, bottomY - topY). An odd
        // width loses a pixel to integer division.
        if (readMangaEntity.getPicLocation() == ReadLocationType.LEFT) {
            // 左侧
            pipelineDraweeController = FrescoRequests.newResizedPostprocessedController(
                    Uri.parse(url), readMangaEntity.getWidth(),
                    readMangaEntity.getHeight(), getControllerListener(contentViewHolder, readSdv, readMangaEntity),
                    new CutPostprocessor(0, 0, readMangaEntity.getWidth() / 2, readMangaEntity.getHeight()));
        } else if (readMangaEntity.getPicLocation() == ReadLocationType.RIGHT) {
            // 右侧
            pipelineDraweeController = FrescoRequests.newResizedPostprocessedController(
                    Uri.parse(url), readMangaEntity.getWidth(),
                    readMangaEntity.getHeight(), getControllerListener(contentViewHolder, readSdv, readMangaEntity),
                    new CutPostprocessor(readMangaEntity.getWidth() / 2, 0, readMangaEntity.getWidth() / 2, readMangaEntity.getHeight()));

        } else if (readMangaEntity.getPicLocation() == ReadLocationType.TOP) {
            // 上半部
            pipelineDraweeController = FrescoRequests.newResizedPostprocessedController(
                    Uri.parse(url), readMangaEntity.getWidth(),
                    readMangaEntity.getHeight(), getControllerListener(contentViewHolder, readSdv, readMangaEntity),
                    new CutPostprocessor(0, readMangaEntity.getTopY(), readMangaEntity.getWidth(),
                            readMangaEntity.getBottomY() - readMangaEntity.getTopY()));
        } else {
            // 大图
            pipelineDraweeController = FrescoRequests.newResizedController(
                    Uri.parse(url), readMangaEntity.getWidth(),
                    readMangaEntity.getHeight(), getControllerListener(contentViewHolder, readSdv, readMangaEntity));
        }
        // The drawable sends each progress value to the row's number progress bar, so download
        // progress appears there as well as in the Fresco hierarchy.
        ProgressDrawable progressDrawable = new ProgressDrawable();
        progressDrawable.setOnProgressListener(new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                contentViewHolder.progressBar.setProgress(progress);
            }
        });
        // The controller is set first, then the hierarchy is configured with no fade and the
        // progress drawable.
        readSdv.setController(pipelineDraweeController);
        readSdv.getHierarchy().setFadeDuration(0);
        readSdv.getHierarchy().setProgressBarImage(progressDrawable);
    }

    @NonNull
    private ImageLoadingProgressListener getProgressListener(final RelativeLayout holderView) {
        return new ImageLoadingProgressListener() {
            @Override
            public void onProgressUpdate(String imageUri, View view, int current, int total) {
                int rate = 0;
                if (total != 0) {
                    rate = (100 * current) / total;
                }
                if (holderView != null
                        && holderView.findViewById(R.id.rpb_manga_progress) != null) {
                    RoundProgressBarWidthNumber progressBarWidthNumber = holderView.findViewById(R.id.rpb_manga_progress);
                    if (progressBarWidthNumber != null) {
                        progressBarWidthNumber.setProgress(rate);
                    }
                }
            }
        };
    }

    @NonNull
    private BaseControllerListener getControllerListener(
            final ContentViewHolder contentViewHolder,
            final SimpleDraweeView readSdv, final ReadMangaEntity readMangaEntity) {
        return new ImageLoadListener(this, contentViewHolder, readSdv, readMangaEntity);

    }

    private boolean loadImageFail(String uri, VerticalImageView imageView) {
        boolean retry = true;
        if (uri.startsWith("file://")) {
            imageView.setImageBitmap(null);
            retry = false;
        } else if (!AppUtils.isNetworkAvailable(activity)) {
            retry = false;
        }
        return retry;
    }


    /**
     * For example, a view width of 1080 and a LEFT entity 1200 by 1800 give an image width of 600.
     * The scale is 1080 / 600 = 1.8, so the row is 3240 tall. In landscape the wider of the view's
     * two sides is used as the width.
     */
    private void setItemContentLayout(ReadMangaEntity e,
                                      ContentViewHolder holder) {
        int viewWidth = (int) mTopDownRecycler.recyclerView.getViewWidth();
        if (mTopDownRecycler.isHorizontalScreen()) {
            int viewHeight = (int) mTopDownRecycler.recyclerView.getViewHeight();
            if (viewWidth < viewHeight) {
                viewWidth = viewHeight;
            }
        }
        int imageWidth = e.getWidth();
        if (imageWidth != 0
                && (e.getPicLocation() == ReadLocationType.LEFT || e.getPicLocation() == ReadLocationType.RIGHT)) {
            imageWidth /= 2;
        }
        // A zero width falls back to the view width, which makes the scale 1. A zero height falls
        // back to the screen height, so the division never has a zero divisor.
        if (imageWidth == 0) {
            imageWidth = viewWidth;
        }
        int imageHeight = e.getHeight();
        if (e.getPicLocation() == ReadLocationType.TOP) {
            imageHeight = e.getBottomY() - e.getTopY();
        }
        if (imageHeight == 0) {
            imageHeight = ManhuarenApplication.getScreenHeight();
        }
        // 屏幕宽/图片宽 *图片高
        float scale = viewWidth / (float) imageWidth;
        int finalHeight = (int) (imageHeight * scale);
        // The cast requires contentLayout to sit inside a LinearLayout, or a ClassCastException is
        // thrown.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentLayout
                .getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = finalHeight;
        holder.contentLayout.setLayoutParams(params);
    }

    public void setFirstLoadTxtResId(int firstLoadTxtResId) {
        this.firstLoadTxtResId = firstLoadTxtResId;
    }

    public void setLastLoadTxtResId(int lastLoadTxtResId) {
        this.lastLoadTxtResId = lastLoadTxtResId;
    }

    /**
     * This does nothing on an empty list. Once set, the flag stays true for the life of this
     * adapter.
     */
    public void setDelayedLoadAd() {
        if (readMangaEntities.size() != 0) {
            this.delayedLoadAd = true;
        }
    }
}
