/*
 * Holds one month-level row: a year-month string and an amounts string set by constructor or
 * setters, plus a shouru string and a public isshowchild flag.
 */
package com.syvonix.onemedia.beans;

/**
 * 钱包交易明细界面的分支点封装类 
 */
public class TransactionOutsideItemBean
{
	  private String transfer_year_month;
	  private String amounts;
	  
	  /**
	   * Public and changed only by direct field access; it starts false and neither constructor
	   * sets it.
	   */
	  public boolean isshowchild;
      private String shouru;
	  
	  

	public TransactionOutsideItemBean()
	  {
	  }

	  public TransactionOutsideItemBean(String transfer_year_month, String amounts)
	  {
	    this.transfer_year_month = transfer_year_month;
	    this.amounts = amounts;
	  }

	  public String getAmounts()
	  {
	    return this.amounts;
	  }

	  public String getShouru() {
	    return this.shouru;
	  }

	  public String getTransfer_year_month() {
	    return this.transfer_year_month;
	  }

	  public void setAmounts(String amounts) {
	    this.amounts = amounts;
	  }

	  public void setShouru(String shouru) {
	    this.shouru = shouru;
	  }
	  public void setTransfer_year_month(String transfer_year_month) {
	    this.transfer_year_month = transfer_year_month;
	  }
	  @Override
	  public String toString() {
	    // Prints only the year-month and amounts; shouru and isshowchild are left out.
	    return "TransactionOutsideItemBean [transfer_year_month=" + this.transfer_year_month + ", amounts=" + this.amounts + "]";
	  }
}
