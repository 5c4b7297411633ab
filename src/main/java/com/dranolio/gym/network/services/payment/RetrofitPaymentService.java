/*
 * Implements PaymentApi by handing each request to an injected plain Retrofit PaymentApi, but only
 * after credentials arrive from the auth token provider. Each call subscribes to the provider's
 * check-auth Observable. For every UserCredentials it emits, the call builds the Authorization
 * value with AuthManager.createAuthString and makes the real request, so the header sent always
 * comes from those credentials. Both fields must be injected before any call.
 */
package com.dranolio.gym.network.services.payment;

import com.dranolio.gym.di.PureRetrofitService;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.payment.ClaimPurchaseParams;
import com.dranolio.gym.payment.ProductsResponse;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserCredentials;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.functions.Func1;
import rx.Observable;

public class RetrofitPaymentService implements PaymentApi {
    @PureRetrofitService
    protected PaymentApi purePaymentApi;

    /**
     * Yields the current UserCredentials that each request waits for.
     */
    protected CheckAuthTokenObservableProvider provider;

    @Override
    public Observable<ProductsResponse> getProducts(@Header("Authorization") String authHeader, @Query("brand_type") final String brandType, @Query("platform") final String platform, @Query("country") final String country) {
        // flatMap delays the request until credentials are emitted; an error from the provider
        // passes downstream and no request is made.
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<ProductsResponse>>() {
            @Override
            public Observable<ProductsResponse> call(UserCredentials userCredentials) {
                return purePaymentApi.getProducts(AuthManager.createAuthString(userCredentials), brandType, platform, country);
            }
        });
    }

    @Override
    public Observable<Void> claimPurchase(@Header("Authorization") String authHeader, @Body final ClaimPurchaseParams purchaseParams) {

        // Same pattern as getProducts: purchaseParams is final so the inner function can capture
        // it and send it once credentials arrive.
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<Void>>() {
            @Override
            public Observable<Void> call(UserCredentials userCredentials) {
                return purePaymentApi.claimPurchase(AuthManager.createAuthString(userCredentials), purchaseParams);
            }
        });

    }

}
