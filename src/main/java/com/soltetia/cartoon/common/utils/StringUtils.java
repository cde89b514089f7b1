/*
 * Null-tolerant text helpers: conversions that return a default instead of throwing, blank and
 * empty checks, character-width and file-name clean-up, and display formatting for counts, scores
 * and highlighted text. isBlank is the central check: it treats null, "", the literal text "null"
 * and strings made only of space, tab, CR or LF as blank, and several helpers here build on it.
 * The highlight builders and formatCount read night mode or string resources, so they need a
 * Context or an initialised application. The methods after the alias marker only delegate or do
 * small null-safe variants.
 */
package com.soltetia.cartoon.common.utils;

import android.content.Context;
import android.text.Spanned;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.ManhuarenApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * email 的验证规则
     */
    private final static Pattern EMAIL_PATTERN = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * 去除字符串中所有空白字符(含\t,\n)
     *
     * @param str
     * @return java.lang.String
     */
    public static String removeWhitespace(String str) {
        if (str != null) {
            // Used with replaceAll(""), this removes every whitespace run, including tabs and line
            // breaks; null becomes "" rather than null.
            String destStr = "\\s*|\t|\r|\n";
            Pattern p = Pattern.compile(destStr);
            Matcher m = p.matcher(str);
            str = m.replaceAll("");
        } else {
            str = "";
        }
        return str;
    }

    /**
     * 去除文件名中的非法字符
     *
     * @param targetStr
     * @return 返回处理过的字符串
     */
    public static String removeIllegalFileChars(String targetStr) {
        // targetStr must not be null, since Pattern.matcher rejects null. For example,
        // "a/b:c?.txt" becomes "abc.txt", and surrounding spaces are trimmed.
        String regex = "[/\\\\:*?<>|\"\\n\\t@#$%;]";
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(targetStr);
        // 将非法字符移除
        return matcher.replaceAll("").trim();
    }

    /**
     * 提取字符串中的所有数字
     *
     * @param strNumber
     * @return 返回数字
     */
    public static int parseDigitsToInt(String strNumber) {
        if (strNumber == null) {
            return 0;
        }

        int nReturn = 0;
        try {
            // Every non-digit is dropped before parsing, so "a1b2" gives 12. Text with no digits
            // leaves "", and like a digit run too long for int it fails to parse and yields 0
            // after the stack trace is printed.
            String regex = "[^0-9]";
            java.util.regex.Pattern compile = java.util.regex.Pattern
                    .compile(regex);
            Matcher matcher = compile.matcher(strNumber);
            // 将非数字移除
            nReturn = Integer.parseInt(matcher.replaceAll("").trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nReturn;
    }

    /**
     * 去除城市名中的“市”字
     * @param strCity
     * @return
     */
    public static String removeCitySuffix(String strCity) {

        // strCity must not be null, and only one trailing character is removed.
        if(strCity.endsWith("市")) {
            return strCity.substring(0,strCity.length() -1);
        }

        return strCity;
    }


    public static boolean toBoolean(Object b) {
        return toBooleanOr(b, false);
    }

    public static boolean toBooleanOr(Object b, boolean re) {
        if(b == null) return re;
        try {
            // Boolean.parseBoolean does not throw and is true only for "true" in any case. Any
            // other non-null value therefore gives false rather than re, which is used only for
            // null.
            return Boolean.parseBoolean(b.toString());
        }catch (Exception e) {
            return re;
        }
    }

    public static double toDouble(String obj) {
        if (obj == null)
            return 0D;
        double fResult = 0d;
        try {
            // Unparseable text also yields 0, so a result of 0 cannot tell a real zero from bad
            // input.
            fResult = Double.parseDouble(obj);
        } catch (Exception e) {
        }
        return fResult;
    }

    public static int toIntOrZero(Object str) {
        if(str == null) {
            return 0;
        }
        return toIntOr(str.toString(), 0);
    }

    /**
     * 转换为整型，出错时用默认值
     * @param str
     * @param defValue
     * @return
     */
    public static int toIntOr(Object str, int defValue) {
        if(str == null) {
            return defValue;
        }

        try {
            // parseInt accepts no spaces or decimals, so " 5" or "5.0" return defValue, as does a
            // value outside int range.
            return Integer.parseInt(str.toString());
        }
        catch (Exception ex) {
            return defValue;
        }
    }

    public static long toLong(String obj) {
        if (obj == null)
            return 0L;
        long lResult = 0;
        try {
            lResult = Long.parseLong(obj);
        } catch (Exception e) {
        }
        return lResult;
    }

    public static String toNonNullString(Object object) {
        // A null default means null input becomes "".
        return toStringOr(object, null);
    }

    public static String toStringOr(Object object, Object defValue) {
        if (object == null) {
            // A null default gives "", otherwise the default's own toString.
            return defValue == null ? "" : defValue.toString();
        }
        return object.toString();
    }

    /**
     * 判断字符串是否有内容 若空则返回 defValue
     *
     * @param object
     * @param defValue
     * @return String 返回 类型
     */
    public static String defaultIfEmpty(String object, String defValue) {
        // Because isBlank is used, whitespace-only text and "null" also get defValue.
        if (isBlank(object)) {
            return defValue;
        }
        return object;
    }

    /**
     * 将对象转为字符串，考虑到空值
     *
     * @param obj
     * @return
     */
    public static String toEmptyIfNull(Object obj) {
        // Whitespace-only values become "", but unlike isBlank the text "null" is kept.
        return isBlankObject(obj) ? "" : obj.toString();
    }

    public static String toHalfWidth(String QJstr) {
        // QJstr must not be null.
        char[] c = QJstr.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {// 全角空格
                c[i] = (char) 32;
                continue;
            }
            // 其他全角字符unicode编码从65281~65374 对应半角ASCII码从33~126
            if (c[i] > 65280 && c[i] < 65375) {
                // For example, full-width 'Ａ' (65313) minus 65248 gives 65, 'A'.
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public static String toFullWidth(String str) {
        char[] c = str.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == ' ') {
                c[i] = (char) 12288;
                continue;
            }
            // Each character below 127 is shifted up by 65248, so 'A' (65) becomes 65313. The
            // space is handled first because its full-width form does not follow that offset.
            c[i] = c[i] < 127 ? (char) (c[i] + 65248) : c[i];
        }
        return new String(c);
    }

    /**
     * 拼接整型集合
     *
     * @param array
     * @return
     */
    public static String joinIntegers(ArrayList<Integer> array) {
        // Null or empty input returns null, not "". The list [1, 2, 3] gives "1,2,3".
        if (array != null && array.size() > 0) {
            int lastPst = array.size() - 1;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < array.size(); i++) {
                builder.append(array.get(i));
                if (i != lastPst) {
                    builder.append(",");
                }
            }
            return builder.toString();
        }
        return null;
    }

    public static String ensureHttpPrefix(String httpUrl) {
        if (httpUrl == null) {
            return "";
        }
        if (!httpUrl.startsWith("http://") && !httpUrl.startsWith("https://")) {
            httpUrl = "http://" + httpUrl;
        }

        return httpUrl;
    }

    /**
     * 获取随机数
     *
     * @return 返回1位的随机数字，string类型
     */
    public static String randomDigit() {
        Random random = new Random();
        String str = "";
        int int_random = random.nextInt(9);
        if (int_random >= 8) {
            str += 9;
        } else if (int_random < 0) {// 其实无需判断，只是怕忘了最小范围
            str += 1;
        } else {
            str += int_random;
        }
        return str;
    }

    /**
     * 处理手机号 获取成 138****xxxx这种类型
     *
     * @param phoneNumber
     * @return
     */
    public static String maskPhoneNumber(String phoneNumber) {
        // Blank input, or input of seven characters or fewer, returns "".
        if (StringUtils.isBlank(phoneNumber) ||
                phoneNumber.length() <= 7) {
            return "";
        }

        // Each run of eleven digits keeps its first three and last four digits, with the middle
        // four replaced by asterisks. An eight-to-ten digit number has no such run and comes back
        // unchanged.
        return phoneNumber.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public static Spanned buildHighlightSpanned(Context context, String totalFormat, String orangeText) {
        // orangeText is both the format argument and the text to colour, so totalFormat should
        // take one %s; the colour depends on night mode.
        String highlightColor = AppUtils.isNightMode(context) ? "#E8C768" : "#F77D05";
        String totalString = String.format(totalFormat, orangeText);
        return HighlightTextUtils.highlightKeyword(totalString, orangeText, highlightColor);
    }

    public static Spanned buildHighlightSpannedArgs(Context context, String totalFormat, String orangeText, Object... args) {
        String highlightColor = AppUtils.isNightMode(context) ? "#827245" : "#F77D05";
        // Here the format is filled from args, and orangeText is only what gets coloured, so it
        // should appear in the formatted result.
        String totalString = String.format(totalFormat, args);
        return HighlightTextUtils.highlightKeyword(totalString, orangeText, highlightColor);
    }

    public static Spanned buildYellowSpanned(Context context, String totalFormat, String orangeText) {
        String highlightColor = AppUtils.isNightMode(context) ? "#E8C768" : "#F7BA05";
        String totalString = String.format(totalFormat, orangeText);
        return HighlightTextUtils.highlightKeyword(totalString, orangeText, highlightColor);
    }

    public static Spanned buildOrangeSpanned(Context context, String totalFormat, String orangeText) {
        String highlightColor = AppUtils.isNightMode(context) ? "#FF9692" : "#FF7224";
        String totalString = String.format(totalFormat, orangeText);
        return HighlightTextUtils.highlightKeyword(totalString, orangeText, highlightColor);
    }

    public static String formatCount(int mCount) {
        String number = "";

        // Values below 10,000, including negatives, are returned as plain digits.
        if (mCount < 10000) {
            return mCount + number;
        }

        // Shows ten-thousands with one decimal, rounding on the hundreds digit. 12,345 gives wan
        // 1, qian 2 and bai 3, so "1.2"; 19,650 gives bai 6, which carries qian 9 over into wan,
        // so "2" with no decimal.
        if (mCount >= 10000 && mCount < 100000000) {
            int wanCount = mCount / 10000;
            int leftThounsandCount = mCount % 10000;
            int qianCount = leftThounsandCount / 1000;
            int leftBainCount = leftThounsandCount % 1000;
            int baiCount = leftBainCount / 100;
            if (baiCount >= 5) {
                if (qianCount < 9) {
                    qianCount++;
                } else {
                    qianCount = 0;
                    wanCount++;
                }
            }

            StringBuffer str = new StringBuffer();
            str.append(wanCount);
            if (qianCount > 0) {
                str.append(".");
                str.append(qianCount);
            }
            // The unit suffix comes from string resources through the application instance.
            str.append(ManhuarenApplication.getInstance().getString(R.string.str_ten_thousand));
            return str.toString();
        } else {
            // Same rounding one level up, where wanCount here holds the ten-million digit and
            // rounding uses the million digit. 150,000,000 gives "1.5", while 199,000,000 rounds
            // 1.9 up to "2".
            int yiCount = mCount / 100000000;
            int leftThounsandCount = mCount % 100000000;
            int wanCount = leftThounsandCount / 10000000;
            int leftBainCount = leftThounsandCount % 10000000;
            int qianCount = leftBainCount / 1000000;
            if (qianCount >= 5) {
                if (wanCount < 9) {
                    wanCount++;
                } else {
                    wanCount = 0;
                    yiCount++;
                }
            }

            StringBuffer str = new StringBuffer();
            str.append(yiCount);
            if (wanCount > 0) {
                str.append(".");
                str.append(wanCount);
            }
            str.append(ManhuarenApplication.getInstance().getString(R.string.str_hundred_million));
            return str.toString();
        }
    }

    /**
     * A count sent as text: a decimal integer is formatted as above, any other text is returned as
     * received (null as "").
     */
    public static String formatCount(String count) {
        try {
            // Integer.parseInt(null) also throws NumberFormatException, so null comes back as "".
            return formatCount(Integer.parseInt(count));
        } catch (NumberFormatException e) {
            return toNonNullString(count);
        }
    }


    public static String formatScore(int score) {
        // Zero and negative scores show the fixed placeholder text instead of a number.
        if (score <= 0) {
            return "分数";
        }
        if (score < 10000) {
            return score + "";
        }

        // Same rounding as formatCount but with a "w" suffix: 25,500 gives wan 2, qian 5 and bai
        // 5, so "2.6w".
        if (score >= 10000) {
            int wanCount = score / 10000;
            int leftThounsandCount = score % 10000;
            int qianCount = leftThounsandCount / 1000;
            int leftBainCount = leftThounsandCount % 1000;
            int baiCount = leftBainCount / 100;
            if (baiCount >= 5) {
                if (qianCount < 9) {
                    qianCount++;
                } else {
                    qianCount = 0;
                    wanCount++;
                }
            }

            StringBuffer str = new StringBuffer();

            str.append(wanCount);
            if (qianCount > 0) {
                str.append(".");
                str.append(qianCount);
            }
            str.append("w");
            return str.toString();

        }

        return "";
    }

    /**
     * 验证输入的邮箱格式是否符合
     *
     * @param email
     * @return 是否合法
     */
    public static boolean isEmail(String email) {
        if (email == null || email.trim().length() == 0)
            return false;
        // Null or whitespace-only input is rejected first. The pattern needs word characters, "@",
        // and at least one dot-separated segment, and matches() requires the whole string to fit.
        return EMAIL_PATTERN.matcher(email).matches();
    }

    /**
     * 判断字符串是否为空、只含空白或为"null"字符串
     *
     * @param str:待验证字符串
     * @return true or false
     * @Title: isBlank
     */
    public static boolean isBlank(String str) {
        if (str == null || "".equals(str)) {
            return true;
        }
        // The literal text "null" counts as blank, for values that were turned into text from
        // null.
        if ("null".equals(str)) {
            return true;
        }

        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only space, tab, CR and LF count as whitespace, so a full-width space makes the
            // string non-blank.
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static boolean isArrayEmpty(Object[] list) {
        return (list == null || list.length == 0);
    }

    public static boolean isListEmpty(List list) {
        return (list == null || list.size() == 0);
    }

    public static boolean isBlankObject(Object obj) {
        // "".equals(obj) is true only for an empty String; other objects are checked through their
        // toString.
        if (obj == null || "".equals(obj)) {
            return true;
        }
        for (int i = 0; i < obj.toString().length(); i++) {
            char c = obj.toString().charAt(i);
            if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                return false;
            }
        }
        return true;
    }

    public static boolean isEqual(Object a, Object b) {
        if (a == null && b == null) {
            return true;
        }
        // Only a's equals is used, so a non-null a with null b gives a.equals(null), which is
        // false by the equals contract.
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }


    public static boolean isNumeric(Object str) {
        if (str == null) {
            return false;
        }

        // The pattern allows zero digits, so "" counts as numeric, while signs, spaces and decimal
        // points do not.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str.toString()).matches();
    }

    /**
     * long 转string 若异常则 返回0 字符串
     *
     * @param obj
     * @return String 返回 类型
     */
    public static String longToString(long obj) {
        String Result = "0";
        try {
            Result = String.valueOf(obj);
        } catch (Exception e) {
        }
        return Result;
    }

    /**
     * @param length  补零后的长度
     * @param digital 要补零的数字
     * @return
     */
    public static String formatZeroPadded(int length, int digital) {
        // Pads with leading zeros up to length: (3, 7) gives "007", and a longer number is not
        // cut.
        return String.format("%0" + length + "d", digital);
    }

    /**
     * float 转string，整数值不保留“.0”
     *
     * @param obj
     * @return String 返回 类型
     */
    public static String floatToString(float obj) {
        String Result = "";
        // Whole values print as "3.0" in Java, so they are cast to int and shown as "3", while
        // 3.5f stays "3.5".
        if (("" + obj).endsWith(".0")) {
            Result = toStringOr((int) obj, 0);
        } else {
            Result = "" + obj;
        }
        return Result;
    }

    /**
     * 去除结尾的“.0”
     *
     * @param number
     * @return
     */

    public static String trimTrailingZero(String number) {
        // Blank or "null" text gives "", and only a single trailing ".0" is removed, so "5.0"
        // becomes "5" while "5.00" stays.
        if (StringUtils.isBlank(number)) {
            return "";
        }
        String Result = number;
        if (number.endsWith(".0")) {
            Result = Result.substring(0, Result.length() - 2);
        }
        return Result;
    }

    public static int boolToInt(boolean isPositive) {
        if (isPositive) {
            return 0;
        }
        return 1;
    }

    public static boolean isIndexInRange(int index, int itemCount) {
        // The range is half-open: index must be at least 0 and below itemCount, so itemCount 0
        // accepts nothing.
        return 0 <= index && index < itemCount;
    }

    /**
     * 比较数值是否为0
     *
     * @param num
     * @return
     */
    public static boolean isZero(int num) {
        if (num == 0) {
            return true;
        }
        return false;
    }

    // ---- 其他调用处使用的名称，转到上面的方法 ----

    public static boolean isEmpty(String str) {
        // Unlike isBlank, whitespace-only text and "null" are not empty here.
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(java.util.Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmptyList(java.util.Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static String toSafeString(Object object) {
        return toNonNullString(object);
    }

    public static String toStringSafe(Object object) {
        return toNonNullString(object);
    }

    public static String toString(Object object) {
        return toNonNullString(object);
    }

    public static String nullToEmpty(Object object) {
        return toNonNullString(object);
    }

    public static int toInt(Object str) {
        return toIntOrZero(str);
    }

    public static int toInt(Object str, int defValue) {
        return toIntOr(str, defValue);
    }

    public static int toIntWithDefault(Object str, int defValue) {
        return toIntOr(str, defValue);
    }

    public static int toSafeInt(Object str) {
        return toIntOrZero(str);
    }

    public static int parseInt(Object str) {
        return toIntOrZero(str);
    }

    public static int toText(Object str) {
        return toIntOrZero(str);
    }

    public static boolean isValidIndex(int index, int itemCount) {
        return isIndexInRange(index, itemCount);
    }

    public static String orDefault(String str, String defValue) {
        return defaultIfEmpty(str, defValue);
    }

    public static String safeOrDefault(String str, String defValue) {
        return defaultIfEmpty(str, defValue);
    }

    public static boolean isEquals(Object a, Object b) {
        return isEqual(a, b);
    }

    public static boolean equals(Object a, Object b) {
        return isEqual(a, b);
    }

    /**
     * 拼接两段文字，null 视为空串。
     */
    public static String join(Object first, Object second) {
        // Null parts become "", so join(null, 5) gives "5".
        return toNonNullString(first) + toNonNullString(second);
    }

    public static String formatString(Context context, String format, Object... args) {
        // The Context is not used, and a null format becomes "", which formats to "".
        return String.format(toNonNullString(format), args);
    }

    /**
     * 去掉输入中的换行（签名、简介为单行文字）。
     */
    public static String filterInput(String input) {
        // Only CR and LF are removed; tabs and other spacing stay.
        return input == null ? "" : input.replace("\r", "").replace("\n", "");
    }

    public static int toIntOrDef(Object str, int defValue) {
        return toIntOr(str, defValue);
    }
}
