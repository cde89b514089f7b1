/*
 * Collects request parameters in three insertion-ordered maps and turns them into the forms a
 * request needs: a query string, a JSON or form body, or a multipart body with files. The request
 * method decides where body parameters go. With method 0 they are merged into the query string and
 * the signature map; otherwise they travel in the body. Non-string values become JSON text
 * wherever a string is needed, and an encrypted body, once set, replaces every generated body.
 */
package com.brinotor.http.core;

import com.alibaba.fastjson.JSON;
import com.brinotor.http.exception.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ByteArrayEntity;

/**
 * 请求参数封装类。
 *
 * urlParams   : 拼接在 url 后面的参数(put/addParam/putParam/putUrlParam/putSign),参与 GET 签名;
 * bodyParams  : POST 时放在请求体里的参数(putObject/putPostParam/putBodyParam),按 JSON 或表单编码;
 * fileParams  : 需要上传的文件或流(putFile/putStream),有文件时表单请求体按 multipart 编码。
 * GET 请求没有请求体,bodyParams 也拼到 url 上。
 */
public class RequestParams {

	private static final String CHARSET = "UTF-8";

	private static final String LINE_END = "\r\n";

	/** 请求方式,与 Request.Method2 一致:0 GET,1 POST */
	private int method = 0;

	/**
	 * Insertion order is kept so that query strings and build list parameters in the order they
	 * were added.
	 */
	private final LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();

	private final LinkedHashMap<String, Object> bodyParams = new LinkedHashMap<String, Object>();

	private final LinkedHashMap<String, FileWrapper> fileParams = new LinkedHashMap<String, FileWrapper>();

	/** 直接指定的 JSON 请求体 */
	private String jsonBody;

	/** 加密后的请求体,设置后替代原请求体 */
	private byte[] encryptedBody;

	public RequestParams() {
	}

	public static String getCharset() {
		return CHARSET;
	}

	public static String getParamsEncoding() {
		return CHARSET;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public int getRequestMethod() {
		return method;
	}

	// ---------------------------------------------------------------- url 参数

	/**
	 * 添加一个 url 参数;value 为 null 时不添加
	 */
	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	/**
	 * 添加一个 url 参数;非字符串的值按 JSON 文本发送(数字 1 为 "1")
	 */
	public void put(String key, Object value) {
		// A null value is passed on and then dropped by put(String, String). A list [1,2] is sent
		// as the text "[1,2]".
		if (value == null || value instanceof String) {
			put(key, (String) value);
		} else {
			put(key, JSON.toJSONString(value));
		}
	}

	public void addParam(String key, String value) {
		put(key, value);
	}

	public void putParam(String key, String value) {
		put(key, value);
	}

	public void putUrlParam(String key, String value) {
		put(key, value);
	}

	/**
	 * 添加签名参数;签名只覆盖在它之前加入的参数
	 */
	public void putSign(String key, String sign) {
		put(key, sign);
	}

	// ---------------------------------------------------------------- 请求体参数

	public void putObject(String key, Object value) {
		if (key != null) {
			bodyParams.put(key, value);
		}
	}

	public void putPostParam(String key, Object value) {
		putObject(key, value);
	}

	public void putBodyParam(String key, Object value) {
		putObject(key, value);
	}

	public void setJsonBody(String jsonBody) {
		this.jsonBody = jsonBody;
	}

	public void setEncryptedBody(byte[] encryptedBody) {
		this.encryptedBody = encryptedBody;
	}

	/**
	 * 加密后的全部参数,作为 url 参数 encryptedData 发送
	 */
	public void setEncryptedData(String encryptedData) {
		put("encryptedData", encryptedData);
	}

	// ---------------------------------------------------------------- 文件参数

	public void putFile(String key, File file) throws FileNotFoundException {
		// The stream is opened here and stays open until getFormEntity copies and closes it.
		if (file == null || !file.exists()) {
			throw new FileNotFoundException(file == null ? "null" : file.getAbsolutePath());
		}
		fileParams.put(key, new FileWrapper(new FileInputStream(file), file.getName()));
	}

	public void putStream(String key, InputStream stream) {
		// With no file name given, the key is used as the multipart filename.
		putStream(key, stream, key);
	}

	public void putStream(String key, InputStream stream, String fileName) {
		// A null key or stream is ignored silently.
		if (key != null && stream != null) {
			fileParams.put(key, new FileWrapper(stream, fileName));
		}
	}

	public Map<String, FileWrapper> getFileParams() {
		return fileParams;
	}

	// ---------------------------------------------------------------- 读取

	/**
	 * url 参数的副本(GET 时也包括请求体参数),用于计算签名
	 */
	public Map<String, String> getParamMap() {
		HashMap<String, String> map = new HashMap<String, String>(urlParams);
		// Method 0 has no body, so body parameters count toward the signature too; with any other
		// method only url parameters are returned. The result is a HashMap, so it does not keep
		// insertion order.
		if (method == 0) {
			for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
				String value = valueToString(entry.getValue());
				if (value != null) {
					map.put(entry.getKey(), value);
				}
			}
		}
		return map;
	}

	/**
	 * 取一个参数的字符串值(先找 url 参数,再找请求体参数);没有时为 null
	 */
	public String getString(String key) {
		// A url parameter shadows a body parameter with the same key.
		if (urlParams.containsKey(key)) {
			return urlParams.get(key);
		}
		return valueToString(bodyParams.get(key));
	}

	public Map<String, String> getParams() {
		return getParamMap();
	}

	/**
	 * GET 请求拼在 url 后的参数串
	 */
	public String getQueryString() {
		LinkedHashMap<String, String> all = new LinkedHashMap<String, String>(urlParams);
		for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
			String value = valueToString(entry.getValue());
			// When a key is present in both maps, the url value wins and the body value is
			// dropped.
			if (value != null && !all.containsKey(entry.getKey())) {
				all.put(entry.getKey(), value);
			}
		}
		return encode(all);
	}

	/**
	 * POST 请求拼在 url 后的参数串(只含 url 参数)
	 */
	public String getUrlParamString() {
		// Under POST the body parameters travel in the body, so only url parameters are appended
		// here.
		return encode(urlParams);
	}

	public String getParamString() {
		return getQueryString();
	}

	public String toQueryString() {
		return getQueryString();
	}

	/**
	 * 日志用的参数描述
	 */
	public String toParamString() {
		StringBuilder builder = new StringBuilder(getQueryString());
		// Always uses the JSON body, even when the request will send a form body.
		byte[] body = getPostBody();
		if (body != null) {
			builder.append(" body:").append(new String(body));
		}
		return builder.toString();
	}

	/**
	 * 全部参数(url 参数与请求体参数)的 JSON 文本
	 */
	public String toJsonString() {
		LinkedHashMap<String, Object> all = new LinkedHashMap<String, Object>(urlParams);
		// A body parameter overwrites a url parameter with the same key here, which is the reverse
		// of getQueryString.
		all.putAll(bodyParams);
		return JSON.toJSONString(all);
	}

	public String getBodyJson() throws HttpException {
		try {
			return toJsonString();
		} catch (RuntimeException e) {
			// Wraps any serialization failure as exception type 0, so callers handle a single
			// checked type.
			throw new HttpException(0, "params to json failure:" + e.getMessage());
		}
	}

	/**
	 * POST 的 JSON 请求体:加密体优先,其次 setJsonBody 的内容,再次请求体参数的 JSON;都没有时为 null
	 */
	public byte[] getPostBody() {
		// The order is: encrypted body, then the explicit JSON text, then bodyParams serialized.
		// An explicit jsonBody is used even when bodyParams also has entries.
		if (encryptedBody != null) {
			return encryptedBody;
		}
		String json = jsonBody;
		// With no explicit JSON and no body parameters, the result is null rather than an empty
		// JSON object.
		if (json == null && !bodyParams.isEmpty()) {
			json = JSON.toJSONString(bodyParams);
		}
		return json == null ? null : getBytes(json);
	}

	public byte[] getJsonBytes() {
		return getPostBody();
	}

	/**
	 * 表单编码的请求体;没有请求体参数时为 null
	 */
	public byte[] getFormBytes() {
		// An encrypted body replaces the form too, whichever encoding the caller asked for.
		if (encryptedBody != null) {
			return encryptedBody;
		}
		if (bodyParams.isEmpty()) {
			return null;
		}
		LinkedHashMap<String, String> form = new LinkedHashMap<String, String>();
		for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
			// Null values are skipped, so putObject("a", null) sends nothing. If every value is
			// null, the result is an empty byte array rather than null.
			String value = valueToString(entry.getValue());
			if (value != null) {
				form.put(entry.getKey(), value);
			}
		}
		return getBytes(encode(form));
	}

	public HttpEntity getJsonEntity() {
		byte[] bytes = getJsonBytes();
		return bytes == null ? null : new ByteArrayEntity(bytes);
	}

	/**
	 * 表单请求体;有文件时为 multipart/form-data
	 */
	public HttpEntity getFormEntity() {
		// Without files, the entity is the plain form body and can be null. With files, it is
		// multipart even when there are no other parameters.
		if (fileParams.isEmpty()) {
			byte[] bytes = getFormBytes();
			return bytes == null ? null : new ByteArrayEntity(bytes);
		}
		// The boundary is a random UUID with its dashes removed, prefixed with four dashes.
		String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// Text parts come first, in insertion order, followed by file parts. Null values are
			// skipped, as in the form body.
			for (Map.Entry<String, Object> entry : bodyParams.entrySet()) {
				String value = valueToString(entry.getValue());
				if (value == null) {
					continue;
				}
				out.write(getBytes("--" + boundary + LINE_END
						+ "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
						+ "Content-Type: text/plain; charset=" + CHARSET + LINE_END + LINE_END
						+ value + LINE_END));
			}
			for (Map.Entry<String, FileWrapper> entry : fileParams.entrySet()) {
				FileWrapper file = entry.getValue();
				out.write(getBytes("--" + boundary + LINE_END
						+ "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
						+ file.fileName + "\"" + LINE_END
						+ "Content-Type: " + file.contentType + LINE_END + LINE_END));
				byte[] buffer = new byte[4096];
				int count;
				try {
					// Each stream is read to the end and closed, so the file parts can be built
					// only once from the streams held.
					while ((count = file.inputStream.read(buffer)) != -1) {
						out.write(buffer, 0, count);
					}
				} finally {
					try {
						file.inputStream.close();
					} catch (IOException ignored) {
					}
				}
				out.write(getBytes(LINE_END));
			}
			// The closing boundary gets two trailing dashes, which end the multipart body.
			out.write(getBytes("--" + boundary + "--" + LINE_END));
		} catch (IOException e) {
			// Any read or write failure gives null instead of an exception, which is the same
			// result as an empty form.
			return null;
		}
		ByteArrayEntity entity = new ByteArrayEntity(out.toByteArray());
		entity.setContentType("multipart/form-data; boundary=" + boundary);
		return entity;
	}

	/**
	 * 按加入顺序拼成 key=value&key=value(不做 url 编码)
	 */
	public String build() {
		// Unlike getQueryString, values here are neither url-encoded nor merged with body
		// parameters, so a value "a b" stays "a b".
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, String> entry : urlParams.entrySet()) {
			if (builder.length() > 0) {
				builder.append('&');
			}
			builder.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return builder.toString();
	}

	@Override
	public String toString() {
		return toParamString();
	}

	// ---------------------------------------------------------------- 工具

	private static String valueToString(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof String) {
			return (String) value;
		}
		// Numbers, maps and lists become their JSON text: 3 becomes "3", and a map with key k and
		// value 1 becomes {"k":1}.
		return JSON.toJSONString(value);
	}

	private static byte[] getBytes(String text) {
		try {
			return text.getBytes(CHARSET);
		} catch (UnsupportedEncodingException e) {
			// Java guarantees UTF-8 support, so the fallback to the default charset is not
			// expected to run.
			return text.getBytes();
		}
	}

	/**
	 * key=value&key=value,value 按 UTF-8 做 url 编码(空格为 %20)
	 */
	private static String encode(Map<String, String> params) {
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (builder.length() > 0) {
				builder.append('&');
			}
			builder.append(entry.getKey()).append('=');
			try {
				// URLEncoder does form encoding, turning spaces into "+" and a literal "+" into
				// %2B. Swapping "+" afterwards therefore affects only spaces, so "a b+c" becomes
				// a%20b%2Bc. Keys are appended without encoding.
				builder.append(URLEncoder.encode(entry.getValue(), CHARSET).replace("+", "%20"));
			} catch (UnsupportedEncodingException e) {
				builder.append(entry.getValue());
			}
		}
		return builder.toString();
	}

	/**
	 * 待上传的文件流
	 */
	public static class FileWrapper {
		public InputStream inputStream;
		public String fileName;
		public String contentType;

		public FileWrapper(InputStream inputStream, String fileName) {
			this.inputStream = inputStream;
			this.fileName = fileName;
			// Every upload is labelled application/octet-stream. The field is public, so a caller
			// may change it before the body is built.
			this.contentType = "application/octet-stream";
		}
	}
}
