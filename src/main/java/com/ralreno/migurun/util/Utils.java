/*
 * Static helpers for an Android music SDK: mm:ss time formatting, UTF-8 URL encoding, screen and
 * bar measurements, an authorization header string, an activity record built from Constants, and
 * reading a text file. getBottomStatusHeight subtracts getScreenHeight (visible area) from getDpi
 * (full panel). getAuthorization writes a prefix and then appends buildAuthorization's quoted
 * fields, and getCurrentActData stamps its record with getCurrentTime.
 */
package com.ralreno.migurun.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.ralreno.migurun.bean.ActData;
import com.ralreno.migurun.bean.MusicInfo1;
import com.ralreno.migurun.init.InitMiguSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

public class Utils {
	private static String TAG = "Utils";
	private static Timer timer;

	public static CharSequence formatMillis(long milis) {
        // Clearing the calendar starts it at the epoch in local time, so adding the duration gives
        // a date whose minutes and seconds equal it; hours are dropped, so 3,725,000 ms (1h 2m 5s)
        // shows "02:05", and the int cast wraps values above Integer.MAX_VALUE.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.add(Calendar.MILLISECOND, (int)milis);

        return DateFormat.format("mm:ss", c.getTime());
    }
	
	/**
	 * 编码(原始数据到公共参数)
	 */
	public static String encodeCN(String args) {
		String retStr = "";
		try      
		{     
			// On UnsupportedEncodingException the empty string stays as the result; decodeCN below
			// follows the same rule.
			retStr =  URLEncoder.encode(args, "UTF-8");       
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}  
		return retStr;
	}
	
	/**
	 * 解码(公共参数到原始数据)
	 */
	public static String decodeCN(String args) {
		String retStr = "";
		try
		{		
		    retStr = URLDecoder.decode(args, "UTF-8");		   
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return retStr;
	}
	
	public static int getDpi(Context context)
	{	
		int dpis = 0; 
		WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		@SuppressWarnings("rawtypes")
		Class c;
		try {
			// getRealMetrics is reached by reflection; its heightPixels is the full display height
			// including system bars, and any failure leaves the result at 0.
			c = Class.forName("android.view.Display");
			@SuppressWarnings("unchecked")
			Method method = c.getMethod("getRealMetrics",DisplayMetrics.class);
			method.invoke(display, dm);
			dpis = dm.heightPixels;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dpis;
	}
	/**
	 * 底部系统bar的高度
	 * @param context
	 * @return
	 */
	public static int getBottomStatusHeight(Context context){
		int totalHeight = getDpi(context);
	 
		int contentHeight = getScreenHeight(context);
	 
		// For example, a 1920 px real height and a 1794 px visible height give 126 px; if getDpi
		// failed with 0, the result is negative.
		return totalHeight-contentHeight;
     }
	
	public static int getTitleHeight(Activity activity) {
	    // The content view's top equals the height of everything above it, such as status and
	    // title bars, so it is meaningful only after the window has been laid out.
	    return activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
	}
	
	public static int getStatusHeight(Context context){
		int statusHeight = -1;
		try {
			// The status bar size is read through the internal dimen class by reflection; any
			// failure returns -1.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height")
					.get(object).toString());
			statusHeight = context.getResources().getDimensionPixelSize(height);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusHeight;
 	}
	
	
	/**
	 * 获取当前屏幕的高度
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context) {
	    WindowManager wm = (WindowManager) context
	            .getSystemService(Context.WINDOW_SERVICE);
	    DisplayMetrics outMetrics = new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(outMetrics);
	    return outMetrics.heightPixels;
	}

	public static void main(String[] args) {   
		
		// Sorts sample strings with the Chinese-locale collator and prints them, replacing a
		// string whose '&' sits at index 1 with the text after that '&'.
		String[] musicList = new String[]{"gyu","sdf","zf","大同","收到","1212","122","地方","三等分","的人","反对高铁","泛代数","上的投入","和国家"}; 
		String ch=null; 
		for (int i = 0; i < musicList.length; i++) { 
			String str=musicList[i]; 
						
			if(str.length()==0) return; 
			
			ch = str.substring(0, 1); 
		} 		
		Arrays.sort(musicList, Collator.getInstance(Locale.CHINA)); 		
		for (int i = 0; i < musicList.length; i++) {
			
			ch = musicList[i];
			
			if(ch.contains("&") && ch.indexOf("&") == 1 ){ 
				musicList[i]=ch.split("&")[1]; 
			} 
			System.out.println(musicList[i]);			
		}
    }
	
	/**
	 * 判断一个整数是否在所给定的区间内 
	 * @param i 给定的整数
	 * @param min 所给定的区间最小值 
	 * @param max 所给定的区间最大值
	 * @return 是:true;否:false 
	 */
	public static boolean rangeInDefined(int i, int min, int max) 
	{ 
		// The two values are equal only when min <= i <= max: i=5, min=1, max=10 gives 5 == 5,
		// true; i=12 gives 12 vs 10, false; with min greater than max it is always false.
		return Math.max(min, i) == Math.min(i, max); 
	} 
	 
	 public static String getAuthorization(Context context,String uid) {
			StringBuilder sb = new StringBuilder();
			// The uid value's quote is left open here and is closed by the leading "\"," that
			// buildAuthorization appends, so the two must be joined in this order.
			sb.append("OEPAUTH realm=" + "\"" + "OEP" + "\"" + "," + "uid=");
			sb.append("\"" + uid);
			sb.append(buildAuthorization(context));
			return sb.toString();
		}
	 
    private static String buildAuthorization(Context context) {
		StringBuilder sb = new StringBuilder();
		sb.append("\",");
		// Fields are appended as name="value" pairs separated by commas, and the last pair has no
		// trailing comma.
		sb.append("chCode=" + "\"" + Constants.chCode + "\"" + ",");
		sb.append("netMode=" + "\"" + GetAppInfo.getNetMode(context) + "\"" + ",");
		sb.append("packageName=" + "\"" + GetAppInfo.getPackageName(context) + "\"" + ",");
		sb.append("version=" + "\"" + GetAppInfo.getSDKVersion() + "\"" + ",");
		sb.append("imei=" + "\"" + GetAppInfo.getIMEI(context) + "\"" + ",");
		sb.append("msisdn=" + "\"" + Constants.phone_num + "\"" + ",");
		sb.append("sim=" + "\"" + GetAppInfo.getIMSI(context) + "\"" + ",");
		sb.append("os=" + "\"" + Build.VERSION.RELEASE + "\"" + ",");
		sb.append("brand=" + "\"" + Build.BRAND + "\"" + ",");
		sb.append("model=" + "\"" + Build.MODEL + "\"" + ",");
		sb.append("mac=" + "\"" + GetAppInfo.getMacAddress(context) + "\"" + ",");
		sb.append("smartDeviceId=" + "\"" + Constants.SMARTDEVICEID + "\"");
		return sb.toString();
	}
	 
    static String getPackageName(Context context) {
    	String cPackageName;
   		try {
   			// If the package cannot be found, the error is logged and the empty string is
   			// returned.
   			cPackageName = context.getPackageManager().getPackageInfo(context.getPackageName(),  0).packageName;   			
   		} catch (PackageManager.NameNotFoundException e) {
   			cPackageName = "";
   			LogUtil.e("getPackageName", e.getMessage());
   		}
   		return cPackageName;
   	}
	
    public static String getCurrentTime() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(Calendar.getInstance().getTime());
	}
    
   public static void queryMusicInfos(){
	   // Each map value is cast to MusicInfo1, so a value of any other type throws
	   // ClassCastException; the key and lyric URL are logged at error level.
	   Iterator<?> it = InitMiguSDK.map.entrySet().iterator();
	   while(it.hasNext()){
		   @SuppressWarnings("unchecked")
		Map.Entry<String, Object> entry = (Map.Entry<String, Object>) it.next();
		   LogUtil.e(TAG, entry.getKey());
		   LogUtil.e(TAG, ((MusicInfo1)entry.getValue()).getLrcUrl());
	   }
   }
   
   public static ActData getCurrentActData(){
	   ActData actData = new ActData();
	   // The time uses the local "yyyy-MM-dd HH:mm:ss" format; the remaining fields are copied
	   // from Constants as they are at the moment of the call.
	   actData.setActTime(getCurrentTime());
	   actData.setActType(Constants.actType);
	   actData.setFreq(Constants.freq);
	   actData.setLocalList(Constants.localList);
	   actData.setPowerStatus(Constants.powerStatus);
	   actData.setSongId(Constants.songId);
	   actData.setSpeed(Constants.speed);
	   actData.setSportType(Constants.sportType);
	   actData.setUserId(Constants.userId);
	   return actData;
   }
   
   public static String  queryFile(String path) throws IOException{	   
	   // Only test.txt inside the given directory is read; if it is missing it is created empty,
	   // so the method then returns "".
	   File file = new File(path+"/"+"test.txt");
	   //获取文件中的信息
	   String info = "";
	   // This branch is taken only when test.txt itself is a directory, and it returns "".
	   if(file.isDirectory()){
		   return info;
	   }else{
		   String name = file.getName();
		   if(name.trim().endsWith(".txt")){
			   // 没有 test.txt 时创建空的 test.txt
			   if(!file.exists()){
				   file.createNewFile();
			   }
			   FileInputStream inputstream  = new FileInputStream(file);
			   ByteArrayOutputStream content = new ByteArrayOutputStream();
			   byte buffer[] = new byte[1024];
			   int length;
			   // The file is copied in 1024-byte chunks into memory and decoded as UTF-8 as a
			   // whole.
			   while((length = inputstream.read(buffer))!=-1){
				   content.write(buffer, 0, length);
			   }
			   info = content.toString("UTF-8");
			   inputstream.close();
		   }
	   }
	   return info;
   }
}
