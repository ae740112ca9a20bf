/*
 * Static helpers shared by many screens: login and certification routing based on the stored User,
 * sending SMS codes, lists of hour slots and distance options, mapping status codes to display
 * text, and handling image grid clicks with a full-screen preview. The routing methods chain into
 * one another and all end in open, which chooses how to start the target page from the kind of
 * Context it gets. Image deletions in the preview are reported only through an EventBus DataEvent
 * that carries the remaining list, so callers must subscribe by tag to see them.
 */
package com.syririo.linahu.aliuser.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliuser.app.AliUserApplication;
import com.syririo.linahu.aliuser.base.BaseActivitySimple;
import com.syririo.linahu.aliuser.bean.User;
import com.syririo.linahu.aliuser.bean.other.Distance;
import com.syririo.linahu.aliuser.event.DataEvent;
import com.syririo.linahu.aliuser.module.certificate.certificate.CertificateActivity;
import com.syririo.linahu.aliuser.module.certificate.certificate.adapter.PhotoGridAdapter;
import com.syririo.linahu.aliuser.module.certificate.signorder.SignOrderIdentifyActivity;
import com.syririo.linahu.aliuser.module.customerservice.MyCustomerServiceActivity;
import com.syririo.linahu.aliuser.module.loginnew.InputLoginAccountActivity;
import com.syririo.linahu.aliuser.module.rent.rentcar.RentCarActivity;
import com.syririo.linahu.aliuser.network.BaseResourceObserver;
import com.syririo.linahu.aliuser.network.RetrofitManager;
import com.syririo.linahu.aliuser.network.response.ResponseTransformer;
import com.syririo.linahu.aliuser.network.scheduler.RxSchedulers;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录、认证跳转，以及各页面共用的时间段、状态文字、图片选择与预览
 */
public class AuthFlowUtils {

    //region 登录
    /**
     * 登录失效（401）：清除本地 token（保留用户，供指纹登录），进入登录页
     */
    public static void restartAuthLogin() {
        // The token is cleared before login opens. The application Context is passed, so open
        // takes the new-task path and sends no data.
        SpUtil.setToken(null);
        open(AliUserApplication.getContext(), InputLoginAccountActivity.class, null);
    }

    public static void toLogin() {
        // Has the same effect as restartAuthLogin.
        restartAuthLogin();
    }

    /**
     * 未登录：进入登录页
     */
    public static void restartLogin(Context context) {
        open(context, InputLoginAccountActivity.class, null);
    }
    //endregion

    //region 认证
    /**
     * 实名认证未通过时的处理：审核中提示，其余进入认证页（带上认证状态）
     */
    public static void checkAuditingForRent(Context context) {
        // With no stored user, login comes first. Auditing state 0 only shows a toast; any other
        // value, such as 2, opens CertificateActivity with that state as its data.
        User user = SpUtil.getUser();
        if (user == null) {
            restartLogin(context);
        } else if (user.getAuditing_state() == 0) {
            ToastUtil.showToast("实名认证审核中，请耐心等待");
        } else {
            ToastUtil.showToast("请先完成实名认证");
            open(context, CertificateActivity.class, user.getAuditing_state());
        }
    }

    /**
     * 租车入口：已实名认证进入租车页，否则走实名认证
     */
    public static void checkCertificateState(Context context) {
        User user = SpUtil.getUser();
        // Only state 1 goes straight to renting; a null user and every other state go through
        // checkAuditingForRent.
        if (user != null && user.getAuditing_state() == 1) {
            open(context, RentCarActivity.class, null);
        } else {
            checkAuditingForRent(context);
        }
    }

    /**
     * 签单认证未通过时的处理：需先实名认证；审核中提示，其余进入签单认证页
     */
    public static void checkSignOrderState(Context context) {
        User user = SpUtil.getUser();
        // Sign order checks need real-name state 1 first; otherwise the real-name routing above
        // runs.
        if (user == null || user.getAuditing_state() != 1) {
            checkAuditingForRent(context);
        } else if (user.getSign_order_identify_state() == 0) {
            ToastUtil.showToast("签单认证审核中，请耐心等待");
        } else {
            ToastUtil.showToast("请先完成签单认证");
            open(context, SignOrderIdentifyActivity.class, null);
        }
    }

    public static void openCustomerService(Context context) {
        open(context, MyCustomerServiceActivity.class, null);
    }

    /**
     * Activity 里用 IntentHelper 传参；没有 Activity 时用应用 Context 新开任务栈
     */
    private static void open(Context context, Class<? extends Activity> target, Object data) {
        // From an Activity, IntentHelper carries data to the target.
        if (context instanceof Activity) {
            IntentHelper.from(context).put2(data).setTargetActivity(target).start();
        } else {
            // Without an Activity, the application Context needs FLAG_ACTIVITY_NEW_TASK to start
            // an Activity, and data is not attached on this path.
            Intent intent = new Intent(AliUserApplication.getContext(), target);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AliUserApplication.getContext().startActivity(intent);
        }
    }
    //endregion

    public static void callPhone(Activity activity, String mobile) {
        // ACTION_DIAL only fills the dialer with the number; the user still places the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    /**
     * 校验手机号后发送短信验证码，发送成功开始倒计时
     */
    public static void sendSmsCode(BaseActivitySimple activity, String mobile, BackgroundCountDownTimer timer, CompositeDisposable disposables, int type) {
        // mobile must be non-null. Empty or malformed numbers stop here with a toast, before any
        // request or loading dialog.
        if (mobile.isEmpty()) {
            ToastUtil.showToast("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.showToast("请输入正确的手机号码");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        // type is sent as a string, so 2 becomes "2".
        body.addProperty("type", "" + type);
        activity.showLoading();
        // The request goes into the caller's disposables, so disposing them also drops this
        // callback.
        disposables.add(RetrofitManager.getApiService().getCaptcha(body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        activity.hideLoading();
                        ToastUtil.showToast("验证码已发送");
                        // The countdown starts only after the server accepts the request, so a
                        // failure never starts it.
                        timer.start();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        activity.hideLoading();
                    }
                }));
    }

    //region 时间段（"HH:mm"）
    private static List<String> hours(int from, int to) {
        // Both ends are included: hours(6, 8) gives three entries for 6, 7 and 8, each followed by
        // :00.
        List<String> list = new ArrayList<>();
        for (int h = from; h <= to; h++) {
            list.add(DateUtil.formatTwoDigits(h) + ":00");
        }
        return list;
    }

    /**
     * 上午 06:00-12:00 / 下午 12:00-20:00 的整点，供开始、结束时间选择
     */
    public static List<String> buildAmHourSlots(boolean am) {
        // Both period ends are included so they can be picked as end times: 7 slots for the
        // morning and 9 for the afternoon.
        return am ? hours(6, 12) : hours(12, 20);
    }

    /**
     * 上午/下午可选的开始时间（不含时段终点）
     */
    public static List<String> buildHourSlots(boolean am) {
        // hours(6, 11) gives 6 slots and hours(12, 19) gives 8, one fewer than buildAmHourSlots
        // for each period.
        return am ? hours(6, 11) : hours(12, 19);
    }

    /**
     * 当天还没过去的开始时间
     */
    public static List<String> buildRemainingHourSlots(boolean am) {
        // String comparison follows time order because both sides are fixed-width HH:mm. At 09:30,
        // 10:00 is kept and 09:00 is dropped; a slot equal to now is dropped too.
        String now = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        List<String> list = new ArrayList<>();
        for (String slot : buildHourSlots(am)) {
            if (slot.compareTo(now) > 0) list.add(slot);
        }
        return list;
    }

    public static List<String> buildAllHourSlots() {
        // Gives 24 slots, from hour 0 to hour 23.
        return hours(0, 23);
    }

    /**
     * 从给定时间起（可带日期、秒），之后每个整点到 23:00
     */
    public static List<String> buildHourSlotsFrom(String start) {
        // Keeps the part after the last space, or the whole string if there is none. A value
        // ending in 09:30:15 becomes 09:30, followed by 10:00 through 23:00.
        String time = start.substring(start.lastIndexOf(' ') + 1);
        if (time.length() > 5) time = time.substring(0, 5);
        List<String> list = new ArrayList<>();
        list.add(time);
        // The first two characters must be digits. A start at 23:xx gives hours(24, 23), an empty
        // range, so only the start itself remains.
        list.addAll(hours(Integer.parseInt(time.substring(0, 2)) + 1, 23));
        return list;
    }

    /**
     * 半个台班（4 小时）的结束时间，如 08:00 -> 12:00
     */
    public static String roundTimeUp(String start) {
        // The hour is capped at 23 and the minutes are kept: 09:15 gives 13:15, and 21:30 gives
        // 23:30, not 25:30.
        int hour = Math.min(Integer.parseInt(start.substring(0, 2)) + 4, 23);
        return DateUtil.formatTwoDigits(hour) + start.substring(2);
    }

    /**
     * 下单后 30 分钟内付款，返回剩余的 [分, 秒]，超时为 [0, 0]
     */
    public static List<Integer> countdownParts(String createTime) {
        Date created = createTime == null ? null : DateUtil.parseDateTime(createTime);
        // The deadline is the creation time plus 30 minutes; a null createTime or a null parse
        // result counts as expired.
        long left = created == null ? 0 : created.getTime() + 30 * 60 * 1000L - System.currentTimeMillis();
        if (left < 0) left = 0;
        // With 1,745,000 ms left, this gives 29 minutes and 1745 % 60 = 5 seconds.
        return Arrays.asList((int) (left / 60000), (int) (left / 1000 % 60));
    }

    public static List<Distance> buildDistanceOptions() {
        List<Distance> distances = new ArrayList<>();
        // Eleven fixed ranges in the order shown, then the 不限 entry with range 0, twelve options
        // in all.
        for (int range : new int[]{5, 10, 20, 30, 40, 50, 100, 150, 200, 250, 300}) {
            distances.add(new Distance(range + "公里以内", range));
        }
        distances.add(new Distance("不限", 0));
        return distances;
    }
    //endregion

    //region 状态文字
    private static final String[] ORDER_CODE_TEXT = {"", "待付款", "待作业", "已退款", "作业中", "协商中", "协商通过", "协商未通过",
            "退款中", "退款审核中", "退款驳回", "部分退款", "已完成", "已取消", "退款处理中", "待出车"};

    /**
     * 子订单状态（order_code），签单订单未签时为"待签单"
     */
    public static String getOrderStatusText(int orderCode, int orderPayType) {
        // Code 1 with orderPayType 1 overrides the table; any code outside 0 to 15 gives an empty
        // string.
        if (orderCode == 1 && orderPayType == 1) return "待签单";
        return orderCode >= 0 && orderCode < ORDER_CODE_TEXT.length ? ORDER_CODE_TEXT[orderCode] : "";
    }

    public static String formatOrderCode(int orderCode, int orderPayType) {
        // Same result as getOrderStatusText.
        return getOrderStatusText(orderCode, orderPayType);
    }

    /**
     * 总订单状态
     */
    public static String getPayStatusText(int state, int orderPayType) {
        // Only state 0 depends on orderPayType; states not listed give an empty string.
        switch (state) {
            case 0:
                return orderPayType == 1 ? "待签单" : "待付款";
            case 1:
                return "已付款";
            case 2:
                return "已关闭";
            case 3:
                return "已完成";
            case 11:
                return "待还款";
            case 12:
                return "已还款";
            default:
                return "";
        }
    }

    public static String getRentTypeText(int hireType) {
        // Any value other than 0 reads as a monthly rental.
        return hireType == 0 ? "日租" : "月租";
    }

    public static String getVehicleTypeName(int vehicleType) {
        // Only 1, 2, 3 and 8 have names; every other type gives an empty string.
        switch (vehicleType) {
            case 1:
                return "汽车吊";
            case 2:
                return "履带吊";
            case 3:
                return "挖机";
            case 8:
                return "塔吊";
            default:
                return "";
        }
    }

    public static String getAuditStateText(int state) {
        // Values other than 1 and 2, including negative ones, read as pending.
        return state == 1 ? "已通过" : state == 2 ? "未通过" : "待审核";
    }

    public static String getRefundStatusText(int state) {
        // Values other than 1 and 2 read as a refund in progress.
        return state == 1 ? "已退款" : state == 2 ? "已拒绝" : "退款中";
    }

    /**
     * 认证状态：-1 未认证，0 待审核，1 已认证，2 未通过
     */
    public static String getCertifyStatusText(int state) {
        // Any value outside 0 to 2, not only -1, reads as uncertified.
        return state == 0 ? "待审核" : state == 1 ? "已认证" : state == 2 ? "未通过" : "未认证";
    }

    public static String getMessageTypeText(int type) {
        // Unlisted types, such as 2, fall back to the generic label.
        switch (type) {
            case 1:
                return "平台消息";
            case 3:
                return "订单消息";
            case 4:
                return "退款消息";
            case 5:
                return "租赁到期";
            case 6:
                return "平台公告";
            case 7:
                return "资料消息";
            case 8:
                return "发票消息";
            case 9:
                return "钱包消息";
            case 10:
                return "付款消息";
            case 11:
                return "逾期消息";
            case 12:
                return "还款消息";
            case 15:
                return "签单消息";
            default:
                return "消息";
        }
    }
    //endregion

    //region 图片
    /**
     * 图片格子点击：末尾的添加格选图（结果回到 requestCode），已有图片打开可删除的预览，删除后以 tag 发出 DataEvent
     */
    public static void onImageItemClick(Context context, int position, AdapterView<?> parent, List<String> images, int maxCount, String tag, int requestCode) {
        // A position at or past the image count means the add cell. context must be an Activity
        // for the picker cast, and the picker gets the current images and maxCount.
        if (position >= images.size()) {
            ImagePickerUtil.pickImages((Activity) context, maxCount, images, requestCode);
        } else {
            // A preview opened from the grid always allows deletion.
            preview(context, images, position, tag, true);
        }
    }

    public static void showImages(Context context, List<String> images, int position, String tag, boolean canDelete) {
        preview(context, images, position, tag, canDelete);
    }

    public static void showImagesFrom(Context context, int position, List<String> images, String tag, boolean canDelete) {
        // Same as showImages; only the order of the position and images arguments differs.
        preview(context, images, position, tag, canDelete);
    }

    public static void appendToAdapter(List<String> images, List<String> added, PhotoGridAdapter adapter) {
        // Changes the caller's list, then hands that same list to the adapter.
        images.addAll(added);
        adapter.setPhotos(images);
    }

    public static void replaceAdapterList(List<String> images, List<String> list, PhotoGridAdapter adapter) {
        // Clears first, so list must not be the same object as images, or nothing would remain.
        images.clear();
        images.addAll(list);
        adapter.setPhotos(images);
    }

    /**
     * 全屏左右滑动预览，点图片关闭
     */
    private static void preview(Context context, List<String> images, int position, String tag, boolean canDelete) {
        // Null or empty input shows no dialog.
        if (images == null || images.isEmpty()) return;
        // Works on a copy, so deletions here leave the caller's list unchanged until it handles
        // the DataEvent.
        List<String> list = new ArrayList<>(images);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key is the ImageView that instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                ImageView imageView = new ImageView(container.getContext());
                GlideUtils.loadUrlPlain(container.getContext(), list.get(i), imageView);
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes ViewPager drop and rebuild every page on
                // notifyDataSetChanged, so a removed image leaves the screen.
                return POSITION_NONE;
            }
        });
        FrameLayout root = new FrameLayout(context);
        root.addView(pager);
        // The delete label is added after the pager so it lies above it, in the top end corner.
        if (canDelete) {
            TextView tvDelete = new TextView(context);
            tvDelete.setText("删除");
            tvDelete.setTextColor(Color.WHITE);
            tvDelete.setPadding(40, 40, 40, 40);
            tvDelete.setOnClickListener(v -> {
                // Removes the page on screen, then posts the whole remaining list as a JSON tree
                // under tag. When the last image goes, the dialog closes instead of redrawing.
                list.remove(pager.getCurrentItem());
                EventBus.getDefault().post(new DataEvent(tag, new Gson().toJsonTree(list)));
                if (list.isEmpty()) dialog.dismiss();
                else pager.getAdapter().notifyDataSetChanged();
            });
            root.addView(tvDelete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        dialog.setContentView(root);
        // Clamps position to the last index, so position 5 with 3 images opens index 2.
        pager.setCurrentItem(Math.min(position, list.size() - 1));
        dialog.show();
    }
    //endregion
}
