/*
 * Shares constants across the pay code: purchase result codes, the JSON keys of the result sent to
 * Lua, operator type codes and dialog message ids, plus an interface for a payment platform.
 */
package com.zj.sms;

public interface PlatPayInfo {
	public enum SMS_Type {
		SMS_BUY_Diamond1, SMS_BUY_Diamond2, SMS_BUY_Diamond3, SMS_BUY_PreferentialPackage, SMS_BUY_HeroPackage, SMS_BUY_LegendPackage, SMS_BUY_HolidayPackage, SMS_BUY_Fuhuo, SMS_BUY_DiscountActor, SMS_BUY_LegendActor, SMS_BUY_VIP
	}

	final int kTelecom = 2;
	final int kUnicom = 1;
	final int kMobileMM = 0;

	final int kBuying_Succes = 0;
	final int kBuying_Failed = 1;
	public final String kSMSID = "smsID";
	public final String kBuyResult = "result";
	final int kShowWaitDialog = 1;
	final int kCloseWaitDialog = 2;

	public void init();
	public void payMessage(int type);
	public void order(String typeString);
	public String getPayCode(int smsID);
}
