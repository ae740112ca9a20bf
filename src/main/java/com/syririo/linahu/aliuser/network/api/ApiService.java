package com.syririo.linahu.aliuser.network.api;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.g_2;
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

import f.a.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k.d0;
import k.w;

import n.r.a_2;
import n.r.e_2;
import n.r.h_2;
import n.r.j_2;
import n.r.m_2;
import n.r.o;
import n.r.q;
import n.r.r;
import n.r.s;

/**
 * Server endpoints for the user app. Each method pairs a path string with typed parameters. Every
 * call except getFile returns an f_2 of Response<T>, where T is the payload type expected back.
 * Path strings and parameter key strings must match the server exactly, so renaming a Java method
 * is harmless but changing any quoted string changes the request.
 */
public interface ApiService {

    @m_2("login")
    f_2<Response<LoginResponse>> login(@a_2 com.google.gson.m_2 body);

    @m_2("phoneLogin")
    f_2<Response<LoginResponse>> loginByPhone(@a_2 com.google.gson.m_2 body);

    @m_2("login_fingerprint")
    f_2<Response<LoginResponse>> loginByFingerprint(@a_2 com.google.gson.m_2 body);

    @m_2("codeLogin")
    f_2<Response<LoginResponse>> loginByCode(@a_2 com.google.gson.m_2 body);

    @m_2("captcha")
    f_2<Response<String>> getCaptcha(@a_2 com.google.gson.m_2 body);

    @m_2("regist")
    f_2<Response<LoginResponse>> register(@a_2 com.google.gson.m_2 body);

    @m_2("resetPassword")
    f_2<Response<String>> resetPassword(@a_2 com.google.gson.m_2 body);

    /**
     * Unlike most methods here, the token is declared with r("token") rather than h_2("token"), so
     * it is sent the way the other r parameters are. Keep it as declared unless the server side
     * changes too.
     */
    @e_2("logout")
    f_2<Response<String>> logout(@r("token") String token);

    @m_2("setPayPassword")
    f_2<Response<String>> setPayPassword(@a_2 com.google.gson.m_2 body);

    /**
     * Returns a Boolean payload rather than a String, so callers read the check result from the
     * response data.
     */
    @m_2("check_password")
    f_2<Response<Boolean>> checkPassword(@h_2("token") String token, @a_2 com.google.gson.m_2 body);


    /**
     * 注销账户
     *
     * @param token token
     */
    @e_2("deleteAccount")
    f_2<Response<String>> deleteAccount(@r("token") String token);

    @e_2("user/get_owner_info")
    f_2<Response<OwnerInfo>> getOwnerInfo(@h_2("token") String token);

    /**
     * 获取用户实名认证信息
     *
     * @param token token
     */
    @e_2("user/userauth/authInfo")
    f_2<Response<AuthInfo>> getAuthInfo(@h_2("token") String token);

    /**
     * 添加用户认证信息
     *
     * @param token token
     * @param body  body
     */
    @m_2("user/userauth/add")
    f_2<Response<String>> addUserAuth(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * 添加用户认证资料
     *
     * @param token token
     * @param body  body
     */
    @m_2("user/userauth/add_auth_data")
    f_2<Response<String>> addAuthData(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * 获取认证资料
     *
     * @param token token
     */
    @e_2("user/userauth/get_auth_data")
    f_2<Response<AuthData>> getAuthData(@h_2("token") String token);

    /**
     * 更新用户头像
     *
     * @param token token
     * @param img   img
     */
    @m_2("user/updateHeadImg")
    f_2<Response<String>> updateHeadImage(@h_2("token") String token, @a_2 com.google.gson.m_2 img);

    /**
     * 检查版本更新
     *
     * @param body body
     */
    @m_2("version/check")
    f_2<Response<Version>> checkVersion(@a_2 com.google.gson.m_2 body);

    /**
     * 检查原密码是否正确
     *
     * @param token token
     * @param body  body
     */
    @m_2("user/checkOldPayPassword")
    f_2<Response<String>> checkOldPayPassword(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * 重置支付密码
     *
     * @param token token
     * @param body  body
     */
    @m_2("user/app/restPayPassword")
    f_2<Response<String>> resetPayPasswordApp(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * 获取微信用户信息
     *
     * @param token token
     * @param code  code
     */
    @e_2("wx/getWxUserInfo")
    f_2<Response<WxUserInfo>> getWxUserInfo(@h_2("token") String token, @r("code") String code);

    /**
     * 校验验证码
     *
     * @param token token
     * @param body  body
     */
    @m_2("user/checkCaptcha")
    f_2<Response<String>> checkCaptcha(@h_2("token") String token, @a_2 com.google.gson.m_2 body);


    /**
     * The body parameter is named bodies, but it is a single com.google.gson.m_2 object like body
     * elsewhere.
     */
    @m_2("user/bindRentUnit")
    f_2<Response<String>> bindRentUnit(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    /**
     * 删除交易记录
     *
     * @param token  token
     * @param bodies bodies
     */
    @m_2("wallet/transactionrecord/delete")
    f_2<Response<String>> deleteTransactionRecord(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    @e_2("user/getConInfo")
    f_2<Response<Leader>> getConInfo(@h_2("token") String token);

    /**
     * 上传身份证正反面图片
     *
     * @param token  token
     * @param server server
     */
    @j_2
    @m_2("file/uploadIdCardImage")
    f_2<Response<UploadIdCardImageResponse>> uploadIdCardImage(@h_2("token") String token, @o List<w.b_2> server);

    /**
     * Returns one string per uploaded part, so an empty part list yields an empty list.
     */
    @j_2
    @m_2("file/uploadImage")
    f_2<Response<List<String>>> uploadImages(@h_2("token") String token, @o List<w.b_2> parts);

    @j_2
    @m_2("file/uploadVideo")
    f_2<Response<VideoInfo>> uploadVideo(@h_2("token") String token, @o List<w.b_2> parts);

    /**
     * 添加银行卡
     *
     * @param token  token
     * @param bodies bodies
     */
    @m_2("wallet/add_bank_card")
    f_2<Response<String>> addBankCard(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);


    /**
     * 删除银行卡
     *
     * @param token  token
     * @param bodies bodies
     */
    @m_2("wallet/delete_bank_info")
    f_2<Response<String>> deleteBankInfo(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    /**
     * 获取银行卡列表
     */
    @e_2("wallet/select_bank_info")
    f_2<Response<List<BankAccount>>> getBankAccounts(@h_2("token") String token);


    /**
     * 绑定支付宝
     *
     * @param token  token
     * @param bodies bodies
     */
    @m_2("wallet/add_ali_pay_number")
    f_2<Response<String>> addAliPayNumber(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    /**
     * 解绑支付宝
     *
     * @param token token
     */
    @m_2("wallet/ali_pay_number_untie")
    f_2<Response<String>> unbindAliPayNumber(@h_2("token") String token);

    /**
     * Takes a body even though the similar unbind calls here take none.
     */
    @m_2("user/relieve_bind_state")
    f_2<Response<String>> relieveBindState(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    /**
     * 获取支付宝账户信息
     *
     * @param token token
     */
    @m_2("wallet/select_ali_pay_number")
    f_2<Response<AliPayInfo>> getAliPayNumber(@h_2("token") String token);

    /**
     * 查询所有消息数量
     *
     * @param token token
     */
    @e_2("message/allMessageCount")
    f_2<Response<AllMessageCountResponse>> getAllMessageCount(@h_2("token") String token);

    /**
     * 获取服务器 滑块验证码
     */
    @e_2("slider/captcha")
    f_2<Response<Captcha>> getSliderCaptcha();


    /**
     * 获取我的-开票信息号列表信息
     *
     * @param token token
     * @param page  页号
     */
    @e_2("invoice/list")
    f_2<Response<ListResponse<BillModel>>> listInvoices(@h_2("token") String token, @r("page") int page, @r("pagesize") int pagesize);

    /**
     * The id is sent under the key "id", while getInvoiceDetail sends the same kind of value under
     * "invoiceId". The two keys are not interchangeable.
     */
    @e_2("invoice/info")
    f_2<Response<BillDetail>> getInvoiceInfo(@h_2("token") String token, @r("id") long invoiceId);

    @e_2("invoice/invoiceDetail")
    f_2<Response<BillDetailNew>> getInvoiceDetail(@h_2("token") String token, @r("invoiceId") long invoiceId);

    /**
     * Paged list. The Java name pageSize is sent under the lowercase key "pagesize".
     */
    @e_2("invoice/unPayInvoiceList")
    f_2<Response<ListResponse<BillDetailNew>>> listUnPayInvoices(
            @h_2("token") String token, @r("page") int page,
            @r("pagesize") int pageSize);

    @e_2("invoice/invoiceList")
    f_2<Response<ListResponse<BillDetailNew>>> listInvoiceList(
            @h_2("token") String token, @r("page") int page,
            @r("pagesize") int pageSize);

    @e_2("invoice/orderList")
    f_2<Response<ListResponse<BillOrder>>> listInvoiceOrders(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    /**
     * 获取垫资开票列表
     *
     * @param token     token
     * @param page      页号
     * @param pageSize  页面大小
     * @param searchStr 搜索字符串
     */
    @e_2("invoice/advanceOrderList")
    f_2<Response<ListResponse<AdvanceBillOrder>>> listAdvanceInvoiceOrders(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize, @r("searchStr") String searchStr);

    @m_2("invoice/add")
    f_2<Response<String>> addInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * 删除开票信息号信息
     *
     * @param token token
     * @param body  body
     */
    @m_2("invoice/deleted")
    f_2<Response<String>> deleteInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * 计算开票订单的总价
     *
     * @param token token
     * @param body  body
     */
    @m_2("invoice/order_money")
    f_2<Response<Double>> getInvoiceOrderMoney(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("invoice/makeInvoiceWithNoPay")
    f_2<Response<String>> makeInvoiceWithoutPay(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("invoice/makeAdvanceInvoice")
    f_2<Response<String>> makeAdvanceInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * 更新开票记录
     *
     * @param token  token
     * @param bodies bodies
     */
    @m_2("invoice/update")
    f_2<Response<String>> updateInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    @m_2("message/delete")
    f_2<Response<String>> deleteMessage(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("order/overtime")
    f_2<Response<OrderId>> applyOvertime(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    /**
     * 更新订单的备注
     *
     * @param token  token
     * @param bodies bodies
     */
    @m_2("order/modifyRemark")
    f_2<Response<String>> modifyOrderRemark(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    /**
     * Sends the amount as a double under "money". getProceduresMoneyForRecord does the same
     * against a different path with the same result type, so the two must not be swapped.
     */
    @e_2("wallet/select_procedures_money")
    f_2<Response<ProceduresMoney>> selectProceduresMoney(@h_2("token") String token, @r("money") double money);

    /**
     * 设置邀请人状态
     *
     * @param token  token
     * @param bodies bodies
     */
    @m_2("user/update_invite_state")
    f_2<Response<String>> updateInviteState(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    @m_2("message/delete/notify")
    f_2<Response<String>> deleteNotifyMessage(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    @m_2("message/clean")
    f_2<Response<String>> cleanMessages(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    /**
     * Returns ArrayList<Province> from the picker library rather than a bean of this app, so the
     * JSON shape must match that class.
     */
    @e_2("jobwanted/all_address")
    f_2<Response<ArrayList<Province>>> listJobAddresses(@h_2("token") String token, @r("areaId") int areaId);

    /**
     * Both type and time are sent on every call. time is a String, so its format is whatever the
     * server expects.
     */
    @e_2("wallet/transactionrecord/list")
    f_2<Response<TradeResponse>> listTransactionRecords(@h_2("token") String token, @r("page") int page, @r("pagesize") int pagesize, @r("type") int type, @r("time") String time);

    @e_2("wallet/transactionrecord/info")
    f_2<Response<TradeDetail>> getTransactionRecordInfo(@h_2("token") String token, @r("id") int id);

    /**
     * 搜索订单
     *
     * @param token       token
     * @param orderNumber orderNumber
     */
    @e_2("order/orderSearch")
    f_2<Response<OrderSearchResponse>> searchOrder(@h_2("token") String token, @r("orderNumber") String orderNumber);

    /**
     * 搜索子订单
     *
     * @param token  token
     * @param search 搜索条件
     */
    @e_2("order/orderSearch")
    f_2<Response<OrderSearchWithChildResponse>> searchOrderWithChild(@h_2("token") String token, @r("orderNumber") String search);

    /**
     * 获取订单抽成列表
     *
     * @param token  token
     * @param bodies bodies
     */
    @m_2("equipment/getEquipmentCommissionRecordList")
    f_2<Response<CommissionResponse>> listEquipmentCommissionRecords(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    /**
     * The vehicle id is an int here, while order ids elsewhere are long.
     */
    @e_2("order/device/getAddress")
    f_2<Response<EquipmentAddress>> getDeviceAddress(@h_2("token") String token, @r("vehicleId") int vehicleId);

    @e_2("tonnagemodel/tadiaoList")
    f_2<Response<List<String>>> listTadiaoTonnage(@h_2("token") String token, @r("vehicleType") int vehicleType);

    /**
     * orderPayType is a boxed Integer, unlike state, so callers can pass null for it. The Java
     * parameter name contractStatus differs from the key actually sent.
     */
    @e_2("order/orderList")
    f_2<Response<ListResponse<Order>>> listOrders(@h_2("token") String token, @r("page") int page, @r("pagesize") int limit, @r("state") int state, @r("orderPayType") Integer contractStatus);

    /**
     * Same key set as listOrders. orderPayType is again a nullable Integer, named payType here.
     */
    @e_2("order/originalList")
    f_2<Response<ListResponse<OrderTotal>>> listOriginalOrders(@h_2("token") String token, @r("page") int page, @r("pagesize") int limit, @r("state") int state, @r("orderPayType") Integer payType);

    /**
     * Order ids are long. Passing an int widens without loss.
     */
    @e_2("order/orderDetails")
    f_2<Response<OrderDetail>> getOrderDetails(@h_2("token") String token, @r("orderId") long orderId);

    @m_2("hire/checkOverTime")
    f_2<Response<ContinueRentAndOverTimeResponse>> checkOverTime(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);


    /**
     * 获取原始订单详情
     *
     * @param token   token
     * @param orderId orderId
     */
    @e_2("order/originalDetails")
    f_2<Response<OrderTotal>> getOriginalDetails(@h_2("token") String token, @r("originalId") long orderId);

    /**
     * 查询转账记录
     *
     * @param token token
     * @param map   map
     */
    @e_2("wallet/toAccountRecord")
    f_2<Response<ListResponse<ToAccountRecord>>> listToAccountRecords(@h_2("token") String token, @s HashMap<String, String> map);

    /**
     * Same map-driven query as listToAccountRecords, and it returns the same ToAccountRecord list
     * type.
     */
    @e_2("order/redPacketTransRecord")
    f_2<Response<ListResponse<ToAccountRecord>>> listRedPacketTransRecords(@h_2("token") String token, @s HashMap<String, String> map);

    @e_2("hire/getVehicleInfoByPlate")
    f_2<Response<List<VehicleInfo>>> getVehicleInfoByPlate(@h_2("token") String token, @r("plate") String plateNumber);

    /**
     * The map values are Long, not String as in the other map-driven calls.
     */
    @e_2("order/driverOrder/list")
    f_2<Response<List<DriverInfoWithComment>>> listDriverOrders(@h_2("token") String token, @s HashMap<String, Long> map);

    @m_2("common/toHomePage")
    f_2<Response<String>> toHomePage(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("common/toRentPage")
    f_2<Response<String>> toRentPage(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("common/toMakeUpOrderPage")
    f_2<Response<String>> toMakeUpOrderPage(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * 撤回订单转移
     *
     * @param token  token
     * @param bodies bodies
     */
    @m_2("order/cancelTransferOrder")
    f_2<Response<String>> cancelTransferOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    @e_2("hire/getToolsByOwnerId")
    f_2<Response<List<Tools>>> getToolsByOwnerId(@h_2("token") String token, @r("ownerId") long ownerId);

    @e_2("hire/getTools")
    f_2<Response<List<Tools>>> getTools(@h_2("token") String token);

    @e_2("message/getMessage")
    f_2<Response<MessageResponse>> getMessage(@h_2("token") String token);

    @e_2("message/getMessageList")
    f_2<Response<ListResponse<Message>>> listMessages(@h_2("token") String token, @r("page") int page, @r("pagesize") int pagesize, @r("type") int type);


    @m_2("order/transferOrder")
    f_2<Response<String>> transferOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    @e_2("wallet/accountInfo")
    f_2<Response<UserInfoWithTranfer>> getAccountInfo(@h_2("token") String token, @r("payee_account") String payeeAccount);

    @e_2("order/accountInfo")
    f_2<Response<UserInfoWithTranfer>> getOrderAccountInfo(@h_2("token") String token, @r("account") String account);

    /**
     * Declared with the Map interface, while most other map calls require a HashMap.
     */
    @e_2("order/transferOrderList")
    f_2<Response<ListResponse<OrderTotal>>> listTransferOrders(@h_2("token") String token, @s Map<String, String> map);

    /**
     * 获取订单转移记录
     *
     * @param token token
     * @param id    id
     */
    @e_2("order/getOrderTransferRecord")
    f_2<Response<List<TransferOrderRecord>>> getOrderTransferRecords(@h_2("token") String token, @r("orderId") long id);

    /**
     * 获取订单支付信息
     *
     * @param token token
     * @param id    id
     */
    @e_2("order/order_stages_list")
    f_2<Response<PayRecord>> getOrderStages(@h_2("token") String token, @r("order_id") long id);

    /**
     * 获取合同支付记录信息
     *
     * @param token token
     * @param id    id
     */
    @e_2("order/signOrderPayRecord")
    f_2<Response<PayRecordWithSignOrder>> getSignOrderPayRecord(@h_2("token") String token, @r("order_id") long id);

    /**
     * The body is declared as g_2 rather than the com.google.gson.m_2 used by most POST bodies
     * here. Callers must build that type.
     */
    @m_2("order/getSignOrderInterestInfo")
    f_2<Response<SignOrderInterestInfo>> getSignOrderInterestInfo(@h_2("token") String token, @a_2 g_2 json);


    @e_2("invoceinfo/getDefaultInvoiceInfo")
    f_2<Response<BillModel>> getDefaultInvoiceInfo(@h_2("token") String token);

    /**
     * The appeal id is sent under "appealId".
     */
    @e_2("order/getSignOrderInterestInfoWithAppealOrder")
    f_2<Response<SignOrderInterestInfo>> getSignOrderInterestInfoWithAppeal(@h_2("token") String token, @r("appealId") long appealId);

    @m_2("hire/checkVehicle")
    f_2<Response<ContinueRentAndOverTimeResponse>> checkRentVehicle(@h_2("token") String token, @a_2 com.google.gson.m_2 bodies);

    @e_2("wallet/manual/recharge/info")
    f_2<Response<RechargeInfo>> getManualRechargeInfo(@h_2("token") String token, @r("number") String number);

    @m_2("order/createOrder")
    f_2<Response<OrderId>> createOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);


    @m_2("order/continueHire")
    f_2<Response<OrderId>> continueHire(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("order/signOrder")
    f_2<Response<String>> signOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * type is a nullable Integer, and the result is an Integer that callers must also treat as
     * possibly null.
     */
    @e_2("common/getDurationSet")
    f_2<Response<Integer>> getDurationSet(@h_2("token") String token, @r("type") Integer type);

    @e_2("order/getAgentSalesmanInfo")
    f_2<Response<SalesMainInfo>> getAgentSalesmanInfo(@h_2("token") String token);

    @e_2("order/getSalesmanInfo")
    f_2<Response<SalesMainInfo>> getSalesmanInfo(@h_2("token") String token);

    /**
     * The "{id}" placeholder in the path is tied by name to q("id"). Renaming either one alone
     * breaks the request.
     */
    @e_2("refund/info/{id}")
    f_2<Response<RefundDetail>> getRefundInfo(@h_2("token") String token, @q("id") long id);

    @m_2("wallet/manual/recharge")
    f_2<Response<String>> manualRecharge(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/manual/withdraw_money")
    f_2<Response<String>> manualWithdrawMoney(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("tonnagemodel/tadiaoInfo")
    f_2<Response<TowerDetail>> getTadiaoInfo(@h_2("token") String token, @r("tonnageModel") String tonnageModel);

    @e_2("refund/orderconsult/list")
    f_2<Response<List<ConsultativeHistory>>> listConsultativeHistory(@h_2("token") String token, @r("orderId") long id);

    /**
     * 设置默认开票信息
     *
     * @param token token
     * @param body  body
     */
    @m_2("invoceinfo/setDefault")
    f_2<Response<String>> setDefaultInvoiceInfo(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("equipment/bindUser")
    f_2<Response<String>> bindEquipmentUser(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("order/getCoupon")
    f_2<Response<CouponInfo>> getCoupon(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("hire/searchVehicle")
    f_2<Response<SearchResultWithRentCar>> searchRentVehicles(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("hire/searchVehicleWithMakeUpOrder")
    f_2<Response<SearchResultWithRentCar>> searchVehiclesForMakeUpOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("hire/searchCoupons")
    f_2<Response<List<BrandCoupon>>> searchRentCoupons(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("hire/getEffluentDischargeStandards")
    f_2<Response<List<EffluentDischargeStandard>>> getEffluentDischargeStandards(@h_2("token") String token);

    @e_2("hire/historyAddress")
    f_2<Response<List<WorkAddress>>> getHistoryAddress(@h_2("token") String token);

    @m_2("hire/delete_address")
    f_2<Response<String>> deleteHistoryAddress(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("home/homeInfo")
    f_2<Response<HomeInfoResponse>> getHomeInfo(@h_2("token") String token);

    @m_2("jobwanted/update")
    f_2<Response<String>> updateJobWanted(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("wallet/unfreezeApplyInfo")
    f_2<Response<UnfreezeApplyInfo>> getUnfreezeApplyInfo(@h_2("token") String token);


    @e_2("signorder/limitamount/getUserLimitAmountInfo")
    f_2<Response<UserLimitAmount>> getUserLimitAmountInfo(@h_2("token") String token);

    @m_2("user/signorder/identify/addIdentify")
    f_2<Response<String>> addSignOrderIdentify(@h_2("token") String token, @a_2 com.google.gson.m_2 body);


    @e_2("user/signorder/identify/getSignOrderSetAndLimitAmountStatus")
    f_2<Response<SignOrderSet>> getSignOrderSetAndLimitStatus(@h_2("token") String token);

    @e_2("user/signorder/identify/getIdentifyInfo")
    f_2<Response<SignOrderIdentity>> getSignOrderIdentifyInfo(@h_2("token") String token);

    @m_2("user/signorder/identify/initFaceVerify")
    f_2<Response<String>> initSignOrderFaceVerify(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/complete/recharge")
    f_2<Response<String>> completeRecharge(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/completePay")
    f_2<Response<String>> completePay(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("acceptproject/add")
    f_2<Response<String>> addAcceptProject(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("acceptproject/myAcceptProject")
    f_2<Response<ListResponse<AcceptProject>>> listMyAcceptProjects(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @e_2("acceptproject/allAcceptProject")
    f_2<Response<ListResponse<AcceptProjectWithHome>>> listAllAcceptProjects(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @m_2("acceptproject/update")
    f_2<Response<String>> updateAcceptProject(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("acceptproject/delete")
    f_2<Response<String>> deleteAcceptProject(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("video/add")
    f_2<Response<String>> addVideo(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("video/videoDelete")
    f_2<Response<String>> deleteVideo(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("video/videocollection/add")
    f_2<Response<String>> addVideoCollection(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("video/videocomment/list")
    f_2<Response<ListResponse<CommentWithVideo>>> listVideoComments(@h_2("token") String token, @r("page") int page, @r("pagesize") int pagesize, @r("video_id") int videoId);

    @m_2("video/videocollection/cancle")
    f_2<Response<String>> cancelVideoCollection(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("video/videocomment/add")
    f_2<Response<String>> addVideoComment(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("user/userauth/app/info")
    f_2<Response<User>> getUserAuthInfo(@h_2("token") String token);


    @m_2("order/handleTransferOrder")
    f_2<Response<String>> handleTransferOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("order/redPacketList")
    f_2<Response<ListResponse<RedPacket>>> listRedPackets(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * Body typed g_2, like receiveRedPacket and getSignOrderInterestInfo.
     */
    @m_2("order/deleteRedPacket")
    f_2<Response<String>> deleteRedPacket(@h_2("token") String token, @a_2 g_2 body);

    @m_2("order/receiveRedPacket")
    f_2<Response<String>> receiveRedPacket(@h_2("token") String token, @a_2 g_2 body);

    @m_2("order/transRedPacket")
    f_2<Response<String>> transferRedPacket(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("alipay/app/invoicePay")
    f_2<Response<String>> payInvoiceByAlipay(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wxpay/app/invoicePay")
    f_2<Response<WeChatPay>> payInvoiceByWeChat(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("jobwanted/homeList")
    f_2<Response<ListResponse<JobWantedWithHome>>> listHomeJobWanted(@h_2("token") String token, @s HashMap<String, String> map);

    @m_2("jobwanted/add")
    f_2<Response<String>> addJobWanted(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("jobwanted/myList")
    f_2<Response<ListResponse<JobWanted>>> listMyJobWanted(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @m_2("jobwanted/delete")
    f_2<Response<String>> deleteJobWanted(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("userrecruit/add")
    f_2<Response<String>> addEmployment(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("userrecruit/myList")
    f_2<Response<ListResponse<Employment>>> listMyEmployments(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @e_2("userrecruit/homeList")
    f_2<Response<ListResponse<EmploymentWithHome>>> listHomeEmployments(@h_2("token") String token, @s HashMap<String, String> map);

    @m_2("userrecruit/delete")
    f_2<Response<String>> deleteEmployment(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("userrecruit/update")
    f_2<Response<String>> updateEmployment(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("grantproject/add")
    f_2<Response<String>> addGrantProject(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("grantproject/allGrantProject")
    f_2<Response<ListResponse<SendProjectWithHome>>> listAllGrantProjects(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @e_2("grantproject/myGrantProject")
    f_2<Response<ListResponse<SendProject>>> listMyGrantProjects(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @m_2("grantproject/update")
    f_2<Response<String>> updateGrantProject(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("grantproject/delete")
    f_2<Response<String>> deleteGrantProject(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * The path is the single segment "a", and the result is the raw d0 rather than a Response
     * wrapper, so no JSON parsing is applied to it.
     */
    @e_2("a")
    f_2<d0> getFile();

    @e_2("video/myList")
    f_2<Response<ListResponse<Video>>> listMyVideos(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @e_2("video/myCollList")
    f_2<Response<ListResponse<Video>>> listMyCollectedVideos(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @e_2("video/allList")
    f_2<Response<ListResponse<Video>>> listAllVideos(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @m_2("shop/add")
    f_2<Response<String>> addShop(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("shop/myShopList")
    f_2<Response<ListResponse<Store>>> listMyShops(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @e_2("shop/allShopList")
    f_2<Response<ListResponse<Store>>> listAllShops(@h_2("token") String token, @s HashMap<String, String> map);

    @m_2("shop/update")
    f_2<Response<String>> updateShop(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("shop/delete")
    f_2<Response<String>> deleteShop(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("order/getTransferOrderCount")
    f_2<Response<TransferOrderCount>> getTransferOrderCount(@h_2("token") String token);

    @m_2("order/bindAgentSalesman")
    f_2<Response<String>> bindAgentSalesman(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("order/bindSalesman")
    f_2<Response<String>> bindSalesman(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("order/getOrderCount")
    f_2<Response<OrderCount>> getOrderCount(@h_2("token") String token, @r("orderPayType") int orderPayType);

    @m_2("order/getCouponWithContinueOrder")
    f_2<Response<CouponInfo>> getCouponWithContinueOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("order/getCouponWithMakeUpOrder")
    f_2<Response<CouponInfo>> getCouponWithMakeUpOrder(@h_2("token") String token, @r("orderId") long orderId);

    @m_2("order/receiveCouponWithMakeUpOrder")
    f_2<Response<String>> receiveMakeUpOrderCoupon(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("order/driverOrder/evaluate")
    f_2<Response<String>> evaluateDriverOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("order/appealOrderList")
    f_2<Response<AppealOrderResponse>> listAppealOrders(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("order/appealList")
    f_2<Response<ListResponse<Appeal>>> listAppeals(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * The key "originalOderId" is spelled as the server expects. Correcting the spelling would
     * change the request.
     */
    @e_2("order/viewPDF")
    f_2<Response<String>> viewOrderPdf(@h_2("token") String token, @r("originalOderId") long originalOderId);

    /*订单认证*/
    @m_2("order/initFaceVerify")
    f_2<Response<String>> initOrderFaceVerify(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("order/extend")
    f_2<Response<String>> extendOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("video/num")
    f_2<Response<VideoCount>> getVideoCount(@h_2("token") String token);

    /**
     * The path ends in a slash, unlike the other paths here.
     */
    @m_2("report/video/")
    f_2<Response<String>> reportVideo(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("sellvehicle/vehicle_type")
    f_2<Response<List<VehicleType>>> listVehicleTypes(@h_2("token") String token);

    @e_2("sellvehicle/allSellVehicleList")
    f_2<Response<ListResponse<SaleCar>>> listAllSaleCars(@h_2("token") String token, @s HashMap<String, String> map);

    @e_2("sellvehicle/mySellVehicleList")
    f_2<Response<ListResponse<SaleCar>>> listMySaleCars(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize);

    @m_2("sellvehicle/shangjia")
    f_2<Response<String>> putOnSaleCar(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("sellvehicle/xiajia")
    f_2<Response<String>> takeDownSaleCar(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("sellvehicle/add")
    f_2<Response<String>> addSaleCar(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * The "{id}" placeholder matches q("id"). The id is an int here, not a long as in
     * getRefundInfo.
     */
    @e_2("sellvehicle/info/{id}")
    f_2<Response<SaleCar>> getSaleCarInfo(@h_2("token") String token, @q("id") int id);

    @m_2("wallet/navite")
    f_2<Response<IncomeQrCode>> getNativePayQrCode(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/invoicePay")
    f_2<Response<String>> payInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/orderPay")
    f_2<Response<String>> payOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("wallet/signOrderPay")
    f_2<Response<String>> paySignOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("alipay/app/orderPay")
    f_2<Response<String>> payOrderByAlipay(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("wxpay/app/orderPay")
    f_2<Response<WeChatPay>> payOrderByWeChat(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("alipay/signOrderPay")
    f_2<Response<SingOrderAliPayResult>> paySignOrderByAlipay(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("alipay/signOrderPayWithInvoice")
    f_2<Response<SingOrderAliPayResult>> paySignOrderByAlipayWithInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("alipay/signOrderPayWithAppeal")
    f_2<Response<SingOrderAliPayResult>> paySignOrderByAlipayWithAppeal(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wxpay/signOrderPay")
    f_2<Response<WeChatPay>> paySignOrderWeChat(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wxpay/signOrderPayWithAppeal")
    f_2<Response<WeChatPay>> paySignOrderWeChatWithAppeal(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wxpay/signOrderPayWithInvoice")
    f_2<Response<WeChatPay>> paySignOrderWeChatWithInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 body);


    @e_2("sellvehicle/car/mySellVehicleList")
    f_2<Response<ListResponse<SaleCarNew>>> listMySaleCarsNew(@h_2("token") String token, @s Map<String, String> map);

    @e_2("sellvehicle/car/allSellVehicleList")
    f_2<Response<ListResponse<SaleCarNew>>> listAllSaleCarsNew(@h_2("token") String token, @s HashMap<String, String> map);

    @e_2("sellvehicle/car/sellerInfo")
    f_2<Response<SellerInfo>> getSellerInfo(@h_2("token") String token, @s HashMap<String, String> map);

    /**
     * The quoted path contains a trailing space, and it is sent as written.
     */
    @m_2("sellvehicle/car/delete ")
    f_2<Response<String>> deleteSaleCar(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * The "{id}" placeholder must keep matching q("id"). This call returns SaleCarDetailNew rather
     * than the SaleCar returned by getSaleCarInfo.
     */
    @e_2("sellvehicle/info/car/{id} ")
    f_2<Response<SaleCarDetailNew>> getSaleCarDetail(@h_2("token") String token, @q("id") int id);

    @m_2("sellvehicle/add/car")
    f_2<Response<String>> addSaleCarInfo(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("tonnagemodel/allTonnageModel")
    f_2<Response<TonnageModelWithSaleCar>> listAllTonnageModels(@h_2("token") String token, @r("vehicleType") int vehicleType);

    /**
     * min and max are sent as given, so no ordering between them is enforced here.
     */
    @e_2("tonnagemodel/someTonnageModel")
    f_2<Response<AllTonnageModelResponse>> listSomeTonnageModels(@h_2("token") String token, @r("vehicleType") int vehicleType, @r("min") int min, @r("max") int max);

    @e_2("sellvehicle/allBrandListNew")
    f_2<Response<List<BrandWithSaleCar>>> listSaleBrands(@h_2("token") String token);

    @e_2("user/qrcode")
    f_2<Response<QRCode>> getQrCode(@h_2("token") String token);

    @m_2("alipay/app/recharge")
    f_2<Response<String>> alipayRecharge(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wxpay/app/recharge")
    f_2<Response<WeChatPay>> weChatRecharge(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/signOrderPayWithInvoice")
    f_2<Response<String>> paySignOrderWithInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/signOrderPayWithAppeal")
    f_2<Response<String>> paySignOrderWithAppeal(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/signOrderPayWithPublicPayment")
    f_2<Response<PublicPaymentResult>> payPublicSignOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/signOrderPayWithInvoiceWithPublicPayment")
    f_2<Response<PublicPaymentResult>> payPublicWithInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/toaccount")
    f_2<Response<String>> transferToAccount(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("alipay/app/toaccount")
    f_2<Response<String>> transferToAccountByAlipay(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wxpay/app/toaccount")
    f_2<Response<String>> transferToAccountByWeChat(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("signorder/limitamount/getAccountList")
    f_2<Response<ListResponse<BillAccount>>> listSignOrderAccounts(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("signorder/limitamount/getOrderList")
    f_2<Response<ListResponse<PaymentOrderList>>> listPaymentOrders(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("signorder/limitamount/confirmPaymentInfo")
    f_2<Response<ConfirmPaymentInfo>> confirmPaymentInfo(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("signorder/limitamount/completePublicPayment")
    f_2<Response<String>> completePublicPayment(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("signorder/limitamount/deletePaymentRecord")
    f_2<Response<String>> deletePaymentRecord(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("signorder/limitamount/getPublicPaymentRecord")
    f_2<Response<ListResponse<PublicPaymentRecord>>> listPublicPaymentRecords(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("signorder/limitamount/getPublicPaymentCertificate")
    f_2<Response<ListResponse<PaymentImage>>> listPublicPaymentCertificates(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    /**
     * The detail id is a long sent under "id".
     */
    @e_2("signorder/limitamount/getPublicPaymentRecordDetail")
    f_2<Response<PublicPaymentRecord>> getPublicPaymentRecordDetail(@h_2("token") String token, @r("id") long id);

    @m_2("invoice/orderListWithInvoice")
    f_2<Response<ListResponse<Order>>> listOrdersWithInvoice(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("invoice/confirmInvoiceInfo")
    f_2<Response<BillDetailNew>> confirmInvoiceInfo(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("invoice/confirmAdvanceInvoiceInfo")
    f_2<Response<BillDetailNew>> confirmAdvanceInvoiceInfo(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("signorder/limitamount/getInvoiceList")
    f_2<Response<ListResponse<BillDetailNew>>> listSignOrderInvoices(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("signorder/limitamount/cancelPayment")
    f_2<Response<String>> cancelPayment(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @e_2("user/userauth/idcard_info")
    f_2<Response<IDCardInfo>> getIdCardInfo(@h_2("token") String token);

    @m_2("order/breakFaithUserList")
    f_2<Response<ListResponse<BreakFaithUser>>> listBreakFaithUsers(@h_2("token") String token,
                                                                     @a_2 com.google.gson.m_2 jsonObject);

    @m_2("wallet/unfreezeApply")
    f_2<Response<String>> applyUnfreeze(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("wallet/deleteToAccountRecord")
    f_2<Response<String>> deleteToAccountRecord(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @m_2("order/finishOrder")
    f_2<Response<String>> finishOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    /**
     * The key here is snake case "order_number", while getMonthWorkTime below uses "orderNumber"
     * for the same kind of value.
     */
    @e_2("order/monthworkdate/list")
    f_2<Response<WorkTimeInfoResponse>> listMonthWorkDates(@h_2("token") String token, @r("order_number") String orderNumber);

    @e_2("order/monthworkdate/getWorkTime")
    f_2<Response<WorkTimeWithMonth>> getMonthWorkTime(@h_2("token") String token, @r("orderNumber") String orderNumber);


    @m_2("order/monthworkdate/add")
    f_2<Response<String>> addMonthWorkDate(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("order/monthworkdate/update")
    f_2<Response<String>> updateMonthWorkDate(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @e_2("wallet/bankCardInfo")
    f_2<Response<BankCardInfo>> getBankCardInfo(@h_2("token") String token);

    /**
     * Takes only the token, with no body, like unbindAliPayNumber.
     */
    @m_2("wallet/bank_card_untie")
    f_2<Response<String>> unbindBankCard(@h_2("token") String token);

    /**
     * Returns one BankAccount, whereas getBankAccounts returns a list.
     */
    @m_2("wallet/select_user_bank_card")
    f_2<Response<BankAccount>> getUserBankCard(@h_2("token") String token);

    @m_2("equipment/bindVehicleList")
    f_2<Response<ListResponse<BindVehicle>>> listBindVehicles(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("equipment/getLowerUserInfoList")
    f_2<Response<ListResponse<BingUserInfo>>> listLowerUsers(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @e_2("equipment/getHigherUserInfo")
    f_2<Response<BingUserInfo>> getHigherUserInfo(@h_2("token") String token);

    @e_2("wallet/transactionrecord/get_procedures_money")
    f_2<Response<ProceduresMoney>> getProceduresMoneyForRecord(@h_2("token") String token, @r("money") double money);

    /**
     * The key is camel case "pageSize", unlike the lowercase "pagesize" used by most list calls.
     * Keep each key as the server expects.
     */
    @e_2("user/invite_list")
    f_2<Response<ListResponse<Invite>>> listInvites(@h_2("token") String token, @r("page") int page,
                                                    @r("pageSize") int pageSize);

    /**
     * Also sends "pageSize" in camel case.
     */
    @e_2("user/historyCarOwnerList")
    f_2<Response<ListResponse<HistoryCarOwner>>> listHistoryCarOwners(@h_2("token") String token, @r("page") int page,
                                                                      @r("pageSize") int pageSize);

    @m_2("order/cancelTime")
    f_2<Response<CancelTimeResponse>> getCancelTime(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("order/cancel")
    f_2<Response<String>> cancelOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("order/closeOrder")
    f_2<Response<String>> closeOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("order/refund")
    f_2<Response<String>> refundOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @e_2("order/selectRefundDateSection")
    f_2<Response<RefundDateSection>> selectRefundDateSection(@h_2("token") String token, @r("orderNumber") String orderNumber);

    @m_2("order/delete_original_order")
    f_2<Response<String>> deleteOriginalOrder(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    @m_2("complaint/add")
    f_2<Response<String>> addComplaint(@h_2("token") String token, @a_2 com.google.gson.m_2 json);

    /**
     * Sends page, lowercase "pagesize" and type on every call.
     */
    @e_2("complaint/list")
    f_2<Response<ListResponse<Complain>>> listComplaints(@h_2("token") String token, @r("page") int page, @r("pagesize") int pageSize, @r("type") int type);

    @m_2("hire/getTonnage")
    f_2<Response<String>> getTonnage(@h_2("token") String token, @a_2 com.google.gson.m_2 body);

    @e_2("cart/allList")
    f_2<Response<List<RentCart>>> listCarts(@h_2("token") String token);

    /**
     * The cart id is a long sent under "cartId".
     */
    @e_2("cart/searchCoupons")
    f_2<Response<List<BrandCoupon>>> searchCartCoupons(@h_2("token") String token, @r("cartId") long cartId);

    /**
     * The path segment "vehiceNum" is spelled as the server expects.
     */
    @m_2("cart/update/vehiceNum")
    f_2<Response<String>> updateCartVehicleNum(@h_2("token") String token, @a_2 com.google.gson.m_2 jsonObject);

    @m_2("cart/update/distanceRange")
    f_2<Response<String>> updateCartDistanceRange(@h_2("token") String token, @a_2 com.google.gson.m_2 jsonObject);

    @m_2("cart/delete")
    f_2<Response<String>> deleteCartItem(@h_2("token") String token, @a_2 com.google.gson.m_2 jsonObject);

    @m_2("cart/searchVehicles")
    f_2<Response<SearchResultWithCart>> searchCartVehicles(@h_2("token") String token, @a_2 com.google.gson.m_2 jsonObject);

    @m_2("cart/add")
    f_2<Response<String>> addCartItem(@h_2("token") String token, @a_2 com.google.gson.m_2 jsonObject);

    @m_2("cart/updateBrand")
    f_2<Response<String>> updateCartBrand(@h_2("token") String token, @a_2 com.google.gson.m_2 jsonObject);

    @m_2("advise/add")
    f_2<Response<String>> addAdvise(@h_2("token") String token, @a_2 com.google.gson.m_2 json);
}
