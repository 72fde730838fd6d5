/*
 * Thin wrapper over Apache HttpClient that returns a response body as a string. Each getResponse
 * call creates a new DefaultHttpClient with the current timeouts. For get and delete the arguments
 * go into the query string via joinArgs. For post and put they become a UTF-8 form body via
 * getParams. Only an HTTP 200 body is returned; any other status, and every caught exception,
 * gives "". The shorter overloads default args to null and the method to "get".
 */
package com.lanronex.flower.cdc.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpAccess {
	/**
	 * Both values are in milliseconds, 15000 meaning 15 seconds. They are public, static and read
	 * on every call, so changing them affects all later requests.
	 */
	public static int timeoutConnection=15000;
	public static int timeoutSocket=15000;
	
	public static String getResponse(String url) {
		return getResponse(url,null);
	}
	public static String getResponse(String url, Map<String, String> args) {
		return getResponse(url,args,"get");
	}
	/**
	 * 通过网关，获取数据
	 * 
	 * @param url
	 * @param args
	 * @param method
	 *            "put","post","delete","get"
	 * @return 响应内容，失败时为空字符串
	 */
	public static String getResponse(String url, Map<String, String> args,String method) {
		String resultStr = "";
		try {
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(httpParameters,
					timeoutConnection);
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpClient httpClient = new DefaultHttpClient(httpParameters);
			// Example: "a.php?c_id=1" with {m=2} becomes "a.php?c_id=1&m=2". With null or empty
			// args, joinArgs returns "", so the URL ends in a bare "&" or "?".
			if ("get".equals(method)||"delete".equals(method)) {
				String paras = joinArgs(args);
				if (url.indexOf("?") > 0) {
					url += "&" + paras;
				} else {
					url += "?" + paras;
				}
			}
			// method must be one of the four lowercase names; getHttpSend returns null for
			// anything else.
			HttpRequestBase httpSend = getHttpSend(url, method);
			httpSend.addHeader("Content-Type","application/x-www-form-urlencoded");
			// Of the four request types, only post and put carry a body, so get and delete skip
			// this block.
			if(httpSend instanceof HttpEntityEnclosingRequestBase){
				List<NameValuePair> list=getParams(args);
				UrlEncodedFormEntity entity=new UrlEncodedFormEntity(list, "UTF-8");
				((HttpEntityEnclosingRequestBase)httpSend).setEntity(entity);
			}
			HttpResponse httpResponse = httpClient.execute(httpSend);
			// Any status other than 200, such as 201 or 404, discards the body and leaves
			// resultStr as "".
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				HttpEntity httpEntity = httpResponse.getEntity();
				// Decodes with the charset from the response's Content-Type, falling back to
				// ISO-8859-1 when none is given.
				resultStr = EntityUtils.toString(httpEntity);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return resultStr;
	}
	//获取http请求，根据method
	public static HttpRequestBase getHttpSend(String url, String method) {
		// Matching is case-sensitive, so "POST" gets no request object.
		HttpRequestBase httpSend = null;
		if ("post".equals(method)) {
			httpSend = new HttpPost(url);
		} else if ("put".equals(method)) {
			httpSend = new HttpPut(url);
		} else if ("delete".equals(method)) {
			httpSend = new HttpDelete(url);
		} else if ("get".equals(method)) {
			httpSend = new HttpGet(url);
		}
		return httpSend;
	}
	//将参数，排列整理好
	public static List<NameValuePair> getParams(Map<String,String> args){
		// Null or empty args give an empty list, and the form entity then has an empty body.
		List<NameValuePair> params =new ArrayList<NameValuePair>(0);  
		if(args!=null&&args.size()>0){
			Iterator<String> iterator=args.keySet().iterator();
			String key;
			while(iterator.hasNext()){
				key=iterator.next();
				params.add(new BasicNameValuePair(key, args.get(key)));  
			}
		}
		return params;
	}
	//将参数，组合成url
	public static String joinArgs(Map<String, String> args) {
		if (args == null || args.size() == 0) {
			return "";
		}
		StringBuffer result = new StringBuffer("");
		Set<String> keSet = args.keySet();
		Iterator<String> iterator = keSet.iterator();
		String key;
		while (iterator.hasNext()) {
			key = iterator.next();
			// Each pair gets a leading "&", and substring(1) removes the first one: {a=1,b=2}
			// becomes "a=1&b=2". Keys and values are not URL-encoded, and the order is the map's
			// iteration order.
			result.append("&").append(key).append("=").append(args.get(key));
		}
		return result.toString().substring(1);
	}
}
