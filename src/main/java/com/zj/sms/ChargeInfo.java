/*
 * Holds the parameters of one purchase, filled from a JSON string and able to write itself back to
 * JSON. createByJsonString builds an instance and runs initByJsonString, which reads each key
 * named by the static k-constants through its setter. toJsonString reads the same keys through the
 * getters, so the static names define both directions of the format. PaySDK.payFor uses smsID and
 * hwAndroidCode from it.
 */
package com.zj.sms;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChargeInfo{
	
	/**
	 * Key names shared by parsing and serialization; renaming one changes both the expected input
	 * and the produced output.
	 */
	public static String kSMSID = "smsID";
	public static String kAMOUNT = "amount";
	public static String kTHIRD = "thirdCharge";
	public static String kPAYCODE = "payCode";
	public static String kAPPKEY = "appKey";
	public static String kAPPID = "appID";
	public static String kAPPNAME = "appName";
	public static String kATTACH = "attachInfo";
	public static String kPRODUCENAME = "productName";
	public static String kPRODUCEDESC = "productDesc";
	public static String kORDERID = "orderID";
	public static String kNOTIFYURL = "notifyUrl";
	
	/**
	 * Per-channel code keys; initByJsonString reads every one of them, in this order, after the
	 * keys above.
	 */
	public static String kJDCODE = "jdCode";
	public static String kDXCODE = "dxCode";
	public static String kLTCODE = "ltCode";
	public static String kMMCODE = "mmCode";
	public static String kBDCODE = "bdCode";
	public static String kXMCODE = "xmCode";
	public static String kKPCODE = "kpCode";
	public static String kIOSCODE = "iosCode";
	public static String khwAndroidCode = "hwAndroidCode";
	
	/**
	 * Defaults stay in place for every field that initByJsonString does not reach; smsID is -1
	 * until set.
	 */
	private int smsID = -1;
	private float amount = 0;
	private Boolean thirdCharge = true;
	private String payCode = "";
	private String appKey = "";
	private String appID = "";
	private String appName = "";
	private String attachInfo = "";
	private String productName = "";
	private String productDesc = "";
	private String orderID = "";
	private String notifyUrl = "";
	private String jdCode = "";
	private String dxCode = "";
	private String ltCode = "";
	private String mmCode = "";
	private String bdCode = "";
	private String xmCode = "";
	private String kpCode = "";
	private String iosCode = "";
	private String hwAndroidCode = "";
	
	public int getSmsID() {
		return smsID;
	}

	public void setSmsID(int smsID) {
		this.smsID = smsID;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public Boolean getThirdCharge() {
		return thirdCharge;
	}

	public void setThirdCharge(Boolean thirdCharge) {
		this.thirdCharge = thirdCharge;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppID() {
		return appID;
	}

	public void setAppID(String appID) {
		this.appID = appID;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAttachInfo() {
		return attachInfo;
	}

	public void setAttachInfo(String attachInfo) {
		this.attachInfo = attachInfo;
	}
	public String getProductName() {
		return this.productName;
	}
	public void setProductName(String name) {
		this.productName = name;
	}
	public String getOrderID() {
		return this.orderID;
	}
	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	
	public String getJdCode() {
		return this.jdCode;
	}
	public void setJdCode(String code) {
		this.jdCode = code;
	}
	public String getDxCode(){
		return this.dxCode;
	}
	public void setDxCode(String code){
		this.dxCode = code;
	}
	
	public String getLtCode() {
		return ltCode;
	}

	public void setLtCode(String ltCode) {
		this.ltCode = ltCode;
	}
	
	public String getMmCode(){
		return this.mmCode;
	}
	
	public void setMmCode(String code){
		this.mmCode = code;
	}
	
	public String getBdCode(){
		return this.bdCode;
	}
	
	public void setBdCode(String code){
		this.bdCode = code;
	}
	
	public String getXmCode() {
		return xmCode;
	}

	public void setXmCode(String xmCode) {
		this.xmCode = xmCode;
	}
	
	public String getProductDesc(){
		return this.productDesc;
	}
	public void setProductDesc(String desc){
		this.productDesc = desc;
	}
	
	public String getKpCode(){
		return this.kpCode;
	}
	public void setKpCode(String code) {
		this.kpCode = code;
	}
	
	public String getIosCode() {
		return this.iosCode;
	}
	public void setIosCode(String code) {
		this.iosCode = code;
	}
	
	/**
	 * Its value is parsed with Integer.parseInt in PaySDK.payFor, so it has to hold a decimal
	 * integer there.
	 */
	public String gethwAndroidCode() {
		return hwAndroidCode;
	}

	public void sethwAndroidCode(String hwAndroidCode) {
		this.hwAndroidCode = hwAndroidCode;
	}

	/**
	 * Never returns null: on bad JSON the instance comes back partly or wholly at its defaults.
	 */
	public static ChargeInfo createByJsonString(String jsonString){
		ChargeInfo chargeInfo = new ChargeInfo();
		chargeInfo.initByJsonString(jsonString);
		return chargeInfo;
	}
	
	/**
	 * Can also be called on an existing instance to overwrite its fields; fields set before a
	 * failure keep their new values.
	 */
	public void initByJsonString(String jsonString){
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// Each get call throws JSONException on a missing key or unconvertible value, which
			// jumps to the catch and leaves this and all later fields unchanged. Example: input
			// lacking "payCode" sets smsID, amount and thirdCharge, and everything from payCode on
			// keeps its default.
			setSmsID(jsonObject.getInt(kSMSID));
			// The number is read as a double and narrowed to float, so a value such as 0.1 is
			// stored as the nearest float.
			setAmount((float)jsonObject.getDouble(kAMOUNT));
			// org.json's getBoolean accepts a JSON boolean or the strings "true" and "false".
			setThirdCharge(jsonObject.getBoolean(kTHIRD));
			// getString coerces non-string values to text, so a numeric code such as 123 becomes
			// "123".
			setPayCode(jsonObject.getString(kPAYCODE));
			setAppKey(jsonObject.getString(kAPPKEY));
			setAppID(jsonObject.getString(kAPPID));
			setAppName(jsonObject.getString(kAPPNAME));
			setAttachInfo(jsonObject.getString(kATTACH));
			setProductName(jsonObject.getString(kPRODUCENAME));
			setProductDesc(jsonObject.getString(kPRODUCEDESC));
			setOrderID(jsonObject.getString(kORDERID));
			setNotifyUrl(jsonObject.getString(kNOTIFYURL));
			
			setJdCode(jsonObject.getString(kJDCODE));
			setDxCode(jsonObject.getString(kDXCODE));
			setLtCode(jsonObject.getString(kLTCODE));
			setMmCode(jsonObject.getString(kMMCODE));
			setBdCode(jsonObject.getString(kBDCODE));
			setXmCode(jsonObject.getString(kXMCODE));
			setKpCode(jsonObject.getString(kKPCODE));
			setIosCode(jsonObject.getString(kIOSCODE));
			sethwAndroidCode(jsonObject.getString(khwAndroidCode));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	public String toJsonString(){
		// A HashMap gives no key order, so keys in the output JSON may appear in any order and
		// consumers must look them up by name.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(kSMSID, getSmsID());
		// amount is boxed as a Float and written as a JSON number.
		map.put(kAMOUNT, getAmount());
		map.put(kTHIRD, getThirdCharge());
		map.put(kPAYCODE, getPayCode());
		map.put(kAPPKEY, getAppKey());
		map.put(kAPPID, getAppID());
		map.put(kAPPNAME, getAppName());
		map.put(kATTACH, getAttachInfo());
		map.put(kPRODUCENAME, getProductName());
		map.put(kPRODUCEDESC, getProductDesc());
		map.put(kORDERID, getOrderID());
		map.put(kNOTIFYURL, getNotifyUrl());
		
		map.put(kJDCODE, getJdCode());
		map.put(kDXCODE, getDxCode());
		map.put(kLTCODE, getLtCode());
		map.put(kMMCODE, getMmCode());
		map.put(kBDCODE, getBdCode());
		map.put(kXMCODE, getXmCode());
		map.put(kKPCODE, getKpCode());
		map.put(kIOSCODE, getIosCode());
		map.put(khwAndroidCode, gethwAndroidCode());
		
		JSONObject jsonObject = new JSONObject(map);
		String jsonString =  jsonObject.toString();
		// Also prints the object to standard output before returning the same text.
		System.out.println(jsonObject);
		return jsonString;
	}
}
