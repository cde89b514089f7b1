/*
 * Shows one manga page in strip-reading mode: a loading overlay with a page number, progress bar
 * and retry button sits over an image view that fills in once the page bitmap arrives.
 * startLoading checks the descriptor's entity and calls loadImage, which hands the request to the
 * owning SliceReadView, so setReadModeView must come before any load. The load callbacks decide
 * the next state: a bitmap hides the overlay, completion fires the begin-load callback once, and
 * failure or a later recycled bitmap switches to the retry state. Taps, long presses and up/down
 * gestures are turned into zoom changes or forwarded to the registered touch listener.
 */
package com.soltetia.cartoon.common.view.read;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.datasource.DataSource;
import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseCustomRlView;
import com.soltetia.cartoon.base.ViewDescriptor;
import com.soltetia.cartoon.common.image.BitmapLoadListener;
import com.soltetia.cartoon.common.image.ReadImageLoader;
import com.soltetia.cartoon.common.image.VoidCallback;
import com.soltetia.cartoon.common.impl.BitmapRecycledListener;
import com.soltetia.cartoon.common.impl.IReadMangaTouchListener;
import com.soltetia.cartoon.common.read.ReadConfig;
import com.soltetia.cartoon.common.read.ReadTouchDispatcher;
import com.soltetia.cartoon.common.utils.ClickThrottle;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.entity.ReadMangaEntity;

import rx.Subscription;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * item视图         读漫画条漫模式的itemView
 */
public class SliceItemView extends BaseCustomRlView {

    /**
     * Set only through setDescriptor, which casts, so a descriptor of another type fails with
     * ClassCastException there; read through getDescriptor, which never returns null.
     */
    private ReadMangaParams descriptor;

    private ImageView retryButton;
    private TextView numberText;
    private ProgressBar loadingProgress;
    protected LeftRightReadImageView contentImage;

    /**
     * Run by startLoad at most once while loadSuccess is false.
     */
    private VoidCallback beginLoadListener;

    private IReadMangaTouchListener mangaTouchListener;

    private LinearLayout loadingLayout;
    private SliceReadView readModeView;

    /**
     * 是否是当前页
     */
    private boolean curShow = Boolean.FALSE;
    /**
     * 是否已经显示了第一页数据
     */
    private boolean loadSuccess = false;

    public SliceItemView(Context context) {
        super(context);
    }

    public SliceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliceItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_slice_item;
    }

    private void notifyCenterTouch() {
        if (mangaTouchListener != null) {
            mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_CENTER);
        }
    }

    private void loadImage(final ReadMangaEntity readMangaEntity) {


        // App pages show the app counter as is, while server pages add one, so a server value of 4
        // is shown as "5".
        if(readModeView.getDescriptor().isAppPage()){
            numberText.setText(""+readMangaEntity.getAppCurRead());
        }else{
            numberText.setText(""+(readMangaEntity.getServerCurRead() + 1));
        }
        // Resets the overlay from a possible retry state back to number plus spinner before the
        // request starts.
        retryButton.setVisibility(View.GONE);
        numberText.setVisibility(TextView.VISIBLE);
        loadingProgress.setVisibility(ProgressBar.VISIBLE);

        readModeView.loadImage(this, contentImage, Uri.parse(StringUtils.toNonNullString(ReadImageLoader.getReadImageUrl(readMangaEntity, true))), readMangaEntity, new BitmapLoadListener() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                // 检查bitmap如果为null的话，需要走异常
                if (bitmap == null || bitmap.isRecycled()) {
                    onFailure(new RuntimeException());
                    return;
                }
                loadingLayout.setVisibility(View.GONE);
                contentImage.setVisibility(ImageView.VISIBLE);
                contentImage.setImageBitmap(bitmap);
            }

            @Override
            public void onCompleted() {
                // startLoad does nothing after the first successful load, so this does not repeat
                // the begin-load callback.
                startLoad();
                contentImage.setTag(R.id.iv_slice_read_subscription);
            }

            @Override
            public void onFailure(Throwable e) {
                showRetry();
            }
        });
    }

    private void startLoad() {
        // Checking and setting the flag together means the callback runs once even if several
        // loads complete.
        if (!loadSuccess) {
            loadSuccess = true;
            if (beginLoadListener != null) {
                beginLoadListener.run();
            }
        }
    }


    @Override
    protected void initViews(Context context) {
        retryButton = (ImageView) findViewById(R.id.iv_again);
        numberText = (TextView) findViewById(R.id.tv_number);
        loadingProgress = (ProgressBar) findViewById(R.id.pb_loading);
        contentImage = (LeftRightReadImageView) findViewById(R.id.iv_content);
        contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        contentImage.setIsScaleType(true);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);

        // The overlay starts visible so an empty page shows loading until a bitmap arrives.
        loadingLayout.setVisibility(View.VISIBLE);


        contentImage.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {
                // Long presses reach the listener only when a listener is set and
                // ReadConfig.isScrawlVisible() is true; entities missing from the descriptor are
                // ignored.
                if (mangaTouchListener != null && ReadConfig.isScrawlVisible()) { // 涂鸦开关
                    if (getDescriptor() != null) {
                        ReadMangaEntity entity = getDescriptor().getEntity();
                        if (entity != null)
                            mangaTouchListener.onEntityLongClick(entity);
                    }
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        contentImage.setOnPhotoTouchListener(new PhotoViewAttacher.h() {
            @Override
            public void a(int screenWidth, int screenHeight) {
                // 对中间区域点击事件进行处理
                ReadTouchDispatcher.dispatchTouchZone(screenWidth, screenHeight, true,
                        new IReadMangaTouchListener() {
                        @Override
                        public void onTouch(ReadMangaTouch touch) {
                            // Left and right zones go through the local zoom-first handlers; every
                            // other zone is forwarded to the outer listener unchanged.
                            if (touch == ReadMangaTouch.TOUCH_LEFT) {
                                onTouchLeft();
                            } else if (touch == ReadMangaTouch.TOUCH_RIGHT) {
                                onTouchRight();
                            } else if (mangaTouchListener != null) {
                                mangaTouchListener.onTouch(touch);
                            }
                        }

                        @Override
                        public void onEntityLongClick(ReadMangaEntity readMangaEntity) {
                        }

                    });
            }

            @Override
            public void b() {
                if (mangaTouchListener != null) {
                    mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH);
                }
            }
        });
        contentImage.setOnPhotoGestureListener(new uk.co.senab.photoview.PhotoViewAttacher.OnPhotoGestureListener() {
            @Override
            public void a(Gesture gesture) {
                // An upward gesture is handled like a left tap and a downward one like a right
                // tap; other gestures are ignored.
                if (Gesture.UP_WARD == gesture) {
                    onTouchLeft();
                } else if (Gesture.DOWN_WARD == gesture) {
                    onTouchRight();
                }
            }
        });

        contentImage.setBitmapRecycledListener(new BitmapRecycledListener() {
            @Override
            public void onBitmapRecycled() {
                // The view drops its reference to the recycled bitmap first, then cancels pending
                // work and offers a retry, so nothing tries to draw it again.
                contentImage.setImageBitmap(null);
                resetView();
                showRetry();  // 显示重新加载
            }
        });
    }

    @Override
    public boolean startLoading() {

        // 检验数据
        if (descriptor == null) {
            return false;
        }
        if (descriptor.getEntity() == null) {
            return false;
        }

        ReadMangaEntity entity = descriptor.getEntity();
        // Clearing the old bitmap first keeps a reused item from showing the previous page while
        // the new one loads.
        contentImage.setImageBitmap(null);

        loadImage(entity);
        return true;
    }

    public boolean isCurShow() {
        return curShow;
    }

    /**
     * Compares against the stored entity, with null on both sides counting as unchanged and null
     * on only one side as changed; otherwise equals decides.
     */
    public boolean isEntityChanged(ReadMangaEntity readPicAdpBean) {
        if (readPicAdpBean == null && getDescriptor().getEntity() == null) {
            return false;
        }
        if (readPicAdpBean == null && getDescriptor().getEntity() != null) {
            return true;
        }
        if (readPicAdpBean != null && getDescriptor().getEntity() == null) {
            return true;
        }
        return !readPicAdpBean.equals(getDescriptor().getEntity());
    }

    protected void onTouchLeft() {
        // A left tap first calls zoomOut while isAtMaxScale is false; TOUCH_LEFT is forwarded only
        // once that check passes.
        if (!contentImage.isAtMaxScale()) {
            contentImage.zoomOut();
        } else {
            if (mangaTouchListener != null) {
                mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_LEFT);
            }
        }
    }

    public void resetView() {
        // Pending work is kept as view tags: a Subscription under one id and a DataSource under
        // another, and each is cancelled or closed only if present.
        Subscription subscription = (Subscription) contentImage.getTag(R.id.iv_slice_read_subscription);
        if (subscription != null) {
            subscription.unsubscribe();
        }

        DataSource dataSource = (DataSource) contentImage.getTag(R.id.tag_post_reload);
        if (dataSource != null) {
            dataSource.close();
        }


        // After cancelling, the image is cleared and the overlay shown, so the item looks unloaded
        // until startLoading is called again.
        contentImage.setImageBitmap(null);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    protected void onTouchRight() {
        // Mirrors onTouchLeft: zoomIn runs while isAtMinScale is false, and TOUCH_RIGHT is
        // forwarded only afterwards.
        if (!contentImage.isAtMinScale()) {
            contentImage.zoomIn();
        } else {
            if (mangaTouchListener != null) {
                mangaTouchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_RIGHT);
            }
        }
    }

    public void showRetry() {
        System.out.println("====tryAgain");
        loadingLayout.setVisibility(View.VISIBLE);

        retryButton.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        // The click listener is set again on each call; ClickThrottle skips clicks that come too
        // soon after a recent one, so fast repeated taps start one reload.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickThrottle.isRecentCallDefault()) {
                    startLoading();
                }
            }
        });
    }

    public void setBeginLoadListener(VoidCallback beginLoadListener) {
        this.beginLoadListener = beginLoadListener;
    }

    public void setCurShow(boolean isCurShow) {
        this.curShow = isCurShow;
    }

    @Override
    public void setDescriptor(ViewDescriptor descriptor) {
        this.descriptor = (ReadMangaParams) descriptor;
    }

    public void setIsLoadSuccess(boolean isLoadSuccess) {
        this.loadSuccess = isLoadSuccess;
    }

    public void setMangaTouchListener(IReadMangaTouchListener mangeTouchListener) {
        this.mangaTouchListener = mangeTouchListener;
    }

    public void setReadModeView(SliceReadView readModeView) {
        this.readModeView = readModeView;
    }

    @Override
    public ReadMangaParams getDescriptor() {
        // Falls back to a fresh ReadMangaParams instead of null, so callers such as
        // isEntityChanged and the long-press handler can call getEntity without a null check on
        // the descriptor.
        return descriptor == null ? new ReadMangaParams() : descriptor;
    }
}
