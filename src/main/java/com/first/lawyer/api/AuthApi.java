/*
 * Declares the Retrofit endpoints for sign-up, login, password reset, captcha checks, the
 * registration agreement, practice fields, the Qiniu upload token and lawyer verification. Each
 * one is a POST to a relative path. Form-encoded methods send their arguments as named form
 * fields. Each returns a Call wrapping JsonResult, so the caller chooses between a blocking
 * execute and an async enqueue. Login and regist both yield LoginDto, while saveAuths and
 * getOrderEvaluateLogList send the sessionId obtained after login.
 */
package com.first.lawyer.api;

import com.first.lawyer.dto.GetOrderEvaluateLogListDto;
import com.first.lawyer.dto.GoodAtDto;
import com.first.lawyer.dto.LoginDto;
import com.first.lawyer.dto.QiNiuMessageDto;
import com.first.lawyer.dto.RegisterAgreementDto;
import com.library.dto.EmptyDto;
import com.library.http.JsonResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AuthApi {
    //发送验证码
    @POST("api/app/common/getCode.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> getCode(@Field("phone") String phone);

    //忘记密码
    @POST("api/app/common/forgetPassword.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> forgetPassword(@Field("phone") String phone, @Field("password") String password);

    //登录
    @POST("api/app/common/login.json")
    @FormUrlEncoded
    Call<JsonResult<LoginDto>> login(@Field("phone") String phone, @Field("password") String password);

    //校验验证码
    @POST("api/app/common/validateCaptcha.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> validateCaptcha(@Field("phone") String phone, @Field("captcha") String captcha);

    //注册协议
    @POST("api/app/common/getAppRegisterAgreement.json")
    Call<JsonResult<RegisterAgreementDto>> getAppRegisterAgreement();

    //获取领域
    @POST("api/app/common/getField.json")
    Call<JsonResult<List<GoodAtDto>>> getField();

    //注册
    @POST("api/app/common/regist.json")
    @FormUrlEncoded
    Call<JsonResult<LoginDto>> regist(@Field("phone") String phone, @Field("password") String password,
                                      @Field("currentVersion") String currentVersion);

    //获取七牛token
    @POST("api/app/common/qiniuToken.json")
    Call<JsonResult<QiNiuMessageDto>> qiniuToken();

    //保存认证信息
    @POST("api/app/auths/user/saveAuths.json")
    @FormUrlEncoded
    Call<JsonResult<EmptyDto>> saveAuths(@Field("sessionId") String sessionId, @Field("lastName") String lastName, @Field("firstName") String firstName
            , @Field("idCardNum") String idCardNum, @Field("lawFirm") String lawFirm, @Field("getCertificateDate") String getCertificateDate
            , @Field("province") String province, @Field("city") String city, @Field("area") String area, @Field("goodAt1") String goodAt1
            , @Field("goodAt2") String goodAt2, @Field("goodAt3") String goodAt3, @Field("backIdcardImg") String backIdcardImg
            , @Field("frontIdcardImg") String frontIdcardImg, @Field("image") String image, @Field("certificateImg") String certificateImg);

    //获取订单评价列表
    @POST("api/app/fast/orders/getOrderEvaluateLogList.json")
    @FormUrlEncoded
    Call<JsonResult<List<GetOrderEvaluateLogListDto>>> getOrderEvaluateLogList(@Field("sessionId") String sessionId);
}
