package com.melsavex.ad.comm;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	// 判断邮箱的正则
	private static final Pattern EMAIL_PATTERN = Pattern
			.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

	/**
	 * 转换 Object to int
	 * @param obj
	 * @param defaultValue
	 * @return
	 */
	public static int toIntOrDefault(Object obj, int defaultValue) {
		// A null value, a non-number, or a number out of int range all return defaultValue.
		if (obj == null)
			return defaultValue;

		try {
			return Integer.parseInt(obj.toString());

		} catch (Exception e) {

		}

		return defaultValue;
	}

	/**
	 * 转换 String to long
	 * @param obj
	 * @return
	 */
	public static long toLong(String obj) {
		// Null, unparsable or out-of-range input gives 0.
		if (obj == null)
			return 0;
		long ll = 0;
		try {
			ll = Long.parseLong(obj);
		} catch (Exception e) {
		}
		return ll;
	}

	/**
	 * Object to string 
	 * @param obj
	 * @return
	 */
	public static String toStringOrEmpty(Object obj) {
		// Null becomes "" because a null default is turned into "".
		return toStringOrDefault(obj, null);
	}

	/**
	 * Object To String 默认值
	 * @param obj
	 * @param defaultValue
	 * @return
	 */
	public static String toStringOrDefault(Object obj, Object defaultValue) {
		if (obj == null)
			return defaultValue == null ? "" : defaultValue.toString();
		else
			return obj.toString();
	}

	/**
	 * 空字符串转默认值
	 * @param obj
	 * @param defaultValue
	 */
	public static String defaultIfBlank(String obj, String defaultValue) {
		// Uses isBlank, so the literal text "null" also counts as blank.
		return isBlank(obj) ? defaultValue : obj;
	}

	/**
	 * 为空,转“”
	 * @param value
	 */
	public static String emptyIfBlank(Object value) {
		// Unlike isBlank, the text "null" is not blank here.
		return isBlankValue(value) ? "" : value.toString();
	}

	/**
	 * 全角转半角
	 * @param input
	 * @return
	 */
	public static String toHalfWidth(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// U+3000 becomes an ASCII space. 65281 to 65374 shift down by 65248 to 33 to 126, so
			// 'Ａ' (65313) becomes 'A' (65).
			if (c[i] == 12288) {
				c[i] = (char) 32;
			} else if (c[i] > 65280 && c[i] < 65375) {
				c[i] = (char) (c[i] - 65248);
			}
		}

		return new String(c);
	}

	/**
	 * 半角转全角
	 * @param input
	 * @return
	 */

	public static String toFullWidth(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// Space becomes U+3000. Every other char below 127 is shifted up by 65248.
			if (c[i] == 32) // 半角空格
			{
				c[i] = (char) 12288;
			} else if (c[i] < 127) {
				c[i] = (char) (c[i] + 65248);
			}
		}

		return new String(c);
	}

	/**
	 * url 前缀
	 * @param url
	 * @return
	 */
	public static String ensureHttpPrefix(String url) {
		if (url == null)
			return "";
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "http://" + url;
		}
		return url;
	}

	/**
	 * 用****代替中间4位电话号码
	 * @param phoneNumber
	 * @return
	 */
	public static String maskPhoneNumber(String phoneNumber) {
		// Input of 7 chars or fewer becomes "". Every 11-digit run is masked, e.g. "12345678901"
		// becomes "123****8901". Longer input with no such run is returned unchanged.
		if ((!isBlank(phoneNumber)) && phoneNumber.length() > 7) {
			phoneNumber = phoneNumber
					.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
		} else {
			phoneNumber = "";
		}
		return phoneNumber;
	}

	/**
	 * 243000 ==》 24.3w 
	 * @param count
	 * @return
	 */
	public static String formatCount(int count) {
		// Zero or negative counts return this fixed label, not a number.
		String result = "分数";
		if (count <= 0) {
			return result;
		}
		if (count < 10000) {
			return count + "";
		}
		// Keeps one decimal of the ten-thousands, rounding on the hundreds digit. 243000 gives
		// w=24, x=3, "24.3w". 199500 gives x=9 with r=5, which carries to "20w". 100400 gives
		// "10w" with no ".0".
		int w = count / 10000;// 首部
		StringBuffer sb = new StringBuffer();

		int remainder = count % 10000;
		int x = remainder / 1000;

		int r = remainder % 1000 / 100;
		if (r >= 5) {
			if (x < 9) {
				x++;
			} else {
				x = 0;
				w++;
			}
		}
		sb.append(w);
		if (x > 0) {
			sb.append(".");
			sb.append(x);
		}
		sb.append("w");

		return sb.toString();
	}

	/**
	 * 是不是邮箱
	 * @param str
	 * @return
	 */

	public static boolean isEmail(String str) {
		boolean isEmail = true;
		if (str == null || str.trim().length() == 0)
			isEmail = false;
		else
			isEmail = EMAIL_PATTERN.matcher(str).matches();
		return isEmail;
	}

	/**
	 * * 判断字符串是否为空 null blank
	 */
	public static boolean isBlank(String str) {

		// The literal text "null" is treated as blank. Only space, tab, CR and LF count as
		// whitespace.
		if (str == null || "".equals(str) || "null".equals(str)) {
			return true;
		}

		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
				return false;
			}
		}

		return true;
	}

	@SuppressWarnings("rawtypes")
	public static boolean isEmptyArray(Object[] list) {
		return (list == null) || (list.length == 0);
	}

	@SuppressWarnings("rawtypes")
	public static boolean isEmptyList(List list) {
		return (list == null) || (list.size() == 0);
	}

	public static boolean isBlankValue(Object str) {

		if (str == null || "".equals(str)) {
			return true;
		}

		for (int i = 0; i < str.toString().length(); i++) {
			char ch = str.toString().charAt(i);
			if (ch != ' ' && ch != '\t' && ch != '\r' && ch != '\n') {
				return false;
			}
		}

		return true;
	}

	/**
	 * 两个String 是否相等
	 * @param a
	 * @param b
	 * @return
	 */
	public static boolean isEqual(Object a, Object b) {

		if (a == null && b == null) {

			return true;

		} else if (a == null) {

			return false;

		} else {

			return (a.equals(b));

		}

	}

	public static boolean isNumeric(Object str) {
		if (str == null) {
			return false;

		}
		// The "*" also matches an empty string, so "" returns true. A sign or decimal point
		// returns false.
		Pattern pattern = Pattern.compile("[0-9]*");

		Matcher isNum = pattern.matcher(str.toString());

		return isNum.matches();

	}

	/**
	 * Long to string
	 * @param l
	 * @return
	 */
	public static String longToString(long l) {
		String result = "0";
		try {
			result = String.valueOf(l);
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * 格式化数
	 * @param x
	 * @param value
	 * @return
	 */
	public static String padNumber(int x, int value) {
		// x is the minimum width, e.g. padNumber(3, 7) gives "007". Longer values are not cut.
		return String.format("%0" + x + "d", value);
	}

	/**
	 * 3.0 == 3 ()
	 * @param f
	 * @return
	 */
	public static String floatToString(float f) {
		// 3.0f gives "3". Values printed in E notation such as "1.0E7" do not end in ".0" and keep
		// their float text.
		if (((f + "").endsWith(".0"))) {
			int xx = (int) f;
			return toStringOrDefault(xx, 0);
		} else
			return f + "";
	}

	/**
	 * 3.0 == 3
	 * @param f
	 * @return
	 */
	public static String stripDecimalZero(String f) {
		if (isBlank(f))
			return "";
		String xx = f;
		// Only one trailing ".0" is removed, so "3.00" stays as it is.
		if (f.endsWith(".0")) {
			xx = f.substring(0, f.length() - 2);
		}
		return xx;
	}

	/**
	 * 去除转义字符、空格
	 * @param str
	 * @return
	 */
	public static String removeWhitespace(String str) {
		String res = "";
		if (str != null) {
			// \s* also matches empty runs; replacing those removes nothing, so the result is the
			// input with all whitespace gone.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			res = m.replaceAll("");
		}
		return res;
	}

	/**
	 * 去掉特殊字符
	 * @param str
	 * @return
	 */
	public static String sanitizeFileName(String str) {
		// 去掉特殊字符
		Pattern pat = Pattern.compile("[/\\\\:*?<>|\"\\n\\t@#$%;]");
		Matcher mat = pat.matcher(str);
		return mat.replaceAll("").trim();
	}

	/**
	 * 去除"市"字
	 * @param city
	 * @return
	 */
	public static String removeCitySuffix(String city) {
		String city_rm = city;
		if (city.endsWith("市")) {
			city_rm = city.substring(0, city.length() - 1);
		}
		return city_rm;
	}

	/**
	 * 是不是boolean-true
	 * @param o
	 * @return
	 */
	public static boolean toBoolean(Object o) {
		return toBooleanOrDefault(o, false);
	}

	/**
	 * 是不是boolean-def
	 * @param obj
	 * @param defaultValue
	 * @return
	 */
	public static boolean toBooleanOrDefault(Object obj, boolean defaultValue) {
		if (obj == null)
			return defaultValue;

		try {
			// parseBoolean does not throw. Any text other than a case-insensitive "true" gives
			// false, so defaultValue only applies to null.
			return Boolean.parseBoolean(obj.toString());

		} catch (Exception e) {

		}

		return defaultValue;
	}

	/**
	 * double 
	 * @param obj
	 * @return
	 */
	public static double toDouble(String obj) {
		if (obj == null)
			return 0;
		double dd = 0;
		try {
			dd = Double.parseDouble(obj);
		} catch (Exception e) {
		}
		return dd;
	}

	/**
	 * obj to int 
	 * @param obj
	 * @return
	 */
	public static int toInt(Object obj) {
		if (obj == null)
			return 0;
		return toIntOrDefault(obj.toString(), 0);
	}

	/**
	 * boolean to int-0
	 * @param b
	 * @return
	 */
	public static int booleanToInt(boolean b) {
		if (b) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * 是不是合法的index
	 * @param index
	 * @param size
	 * @return
	 */
	public static boolean isValidIndex(int index, int size) {
		// A size of zero or less always gives false.
		if (size > 0 && index >= 0 && index < size)
			return true;
		// Null equals null. Otherwise a.equals decides, so a null b gives false.
		return false;
	}

	/**
	 * i=0
	 * @param i
	 * @return
	 */
	public static boolean isZero(int i) {
		if (i == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	
}
