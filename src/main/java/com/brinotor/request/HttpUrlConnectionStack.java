/*
 * Runs a Request over the platform HttpURLConnection and wraps the result in an Apache
 * BasicHttpResponse, so callers get the same HttpResponse type as from the Apache stack. execute
 * builds and encodes the URL, opens and configures a connection, adds headers, sets the method and
 * writes any body. It then reads the status, the body stream and the headers. Between steps it
 * calls request.throwIfCancelled so that a cancelled request stops early. Failures surface as
 * HttpException with a code chosen by exception type.
 */
package com.brinotor.request;

import android.net.Uri;
import android.text.TextUtils;

import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.HttpConfig;
import com.brinotor.http.callback.HttpExecutor;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

/**
 * 说明：基于系统的HttpUrlConnection
 */
public class HttpUrlConnectionStack implements HttpExecutor {

	private static final String contentTypeHeader = "Content-Type";

	@Override
	public HttpResponse execute(Request request) throws HttpException {

		try {

			URL url;
			// Method code 0 is GET and uses the query string. Every other code takes the
			// POST-style URL parameters, and unsupported codes are rejected later in
			// setRequestMethod. Both URLs are percent-encoded as in the Apache stack: non-ASCII is
			// escaped and '%' is kept.
			if(request.getMethod() == 0){
				url = new URL(Uri.encode(appendQueryParams(request.url, request.params), "@#&=*+-_.,:!?()/~'%"));
			}else {
				url = new URL(Uri.encode(appendFormParams(request.url, request.params), "@#&=*+-_.,:!?()/~'%"));
			}

			HttpConfig.logUrl(url.toString());

			request.throwIfCancelled();

			HttpResponse response;
			HttpURLConnection connection;
			request.setFinalUrl(url.toString());

			connection = createConnection(url,request);

			// Headers have to be added before setRequestMethod. For a POST, writeBody opens the
			// output stream, which connects, and request properties cannot be set after that.
			if(request.headers != null && request.headers.size() > 0) {
				Iterator keyIterator = request.headers.keySet().iterator();

				while(keyIterator.hasNext()) {
					String key = (String)keyIterator.next();
					connection.addRequestProperty(key, request.headers.get(key));
				}
			}

			if(request.extraHeaders != null && request.extraHeaders.length > 0) {
				Header[] extraHeaders = request.extraHeaders;
				int len = extraHeaders.length;

				for(int index = 0; index < len; ++index) {
					Header header = extraHeaders[index];
					if(header != null) {
						connection.addRequestProperty(header.getName(), header.getValue());
					}
				}
			}

			request.throwIfCancelled();

			setRequestMethod(connection,request);

			request.throwIfCancelled();

			ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);

			request.throwIfCancelled();

			int responseCode = connection.getResponseCode();

			request.throwIfCancelled();

			// getResponseCode returns -1 when the reply is not valid HTTP; it becomes an
			// IOException and so code 2.
			if(responseCode == -1) {
				throw new IOException("Could not retrieve response code from HttpUrlConnection.");
			}

			BasicStatusLine responseStatus = new BasicStatusLine(protocolVersion, connection.getResponseCode(), connection.getResponseMessage());
			response = new BasicHttpResponse(responseStatus);

			// The entity holds the live stream and nothing here closes it, so whoever reads the
			// body owns it.
			response.setEntity(readEntity(connection));

			// HttpURLConnection reports the status line under a null key, which is skipped. For a
			// header with several values only the first is copied, so two Set-Cookie lines become
			// one.
			Iterator headerIterator = connection.getHeaderFields().entrySet().iterator();

			while(headerIterator.hasNext()) {
				Map.Entry entry = (Map.Entry)headerIterator.next();
				if(entry.getKey() != null) {
					Header h = new BasicHeader((String)entry.getKey(), (String)((List)entry.getValue()).get(0));
					response.addHeader(h);
				}
			}

			return response;
		}catch(HttpException e) {
			throw e;
		}catch(ConnectTimeoutException e) {
			throw new HttpException(9, e.getMessage());
		}catch(SocketTimeoutException e) {
			throw new HttpException(10, e.getMessage());
		}catch(MalformedURLException e) {
			throw new HttpException(0, e.getMessage());
		}catch(ConnectException e){
			throw new HttpException(11, e.getMessage());
		}catch(IOException e) {
			HttpException error = new HttpException(2, e.getMessage());
			error.setException(e);
			throw error;
		}catch(Exception e) {
			HttpException error = new HttpException(11, e.getMessage());
			error.setException(e);
			throw error;
		}

	}

	/**
	 * getInputStream throws for error statuses such as 404 or 500, so the error stream is used
	 * instead; it can be null when there is no body. The content length is -1 when the server sent
	 * none.
	 */
	private static HttpEntity readEntity(HttpURLConnection connection) {
		BasicHttpEntity entity = new BasicHttpEntity();
		InputStream inputStream;
		try {
			inputStream = connection.getInputStream();
		} catch (IOException e) {
			inputStream = connection.getErrorStream();
		}

		entity.setContent(inputStream);
		entity.setContentLength((long)connection.getContentLength());
		entity.setContentEncoding(connection.getContentEncoding());
		entity.setContentType(connection.getContentType());
		return entity;
	}

	/**
	 * setDoOutput and the Content-Type must be set before getOutputStream, because that call
	 * connects. Type 2 sends the JSON bytes and any other type sends the form bytes with a form
	 * Content-Type. When the bytes are null nothing is set, and the request goes out without a
	 * body.
	 */
	private static void writeBody(HttpURLConnection connection, final Request request) throws IOException, HttpException {

		// a POST without params sends no body
		if (request.params == null) {
			return;
		}

		byte[] bytes;
		if(request.getPostContentType() == 2) {
			bytes = request.params.getJsonBytes();
			if (bytes != null) {
				HttpConfig.logBody(new String(bytes));
			}
		}else{
			bytes = request.params.getFormBytes();
		}
		if (bytes != null) {
			connection.setDoOutput(true);

			if (request.getPostContentType() == 2) {
				connection.addRequestProperty(contentTypeHeader, getJsonContentType());
			} else {
				connection.addRequestProperty(contentTypeHeader, getFormContentType());
			}

			DataOutputStream d = new DataOutputStream(connection.getOutputStream());
			d.write(bytes);
			d.close();
		}
	}

	private String appendQueryParams(String url, RequestParams params) {
		String paramStr;
		if(params != null && (paramStr = params.getQueryString()) != null && !TextUtils.isEmpty(paramStr)) {
			url += (url.contains("?")?"&":"?") + paramStr;
		}
		return url;
	}

	private String appendFormParams(String url, RequestParams params) {
		String paramStr;
		if(params != null && (paramStr = params.getUrlParamString()) != null && !TextUtils.isEmpty(paramStr)) {
			url += (url.contains("?")?"&":"?") + paramStr;
		}
		return url;
	}

	private static String getFormContentType() {
		return "application/x-www-form-urlencoded; charset=" + RequestParams.getCharset();
	}

	private static String getJsonContentType() {
		return "application/json; charset=" + RequestParams.getCharset();
	}

	/**
	 * Connect time and each read are bounded separately by Request.TIMEOUT_MS (20000 ms by
	 * default). Caching is turned off, so no stored response is reused.
	 */
	private HttpURLConnection createConnection(URL url, Request request) throws HttpException {
		HttpURLConnection connection = this.openUrlConnection(url);
		int timeoutMs = Request.TIMEOUT_MS;
		connection.setConnectTimeout(timeoutMs);
		connection.setReadTimeout(timeoutMs);
		connection.setDoInput(true);
		connection.setUseCaches(false);

		return connection;
	}

	/**
	 * Protected so that a subclass can supply its own connection. The cast fails for a non-HTTP
	 * URL, and execute then reports that as code 11 through its generic catch.
	 */
	protected HttpURLConnection openUrlConnection(URL url) throws HttpException {
		try {
			return (HttpURLConnection)url.openConnection();
		} catch (IOException e) {
			throw new HttpException(2, e.getMessage());
		}
	}

	/**
	 * The method must be set before writeBody connects. An HttpException from the default branch
	 * or from writeBody is rewrapped with code 0, so any code it carried is replaced.
	 */
	private void setRequestMethod(HttpURLConnection connection, final Request request) throws HttpException {
		try {

			switch(request.getMethod()) {
				case Request.Method2.GET:
					connection.setRequestMethod("GET");
					return;
				case Request.Method2.POST:
					connection.setRequestMethod("POST");
					writeBody(connection, request);
					return;
				default:
					throw new HttpException(0, "the method " + request.getMethod() + " is not supported");
			}
		} catch (ProtocolException e) {
			throw new HttpException(0, e.getMessage());
		} catch(HttpException e){
			throw new HttpException(0,e.getMessage());
		}catch (IOException e) {
			throw new HttpException(2, e.getMessage());
		}
	}
}
