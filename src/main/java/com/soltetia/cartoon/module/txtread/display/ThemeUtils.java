/*
 * Maps a reader theme code, 1 to 7, to its background, status icons and text colour; theme 7 is
 * the night theme and uses night colours and drawables rather than a background image.
 * createThemeBitmap produces the background as a bitmap for drawing, while setThemeBackground
 * applies the same choice to a view. The icon lookups share one grouping: theme 3 alone, themes 4
 * to 6 together, theme 7, and everything else, including 1 and 2.
 */
package com.soltetia.cartoon.module.txtread.display;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.module.txtread.utils.ScreenUtils;

public class ThemeUtils {

    /**
     * ReadSettings.getTheme returns 1, THEME_1, when no theme is stored.
     */
    public static final int THEME_1 = 1;
    public static final int THEME_2 = 2;
    public static final int THEME_3 = 3;
    public static final int THEME_4 = 4;
    public static final int THEME_5 = 5;
    public static final int THEME_6 = 6;
    public static final int THEME_7 = 7;

    //create bitmap for theme
    public static Bitmap createThemeBitmap(int theme) {
        // Starts with a blank, transparent, screen-sized bitmap. Themes 1 to 6 replace it with the
        // decoded image at that image's own size, theme 7 fills it, and any other code returns it
        // still blank.
        Bitmap bitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight(), Bitmap.Config.ARGB_8888);
        switch (theme) {
            case THEME_1:
                bitmap = BitmapFactory.decodeResource(ManhuarenApplication.getInstance().getResources(),
                        R.mipmap.bg_txt_read_1);
                break;
            case THEME_2:
                bitmap = BitmapFactory.decodeResource(ManhuarenApplication.getInstance().getResources(),
                        R.mipmap.bg_txt_read_2);
                break;
            case THEME_3:
                bitmap = BitmapFactory.decodeResource(ManhuarenApplication.getInstance().getResources(),
                        R.mipmap.bg_txt_read_3);
                break;
            case THEME_4:
                bitmap = BitmapFactory.decodeResource(ManhuarenApplication.getInstance().getResources(),
                        R.mipmap.bg_txt_read_4);
                break;
            case THEME_5:
                bitmap = BitmapFactory.decodeResource(ManhuarenApplication.getInstance().getResources(),
                        R.mipmap.bg_txt_read_5);
                break;
            case THEME_6:
                bitmap = BitmapFactory.decodeResource(ManhuarenApplication.getInstance().getResources(),
                        R.mipmap.bg_txt_read_6);
                break;
            case THEME_7:
                // eraseColor sets every pixel of the screen-sized bitmap to the resolved night
                // background colour.
                bitmap.eraseColor(ContextCompat.getColor(ManhuarenApplication.getInstance(), R.color.color_txt_read_txt_night_bg));
                break;
        }
        return bitmap;
    }

    //set theme background for the given view
    public static void setThemeBackground(int theme, View bgView) {
        if (bgView == null) return;
        // Codes outside 1 to 7 leave the view's background as it was; theme 7 uses a drawable here
        // rather than the plain colour used by createThemeBitmap.
        switch (theme) {
            case THEME_1:
                bgView.setBackgroundResource(R.mipmap.bg_txt_read_1);
                break;
            case THEME_2:
                bgView.setBackgroundResource(R.mipmap.bg_txt_read_2);
                break;
            case THEME_3:
                bgView.setBackgroundResource(R.mipmap.bg_txt_read_3);
                break;
            case THEME_4:
                bgView.setBackgroundResource(R.mipmap.bg_txt_read_4);
                break;
            case THEME_5:
                bgView.setBackgroundResource(R.mipmap.bg_txt_read_5);
                break;
            case THEME_6:
                bgView.setBackgroundResource(R.mipmap.bg_txt_read_6);
                break;
            case THEME_7:
                bgView.setBackgroundResource(R.drawable.theme_night_bg);
                break;
        }
    }

    /**
     * For example, theme 5 returns the variant 3 icon and theme 2 the variant 1 icon;
     * getBatteryDrawableRes and getLightingIconRes pick the same way.
     */
    public static int getBatteryIconRes (int theme) {
        switch (theme) {
            case THEME_3:
                return R.mipmap.icon_txt_read_bettery_2;
            case THEME_4:
            case THEME_5:
            case THEME_6:
                return R.mipmap.icon_txt_read_bettery_3;
            case THEME_7:
                return R.mipmap.icon_txt_read_bettery_night;
            default:
                return R.mipmap.icon_txt_read_bettery_1;
        }
    }

    public static int getBatteryDrawableRes (int theme) {
        switch (theme) {
            case THEME_3:
                return R.drawable.txtread_seekbar_battery_bg2;
            case THEME_4:
            case THEME_5:
            case THEME_6:
                return R.drawable.txtread_seekbar_battery_bg3;
            case THEME_7:
                return R.drawable.txtread_seekbar_battery_bg_night;
            default:
                return R.drawable.txtread_seekbar_battery_bg1;
        }
    }

    public static int getLightingIconRes (int theme) {
        switch (theme) {
            case THEME_3:
                return R.mipmap.icon_txt_read_lighting_2;
            case THEME_4:
            case THEME_5:
            case THEME_6:
                return R.mipmap.icon_txt_read_lighting_3;
            case THEME_7:
                return R.mipmap.icon_txt_read_lighting_night;
            default:
                return R.mipmap.icon_txt_read_lighting_1;
        }
    }

    /**
     * Unlike the icon lookups, each theme has its own text colour; unknown codes fall back to
     * black.
     */
    public static int getTextColorRes (int theme) {
        switch (theme) {
            case THEME_1:
                return R.color.color_txt_read_txt_1;
            case THEME_2:
                return R.color.color_txt_read_txt_2;
            case THEME_3:
                return R.color.color_txt_read_txt_3;
            case THEME_4:
                return R.color.color_txt_read_txt_4;
            case THEME_5:
                return R.color.color_txt_read_txt_5;
            case THEME_6:
                return R.color.color_txt_read_txt_6;
            case THEME_7:
                return R.color.color_txt_read_txt_night_text;
            default:
                return R.color.color_black;
        }
    }

    /** Same as setThemeBackground. */
    public static void applyTheme(int theme, View bgView) {
        setThemeBackground(theme, bgView);
    }
}
