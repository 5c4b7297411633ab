/*
 * Declares the payment endpoints as Retrofit calls that return RxJava 1 Observables, along with
 * two shared mapping functions. PRODUCT_RESPONSE_TO_PRODUCT_LIST turns one products response into
 * a stream of its products. PRODDUCT_LIST_TO_STRING_LIST maps each product to its id. Used with
 * flatMap and then map, the two reduce a getProducts result to a stream of product ids.
 */
package com.dranolio.gym.network.services.payment;

import com.dranolio.gym.payment.ClaimPurchaseParams;
import com.dranolio.gym.payment.ProductsResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.functions.Func1;
import rx.Observable;

public interface PaymentApi {


    /**
     * Shared function from a products response to a Observable built from its products list. As an
     * interface field it is implicitly public static final.
     */
    Func1<ProductsResponse, Observable<ProductsResponse.Product>> PRODUCT_RESPONSE_TO_PRODUCT_LIST = new Func1<ProductsResponse, Observable<ProductsResponse.Product>>() {
        @Override
        public Observable<ProductsResponse.Product> call(ProductsResponse response) {
            // Emits each element of response.products in list order, then completes.
            return Observable.from(response.products);
        }
    };
    /**
     * Also implicitly public static final; maps one product to its id string, e.g. for collecting
     * the ids of all products offered.
     */
    Func1<ProductsResponse.Product, String> PRODDUCT_LIST_TO_STRING_LIST = new Func1<ProductsResponse.Product, String>() {
        @Override
        public String call(ProductsResponse.Product product) {
            return product.id;
        }
    };

    /**
     * Every call sends Accept: application/json; the Authorization value and the brand_type,
     * platform and country query parameters come from the arguments.
     */
    @Headers("Accept: application/json")
    @GET("payment/v1/products")
    Observable<ProductsResponse> getProducts(
            @Header("Authorization") String authHeader,
            @Query("brand_type") String brandType,
            @Query("platform") String platform,
            @Query("country") String country);

    /**
     * The params object is serialized as the request body; Void means callers only see completion
     * or an error.
     */
    @Headers("Accept: application/json")
    @POST("payment/v1/claims/google")
    Observable<Void> claimPurchase(
            @Header("Authorization") String authHeader,
            @Body ClaimPurchaseParams purchaseParams);


}
