/*
 * Client for the app's server calls. Each interface method form-encodes its parameter map and
 * POSTs it on a shared background thread pool. It parses the JSON reply with Gson into the bean
 * class that method names, then delivers the bean or an error string to the callback on the main
 * thread. Every map-based call posts to baseUrl itself, and the server tells operations apart by
 * fields in the map; only pfLogin posts to another path. Callers cast the Object given to
 * onSuccess, so that cast must match the class used here.
 */
package com.norvitro.weshare.nets;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.norvitro.weshare.bean.AdBalanceCreateBean;
import com.norvitro.weshare.bean.AdBalanceLogBean;
import com.norvitro.weshare.bean.AdaPayBean;
import com.norvitro.weshare.bean.AddCartBean;
import com.norvitro.weshare.bean.ArticleBean;
import com.norvitro.weshare.bean.BalanceLogBean;
import com.norvitro.weshare.bean.CanUseCouponBean;
import com.norvitro.weshare.bean.CashConfigBean;
import com.norvitro.weshare.bean.ChildCatBean;
import com.norvitro.weshare.bean.CouponBagBean;
import com.norvitro.weshare.bean.CouponCenterBean;
import com.norvitro.weshare.bean.CouponListBean;
import com.norvitro.weshare.bean.CreateOrderBean;
import com.norvitro.weshare.bean.EvaluationBean;
import com.norvitro.weshare.bean.GoodsDetailBean;
import com.norvitro.weshare.bean.GoodsListBean;
import com.norvitro.weshare.bean.LocalIndexBean;
import com.norvitro.weshare.bean.LoginBean;
import com.norvitro.weshare.bean.LoginResultBean;
import com.norvitro.weshare.bean.MessageNumBean;
import com.norvitro.weshare.bean.OrderBean;
import com.norvitro.weshare.bean.OrderDetailBean;
import com.norvitro.weshare.bean.PFBean;
import com.norvitro.weshare.bean.PlaceOrderBean;
import com.norvitro.weshare.bean.PosterBean;
import com.norvitro.weshare.bean.ProductInfoBean;
import com.norvitro.weshare.bean.RecommendForAppBean;
import com.norvitro.weshare.bean.SendSmsBean;
import com.norvitro.weshare.bean.ShoppingCartListBean;
import com.norvitro.weshare.bean.SignInBean;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.bean.UserCouponBean;
import com.norvitro.weshare.bean.UserInfoBean;
import com.norvitro.weshare.bean.UserPayBean;
import com.norvitro.weshare.bean.UserShipBean;
import com.norvitro.weshare.bean.VipCenterBean;
import com.norvitro.weshare.bean.VipCreateBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts each request map form-encoded to the server and hands the parsed bean to the callback on
 * the main thread.
 */
public class DataRepository implements RemotDataSource {
    /**
     * Shared by all instances. A cached pool reuses idle threads and starts new ones as needed, so
     * simultaneous calls run in parallel and their callbacks may arrive in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * One Gson instance is used from many pool threads at once; Gson is thread-safe, so no locking
     * is needed.
     */
    private final Gson gson = new Gson();
    /**
     * Prefix for every request. pfLogin appends pf/login directly, so the value needs a trailing
     * slash or the path segments run together.
     */
    private final String baseUrl;

    public DataRepository(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void messageNum(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, MessageNumBean.class, callback);
    }

    @Override
    public void getUserInfo(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, UserInfoBean.class, callback);
    }

    @Override
    public void cashConfig(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, CashConfigBean.class, callback);
    }

    @Override
    public void userCash(Map<String, String> map, getCallback callback) {
        // Calls that only change server state parse into StatusBean; callers such as
        // CouponsCenterActivity read its status flag and msg.
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void vipCenter(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, VipCenterBean.class, callback);
    }

    @Override
    public void getPoster(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, PosterBean.class, callback);
    }

    @Override
    public void getVipCouponBag(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void getOrderList(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, OrderBean.class, callback);
    }

    @Override
    public void orderCancel(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void adaPay(Map<String, String> map, getCallback callback) {
        // adaPay yields AdaPayBean, while userPay and vipPay share UserPayBean. A caller that
        // casts to any other type gets a ClassCastException inside onSuccess.
        post(baseUrl, map, AdaPayBean.class, callback);
    }

    @Override
    public void userPay(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, UserPayBean.class, callback);
    }

    @Override
    public void vipPay(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, UserPayBean.class, callback);
    }

    @Override
    public void sendsms(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, SendSmsBean.class, callback);
    }

    @Override
    public void vipCreate(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, VipCreateBean.class, callback);
    }

    @Override
    public void adbalanceCreate(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, AdBalanceCreateBean.class, callback);
    }

    @Override
    public void couponList(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, CouponListBean.class, callback);
    }

    @Override
    public void getCoupon(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void goodsDetail(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, GoodsDetailBean.class, callback);
    }

    @Override
    public void addCart(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, AddCartBean.class, callback);
    }

    @Override
    public void placeOrder(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, PlaceOrderBean.class, callback);
    }

    @Override
    public void shoppingCartList(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, ShoppingCartListBean.class, callback);
    }

    @Override
    public void createOrder(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, CreateOrderBean.class, callback);
    }

    @Override
    public void goodsCollection(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void addGoodsNotice(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void getProductInfo(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, ProductInfoBean.class, callback);
    }

    @Override
    public void pfLogin(LoginBean loginBean, getCallback callback) {
        // LinkedHashMap keeps insertion order, so the form body lists appId, userId, mobile,
        // timestamp and sign in that order.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("appId", loginBean.appId);
        map.put("userId", loginBean.userId);
        map.put("mobile", loginBean.mobile);
        map.put("timestamp", loginBean.timestamp);
        map.put("sign", loginBean.sign);
        // This is the only call that posts to a path under baseUrl, and the only one whose map is
        // built from a bean rather than passed in by the caller.
        post(baseUrl + "pf/login", map, PFBean.class, callback);
    }

    @Override
    public void login(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, LoginResultBean.class, callback);
    }

    @Override
    public void localIndex(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, LocalIndexBean.class, callback);
    }

    @Override
    public void getChildCat(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, ChildCatBean.class, callback);
    }

    @Override
    public void goodsList(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, GoodsListBean.class, callback);
    }

    @Override
    public void getComments(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, EvaluationBean.class, callback);
    }

    @Override
    public void setCartNums(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void cartDel(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void userShip(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, UserShipBean.class, callback);
    }

    @Override
    public void addShip(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void canUseCoupon(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, CanUseCouponBean.class, callback);
    }

    @Override
    public void couponCenter(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, CouponCenterBean.class, callback);
    }

    @Override
    public void userCoupon(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, UserCouponBean.class, callback);
    }

    @Override
    public void couponBag(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, CouponBagBean.class, callback);
    }

    @Override
    public void buyCouponBag(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void orderDetail(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, OrderDetailBean.class, callback);
    }

    @Override
    public void afterSales(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void orderComment(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void articleDetail(Map<String, String> map, getCallback callback) {
        // ArticleActivity sends article.getdetail as the method field and casts the reply to
        // ArticleBean.
        post(baseUrl, map, ArticleBean.class, callback);
    }

    @Override
    public void balanceLog(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, BalanceLogBean.class, callback);
    }

    @Override
    public void adBalanceLog(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, AdBalanceLogBean.class, callback);
    }

    @Override
    public void adBalanceCash(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, StatusBean.class, callback);
    }

    @Override
    public void recommendForApp(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, RecommendForAppBean.class, callback);
    }

    @Override
    public void signIn(Map<String, String> map, getCallback callback) {
        post(baseUrl, map, SignInBean.class, callback);
    }

    /**
     * Returns at once. The request and parsing run on EXECUTOR, and then onSuccess or onFailure is
     * posted to the main looper.
     */
    private void post(String url, Map<String, String> map, Class<?> beanClass, getCallback callback) {
        EXECUTOR.execute(() -> {
            Object bean;
            try {
                // Any exception from connecting, from an error HTTP status, or from malformed JSON
                // is caught below.
                bean = gson.fromJson(request(url, map), beanClass);
                // Gson returns null for an empty reply, so this check turns an empty response into
                // a failure instead of passing null to onSuccess.
                if (bean == null) {
                    throw new IllegalStateException("empty reply");
                }
            } catch (Exception e) {
                // The text is the exception's toString, for example a SocketTimeoutException with
                // its message. ArticleActivity and CouponsCenterActivity only dismiss their
                // loading dialog here.
                new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(e.toString()));
                return;
            }
            // The return in the catch block means bean is always assigned by this point, which
            // lets the lambda capture it as effectively final.
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(bean));
        });
    }

    /**
     * Blocking, so it runs on the executor thread. It sends the encoded map and returns the whole
     * reply decoded as UTF-8.
     */
    private String request(String url, Map<String, String> map) throws Exception {
        StringBuilder body = new StringBuilder();
        // Pairs are joined as key=value separated by '&', in the map's iteration order; for
        // example {method=a.b, id=7} gives method=a.b&id=7. Encoding turns spaces into + and keeps
        // an '&' or '=' inside a value from splitting it. A null key or value throws and ends in
        // onFailure.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        // openConnection does not contact the server yet; all the settings below must be applied
        // before getOutputStream starts the request.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 15-second limits for connecting and for each blocking read; a timeout throws and is
            // reported through onFailure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("POST");
            // Required before writing a request body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // Closing the stream completes the body before the reply is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // For a status of 400 or above, getInputStream throws, so error replies never reach
            // Gson.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                // Copies 8 KB chunks until read returns -1. The bytes are decoded only once all
                // have arrived, so a multi-byte UTF-8 character split across chunks stays intact.
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    reply.write(buffer, 0, n);
                }
                return reply.toString("UTF-8");
            }
        } finally {
            // Runs whether the request succeeds or throws.
            connection.disconnect();
        }
    }
}
