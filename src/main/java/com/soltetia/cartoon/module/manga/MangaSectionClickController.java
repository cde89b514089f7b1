/*
 * Decides what happens when a manga section is tapped. It first checks the section's authority
 * bits and a per-user cache of unlocked sections, sends users who are not logged in to the login
 * screen, and otherwise asks the server for the chapter status. The status answer leads to one of
 * four things: opening the section directly, a VIP confirm dialog, an automatic purchase through
 * buySection, or the PaySectionDialog built by showPayDialog. These paths report back to the
 * caller through onSectionAvailable or onDismiss. Unlocks are written into readStatusCache, which
 * is keyed by the logged-in user id, so a different user reads a different cache on the next
 * click.
 */
package com.soltetia.cartoon.module.manga;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.DetailActivity;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.ReadActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetChapterStatusBean;
import com.soltetia.cartoon.bean.GetChapterStatusBeanV2;
import com.soltetia.cartoon.bean.PurchaseChapterBean;
import com.soltetia.cartoon.bean.event.CostEventBean;
import com.soltetia.cartoon.common.dialog.ChargeUpdateDialog;
import com.soltetia.cartoon.common.dialog.MangaShieldDialog;
import com.soltetia.cartoon.common.dialog.PayConfirmDialog;
import com.soltetia.cartoon.common.dialog.PayMutilSectionsDialog;
import com.soltetia.cartoon.common.dialog.PaySectionDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.config.RewardVideoManager;
import com.soltetia.cartoon.entity.MangaSectionEntity;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.ChapterCacheStore;
import com.soltetia.cartoon.module.save.SectionIdCache;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.statistics.BigDataTracker;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

/**
 * 漫画话数分发控制器，根据后台接口返回结果情况做分发处理（内含弹窗处理逻辑）
 */
public class MangaSectionClickController {

    /**
     * Receives the outcome of a click: onSectionAvailable when the section may be opened,
     * onDismiss when the flow ends without opening it, such as after an error, a closed dialog or
     * a login redirect.
     */
    public interface SectionClickListener {
        void onSectionAvailable(MangaSectionEntity entity);

        void onDismiss();
    }

    /**
     * Adds payment notifications; handleSectionClickWithActions maps a reward-video unlock to
     * onSectionPaid.
     */
    public interface SectionActionListener extends SectionClickListener {
        void onSectionPaid();

        void onSectionSkipped();
    }

    /**
     * Three levels: login user id, then comic id, then section id as a decimal string mapped to a
     * status value, where 1 means unlocked. It is static, so it lives for the whole process and is
     * shared by every caller of this class.
     */
    private static SparseArray<SparseArray<HashMap<String, Integer>>> readStatusCache = new SparseArray<>();

    /**
     * Set by handleSectionClick so that taps arriving while a click is being handled are dropped;
     * it is public, so other code can clear it. Within this class it is cleared on the
     * charge-update and login branches.
     */
    public static boolean clicking = false;

    /**
     * Null-safe wrapper used on the exit paths that end the flow without opening the section.
     */
    static void notifyDismiss(SectionClickListener clickListener) {
        if (clickListener != null) {
            clickListener.onDismiss();
        }
    }

    /**
     * Records a section as unlocked for the current user. It fetches or creates the comic's map,
     * stores 1 under the section id string and removes the id from SectionIdCache for the same
     * user. Example: comic 12, section 340 gives readStatusCache[user][12]["340"] = 1, so the next
     * handleSectionClick for that section opens it without a network call.
     */
    public static void markSectionPaid(int comicId, int sectionId) {
        HashMap<String, Integer> map = getUserReadCache().get(comicId);
        if (map == null) {
            // A new map is attached only by the put below; repeating that put for an existing map
            // changes nothing.
            map = new HashMap<>();
        }
        map.put(sectionId + "", 1);
        getUserReadCache().put(comicId, map);
        SectionIdCache.removeSectionId(UserSession.getLoginUserId(), comicId, sectionId);
    }


    /**
     * 默认处理点击事件
     */
    public static void openSection(final Activity activity, final int mangaId, MangaSectionEntity entity, final SectionClickListener clickListener, String toastStr) {
        // Default entry point: cancelling the pay dialog ends the flow with onDismiss, and a
        // reward unlock produces no extra callback on this path.
        handleSectionClick(activity, false, mangaId, entity, clickListener, new PaySectionDialog.PayStatusListener() {
            @Override
            public void onCancel() {
                notifyDismiss(clickListener);
            }

            @Override
            public void onRewardUnlocked() {

            }
        }, toastStr);
    }

    /**
     * 带回调通知的点击事件
     */
    public static void handleSectionClickWithActions(final Activity activity, boolean isHorizontalMode, final int comicId, MangaSectionEntity entity, final SectionActionListener actionListener, String toastString) {
        // Same flow as openSection, but it passes the horizontal-mode flag through and reports a
        // reward-video unlock as onSectionPaid.
        handleSectionClick(activity, isHorizontalMode, comicId, entity, actionListener, new PaySectionDialog.PayStatusListener() {

            @Override
            public void onRewardUnlocked() {
                if (actionListener != null) {
                    actionListener.onSectionPaid();
                }
            }

            @Override
            public void onCancel() {
                notifyDismiss(actionListener);
            }
        }, toastString);
    }

    public static void handleSectionClick(final Activity activity, boolean isHorizontalMode, final int mangaId, MangaSectionEntity sectionEntity, SectionClickListener clickListener, PaySectionDialog.PayStatusListener payStatusListener, String toastStr) {
        // A null section is ignored and the listener is not notified.
        if (sectionEntity == null) {
            return;
        }
        // While a click is in progress a new one returns at once, with no listener callback.
        if (clicking) {
            return;
        }
        clicking = true;

        // Authority is a bit mask: bit 2 set with bit 1 clear shows the charge-update dialog
        // instead of opening. Example: authority 2 shows the dialog, 3 goes on to the paid checks,
        // 0 opens as free below.
        if ((2 == (sectionEntity.getAuthority() & 2))
                && (1 != (sectionEntity.getAuthority() & 1))) {
            String chapterName = StringUtils.toNonNullString(sectionEntity.getSectionName()) + " " + StringUtils.toNonNullString(sectionEntity.getSectionTitle());
            showChargeUpdateDialog(activity, chapterName, clickListener);
            clicking = false;
            return;
        }

        HashMap<String, Integer> map;
        // The section counts as purchased when the current user's cache holds 1 for this comic and
        // section id string. getPurchasedSections returns null until this user has something
        // cached, hence the null check.
        int isPurchased = 0;
        if (getPurchasedSections() != null) {
            map = getPurchasedSections().get(mangaId);
            if (map != null && map.get(sectionEntity.getSectionId() + "") != null && 1 == map.get(sectionEntity.getSectionId() + "")) {
                isPurchased = 1;
            }
        }

        boolean requiresAuth = (sectionEntity.getAuthority() & 1) == 1;

        // Opens at once when the section is cached as unlocked or when authority bit 1 is clear.
        // Example: authority 0 opens here with no server call.
        if (isPurchased != 0 || !requiresAuth) {
            if (clickListener != null) {
                clickListener.onSectionAvailable(sectionEntity);
            }
            return;
        }

        // A login id of -1 means no user is logged in. The toast text goes to LoginActivity as the
        // loginToast extra, and the flow ends with onDismiss.
        if (UserSession.getLoginUserId() == -1) {
            clicking = false;
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.putExtra("loginToast", toastStr);
            activity.startActivity(intent);
            notifyDismiss(clickListener);
            return;
        }

        if (sectionEntity.getSectionType() == 4 || sectionEntity.getSectionType() == 5) {
            // 这两种类型的章节不查询状态，直接回调
            if (clickListener != null) {
                clickListener.onSectionAvailable(sectionEntity);
            }
            return;
        }

        // One RewardVideoManager is made per click, bound to this comic and section. It is carried
        // through checkSectionStatus into buySection and showPayDialog, and showPayDialog
        // dereferences it, so it must be non-null there.
        RewardVideoManager rewardVideoManager = new RewardVideoManager(activity, mangaId, sectionEntity.getSectionId(), sectionEntity.getSectionName());
        if (clickListener != null) {
            rewardVideoManager.setSectionClickListener(clickListener);
        }
        checkSectionStatus(activity, isHorizontalMode, mangaId, sectionEntity, clickListener, payStatusListener, rewardVideoManager);
    }

    /**
     * 请求章节阅读状态接口
     */
    private static void checkSectionStatus(final Activity activity, final boolean isHorizontalMode, final int comicId, final MangaSectionEntity entity, final SectionClickListener clickListener, final PaySectionDialog.PayStatusListener payStatusListener, final RewardVideoManager rewardVideoManager) {
        if (entity == null) {
            notifyDismiss(clickListener);
            return;
        }
        // The spinner shown here is hidden again in the failure callbacks and, when the activity
        // is still alive, in onSuccess.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showCircularProgress();
        }

        // Asynchronous status query; every branch of the response handling below either opens the
        // section, hands off to a dialog or purchase, or ends with onDismiss.
        MangaApi.getChapterStatusV2(comicId, entity.getSectionId(), 1, new MHRCallbackListener<GetChapterStatusBeanV2>() {
            @Override
            public void onCustomException(String errorCode, String exceptionMessage) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissCircularProgress();
                }
                ToastUtils.showShortToast("网络异常，请稍后重试~");
                notifyDismiss(clickListener);
            }

            @Override
            public void onFailure(HttpException error) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissCircularProgress();
                }
                ToastUtils.showShortToast("网络异常，请稍后重试~");
                notifyDismiss(clickListener);
            }

            @Override
            public void onSuccess(final GetChapterStatusBeanV2 result) {
                // A finishing or absent activity cannot host dialogs, so the flow ends here before
                // any status is read.
                if (activity == null || activity.isFinishing()) {
                    notifyDismiss(clickListener);
                    return;
                }
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissCircularProgress();
                }
                // A null body is treated as a failed fetch and ends the flow.
                if (result == null) {
                    ToastUtils.showShortToast("多章信息获取失败");
                    notifyDismiss(clickListener);
                    return;
                }

                // A diversion payload takes priority over every status value: the shield dialog is
                // shown, and its dismissal ends the flow.
                if (result.getAppDiversion() != null) {
                    MangaShieldDialog mangaShieldDialog = new MangaShieldDialog(activity);
                    mangaShieldDialog.showDiversionShield(result.getAppDiversion());
                    mangaShieldDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            notifyDismiss(clickListener);
                        }
                    });
                    mangaShieldDialog.show();
                    return;
                }

                //VIP漫画的检测
                boolean goNext = true;
                // For status 2 or 3, showVipChapterDialog shows a confirm dialog only for a VIP
                // manga whose vip status is 2. Its confirm button repeats the status 2 and 3
                // routing used further down.
                if (result.getStatus() == 2 || result.getStatus() == 3) {
                    goNext = !showVipChapterDialog(result, activity, new PayConfirmDialog.PayConfirmCallback() {
                        //跳转到购买流程
                        @Override
                        public void onConfirm() {
                            if (result.getStatus() == 2) {
                                showPayDialog(activity, isHorizontalMode, comicId, entity, result, clickListener, payStatusListener, rewardVideoManager);
                            } else if (result.getStatus() == 3) {
                                //判断是否需要自动购买
                                if (result.getIsAutoPay() == 1) {
                                    buySection(activity, isHorizontalMode, comicId, entity, result, clickListener, payStatusListener, 0, rewardVideoManager);
                                } else {
                                    //发起支付事件
                                    showPayDialog(activity, isHorizontalMode, comicId, entity, result, clickListener, payStatusListener, rewardVideoManager);
                                }
                            }
                        }

                        @Override
                        public void dismiss() {
                            notifyDismiss(clickListener);
                        }
                    });
                }
                // When the VIP dialog was shown, onDismiss is sent right away, and the section can
                // then be opened only from the dialog's confirm callback.
                if (!goNext) {
                    notifyDismiss(clickListener);
                    return;
                }

                // Status 0 or 1 means the section is readable now; it is cached as unlocked before
                // it is opened.
                if (result.getStatus() == 0 || result.getStatus() == 1) {
                    markSectionPaid(comicId, entity.getSectionId());
                    if (clickListener != null) {
                        clickListener.onSectionAvailable(entity);
                    }
                } else if (result.getStatus() == 2) {
                    showPayDialog(activity, isHorizontalMode, comicId, entity, result, clickListener, payStatusListener, rewardVideoManager);
                } else if (result.getStatus() == 3) {
                    //判断是否需要自动购买
                    if (result.getIsAutoPay() == 1) {
                        buySection(activity, isHorizontalMode, comicId, entity, result, clickListener, payStatusListener, 0, rewardVideoManager);
                    } else {
                        //发起支付事件
                        showPayDialog(activity, isHorizontalMode, comicId, entity, result, clickListener, payStatusListener, rewardVideoManager);
                    }
                } else if (result.getStatus() == 4) {
                    //已购买
                    markSectionPaid(comicId, entity.getSectionId());
                    if (clickListener != null) {
                        clickListener.onSectionAvailable(entity);
                    }
                    // Tracked as event 132. When reading coupons paid, the coin amount is 0 and
                    // the coupon flag is 1; otherwise the amount is the manga coin price and the
                    // flag is 0. The source comes from getStatisticsSource, and the label joins
                    // the cached manga name and the section name.
                    CostEventBean costEventBean = new CostEventBean(
                            result.getPayOrderNo(),
                            comicId,
                            Long.valueOf(entity.getSectionId()),
                            null,
                            3,
                            result.getPayReadingCoupons() != 0 ? 0 : result.getMangaCoin(),
                            null,
                            result.getPayReadingCoupons() != 0 ? 1 : 0,
                            false,
                            getStatisticsSource(activity),
                            ChapterCacheStore.getMangaName(comicId) + entity.getSectionName()
                    );
                    BigDataTracker.trackEvent(132, costEventBean, true);
                } else if (result.getStatus() == -1) {
                    //发生错误
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                    // Status -1 shows the pay-service error text; any status not listed falls
                    // through to the generic network toast below.
                    notifyDismiss(clickListener);
                } else {
                    ToastUtils.showShortToast("网络异常，请稍后重试~");
                    notifyDismiss(clickListener);
                }
            }
        });
    }

    /**
     * Returns the current user's comic map without creating one, so callers must handle null.
     */
    public static SparseArray<HashMap<String, Integer>> getPurchasedSections() {
        return readStatusCache.get(UserSession.getLoginUserId());
    }

    /**
     * 获取当前用户的阅读状态缓存，不存在时创建
     */
    private static SparseArray<HashMap<String, Integer>> getUserReadCache() {
        // Unlike getPurchasedSections, this creates and stores an empty per-user map the first
        // time it is asked for.
        SparseArray<HashMap<String, Integer>> comics = readStatusCache.get(UserSession.getLoginUserId());
        if (comics == null) {
            comics = new SparseArray<>();
            readStatusCache.put(UserSession.getLoginUserId(), comics);
        }
        return comics;
    }

    /**
     * 漫画阅读状态保存
     */
    public static void saveReadStatus(HashMap<String, Integer> sectionStatus, int mangaId) {
        // Non-empty input replaces the comic's statuses entirely. Clearing and refilling an
        // existing map keeps the same instance for anyone already holding it. Example: a cache of
        // {"1":1,"2":1} with input {"3":1} becomes {"3":1}.
        if (sectionStatus != null && sectionStatus.size() > 0) {
            SparseArray<HashMap<String, Integer>> cache = readStatusCache.get(UserSession.getLoginUserId());
            if (cache == null) {
                cache = new SparseArray<>();
                readStatusCache.put(UserSession.getLoginUserId(), cache);
            }
            HashMap<String, Integer> mangaSectionStatusMap = cache.get(mangaId);
            if (mangaSectionStatusMap == null) {
                mangaSectionStatusMap = new HashMap<>();
            }
            mangaSectionStatusMap.clear();
            mangaSectionStatusMap.putAll(sectionStatus);
            cache.put(mangaId, mangaSectionStatusMap);
        } else {
            // Null or empty input clears an existing status map for the comic, but creates nothing
            // for a user or comic that is not cached yet.
            SparseArray<HashMap<String, Integer>> items = readStatusCache.get(UserSession.getLoginUserId());
            if (items != null) {
                HashMap<String, Integer> map = items.get(mangaId);
                if (map != null) {
                    map.clear();
                }
            }
        }
    }

    /**
     * 发起购买事件
     */
    static void buySection(final Activity activity, final boolean isHorizontalMode, final int mangaId, final MangaSectionEntity sectionInfo, final GetChapterStatusBeanV2 chapterStatusBean, final SectionClickListener clickListener, final PaySectionDialog.PayStatusListener payStatusListener, int couponFlag, final RewardVideoManager rewardVideoManager) {
        if (sectionInfo == null) {
            notifyDismiss(clickListener);
            return;
        }
        // Buys just this one section and forwards couponFlag as given; checkSectionStatus passes
        // 0. The spinner is shown in onPreExecute and hidden in onOver.
        MangaApi.purchaseMangaChapter(mangaId, new Integer[]{sectionInfo.getSectionId()}, couponFlag, 0, new MHRCallbackListener<PurchaseChapterBean>() {

            @Override
            public void onOver() {
                super.onOver();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissCircularProgress();
                }
            }

            @Override
            public void onCustomException(String errorCode, String exceptionMessage) {
                ToastUtils.showShortToast("网络异常，请稍后重试~");
                notifyDismiss(clickListener);
            }

            @Override
            public void onFailure(HttpException result) {
                ToastUtils.showShortToast("网络异常，请稍后重试~");
                notifyDismiss(clickListener);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showCircularProgress();
                }
            }

            @Override
            public void onSuccess(PurchaseChapterBean result) {
                if (result == null) {
                    ToastUtils.showShortToast("网络异常，请稍后重试~");
                    notifyDismiss(clickListener);
                    return;
                }
                //status 0-弹出购买弹窗 1-购买成功 2-服务错误
                if (result.getStatus() == 0) {
                    // Status 0 falls back to the manual pay dialog and reuses the original status
                    // response.
                    showPayDialog(activity, isHorizontalMode, mangaId, sectionInfo, chapterStatusBean, clickListener, payStatusListener, rewardVideoManager);
                } else if (result.getStatus() == 1) {
                    // Status 1: the section is cached, a success toast is shown, the section is
                    // opened and the purchase is tracked. The coupon test uses the purchase
                    // result, while the coin price comes from the earlier status response.
                    markSectionPaid(mangaId, sectionInfo.getSectionId());
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                    if (clickListener != null) {
                        clickListener.onSectionAvailable(sectionInfo);
                    }
                    CostEventBean costEventBean = new CostEventBean(
                            result.getPayOrderNo(),
                            mangaId,
                            Long.valueOf(sectionInfo.getSectionId()),
                            null,
                            3,
                            result.getPayReadingCoupons() > 0 ? 0 : chapterStatusBean.getMangaCoin(),
                            null,
                            result.getPayReadingCoupons() > 0 ? 1 : 0,
                            false,
                            getStatisticsSource(activity),
                            ChapterCacheStore.getMangaName(mangaId) + sectionInfo.getSectionName()
                    );
                    BigDataTracker.trackEvent(132, costEventBean, true);
                } else if (result.getStatus() == 2) {
                    //发生错误
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                    notifyDismiss(clickListener);
                }
            }
        });
    }

    static void showPayDialog(final Activity activity, final boolean isHorizontalMode, final int eachComicId, final MangaSectionEntity sectionInfo,
                              GetChapterStatusBeanV2 chapterStatusBean, final SectionClickListener clickListener, PaySectionDialog.PayStatusListener payStatusListener, RewardVideoManager rewardVideoManager) {
        // All callbacks are installed before show, so every payment outcome is routed back to the
        // click listener.
        PaySectionDialog paySectionDialog = new PaySectionDialog(activity, isHorizontalMode);
        paySectionDialog.setRewardVideoManager(rewardVideoManager);
        paySectionDialog.setHorizontal(isHorizontalMode);
        paySectionDialog.setPayStatusListener(payStatusListener);
        paySectionDialog.setPurchaseCallback(new PayResultListener() {
            @Override
            public void onPaySuccess() {
                // A single-section payment caches the section before opening it.
                markSectionPaid(eachComicId, sectionInfo.getSectionId());
                if (clickListener != null) {
                    clickListener.onSectionAvailable(sectionInfo);
                }
            }

            @Override
            public void onPayFallback() {
                // The fallback opens the section without writing the cache, so the next click for
                // it queries the server again.
                if (clickListener != null) {
                    clickListener.onSectionAvailable(sectionInfo);
                }
            }
        });
        paySectionDialog.setMultiSectionCallback(new PayMutilSectionsDialog.SectionPurchaseListener() {
            @Override
            public void onPurchased(Integer[] sectionIdsPaid) {
                // A multi-section purchase caches every paid id, then opens only the section that
                // was originally clicked. Example: ids {340, 341, 342} paid while 340 was clicked
                // caches all three and opens 340.
                if (sectionIdsPaid != null) {
                    for (Integer integer : sectionIdsPaid) {
                        markSectionPaid(eachComicId, integer);
                    }
                }
                if (clickListener != null) {
                    clickListener.onSectionAvailable(sectionInfo);
                }
            }
        });
        // The reward manager receives the dialog's purchase callback and the incentive video ad
        // from the status response; this runs after setPurchaseCallback above, and
        // chapterStatusBean must be non-null.
        rewardVideoManager.loadPayRewardVideo(paySectionDialog.getPurchaseCallback(), chapterStatusBean.getIncentiveVideoAd());
        paySectionDialog.fillSectionInfo(sectionInfo.getSectionId(), sectionInfo.getSectionName(), sectionInfo.getSectionTitle(), eachComicId, chapterStatusBean);
        paySectionDialog.show();
    }

    /**
     * Source code passed to CostEventBean: 4 from DetailActivity, 2 from ReadActivity, 0 from any
     * other activity or from null.
     */
    static int getStatisticsSource(Activity activity) {
        if (activity instanceof DetailActivity) {
            return 4;
        } else if (activity instanceof ReadActivity) {
            return 2;
        }

        return 0;
    }

    /**
     * Outcome of a single-section payment in PaySectionDialog; showPayDialog defines what each
     * method does.
     */
    public interface PayResultListener {
        void onPaySuccess();

        void onPayFallback();
    }

    /**
     * Page code by activity type: 1 for detail, 2 for the reader, 0 otherwise.
     */
    private static int getPageType(Activity activity) {
        if (activity instanceof DetailActivity) {
            return 1;
        } else if (activity instanceof ReadActivity) {
            return 2;
        }
        return 0;
    }

    /**
     * Returns true only after showing the confirm dialog, which needs mangaIsVip equal to 1, a
     * non-null vip block and vipStatus 2. In every other case nothing is shown and false lets the
     * caller continue. checkSectionStatus passes the V2 bean here as a GetChapterStatusBean.
     */
    public static boolean showVipChapterDialog(GetChapterStatusBean chapterDetailBean, Context context, PayConfirmDialog.PayConfirmCallback callback) {
        if (chapterDetailBean.getMangaIsVip() == 1) {
            if (chapterDetailBean.getVip() != null) {
                if (chapterDetailBean.getVip().getVipStatus() == 2) {
                    PayConfirmDialog payConfirmDialog = new PayConfirmDialog(context);
                    payConfirmDialog.setCallback(callback);
                    payConfirmDialog.show();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shows the charge-update notice titled with the chapter name; closing it ends the click flow
     * through onDismiss.
     */
    public static void showChargeUpdateDialog(Activity activity, String content, final SectionClickListener clickListener) {
        ChargeUpdateDialog chargeUpdateDialog = new ChargeUpdateDialog(activity);
        chargeUpdateDialog.setTitle(content);
        chargeUpdateDialog.show();
        chargeUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyDismiss(clickListener);
            }
        });
    }

    /**
     * Both buttons dismiss the dialog, so onDismiss reaches the listener either way; the right
     * button also opens LoginActivity.
     */
    public static void showLoginDialog(final Activity act, final SectionClickListener clickListener) {
        final SimpleDialog simpleDialog = new SimpleDialog(act);
        simpleDialog.setContentText(ManhuarenApplication.getInstance().getString(R.string.str_pay_login_info));
        simpleDialog.setLeftButtonStyled(ManhuarenApplication.getInstance().getString(R.string.str_not_ed),
                ManhuarenApplication.getInstance().getResources().getColor(R.color.color_4), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simpleDialog.dismiss();
                    }

                });
        simpleDialog.setRightButtonStyled(ManhuarenApplication.getInstance().getString(R.string.str_go_login),
                ManhuarenApplication.getInstance().getResources().getColor(R.color.color_8), new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        simpleDialog.dismiss();
                        act.startActivity(new Intent(act, LoginActivity.class));
                    }
                });
        simpleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyDismiss(clickListener);
            }
        });
        simpleDialog.show();
    }

    /** Same as getPurchasedSections. */
    public static SparseArray<HashMap<String, Integer>> getUnlockedSectionMap() {
        return getPurchasedSections();
    }

    /** Same as getPurchasedSections. */
    public static SparseArray<HashMap<String, Integer>> getSectionClickMap() {
        return getPurchasedSections();
    }
}
