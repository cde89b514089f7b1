/*
 * Runs a Request through a newly built Apache DefaultHttpClient and returns the raw HttpResponse.
 * execute rebuilds the client from Request's static limits, then dispatches on the method code to
 * doGet or doPost. Both append the parameters to the URL, percent-encode it with Uri.encode and
 * store it with setFinalUrl. They then apply the extra header array before the header map.
 * Lower-level IO failures become an HttpException whose numeric code depends on the exception
 * type.
 */
package com.brinotor.request;

import android.net.Uri;
import android.text.TextUtils;

import com.brinotor.http.core.RequestParams;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.HttpConfig;
import com.brinotor.http.callback.HttpExecutor;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

/**
 * 说明：基于apache http
 */
public class ApacheHttpStack implements HttpExecutor {

	private static final String CONTENT_TYPE = "Content-Type";

	private DefaultHttpClient httpClient;
	private HttpContext httpContext;

	@Override
	public HttpResponse execute(Request request) throws HttpException {

		// initClient runs on every call, so the client is replaced each time and changes to
		// Request.TIMEOUT_MS or MAX_CONNECTIONS_PER_ROUTE apply from the next request on.
		initClient(request);

		switch (request.getMethod()) {
			case Request.Method2.GET:
				return doGet(request);
			case Request.Method2.POST:
				return doPost(request);
			default:
				// Only GET (0) and POST (1) are handled; any other code fails here before any
				// network work.
				throw new HttpException(0, "the method " + request.getMethod() + " is not supported");
		}
	}

	private void initClient(Request request){

		BasicHttpParams httpParams = new BasicHttpParams();
		// The same Request.TIMEOUT_MS (20000 ms by default) bounds the wait for a pooled
		// connection, the connect and each socket read.
		ConnManagerParams.setTimeout(httpParams, Request.TIMEOUT_MS);
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(Request.MAX_CONNECTIONS_PER_ROUTE));
		ConnManagerParams.setMaxTotalConnections(httpParams, 10);
		HttpConnectionParams.setSoTimeout(httpParams, Request.TIMEOUT_MS);
		HttpConnectionParams.setConnectionTimeout(httpParams, Request.TIMEOUT_MS);
		HttpConnectionParams.setTcpNoDelay(httpParams, true);
		HttpConnectionParams.setSocketBufferSize(httpParams, Request.BUFFER_SIZE);
		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
		this.httpContext = new SyncBasicHttpContext(new BasicHttpContext());
		this.httpClient = new DefaultHttpClient(httpParams);
	}
	public HttpResponse doGet(final Request request) throws HttpException {

		try {
			String url = appendQueryParams(request.url, request.params);

			// Uri.encode escapes every character except letters, digits and this set. Spaces
			// become %20 and non-ASCII text is UTF-8 escaped. '%' is kept, so sequences that are
			// already escaped are not encoded twice.
			String encode = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");

			request.setFinalUrl(encode);

			HttpGet httpGet = new HttpGet(encode);
			// setHeaders replaces every header on the request, so it must run before addHeaders;
			// in the other order the map headers would be wiped.
			if (request.extraHeaders != null) {
				httpGet.setHeaders(request.extraHeaders);
			}

			addHeaders(httpGet, request.headers);

			return this.httpClient.execute(httpGet);

		} catch (ConnectTimeoutException e) {
			throw new HttpException(9, e.getMessage());
		}catch(SocketTimeoutException e) {
			throw new HttpException(10, e.getMessage());
		}catch(ClientProtocolException e) {
			throw new HttpException(1, e.getMessage());
		}catch(IOException e) {
			throw new HttpException(2, e.getMessage());
		}
	}

	private String appendQueryParams(String url, RequestParams params) {
		String paramStr;
		if(params != null && (paramStr = params.getQueryString()) != null && !TextUtils.isEmpty(paramStr)) {
			url += (url.contains("?")?"&":"?") + paramStr;
		}
		return url;
	}

	private static String getJsonContentType() {
		return "application/json; charset=" + RequestParams.getCharset();
	}

	private static String getFormContentType() {
		return "application/x-www-form-urlencoded; charset=" + RequestParams.getCharset();
	}

	/**
	 * Type 2 (JSON) selects the JSON entity and any other type selects the form entity; null
	 * params give no entity.
	 */
	private HttpEntity getEntity(RequestParams params, int postContentType) {
		return params != null?(postContentType == 2?params.getJsonEntity():params.getFormEntity()):null;
	}

	/**
	 * Uses addHeader, so a name already set from the extra header array is sent twice rather than
	 * replaced.
	 */
	private static void addHeaders(HttpUriRequest httpRequest, Map<String, String> headers) {
		if(headers != null && headers.size() > 0) {
			Iterator iterator = headers.entrySet().iterator();

			while(iterator.hasNext()) {
				Map.Entry entry = (Map.Entry)iterator.next();
				httpRequest.addHeader((String)entry.getKey(), (String)entry.getValue());
			}
		}

	}
	private static class GzipDecompressingEntity extends HttpEntityWrapper {
		public GzipDecompressingEntity(HttpEntity wrapped) {
			super(wrapped);
		}

		public InputStream getContent() throws IOException {
			return new GZIPInputStream(super.wrappedEntity.getContent());
		}

		public long getContentLength() {
			return -1L;
		}
	}
	/**
	 * Without params the POST has no body and no Content-Type. A Content-Type is added only for
	 * types 1 and 2; type 0 still attaches the form entity.
	 */
	private void addRequestBody(HttpEntityEnclosingRequestBase httpPost, Request request) {
		if(request.params != null) {
			if(request.getPostContentType() == 2) {
				httpPost.addHeader("Content-Type", getJsonContentType());
			} else if(request.getPostContentType() == 1) {
				httpPost.addHeader("Content-Type", getFormContentType());
			}

			HttpEntity entity = getEntity(request.params, request.getPostContentType());
			httpPost.setEntity(entity);
		}
	}

	/**
	 * Same joining rule as appendQueryParams, but it takes getUrlParamString, which a POST carries
	 * in its URL alongside its body.
	 */
	private String appendFormParams(String url, RequestParams params) {
		String paramStr;
		if(params != null && (paramStr = params.getUrlParamString()) != null && !TextUtils.isEmpty(paramStr)) {
			url += (url.contains("?")?"&":"?") + paramStr;
		}
		return url;
	}
	private HttpResponse doPost(final Request request) throws HttpException {
		try {
			String str = appendFormParams(request.url, request.params);
			String encode = Uri.encode(str, "@#&=*+-_.,:!?()/~'%");
			request.setFinalUrl(encode);
			HttpPost httpPost = new HttpPost(encode);

			HttpConfig.logUrl(encode);

			if (request.extraHeaders != null) {
				httpPost.setHeaders(request.extraHeaders);
			}
			// This runs after setHeaders, so the Content-Type it adds survives; in the other order
			// setHeaders would drop it.
			addRequestBody(httpPost, request);

			addHeaders(httpPost, request.headers);
			HttpResponse execute = this.httpClient.execute(httpPost);
			execute.getAllHeaders();

			return execute;

		}catch (ConnectTimeoutException e) {
			throw new HttpException(9, e.getMessage());
		} catch (SocketTimeoutException e) {
			throw new HttpException(10, e.getMessage());
		} catch (ClientProtocolException e) {
			throw new HttpException(1, e.getMessage());
		} catch(IOException e) {
			throw new HttpException(2, e.getMessage());
		}
	}
}
