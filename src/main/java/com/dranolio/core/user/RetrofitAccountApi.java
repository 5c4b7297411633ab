/*
 * Wraps the unauthenticated account endpoints: password registration, Facebook registration,
 * resending the confirmation mail and password reset. Each method posts a request body through one
 * Retrofit service and maps HTTP errors to API exceptions, using a converter for ErrorResponse
 * bodies. Each then applies the shared IO schedulers. The two registration calls also unwrap the
 * CoreUserResponse into a CoreUser. Nothing here stores the returned user or tokens.
 */
package com.dranolio.core.user;

import com.dranolio.core.user.interfaces.AccountApi;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.CoreUserResponse;
import com.dranolio.core.user.model.FacebookRegisterRequest;
import com.dranolio.core.user.model.PersonalizedRegistrationRequest;
import com.dranolio.core.user.model.ResendConfirmationRequest;
import com.dranolio.core.user.model.UserPasswordResetRequest;
import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.core.util.network.ErrorResponse;
import com.dranolio.core.util.network.DranolioApiExceptionFunc1;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * This manager logic is responsible for account creation and password retrieval. The rest should be present in
 * CoreUserManager
 */
public class RetrofitAccountApi implements AccountApi {
    // Locale sent with the Facebook registration request
    private final String mLocale;
    private final RetrofitService mRetrofitService;
    private final DranolioApiExceptionFunc1<Void> mVoidExceptionFunc1;
    private final DranolioApiExceptionFunc1<CoreUserResponse> mCoreUserExceptionFunc1;

    public RetrofitAccountApi(Retrofit retrofit, String locale) {
        mLocale = locale;
        // Error bodies are decoded with the given Retrofit's own converter, so the error mapping
        // follows whatever converter factory that instance was built with.
        Converter<ResponseBody, ErrorResponse> errorConverter =
                retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        mRetrofitService = retrofit.create(RetrofitService.class);
        // The two mappers are instances of the same class and differ only in generic type, so
        // onErrorResumeNext matches each observable's element type.
        mVoidExceptionFunc1 = DranolioApiExceptionFunc1.newInstance(errorConverter);
        mCoreUserExceptionFunc1 = DranolioApiExceptionFunc1.newInstance(errorConverter);
    }

    @Override
    public Observable<Void> resendConfirmationEmail(String email) {
        return mRetrofitService.resendConfirmationEmail(new ResendConfirmationRequest(email))
                .onErrorResumeNext(mVoidExceptionFunc1).compose(RxSchedulerUtil.applyIoSchedulers());
    }

    @Override
    public Observable<Void> resetPassword(final String email) {
        return mRetrofitService.resetPassword(new UserPasswordResetRequest(email))
                .onErrorResumeNext(mVoidExceptionFunc1).compose(RxSchedulerUtil.applyIoSchedulers());
    }

    @Override
    public Observable<CoreUser> register(PersonalizedRegistrationRequest registerRequest) {
        // Error mapping comes before UNWRAP_FUNCTION, so only successful responses are unwrapped.
        // Subscribers get either a CoreUser or a mapped exception.
        return mRetrofitService.register(registerRequest).onErrorResumeNext(mCoreUserExceptionFunc1)
                .flatMap(CoreUserResponse.UNWRAP_FUNCTION).compose(RxSchedulerUtil.applyIoSchedulers());
    }

    @Override
    public Observable<CoreUser> facebookRegister(String token, Integer selectedGender, Integer
            selectedGoal, boolean optIn) {
        // Gender and goal are boxed and may be null. The locale fixed at construction is added to
        // every Facebook registration.
        FacebookRegisterRequest request =
                new FacebookRegisterRequest(token, selectedGender, selectedGoal, optIn, mLocale);
        return mRetrofitService.facebookRegister(request).onErrorResumeNext(mCoreUserExceptionFunc1)
                .flatMap(CoreUserResponse.UNWRAP_FUNCTION).compose(RxSchedulerUtil.applyIoSchedulers());
    }

    private interface RetrofitService {
        /**
         * These paths start with a slash, so Retrofit resolves them against the host root and
         * drops any path part of the base URL.
         */
        @POST("/user/v1/auth/password/register")
        Observable<CoreUserResponse> register(@Body PersonalizedRegistrationRequest request);

        @POST("/user/v1/auth/facebook/register")
        Observable<CoreUserResponse> facebookRegister(@Body FacebookRegisterRequest request);

        @POST("/user/v1/auth/password/resend_confirmation")
        Observable<Void> resendConfirmationEmail(@Body ResendConfirmationRequest request);

        @POST("/user/v1/auth/password/reset")
        Observable<Void> resetPassword(@Body UserPasswordResetRequest request);
    }
}
