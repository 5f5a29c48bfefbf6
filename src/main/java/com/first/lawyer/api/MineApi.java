/*
 * Declares the Retrofit endpoints behind the lawyer's own account screens. These cover profile,
 * order history and statistics, wallet balance and monthly income, bank cards and withdrawal,
 * feedback, news, the support phone, version checks and notification ring settings. Each method is
 * form-encoded and passes sessionId as its first field, including the common bank list, news and
 * support-phone lookups. Paged lists take pageNumber and pageSize ints, and order and income
 * queries send a createTime string unchanged. Each returns a Call of JsonResult, so the caller
 * picks execute or enqueue and unwraps the payload type named in the signature.
 */
package com.first.lawyer.api;

import com.first.lawyer.dto.AccountBlanceDto;
import com.first.lawyer.dto.BankCardDto;
import com.first.lawyer.dto.ChooseBankDto;
import com.first.lawyer.dto.KnowMoreDto;
import com.first.lawyer.dto.LoginDto;
import com.first.lawyer.dto.MonthOrderDetail;
import com.first.lawyer.dto.OrderDetailDto;
import com.first.lawyer.dto.OrderListDto;
import com.first.lawyer.dto.SumOrderNumDto;
import com.first.lawyer.dto.UserInfoDto;
import com.first.lawyer.dto.VersionDto;
import com.first.lawyer.dto.WithdrawStatusDto;
import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Money travels as a string: toWithdraw sends price as text, so any formatting or rounding is the
 * caller's job and none happens here. saveOrUpdateBankCard uses one call for both binding and
 * editing a card. removeBankCard sends only the session, with no card id. Both ring setters return
 * LoginDto rather than EmptyDto, so their result has the same payload type as login. getKefuPhone
 * is typed JsonResult of String, so the phone number is the payload itself. updateVersion sends
 * type and versionNum as strings.
 */
public interface MineApi {
    //退出登录
    @POST("api/app/auths/user/logout.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> logout(@Field("sessionId") String sessionId);

    //获取用户信息
    @POST("api/app/user/getUserInfo.json")
    @FormUrlEncoded
    Call<JsonResult<UserInfoDto>> getUserInfo(@Field("sessionId") String sessionId);

    //订单列表查询
    @POST("api/app/user/getOrderList.json")
    @FormUrlEncoded
    Call<JsonResult<List<OrderListDto>>> getOrderList(@Field("sessionId") String sessionId, @Field("createTime") String createTime,
                                                      @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    //账户余额和账户列表
    @POST("api/app/user/walletBalanceAndWalletLogList.json")
    @FormUrlEncoded
    Call<JsonResult<AccountBlanceDto>> walletBalanceAndWalletLogList(@Field("sessionId") String sessionId, @Field("pageNumber") int pageNumber,
                                                                     @Field("pageSize") int pageSize);

    //月收入查询
    @POST("api/app/user/walletLogInfoByMonth.json")
    @FormUrlEncoded
    Call<JsonResult<MonthOrderDetail>> walletLogInfoByMonth(@Field("sessionId") String sessionId, @Field("createTime") String createTime);

    //订单详情
    @POST("api/app/user/getOrderInfo.json")
    @FormUrlEncoded
    Call<JsonResult<OrderDetailDto>> getOrderInfo(@Field("sessionId") String sessionId, @Field("id") String id);

    //订单统计数量
    @POST("api/app/user/getSumOrderNum.json")
    @FormUrlEncoded
    Call<JsonResult<SumOrderNumDto>> getSumOrderNum(@Field("sessionId") String sessionId, @Field("createTime") String createTime);

    //修改密码
    @POST("api/app/user/updatePassWord.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> updatePassWord(@Field("sessionId") String sessionId, @Field("password") String password, @Field("newPassword") String newPassword);

    //获取银行卡信息
    @POST("api/app/user/getBankCard.json")
    @FormUrlEncoded
    Call<JsonResult<BankCardDto>> getBankCard(@Field("sessionId") String sessionId);

    //获取银行列表
    @POST("api/app/common/getBank.json")
    @FormUrlEncoded
    Call<JsonResult<List<ChooseBankDto>>> getBank(@Field("sessionId") String sessionId);

    //获取更多资讯
    @POST("api/app/common/getMoreNews.json")
    @FormUrlEncoded
    Call<JsonResult<List<KnowMoreDto>>> getMoreNews(@Field("sessionId") String sessionId);

    //意见反馈
    @POST("api/app/user/saveFeedBack.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> saveFeedBack(@Field("sessionId") String sessionId, @Field("content") String content);

    //获取客服电话
    @POST("api/app/common/getKefuPhone.json")
    @FormUrlEncoded
    Call<JsonResult<String>> getKefuPhone(@Field("sessionId") String sessionId);

    //获取提现状态
    @POST("api/app/user/getWithdrawStatus.json")
    @FormUrlEncoded
    Call<JsonResult<WithdrawStatusDto>> getWithdrawStatus(@Field("sessionId") String sessionId);

    //申请提现
    @POST("api/app/user/toWithdraw.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> toWithdraw(@Field("sessionId") String sessionId, @Field("price") String price);

    //绑定or修改银行卡
    @POST("api/app/user/saveOrUpdateBankCard.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> saveOrUpdateBankCard(@Field("sessionId") String sessionId, @Field("userName") String userName, @Field("bankCard") String bankCard
            , @Field("bankCardCode") String bankCardCode, @Field("bankHoursName") String bankHoursName);

    //解绑银行卡
    @POST("api/app/user/removeBankCard.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> removeBankCard(@Field("sessionId") String sessionId);

    //检查版本
    @POST("api/app/user/updateVersion.json")
    @FormUrlEncoded
    Call<JsonResult<VersionDto>> updateVersion(@Field("sessionId") String sessionId, @Field("type") String type, @Field("versionNum") String versionNum);

    //修改新订单铃声
    @POST("api/app/user/setnewOrderRing.json")
    @FormUrlEncoded
    Call<JsonResult<LoginDto>> setnewOrderRing(@Field("sessionId") String sessionId, @Field("ringNum") String ringNum);

    //修改接单后的铃声
    @POST("api/app/user/setregetOrderRing.json")
    @FormUrlEncoded
    Call<JsonResult<LoginDto>> setregetOrderRing(@Field("sessionId") String sessionId, @Field("ringNum") String ringNum);

}
