/*
 * Retrofit declarations of the server endpoints, relative to the base URL of whichever client
 * builds them. POST methods carry a JSON body from ServerApi.toRequestBody, GET methods put their
 * argument in the query string, and every call returns the raw ResponseBody so ServerApi can
 * decode the code, message and content envelope itself.
 */
package app.weather.net;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WeatherApi {
    @POST("caiyun/realtime")
    Call<ResponseBody> fetchRealtime(@Body RequestBody params);

    @POST("caiyun/daily")
    Call<ResponseBody> fetchDaily(@Body RequestBody params);

    @POST("caiyun/manyHours")
    Call<ResponseBody> fetchManyHours(@Body RequestBody params);


    @POST("caiyun/fifteenDaily")
    Call<ResponseBody> fetchFifteenDaily(@Body RequestBody params);

    @GET("system/getSwitch")
    Call<ResponseBody> fetchSwitch(@Query("type") int type);


    // 用户信息
    @GET("user/getInfo")
    Call<ResponseBody> fetchUserInfo(@Query("userId") String uuid);



    @POST("caiyun/realCity")
    Call<ResponseBody> fetchRealCity(@Body RequestBody params);

    @POST("adStatistic/initAdinfo")
    Call<ResponseBody> initAdInfo(@Body RequestBody params);

    //airQualityRanking：获取空气质量排行榜，请求参数：无
    @POST("caiyun/airQualityRanking")
    Call<ResponseBody> fetchAirQualityRanking();

    /**
     * Takes no body, so the request carries no parameters.
     */
    @POST("caiyun/locationInfo")
    Call<ResponseBody> fetchLocationInfo();

    @POST("wx/login")
    Call<ResponseBody> loginWx(@Body RequestBody params);

    @POST("user/deleteMyself")
    Call<ResponseBody> deleteMyself();

}
