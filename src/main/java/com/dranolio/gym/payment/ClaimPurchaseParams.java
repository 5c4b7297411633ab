package com.dranolio.gym.payment;

/**
 * Claim starts out non-null, so callers fill its fields directly.
 */
public class ClaimPurchaseParams {
	public Claim claim = new Claim();

	public static class Claim {
		public String productType;

		/**
		 * Subscription id on GooglePlay.
		 */
		public String subscriptionId;

		public String orderId;

		/**
		 * Token identifying the purchased item.
		 */
		public String purchaseToken;

		/**
		 * Total amount paid, in micro-units of the currency used in the purchase. For example,
		 * if user paid US$1.99, the value of this field would be 1990000.
		 */
		public long amountMicros;

		/**
		 * An ISO 4217 currency code representing the purchase price. For example,
		 * if the price is specified in British pounds sterling, price_currency_code is "GBP".
		 */
		public String currencyCode;
	}
}
