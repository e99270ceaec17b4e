package com.syvonix.onemedia.personalcenter;

/**
 * The order list of the 朋友圈 tab. It loads and shows orders as MyOrderMainFragment does; its
 * "arg" titles 待验收 and 已验收 select the same status filters, the others list all orders.
 */
public class MyOrderFeedbackFragment extends MyOrderMainFragment {
}
