/*
 * Posts multipart form data to a server and parses a 200 response body into a Json object with
 * fastjson. The two httpFileSend overloads attach an optional file part plus an optional UTF-8
 * string part named by paramname; httpParamSend sends only the string part but builds its client
 * with the 10-second connect and socket timeouts. Each call creates its own DefaultHttpClient,
 * sends through NBSInstrumentation.execute and shuts the client's connection manager down before
 * returning; only the static httpParameters is shared between calls.
 */
package com.healthcare.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.healthcare.model.Json;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpService {
	private static final String TAG = HttpService.class.getSimpleName();
	
	
	/**
	 * Rebuilt on every httpParamSend call; the httpFileSend overloads never read it, so their
	 * clients keep the library's default timeouts.
	 */
	private static HttpParams httpParameters;
	
    //建立连接和获取服务器数据超时时间设置-毫秒
	private static  int timeoutConnection = 10000;
	/**
	 * Both timeouts are in milliseconds and are applied only in httpParamSend.
	 */
	private static int timeoutSocket = 10000;
	
	
	/**
	 * Returns null when the status is not 200, the body is empty or parsing fails; exceptions
	 * thrown while sending the request are not caught here and reach the caller.
	 */
	public static Json httpFileSend(String severpath,String paramJson,String filepath,String paramname) throws Exception {
		String result=null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost=new HttpPost(severpath);
        HttpResponse httpResponse = null;
        Json json=null;
        // HTTP/1.1 and a UTF-8 content charset are set on this client's parameters for the
        // request.
        httpClient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        httpClient.getParams().setParameter("http.protocol.content-charset", "utf-8");
        MultipartEntity mpEntity =  new MultipartEntity();
        if (filepath!=null && !"".equals(filepath)) {
            //把文件转换成流对象FileBody 
        	File file=new File(filepath);
        	// A missing file is skipped silently, so the post still goes out with only the string
        	// part, or with no parts at all.
        	if(file!=null && file.exists()){
        		ContentBody cbfile = new FileBody(file);            
                // The file part is named image in this overload but file in the File overload.
                mpEntity.addPart("image", cbfile); 
        	}
        }
        if (paramJson!=null && !"".equals(paramJson)) {
        	Charset chars=Charset.forName("utf-8");
        	StringBody param = new StringBody(paramJson, chars);
        	mpEntity.addPart(paramname,param);
        }
        httpPost.setEntity(mpEntity); 
        
        // httpClient is a freshly created non-null HttpClient, so the instanceof test holds and
        // the request always goes through NBSInstrumentation.execute.
        if (!(httpClient instanceof HttpClient)) {
			httpResponse = httpClient.execute(httpPost);
		} else {
			httpResponse = NBSInstrumentation.execute(httpClient, httpPost);
		}
        try {
        	// Any status other than 200 skips parsing and leaves json null.
        	if (httpResponse.getStatusLine().getStatusCode() == 200) {
    			HttpEntity resEntity = httpResponse.getEntity();  

    			if (resEntity != null) {  
                    result = EntityUtils.toString(resEntity,"utf-8");
                    json = JSON.parseObject(result, Json.class);
                } else {
                	json = null;
                } 
    			
                if (resEntity != null) { 
                	// Consuming the entity finishes reading its stream before the connection
                	// manager is shut down.
                	resEntity.consumeContent();
    			} 
                httpClient.getConnectionManager().shutdown();
            }
		}catch (ClientProtocolException e) {
			// Errors while reading or parsing the response are logged and turned into a null
			// result instead of being thrown.
			Log.e(TAG, "httpFileSend数据提交失败:"+e.getMessage());
			json = null;
		} catch (IOException e) {
			Log.e(TAG, "httpFileSend数据提交失败:"+e.getMessage());
			json = null;
		} catch (Exception e) {
			Log.e(TAG, "httpFileSend数据提交失败:"+e.getMessage());
			json = null;
		}
        
        if (result != null) {
        	Log.v("result", result);
        }
        // Runs on every path that reaches here, including non-200 responses, so the client is shut
        // down whatever the status.
        httpClient.getConnectionManager().shutdown();
        return json;
	}
	
	/**
	 * Same flow as the path-based overload, except the file is passed in directly and sent as a
	 * part named file.
	 */
	public static Json httpFileSend(String severpath,String paramJson,File file,String paramname) throws Exception {
		String result=null;
        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost=new HttpPost(severpath);
        HttpResponse httpResponse = null;
        Json json=null;
        httpClient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        httpClient.getParams().setParameter("http.protocol.content-charset", "utf-8");
        MultipartEntity mpEntity =  new MultipartEntity();
        // The file part depends on severpath being non-empty and the file existing; a null file
        // just omits the part.
        if (severpath!=null && !"".equals(severpath)) {
            //把文件转换成流对象FileBody 
        	if(file!=null && file.exists()){
        		ContentBody cbfile = new FileBody(file);            
                mpEntity.addPart("file", cbfile); 
        	}
        }
        if (paramJson!=null && !"".equals(paramJson)) {
        	Charset chars=Charset.forName("utf-8");
        	StringBody param = new StringBody(paramJson, chars);
        	mpEntity.addPart(paramname,param);
        }
        httpPost.setEntity(mpEntity); 
        
        if (!(httpClient instanceof HttpClient)) {
			httpResponse = httpClient.execute(httpPost);
		} else {
			httpResponse = NBSInstrumentation.execute(httpClient, httpPost);
		}
        
        try {
        	if (httpResponse.getStatusLine().getStatusCode() == 200) {
    			HttpEntity resEntity = httpResponse.getEntity();  

    			if (resEntity != null) {  
                    result = EntityUtils.toString(resEntity,"utf-8");
                    json = JSON.parseObject(result, Json.class);
                } else {
                	json = null;
                } 
    			
                if (resEntity != null) { 
                	resEntity.consumeContent();
    			} 
                httpClient.getConnectionManager().shutdown();
            }
		}catch (ClientProtocolException e) {
			Log.e(TAG, "httpFileSend数据提交失败:"+e.getMessage());
			json = null;
		} catch (IOException e) {
			Log.e(TAG, "httpFileSend数据提交失败:"+e.getMessage());
			json = null;
		} catch (Exception e) {
			Log.e(TAG, "httpFileSend数据提交失败:"+e.getMessage());
			json = null;
		}
        
        if (result != null) {
        	Log.v("result", result);
        }
        httpClient.getConnectionManager().shutdown();
        return json;
	}
	
	/**
	 * Sends only the paramJson string part under paramname; a null or empty paramJson posts an
	 * empty multipart body.
	 */
	public static Json httpParamSend(String severpath,String paramJson,String paramname) throws Exception {

		// A fresh parameter set carries the connect and read timeouts into the client built on the
		// next line.
		httpParameters = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
        
        HttpClient httpClient =new DefaultHttpClient(httpParameters);
		HttpPost httpPost=new HttpPost(severpath);
		HttpResponse httpResponse = null;
		httpClient.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
		httpClient.getParams().setParameter("http.protocol.content-charset", "utf-8");
		MultipartEntity mpEntity =  new MultipartEntity();
        if (paramJson!=null && !"".equals(paramJson)) {
        	Charset chars=Charset.forName("utf-8");
        	StringBody param = new StringBody(paramJson, chars);
        	mpEntity.addPart(paramname,param);
        }
        httpPost.setEntity(mpEntity); 
        if (!(httpClient instanceof HttpClient)) {
			httpResponse = httpClient.execute(httpPost);
		} else {
			httpResponse = NBSInstrumentation.execute(httpClient, httpPost);
		}
        // Declared after execute, so a failure while sending propagates as an exception rather
        // than a null result.
        Json json=null;
        
        try {
        	if (httpResponse.getStatusLine().getStatusCode() == 200) {
		    	HttpEntity resEntity = httpResponse.getEntity();        
				if (resEntity != null) {
					String result = EntityUtils.toString(resEntity,"utf-8");
		            json = JSON.parseObject(result, Json.class);
		        } else {
		        	json = null;
		        } 
				
		        if (resEntity != null) { 
		        	resEntity.consumeContent();
				} 
				httpClient.getConnectionManager().shutdown();
		    }
		}catch (ClientProtocolException e) {
			Log.e(TAG, "httpParamSend数据提交失败:"+e.getMessage());
			json = null;
		} catch (IOException e) {
			Log.e(TAG, "httpParamSend数据提交失败:"+e.getMessage());
			json = null;
		} catch (Exception e) {
			Log.e(TAG, "httpParamSend数据提交失败:"+e.getMessage());
			json = null;
		}
		
        httpClient.getConnectionManager().shutdown();
		return json;
	}
}
