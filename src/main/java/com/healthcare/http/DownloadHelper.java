/*
 * Fetches remote content over HTTP: download reads a whole text response into one string, while
 * downFile streams a URL into a local file through FileUtils, using getInputStreamFromUrl to open
 * the connection. Every connection is opened by passing URL.openConnection through
 * NBSInstrumentation.openConnection, and failures come back as return values (null or -1).
 */
package com.healthcare.http;

import com.healthcare.util.FileUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadHelper {
	/**
	 * Holds the URL of the latest download call; getInputStreamFromUrl uses its own local URL
	 * instead.
	 */
	private URL url = null;
	
	/**
	 * 下载json串
	 */
	public String download(String urlStr){  
        StringBuffer sb = new StringBuffer();  
        String line = null;  
        BufferedReader buffer = null;  
        try {  
            url = new URL(urlStr);  
            HttpURLConnection urlConn = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());  
            buffer = new BufferedReader(new InputStreamReader(urlConn.getInputStream()));  
            // readLine drops line terminators, so two response lines "ab" and "cd" come back as
            // "abcd".
            while( (line = buffer.readLine()) != null){  
                sb.append(line);  
                System.out.println(sb.toString());  
            }  
        } catch (Exception e) {  
            e.printStackTrace();  
            // Any failure while connecting or reading yields null instead of a partial body.
            return null;  
        }finally{  
            try {  
                buffer.close();  
            } catch (Exception e) {  
                e.printStackTrace();  
            }  
        }  
        return sb.toString();  
    } 
	
	/**
	 * 下载文件：已存在返回1，写入失败返回-1，否则返回0
	 */
	public int downFile( String url,String filepath,String fileByName) {
		try {
			FileUtils fileUtils = new FileUtils();
			// Existence is checked by fileByName alone, so an existing file returns 1 without any
			// network request.
			if (fileUtils.isFileExist(fileByName)){
				return 1;
			}else{
				InputStream input =getInputStreamFromUrl(url);
				File resultFile = fileUtils.write2SDFromInput( filepath,fileByName,input );
				if(resultFile==null){
					return -1;
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}
	
	public  InputStream getInputStreamFromUrl(String urlStr) {
		 InputStream is = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection httpURLConnection = (HttpURLConnection) NBSInstrumentation.openConnection(url.openConnection());
            is = httpURLConnection.getInputStream();
 
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }
}
