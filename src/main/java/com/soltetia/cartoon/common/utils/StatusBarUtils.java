/*
 * Static helpers make the status bar transparent with content drawn behind it, switch to dark
 * icons, and pad a title view by the bar height, which is read through reflection.
 * setStatusBarStyle is a separate path: it sets the translucent flag and tints the bar through
 * StatusBarHelper, choosing the colour by activity class name and night mode. On Lollipop and
 * later, setTranslucentStatus clears the same translucent flag that setStatusBarStyle sets, so the
 * order of the two calls decides the result.
 */
package com.soltetia.cartoon.common.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;

/**
 *
 * 管理StatusBar
 * 沉浸式状态栏：透明状态栏、浅色模式（深色图标）、标题栏让出状态栏高度。
 */
public class StatusBarUtils {

    /**
     * Lollipop and later: the translucent flag is cleared and the bar coloured transparent, and
     * the layout flags let content extend under the bar. Older versions only get the translucent
     * flag.
     */
    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decor = window.getDecorView();
            // OR-ing keeps visibility flags already set, such as the light-bar flag from
            // setStatusBarLightMode.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from Marshmallow; earlier versions keep their default
     * icons.
     */
    public static void setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 给标题栏加上状态栏高度的顶部内边距。
     */
    public static void fitStatusBar(Activity activity, View titleView) {
        if (titleView == null) {
            return;
        }
        int statusBarHeight = getStatusBarHeight(activity);
        // Each call adds the height again, so call it only once per view.
        titleView.setPadding(titleView.getPaddingLeft(), titleView.getPaddingTop() + statusBarHeight,
                titleView.getPaddingRight(), titleView.getPaddingBottom());
        // Only a fixed positive height is grown. MATCH_PARENT and WRAP_CONTENT are negative and
        // left alone. For example, a 144px title with a 72px bar becomes 216px, which keeps the
        // original content height below the new padding.
        if (titleView.getLayoutParams() != null && titleView.getLayoutParams().height > 0) {
            titleView.getLayoutParams().height += statusBarHeight;
        }
    }

	/**
	 * 获取状态栏高度
	 * **/
	public static int getStatusBarHeight(Context context) {
		// Stays -1 when the reflection or resource lookup fails.
		int statusBarHeight = -1;//存放状态栏高度
		try {
			// Reads the framework's internal dimen id by reflection, then resolves it against this
			// context's resources.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");//利用反射拿到该文件的路径
			Object object = clazz.newInstance();//实例化这个文件
			// The field holds an int resource id; toString followed by parseInt turns the boxed
			// value back into an int.
			int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
			// getDimensionPixelSize rounds the dimension to whole pixels for this context's
			// density.
			statusBarHeight = context.getResources().getDimensionPixelSize(height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarHeight;
	}

	@TargetApi(19)
	private static void setTranslucentStatus(Activity activity, boolean on)
	{
		//透明状态栏
		Window win = activity.getWindow();
		// Read-modify-write of the current attributes; the flag change applies only once
		// setAttributes is called.
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Only the translucent-status bit changes. All other window flags are kept.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on)
		{
			winParams.flags |= bits;
		}
		else
		{
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * 设置StatusBar的默认风格
	 */
	public void setStatusBarStyle(BaseActivity activity, boolean isShowNightMode)
	{
		// Matches on the simple class name, so renaming ReadActivity or the activities below
		// changes their status bar.
		String activityName = activity.getClass().getSimpleName();
		// ReadActivity keeps whatever status bar it sets up itself; nothing here touches its
		// window.
		if ("ReadActivity".equals(activityName))
		{
			return;
		}
		// The translucent status bar exists only from KitKat. The helper then paints the tint
		// colour behind it.
		if (AppUtils.hasKitKat())
		{
			setTranslucentStatus(activity, true);
		}
		// A new helper is made on each call, with tint turned on at once so the
		// setStatusBarTintResource calls below take effect.
		StatusBarHelper statusBarHelper = new StatusBarHelper(activity);
		statusBarHelper.setStatusBarTintEnabled(true);
		// These activities always get a black bar, whatever the night-mode setting.
		if ("LogoActivity".equals(activityName) || "DetailActivityOld".equals(activityName) ||"CircleContentsActivity".equals(activityName))
		{
			statusBarHelper.setStatusBarTintResource(android.R.color.black);
		}
		else
		{
			// Every other activity gets black in night mode and R.color.color_1 otherwise.
			if (isShowNightMode){
				statusBarHelper.setStatusBarTintResource(android.R.color.black);
			}else {
				statusBarHelper.setStatusBarTintResource(R.color.color_1);
			}
		}
	}
}
