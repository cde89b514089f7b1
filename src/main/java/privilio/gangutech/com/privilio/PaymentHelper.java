/*
 * Validates card and order input, builds the MD5 signatures sent with orders, and posts JSON to a
 * payment server. Each validator starts from success code 10001 and overwrites it with an error
 * code and a localized message taken from PaymentConfig.context, which must be set before any
 * validator runs. The signature builders depend on formatDateTime and md5Hex. Both post methods
 * take a two-element array holding the URL and the JSON body, and return the response text or
 * null.
 */
package privilio.gangutech.com.privilio;

import model.ApiResult;
import model.CardInfo;
import model.OrderInfo;
import model.PaymentConfig;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

class PaymentHelper {
	static String prefix ="f";

	/**
	 * The checks form an else-if chain, so only the first failing rule is reported: expiry month
	 * length, then expiry year length, then CVV length, then the 16-character card number and its
	 * checksum.
	 */
	public static ApiResult validateCardInfo(CardInfo order)
	{
		ApiResult result = new ApiResult();
		result.code ="10001";
		result.message = PaymentConfig.context.getResources().getString(R.string.result_code_10001);

		try {
			if (order.expiryMonth.length()!=2)
			{
				result.code ="80003";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_80003);
			}
			else if (order.expiryYear.length()!=2)
			{
				result.code ="80004";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_80004);
			}
			else if (order.cvv.length()!=3)
			{


				result.code ="80002";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_80002);
			}
			else
			{
				// The four number parts are joined. Any total length other than 16 gives 80001
				// without running the checksum.
				String s = order.numberPart1+ order.numberPart2+ order.numberPart3+ order.numberPart4;
				if (s.length()==16)
				{
					char[]  r = s.toCharArray();
					int[] d = new int[16];
					for (int i = 0; i < r.length; i++) {
						// Digits at even indexes (first, third and so on) are doubled, and a
						// doubled value above 9 has 9 subtracted, so 7 becomes 14 and then 5.
						// Digits at odd indexes count as they are.
						if ((i + 1) % 2 == 0)
						{
							d[i] = Character.digit(r[i], 10);
						}
						else
						{
							d[i]= Character.digit(r[i], 10) * 2;

							if(d[i]>9)
								d[i]=d[i]-9;
						}
					}
					int x=0;
					for (int i=0;i<d.length;i++)
					{
						x=x+d[i];
					}

					// For example, 4111111111111111 gives 8, plus seven doubled 1s (14), plus
					// eight plain 1s (8), for a total of 30. That divides by 10, so the code stays
					// 10001.
					if(!(x%10==0))
					{
						result.code ="80001";
						result.message = PaymentConfig.context.getResources().getString(R.string.result_code_80001);
					}
				}
				else
				{
					result.code ="80001";
					result.message = PaymentConfig.context.getResources().getString(R.string.result_code_80001);
				}
			}
		}
		catch (Exception ex)
		{
			// Any exception is printed, and the result as set so far is returned.
			ex.printStackTrace();
		}

		return  result;
	}

	/**
	 * Returns 90001 when either string is exactly empty; strings of spaces pass.
	 */
	public static ApiResult validateNotEmpty(String value1,String value2)
	{
		ApiResult result = new ApiResult();
		result.code ="10001";
		result.message = PaymentConfig.context.getResources().getString(R.string.result_code_10001);

		try {
			if (value1.equals("") || value2.equals("")) {

				result.code ="90001";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_90001);

			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return  result;


	}

	/**
	 * Unlike the card check, every rule here runs in turn and each failure overwrites the code, so
	 * the result names the last rule that failed.
	 */
	public static ApiResult validateOrderInfo(OrderInfo order) {
		ApiResult result = new ApiResult();
		result.code ="10001";
		result.message = PaymentConfig.context.getResources().getString(R.string.result_code_10001);

		try {
			// The trade number must be 1 to 20 characters long.
			if ((order.tradeNo.length() > 20) || (order.tradeNo.length() == 0)) {
				result.code ="70001";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_70001);
			}

			if (order.tradeDate.toString().length() == 0) {
				result.code ="70002";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_70002);

			}

			if (order.paymentType == 0) {
				result.code ="70003";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_70003);
			}

			// The product name may be up to 200 characters and must not be blank after trimming.
			if ((order.productName.length() > 200) || (order.productName.trim().length() == 0)) {
				result.code ="70004";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_70004);

			}

			if (order.currencyType == 0) {
				result.code ="70005";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_70005);
			}

			// The amount needs exactly one dot with at least two digits after it. "100.00" passes,
			// while "100", "100.5" and "1.2.3" give 70006. "100." also fails, because split drops
			// the empty trailing part and returns one element.
			if (!order.totalAmount.contains(".")) {
				result.code ="70006";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_70006);

			} else if (order.totalAmount.split("\\.").length != 2) {
				result.code ="70006";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_70006);
			} else if (order.totalAmount.split("\\.")[1].length() < 2) {
				result.code ="70006";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_70006);
			}
			if (order.remark.length() > 300) {
				result.code ="70007";
				result.message = PaymentConfig.context.getResources().getString(R.string.result_code_70007);
			}

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return  result;
	}


	/**
	 * Builds an HTTP/1.1 client whose thread-safe connection manager lets one instance serve
	 * requests from several threads, with http mapped to port 80 and https to port 443.
	 */
	public static HttpClient createHttpClient() {
		HttpParams params = new BasicHttpParams();
		HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
		HttpProtocolParams.setContentCharset(params, "ISO-8859-1");
		HttpProtocolParams.setUseExpectContinue(params, true);

		SchemeRegistry schReg = new SchemeRegistry();
		schReg.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));
		schReg.register(new Scheme("https", SSLSocketFactory
				.getSocketFactory(), 443));
		ClientConnectionManager conMgr = new ThreadSafeClientConnManager(
				params, schReg);

		return new DefaultHttpClient(conMgr, params);
	}

	/**
	 * Parses text of the form "yyyy-MM-dd HH:mm"; text that does not parse yields null.
	 */
	public static Date parseDateMinute(String date_in_string)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date date =null;

		try {
			date=formatter.parse(date_in_string);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return  date;

	}
	/**
	 * params[0] is the URL and params[1] is the JSON body. The connection is cast to
	 * HttpsURLConnection, so the URL must use https.
	 */
	public static String postJsonWithTrustAll( String[] params) {
		String response = null;

		try {
			KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
			ks.load(null, null);

			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init(ks);

            final X509TrustManager defaultTm = (X509TrustManager) factory.getTrustManagers()[0];

            TrustManager[] wrappedTrustManagers = new TrustManager[]{
                    new X509TrustManager() {
                        public void checkClientTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            defaultTm.checkClientTrusted(chain, authType);
                        }

                        public void checkServerTrusted(X509Certificate[] chain, String authType)
                                throws CertificateException {
                            try {
                                defaultTm.checkServerTrusted(chain, authType);
                            } catch (CertificateExpiredException cee) {
                            }
                        }

                        public X509Certificate[] getAcceptedIssuers() {
                            return defaultTm.getAcceptedIssuers();
                        }
                    }
            };

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, wrappedTrustManagers, null);

            URL url = new URL(params[0].toString());
			HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();



			// Set the timeout in milliseconds until a connection is established.
			// The default value is zero, that means the timeout is not used.
			int timeoutConnection = 30000;
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(timeoutConnection);

			conn.setRequestProperty("Accept", "application/json");
			conn.setRequestProperty("Content-type", "application/json");

			OutputStream os = conn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(os, "UTF-8"));
			// The body is written as UTF-8 and the stream is closed before the response is read.
			writer.write(params[1].toString());
			writer.flush();
			writer.close();
			os.close();

			conn.connect();

			InputStream in = conn.getInputStream();
			InputStreamReader inputStreamReader = new InputStreamReader(in);
			BufferedReader streamReader = new BufferedReader(inputStreamReader);

			StringBuffer responseStrBuilder = new StringBuffer();

			String inputStr;
			// readLine drops line breaks, so a multi-line response comes back joined into one
			// line.
			while ((inputStr = streamReader.readLine()) != null)
				responseStrBuilder.append(inputStr);

			response = responseStrBuilder.toString();

			in.close();



 		} catch (Exception e) {
			// Any failure leaves the response null. This includes an error status, because
			// getInputStream throws for 4xx and 5xx responses.
			e.printStackTrace();
		}



		return response;
	}

	/**
	 * Uses the same params layout as postJsonWithTrustAll but goes through the Apache client. The
	 * body is sent as UTF-8, and the 30-second connection timeout is set on this request's own
	 * params. It returns the body for any status and null only when an exception occurs.
	 */
	public static String postJson(String[] params) {
		HttpClient httpClient = null;
		String response = null;

		try {
			httpClient = createHttpClient();
			HttpPost httpPost = new HttpPost(params[0].toString());
			httpPost.setEntity(new StringEntity(params[1].toString(), "UTF-8"));
			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-type", "application/json");
			HttpConnectionParams.setConnectionTimeout(httpPost.getParams(),
					30000);
			response = EntityUtils.toString(httpClient.execute(httpPost)
					.getEntity());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return response;
	}

	/**
	 * Formats the current time to the second, using the same pattern as formatDateTime.
	 */
	public static String currentDateTime()
	{
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		return  format.format(date);
	}


	/**
	 * Returns 21 two-digit years, from the current year onward, each taken as the last two
	 * characters of the four-digit year.
	 */
	public static String[] getExpiryYears(Context context)
	{

		String[] items = new String[21];
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		for (int i =0;i< items.length;i++) {
			items[i] = String.valueOf(year+i).substring(2, 4);
		}

		return  items;

	}

	public static Boolean isNetworkConnected(Activity activity)
	{
		Boolean result =false;
		try {
			ConnectivityManager conMgr = (ConnectivityManager)  activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when there is no active network. The resulting
			// exception is caught, and false is returned.
			result = activeNetwork.isConnected();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

		return  result;
	}

	/**
	 * Doubles the digits at even indexes, counting from the left. A doubled value of 10 or more
	 * adds both of its digits: 8 doubles to 16, which adds 6 and then 1. Returns true when the sum
	 * divides by 10. A non-digit character makes Integer.valueOf throw out of the method.
	 */
	public static boolean isLuhnValid(String n) {
		boolean isValid =false;
		int sum = 0;
		for (int i = 0; i < n.length(); i++) {
			int digit=0;
			if (i % 2 == 0)
			{
				digit = Integer.valueOf(n.substring(i, i + 1).
						toString()) * 2;
				if (digit >= 10) {
					sum += (digit % 10);
					digit = digit / 10;
				}
			}
			else {
				digit = Integer.valueOf(n.substring(i, i + 1).
						toString()) * 1;
			}
			sum += digit;
		}
		if (sum % 10 == 0)
		{
			isValid=true;
		}

		return isValid;
	}

	public static String md5Hex (String message) {
		byte[] md5;
		try {
			md5 = MessageDigest.getInstance("MD5").digest(message.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e)  {           throw new RuntimeException("Huh, MD5 should be supported?", e);       } catch (UnsupportedEncodingException e)  {           throw new RuntimeException("Huh, UTF-8 should be supported?", e);       }
		StringBuilder hex = new StringBuilder(md5.length * 2);
		for (byte b : md5) {
			// Each byte is masked to the range 0–255 and written as lowercase hex. A byte of 0x0A
			// gives 10, which is below 0x10, so "0" is prepended to make "0a" and the result is
			// always 32 characters.
			int i = (b & 0xFF);
			if (i < 0x10)
				hex.append('0');
			hex.append(Integer.toHexString(i));
		}
		return hex.toString();
	}


	/**
	 * The timeout, in milliseconds, applies to both connect and read. Any status from 200 to 399,
	 * redirects included, counts as reachable. An IOException, including a timeout, counts as
	 * unreachable, and the connection is disconnected in every case.
	 */
	public static Boolean isUrlReachable(String url, int timeout){

		// Probe over plain http
		url = url.replaceFirst("https", "http");

		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			// Asks the server to close the connection after this probe instead of keeping it
			// alive.
			connection.setRequestProperty("Connection", "close");
			int responseCode = connection.getResponseCode();
			return (200 <= responseCode && responseCode <= 399);
		} catch (IOException exception) {
			return false;
		} finally {
			if(connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Returns null when formatting fails, for example when the date is null.
	 */
	public static String formatDateTime(Date date)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String dateInString=null;
		try {
			 dateInString=formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  dateInString;

	}

	/**
	 * Works like formatDateTime but only to the minute, matching the pattern parseDateMinute
	 * reads.
	 */
	public static String formatDateMinute(Date date)
	{
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String dateInString=null;
		try {
			dateInString=formatter.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  dateInString;

	}


	public static String buildOrderSignature(OrderInfo order,String merchantId,String securityCode)

	{
       String result =  "";
        try {

			// The pairs are listed with their keys in alphabetical order, and the trade date is
			// given to the second. Changing the order, the key case or the date format changes the
			// resulting hash.
			result = "CurrencyType=" + order.currencyType + "&MerID=" + merchantId + "&MerTradeDate=" + formatDateTime(order.tradeDate) +
					 "&MerTradeNo=" + order.tradeNo + "&PaymentType=" + order.paymentType +
					 "&ProductName=" + order.productName + "&Remark=" + order.remark +
					 "&TotalAmt=" + order.totalAmount;
            result = "SecurityCode=" + securityCode + "&" + result;
            result = URLEncoder.encode(result, "UTF-8");
            // Lowercasing after encoding also lowercases the percent escapes and every value, so
            // "=" encoded as %3D becomes %3d.
            result = result.toLowerCase();
            result = md5Hex(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;

    }

	/**
	 * Applies the same encode, lowercase and hash steps, but over only SecurityCode and MerID, in
	 * that order.
	 */
	public static String buildMerchantSignature(String merchantId,String securityCode)

	{
		String result =  "";
		try {
			result = "SecurityCode=" + securityCode + "&MerID=" + merchantId ;
			result = URLEncoder.encode(result, "UTF-8");
			result = result.toLowerCase();
			result = md5Hex(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;

	}




}
