/*
 * Holds one transfer entry as four strings (date, description, amount and status), filled either
 * through the four-argument constructor or through setters; values are stored as given, with no
 * parsing of the amount or date.
 */
package com.syvonix.onemedia.beans;

/**
 * 交易明细界面的分支点封装类 
 */
public class TransactionInsideItemBean
{
	  private String transfer_date;
	  private String transfer_desc;
	  private String transfer_amount;
	  private String transfer_status;

	  public TransactionInsideItemBean()
	  {
	  }

	  /**
	   * Arguments go in declaration order: date, description, amount, status; all are Strings, so
	   * the compiler does not catch a swapped pair.
	   */
	  public TransactionInsideItemBean(String transfer_date, String transfer_desc, String transfer_amount, String transfer_status)
	  {
	    this.transfer_date = transfer_date;
	    this.transfer_desc = transfer_desc;
	    this.transfer_amount = transfer_amount;
	    this.transfer_status = transfer_status;
	  }

	  public String getTransfer_amount()
	  {
	    return this.transfer_amount;
	  }

	  public String getTransfer_date()
	  {
	    return this.transfer_date;
	  }

	  public String getTransfer_desc()
	  {
	    return this.transfer_desc;
	  }

	  public String getTransfer_status()
	  {
	    return this.transfer_status;
	  }

	  public void setTransfer_amount(String transfer_amount)
	  {
	    this.transfer_amount = transfer_amount;
	  }

	  public void setTransfer_date(String transfer_date)
	  {
	    this.transfer_date = transfer_date;
	  }
	  public void setTransfer_desc(String transfer_desc) {
	    this.transfer_desc = transfer_desc;
	  }
	  public void setTransfer_status(String transfer_status) {
	    this.transfer_status = transfer_status;
	  }
	  @Override
	  public String toString() {
	    // Prints all four fields in declaration order, with a null field shown as the text null.
	    return "TransactionInsideItemBean [transfer_date=" + this.transfer_date + ", transfer_desc=" + this.transfer_desc + ", transfer_amount=" + this.transfer_amount + ", transfer_status=" + this.transfer_status + "]";
	  }
	}
