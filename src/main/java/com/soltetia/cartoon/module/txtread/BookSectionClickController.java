/*
 * Decides what happens when a reader taps a text-book section: open it, send the user to log in,
 * show a charge-update prompt, ask the server for the chapter's pay status, or show a pay dialog.
 * The result goes back through SectionClickListener. openSectionFull checks the section's
 * authority bits and a per-user, per-book cache of bought sections before any network call.
 * checkChapterStatus, requestMultiPurchase and showWholeChapterPay then branch on server status
 * codes into showPayDialog or showWholePayDialog. Each purchase path writes the section into the
 * shared cache through recordPaidSection, so a later tap opens it without asking the server again.
 */
package com.soltetia.cartoon.module.txtread;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.SparseArray;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.activities.txt.TxtReadActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.bean.GetTxtChapterStatusBean;
import com.soltetia.cartoon.bean.GetTxtWholeChapterStatusBean;
import com.soltetia.cartoon.bean.TxtBookWordBean;
import com.soltetia.cartoon.bean.TxtPurchaseChapterBean;
import com.soltetia.cartoon.common.dialog.ChargeUpdateDialog;
import com.soltetia.cartoon.common.dialog.TxtPayMutilSectionsDialog;
import com.soltetia.cartoon.common.dialog.TxtPaySectionDialog;
import com.soltetia.cartoon.common.utils.AppLogger;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.save.SectionStore;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.api.MangaApi;
import com.brinotor.http.exception.HttpException;

import java.util.HashMap;

public class BookSectionClickController {
    /**
     * Set at the start of openSectionFull, and while it is true a further call returns without
     * doing anything. Within openSectionFull only the charge-update and login branches clear it;
     * the other paths leave it true until it is set back to false.
     */
    public static boolean processing;

    /**
     * Builds the same pay dialog as showPayDialog and also hands the whole-chapter status to
     * showWholeChapter before showing it. For a TxtReadActivity host, the auto-pay switch follows
     * the user's own setting when isUserSet is 1 and the server default when it is 0; any other
     * value leaves the switch unchanged.
     */
    private static void showWholePayDialog(Activity mActivity, boolean isHorizontal, final int bookId, final TxtBookWordBean entity, GetTxtWholeChapterStatusBean result, final SectionClickListener clickListener, final TxtPaySectionDialog.PayStatusListener payStatusListener, final GetTxtChapterStatusBean getTxtChapterStatusBean) {
        TxtPaySectionDialog payDialog = new TxtPaySectionDialog(mActivity);
        if (mActivity instanceof TxtReadActivity && getTxtChapterStatusBean != null) {
            TxtReadActivity txtReadActivity = (TxtReadActivity) mActivity;
            if (getTxtChapterStatusBean.getIsUserSet() == 1) {
                txtReadActivity.setAutoPay(getTxtChapterStatusBean.getIsAutoPay() == 1);
            } else if (getTxtChapterStatusBean.getIsUserSet() == 0) {
                txtReadActivity.setAutoPay(getTxtChapterStatusBean.getDefaultAutoPay() == 1);
            }
        }
        payDialog.setHorizontal(isHorizontal);
        payDialog.setPayStatusListener(payStatusListener);
        payDialog.setPayCallback(new TxtPaySectionDialog.PayCallback() {
            @Override
            public void onPaid() {
                recordPaidSection(bookId, entity.getSectionId());
                if (clickListener != null) {
                    clickListener.onSectionReady(entity);
                }
            }

            // Closing the dialog without paying still reports the section as ready, as onPaid
            // does, only without recording a purchase.
            @Override
            public void onDismissed() {
                if (clickListener != null) {
                    clickListener.onSectionReady(entity);
                }
            }
        });
        // A multi-section purchase marks each bought id as paid, then reports the section that was
        // tapped as ready, whatever ids were bought.
        payDialog.setMutilSectionsCallback(new TxtPayMutilSectionsDialog.PurchaseListener() {
            @Override
            public void onPurchased(Long[] sectionIds) {
                if (sectionIds != null) {
                    for (long sectionId : sectionIds) {
                        recordPaidSection(bookId, sectionId);
                    }
                }
                if (clickListener != null) {
                    clickListener.onSectionReady(entity);
                }
            }
        });
        // setChapterInfo gets the single-section status bean, while the whole-chapter result goes
        // to showWholeChapter on the next line.
        payDialog.setChapterInfo(entity.getSectionId(), entity.getSectionName(), entity.getSectionTitle(), bookId, getTxtChapterStatusBean);
        payDialog.showWholeChapter(result);
        payDialog.show();
    }

    /**
     * Shows the single-section pay dialog for entity. The auto-pay rule and the paid, dismissed
     * and multi-purchase callbacks work as in showWholePayDialog, with result used both for the
     * auto-pay choice and for setChapterInfo.
     */
    private static void showPayDialog(Activity mActivity, boolean isHorizontal, final int bookId, final TxtBookWordBean entity, GetTxtChapterStatusBean result, final SectionClickListener clickListener, final TxtPaySectionDialog.PayStatusListener payStatusListener) {
        TxtPaySectionDialog payDialog = new TxtPaySectionDialog(mActivity);
        if (mActivity instanceof TxtReadActivity && result != null) {
            TxtReadActivity txtReadActivity = (TxtReadActivity) mActivity;
            if (result.getIsUserSet() == 1) {
                txtReadActivity.setAutoPay(result.getIsAutoPay() == 1);
            } else if (result.getIsUserSet() == 0) {
                txtReadActivity.setAutoPay(result.getDefaultAutoPay() == 1);
            }
        }
        payDialog.setHorizontal(isHorizontal);
        payDialog.setPayStatusListener(payStatusListener);
        payDialog.setPayCallback(new TxtPaySectionDialog.PayCallback() {
            @Override
            public void onPaid() {
                recordPaidSection(bookId, entity.getSectionId());
                if (clickListener != null) {
                    clickListener.onSectionReady(entity);
                }
            }

            @Override
            public void onDismissed() {
                if (clickListener != null) {
                    clickListener.onSectionReady(entity);
                }
            }
        });
        payDialog.setMutilSectionsCallback(new TxtPayMutilSectionsDialog.PurchaseListener() {
            @Override
            public void onPurchased(Long[] sectionIds) {
                if (sectionIds != null) {
                    for (long sectionId : sectionIds) {
                        recordPaidSection(bookId, sectionId);
                    }
                }
                if (clickListener != null) {
                    clickListener.onSectionReady(entity);
                }
            }
        });
        payDialog.setChapterInfo(entity.getSectionId(), entity.getSectionName(), entity.getSectionTitle(), bookId, result);
        payDialog.show();
    }

    /**
     * Called from checkChapterStatus when the status is 3 and auto-pay is on, and tries to buy the
     * tapped section at once. Status 0 falls back to the pay dialog, 1 records the purchase, shows
     * a success toast and opens the section, 2 shows a service error and dismisses, and 3 moves to
     * whole-chapter pay. Any other status ends with neither listener callback.
     */
    private static void requestMultiPurchase(final Activity mActivity, final boolean isHorizontal, final int bookId, final TxtBookWordBean entity, final GetTxtChapterStatusBean chapterStatusBean, final SectionClickListener clickListener, final TxtPaySectionDialog.PayStatusListener payStatusListener, int useReadingCouponType) {
        if (entity == null) {
            notifyDismissed(clickListener);
            return;
        }
        // The purchase covers only the tapped section, whose id is wrapped in a one-element array.
        MangaApi.purchaseBookChapter(bookId, new Long[]{entity.getSectionId()}, new MHRCallbackListener<TxtPurchaseChapterBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showShortToast("网络异常，请稍后重试~");
                notifyDismissed(clickListener);
            }

            @Override
            public void onFailure(HttpException result) {
                ToastUtils.showShortToast("网络异常，请稍后重试~");
                notifyDismissed(clickListener);
            }

            // onOver hides the spinner that onPreExecute shows. Both act only when the host is a
            // BaseActivity, so other hosts get no progress indicator.
            @Override
            public void onOver() {
                super.onOver();
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).dismissCircularProgress();
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).showCircularProgress();
                }
            }

            @Override
            public void onSuccess(TxtPurchaseChapterBean result) {
                if (result == null) {
                    ToastUtils.showShortToast("网络异常，请稍后重试~");
                    notifyDismissed(clickListener);
                    return;
                }
                if (result.getStatus() == 0) {
                    showPayDialog(mActivity, isHorizontal, bookId, entity, chapterStatusBean, clickListener, payStatusListener);
                } else if (result.getStatus() == 1) {
                    recordPaidSection(bookId, entity.getSectionId());
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_success));
                    if (clickListener != null) {
                        clickListener.onSectionReady(entity);
                    }
                } else if (result.getStatus() == 2) {
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                    notifyDismissed(clickListener);
                } else if (result.getStatus() == 3) {
                    showWholeChapterPay(mActivity, isHorizontal, bookId, entity, clickListener, payStatusListener, chapterStatusBean);
                }
            }
        });
    }

    /**
     * Marks a section as bought for the current user, keyed by its id as a decimal string with
     * value 1; e.g. section 1024 becomes key "1024". openSectionFull reads that value to skip the
     * server check on the next tap. The section is also removed from SectionStore for the
     * logged-in user.
     */
    public static void recordPaidSection(int bookId, long sectionId) {
        // getOrCreateSectionStatusMap always returns a user map, but this book's map may still be
        // absent.
        HashMap<String, Integer> hashMap = getOrCreateSectionStatusMap().get(bookId);
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        hashMap.put(sectionId + "", 1);
        // Putting the map back is needed when it was newly made above, because until then it is
        // not stored in the SparseArray.
        getOrCreateSectionStatusMap().put(bookId, hashMap);
        SectionStore.removeSection(UserSession.getLoginUserId(), bookId, sectionId);
    }

    private static void notifyDismissed(SectionClickListener clickListener) {
        if (clickListener != null) {
            clickListener.onDismiss();
        }
    }

    /**
     * onSectionReady means the section may be shown, which also happens after a pay dialog is
     * merely closed. onDismiss means the flow ended without showing it, e.g. on a request error, a
     * cancelled payment in openSection or a closed charge-update dialog.
     */
    public interface SectionClickListener {
        void onSectionReady(TxtBookWordBean entity);

        void onDismiss();
    }

    /**
     * Asks the server for the section's pay status and branches on it. Codes 0, 1 and 4 mark the
     * section paid and open it. Code 2 shows the single or whole-chapter pay dialog for
     * bookPayType 0 or 1. Code 3 buys at once when auto-pay is on and otherwise acts like 2. Code
     * 5 goes to whole-chapter pay, -1 shows a service error, and any other code dismisses. A
     * bookPayType other than 0 or 1 ends with no callback.
     */
    private static void checkChapterStatus(final Activity mActivity, final boolean isHorizontal, final int bookId, final TxtBookWordBean entity, final SectionClickListener clickListener, final TxtPaySectionDialog.PayStatusListener payStatusListener) {
        if (entity == null) {
            notifyDismissed(clickListener);
            return;
        }
        MangaApi.getBookChapterStatus(bookId, entity.getSectionId(), 1, new MHRCallbackListener<GetTxtChapterStatusBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                ToastUtils.showShortToast("网络异常，请稍后重试~");
                notifyDismissed(clickListener);
            }

            @Override
            public void onFailure(HttpException result) {
                ToastUtils.showShortToast("网络异常，请稍后重试~");
                notifyDismissed(clickListener);
            }

            @Override
            public void onOver() {
                super.onOver();
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).dismissCircularProgress();
                }
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity) mActivity).showCircularProgress();
                }
            }

            @Override
            public void onSuccess(GetTxtChapterStatusBean result) {
                // The flow also ends with onDismiss when the activity is already finishing, so no
                // dialog opens on it.
                if (result == null || entity == null || (mActivity != null && mActivity.isFinishing())) {
                    ToastUtils.showShortToast("网络异常，请稍后重试~");
                    notifyDismissed(clickListener);
                    return;
                }
                // The server's isAutoPay sets the switch here, and the isUserSet rule may change
                // it again when a pay dialog is built.
                if (mActivity instanceof TxtReadActivity) {
                    ((TxtReadActivity) mActivity).setAutoPay(result.getIsAutoPay() == 1);
                }

                if (result.getStatus() == 0 || result.getStatus() == 1) {
                    recordPaidSection(bookId, entity.getSectionId());
                    if (clickListener != null) {
                        clickListener.onSectionReady(entity);
                    }
                } else if (result.getStatus() == 2) {
                    if (result.getBookPayType() == 0) {
                        showPayDialog(mActivity, isHorizontal, bookId, entity, result, clickListener, payStatusListener);
                    } else if (result.getBookPayType() == 1) {
                        showWholeChapterPay(mActivity, isHorizontal, bookId, entity, clickListener, payStatusListener, result);
                    }
                } else if (result.getStatus() == 3) {
                    // With auto-pay on, the purchase request comes first, and a pay dialog appears
                    // only if that request returns status 0 or 3.
                    if (result.getIsAutoPay() == 1) {
                        requestMultiPurchase(mActivity, isHorizontal, bookId, entity, result, clickListener, payStatusListener, 0);
                    } else {
                        if (result.getBookPayType() == 0) {
                            showPayDialog(mActivity, isHorizontal, bookId, entity, result, clickListener, payStatusListener);
                        } else if (result.getBookPayType() == 1) {
                            showWholeChapterPay(mActivity, isHorizontal, bookId, entity, clickListener, payStatusListener, result);
                        }
                    }
                } else if (result.getStatus() == 4) {
                    recordPaidSection(bookId, entity.getSectionId());
                    if (clickListener != null) {
                        clickListener.onSectionReady(entity);
                    }
                } else if (result.getStatus() == 5) {
                    showWholeChapterPay(mActivity, isHorizontal, bookId, entity, clickListener, payStatusListener, result);
                } else if (result.getStatus() == -1) {
                    ToastUtils.showShortToast(ManhuarenApplication.getInstance().getString(R.string.str_dialog_pay_service_error));
                    notifyDismissed(clickListener);
                } else {
                    notifyDismissed(clickListener);
                }
            }
        });
    }

    /**
     * Vertical-layout entry point. Its cancel listener turns a cancelled payment into onDismiss.
     */
    public static void openSection(Activity mActivity, int bookId, TxtBookWordBean entity, final SectionClickListener clickListener, String toastStr) {
        openSectionFull(mActivity, false, bookId, entity, clickListener,
                new TxtPaySectionDialog.PayStatusListener() {
                    @Override
                    public void onCancel() {
                        notifyDismissed(clickListener);
                    }
                }, toastStr);
    }

    /**
     * Same as openSection, except that the reading direction is passed on to the pay dialogs.
     */
    public static void openSectionWithDirection(Activity mActivity, boolean isHorizontal, int bookId, TxtBookWordBean entity, final SectionClickListener clickListener, String toastStr) {
        openSectionFull(mActivity, isHorizontal, bookId, entity, clickListener,
                new TxtPaySectionDialog.PayStatusListener() {
                    @Override
                    public void onCancel() {
                        notifyDismissed(clickListener);
                    }
                }, toastStr);
    }

    /**
     * Decides locally whether the section can open without the server. Authority bit 2 without bit
     * 1 shows the charge-update prompt, and bit 1 marks paid content that is checked against the
     * bought cache. A logged-out user is then sent to log in, and section types 4 and 5 open
     * without a status request. E.g. authority 2 shows the prompt, authority 0 opens at once, and
     * authority 3 with no cached purchase and a logged-in user reaches checkChapterStatus.
     */
    public static void openSectionFull(Activity mActivity, boolean isHorizontal, int bookId, final TxtBookWordBean entity, final SectionClickListener clickListener, final TxtPaySectionDialog.PayStatusListener payStatusListener, String toastStr) {
        if (entity == null || processing) {
            return;
        }
        processing = true;
        if ((entity.getAuthority() & 2) == 2 && (entity.getAuthority() & 1) != 1) {
            showChargeUpdate(mActivity, StringUtils.toNonNullString(entity.getSectionName()) + " " + StringUtils.toNonNullString(entity.getSectionTitle()), clickListener);
            processing = false;
            return;
        }

        // The section counts as bought only when the cache holds exactly 1 for it; a missing key
        // or any other value still needs the check.
        boolean statusFromService = false;
        if (getSectionStatusMap() != null) {
            HashMap<String, Integer> hashMap = getSectionStatusMap().get(bookId);
            if (hashMap != null && hashMap.get(entity.getSectionId() + "") != null && 1 == hashMap.get(entity.getSectionId() + "")) {
                statusFromService = true;
            }
        }
        boolean needCheckPay = !statusFromService && ((entity.getAuthority() & 1) == 1);
        if (!needCheckPay) {
            if (clickListener != null) {
                clickListener.onSectionReady(entity);
            }
            return;
        }

        // A user id of -1 sends the user to the login screen instead of a status request, and
        // toastStr goes along as the "loginToast" extra.
        if (UserSession.getLoginUserId() == -1) {
            processing = false;
            Intent intent = new Intent(mActivity, LoginActivity.class);
            intent.putExtra("loginToast", toastStr);
            mActivity.startActivity(intent);
            return;
        }

        // Types 4 and 5 open directly for a logged-in user even when authority bit 1 is set.
        if (entity.getSectionType() == 4 || entity.getSectionType() == 5) {
            if (clickListener != null) {
                clickListener.onSectionReady(entity);
            }
        } else {
            checkChapterStatus(mActivity, isHorizontal, bookId, entity, clickListener, payStatusListener);
        }
    }

    /**
     * Returns the current user's map of books, or null if nothing was ever stored for this user.
     * Because the cache is keyed by login user id first, each user sees a separate set.
     */
    public static SparseArray<HashMap<String, Integer>> getSectionStatusMap() {
        return sectionStatusByBook.get(UserSession.getLoginUserId());
    }

    private static SparseArray<HashMap<String, Integer>> getOrCreateSectionStatusMap() {
        SparseArray<HashMap<String, Integer>> map = sectionStatusByBook.get(UserSession.getLoginUserId());
        if (map == null) {
            map = new SparseArray<>();
            sectionStatusByBook.put(UserSession.getLoginUserId(), map);
        }
        return map;
    }

    /**
     * Replaces one book's statuses for the current user with the entries of arr. The existing map
     * object is reused, so a reference already obtained through getSectionStatusMap sees the new
     * contents. A null or empty arr only clears that book's existing map and creates nothing.
     */
    public static void replaceSectionStatus(HashMap<String, Integer> arr, int bookId) {
        if (arr != null && arr.size() > 0) {
            SparseArray<HashMap<String, Integer>> map = sectionStatusByBook.get(UserSession.getLoginUserId());
            if (map == null) {
                map = new SparseArray<>();
                sectionStatusByBook.put(UserSession.getLoginUserId(), map);
            }
            HashMap<String, Integer> hashMap = map.get(bookId);
            if (hashMap == null) {
                hashMap = new HashMap<>();
            }
            hashMap.clear();
            hashMap.putAll(arr);
            map.put(bookId, hashMap);
        } else {
            SparseArray<HashMap<String, Integer>> map = sectionStatusByBook.get(UserSession.getLoginUserId());
            if (map != null) {
                HashMap<String, Integer> hashMap = map.get(bookId);
                if (hashMap != null) {
                    hashMap.clear();
                }
            }
        }
    }

    /**
     * Static cache of section status keyed by login user id, then by book id, then by section id
     * as a decimal string; a value of 1 means bought.
     */
    private static SparseArray<SparseArray<HashMap<String, Integer>>> sectionStatusByBook = new SparseArray<>();

    /**
     * Shows the charge-update dialog titled with content, and closing it in any way ends the flow
     * with onDismiss.
     */
    public static void showChargeUpdate(Activity mActivity, String content, final SectionClickListener clickListener) {
        ChargeUpdateDialog upgradeDialog = new ChargeUpdateDialog(mActivity);
        upgradeDialog.setTitle(content);
        upgradeDialog.show();
        upgradeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                notifyDismissed(clickListener);
            }
        });
    }

    /**
     * Fetches the book's whole-chapter status and shows the whole-chapter pay dialog with it. On a
     * custom error, a failure or a null result no dialog opens and neither listener callback runs;
     * only the custom error is logged.
     */
    private static void showWholeChapterPay(final Activity mActivity, final boolean isHorizontal, final int bookId, final TxtBookWordBean entity, final SectionClickListener clickListener, final TxtPaySectionDialog.PayStatusListener payStatusListener, final GetTxtChapterStatusBean getTxtChapterStatusBean) {
        MangaApi.getBookWholeChapterStatus(bookId, new MHRCallbackListener<GetTxtWholeChapterStatusBean>() {
            @Override
            public void onCustomException(String errorCode, String errorMessage) {
                AppLogger.warn("onCustomException==" + errorMessage + " =errorCode=" + errorCode);
            }

            @Override
            public void onFailure(HttpException result) {

            }

            @Override
            public void onSuccess(GetTxtWholeChapterStatusBean result) {
                if (result == null) {
                    return;
                }
                showWholePayDialog(mActivity, isHorizontal, bookId, entity, result, clickListener, payStatusListener, getTxtChapterStatusBean);
            }
        });
    }

    /** Same as getSectionStatusMap. */
    public static SparseArray<HashMap<String, Integer>> getBoughtSectionMap() {
        return getSectionStatusMap();
    }

    /** Same as getSectionStatusMap. */
    public static SparseArray<HashMap<String, Integer>> getSectionStateMap() {
        return getSectionStatusMap();
    }

    /** Same as openSection. */
    public static void handleSectionClick(Activity activity, int bookId, TxtBookWordBean entity, SectionClickListener clickListener, String toastStr) {
        openSection(activity, bookId, entity, clickListener, toastStr);
    }

    /** The same callback as SectionClickListener, under the name the section list adapter uses. */
    public interface SectionClickCallback extends SectionClickListener {
    }
}
