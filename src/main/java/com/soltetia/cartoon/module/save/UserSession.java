/*
 * Holds the current user and anonymous user in static fields backed by CartoonCache. getUser and
 * getAnonyUser return the in-memory bean; failing that, they load it from CartoonCache, and
 * failing that, they convert a legacy record, save it in the new form and clear the old one.
 * loadUser and loadAnonyUser copy a bean's fields into the cached id, name and token fields, and
 * most getters run loadUser first. Both loaders write the shared cachedAuthToken, so the token
 * string depends on which loader ran last.
 */
package com.soltetia.cartoon.module.save;

import android.text.TextUtils;

import com.soltetia.cartoon.bean.MHRAnonyUserBean;
import com.soltetia.cartoon.bean.MHRUserBean;
import com.soltetia.cartoon.bean.TokenResultBean;
import com.soltetia.cartoon.bean.UserBean;
import com.soltetia.cartoon.bean.VipBean;
import com.soltetia.cartoon.bean.VisiterBean;
import com.soltetia.cartoon.common.utils.DeviceInfoUtils;
import com.soltetia.cartoon.common.utils.StringUtils;

public class UserSession {
    /**
     * -1 means no logged-in user. loadUser also sets -1 when the bean's id cannot be read as a
     * number.
     */
    private static int cachedUserId = -1;

    private static String cachedLoginName = "";

    private static String cachedUserName = "";

    /**
     * Starts null, unlike the other strings, but clearSession and loadUser both set it to a
     * non-null string.
     */
    private static String cachedNickName = null;

    private static String cachedDeviceId = "";

    private static int cachedAnonyUserId = -1;

    private static int cachedAuthorityType = 0;

    private static String cachedAnonyUserName = "";

    private static String cachedAnonyNickName = "";

    /**
     * Shared by the logged-in and anonymous paths and stored as scheme, a space, then parameter;
     * scheme "Bearer" with parameter "abc" gives "Bearer abc".
     */
    private static String cachedAuthToken = "";

    /**
     * Only loadUser sets this from a bean, and getUserIdFromSession resets it to 0; clearSession
     * leaves it unchanged.
     */
    private static int cachedUserType = 0;

    private static VipBean cachedVip = null;

    private static MHRAnonyUserBean cachedAnonyUser = null;

    private static MHRUserBean cachedUser = null;

    /**
     * The bean is cached even if the save fails; the return value reports only CartoonCache's
     * save. The id and token fields refresh on the next loadUser.
     */
    public static boolean setUser(MHRUserBean mhrUserBean) {
        cachedUser = mhrUserBean;
        return CartoonCache.saveMhrUser(mhrUserBean);
    }

    public static void setToken(TokenResultBean tokenResultBean) {
        // A null token leaves cachedAuthToken as it was, but still clears the token on the stored
        // user.
        if (tokenResultBean != null) {
            cachedAuthToken = (StringUtils.toNonNullString(tokenResultBean.getScheme()) + " " + StringUtils.toNonNullString(tokenResultBean.getParameter()));
        }
        MHRUserBean mhrUserBean = getUser();
        if (mhrUserBean != null) {
            mhrUserBean.setTokenResult(tokenResultBean);
            setUser(mhrUserBean);
        }
    }

    public static void clearAnonyCache() {
        cachedAnonyUserId = -1;

        cachedAnonyUserName = "";

        cachedAnonyNickName = "";

        cachedAnonyUser = null;
        clearAnonyLocal();
    }

    /**
     * Resets the logged-in fields and deletes the stored user; the anonymous user and
     * cachedUserType are kept.
     */
    public static void clearSession() {
        cachedUserId = -1;

        cachedLoginName = "";

        cachedUserName = "";

        cachedNickName = "";

        cachedAuthToken = "";

        cachedAuthorityType = 0;

        cachedVip = null;

        cachedUser = null;
        clearUserLocal();
    }

    public static void clearAnonyLocal() {
        CartoonCache.clearAnonyUser();
    }

    public static void clearUserLocal() {
        CartoonCache.clearMhrUser();
    }

    public static int getAnonyUserId() {
        // Only a positive id counts as cached; -1 or 0 triggers a reload, which resets the
        // anonymous cache when no anonymous user exists.
        if (cachedAnonyUserId > 0) {
            return cachedAnonyUserId;
        }
        loadAnonyUser();
        return cachedAnonyUserId;
    }

    public static int getAuthorityType() {
        loadUser();
        return cachedAuthorityType;
    }

    public static String getAuthHeader() {
        // With no login the anonymous token is used; otherwise loadUser runs again after
        // getLoginUserId already ran it.
        if (getLoginUserId() == -1) {
            return getTokenString();
        }
        loadUser();
        return cachedAuthToken;
    }

    public static String getDeviceId() {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = DeviceInfoUtils.getDeviceInfo();
        }
        return cachedDeviceId;
    }

    /**
     * Prefers the login id. Without one it loads the anonymous user, sets the user type to 0, and
     * returns the anonymous id, or -1 if there is none.
     */
    public static int getUserIdFromSession() {
        loadUser();
        if (cachedUserId != -1) {
            return cachedUserId;
        }
        loadAnonyUser();
        cachedUserType = 0;
        return cachedAnonyUserId;
    }

    public static String getUserNameForDisplay() {
        loadUser();
        if (!TextUtils.isEmpty(cachedUserName)) {
            return cachedUserName;
        }
        loadAnonyUser();
        return cachedAnonyUserName;
    }

    public static String getNickName() {
        loadUser();
        return cachedNickName;
    }

    public static String getUserAccount() {
        loadUser();
        if (!TextUtils.isEmpty(cachedLoginName)) {
            return cachedLoginName;
        }
        return "";
    }

    public static String getTokenString() {
        // The anonymous user is loaded only when the token is blank, so a token left by loadUser
        // is returned as is.
        if (StringUtils.isBlank(cachedAuthToken)) {
            loadAnonyUser();
        }
        return cachedAuthToken;
    }

    private static String formatToken(TokenResultBean tokenResultBean) {
        return (StringUtils.toNonNullString(tokenResultBean.getScheme()) + " " + StringUtils.toNonNullString(tokenResultBean.getParameter()));
    }

    public static int getLoginUserId() {
        loadUser();
        return cachedUserId;
    }

    /**
     * The logged-in user's id; -1 when no one is logged in (its callers test -1 for that).
     */
    public static int getUserId() {
        return getLoginUserId();
    }

    public static String getUserName() {
        loadUser();
        return cachedUserName;
    }

    public static int getUserType() {
        // Reads the field without loading, so it returns whatever the last loadUser or
        // getUserIdFromSession left.
        return cachedUserType;
    }

    public static VipBean getVip() {
        // Falls back to the user bean only while no VIP is cached; a bean without a VIP leaves
        // this null.
        if (cachedVip == null) {
            MHRUserBean mhrUserBean = getUser();
            if (mhrUserBean != null) {
                cachedVip = mhrUserBean.getVip();
            }
        }
        return cachedVip;
    }

    public static String getDeviceInfo() {
        // A blank id is filled from the saved "deveice_info_config" setting, falling back to the
        // current value. getDeviceId asks DeviceInfoUtils instead, and both write the same field.
        if (StringUtils.isBlank(cachedDeviceId)) {
            cachedDeviceId = AppSettings.getStringOrDefault("deveice_info_config", cachedDeviceId);
        }
        return cachedDeviceId;
    }

    public static void loadAnonyUser() {
        MHRAnonyUserBean tempAnony = getAnonyUser();
        // A missing anonymous user clears the anonymous fields and the stored record through
        // clearAnonyCache, but leaves cachedAuthToken.
        if (tempAnony != null) {
            cachedAnonyUserId = tempAnony.getUserId();
            cachedAnonyUserName = tempAnony.getUserName();
            cachedAnonyNickName = tempAnony.getNickname();
            if (tempAnony.getTokenResult() != null) {
                cachedAuthToken = formatToken(tempAnony.getTokenResult());
            } else {
                cachedAuthToken = "";
            }
            cachedAnonyUser = tempAnony;
        } else {
            clearAnonyCache();
        }
    }

    public static void loadUser() {
        MHRUserBean mhrUserBean = getUser();
        // With no user bean nothing changes, so values from an earlier load stay until
        // clearSession.
        if (mhrUserBean != null) {
            cachedUserType = mhrUserBean.getUserType();
            cachedAuthorityType = mhrUserBean.getAuthorityType();
            cachedUserId = StringUtils.toIntOr(mhrUserBean.getUserId(), -1);
            cachedUserName = mhrUserBean.getUserName();
            if (mhrUserBean.getTokenResult() != null) {
                cachedAuthToken = formatToken(mhrUserBean.getTokenResult());
            } else {
                cachedAuthToken = "";
            }
            cachedNickName = StringUtils.toNonNullString(mhrUserBean.getNickName());
            cachedVip = mhrUserBean.getVip();
        }
    }

    public static boolean isLoggedIn() {
        return !isAnonymous();
    }

    public static boolean isAnonymous() {
        return (getLoginUserId() == -1);
    }

    public static MHRAnonyUserBean getAnonyUser() {
        if (cachedAnonyUser != null) {
            return cachedAnonyUser;
        }
        // A bean loaded from storage is cached so later calls skip storage.
        MHRAnonyUserBean anonyUserBean = CartoonCache.getAnonyUser();
        if (anonyUserBean != null) {
            cachedAnonyUser = anonyUserBean;
            return anonyUserBean;
        } else {
            // A legacy visitor record is saved in the new form before the old record is cleared
            // from storage.
            VisiterBean visiterBean = CartoonCache.getVisitor();
            if (visiterBean != null) {
                MHRAnonyUserBean temp = new MHRAnonyUserBean();
                temp.setUserId(visiterBean.getU());
                temp.setUserName(visiterBean.getUn());
                CartoonCache.saveAnonyUser(temp);
                CartoonCache.clearVisitor();
                cachedAnonyUser = temp;
                return temp;
            }
        }
        return null;
    }

    public static MHRUserBean getUser() {
        if (cachedUser != null) {
            return cachedUser;
        }
        MHRUserBean mhrUserBean = CartoonCache.getMhrUser();
        if (mhrUserBean != null) {
            cachedUser = mhrUserBean;
            return mhrUserBean;
        } else {
            UserBean userBean = CartoonCache.getUserCache();
            if (userBean != null) {
                // Converted like the visitor record in getAnonyUser: only the id, head image and
                // name are copied, then the new form is saved and the old record cleared.
                MHRUserBean temp = new MHRUserBean();
                temp.setUserId(userBean.getUi());
                temp.setUserHeadimageUrl(userBean.getH());
                temp.setUserName(userBean.getUn());
                CartoonCache.saveMhrUser(temp);
                CartoonCache.clearUser();
                cachedUser = temp;
                return temp;
            }
        }
        return null;
    }

    public static boolean setAnonyUser(MHRAnonyUserBean tokenBean) {
        // The bean is cached before saving, so a failed save still leaves it in memory; the id,
        // name and token fields refresh on the next loadAnonyUser.
        cachedAnonyUser = tokenBean;
        return CartoonCache.saveAnonyUser(tokenBean);
    }

    /** Same as getNickName. */
    public static String getNickname() {
        return getNickName();
    }

    /** The name shown for a visitor (the anonymous user's name when no one is logged in). */
    public static String getGuestName() {
        return getUserNameForDisplay();
    }

    /** Same as getUserAccount. */
    public static String getAccountName() {
        return getUserAccount();
    }

    /** Same as getUserType. */
    public static int getLoginType() {
        return getUserType();
    }

    /** The login id, or the anonymous user's id when no one is logged in. */
    public static int getCurrentUserId() {
        return getUserIdFromSession();
    }

    /** Same as getUser. */
    public static MHRUserBean getUserInfo() {
        return getUser();
    }

    /** Same as getUser. */
    public static MHRUserBean getUserBean() {
        return getUser();
    }

    /** Same as setUser. */
    public static boolean saveUserBean(MHRUserBean mhrUserBean) {
        return setUser(mhrUserBean);
    }

    /** Same as setAnonyUser. */
    public static boolean saveAnonyUser(MHRAnonyUserBean anonyUserBean) {
        return setAnonyUser(anonyUserBean);
    }

    /** Loads the saved user and anonymous user into the session. */
    public static void initSession() {
        // Because the anonymous user loads second, its token string ends up in cachedAuthToken
        // whenever an anonymous user exists, even if someone is logged in; getAuthHeader reloads
        // the user for that case.
        loadUser();
        loadAnonyUser();
    }
}
