/*
 * Implements CampaignPopupApi on top of a Retrofit-built RetrofitService. A GET fetches popup
 * items for a platform and locale, and a PATCH sends a status for a campaign id. Both calls pass
 * their errors through a DranolioApiExceptionFunc1 built from the shared ErrorResponse converter,
 * then apply RxSchedulerUtil.applyIoSchedulers().
 */
package com.dranolio.core.user.campaign;

import com.dranolio.core.user.campaign.interfaces.CampaignPopupApi;
import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.dranolio.core.user.campaign.model.CampaignPopupResponse;
import com.dranolio.core.user.campaign.model.UpdatePopupStatusRequest;
import com.dranolio.core.user.interfaces.Authorized;
import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.core.util.network.ErrorResponse;
import com.dranolio.core.util.network.DranolioApiExceptionFunc1;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Path;

import rx.Observable;

public class RetrofitCampaignPopupApi implements CampaignPopupApi {

    private final RetrofitService retrofitService;
    private final Converter<ResponseBody, ErrorResponse> errorConverter;

    public RetrofitCampaignPopupApi(@Authorized Retrofit retrofit) {
        this.retrofitService = retrofit.create(RetrofitService.class);
        // Parses error bodies into ErrorResponse and is looked up with no annotations. The error
        // mapper of both calls shares this one converter.
        this.errorConverter =
                retrofit.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
    }

    @Override
    public Observable<ImmutableList<CampaignPopupItem>> getPopupContent(String platform, String locale) {
        // Guava throws NullPointerException here, before any request is made.
        Preconditions.checkNotNull(locale);
        Preconditions.checkNotNull(platform);
        DranolioApiExceptionFunc1 errorMapper =
                DranolioApiExceptionFunc1.newInstance(errorConverter);

        return retrofitService.getPopupContent(platform, locale)
                .map(CampaignPopupResponse.UNWRAP_FUNCTION)
                .onErrorResumeNext(errorMapper)
                .compose(RxSchedulerUtil.applyIoSchedulers());
    }

    @Override
    public Observable<Void> updatePopupStatus(int id, String status) {
        Preconditions.checkNotNull(id);
        Preconditions.checkNotNull(status);
        DranolioApiExceptionFunc1 errorMapper =
                DranolioApiExceptionFunc1.newInstance(errorConverter);

        // Wraps the id and status in a request body; id 7 with status "clicked", for example,
        // becomes one PATCH to user/v1/marketing/campaigns/update.
        return retrofitService.updatePopupStatus(new UpdatePopupStatusRequest(id, status))
                .onErrorResumeNext(errorMapper)
                .compose(RxSchedulerUtil.applyIoSchedulers());
    }

    public interface RetrofitService {

        /**
         * Path values are substituted into the URL. Platform "android" with locale "en", for
         * example, gives user/v1/marketing/campaigns/android/en relative to the Retrofit base URL.
         */
        @GET("user/v1/marketing/campaigns/{platform}/{locale}")
        Observable<CampaignPopupResponse> getPopupContent(
                @Path("platform") String platform,
                @Path("locale") String locale);

        @PATCH("user/v1/marketing/campaigns/update")
        Observable<Void> updatePopupStatus(
                @Body UpdatePopupStatusRequest body);
    }
}
