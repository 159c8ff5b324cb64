/*
 * Declares the three Retrofit calls, each taking its target per call through @Url and returning an
 * RxJava Observable of the raw ResponseBody, with no conversion applied.
 */
package com.talvatro.retrofitclient.api;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

public interface ApiService {

    /** 表单请求，返回原始的响应体，由 ResponseSubscriber 解析 */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> request(@Url String path, @FieldMap Map<String, Object> params);

    /** 文件上传 */
    @Multipart
    @POST
    Observable<ResponseBody> uploadFile(@Url String path, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    /** 文件下载 */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
