/*
 * Declares, through Retrofit annotations, the HTTP calls the app makes to its backend. Retrofit
 * builds the implementation from these declarations. Each method returns an Observable that sends
 * its request only when subscribed, and sends it again on every new subscription. Most calls pass
 * a token string as a header named token. POST calls carry a Gson JsonObject or JsonArray body
 * that the caller fills, and GET calls carry query parameters. List calls share a page and
 * pagesize pair of query keys and parse into ListResponse pages. Nothing is stored between calls,
 * so each call stands alone.
 */
package com.syririo.linahu.aliuser.network.api;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.JsonArray;
import com.syririo.linahu.aliuser.bean.AcceptProject;
import com.syririo.linahu.aliuser.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliuser.bean.AdvanceBillOrder;
import com.syririo.linahu.aliuser.bean.AliPayInfo;
import com.syririo.linahu.aliuser.bean.Appeal;
import com.syririo.linahu.aliuser.bean.AuthData;
import com.syririo.linahu.aliuser.bean.AuthInfo;
import com.syririo.linahu.aliuser.bean.BankAccount;
import com.syririo.linahu.aliuser.bean.BankCardInfo;
import com.syririo.linahu.aliuser.bean.BillAccount;
import com.syririo.linahu.aliuser.bean.BillDetail;
import com.syririo.linahu.aliuser.bean.BillDetailNew;
import com.syririo.linahu.aliuser.bean.BillModel;
import com.syririo.linahu.aliuser.bean.BillOrder;
import com.syririo.linahu.aliuser.bean.BindVehicle;
import com.syririo.linahu.aliuser.bean.BingUserInfo;
import com.syririo.linahu.aliuser.bean.BrandCoupon;
import com.syririo.linahu.aliuser.bean.BrandWithSaleCar;
import com.syririo.linahu.aliuser.bean.BreakFaithUser;
import com.syririo.linahu.aliuser.bean.Captcha;
import com.syririo.linahu.aliuser.bean.CommentWithVideo;
import com.syririo.linahu.aliuser.bean.Complain;
import com.syririo.linahu.aliuser.bean.ConfirmPaymentInfo;
import com.syririo.linahu.aliuser.bean.ConsultativeHistory;
import com.syririo.linahu.aliuser.bean.CouponInfo;
import com.syririo.linahu.aliuser.bean.DriverInfoWithComment;
import com.syririo.linahu.aliuser.bean.EffluentDischargeStandard;
import com.syririo.linahu.aliuser.bean.Employment;
import com.syririo.linahu.aliuser.bean.EmploymentWithHome;
import com.syririo.linahu.aliuser.bean.EquipmentAddress;
import com.syririo.linahu.aliuser.bean.HistoryCarOwner;
import com.syririo.linahu.aliuser.bean.IDCardInfo;
import com.syririo.linahu.aliuser.bean.IncomeQrCode;
import com.syririo.linahu.aliuser.bean.Invite;
import com.syririo.linahu.aliuser.bean.JobWanted;
import com.syririo.linahu.aliuser.bean.JobWantedWithHome;
import com.syririo.linahu.aliuser.bean.Leader;
import com.syririo.linahu.aliuser.bean.Message;
import com.syririo.linahu.aliuser.bean.Order;
import com.syririo.linahu.aliuser.bean.OrderCount;
import com.syririo.linahu.aliuser.bean.OrderDetail;
import com.syririo.linahu.aliuser.bean.OrderId;
import com.syririo.linahu.aliuser.bean.OrderTotal;
import com.syririo.linahu.aliuser.bean.OwnerInfo;
import com.syririo.linahu.aliuser.bean.PayRecord;
import com.syririo.linahu.aliuser.bean.PayRecordWithSignOrder;
import com.syririo.linahu.aliuser.bean.PaymentImage;
import com.syririo.linahu.aliuser.bean.PaymentOrderList;
import com.syririo.linahu.aliuser.bean.ProceduresMoney;
import com.syririo.linahu.aliuser.bean.PublicPaymentRecord;
import com.syririo.linahu.aliuser.bean.PublicPaymentResult;
import com.syririo.linahu.aliuser.bean.QRCode;
import com.syririo.linahu.aliuser.bean.RechargeInfo;
import com.syririo.linahu.aliuser.bean.RedPacket;
import com.syririo.linahu.aliuser.bean.RefundDateSection;
import com.syririo.linahu.aliuser.bean.RefundDetail;
import com.syririo.linahu.aliuser.bean.RentCart;
import com.syririo.linahu.aliuser.bean.SaleCar;
import com.syririo.linahu.aliuser.bean.SaleCarDetailNew;
import com.syririo.linahu.aliuser.bean.SaleCarNew;
import com.syririo.linahu.aliuser.bean.SalesMainInfo;
import com.syririo.linahu.aliuser.bean.SearchResultWithCart;
import com.syririo.linahu.aliuser.bean.SearchResultWithRentCar;
import com.syririo.linahu.aliuser.bean.SellerInfo;
import com.syririo.linahu.aliuser.bean.SendProject;
import com.syririo.linahu.aliuser.bean.SendProjectWithHome;
import com.syririo.linahu.aliuser.bean.SignOrderIdentity;
import com.syririo.linahu.aliuser.bean.SignOrderInterestInfo;
import com.syririo.linahu.aliuser.bean.SignOrderSet;
import com.syririo.linahu.aliuser.bean.SingOrderAliPayResult;
import com.syririo.linahu.aliuser.bean.Store;
import com.syririo.linahu.aliuser.bean.ToAccountRecord;
import com.syririo.linahu.aliuser.bean.TonnageModelWithSaleCar;
import com.syririo.linahu.aliuser.bean.Tools;
import com.syririo.linahu.aliuser.bean.TowerDetail;
import com.syririo.linahu.aliuser.bean.TradeDetail;
import com.syririo.linahu.aliuser.bean.TransferOrderCount;
import com.syririo.linahu.aliuser.bean.TransferOrderRecord;
import com.syririo.linahu.aliuser.bean.UnfreezeApplyInfo;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliuser.bean.UserLimitAmount;
import com.syririo.linahu.aliuser.bean.VehicleInfo;
import com.syririo.linahu.aliuser.bean.VehicleType;
import com.syririo.linahu.aliuser.bean.Version;
import com.syririo.linahu.aliuser.bean.Video;
import com.syririo.linahu.aliuser.bean.VideoCount;
import com.syririo.linahu.aliuser.bean.VideoInfo;
import com.syririo.linahu.aliuser.bean.WeChatPay;
import com.syririo.linahu.aliuser.bean.WorkAddress;
import com.syririo.linahu.aliuser.bean.WorkTimeWithMonth;
import com.syririo.linahu.aliuser.bean.WxUserInfo;
import com.syririo.linahu.aliuser.bean.response.AllMessageCountResponse;
import com.syririo.linahu.aliuser.bean.response.AllTonnageModelResponse;
import com.syririo.linahu.aliuser.bean.response.AppealOrderResponse;
import com.syririo.linahu.aliuser.bean.response.CancelTimeResponse;
import com.syririo.linahu.aliuser.bean.response.CommissionResponse;
import com.syririo.linahu.aliuser.bean.response.ContinueRentAndOverTimeResponse;
import com.syririo.linahu.aliuser.bean.response.HomeInfoResponse;
import com.syririo.linahu.aliuser.bean.response.ListResponse;
import com.syririo.linahu.aliuser.bean.response.LoginResponse;
import com.syririo.linahu.aliuser.bean.response.MessageResponse;
import com.syririo.linahu.aliuser.bean.response.OrderSearchResponse;
import com.syririo.linahu.aliuser.bean.response.OrderSearchWithChildResponse;
import com.syririo.linahu.aliuser.bean.response.TradeResponse;
import com.syririo.linahu.aliuser.bean.response.UploadIdCardImageResponse;
import com.syririo.linahu.aliuser.bean.response.WorkTimeInfoResponse;
import com.syririo.linahu.aliuser.network.response.Response;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Server endpoints for the user app. Each method pairs a path string with typed parameters. Every
 * call except fetchPage returns an Observable of Response<T>, where T is the payload type expected back.
 * Path strings and parameter key strings must match the server exactly, so renaming a Java method
 * is harmless but changing any quoted string changes the request.
 */
public interface ApiService {

    /**
     * The body is a raw JsonObject, so nothing here checks its keys; a misspelled field only shows
     * up as a server-side failure. The reply parses into LoginResponse, the same type that the
     * other login calls and register use.
     */
    @POST("login")
    Observable<Response<LoginResponse>> login(@Body com.google.gson.JsonObject body);

    /**
     * None of the login or register calls declares a token parameter, so they send no token
     * header; the body alone carries the credentials.
     */
    @POST("phoneLogin")
    Observable<Response<LoginResponse>> loginByPassword(@Body com.google.gson.JsonObject body);

    /**
     * Uses the same body-only form as the other logins; the fields the body must hold are set by
     * the server, not by this declaration.
     */
    @POST("login_fingerprint")
    Observable<Response<LoginResponse>> loginByFingerprint(@Body com.google.gson.JsonObject body);

    /**
     * Returns LoginResponse like every other login path here, so one success handler can serve all
     * of them.
     */
    @POST("codeLogin")
    Observable<Response<LoginResponse>> loginByCaptcha(@Body com.google.gson.JsonObject body);

    /**
     * The data payload is typed String, so the call succeeds only when the converter can read that
     * field as a string; an object or array in that field fails parsing and reaches the subscriber
     * as an error.
     */
    @POST("captcha")
    Observable<Response<String>> getCaptcha(@Body com.google.gson.JsonObject body);

    /**
     * Registration replies with LoginResponse rather than a String, so a successful register gives
     * the same result shape as a login.
     */
    @POST("regist")
    Observable<Response<LoginResponse>> register(@Body com.google.gson.JsonObject body);

    /**
     * Sends no token header, unlike resetPayPassword on user/app/restPayPassword, which does.
     */
    @POST("resetPassword")
    Observable<Response<String>> resetPassword(@Body com.google.gson.JsonObject body);

    /**
     * Unlike most methods here, the token is declared with Query("token") rather than Header("token"), so
     * it is sent the way the other Query parameters are. Keep it as declared unless the server side
     * changes too.
     */
    @GET("logout")
    Observable<Response<String>> logout(@Query("token") String token);

    /**
     * Sends no token header, unlike checkOldPayPassword and resetPayPassword, so only the body
     * tells the server which account is meant.
     */
    @POST("setPayPassword")
    Observable<Response<String>> setPayPassword(@Body com.google.gson.JsonObject body);

    /**
     * Returns a Boolean payload rather than a String. If the field is absent, the Boolean can be
     * null, and unboxing it straight into a boolean would throw.
     */
    @POST("check_password")
    Observable<Response<Boolean>> submitPassword(@Header("token") String token, @Body com.google.gson.JsonObject body);


    /**
     * 注销账户
     *
     * @param token token
     */
    @GET("deleteAccount")
    Observable<Response<String>> deleteAccount(@Query("token") String token);

    /**
     * A GET with only the token header and no query, so the token alone decides whose owner record
     * comes back.
     */
    @GET("user/get_owner_info")
    Observable<Response<OwnerInfo>> getOwnerInfo(@Header("token") String token);

    /**
     * 获取用户实名认证信息
     *
     * @param token token
     */
    @GET("user/userauth/authInfo")
    Observable<Response<AuthInfo>> getAuthInfo(@Header("token") String token);

    /**
     * 添加用户认证信息
     *
     * @param token token
     * @param body  body
     */
    @POST("user/userauth/add")
    Observable<Response<String>> submitAuth(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * 添加用户认证资料
     *
     * @param token token
     * @param body  body
     */
    @POST("user/userauth/add_auth_data")
    Observable<Response<String>> updateCertificateInfo(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * 获取认证资料
     *
     * @param token token
     */
    @GET("user/userauth/get_auth_data")
    Observable<Response<AuthData>> getAuthData(@Header("token") String token);

    /**
     * 更新用户头像
     *
     * @param token token
     * @param img   img
     */
    @POST("user/updateHeadImg")
    Observable<Response<String>> updateHeadImage(@Header("token") String token, @Body com.google.gson.JsonObject img);

    /**
     * 检查版本更新
     *
     * @param body body
     */
    @POST("version/check")
    Observable<Response<Version>> checkVersion(@Body com.google.gson.JsonObject body);

    /**
     * 检查原密码是否正确
     *
     * @param token token
     * @param body  body
     */
    @POST("user/checkOldPayPassword")
    Observable<Response<String>> checkOldPayPassword(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * 重置支付密码
     *
     * @param token token
     * @param body  body
     */
    @POST("user/app/restPayPassword")
    Observable<Response<String>> resetPayPassword(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * 获取微信用户信息
     *
     * @param token token
     * @param code  code
     */
    @GET("wx/getWxUserInfo")
    Observable<Response<WxUserInfo>> getWxUserInfo(@Header("token") String token, @Query("code") String code);

    /**
     * 校验验证码
     *
     * @param token token
     * @param body  body
     */
    @POST("user/checkCaptcha")
    Observable<Response<String>> checkCaptcha(@Header("token") String token, @Body com.google.gson.JsonObject body);


    /**
     * The body parameter is named bodies, but it is a single com.google.gson.JsonObject object like body
     * elsewhere.
     */
    @POST("user/bindRentUnit")
    Observable<Response<String>> bindCarOwner(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * 删除交易记录
     *
     * @param token  token
     * @param bodies bodies
     */
    @POST("wallet/transactionrecord/delete")
    Observable<Response<String>> deleteTransactionRecord(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * Like getOwnerInfo, the only input is the token header; the reply parses into Leader.
     */
    @GET("user/getConInfo")
    Observable<Response<Leader>> getConInfo(@Header("token") String token);

    /**
     * 上传身份证正反面图片
     *
     * @param token  token
     * @param server server
     */
    @Multipart
    @POST("file/uploadIdCardImage")
    Observable<Response<UploadIdCardImageResponse>> uploadIdCardImage(@Header("token") String token, @Part List<MultipartBody.Part> server);

    /**
     * Retrofit writes each MultipartBody.Part in the list as its own part, with the name and
     * headers it was built with, because the Part annotation here gives no name. An empty list
     * leaves the multipart body with no parts; OkHttp refuses to build that, and the failure
     * reaches the subscriber as an error. The reply parses as a list of strings.
     */
    @Multipart
    @POST("file/uploadImage")
    Observable<Response<List<String>>> uploadImages(@Header("token") String token, @Part List<MultipartBody.Part> parts);

    /**
     * Uses the same multipart form as uploadImages, but the reply parses into one VideoInfo object
     * rather than a list; the same empty-list rule applies.
     */
    @Multipart
    @POST("file/uploadVideo")
    Observable<Response<VideoInfo>> uploadVideo(@Header("token") String token, @Part List<MultipartBody.Part> parts);

    /**
     * 添加银行卡
     *
     * @param token  token
     * @param bodies bodies
     */
    @POST("wallet/add_bank_card")
    Observable<Response<String>> bindBankCard(@Header("token") String token, @Body com.google.gson.JsonObject bodies);


    /**
     * 删除银行卡
     *
     * @param token  token
     * @param bodies bodies
     */
    @POST("wallet/delete_bank_info")
    Observable<Response<String>> deleteBankInfo(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * 获取银行卡列表
     */
    @GET("wallet/select_bank_info")
    Observable<Response<List<BankAccount>>> getBankAccounts(@Header("token") String token);


    /**
     * 绑定支付宝
     *
     * @param token  token
     * @param bodies bodies
     */
    @POST("wallet/add_ali_pay_number")
    Observable<Response<String>> bindAliPay(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * 解绑支付宝
     *
     * @param token token
     */
    @POST("wallet/ali_pay_number_untie")
    Observable<Response<String>> unbindAliPay(@Header("token") String token);

    /**
     * Takes a JsonObject named bodies, like bindCarOwner on user/bindRentUnit; the path, not the
     * parameter name, decides which action the server runs.
     */
    @POST("user/relieve_bind_state")
    Observable<Response<String>> unbindCarOwner(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * 获取支付宝账户信息
     *
     * @param token token
     */
    @POST("wallet/select_ali_pay_number")
    Observable<Response<AliPayInfo>> getAliPayInfo(@Header("token") String token);

    /**
     * 查询所有消息数量
     *
     * @param token token
     */
    @GET("message/allMessageCount")
    Observable<Response<AllMessageCountResponse>> getAllMessageCount(@Header("token") String token);

    /**
     * 获取服务器 滑块验证码
     */
    @GET("slider/captcha")
    Observable<Response<Captcha>> getSliderCaptcha();


    /**
     * 获取我的-开票信息号列表信息
     *
     * @param token token
     * @param page  页号
     */
    @GET("invoice/list")
    Observable<Response<ListResponse<BillModel>>> getBillModelList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pagesize);

    /**
     * Sends the invoice id under the key id, so invoiceId 7 becomes invoice/info?id=7.
     * getInvoiceDetail sends the same kind of long under the key invoiceId, and each key must stay
     * paired with its own path.
     */
    @GET("invoice/info")
    Observable<Response<BillDetail>> getBillDetail(@Header("token") String token, @Query("id") long invoiceId);

    /**
     * Returns BillDetailNew, the element type of queryInvoiceBills, listInvoiceList and
     * getPaymentInvoices, so one model serves both detail and list rows.
     */
    @GET("invoice/invoiceDetail")
    Observable<Response<BillDetailNew>> getInvoiceDetail(@Header("token") String token, @Query("invoiceId") long invoiceId);

    /**
     * Both paging values are primitives and are always sent, in declaration order. With page 1 and
     * pageSize 20 the request is invoice/unPayInvoiceList?page=1&pagesize=20. The Java parameter
     * is pageSize but the key sent is lowercase pagesize.
     */
    @GET("invoice/unPayInvoiceList")
    Observable<Response<ListResponse<BillDetailNew>>> queryInvoiceBills(
            @Header("token") String token, @Query("page") int page,
            @Query("pagesize") int pageSize);

    /**
     * Uses the same paging pair and element type as queryInvoiceBills, on a different path.
     */
    @GET("invoice/invoiceList")
    Observable<Response<ListResponse<BillDetailNew>>> listInvoiceList(
            @Header("token") String token, @Query("page") int page,
            @Query("pagesize") int pageSize);

    /**
     * A POST overload with the same Java name appears further down; it takes a JsonObject and
     * returns Order rows. Java picks the overload from the argument types, so passing two ints
     * selects this GET, which returns BillOrder rows.
     */
    @GET("invoice/orderList")
    Observable<Response<ListResponse<BillOrder>>> getBillOrderList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * 获取垫资开票列表
     *
     * @param token     token
     * @param page      页号
     * @param pageSize  页面大小
     * @param searchStr 搜索字符串
     */
    @GET("invoice/advanceOrderList")
    Observable<Response<ListResponse<AdvanceBillOrder>>> getAdvanceBillOrders(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize, @Query("searchStr") String searchStr);

    /**
     * The new invoice fields travel in the body; the reply is only a String payload, so no new
     * record id comes back through this declaration.
     */
    @POST("invoice/add")
    Observable<Response<String>> addBill(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * 删除开票信息号信息
     *
     * @param token token
     * @param body  body
     */
    @POST("invoice/deleted")
    Observable<Response<String>> deleteBillModel(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * 计算开票订单的总价
     *
     * @param token token
     * @param body  body
     */
    @POST("invoice/order_money")
    Observable<Response<Double>> getPayableAmount(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Posts to invoice/makeInvoiceWithNoPay; confirmAdvanceBill below posts to
     * invoice/makeAdvanceInvoice, and each expects its own body shape.
     */
    @POST("invoice/makeInvoiceWithNoPay")
    Observable<Response<String>> confirmInvoice(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Has the same signature and String result as confirmInvoice, so only the path sends the
     * request to the advance invoice handler.
     */
    @POST("invoice/makeAdvanceInvoice")
    Observable<Response<String>> confirmAdvanceBill(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * 更新开票记录
     *
     * @param token  token
     * @param bodies bodies
     */
    @POST("invoice/update")
    Observable<Response<String>> updateBill(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * Deletes messages through message/delete; deleteTypeSixMessage uses message/delete/notify and
     * clearMessages uses message/clean, each with its own JsonObject body.
     */
    @POST("message/delete")
    Observable<Response<String>> deleteMessage(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Posts to order/overtime but returns an OrderId, the same type as createOrder and
     * requestOrderId; callers read the new id from that object.
     */
    @POST("order/overtime")
    Observable<Response<OrderId>> getOrderId(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * 更新订单的备注
     *
     * @param token  token
     * @param bodies bodies
     */
    @POST("order/modifyRemark")
    Observable<Response<String>> updateOrderFee(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * The double money is written into the query with Double.toString, so 100 becomes money=100.0,
     * and values of ten million or more switch to exponent form, such as 1.0E7. getProceduresMoney
     * sends the same key to a different path.
     */
    @GET("wallet/select_procedures_money")
    Observable<Response<ProceduresMoney>> selectProceduresMoney(@Header("token") String token, @Query("money") double money);

    /**
     * 设置邀请人状态
     *
     * @param token  token
     * @param bodies bodies
     */
    @POST("user/update_invite_state")
    Observable<Response<String>> handleInvite(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * Has the same signature as deleteMessage, but the path message/delete/notify sends the
     * request to a separate server action.
     */
    @POST("message/delete/notify")
    Observable<Response<String>> deleteTypeSixMessage(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * Posts to message/clean with a JsonObject body; the String payload is the only result.
     */
    @POST("message/clean")
    Observable<Response<String>> clearMessages(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * The elements are Province objects from the picker library, so the server's JSON fields must
     * match that class's fields for parsing to fill them. The declared type is ArrayList rather
     * than List, so the parsed value has that concrete type. areaId is a primitive int and is
     * always sent.
     */
    @GET("jobwanted/all_address")
    Observable<Response<ArrayList<Province>>> getAreas(@Header("token") String token, @Query("areaId") int areaId);

    /**
     * The three ints are always sent. time is a String, and Retrofit drops the time key when it is
     * null. With page 1, pagesize 10, type 0 and a null time, the request ends
     * ?page=1&pagesize=10&type=0.
     */
    @GET("wallet/transactionrecord/list")
    Observable<Response<TradeResponse>> listTransactionRecords(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pagesize, @Query("type") int type, @Query("time") String time);

    /**
     * The record id goes out under the key id as an int, not the long used by most other detail
     * calls here.
     */
    @GET("wallet/transactionrecord/info")
    Observable<Response<TradeDetail>> getTradeDetail(@Header("token") String token, @Query("id") int id);

    /**
     * 搜索订单
     *
     * @param token       token
     * @param orderNumber orderNumber
     */
    @GET("order/orderSearch")
    Observable<Response<OrderSearchResponse>> searchOrders(@Header("token") String token, @Query("orderNumber") String orderNumber);

    /**
     * 搜索子订单
     *
     * @param token  token
     * @param search 搜索条件
     */
    @GET("order/orderSearch")
    Observable<Response<OrderSearchWithChildResponse>> searchOrdersWithChild(@Header("token") String token, @Query("orderNumber") String search);

    /**
     * 获取订单抽成列表
     *
     * @param token  token
     * @param bodies bodies
     */
    @POST("equipment/getEquipmentCommissionRecordList")
    Observable<Response<CommissionResponse>> getCommissionList(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * vehicleId is an int query value, so it always appears in the URL, for example
     * order/device/getAddress?vehicleId=3.
     */
    @GET("order/device/getAddress")
    Observable<Response<EquipmentAddress>> getEquipmentAddress(@Header("token") String token, @Query("vehicleId") int vehicleId);

    /**
     * Returns plain strings for one vehicleType. getHistoryAddress on hire/historyAddress returns
     * WorkAddress objects instead; the two differ only by a final letter in their Java names.
     */
    @GET("tonnagemodel/tadiaoList")
    Observable<Response<List<String>>> getHistoryAddresses(@Header("token") String token, @Query("vehicleType") int vehicleType);

    /**
     * orderPayType is a boxed Integer, so a null leaves that key out of the URL. With page 2,
     * pagesize 10, state 0 and null, the request is order/orderList?page=2&pagesize=10&state=0.
     * The Java parameter is named contractStatus, but the key sent is orderPayType.
     */
    @GET("order/orderList")
    Observable<Response<ListResponse<Order>>> listOrders(@Header("token") String token, @Query("page") int page, @Query("pagesize") int limit, @Query("state") int state, @Query("orderPayType") Integer contractStatus);

    /**
     * Sends the same four query keys as listOrders, with the same rule that a null payType is
     * dropped, but parses the rows as OrderTotal rather than Order.
     */
    @GET("order/originalList")
    Observable<Response<ListResponse<OrderTotal>>> listOriginalOrders(@Header("token") String token, @Query("page") int page, @Query("pagesize") int limit, @Query("state") int state, @Query("orderPayType") Integer payType);

    /**
     * orderId is a primitive long, so it is always sent; getOrderTotal sends its long under the
     * key originalId instead.
     */
    @GET("order/orderDetails")
    Observable<Response<OrderDetail>> getOrderDetail(@Header("token") String token, @Query("orderId") long orderId);

    /**
     * Shares its result type with continueRent on hire/checkVehicle, so one handler can read
     * either reply.
     */
    @POST("hire/checkOverTime")
    Observable<Response<ContinueRentAndOverTimeResponse>> checkOverTime(@Header("token") String token, @Body com.google.gson.JsonObject bodies);


    /**
     * 获取原始订单详情
     *
     * @param token   token
     * @param orderId orderId
     */
    @GET("order/originalDetails")
    Observable<Response<OrderTotal>> getOrderTotal(@Header("token") String token, @Query("originalId") long orderId);

    /**
     * 查询转账记录
     *
     * @param token token
     * @param map   map
     */
    @GET("wallet/toAccountRecord")
    Observable<Response<ListResponse<ToAccountRecord>>> listToAccountRecords(@Header("token") String token, @QueryMap HashMap<String, String> map);

    /**
     * Each map entry becomes a query pair. Retrofit rejects a null key or a null value with an
     * IllegalArgumentException when it builds the request, so every entry must be filled before
     * the call.
     */
    @GET("order/redPacketTransRecord")
    Observable<Response<ListResponse<ToAccountRecord>>> getRecords(@Header("token") String token, @QueryMap HashMap<String, String> map);

    /**
     * The Java name plateNumber goes out under the key plate; the reply is a list, which may hold
     * several VehicleInfo entries for one plate value.
     */
    @GET("hire/getVehicleInfoByPlate")
    Observable<Response<List<VehicleInfo>>> getVehicleList(@Header("token") String token, @Query("plate") String plateNumber);

    /**
     * The map holds Long values, and each is written with its toString, so 12L becomes 12. A null
     * value is rejected when the request is built, as with any QueryMap.
     */
    @GET("order/driverOrder/list")
    Observable<Response<List<DriverInfoWithComment>>> getDriverComments(@Header("token") String token, @QueryMap HashMap<String, Long> map);

    /**
     * The Java name says updateAddress, but the request goes to common/toHomePage; only the path
     * matters to the server.
     */
    @POST("common/toHomePage")
    Observable<Response<String>> updateAddress(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * One of three common/ calls with identical signatures; the path alone picks the server
     * action.
     */
    @POST("common/toRentPage")
    Observable<Response<String>> toRentPage(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Posts to common/toMakeUpOrderPage; searchVehiclesForMakeUpOrder and the MakeUpOrder coupon
     * calls use separate paths.
     */
    @POST("common/toMakeUpOrderPage")
    Observable<Response<String>> submitMakeUpOrder(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * 撤回订单转移
     *
     * @param token  token
     * @param bodies bodies
     */
    @POST("order/cancelTransferOrder")
    Observable<Response<String>> cancelTransfer(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * ownerId is a primitive long and always sent; getTools below takes no query and relies on the
     * token alone.
     */
    @GET("hire/getToolsByOwnerId")
    Observable<Response<List<Tools>>> getToolsByOwnerId(@Header("token") String token, @Query("ownerId") long ownerId);

    /**
     * Returns the same Tools list type as getToolsByOwnerId, but chooses the data by token only.
     */
    @GET("hire/getTools")
    Observable<Response<List<Tools>>> getTools(@Header("token") String token);

    /**
     * Returns one MessageResponse summary; getMessageList returns paged Message rows instead.
     */
    @GET("message/getMessage")
    Observable<Response<MessageResponse>> getMessageInfo(@Header("token") String token);

    /**
     * type is a primitive int and always sent, together with the paging pair, for example
     * ?page=1&pagesize=20&type=2.
     */
    @GET("message/getMessageList")
    Observable<Response<ListResponse<Message>>> getMessageList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pagesize, @Query("type") int type);


    /**
     * Starts an order transfer; cancelTransfer on order/cancelTransferOrder and submitTransfer on
     * order/handleTransferOrder act on transfers by their own paths.
     */
    @POST("order/transferOrder")
    Observable<Response<String>> transferOrder(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * Sends the account under the key payee_account, while getTransferUserInfo sends its account
     * under the key account; both parse into UserInfoWithTranfer, so the key must stay paired with
     * its path.
     */
    @GET("wallet/accountInfo")
    Observable<Response<UserInfoWithTranfer>> getAccountInfo(@Header("token") String token, @Query("payee_account") String payeeAccount);

    /**
     * Same result type as getAccountInfo, but on order/accountInfo with the plain key account.
     */
    @GET("order/accountInfo")
    Observable<Response<UserInfoWithTranfer>> getTransferUserInfo(@Header("token") String token, @Query("account") String account);

    /**
     * Takes a Map rather than HashMap, but the QueryMap rules are the same: every key and value
     * must be non-null, and each value is written with its toString.
     */
    @GET("order/transferOrderList")
    Observable<Response<ListResponse<OrderTotal>>> getOrderList(@Header("token") String token, @QueryMap Map<String, String> map);

    /**
     * 获取订单转移记录
     *
     * @param token token
     * @param id    id
     */
    @GET("order/getOrderTransferRecord")
    Observable<Response<List<TransferOrderRecord>>> getTransferRecords(@Header("token") String token, @Query("orderId") long id);

    /**
     * 获取订单支付信息
     *
     * @param token token
     * @param id    id
     */
    @GET("order/order_stages_list")
    Observable<Response<PayRecord>> getPayRecord(@Header("token") String token, @Query("order_id") long id);

    /**
     * 获取合同支付记录信息
     *
     * @param token token
     * @param id    id
     */
    @GET("order/signOrderPayRecord")
    Observable<Response<PayRecordWithSignOrder>> getSignOrderPayRecord(@Header("token") String token, @Query("order_id") long id);

    /**
     * The body is declared as JsonArray rather than the com.google.gson.JsonObject used by most POST bodies
     * here. Callers must build that type.
     */
    @POST("order/getSignOrderInterestInfo")
    Observable<Response<SignOrderInterestInfo>> getSignOrderInterest(@Header("token") String token, @Body JsonArray json);


    /**
     * The prefix invoceinfo is shared with setBillModelState and must stay spelled exactly as the
     * server expects. The reply reuses BillModel, the element type of getBillModelList.
     */
    @GET("invoceinfo/getDefaultInvoiceInfo")
    Observable<Response<BillModel>> getInvoiceInfo(@Header("token") String token);

    /**
     * Returns SignOrderInterestInfo like getSignOrderInterest, but as a GET keyed by appealId
     * rather than a POST with a JsonArray body.
     */
    @GET("order/getSignOrderInterestInfoWithAppealOrder")
    Observable<Response<SignOrderInterestInfo>> getPrepayInterest(@Header("token") String token, @Query("appealId") long appealId);

    /**
     * Posts to hire/checkVehicle despite its Java name, and returns the same type as
     * checkOverTime.
     */
    @POST("hire/checkVehicle")
    Observable<Response<ContinueRentAndOverTimeResponse>> continueRent(@Header("token") String token, @Body com.google.gson.JsonObject bodies);

    /**
     * number is a String, so a null drops the key; otherwise it is sent as given.
     */
    @GET("wallet/manual/recharge/info")
    Observable<Response<RechargeInfo>> getRechargeInfo(@Header("token") String token, @Query("number") String number);

    /**
     * Returns an OrderId object, the same type as requestOrderId and getOrderId, so all three
     * share one way of reading the new id.
     */
    @POST("order/createOrder")
    Observable<Response<OrderId>> createOrder(@Header("token") String token, @Body com.google.gson.JsonObject body);


    /**
     * Posts to order/continueHire; the Java name refers to the returned OrderId, not to the path.
     */
    @POST("order/continueHire")
    Observable<Response<OrderId>> requestOrderId(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Only a String payload comes back, so any state change after signing has to be read through a
     * separate call such as getOrderDetail.
     */
    @POST("order/signOrder")
    Observable<Response<String>> signOrder(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * type is a boxed Integer, so null drops the key. The reply is an Integer payload that can
     * also be null, so unboxing it blindly would throw.
     */
    @GET("common/getDurationSet")
    Observable<Response<Integer>> getCount(@Header("token") String token, @Query("type") Integer type);

    /**
     * Java name getDriverInfo, path order/getAgentSalesmanInfo; returns SalesMainInfo, the same
     * type as getSalesmanInfo.
     */
    @GET("order/getAgentSalesmanInfo")
    Observable<Response<SalesMainInfo>> getDriverInfo(@Header("token") String token);

    /**
     * Differs from getDriverInfo only by path: order/getSalesmanInfo rather than
     * order/getAgentSalesmanInfo.
     */
    @GET("order/getSalesmanInfo")
    Observable<Response<SalesMainInfo>> getSalesmanInfo(@Header("token") String token);

    /**
     * The "{id}" placeholder in the path is tied by name to Path("id"). Renaming either one alone
     * breaks the request.
     */
    @GET("refund/info/{id}")
    Observable<Response<RefundDetail>> getRefundDetail(@Header("token") String token, @Path("id") long id);

    /**
     * The amount and transfer details travel in the body; getRechargeInfo on
     * wallet/manual/recharge/info reads recharge data by number.
     */
    @POST("wallet/manual/recharge")
    Observable<Response<String>> bankTransferRecharge(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * A wallet/manual path like bankTransferRecharge; only a String payload comes back.
     */
    @POST("wallet/manual/withdraw_money")
    Observable<Response<String>> manualWithdrawMoney(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * tonnageModel is a String and is dropped from the URL if null.
     */
    @GET("tonnagemodel/tadiaoInfo")
    Observable<Response<TowerDetail>> getTowerDetail(@Header("token") String token, @Query("tonnageModel") String tonnageModel);

    /**
     * The id goes out under the key orderId as a long; the reply is a plain list, not a paged
     * ListResponse.
     */
    @GET("refund/orderconsult/list")
    Observable<Response<List<ConsultativeHistory>>> getConsultativeHistory(@Header("token") String token, @Query("orderId") long id);

    /**
     * 设置默认开票信息
     *
     * @param token token
     * @param body  body
     */
    @POST("invoceinfo/setDefault")
    Observable<Response<String>> setBillModelState(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The binding fields travel in the body; getBindUser and getLowerUserList on the equipment
     * paths read bindings back.
     */
    @POST("equipment/bindUser")
    Observable<Response<String>> bindDriverUser(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * A POST returning CouponInfo. getCouponWithContinueOrder is also a POST, while
     * getOrderCouponInfo fetches the same type by GET with an orderId.
     */
    @POST("order/getCoupon")
    Observable<Response<CouponInfo>> getCouponInfo(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Search criteria go in the body, and the reply parses into SearchResultWithRentCar.
     */
    @POST("hire/searchVehicle")
    Observable<Response<SearchResultWithRentCar>> searchRentCar(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Same body and result types as searchRentCar; the path alone selects the make-up-order
     * search.
     */
    @POST("hire/searchVehicleWithMakeUpOrder")
    Observable<Response<SearchResultWithRentCar>> searchVehiclesForMakeUpOrder(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Overloaded: a GET with the same Java name further down takes a long cartId. Passing a
     * JsonObject selects this POST to hire/searchCoupons.
     */
    @POST("hire/searchCoupons")
    Observable<Response<List<BrandCoupon>>> getBrandCoupons(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Takes only the token and returns a plain list.
     */
    @GET("hire/getEffluentDischargeStandards")
    Observable<Response<List<EffluentDischargeStandard>>> getEffluentDischargeStandards(@Header("token") String token);

    /**
     * Returns WorkAddress objects; entries are removed through deleteHistoryAddress on
     * hire/delete_address.
     */
    @GET("hire/historyAddress")
    Observable<Response<List<WorkAddress>>> getHistoryAddress(@Header("token") String token);

    /**
     * The address to remove is named inside the body; the declaration fixes no key for it.
     */
    @POST("hire/delete_address")
    Observable<Response<String>> deleteHistoryAddress(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * One GET with only the token header, parsed into HomeInfoResponse.
     */
    @GET("home/homeInfo")
    Observable<Response<HomeInfoResponse>> getHomeInfo(@Header("token") String token);

    /**
     * Edits an existing job wanted entry; publishJobWanted on jobwanted/add creates one.
     */
    @POST("jobwanted/update")
    Observable<Response<String>> updateJobWanted(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Reads the unfreeze application state; submitUnfreezeApply on wallet/unfreezeApply sends a
     * new application.
     */
    @GET("wallet/unfreezeApplyInfo")
    Observable<Response<UnfreezeApplyInfo>> getUnfreezeApplyInfo(@Header("token") String token);


    /**
     * Takes only the token header and returns one UserLimitAmount object.
     */
    @GET("signorder/limitamount/getUserLimitAmountInfo")
    Observable<Response<UserLimitAmount>> getUserLimitAmountInfo(@Header("token") String token);

    /**
     * Posts identity data for sign orders; getSignOrderIdentity on the same prefix reads it back.
     */
    @POST("user/signorder/identify/addIdentify")
    Observable<Response<String>> submitSignOrder(@Header("token") String token, @Body com.google.gson.JsonObject body);


    /**
     * Returns one SignOrderSet, read from the token alone.
     */
    @GET("user/signorder/identify/getSignOrderSetAndLimitAmountStatus")
    Observable<Response<SignOrderSet>> getSignOrderSet(@Header("token") String token);

    /**
     * Reads what submitSignOrder stored under user/signorder/identify.
     */
    @GET("user/signorder/identify/getIdentifyInfo")
    Observable<Response<SignOrderIdentity>> getSignOrderIdentity(@Header("token") String token);

    /**
     * Returns a String payload; whatever the face check needs to continue is carried in that
     * string.
     */
    @POST("user/signorder/identify/initFaceVerify")
    Observable<Response<String>> faceVerify(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Posts to wallet/complete/recharge, while submitPaymentScreenshot posts to
     * wallet/completePay; the two differ only by path.
     */
    @POST("wallet/complete/recharge")
    Observable<Response<String>> submitRechargeVoucher(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Same signature and String result as submitRechargeVoucher, on a different path.
     */
    @POST("wallet/completePay")
    Observable<Response<String>> submitPaymentScreenshot(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Creates an entry on acceptproject/add; editAcceptProject and deleteAcceptProject act on it
     * by their own paths.
     */
    @POST("acceptproject/add")
    Observable<Response<String>> addAcceptProject(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns only the caller's AcceptProject rows; getAcceptProjectWithHomeList returns all
     * entries as AcceptProjectWithHome.
     */
    @GET("acceptproject/myAcceptProject")
    Observable<Response<ListResponse<AcceptProject>>> getAcceptProjectList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Sends the same paging pair as getAcceptProjectList on the allAcceptProject path.
     */
    @GET("acceptproject/allAcceptProject")
    Observable<Response<ListResponse<AcceptProjectWithHome>>> getAcceptProjectWithHomeList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Takes the edited fields in the body; the String payload is the whole result.
     */
    @POST("acceptproject/update")
    Observable<Response<String>> editAcceptProject(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The entry to delete is named inside the body.
     */
    @POST("acceptproject/delete")
    Observable<Response<String>> deleteAcceptProject(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Adds a video record; the file itself goes through uploadVideo, whose VideoInfo reply is
     * separate from this String result.
     */
    @POST("video/add")
    Observable<Response<String>> addVideo(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Posts to video/videoDelete with the target named in the body.
     */
    @POST("video/videoDelete")
    Observable<Response<String>> deleteVideo(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Adds a collection entry; cancelVideoCollection reverses it on its own path.
     */
    @POST("video/videocollection/add")
    Observable<Response<String>> addVideoCollection(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The video id goes out under the snake_case key video_id, unlike the camelCase keys of most
     * calls here; with page 1, pagesize 10 and videoId 5, the request ends
     * ?page=1&pagesize=10&video_id=5.
     */
    @GET("video/videocomment/list")
    Observable<Response<ListResponse<CommentWithVideo>>> getVideoComments(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pagesize, @Query("video_id") int videoId);

    /**
     * The path segment cancle must stay spelled as the server expects; respelling it changes the
     * URL.
     */
    @POST("video/videocollection/cancle")
    Observable<Response<String>> cancelVideoCollection(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Posts a comment; getVideoComments reads comments back page by page.
     */
    @POST("video/videocomment/add")
    Observable<Response<String>> addVideoComment(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns the full User for the token, from the userauth/app path.
     */
    @GET("user/userauth/app/info")
    Observable<Response<User>> getUserInfo(@Header("token") String token);


    /**
     * Posts to order/handleTransferOrder; the body carries the response to a transfer created by
     * transferOrder.
     */
    @POST("order/handleTransferOrder")
    Observable<Response<String>> submitTransfer(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * A POST, not a GET, returning a paged ListResponse, so any paging values go inside the JSON
     * body rather than the query.
     */
    @POST("order/redPacketList")
    Observable<Response<ListResponse<RedPacket>>> getRedPacketList(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Body typed JsonArray, like receiveRedPacket and getSignOrderInterestInfo.
     */
    @POST("order/deleteRedPacket")
    Observable<Response<String>> deleteRedPackets(@Header("token") String token, @Body JsonArray body);

    /**
     * The body is a JsonArray, so callers must pass an array, not an object, like
     * deleteRedPackets.
     */
    @POST("order/receiveRedPacket")
    Observable<Response<String>> receiveRedPackets(@Header("token") String token, @Body JsonArray body);

    /**
     * Takes a JsonObject rather than the JsonArray used by the other two red packet actions.
     */
    @POST("order/transRedPacket")
    Observable<Response<String>> transferRedPacket(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Alipay returns a String payload, while the WeChat route for the same invoice payment returns
     * a WeChatPay object, so the two replies need different handling.
     */
    @POST("alipay/app/invoicePay")
    Observable<Response<String>> payInvoiceByAlipay(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns WeChatPay, the type every wxpay path in this interface returns.
     */
    @POST("wxpay/app/invoicePay")
    Observable<Response<WeChatPay>> payInvoiceByWeChat(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Filters and paging travel in a HashMap; every key and value must be non-null.
     */
    @GET("jobwanted/homeList")
    Observable<Response<ListResponse<JobWantedWithHome>>> getJobWantedList(@Header("token") String token, @QueryMap HashMap<String, String> map);

    /**
     * Creates an entry, while updateJobWanted edits and deleteJobWanted removes one.
     */
    @POST("jobwanted/add")
    Observable<Response<String>> publishJobWanted(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns only the caller's JobWanted rows, while getJobWantedList returns JobWantedWithHome
     * rows for the home list.
     */
    @GET("jobwanted/myList")
    Observable<Response<ListResponse<JobWanted>>> getMyJobWantedList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * The entry to delete is named inside the body.
     */
    @POST("jobwanted/delete")
    Observable<Response<String>> deleteJobWanted(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Creates a recruitment entry on userrecruit/add, with matching update and delete paths below.
     */
    @POST("userrecruit/add")
    Observable<Response<String>> publishEmployment(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The caller's own entries, paged by page and pagesize.
     */
    @GET("userrecruit/myList")
    Observable<Response<ListResponse<Employment>>> listMyEmployments(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * The home list takes a HashMap of filters; every key and value must be non-null.
     */
    @GET("userrecruit/homeList")
    Observable<Response<ListResponse<EmploymentWithHome>>> getEmploymentList(@Header("token") String token, @QueryMap HashMap<String, String> map);

    /**
     * The entry to remove is named inside the body.
     */
    @POST("userrecruit/delete")
    Observable<Response<String>> deleteEmployment(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Edits through userrecruit/update; the String payload is the only result.
     */
    @POST("userrecruit/update")
    Observable<Response<String>> updateEmployment(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Creates an entry on grantproject/add; the Java names call these send projects.
     */
    @POST("grantproject/add")
    Observable<Response<String>> addSendProject(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns all entries as SendProjectWithHome, while getSendProjectList returns only the
     * caller's as SendProject.
     */
    @GET("grantproject/allGrantProject")
    Observable<Response<ListResponse<SendProjectWithHome>>> getSendProjectWithHomeList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Uses the same paging pair as the other my-list calls.
     */
    @GET("grantproject/myGrantProject")
    Observable<Response<ListResponse<SendProject>>> getSendProjectList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Edits through grantproject/update.
     */
    @POST("grantproject/update")
    Observable<Response<String>> editSendProject(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The entry to remove is named inside the body.
     */
    @POST("grantproject/delete")
    Observable<Response<String>> deleteSendProject(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The path is the single segment "a", and the result is the raw ResponseBody rather than a Response
     * wrapper, so no JSON parsing is applied to it.
     */
    @GET("a")
    Observable<ResponseBody> fetchPage();

    /**
     * Returns the caller's videos, while getCollectVideoList and listAllVideos use the same page
     * and pagesize keys and the same Video rows on other paths.
     */
    @GET("video/myList")
    Observable<Response<ListResponse<Video>>> getMyVideoList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Collected videos, paged like getMyVideoList.
     */
    @GET("video/myCollList")
    Observable<Response<ListResponse<Video>>> getCollectVideoList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * All videos, paged like the two calls above.
     */
    @GET("video/allList")
    Observable<Response<ListResponse<Video>>> listAllVideos(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Creates a shop; updateStore and deleteStore act on it by their own paths.
     */
    @POST("shop/add")
    Observable<Response<String>> addStore(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Overloaded: the getStores below takes a Map instead of two ints. Passing ints selects this
     * call for the caller's own shops.
     */
    @GET("shop/myShopList")
    Observable<Response<ListResponse<Store>>> getStores(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Passing a Map selects this call for the full shop list; map keys and values must be
     * non-null.
     */
    @GET("shop/allShopList")
    Observable<Response<ListResponse<Store>>> getStores(@Header("token") String token, @QueryMap Map<String, String> map);

    /**
     * Edits through shop/update.
     */
    @POST("shop/update")
    Observable<Response<String>> updateStore(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The shop to remove is named inside the body.
     */
    @POST("shop/delete")
    Observable<Response<String>> deleteStore(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns one TransferOrderCount read from the token alone.
     */
    @GET("order/getTransferOrderCount")
    Observable<Response<TransferOrderCount>> getTransferOrderCount(@Header("token") String token);

    /**
     * Posts to order/bindAgentSalesman, while bindSalesman posts to order/bindSalesman; same
     * signature, different server action.
     */
    @POST("order/bindAgentSalesman")
    Observable<Response<String>> bindSalesmanByInvite(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Differs from bindSalesmanByInvite only by path.
     */
    @POST("order/bindSalesman")
    Observable<Response<String>> bindSalesman(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * orderPayType is a primitive int here, so it is always sent, unlike the nullable Integer of
     * the same key in listOrders.
     */
    @GET("order/getOrderCount")
    Observable<Response<OrderCount>> getOrderCount(@Header("token") String token, @Query("orderPayType") int orderPayType);

    /**
     * A POST with a JsonObject, returning the same CouponInfo as getCouponInfo.
     */
    @POST("order/getCouponWithContinueOrder")
    Observable<Response<CouponInfo>> getCouponWithContinueOrder(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * A GET by orderId returning CouponInfo; useCoupon on order/receiveCouponWithMakeUpOrder then
     * applies a coupon.
     */
    @GET("order/getCouponWithMakeUpOrder")
    Observable<Response<CouponInfo>> getOrderCouponInfo(@Header("token") String token, @Query("orderId") long orderId);

    /**
     * The coupon and order to link are named inside the body.
     */
    @POST("order/receiveCouponWithMakeUpOrder")
    Observable<Response<String>> useCoupon(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Posts driver reviews; getDriverComments reads them back through a QueryMap of Long values.
     */
    @POST("order/driverOrder/evaluate")
    Observable<Response<String>> submitDriverComments(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns an AppealOrderResponse summary, while getAppealedList returns paged Appeal rows.
     */
    @POST("order/appealOrderList")
    Observable<Response<AppealOrderResponse>> appealOrders(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * A POST returning a paged list, so paging values go in the body.
     */
    @POST("order/appealList")
    Observable<Response<ListResponse<Appeal>>> getAppealedList(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The long goes out under the key originalOderId, spelled exactly so; the reply is a String
     * payload.
     */
    @GET("order/viewPDF")
    Observable<Response<String>> getPdfUrl(@Header("token") String token, @Query("originalOderId") long originalOderId);

    /*订单认证*/
    @POST("order/initFaceVerify")
    Observable<Response<String>> submitSign(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Posts to order/extend; only a String payload comes back.
     */
    @POST("order/extend")
    Observable<Response<String>> submitApply(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns one VideoCount from the token alone.
     */
    @GET("video/num")
    Observable<Response<VideoCount>> getVideoCount(@Header("token") String token);

    /**
     * The path ends in a slash, and Retrofit keeps it when it resolves the URL against the base
     * URL.
     */
    @POST("report/video/")
    Observable<Response<String>> reportVideo(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns the vehicle type list with no query values.
     */
    @GET("sellvehicle/vehicle_type")
    Observable<Response<List<VehicleType>>> getVehicleTypes(@Header("token") String token);

    /**
     * Filters and paging go in a Map; every key and value must be non-null.
     */
    @GET("sellvehicle/allSellVehicleList")
    Observable<Response<ListResponse<SaleCar>>> getSaleCarList(@Header("token") String token, @QueryMap Map<String, String> map);

    /**
     * The caller's listings, paged by page and pagesize.
     */
    @GET("sellvehicle/mySellVehicleList")
    Observable<Response<ListResponse<SaleCar>>> getMySaleCars(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize);

    /**
     * Posts to sellvehicle/shangjia; offShelfSaleCar posts to sellvehicle/xiajia with the same
     * signature.
     */
    @POST("sellvehicle/shangjia")
    Observable<Response<String>> putOnSaleCar(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Differs from putOnSaleCar only by path.
     */
    @POST("sellvehicle/xiajia")
    Observable<Response<String>> offShelfSaleCar(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Creates a SaleCar listing; addSaleCarNew on sellvehicle/add/car creates the SaleCarNew kind.
     */
    @POST("sellvehicle/add")
    Observable<Response<String>> addSaleCar(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The "{id}" placeholder matches Path("id"). The id is an int here, not a long as in
     * getRefundInfo.
     */
    @GET("sellvehicle/info/{id}")
    Observable<Response<SaleCar>> getSaleCarInfo(@Header("token") String token, @Path("id") int id);

    /**
     * The path segment navite must stay as spelled. The reply parses into IncomeQrCode.
     */
    @POST("wallet/navite")
    Observable<Response<IncomeQrCode>> getNativePayQrCode(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Wallet balance payment for invoices. The other invoicePay paths, on alipay/app and
     * wxpay/app, return String and WeChatPay.
     */
    @POST("wallet/invoicePay")
    Observable<Response<String>> payInvoiceByBalance(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Balance payment for an order; payOrderByAlipay and payOrderByWeChat are the other two routes
     * for the same payment.
     */
    @POST("wallet/orderPay")
    Observable<Response<String>> payOrder(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * The balance route for sign orders, next to paySignOrderByAliPay and paySignOrderByWeChat.
     */
    @POST("wallet/signOrderPay")
    Observable<Response<String>> paySignOrder(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns a String payload, unlike the WeChat route, which returns WeChatPay.
     */
    @POST("alipay/app/orderPay")
    Observable<Response<String>> payOrderByAlipay(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Parses into WeChatPay, the same type as every other wxpay path here.
     */
    @POST("wxpay/app/orderPay")
    Observable<Response<WeChatPay>> payOrderByWeChat(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Alipay sign order paths return SingOrderAliPayResult rather than the String of the
     * alipay/app paths.
     */
    @POST("alipay/signOrderPay")
    Observable<Response<SingOrderAliPayResult>> paySignOrderByAliPay(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * The Java names payAlipay and alipayPay are close; the path suffix, WithInvoice here and
     * WithAppeal there, is what tells them apart.
     */
    @POST("alipay/signOrderPayWithInvoice")
    Observable<Response<SingOrderAliPayResult>> payAlipay(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The WithAppeal Alipay route, returning the same SingOrderAliPayResult as the two above.
     */
    @POST("alipay/signOrderPayWithAppeal")
    Observable<Response<SingOrderAliPayResult>> alipayPay(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The WeChat counterpart of paySignOrderByAliPay, returning WeChatPay.
     */
    @POST("wxpay/signOrderPay")
    Observable<Response<WeChatPay>> paySignOrderByWeChat(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The WithAppeal WeChat route; the Java name wechatPay alone does not show the suffix.
     */
    @POST("wxpay/signOrderPayWithAppeal")
    Observable<Response<WeChatPay>> wechatPay(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The WithInvoice WeChat route; payWechat and wechatPay differ only by path suffix.
     */
    @POST("wxpay/signOrderPayWithInvoice")
    Observable<Response<WeChatPay>> payWechat(@Header("token") String token, @Body com.google.gson.JsonObject body);


    /**
     * The caller's listings from the sellvehicle/car prefix, as SaleCarNew rows; map keys and
     * values must be non-null.
     */
    @GET("sellvehicle/car/mySellVehicleList")
    Observable<Response<ListResponse<SaleCarNew>>> getMySaleCarNewList(@Header("token") String token, @QueryMap Map<String, String> map);

    /**
     * All SaleCarNew listings, filtered by a HashMap with the same non-null rule.
     */
    @GET("sellvehicle/car/allSellVehicleList")
    Observable<Response<ListResponse<SaleCarNew>>> getSaleCarNewList(@Header("token") String token, @QueryMap HashMap<String, String> map);

    /**
     * A GET whose inputs all come from the map, so the map must carry whatever identifies the
     * seller.
     */
    @GET("sellvehicle/car/sellerInfo")
    Observable<Response<SellerInfo>> getSellerInfo(@Header("token") String token, @QueryMap Map<String, String> map);

    /**
     * The listing to remove is named inside the body; it acts on the SaleCarNew kind from the car
     * prefix.
     */
    @POST("sellvehicle/car/delete ")
    Observable<Response<String>> deleteSaleCarNew(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The "{id}" placeholder must keep matching Path("id"). This call returns SaleCarDetailNew rather
     * than the SaleCar returned by getSaleCarInfo.
     */
    @GET("sellvehicle/info/car/{id} ")
    Observable<Response<SaleCarDetailNew>> getSaleCarDetail(@Header("token") String token, @Path("id") int id);

    /**
     * Creates a SaleCarNew listing; addSaleCar on sellvehicle/add creates the older SaleCar kind.
     */
    @POST("sellvehicle/add/car")
    Observable<Response<String>> addSaleCarNew(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * vehicleType is always sent; the reply parses into TonnageModelWithSaleCar.
     */
    @GET("tonnagemodel/allTonnageModel")
    Observable<Response<TonnageModelWithSaleCar>> getTonnageModel(@Header("token") String token, @Query("vehicleType") int vehicleType);

    /**
     * All three ints are always sent, so a range of 0 to 50 for vehicleType 1 gives
     * ?vehicleType=1&min=0&max=50.
     */
    @GET("tonnagemodel/someTonnageModel")
    Observable<Response<AllTonnageModelResponse>> getAllTonnageModel(@Header("token") String token, @Query("vehicleType") int vehicleType, @Query("min") int min, @Query("max") int max);

    /**
     * Takes only the token and returns the brand list.
     */
    @GET("sellvehicle/allBrandListNew")
    Observable<Response<List<BrandWithSaleCar>>> getSaleCarBrands(@Header("token") String token);

    /**
     * Returns one QRCode object for the token.
     */
    @GET("user/qrcode")
    Observable<Response<QRCode>> getQRCode(@Header("token") String token);

    /**
     * Alipay recharge returns a String payload, while weChatRecharge returns WeChatPay.
     */
    @POST("alipay/app/recharge")
    Observable<Response<String>> aliPayRecharge(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The WeChat recharge route, parsed into WeChatPay.
     */
    @POST("wxpay/app/recharge")
    Observable<Response<WeChatPay>> weChatRecharge(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Wallet balance route with the WithInvoice suffix; payBalance and balancePay differ only by
     * suffix.
     */
    @POST("wallet/signOrderPayWithInvoice")
    Observable<Response<String>> payBalance(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Wallet balance route with the WithAppeal suffix.
     */
    @POST("wallet/signOrderPayWithAppeal")
    Observable<Response<String>> balancePay(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Public payment returns PublicPaymentResult rather than a String.
     */
    @POST("wallet/signOrderPayWithPublicPayment")
    Observable<Response<PublicPaymentResult>> signOrderPublicPay(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The WithInvoice public payment route, with the same PublicPaymentResult reply.
     */
    @POST("wallet/signOrderPayWithInvoiceWithPublicPayment")
    Observable<Response<PublicPaymentResult>> payPublicAccount(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The wallet transfer route; the Alipay and WeChat routes below share its signature.
     */
    @POST("wallet/toaccount")
    Observable<Response<String>> transfer(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Posts to alipay/app/toaccount with the same signature as transfer.
     */
    @POST("alipay/app/toaccount")
    Observable<Response<String>> transferWithOtherAccount(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Posts to wxpay/app/toaccount and, unlike the other wxpay paths here, returns a String
     * payload.
     */
    @POST("wxpay/app/toaccount")
    Observable<Response<String>> transferToWx(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * A POST returning a paged list, so paging values go in the body.
     */
    @POST("signorder/limitamount/getAccountList")
    Observable<Response<ListResponse<BillAccount>>> getBillAccounts(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Paged rows come back as PaymentOrderList, with filters in the body.
     */
    @POST("signorder/limitamount/getOrderList")
    Observable<Response<ListResponse<PaymentOrderList>>> getPaymentOrderList(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Returns one ConfirmPaymentInfo built from the body's selection.
     */
    @POST("signorder/limitamount/confirmPaymentInfo")
    Observable<Response<ConfirmPaymentInfo>> getConfirmPaymentInfo(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * The Java name says upload, but this only posts JSON; image files go through the multipart
     * upload calls.
     */
    @POST("signorder/limitamount/completePublicPayment")
    Observable<Response<String>> uploadPaymentImage(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * The record to remove is named inside the body.
     */
    @POST("signorder/limitamount/deletePaymentRecord")
    Observable<Response<String>> deleteRecord(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Paged PublicPaymentRecord rows; getPaymentRecordDetail reads one record by id.
     */
    @POST("signorder/limitamount/getPublicPaymentRecord")
    Observable<Response<ListResponse<PublicPaymentRecord>>> getPublicPaymentRecords(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Returns paged PaymentImage rows for what the body names.
     */
    @POST("signorder/limitamount/getPublicPaymentCertificate")
    Observable<Response<ListResponse<PaymentImage>>> getPaymentImages(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * A GET with a long id, unlike the POST list calls around it.
     */
    @GET("signorder/limitamount/getPublicPaymentRecordDetail")
    Observable<Response<PublicPaymentRecord>> getPaymentRecordDetail(@Header("token") String token, @Query("id") long id);

    /**
     * This overload of getBillOrderList takes a JsonObject and returns Order rows by POST.
     */
    @POST("invoice/orderListWithInvoice")
    Observable<Response<ListResponse<Order>>> getBillOrderList(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Returns BillDetailNew, the same type as getAdvanceBillDetail below.
     */
    @POST("invoice/confirmInvoiceInfo")
    Observable<Response<BillDetailNew>> getInvoiceBillDetail(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * The advance counterpart of getInvoiceBillDetail.
     */
    @POST("invoice/confirmAdvanceInvoiceInfo")
    Observable<Response<BillDetailNew>> getAdvanceBillDetail(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Paged BillDetailNew rows from the signorder/limitamount prefix.
     */
    @POST("signorder/limitamount/getInvoiceList")
    Observable<Response<ListResponse<BillDetailNew>>> getPaymentInvoices(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * The payment record to cancel is named inside the body.
     */
    @POST("signorder/limitamount/cancelPayment")
    Observable<Response<String>> cancelPaymentRecord(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Returns IDCardInfo read from the token alone.
     */
    @GET("user/userauth/idcard_info")
    Observable<Response<IDCardInfo>> getIdCardInfo(@Header("token") String token);

    /**
     * A POST returning paged rows, with filters in the body.
     */
    @POST("order/breakFaithUserList")
    Observable<Response<ListResponse<BreakFaithUser>>> getBreakFaithUserList(@Header("token") String token,
                                                                     @Body com.google.gson.JsonObject jsonObject);

    /**
     * Sends the application read back by getUnfreezeApplyInfo.
     */
    @POST("wallet/unfreezeApply")
    Observable<Response<String>> submitUnfreezeApply(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * The record to remove is named inside the body; listToAccountRecords lists these records.
     */
    @POST("wallet/deleteToAccountRecord")
    Observable<Response<String>> deleteToAccountRecord(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Java name stopOrder, path order/finishOrder; separate from cancelOrder and closeOrder below.
     */
    @POST("order/finishOrder")
    Observable<Response<String>> stopOrder(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Sends the order number under the snake_case key order_number, while getWorkTime sends the
     * same value under orderNumber; each key must stay paired with its path.
     */
    @GET("order/monthworkdate/list")
    Observable<Response<WorkTimeInfoResponse>> getWorkTimeInfo(@Header("token") String token, @Query("order_number") String orderNumber);

    /**
     * Uses the camelCase key orderNumber and returns WorkTimeWithMonth.
     */
    @GET("order/monthworkdate/getWorkTime")
    Observable<Response<WorkTimeWithMonth>> getWorkTime(@Header("token") String token, @Query("orderNumber") String orderNumber);


    /**
     * Adds a work time entry; updateWorkTime edits one on the same prefix.
     */
    @POST("order/monthworkdate/add")
    Observable<Response<String>> addWorkTime(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Same signature as addWorkTime on the update path.
     */
    @POST("order/monthworkdate/update")
    Observable<Response<String>> updateWorkTime(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Returns BankCardInfo for the token.
     */
    @GET("wallet/bankCardInfo")
    Observable<Response<BankCardInfo>> getBankCardInfo(@Header("token") String token);

    /**
     * A POST with no body parameter, so Retrofit sends an empty request body; the token header is
     * the only input.
     */
    @POST("wallet/bank_card_untie")
    Observable<Response<String>> unbindBankCard(@Header("token") String token);

    /**
     * Also a bodyless POST, returning one BankAccount, while getBankAccounts returns a list by
     * GET.
     */
    @POST("wallet/select_user_bank_card")
    Observable<Response<BankAccount>> getUserBankCard(@Header("token") String token);

    /**
     * Paged BindVehicle rows, with filters in the body.
     */
    @POST("equipment/bindVehicleList")
    Observable<Response<ListResponse<BindVehicle>>> getBindVehicleList(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Paged BingUserInfo rows; getBindUser returns a single BingUserInfo.
     */
    @POST("equipment/getLowerUserInfoList")
    Observable<Response<ListResponse<BingUserInfo>>> getLowerUserList(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Takes only the token and returns one BingUserInfo.
     */
    @GET("equipment/getHigherUserInfo")
    Observable<Response<BingUserInfo>> getBindUser(@Header("token") String token);

    /**
     * Sends money like selectProceduresMoney, formatted by Double.toString, to
     * wallet/transactionrecord/get_procedures_money.
     */
    @GET("wallet/transactionrecord/get_procedures_money")
    Observable<Response<ProceduresMoney>> getProceduresMoney(@Header("token") String token, @Query("money") double money);

    /**
     * The page size goes out under camelCase pageSize, not the lowercase pagesize most list calls
     * use, so page 1 and size 20 gives ?page=1&pageSize=20.
     */
    @GET("user/invite_list")
    Observable<Response<ListResponse<Invite>>> getInviteList(@Header("token") String token, @Query("page") int page,
                                                    @Query("pageSize") int pageSize);

    /**
     * Uses the camelCase pageSize key like getInviteList.
     */
    @GET("user/historyCarOwnerList")
    Observable<Response<ListResponse<HistoryCarOwner>>> getHistoryCarOwners(@Header("token") String token, @Query("page") int page,
                                                                      @Query("pageSize") int pageSize);

    /**
     * Returns CancelTimeResponse for what the body names.
     */
    @POST("order/cancelTime")
    Observable<Response<CancelTimeResponse>> getCancelTime(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * order/cancel; closeOrder, refundOrder and stopOrder each use their own path.
     */
    @POST("order/cancel")
    Observable<Response<String>> cancelOrder(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Posts to order/closeOrder with the same signature as cancelOrder.
     */
    @POST("order/closeOrder")
    Observable<Response<String>> closeOrder(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * The refund request travels in the body; getRefundDateSection reads allowed dates by
     * orderNumber.
     */
    @POST("order/refund")
    Observable<Response<String>> refundOrder(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * orderNumber is a String, so null drops the key.
     */
    @GET("order/selectRefundDateSection")
    Observable<Response<RefundDateSection>> getRefundDateSection(@Header("token") String token, @Query("orderNumber") String orderNumber);

    /**
     * Posts to order/delete_original_order; the body names the order.
     */
    @POST("order/delete_original_order")
    Observable<Response<String>> deleteOrder(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Posts a complaint; getComplainList reads them back.
     */
    @POST("complaint/add")
    Observable<Response<String>> addComplain(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * type is a primitive int and always sent along with the paging pair.
     */
    @GET("complaint/list")
    Observable<Response<ListResponse<Complain>>> getComplainList(@Header("token") String token, @Query("page") int page, @Query("pagesize") int pageSize, @Query("type") int type);

    /**
     * Java name submitRentOrder, path hire/getTonnage; only a String payload comes back.
     */
    @POST("hire/getTonnage")
    Observable<Response<String>> submitRentOrder(@Header("token") String token, @Body com.google.gson.JsonObject body);

    /**
     * Returns every RentCart for the token as a plain list.
     */
    @GET("cart/allList")
    Observable<Response<List<RentCart>>> getRentCart(@Header("token") String token);

    /**
     * This getBrandCoupons overload is a GET by cartId; passing a long selects it over the
     * JsonObject POST.
     */
    @GET("cart/searchCoupons")
    Observable<Response<List<BrandCoupon>>> getBrandCoupons(@Header("token") String token, @Query("cartId") long cartId);

    /**
     * Posts to cart/update/vehiceNum, a path that must stay spelled as the server expects.
     */
    @POST("cart/update/vehiceNum")
    Observable<Response<String>> submitRent(@Header("token") String token, @Body com.google.gson.JsonObject jsonObject);

    /**
     * Java name rent, path cart/update/distanceRange.
     */
    @POST("cart/update/distanceRange")
    Observable<Response<String>> rent(@Header("token") String token, @Body com.google.gson.JsonObject jsonObject);

    /**
     * The cart entry to remove is named inside the body.
     */
    @POST("cart/delete")
    Observable<Response<String>> deleteRentCart(@Header("token") String token, @Body com.google.gson.JsonObject jsonObject);

    /**
     * Returns SearchResultWithCart, unlike searchRentCar, which returns SearchResultWithRentCar.
     */
    @POST("cart/searchVehicles")
    Observable<Response<SearchResultWithCart>> searchRentCart(@Header("token") String token, @Body com.google.gson.JsonObject jsonObject);

    /**
     * Adds a cart entry; getRentCart lists the entries.
     */
    @POST("cart/add")
    Observable<Response<String>> addRentCart(@Header("token") String token, @Body com.google.gson.JsonObject jsonObject);

    /**
     * Posts to cart/updateBrand with the same signature as the other cart updates.
     */
    @POST("cart/updateBrand")
    Observable<Response<String>> updateRentCart(@Header("token") String token, @Body com.google.gson.JsonObject jsonObject);

    /**
     * Posts feedback to advise/add.
     */
    @POST("advise/add")
    Observable<Response<String>> submitFeedback(@Header("token") String token, @Body com.google.gson.JsonObject json);

    /**
     * Posts a limit amount request; getUserLimitAmountInfo reads the current limit state.
     */
    @POST("signorder/limitamount/applyLimitAmount")
    Observable<Response<String>> applyLimitAmount(@Header("token") String token, @Body com.google.gson.JsonObject body);
}
