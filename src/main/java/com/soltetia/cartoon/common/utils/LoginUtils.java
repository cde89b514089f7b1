/*
 * Login gate for actions that need an account: callers check the boolean and stop their action
 * when it is false, because the login page is already opening.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.content.Intent;

import com.soltetia.cartoon.activities.LoginActivity;
import com.soltetia.cartoon.module.save.UserSession;

public class LoginUtils {

    /**
     * 已登录返回 true；匿名用户打开登录页并返回 false。
     */
    public static boolean checkLogin(Context context) {
        if (UserSession.isAnonymous()) {
            // No callback resumes the caller's action after login, so the user has to repeat it.
            context.startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }
}
