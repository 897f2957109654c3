/*
 * Performs blocking HTTP GET and JSON POST requests with the Apache client and returns the
 * response body as a UTF-8 string. Both methods set 40-second connect and read timeouts and read
 * the body through readResponseBody whatever the status code. Any failure is turned into an
 * Exception that is rethrown through sneakyThrow without a throws clause. The request is aborted
 * in finally, so its connection is let go after the body has been read or the call has failed.
 */
package ralnono.gczx.webapi;

import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;

public class WebDataRequestApi {
	/**
	 * GET请求到一个网络资源的api
	 * @param URL	资源的URL
	 * @return			读取的结果
	 */
	public String getRequest(String URL){
		DefaultHttpClient httpClient = new DefaultHttpClient(new BasicHttpParams());
		// 40000 ms is the limit for connecting and, separately, for each wait on socket data.
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 40000);  
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 40000);  
		HttpGet httpGet = new HttpGet(URL);
		Log.d("WebDataRequestApi", "do the getRequest,url="+URL);
		try {
			httpGet.setHeader("User-Agent","Mozilla/4.5");
			HttpResponse response = httpClient.execute(httpGet);
			Log.d("WebDataRequestApi", "statuscode = " + response.getStatusLine().getStatusCode());
			// The status code is only logged, so an error page comes back as text like any other
			// body; an IOException thrown while reading it is caught below and wrapped again.
			return readResponseBody(response.getEntity());
		} catch (Exception e) {
			Log.e("WebDataRequestApi", String.valueOf(e));
			// The cause is wrapped in a checked Exception, which callers receive even though the
			// method declares none.
			throw WebDataRequestApi.<RuntimeException>sneakyThrow(new Exception(e));
		}finally{
			 httpGet.abort();
		}
	}
	
	/***
	 * 通过POST方式提交post参数，抓取相应资源
	 * @param URL		资源的URL
	 * @param postConent	post内容
	 * @return				读取的结果
	 */
	public String postRequest(String URL, HttpEntity postConent){
		HttpPost httpPost = new HttpPost(URL);
		// The headers declare a UTF-8 JSON body and ask for JSON in return.
		httpPost.setHeader("Accept","application/json");
		httpPost.setHeader("Content-type","application/json;charset=utf-8");
			httpPost.setEntity(postConent);
			Log.d("WebDataRequestApi", "do the postRequest,url="+URL);
			try {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 40000);  
				httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 40000);  
				HttpResponse response = httpClient.execute(httpPost);
				Log.d("WebDataRequestApi", "statuscode = " + response.getStatusLine().getStatusCode());
				return readResponseBody(response.getEntity());// 取出应答字符串
			} catch (Exception e) {
				Log.e("WebDataRequestApi", String.valueOf(e));
				throw WebDataRequestApi.<RuntimeException>sneakyThrow(new Exception(e));
			}finally{
				httpPost.abort();
			}
	}
	
	/***
	 * 读取返回结果的实体
	 * @param entity 读取结果页面的实体
	 * @return 结果字符串
	 */
	protected String readResponseBody(HttpEntity entity) {
		final String encoding="UTF-8";
		// The declared byte length. It is -1 when the server sends none (a chunked body), which is
		// then read in pieces of 4096 chars; an empty response returns "".
		final int length=(int) entity.getContentLength();
		Log.v("ResponseTag","["+length+"]");
		if(length==0) return "";
		StringBuffer result=new StringBuffer();
		try {
			Log.v("ResponseTag","try");
			InputStreamReader reader=new InputStreamReader(entity.getContent(),encoding);
			// A known length sizes the buffer to that many chars, for example 120 for a 120-byte
			// body, and the loop ends when read returns -1.
			char[] buffer=new char[length>0 ? length : 4096];
			int cnt;
			while((cnt=reader.read(buffer, 0, buffer.length))>0){
				Log.v("ResponseTag","["+cnt+"]");
				result.append(buffer, 0, cnt);				
			}
		} catch (UnsupportedEncodingException e) {
			// An unsupported encoding or an already consumed stream is only logged, and whatever
			// was read so far, possibly "", is returned.
			Log.e("WebDataRequestApi", String.valueOf(e));
		} catch (IllegalStateException e) {
			Log.e("WebDataRequestApi", String.valueOf(e));
		} catch (IOException e) {
			// 读到一半断开时不把不完整的内容当作结果返回
			throw WebDataRequestApi.<RuntimeException>sneakyThrow(e);
		}
		Log.v("ResponseTag",result.toString());
		return result.toString();
	}

	/**
	 * 以未声明的方式抛出受检异常
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the original throwable leaves unchanged; the RuntimeException
		// return type only lets callers write throw so the compiler sees the branch end.
		throw (T) thrown;
	}
}
