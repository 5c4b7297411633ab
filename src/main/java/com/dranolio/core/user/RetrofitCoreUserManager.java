/*
 * Manages the signed-in user: password and Facebook login, logout, profile picture upload, and
 * linking or unlinking a Facebook account. mCoreUser holds the current user, while the id token,
 * refresh token and user id live in the shared TokenManager; setUser keeps the persister and
 * tracking in step with them. The constructor restores saved credentials, so isLoggedIn is
 * meaningful from the start. Login and logout use one Retrofit service; account calls use a
 * second, authorized one. Every call maps HTTP errors through converters for ErrorResponse bodies.
 */
package com.dranolio.core.user;

import com.dranolio.core.user.interfaces.Authorized;
import com.dranolio.core.user.interfaces.CoreUserManager;
import com.dranolio.core.user.interfaces.CredentialsPersister;
import com.dranolio.core.user.interfaces.CredentialsPersister.CorePersistedCredentials;
import com.dranolio.core.user.interfaces.TokenManager;
import com.dranolio.core.user.model.ConnectFacebookRequest;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.CoreUserResponse;
import com.dranolio.core.user.model.FacebookLoginRequest;
import com.dranolio.core.user.model.LoginRequest;
import com.dranolio.core.user.model.RefreshToken;
import com.dranolio.core.user.model.RefreshTokenRequest;
import com.dranolio.core.user.network.auth.IdToken;
import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.core.util.network.ErrorResponse;
import com.dranolio.core.util.network.DranolioApiExceptionFunc1;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.google.common.base.Ticker;

import java.io.File;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Observable;

public class RetrofitCoreUserManager implements CoreUserManager {

    private final DranolioTracking mTracking;
    private final TokenManager mTokenManager;
    private final CredentialsPersister mCredentialsPersister;
    private final RetrofitService mService;
    private final AuthorizedRetrofitService mAuthorizedRetrofitService;
    private final Ticker mTicker;
    private final DranolioApiExceptionFunc1<CoreUserResponse> mCoreUserExceptionFunc1;
    private final DranolioApiExceptionFunc1<Void> mVoidExceptionFunc1;
    /**
     * Never null after construction: loadCredentials sets it to a saved user or to EMPTY_USER, and
     * setUser ignores null.
     */
    private CoreUser mCoreUser;

    public RetrofitCoreUserManager(Retrofit retrofit, @Authorized Retrofit authorizedRetrofit,
                                   DranolioTracking tracking, CredentialsPersister persister, Ticker ticker,
                                   TokenManager tokenManager) {
        mTracking = tracking;
        mTokenManager = tokenManager;
        mCredentialsPersister = persister;
        mService = retrofit.create(RetrofitService.class);
        mAuthorizedRetrofitService = authorizedRetrofit.create(AuthorizedRetrofitService.class);
        mTicker = ticker;
        // Must run after mTokenManager, mCredentialsPersister and mTracking are assigned, because
        // it writes through all three.
        loadCredentials();
        Converter<ResponseBody, ErrorResponse> errorConverter =
                retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
        mCoreUserExceptionFunc1 = DranolioApiExceptionFunc1.newInstance(errorConverter);
        mVoidExceptionFunc1 = DranolioApiExceptionFunc1.newInstance(errorConverter);
    }

    @Override
    public Observable<CoreUser> login(String email, String password) {
        return commonLogin(mService.login(new LoginRequest(email, password)));
    }

    @Override
    public Observable<CoreUser> login(final String fbAccessToken) {
        return commonLogin(mService.login(new FacebookLoginRequest(fbAccessToken)));
    }

    @Override
    public Observable<CoreUser> updateUserPicture(final File profilePicture) {
        // The file is sent as one form part named user[profile_picture], always labelled as a
        // JPEG.
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), profilePicture);

        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("user[profile_picture]", profilePicture.getName(), fileRequestBody)
                .build();

        // The returned user goes through setUser, so mCoreUser and the stored credentials are
        // updated.
        return mAuthorizedRetrofitService.uploadProfilePicture(requestBody)
                .onErrorResumeNext(mCoreUserExceptionFunc1)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .flatMap(new Func1<CoreUserResponse, Observable<CoreUser>>() {
                    @Override
                    public Observable<CoreUser> call(CoreUserResponse coreUserResponse) {
                        setUser(coreUserResponse.getCoreUser());
                        return Observable.just(coreUserResponse.getCoreUser());
                    }
                }).compose(RxSchedulerUtil.applyIoSchedulers()).doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        profilePicture.delete();
                    }
                });
    }

    @Override
    public final boolean isLoggedIn() {
        // Being logged in needs both a non-empty user and a non-empty refresh token, compared by
        // identity with the EMPTY sentinels. The id token is not checked.
        return !(mCoreUser == CoreUser.EMPTY_USER || getRefreshToken() == RefreshToken.EMPTY);
    }

    @Override
    public CoreUser getUser() {
        return mCoreUser;
    }

    @Override
    public Observable<Void> logout() {
        // The request is built at once from the current state. When logged out, it carries the
        // empty user's id and EMPTY's token.
        RefreshTokenRequest request = new RefreshTokenRequest(mCoreUser.getId(), getRefreshToken().getToken());

        return mService.logout(request).onErrorResumeNext(mVoidExceptionFunc1).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .compose(RxSchedulerUtil.applyIoSchedulers()).doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mCoreUser = CoreUser.EMPTY_USER;
                        setRefreshToken(RefreshToken.EMPTY);
                        mTokenManager.setUserId(mCoreUser.getId());
                        mTracking.trackLogin(null);
                        mCredentialsPersister.clear();
                    }
                });
    }

    private Observable<CoreUser> commonLogin(Observable<CoreUserResponse> toBeCalled) {
        // Errors are mapped before the flatMap, so tokens and user are stored only for a
        // successful response.
        return toBeCalled.onErrorResumeNext(mCoreUserExceptionFunc1).flatMap(new Func1<CoreUserResponse, Observable<CoreUser>>() {
            @Override
            public Observable<CoreUser> call(CoreUserResponse coreUserResponse) {
                setIdToken(IdToken.create(mTicker, coreUserResponse.getAuth().getAuthToken(),
                        coreUserResponse.getAuth().getExpires()));
                // Order matters: the refresh token is stored before setUser, because setUser saves
                // getRefreshToken() together with the user. Reversing them would persist the
                // previous token.
                setRefreshToken(RefreshToken.create(coreUserResponse.getAuth().getRefreshToken()));
                CoreUser coreUser = coreUserResponse.getCoreUser();
                setUser(coreUser);
                return Observable.just(coreUserResponse.getCoreUser());
            }
        }).compose(RxSchedulerUtil.applyIoSchedulers());
    }

    @Override
    public Observable<Void> connectFacebook(String token) {
        return mAuthorizedRetrofitService.connectFacebook(new ConnectFacebookRequest(token))
                .onErrorResumeNext(mVoidExceptionFunc1).compose(RxSchedulerUtil.applyIoSchedulers());
    }

    @Override
    public Observable<Void> disconnectFacebook() {
        return mAuthorizedRetrofitService.disconnectFacebook()
                .onErrorResumeNext(mVoidExceptionFunc1).compose(RxSchedulerUtil.applyIoSchedulers());
    }

    /**
     * The id token always starts EMPTY, since only the refresh token and the user are persisted.
     */
    private void loadCredentials() {
        CorePersistedCredentials credentials = mCredentialsPersister.load();
        setIdToken(IdToken.EMPTY);

        // With SharedPrefsCredentialsPersister, null covers both missing entries and EMPTY
        // entries.
        if (credentials != null) {
            setRefreshToken(credentials.getRefreshToken());
            mCoreUser = credentials.getUser();
            mTracking.trackLogin(String.valueOf(mCoreUser.getId()));
        } else {
            mCoreUser = CoreUser.EMPTY_USER;
            setRefreshToken(RefreshToken.EMPTY);
        }

        // Runs on both branches so the token manager's user id matches mCoreUser; with no saved
        // credentials it gets EMPTY_USER's id.
        mTokenManager.setUserId(mCoreUser.getId());
    }

    private void setUser(CoreUser coreUser) {
        // A null or EMPTY_USER response is ignored, leaving the previous user, the saved
        // credentials and tracking untouched.
        if (coreUser == CoreUser.EMPTY_USER || coreUser == null) {
            return;
        }

        mCoreUser = coreUser;
        mTokenManager.setUserId(mCoreUser.getId());
        // Saves the user with the token manager's current refresh token.
        // SharedPrefsCredentialsPersister skips the save if that token is EMPTY.
        mCredentialsPersister.save(CorePersistedCredentials.create(coreUser, getRefreshToken()));

        mTracking.trackLogin(String.valueOf(mCoreUser.getId()));
    }

    /**
     * Tokens are kept only in the token manager; these helpers route every read and write through
     * it.
     */
    private void setRefreshToken(RefreshToken refreshToken) {
        mTokenManager.setRefreshToken(refreshToken);
    }

    private void setIdToken(IdToken idToken) {
        mTokenManager.setIdToken(idToken);
    }

    private RefreshToken getRefreshToken() {
        return mTokenManager.getRefreshToken();
    }

    /**
     * These paths have no leading slash, so they resolve under the base URL's path.
     */
    interface RetrofitService {
        @POST("user/v1/auth/password/login")
        Observable<CoreUserResponse> login(@Body LoginRequest request);

        @POST("user/v1/auth/facebook/login")
        Observable<CoreUserResponse> login(@Body FacebookLoginRequest request);

        @HTTP(method = "DELETE", path = "user/v1/auth/logout", hasBody = true)
        Observable<Void> logout(@Body RefreshTokenRequest request);
    }

    interface AuthorizedRetrofitService {
        @PATCH("user/v1/profile/update_picture")
        Observable<CoreUserResponse> uploadProfilePicture(@Body RequestBody body);

        @POST("user/v1/auth/facebook/account")
        Observable<Void> connectFacebook(@Body ConnectFacebookRequest request);

        @DELETE("user/v1/auth/facebook/account")
        Observable<Void> disconnectFacebook();
    }
}
