/*
 * Shows a reading list one entry at a time in slice mode, using three SliceItemView children
 * inside a ReadViewFlipper that are rotated as a ring. viewDescriptor holds the entities and the
 * current index. currentSliceIndex records which child shows the current entry, and refreshSlices
 * uses it to bind the current, next and previous entries to the children. Left and right taps flip
 * with an animation whose end calls refreshSlices again. loadImage fetches images through Fresco;
 * a decoded page is split into slice entities that replace it in the list, and a failure may retry
 * a fallback URL.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.image.BitmapLoadListener;
import com.soltetia.cartoon.common.image.BitmapPixelsListener;
import com.soltetia.cartoon.common.image.FrescoRequests;
import com.soltetia.cartoon.common.image.ImageHeaders;
import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.image.VoidCallback;
import com.soltetia.cartoon.common.impl.IReadMangaTouchListener;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.common.view.read.custom.ReadViewFlipper;
import com.soltetia.cartoon.entity.ReadMangaEntity;
import com.brinotor.http.exception.HttpException;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class SliceReadView extends BaseCustomRlView {


    private ReadViewFlipper contentFlipper;
    private TextView infoView;

    /**
     * Cleared when any flip animation starts and set again when one ends, so taps made during an
     * animation are dropped.
     */
    private boolean canFlip = true;

    /**
     * The entity list and current index being read. onBitmapLoaded edits this same list in place
     * when it splices in slices.
     */
    private ReadMangaPageList viewDescriptor;

    private Animation topInAnimation, topOutAnimation;
    private Animation bottomInAnimation, bottomOutAnimation;

    /**
     * Reused as a ring of three. Which child shows the current entry is given by
     * currentSliceIndex, not by field order.
     */
    private SliceItemView firstSlice;
    private SliceItemView secondSlice;
    private SliceItemView thirdSlice;

    private VoidCallback beginLoadListener;

    private IReadMangaTouchListener mangaTouchListener;
    /**
     * Slice position to jump to once the shown page has been split. 0 means no pending jump.
     */
    private int sliceClipPage = 0;

    /**
     * Told by refreshSlices which entity is current, together with the top offset of its slice
     * within the source bitmap and its slice position.
     */
    public interface PageListener {
        void onPageSelected(boolean isAppPage, ReadMangaEntity entity, int topY, int page);
    }

    public PageListener pageListener;


    public SliceReadView(Context context) {
        super(context);
    }

    public SliceReadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliceReadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_r_slice;
    }

    /**
     * Index 0 to 2 of the flipper child showing the current entry. It moves forward mod 3 on each
     * showNext and back mod 3 on each showPrevious, so it stays in step with the flipper's
     * displayed child.
     */
    private int currentSliceIndex = 0;

    /**
     * Given to each slice child. Left and right taps flip within this view; plain and centre taps
     * are passed unchanged to the outer listener.
     */
    IReadMangaTouchListener touchDispatcher = new IReadMangaTouchListener() {
        @Override
        public void onTouch(ReadMangaTouch touch) {
            if (ReadMangaTouch.TOUCH == touch) {
                if (mangaTouchListener != null) {
                    mangaTouchListener.onTouch(touch);
                }
            } else if (ReadMangaTouch.TOUCH_LEFT == touch) {
                // 点击左侧-》上一页
                showPreviousSlice();
            } else if (ReadMangaTouch.TOUCH_RIGHT == touch) {
                // 点击右侧-》下一页
                showNextSlice();
            } else if (ReadMangaTouch.TOUCH_CENTER == touch) {
                if (mangaTouchListener != null) {
                    mangaTouchListener.onTouch(touch);
                }
            }
        }

        @Override
        public void onEntityTouch(ReadMangaEntity entity) {
            if (mangaTouchListener != null) {
                // Entity taps reach the outer listener only while the scrawl layer is configured
                // as visible.
                if (ReadConfig.isScrawlVisible()) {
                    mangaTouchListener.onEntityTouch(entity);
                }

            }

        }
    };

    private void initSlices(Context context) {
        // Returns early when three children already exist, so repeated calls keep the current
        // children and ring position.
        if (contentFlipper.getChildCount() == 3) return;
        contentFlipper.removeAllViews();
        firstSlice = new SliceItemView(context);
        secondSlice = new SliceItemView(context);
        thirdSlice = new SliceItemView(context);
        // The freshly added first child is the one displayed, so the ring index restarts at 0 to
        // match it.
        currentSliceIndex = 0;

        firstSlice.setReadModeView(this);
        secondSlice.setReadModeView(this);
        thirdSlice.setReadModeView(this);

        firstSlice.setBeginLoadListener(beginLoadListener);
        secondSlice.setBeginLoadListener(beginLoadListener);
        thirdSlice.setBeginLoadListener(beginLoadListener);

        firstSlice.setMangaTouchListener(touchDispatcher);
        secondSlice.setMangaTouchListener(touchDispatcher);
        thirdSlice.setMangaTouchListener(touchDispatcher);

        contentFlipper.addView(firstSlice);
        contentFlipper.addView(secondSlice);
        contentFlipper.addView(thirdSlice);
    }

    public void setBeginLoadListener(VoidCallback beginLoadListener) {
        this.beginLoadListener = beginLoadListener;
    }

    /**
     * Returns null for a null list or an out-of-range index, for example -1 before the first entry
     * or size past the last, which leaves that neighbour slot empty.
     */
    private ReadMangaEntity getEntityAt(ArrayList<ReadMangaEntity> entities, int index) {
        ReadMangaEntity entity = null;

        if (entities == null) return null;
        if (index < 0 || index >= entities.size()) entity = null;
        else entity = entities.get(index);
        return entity;
    }

    private void bindSlice(SliceItemView sliceView, int sliceIndex) {
        ReadMangaEntity entity = getEntityAt(viewDescriptor.getEntities(), sliceIndex);

        // Reset and reload happen only when the entity differs from what the slice already holds,
        // so refreshing after each flip leaves loaded neighbours untouched.
        if (!sliceView.isEntityChanged(entity)) return;
        sliceView.resetView();
        sliceView.setDescriptor(sliceView.getDescriptor().setEntity(entity));
        sliceView.startLoading();
    }

    /**
     * Called by ImageSubscriber with the decoded bitmap. ReadImageLoader loads it into the image
     * view and reports slice rectangles, one int array per slice. These are turned into clones of
     * the source entity and spliced into the page list in place of it.
     */
    final void onBitmapLoaded(final SliceItemView sliceItem, final ImageView mContentRiv, @Nullable Bitmap originBitmap, final ReadMangaEntity sourceEntity, final BitmapLoadListener loadImageListener) {
        //分割图片
        ReadImageLoader.loadSlicedBitmap(mContentRiv, originBitmap, sourceEntity, loadImageListener, new BitmapPixelsListener() {
            @Override
            public void onPixelsLoaded(ArrayList<int[]> height) {
                // No rectangles reported means the page stays whole and the list is not touched.
                if (height == null || height.size() <= 0) return;
                // Held in a one-element array so the posted Runnable can read the splice position
                // found below.
                final int[] insertPoint = new int[1];
                insertPoint[0] = -1;
                final ArrayList<ReadMangaEntity> subEntities = new ArrayList<>();

                // Every clone shares the same rectangle list and differs only in its position. For
                // example, 3 rectangles give clones at positions 0, 1 and 2.
                for (int i = 0; i < height.size(); i++) {
                    ReadMangaEntity subEntity = (ReadMangaEntity) sourceEntity.clone();
                    subEntity.setLocationInt(i);
                    subEntity.setBitmapLocation(height);
                    subEntities.add(subEntity);
                }

                // When no descriptor is set, this is a new empty list, so the splice finds nothing
                // and only that empty list is stored afterwards.
                ReadMangaPageList pageList = getDescriptor();

                if (subEntities.size() > 0) {
                    // 用切出的各片替换原来的整页
                    for (int i = 0; i < pageList.getEntities().size(); i++) {
                        // Finds the original page by equals() and swaps it for its slices at the
                        // same position. If no page matches, insertPoint stays -1 and the current
                        // index is not shifted.
                        ReadMangaEntity sourceEntity1 = pageList.getEntities().get(i);
                        if (sourceEntity1.equals(sourceEntity)) {
                            insertPoint[0] = i;
                            pageList.getEntities().remove(i);
                            pageList.getEntities().addAll(i, subEntities);
                            break;
                        }
                    }
                }

                // The list has already been edited at this point; the view updates are posted to
                // run later on the view's message queue.
                post(new Runnable() {
                    @Override
                    public void run() {
                        //当前页位置发生变化
                        if (subEntities.size() > 0 && insertPoint[0] >= 0 && insertPoint[0] < getDescriptor().getCurrentIndex()) {
                            // Slices inserted before the current entry push it back by n-1. For
                            // example, page 4 split into 3 with current 6 makes current 8.
                            // Insertions at the current index do not shift it.
                            pageList.setCurrentIndex(getDescriptor().getCurrentIndex() + subEntities.size() - 1);
                        }
                        // Storing the edited list and refreshing rebinds all three children to the
                        // new entries around the current index.
                        setDescriptor(pageList);
                        refreshSlices();
                        ReadMangaEntity currentEntity = sliceItem.getDescriptor().getEntity();
                        // If the split page is the one on screen and a target slice was requested,
                        // the index jumps forward to that slice. For example, showing slice 0 with
                        // sliceClipPage 2 of 4 slices moves the current index forward by 2. A
                        // target of 0 or at or past the slice count is dropped, a target at or
                        // behind the shown slice causes no move, and sliceClipPage is cleared in
                        // every one of these cases.
                        if (sliceItem.isCurShow() && currentEntity.getBitmapLocation() != null) {
                            if (sliceClipPage > 0 && sliceClipPage < currentEntity.getBitmapLocation().size()) {
                                if (currentEntity.getLocationInt() < sliceClipPage) {
                                    setDescriptor(viewDescriptor.setCurrentIndex(viewDescriptor.getCurrentIndex() + sliceClipPage - currentEntity.getLocationInt()));
                                    refreshSlices();
                                    sliceClipPage = 0;
                                } else {
                                    sliceClipPage = 0;
                                }
                            } else {
                                sliceClipPage = 0;
                            }
                        }
                    }
                });


            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {

            }
        });


    }

    private void showNextSlice() {
        if (!canFlip) return;
        if (viewDescriptor == null) return;
        // At the last entry, or with an invalid index, the right tap is passed to the outer
        // listener and no flip happens.
        if (viewDescriptor.getCurrentIndex() < 0 || viewDescriptor.getCurrentIndex() >= viewDescriptor.getEntities().size() - 1) {
            if (mangaTouchListener != null)
                mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_RIGHT);
            return;
        }
        // Neighbours are not rebound here; the animation listener's onAnimationEnd calls
        // refreshSlices once the flip finishes.
        viewDescriptor.setCurrentIndex(viewDescriptor.getCurrentIndex() + 1);
        if (currentSliceIndex >= 2) currentSliceIndex = 0;
        else currentSliceIndex++;
        contentFlipper.setInAnimation(bottomInAnimation);
        contentFlipper.setOutAnimation(bottomOutAnimation);
        contentFlipper.showNext();
    }


    private void showPreviousSlice() {
        if (!canFlip) return;
        if (viewDescriptor == null) return;
        // At the first entry the left tap is passed to the outer listener and no flip happens.
        if (viewDescriptor.getCurrentIndex() <= 0) {
            if (mangaTouchListener != null)
                mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_LEFT);
            return;
        }
        viewDescriptor.setCurrentIndex(viewDescriptor.getCurrentIndex() - 1);
        // Wraps from 0 back to 2 so the ring index follows showPrevious, which also wraps to the
        // flipper's last child.
        if (currentSliceIndex <= 0) currentSliceIndex = 2;
        else currentSliceIndex--;
        contentFlipper.setInAnimation(topInAnimation);
        contentFlipper.setOutAnimation(topOutAnimation);
        contentFlipper.showPrevious();
    }


    /**
     * Each flip runs an in and an out animation, so refreshSlices can run twice per flip. The
     * second run rebinds nothing new, because bindSlice skips children whose entity has not
     * changed.
     */
    private Animation.AnimationListener createAnimationListener() {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                canFlip = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                canFlip = true;
                refreshSlices();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }


    @Override
    protected void initViews(Context context) {
        // The pipeline is fetched here, so loadImage and handleLoadFailure depend on initViews
        // having run first.
        imagePipeline = Fresco.getImagePipeline();

        contentFlipper = (ReadViewFlipper) findViewById(R.id.rv_content);
        infoView = (TextView) findViewById(R.id.tv_show_info);

        topInAnimation = AnimationUtils.loadAnimation(context, R.anim.slice_top_in);
        topOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slice_top_out);
        bottomInAnimation = AnimationUtils.loadAnimation(context, R.anim.slice_bottom_in);
        bottomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slice_bottom_out);

        topInAnimation.setAnimationListener(createAnimationListener());
        topOutAnimation.setAnimationListener(createAnimationListener());
        bottomInAnimation.setAnimationListener(createAnimationListener());
        bottomOutAnimation.setAnimationListener(createAnimationListener());
    }

    /**
     * Maps entries to children by ring position. With currentSliceIndex 1, the second child gets
     * the current entry, the third gets current+1 and the first gets current-1. The child after
     * the shown one in flip order therefore always holds the next entry, and the child before it
     * holds the previous one.
     */
    @Override
    public boolean refreshSlices() {
        int top = 0;
        if (viewDescriptor == null) return false;
        if (viewDescriptor.getEntities() == null || viewDescriptor.getEntities().size() <= 0)
            return false;
        // A current index equal to the list size fails this check.
        if (viewDescriptor.getCurrentIndex() < 0 || viewDescriptor.getCurrentIndex() >= viewDescriptor.getEntities().size())
            return false;

        // Children are missing after setVisibility(GONE) or removeAllViews has cleared the
        // flipper. An error toast is shown and nothing is bound.
        if (contentFlipper.getChildCount() < 3) {
            ToastUtils.showPlainToast(ManhuarenApplication.getInstance(), "对不起,切图模式页面有误,请重新开启");
            return false;
        }

        int firstIndex = 0;
        int secondIndex = 0;
        int thirdIndex = 0;

        if (currentSliceIndex == 0) {
            firstSlice.setCurShow(true);
            secondSlice.setCurShow(false);
            thirdSlice.setCurShow(false);

            firstIndex = viewDescriptor.getCurrentIndex();
            secondIndex = viewDescriptor.getCurrentIndex() + 1;
            thirdIndex = viewDescriptor.getCurrentIndex() - 1;
        } else if (currentSliceIndex == 1) {
            secondSlice.setCurShow(true);
            thirdSlice.setCurShow(false);
            firstSlice.setCurShow(false);

            secondIndex = viewDescriptor.getCurrentIndex();
            thirdIndex = viewDescriptor.getCurrentIndex() + 1;
            firstIndex = viewDescriptor.getCurrentIndex() - 1;
        } else if (currentSliceIndex == 2) {
            thirdSlice.setCurShow(true);
            secondSlice.setCurShow(false);
            firstSlice.setCurShow(false);

            thirdIndex = viewDescriptor.getCurrentIndex();
            secondIndex = viewDescriptor.getCurrentIndex() - 1;
            firstIndex = viewDescriptor.getCurrentIndex() + 1;
        } else {
            return false;
        }

        ReadMangaEntity entity = viewDescriptor.getEntities().get(viewDescriptor.getCurrentIndex());
        if (entity != null) {
            if (pageListener != null) {
                // The top offset is the second value of the current slice's four-value rectangle.
                // App pages, unsplit entries, out-of-range positions and rectangles of another
                // length all report 0.
                if (viewDescriptor.isAppPage() || entity.getBitmapLocation() == null) {
                    top = 0;
                } else {
                    int size = entity.getBitmapLocation().size();
                    if (entity.getLocationInt() < size) {
                        int[] b_result = entity.getBitmapLocation().get(entity.getLocationInt());
                        if (b_result != null && b_result.length == 4) {
                            top = b_result[1];
                        }
                    }
                }
                pageListener.onPageSelected(viewDescriptor.isAppPage(), entity, top, entity.getLocationInt());
            }
            // Shows the 1-based slice position over the slice count. For example, position 1 of 3
            // slices shows 2/3, and an unsplit entry shows 1/1.
            if (entity.getBitmapLocation() == null) {
                infoView.setText("1/1");
            } else {
                infoView.setText((1 + entity.getLocationInt()) + "/" + entity.getBitmapLocation().size());
            }
        }
        bindSlice(firstSlice, firstIndex);
        bindSlice(secondSlice, secondIndex);
        bindSlice(thirdSlice, thirdIndex);
        return true;
    }

    private void cancelLoad(BitmapLoadListener loadImageListener) {
        loadImageListener.onFailure(new HttpException(7, "onCancellation"));
    }

    /**
     * The action depends on the failure cause. An unknown host reports a network error. An
     * IllegalArgumentException evicts the URI from the cache and retries a fallback URL chosen
     * with the false flag. Any other cause clears the entity's local picture path and retries a
     * fallback chosen with the true flag.
     */
    final void handleLoadFailure(DataSource dataSource, Uri uri, BitmapLoadListener loadImageListener, ReadMangaEntity currentEntity, SliceItemView sliceItem, LeftRightReadImageView contentImage) {
        if (dataSource != null && dataSource.getFailureCause() != null) {
            if (dataSource.getFailureCause() instanceof UnknownHostException) {
                AppLogger.debug("网络有问题===============" + uri.toString());
                loadImageListener.onFailure(new HttpException(7,
                        "网络有问题"));

            } else if (dataSource.getFailureCause() instanceof IllegalArgumentException) {

                //删除一次
                imagePipeline.evictFromCache(uri);

                String highPagePath = ReadImageLoader.getFallbackImageUrl(currentEntity, false);
                // A fallback that is blank or equal to the failed URI is not retried, so a
                // repeated failure on the same URL ends in onFailure instead of another load.
                if (!StringUtils.isBlank(highPagePath) && !StringUtils.isEqual(uri.toString(), highPagePath)) {
                    Uri parse = Uri.parse(highPagePath);
                    loadImage(sliceItem, contentImage, parse, currentEntity, loadImageListener);
                } else {
                    AppLogger.debug("访问图片错误===============" + uri.toString());
                    loadImageListener.onFailure(new HttpException(7,
                            "访问出错啦"));
                }
            } else {
                currentEntity.setReadLocalPic("");
                String highPagePath = ReadImageLoader.getFallbackImageUrl(currentEntity, true);
                if (!StringUtils.isBlank(highPagePath) && !StringUtils.isEqual(uri.toString(), highPagePath)) {
                    Uri parse = Uri.parse(highPagePath);
                    loadImage(sliceItem, contentImage, parse, currentEntity, loadImageListener);
                } else {
                    loadImageListener.onFailure(new HttpException(7,
                            "访问出错啦"));
                }
            }
        } else {
            // With no data source or no recorded cause, the failure is reported as a generic
            // access error.
            loadImageListener.onFailure(new HttpException(7,
                    "访问出错啦"));
        }
    }

    private ImagePipeline imagePipeline;


    /**
     * Starts a decoded-image fetch for one slice child. The entity's referer is handed to
     * ImageHeaders before fetching, and the data source is stored on the image view under
     * tag_post_reload. Because of CallerThreadExecutor, ImageSubscriber runs on whichever thread
     * delivers the result.
     */
    public void loadImage(final SliceItemView sliceItem, final LeftRightReadImageView contentImage, final Uri uri, final ReadMangaEntity currentEntity, final BitmapLoadListener loadImageListener) {
        try {
            final ImageRequest imageRequest = FrescoRequests.buildImageRequest(uri);
            String referer = currentEntity.getReferer();
            ImageHeaders.setReferer(referer);
            //下载或显示
            DataSource<CloseableReference<CloseableImage>> imageSource = imagePipeline.fetchDecodedImage(imageRequest, null);
            contentImage.setUri(uri);
            contentImage.setTag(R.id.tag_post_reload, imageSource);
            imageSource.subscribe(new ImageSubscriber(SliceReadView.this, sliceItem, contentImage, currentEntity, loadImageListener, uri), CallerThreadExecutor.getInstance());
        } catch (OutOfMemoryError o) {

        }
    }

    @Override
    public ReadMangaPageList getDescriptor() {
        // Never returns null. With no descriptor set, it returns a new empty list that is not
        // stored, so edits to it are lost unless it is passed to setDescriptor.
        return viewDescriptor == null ? new ReadMangaPageList() : viewDescriptor;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        // The cast requires a ReadMangaPageList; any other ViewDescriptor type throws
        // ClassCastException.
        viewDescriptor = (ReadMangaPageList) descriptor;
    }

    /**
     * Applies the flag to each child that has been created and skips the rest.
     */
    public void setIsLoadSuccess(boolean isLoadSuccess) {
        if (firstSlice != null) {
            firstSlice.setIsLoadSuccess(isLoadSuccess);
        }
        if (secondSlice != null) {
            secondSlice.setIsLoadSuccess(isLoadSuccess);
        }
        if (thirdSlice != null) {
            thirdSlice.setIsLoadSuccess(isLoadSuccess);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Showing the view builds the children only when the flipper is empty. Hiding it with GONE
        // removes and resets them, so refreshSlices fails its child-count check until the view is
        // shown again.
        if (visibility == VISIBLE) {
            if (contentFlipper.getChildCount() == 0) initSlices(context);
        } else if (visibility == GONE) {
            if (contentFlipper.getChildCount() != 0) {
                contentFlipper.removeAllViews();
                if (firstSlice != null) {
                    firstSlice.resetView();
                }
                if (secondSlice != null) {
                    secondSlice.resetView();
                }
                if (thirdSlice != null) {
                    thirdSlice.resetView();
                }
            }
        }
        super.setVisibility(visibility);
    }

    @Override
    public void removeAllViews() {
        if (contentFlipper != null) {
            contentFlipper.removeAllViews();
        }
        if (firstSlice != null) {
            firstSlice.resetView();
        }
        if (secondSlice != null) {
            secondSlice.resetView();
        }
        if (thirdSlice != null) {
            thirdSlice.resetView();
        }

    }

    /**
     * Lets the shown child handle the turn as a right tap; only when no child is marked shown does
     * it flip directly. The slice fields must already have been created by initSlices.
     */
    public void turnNext() {
        if (firstSlice.isCurShow()) {
            firstSlice.onTouchRight();
        } else if (secondSlice.isCurShow()) {
            secondSlice.onTouchRight();
        } else if (thirdSlice.isCurShow()) {
            thirdSlice.onTouchRight();
        } else {
            showNextSlice();
        }
    }

    /**
     * Mirror of turnNext: the shown child handles the turn as a left tap, with a direct backward
     * flip when no child is marked shown.
     */
    public void turnPrevious() {
        if ((firstSlice.isCurShow())) {
            firstSlice.onTouchLeft();
        } else if ((secondSlice.isCurShow())) {
            secondSlice.onTouchLeft();
        } else if (thirdSlice.isCurShow()) {
            thirdSlice.onTouchLeft();
        } else {
            showPreviousSlice();
        }
    }

    /**
     * Outer listener for plain and centre taps, for entity taps, and for taps past either end of
     * the list.
     */
    public void setMangeTouchListener(IReadMangaTouchListener mangaTouchListener) {
        this.mangaTouchListener = mangaTouchListener;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    public PageListener getPageListener() {
        return pageListener;
    }

    /**
     * Read and cleared by the posted step in onBitmapLoaded once the shown page has been split
     * into slices.
     */
    public void setSliceClipPage(int sliceClipPage) {
        this.sliceClipPage = sliceClipPage;
    }

    public int getSliceClipPage() {
        return sliceClipPage;
    }

    /**
     * Unlike getDescriptor, this returns the raw field and can return null.
     */
    public ReadMangaPageList getViewDescriptor() {
        return viewDescriptor;
    }
}
