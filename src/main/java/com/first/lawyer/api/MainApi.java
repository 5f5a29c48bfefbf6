/*
 * Declares the Retrofit endpoints for the lawyer's online status and the quick-order flow: going
 * on and off line, fetching, accepting and closing fast orders, and reading and listing messages.
 * Each method is form-encoded and sends sessionId as its first field. Each returns a Call of
 * JsonResult, and most declare EmptyDto where only the success of the request matters.
 */
package com.first.lawyer.api;

import com.first.lawyer.dto.GetOnlineStatusDto;
import com.first.lawyer.dto.MessagelistDto;
import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getFastOrders declares EmptyDto as its payload type, so callers get no order fields from it.
 * finishServiceFeedBack sends isUnlineServer as an int form field. getMessageList pages with
 * pageNumber and pageSize ints, which Retrofit writes as decimal text.
 */
public interface MainApi {
    //获取在线状态
    @POST("api/app/user/getOnlineStatus.json")
    @FormUrlEncoded
    Call<JsonResult<GetOnlineStatusDto>> getOnlineStatus(@Field("sessionId") String sessionId);

    //律师上线
    @POST("api/app/user/upLine.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> upLine(@Field("sessionId") String sessionId);

    //律师下线
    @POST("api/app/user/downLine.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> downLine(@Field("sessionId") String sessionId);

    //设置通过状态
    @POST("api/app/user/setPassStatus.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> setPassStatus(@Field("sessionId") String sessionId);

    //获取快速订单
    @POST("api/app/fast/orders/getFastOrders.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> getFastOrders(@Field("sessionId") String sessionId, @Field("id") String id);

    //接单
    @POST("api/app/fast/orders/acceptOrder.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> acceptOrder(@Field("sessionId") String sessionId, @Field("id") String id);

    //完成服务反馈
    @POST("api/app/fast/orders/finishServiceFeedBack.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> finishServiceFeedBack(@Field("sessionId") String sessionId, @Field("id") String id,
                                              @Field("isUnlineServer") int isUnlineServer, @Field("content") String content);

    //读消息
    @POST("api/app/fast/orders/readMsg.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> readMsg(@Field("sessionId") String sessionId, @Field("id") String id);

    //获取消息列表
    @POST("api/app/fast/orders/getMessageList.json")
    @FormUrlEncoded
    Call<JsonResult<List<MessagelistDto>>> getMessageList(@Field("sessionId") String sessionId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

}
