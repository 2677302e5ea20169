/*
 * Static helpers for the Lua layer: SIM and operator detection through TelephonyManager, a pay
 * code picked by operator, channel, version and memory queries, a sensitive-word check, and
 * callbackLua, which delivers a string to a Lua function handle. Most helpers read
 * AppActivity.context, so that must be set before they run. luaFuncCallback and channelID are
 * static state shared by all callers.
 */
package com.zj.sms;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class SMSInfo {
	private static SMSInfo instance;

	public static int luaFuncCallback = 0;
	public static int channelID = -1;

	private SMSInfo(){
	
	}
	
	/**
	 * Created on first call and reused afterwards; the static methods here do not need the
	 * instance.
	 */
	public static SMSInfo getInstance() {
		if (instance == null) {
			instance = new SMSInfo();
		}
		return instance;
	}
	
	// simType 0--移动  1--联通  2--电信  -1 未检测到 
	public static int getSimType(){
		// Returns -1 when the subscriber id is null or empty, and also when it matches none of the
		// four prefixes below.
		int type = -1;
        TelephonyManager tm = (TelephonyManager) AppActivity.context.getSystemService(Context.TELEPHONY_SERVICE);  
        String IMSI = tm.getSubscriberId();  
        if(IMSI == null || IMSI.equals("")) {
            Log.e("simType", "未检测到运营商");
        }else{
            // Maps two prefixes to 0 and one each to 1 and 2, the same values as kMobileMM,
            // kUnicom and kTelecom.
            if(IMSI.startsWith("46000") || IMSI.startsWith("46002")){
                Log.i("simType", "中国移动");
                type = 0;
            }else if(IMSI.startsWith("46001")){
                Log.i("simType", "中国联通");
                type = 1;
            }else if(IMSI.startsWith("46003")){
                Log.i("simType", "中国电信");
                type = 2;
            }
        }
        return type;
	}
	public static String getDeviceID(){
		TelephonyManager tm = (TelephonyManager) AppActivity.context.getSystemService(Context.TELEPHONY_SERVICE);  
        String deviceID = tm.getDeviceId();
        return deviceID;
	}
	
	public static String getRandomString(){
		String uuid = UUID.randomUUID().toString();
		return uuid;
	}
	
	/**
	 * True only when the SIM state is SIM_STATE_READY; getOperator returns "" in every other
	 * state.
	 */
	private static boolean getSimState(Context context) {  
        TelephonyManager telephonyManager = (TelephonyManager) context  
                .getSystemService(Context.TELEPHONY_SERVICE);  
        return telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;  
    }
	
	public static String getOperator(Context context) {  
        String type = "";  
          
        if (getSimState(context)){  
            TelephonyManager telephonyManager  = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  
            String operator = telephonyManager.getSimOperator();  
              
            if (operator != null){  
                type = operator;
            }
        }
        return type;  
    }
	
	/**
	 * Parses the full operator string from getOperator as an int and maps known values to
	 * kMobileMM, kUnicom or kTelecom. Empty input, a parse failure (mncInt stays 0) and unknown
	 * values all return 0, which equals kMobileMM, so getPaycode handles them as that operator.
	 */
	public static int getOperatorByMnc(String mnc) {  
        if (TextUtils.isEmpty(mnc)) 
        {
            return 0; 
        }
  
        int mncInt = 0;  
        try {
            mncInt = Integer.parseInt(mnc);  
        } catch (NumberFormatException e) {
            e.printStackTrace();  
        }  
  
        switch (mncInt) 
        {  
        case 46000:  
        case 46002:  
        case 46007:  
        case 46020:
            return PlatPayInfo.kMobileMM;  
        case 46001:  
        case 46006:  
            return PlatPayInfo.kUnicom;  
        case 46003:  
        case 46005:
        case 46011:  
            return PlatPayInfo.kTelecom;  
        default:  
            return 0;  
        }  
    }
	
	public static String getPaycode(int smsId){
		int operatorType = getOperatorByMnc(getOperator(AppActivity.context));
		String paycode = "";
		switch(operatorType){
		case PlatPayInfo.kMobileMM:{
			Random random = new Random();
			// nextInt(2) yields 0 or 1 with equal chance, so each of the two codes is chosen about
			// half the time.
			int temp = random.nextInt(2);
			if(temp > 0){
				paycode = "30000897356904";
			}else{
				paycode = "002";
			}
		}
		break;
		case PlatPayInfo.kTelecom:{
			paycode = "004";
		}
		break;
		case PlatPayInfo.kUnicom:{
			paycode = "5245217";
		}
		break;
		}
		return paycode;
	}
	
	public static boolean checkString(String txt)
	{
		Log.v("checkString", txt);
		return  SensitiveWordFilter.getWordFilter().checkString(txt);
	}
	
	public static ClassLoader getClassLoader(){
		return AppActivity.context.getClassLoader();
	}
	
	public static int isMusicEnabled() {
		return 1;
	}
	
	public static void exitGame() {
		AppActivity.exit();
	}
	/**
	 * Declared native; their bodies come from native code bound through JNI.
	 */
	public native static String parseString(String src);	
	public native static int getGameST();
	public native static void backToMainMenu();
	public native static ClassLoader releaseJar(ClassLoader parent, String fileName, int len, String startname, String endname);
	
	public native static void onSendMessageResult(int smsID, int result ,String mobilenumber);
	
	/**
	 * Reports "SUCCESS" at once, with no login step.
	 */
	public static void loginGame(int func){
		luaFuncCallback = func;
		callbackLua("SUCCESS", func);
	}
	
	//返回 ： YD , LT , DX
	public static String getSimStr(){
		// getSimType's -1 matches no case, so the result is then "".
		String result = "";
		switch(getSimType()){
			case 0:
				result = "YD";
			break;
			
			case 1:
				result = "LT";
			break;
			
			case 2:
				result = "DX";
			break;
			
		}
		return result;
	}
	
	public static int getAboutType(){
		return getSimType();
	}
	
	public static int getChannel(){
		// -1 marks "not read yet". A successful read caches the value, while an IOException leaves
		// -1 so the next call tries again.
		if(channelID == -1) {
			try {
				byte[] buffer = new byte[32];
		        InputStream is = AppActivity.context.getAssets().open("Channel.txt");
		        // Reads at most 32 bytes in one read. Unread buffer slots stay zero, and trim
		        // removes them because they are below space. Example: a file holding "12\n" gives
		        // "12" after trim and channelID 12.
		        is.read(buffer);
		        is.close();
		        String strChannelString = new String(buffer);
		        channelID = Integer.parseInt(strChannelString.trim());
		    } catch(IOException ex) {
		    	ex.printStackTrace();
		    }
		}

		return channelID;
	}

	public static int getGameType() {
		return 1;
	}
	   
	public static String getVersion() {
		PackageInfo info = null;
		PackageManager manager = AppActivity.context.getPackageManager();
		try {
			info = manager.getPackageInfo(AppActivity.context.getPackageName(), 0);
		}catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return info.versionName;
	}
	
	 public static void uploadUserInfo(String userInfo){
	 }
	 
	public static void getMoreGame(){
	}
	
	public static void showWaitDialog(){
		AppActivity.showWaitDialog();
	}
	
	public static void closeWaitDialog(){
		AppActivity.closeWaitDialog();
	}
	
	public static void showAd(){
		
    }
	
	public static void closeAd(){
		
	}
	
	public static int getAvailMemory() {
		ActivityManager am = (ActivityManager) AppActivity.context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// availMem is in bytes, so dividing by 1024*1024 gives whole MiB; for example, 2147483648
		// bytes gives 2048.
		return (int) (mi.availMem / (1024 * 1024));
	}

	public static int getTotalMemory() {
		String memInfoPath = "/proc/meminfo";
		long totalKb = 0;

		try {
			FileReader fileReader = new FileReader(memInfoPath);
			BufferedReader bufferedReader = new BufferedReader(fileReader,
					8192);
			String firstLine = bufferedReader.readLine();

			// The first line of /proc/meminfo has the form "MemTotal: <n> kB", so tokens[1] is the
			// total in kB; for example, 3882344 kB / 1024 gives 3791 MiB.
			String[] tokens = firstLine.split("\\s+");
			for (String num : tokens) {
				// Logs each token with the whole first line as the tag.
				Log.i(firstLine, num + "\t");
			}

			totalKb = Integer.parseInt(tokens[1]);
			bufferedReader.close();

		} catch (IOException e) {
		}
		// On an IOException totalKb stays 0 and the method returns 0.
		return (int) (totalKb / 1024);
	}
	
	/**
	 * The Runnable calls and releases the handle passed in, so results queued before the GL
	 * thread runs each reach their own handle.
	 */
	public static void callbackLua(final String tipInfo, final int luaFunc){
		// luaFuncCallback only records the last handle passed; the queued Runnable uses its own
		// captured luaFunc.
		luaFuncCallback = luaFunc;
        AppActivity.context.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunc, tipInfo);
				Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunc);
			}	
		});
      Log.i("luaFuncCallback", "luaFuncCallback:" + luaFunc);
    }
}
