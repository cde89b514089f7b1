/*
 * Decides whether the current user may pass a real-name verification gate, and shows the
 * verification dialog or the login screen when not. A logged-in user passes unless flagged for
 * verification, while a guest passes only while the stored "is_need_to_verify_config" flag is 0.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;

import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.module.save.UserSession;
import com.soltetia.cartoon.module.save.UserSettings;

public class RealNameUtils {

    public static boolean checkRealNameAuth(Context context) {
        if (context == null){
            return false;
        }
        boolean isCanGo = false;
        //用户登录，是否实名制校验
        MHRUserBean mhrUserBean = UserSession.getUser();

        // A user id of -1 counts as not logged in and takes the guest branch.
        if (mhrUserBean != null && mhrUserBean.getUserId() != -1) {
            if (mhrUserBean.getIsNeedToVerify() == 1) {
                // When the context is not a BaseActivity no dialog appears, yet false is still
                // returned.
                if (context instanceof BaseActivity) {
                    BaseActivity mActivity = ((BaseActivity)context);
                    mActivity.showRealNameDialog(mhrUserBean.getVerifyTitle(),mhrUserBean.getVerifyMessage());
                }
            } else {
                isCanGo = true;
            }
        } else {
            //游客模式且无需校验
            if (UserSettings.getIntOrDefault("is_need_to_verify_config",0) == 0) {
                isCanGo = true;
            } else {
                //其他情况都跳转到登录界面
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        }
        return isCanGo;
    }


    /**
     * 显示实名制弹出框
     */
    public static void showRealNameDialog(Context context) {
        if (context instanceof BaseActivity) {
            BaseActivity mActivity = ((BaseActivity)context);
            MHRUserBean mhrUserBean = UserSession.getUser();
            if (mhrUserBean != null) {
                mActivity.showRealNameDialog(mhrUserBean.getVerifyTitle(),mhrUserBean.getVerifyMessage());
            }else {
                // With no session user the dialog is shown with an empty title and message.
                mActivity.showRealNameDialog("","");
            }
        }
    }

}
