/*
 * Runs the welfare center screen: a four-column grid built from sign-in status and welfare data,
 * plus the sign-in, make-up-sign and reminder actions that the adapter and the patch-sign dialog
 * forward through SignActionListener. Each time the screen becomes visible, getDate fetches both
 * sources in parallel, zips them through WelfareListBuilder, applies red points from the host
 * HomeActivity and hands the list to the adapter. Each action method calls the API with a progress
 * spinner shown, then patches only the sign-in section through refreshSignInfo rather than
 * rebuilding the list. The fragment must live inside HomeActivity, because getAty casts its
 * activity to that type.
 */
package com.soltetia.cartoon.fragments;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.activities.HomeActivity;
import com.soltetia.cartoon.adapter.WelfareCenterAdapter;
import com.soltetia.cartoon.api.MangaApi;
import com.soltetia.cartoon.base.BaseFragment;
import com.soltetia.cartoon.bean.WelfareCenterAdapterBean;
import com.soltetia.cartoon.bean.WelfareCenterBean;
import com.soltetia.cartoon.bean.WelfareCenterRedPointBean;
import com.soltetia.cartoon.bean.sign.PatchSignBean;
import com.soltetia.cartoon.bean.sign.PatchSignInfoBean;
import com.soltetia.cartoon.bean.sign.SignInfoBean;
import com.soltetia.cartoon.bean.sign.SignNowBean;
import com.soltetia.cartoon.bean.sign.SignRemindBean;
import com.soltetia.cartoon.common.dialog.PatchSignDialog;
import com.soltetia.cartoon.common.dialog.SignSuccessDialog;
import com.soltetia.cartoon.common.dialog.SimpleDialog;
import com.soltetia.cartoon.common.dialog.SimpleSignSuccessDialog;
import com.soltetia.cartoon.common.utils.DateUtils2;
import com.soltetia.cartoon.common.utils.StringUtils;
import com.soltetia.cartoon.common.utils.ToastUtils;
import com.soltetia.cartoon.module.http.callback.MHRCallbackListener;
import com.soltetia.cartoon.module.recharge.RechargeController;
import com.soltetia.cartoon.module.save.CartoonCache;
import com.soltetia.cartoon.module.save.UserSettings;
import com.soltetia.cartoon.welfare.WelfareListBuilder;
import com.brinotor.http.exception.HttpException;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class WelfareCenterFragment extends BaseFragment implements WelfareCenterAdapter.SignActionListener {
    private RecyclerView mRv;
    private WelfareCenterAdapter mAdapter;
    /**
     * Holds the most recent getDate subscription; each call overwrites it, so onDestroy can only
     * cancel the newest one.
     */
    private Subscription mSubscribe;
    private HomeActivity mHomeActivity;
    /**
     * Kept so a successful make-up sign can close the dialog that started it.
     */
    private PatchSignDialog mPatchSignDialog;

    /**
     * Caches the cast activity on first success; while getActivity() is still null nothing is
     * cached and the next call tries again.
     */
    private HomeActivity getAty() {
        if (mHomeActivity == null) {
            mHomeActivity = (HomeActivity) getActivity();
        }
        return mHomeActivity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frg_welfare;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View rootView) {
        mRv = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Removing the item animator lets notifyData and refreshSignInfo update rows without the
        // default change animations.
        mRv.setItemAnimator(null);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mAdapter = new WelfareCenterAdapter(getActivity());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型为 2 的条目占一列，其余占满整行
                if (mAdapter.getItemViewType(position) == 2) {
                    // With four spans, type-2 cells pack four to a row.
                    return 1;
                }
                return layoutManager.getSpanCount();
            }
        });
        mRv.setLayoutManager(layoutManager);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initListeners() {
        // The patch-sign dialog is given this fragment as listener too, so both UI paths end in
        // the same methods below.
        mAdapter.setSignListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late zip result from reaching the adapter after the fragment is
        // destroyed.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
    }

    @Override
    public void onScreenEveryVisiable() {
        super.onScreenEveryVisiable();
        // The data is reloaded on every visible event, so sign-in status stays current after
        // returning from other screens.
        getDate();
    }

    private void getDate() {
        // The spinner appears only for the first load, when the list is empty; later reloads
        // update quietly.
        if (getAty() != null && !getAty().isFinishing() && mAdapter.getItemCount() == 0) {
            getAty().showCircularProgress();
        }
        // zip waits for one item from each source before combining them; each source emits exactly
        // one item per request, and on any error it emits null so the combiner still runs.
        mSubscribe = Observable.zip(Observable.create(new Observable.OnSubscribe<SignInfoBean>() {
            @Override
            public void call(final Subscriber<? super SignInfoBean> subscriber) {
                MangaApi.getSignInfo(new MHRCallbackListener<SignInfoBean>() {
                    @Override
                    public void onCustomException(String code, String message) {
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onFailure(HttpException result) {
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onSuccess(SignInfoBean result) {
                        // result is dereferenced here, so a success callback is expected to carry
                        // a non-null body; when it shows the user as signed, now is stored as the
                        // sign time in the cached red-point data.
                        if (result.isIsSigned()) {
                            // 记录签到时间
                            WelfareCenterRedPointBean data = CartoonCache.getWelfareRedPoint();
                            data.setSignTime(System.currentTimeMillis());
                            CartoonCache.saveRedPointCache(data);
                        }
                        subscriber.onNext(result);
                    }
                });
            }
        }), Observable.create(new Observable.OnSubscribe<WelfareCenterBean>() {
            @Override
            public void call(final Subscriber<? super WelfareCenterBean> subscriber) {
                MangaApi.getWelfareCenter(new MHRCallbackListener<WelfareCenterBean>() {
                    @Override
                    public void onCustomException(String code, String message) {
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onFailure(HttpException result) {
                        subscriber.onNext(null);
                    }

                    @Override
                    public void onSuccess(WelfareCenterBean result) {
                        subscriber.onNext(result);
                    }
                });
            }
        }), new Func2<SignInfoBean, WelfareCenterBean, List<WelfareCenterAdapterBean>>() {
            @Override
            public List<WelfareCenterAdapterBean> call(SignInfoBean signInfoBean, WelfareCenterBean welfareCenterBean) {
                // Either argument can be null when its request failed, and the builder receives it
                // as such.
                return WelfareListBuilder.buildWelfareList(signInfoBean, welfareCenterBean);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<WelfareCenterAdapterBean>>() {
            @Override
            public void call(List<WelfareCenterAdapterBean> data) {
                // The host may finish while requests are in flight; in that case the result is
                // dropped.
                if (getAty() != null && !getAty().isFinishing()) {
                    getAty().dismissCircularProgress();
                    // Red-point flags from the host's config are merged into the list before the
                    // adapter sees it.
                    mAdapter.notifyData(WelfareListBuilder.applyRedPoints(data, getAty().getRedDotTipConfigBean()));
                }
            }
        });
    }

    @Override
    public void patchSign(List<String> signDayNumbers) {
        // Every action method shows the spinner and then dismisses it in each of its three
        // callbacks, so it clears on success, failure and custom error alike.
        activity.showCircularProgress();
        MangaApi.patchSign(signDayNumbers, new MHRCallbackListener<PatchSignBean>() {
            @Override
            public void onCustomException(String code, String message) {
                activity.dismissCircularProgress();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFailure(HttpException result) {
                activity.dismissCircularProgress();
                ToastUtils.showShortToast("补签失败");
            }

            @Override
            public void onSuccess(PatchSignBean result) {
                activity.dismissCircularProgress();
                if (result != null) {
                    // Status codes follow the inline comments: 0 success, 1 failure, 2 not enough
                    // make-up cards, 3 balance too low, 4 already signed today.
                    switch (result.getStatus()) {
                        //补签成功
                        case 0:
                            // On success only the sign-in section is re-fetched and the dialog
                            // closed; on every other status the patch dialog stays open.
                            getSignInfo();
                            // 关闭弹窗
                            if (mPatchSignDialog != null && mPatchSignDialog.isShowing()) {
                                mPatchSignDialog.dismiss();
                            }
                            ToastUtils.showShortToast("补签成功");
                            break;
                        //	补签失败
                        case 1:
                            ToastUtils.showShortToast("补签失败");
                            break;
                        //	补签卡不够
                        case 2: {
                            ToastUtils.showShortToast("补签卡不够");
                            break;
                        }
                        //	余额不足
                        case 3:
                            // The balance case offers a two-button dialog: the left button just
                            // closes it, the right one closes it and opens the recharge flow.
                            final SimpleDialog insufficientDialog = new SimpleDialog(getActivity());
                            insufficientDialog.setContentText("余额不足");
                            insufficientDialog.setLeftButtonText("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    insufficientDialog.dismiss();
                                }
                            });
                            insufficientDialog.setRightButtonText("去充值", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    insufficientDialog.dismiss();
                                    RechargeController.openRechargeWithoutListener(getActivity(),0,0);
                                }
                            });
                            insufficientDialog.show();
                            break;

                        //	今日已签到
                        case 4:
                            ToastUtils.showShortToast("已签到");
                            break;
                        // Status codes outside 0 to 4 are ignored without feedback.
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Refreshes only the sign-in section of the list; failures are silent apart from hiding the
     * spinner, and unlike getDate it does not write the sign time.
     */
    private void getSignInfo() {
        activity.showCircularProgress();
        MangaApi.getSignInfo(new MHRCallbackListener<SignInfoBean>() {
            @Override
            public void onCustomException(String code, String message) {
                activity.dismissCircularProgress();
            }

            @Override
            public void onFailure(HttpException result) {
                activity.dismissCircularProgress();
            }

            @Override
            public void onSuccess(SignInfoBean result) {
                activity.dismissCircularProgress();
                mAdapter.refreshSignInfo(result);
            }
        });
    }

    @Override
    public void getPatchSignInfo() {
        activity.showCircularProgress();
        MangaApi.getPatchSignInfo(new MHRCallbackListener<PatchSignInfoBean>() {
            @Override
            public void onCustomException(String code, String message) {
                activity.dismissCircularProgress();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFailure(HttpException result) {
                activity.dismissCircularProgress();
                ToastUtils.showShortToast("获取补签信息失败");
            }

            @Override
            public void onSuccess(PatchSignInfoBean result) {
                activity.dismissCircularProgress();
                // The dialog opens only when at least one day can be made up; an empty or missing
                // list ends with the spinner closed and no message.
                if (result != null && !StringUtils.isListEmpty(result.getSignDays())) {
                    mPatchSignDialog = new PatchSignDialog(getActivity());
                    mPatchSignDialog.bindSignInfo(result);
                    // Days chosen in the dialog come back to patchSign on this fragment.
                    mPatchSignDialog.setSignListener(WelfareCenterFragment.this);
                    mPatchSignDialog.show();
                }
            }
        });
    }

    @Override
    public void signNow() {
        activity.showCircularProgress();
        MangaApi.signNow(new MHRCallbackListener<SignNowBean>() {
            @Override
            public void onCustomException(String code, String message) {
                activity.dismissCircularProgress();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFailure(HttpException result) {
                activity.dismissCircularProgress();
                ToastUtils.showShortToast("签到失败");
            }

            @Override
            public void onSuccess(SignNowBean result) {
                activity.dismissCircularProgress();
                if (result != null) {
                    // A successful sign shows the reward dialog when the server reports a reward,
                    // otherwise the simple one; both dismiss listeners re-fetch sign info and hide
                    // the welfare tab's red dot, so those updates wait until the user closes the
                    // dialog.
                    if (result.isIsSuccess()) {
                        if (result.isIsSignReward()) {
                            SignSuccessDialog signSuccessDialog = new SignSuccessDialog(getActivity());
                            signSuccessDialog.bindData(result);
                            signSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getSignInfo();
                                    getAty().setRedPointVisibility(HomeActivity.FRAGMENT_WELFARE, false);
                                }
                            });
                            signSuccessDialog.show();
                        } else {
                            // 没有签到礼物，简单的签到弹窗
                            SimpleSignSuccessDialog simpleSignSuccessDialog = new SimpleSignSuccessDialog(getActivity());
                            simpleSignSuccessDialog.bindData(result);
                            simpleSignSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getSignInfo();
                                    getAty().setRedPointVisibility(HomeActivity.FRAGMENT_WELFARE, false);
                                }
                            });
                            simpleSignSuccessDialog.show();
                        }

                        // 记录签到时间
                        WelfareCenterRedPointBean data = CartoonCache.getWelfareRedPoint();
                        data.setSignTime(System.currentTimeMillis());
                        CartoonCache.saveRedPointCache(data);
                    } else {
                        // The server reported that signing did not succeed, and its own message is
                        // shown.
                        ToastUtils.showShortToast(result.getErrorMessage());
                    }
                } else {
                    ToastUtils.showShortToast("签到失败");
                }
            }
        });
    }

    @Override
    public void signRemind(final boolean isSignRemind) {
        activity.showCircularProgress();
        MangaApi.setSignRemind(isSignRemind, new MHRCallbackListener<SignRemindBean>() {
            @Override
            public void onCustomException(String code, String message) {
                activity.dismissCircularProgress();
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onFailure(HttpException result) {
                activity.dismissCircularProgress();
                ToastUtils.showShortToast("设置签到提醒失败");
            }

            @Override
            public void onSuccess(SignRemindBean result) {
                activity.dismissCircularProgress();
                // Only a successful request to turn the reminder on schedules an alarm; every
                // other case, whether the user turned it off or the request came back null or
                // unsuccessful, cancels the alarm and shows the cancelled toast.
                if (result != null && result.isIsSuccess() && isSignRemind) {
                    // The reminder time is fixed here rather than read from the response.
                    String remindTime = "9:30";
                    // Both settings are stored as strings: "1" marks the reminder as on, and the
                    // time is kept in "H:mm" form.
                    UserSettings.putString("client_sign_remind_config", "1");
                    UserSettings.putString("client_sign_time_config", remindTime);
                    if (!StringUtils.isBlankObject(remindTime)) {
                        // "9:30" splits into "9" and "30", giving hour 9 and minute 30; the
                        // fallbacks 9 and 30 apply only if a part fails to parse.
                        String[] times = remindTime.split(":");
                        if (times.length >= 2) {
                            int hour = StringUtils.toIntOr(times[0], 9);
                            int minute = StringUtils.toIntOr(times[1], 30);
                            DateUtils2.scheduleSignAlarm(getActivity(), hour, minute, true);
                        }
                    }
                    // The boolean overload of refreshSignInfo receives the new reminder state so
                    // the toggle in the list matches without a reload.
                    mAdapter.refreshSignInfo(true);
                    ToastUtils.showShortToast("设置签到提醒成功");
                } else {
                    DateUtils2.cancelSignAlarm(getActivity());
                    mAdapter.refreshSignInfo(false);
                    ToastUtils.showShortToast("已取消签到提醒");
                }
            }
        });
    }
}
