/*
 * Retrofit interface whose methods each describe one HTTP call and return an RxJava Single or
 * Completable. Every path except the one for media is resolved against the configured base URL.
 */
package app.remote;

import io.reactivex.Completable;
import io.reactivex.Single;

import dev.talladex.testsuite.core.proto.ReportsProto;
import dev.talladex.testsuite.core.proto.TestSuiteProto;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Application networking layer.
 */
public interface TestSuiteApi {
    @GET("reasons")
    @Headers("Accept: application/x-protobuf")
    Single<ReportsProto.Reasons> fetchReasons();

    @GET("tests/")
    @Headers("Accept: application/x-protobuf")
    Single<TestSuiteProto.Tests> fetchTests();

    /**
     * Sends the report as the request body and completes without a value, since no response body
     * is decoded.
     */
    @POST("reports/questions/{questionId}/")
    Completable submitReport(@Path("questionId") long questionId, @Body ReportsProto.CreateReport report);

    /**
     * The version is sent as a query parameter, so id 7 and version 3 request tests/7?version=3.
     */
    @GET("tests/{id}")
    @Headers("Accept: application/x-protobuf")
    Single<TestSuiteProto.CompositeTest> fetchTest(@Path("id") long id, @Query("version") int version);

    /**
     * Streaming leaves the body unbuffered so large media can be read in pieces, and the caller
     * must close the ResponseBody.
     */
    @GET("https://www.media-host.example/app/media/{key}")
    @Streaming
    Single<ResponseBody> fetchMedia(@Path("key") String key);
}
