/*
 * Declares the app's server calls. Each call takes its request fields as a string map (pfLogin
 * takes a LoginBean instead) and reports asynchronously through getCallback rather than returning
 * a value. DataRepository implements it by posting the map and parsing the reply into a bean class
 * chosen per method.
 */
package com.norvitro.weshare.nets;

import com.norvitro.weshare.bean.LoginBean;

import java.util.Map;

public interface RemotDataSource {

    /**
     * Result listener for every call. DataRepository invokes it on the main thread, so
     * implementations may update views directly.
     */
    interface getCallback {
        /**
         * Receives the parsed reply typed as Object. The caller casts it to the class that the
         * implementing method parses into, for example ArticleBean for articleDetail; any other
         * cast throws ClassCastException.
         */
        void onSuccess(Object o);

        /**
         * Receives a text description of the failure, such as a network exception or an empty
         * reply; DataRepository passes the exception's toString.
         */
        void onFailure(String info);
    }

    /**
     * The map must hold every field the server expects for the call, since DataRepository adds
     * none.
     */
    void messageNum(Map<String, String> map, getCallback callback);

    void getUserInfo(Map<String, String> map, getCallback callback);

    void cashConfig(Map<String, String> map, getCallback callback);

    void userCash(Map<String, String> map, getCallback callback);

    void vipCenter(Map<String, String> map, getCallback callback);

    void getPoster(Map<String, String> map, getCallback callback);

    void getVipCouponBag(Map<String, String> map, getCallback callback);

    void getOrderList(Map<String, String> map, getCallback callback);

    void orderCancel(Map<String, String> map, getCallback callback);

    void adaPay(Map<String, String> map, getCallback callback);

    void userPay(Map<String, String> map, getCallback callback);

    void vipPay(Map<String, String> map, getCallback callback);

    void sendsms(Map<String, String> map, getCallback callback);

    void vipCreate(Map<String, String> map, getCallback callback);

    void adbalanceCreate(Map<String, String> map, getCallback callback);

    void couponList(Map<String, String> map, getCallback callback);

    void getCoupon(Map<String, String> map, getCallback callback);

    void goodsDetail(Map<String, String> map, getCallback callback);

    void addCart(Map<String, String> map, getCallback callback);

    void placeOrder(Map<String, String> map, getCallback callback);

    void shoppingCartList(Map<String, String> map, getCallback callback);

    void createOrder(Map<String, String> map, getCallback callback);

    void goodsCollection(Map<String, String> map, getCallback callback);

    void addGoodsNotice(Map<String, String> map, getCallback callback);

    void getProductInfo(Map<String, String> map, getCallback callback);

    /**
     * The only method whose fields come from a bean; DataRepository copies appId, userId, mobile,
     * timestamp and sign from it.
     */
    void pfLogin(LoginBean loginBean, getCallback callback);

    void login(Map<String, String> map, getCallback callback);

    void localIndex(Map<String, String> map, getCallback callback);

    void getChildCat(Map<String, String> map, getCallback callback);

    void goodsList(Map<String, String> map, getCallback callback);

    void getComments(Map<String, String> map, getCallback callback);

    void setCartNums(Map<String, String> map, getCallback callback);

    void cartDel(Map<String, String> map, getCallback callback);

    void userShip(Map<String, String> map, getCallback callback);

    void addShip(Map<String, String> map, getCallback callback);

    void canUseCoupon(Map<String, String> map, getCallback callback);

    void couponCenter(Map<String, String> map, getCallback callback);

    void userCoupon(Map<String, String> map, getCallback callback);

    void couponBag(Map<String, String> map, getCallback callback);

    void buyCouponBag(Map<String, String> map, getCallback callback);

    void orderDetail(Map<String, String> map, getCallback callback);

    void afterSales(Map<String, String> map, getCallback callback);

    void orderComment(Map<String, String> map, getCallback callback);

    void articleDetail(Map<String, String> map, getCallback callback);

    void balanceLog(Map<String, String> map, getCallback callback);

    void adBalanceLog(Map<String, String> map, getCallback callback);

    void adBalanceCash(Map<String, String> map, getCallback callback);

    void recommendForApp(Map<String, String> map, getCallback callback);

    void signIn(Map<String, String> map, getCallback callback);
}
