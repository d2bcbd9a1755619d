/*
 * Shows a bottom popup where the user picks a product variant and a quantity, then adds it to the
 * cart or buys it at once. onCreate binds the views, wires the clicks, sets up the quantity
 * stepper and registers with EventBus, and onDestroy unregisters. A product-info request fills the
 * price, stock and image. The first response's spec JSON builds one SkuView row per spec group.
 * The purchase clicks work out the chosen product id from those rows; buying chains cart.add, then
 * cart.getlist, then order confirmation. The star icon follows the collection state from dataBean,
 * click replies and MarkEvent.
 */
package com.norvitro.weshare.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.allenliu.badgeview.BadgeFactory;
import com.allenliu.badgeview.BadgeView;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BottomPopupView;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.AddCartBean;
import com.norvitro.weshare.bean.GoodsDetailBean;
import com.norvitro.weshare.bean.GoodsSku;
import com.norvitro.weshare.bean.PlaceOrderBean;
import com.norvitro.weshare.bean.ProductInfoBean;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.event.MarkEvent;
import com.norvitro.weshare.event.TagRefleshEvent;
import com.norvitro.weshare.login.LoginActivity;
import com.norvitro.weshare.mine.OrderConfirmActivity;
import com.norvitro.weshare.mine.ShoppingCartActivity;
import com.norvitro.weshare.mine.TaskBigImgActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.timmy.tdialog.TDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ren.qinc.numberbutton.NumberButton;

public class DialogGroupShopCar extends BottomPopupView implements View.OnClickListener {

    private ImageView iv_close;
    private ImageView iv_shop;
    private TextView tv_price;
    private TextView tv_membership_price;
    private TextView tv_stock;
    private TextView tv_selected_num;
    private NumberButton numberButton;
    private TextView tv_buy;
    private TextView tv_add_shop_car;
    private boolean flag = false;
    private LinearLayout ll_mark;
    private LinearLayout ll_shop_car;
    private LinearLayout ll_customer_service;
    private LinearLayout ll_price_reduction;
    /**
     * Held only so the add-to-cart success TDialog can be built and shown from this popup.
     */
    private FragmentManager fm;

    /**
     * Only stores the arguments; views are looked up later in onCreate. initView, initData and
     * initNumberButton then read dataBean and its product, so both must be non-null by the time
     * the popup is created.
     */
    public DialogGroupShopCar(Context context, FragmentManager fm, GoodsDetailBean.DataBean dataBean,String good_id) {
        super(context);
        this.fm = fm;
        this.dataBean = dataBean;
        this.good_id = good_id;
    }

    private ImageView ivMark;


    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initListener();
        initNumberButton(numberButton);
        // Registration comes after the views are bound, so the event handlers, which touch ivMark
        // or start getProductInfo, find their fields set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus keeps a reference to this
        // popup after it is gone and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }
    private GoodsDetailBean.DataBean dataBean;
    private String good_id;

    /**
     * Appends, in order, each text that directly follows a colon and sits inside double quotes.
     * For {"a":"x","b":2,"c":"y"} it adds x then y; the unquoted 2 is skipped.
     */
    private void handleJson(List<String> mList, String json) {
        Pattern pattern = Pattern.compile("\\:\"(.*?)\"");
        Matcher matcher = pattern.matcher(json);
        while (matcher.find()) { //判断是否还有匹配的值
            mList.add(matcher.group(1)); //收集引号里边匹配的值
        }

    }

    /**
     * Runs on the main thread because it changes an image; a marked event shows the filled star,
     * otherwise the outline star.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(MarkEvent event) {
        if (event.isMark()) {
            ivMark.setImageResource(R.mipmap.mark_star);
        } else {
            ivMark.setImageResource(R.mipmap.bg_mark_star);
        }
    }
    /**
     * Reloads price, stock and image for the product id carried by the event.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(TagRefleshEvent event) {
        getProductInfo(event.getId());
    }
    /**
     * Builds a 15x15 oval badge pinned to the top right of view. Counts above 99 show the text
     * "99+" at text size 6; smaller counts show the number itself at size 8.
     */
    private BadgeView initDot(int size, View view) {

        if (size > 99) {
            return BadgeFactory.createOval(getContext())
                    .setWidthAndHeight(15, 15)
                    .setSpace(5, 5)
                    .setTextSize(6)
                    .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                    .setBadgeCount("99+")
                    .bind(view);
        } else {
            return BadgeFactory.createOval(getContext())
                    .setWidthAndHeight(15, 15)
                    .setSpace(5, 5)
                    .setTextSize(8)
                    .setBadgeGravity(Gravity.TOP | Gravity.RIGHT)
                    .setBadgeCount(size)
                    .bind(view);
        }
    }

    /**
     * Every clickable view is routed to onClick, which dispatches by view id. This must run after
     * initView, or these fields are still null.
     */
    private void initListener() {
        iv_close.setOnClickListener(this);
        iv_shop.setOnClickListener(this);
        tv_add_shop_car.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        ll_mark.setOnClickListener(this);
        ll_shop_car.setOnClickListener(this);
        ll_customer_service.setOnClickListener(this);
        ll_price_reduction.setOnClickListener(this);
    }

    /**
     * Product ids for the first spec row: the current product id, then the product_id of each
     * option in the first group.
     */
    private List<Integer> ids;
    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        iv_shop = findViewById(R.id.iv_shop);
        tv_price = findViewById(R.id.tv_price);
        tv_membership_price = findViewById(R.id.tv_membership_price);
        tv_stock = findViewById(R.id.tv_stock);
        tv_selected_num = findViewById(R.id.tv_selected_num);
        numberButton = findViewById(R.id.number_button);
        tv_buy = findViewById(R.id.tv_buy);
        tv_add_shop_car = findViewById(R.id.tv_add_shop_car);
        ivMark = findViewById(R.id.iv_mark);
        ll_price_reduction = findViewById(R.id.ll_price_reduction);
        ll_customer_service = findViewById(R.id.ll_customer_service);
        ll_shop_car = findViewById(R.id.ll_shop_car);
        ll_mark = findViewById(R.id.ll_mark);
        mSkuView = findViewById(R.id.mSkuView);

        // The starting star comes from the isfav string; any value other than "false" shows the
        // filled star, and a null isfav throws here.
        if (dataBean.getIsfav().equals("false")){
            ivMark.setImageResource(R.mipmap.bg_mark_star);
        }else {
            ivMark.setImageResource(R.mipmap.mark_star);
        }
        // Runs last, so the first product-info request starts only once every view it writes to
        // exists.
        initData();
    }

    private DataRepository dataRepository;

    private void initData() {
        // Every network helper in this class goes through this repository, so it must be set
        // before any of them runs.
        dataRepository = Injection.dataRepository(getContext());
        getProductInfo(dataBean.getProduct().getId());
    }

    /**
     * Requests the goods detail for good_id, sending the token only when one is stored. On a true
     * status it replaces dataBean and redraws the star from the new isfav value; a failure is
     * ignored.
     */
    private void goodsDetail() {

        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(FastData.getToken())) {
            map.put("token", FastData.getToken());
        }
        map.put("method", "goods.getdetial");
        map.put("site_token", "123456");
        map.put("id", good_id);
        dataRepository.goodsDetail(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                GoodsDetailBean goodsDetailBean = (GoodsDetailBean) o;
                if (goodsDetailBean.isStatus()) {
                    dataBean = goodsDetailBean.getData();
                    if (goodsDetailBean.getData().getIsfav().equals("false")){
                        ivMark.setImageResource(R.mipmap.bg_mark_star);
                    }else {
                        ivMark.setImageResource(R.mipmap.mark_star);
                    }
                }

            }

            @Override
            public void onFailure(String failMsg) {
            }
        });
    }

    /**
     * Set by the first productInfo call, so the spec rows are built once for each popup instance.
     */
    private boolean isLoaded = false;
    /**
     * Counts the spec groups as they are built; while it is 0, productInfo knows it is filling the
     * first group.
     */
    private int skuIndex = 0;
    private LinearLayout mSkuView;
    private List<SkuView> skuViews = new ArrayList<>();

    /**
     * Reads the spec description as a JSON object: each key is a spec group and each value is an
     * object of options, each with a name and maybe a product_id. Each group becomes one SkuView
     * added to mSkuView, in the order keys() returns. For example, with current id 5 and
     * {"color":{"a":{"name":"red","product_id":7},"b":{"name":"blue","product_id":8}}}, the color
     * row gets names [red, blue] and ids [5, 7, 8].
     */
    private void productInfo(String default_spes_desc) {

        // Because of this guard, later calls, such as those from TagRefleshEvent, leave the
        // existing rows untouched.
        if (isLoaded) {
            return;
        }
        isLoaded = true;
        Log.d("------------", "productInfo: " + default_spes_desc);
        try {
            JSONObject jsonObject = new JSONObject(default_spes_desc);
            Iterator<String> keys = jsonObject.keys();
            // ids starts with the current product id, then collects product_ids from the first
            // group only; later groups fill their own groupIds.
            ids = new ArrayList<>();
            ids.add(dataBean.getProduct().getId());
            while (keys.hasNext()) {
                String key = keys.next();
                List<String> names = new ArrayList<>();
                List<Integer> groupIds = new ArrayList<>();

                JSONObject group = (JSONObject) jsonObject.get(key);
                Iterator<String> optionKeys = group.keys();
                while (optionKeys.hasNext()) {
                    String optionKey = optionKeys.next();
                    JSONObject option = (JSONObject) group.get(optionKey);
                    String name = option.getString("name");
                    // opt returns null when the key is absent, so such an option still adds its
                    // name but no id; optInt gives 0 when the value is not a number.
                    if (option.opt("product_id") != null) {
                        int product_id = option.optInt("product_id");
                        if (skuIndex == 0) {
                            ids.add(product_id);
                        } else {
                            groupIds.add(product_id);
                        }
                    }
                    names.add(name);
                }
                SkuView skuView = new SkuView(getContext());
                skuView.setPosition(skuIndex++);
                // 第一组规格（此时 skuIndex 已加一）使用 ids
                if (skuIndex == 1) {
                    skuView.setSkuData(new GoodsSku(key, names), ids);
                } else {
                    skuView.setSkuData(new GoodsSku(key, names), groupIds);
                }
                skuViews.add(skuView);
                mSkuView.addView(skuView);
            }


        } catch (JSONException e) {
            // A malformed description keeps any rows already added and leaves isLoaded true, so no
            // later response retries the parse.
            e.printStackTrace();
        }

    }

    /**
     * Shows the loading view and sends cart.add with the token, the product id and the quantity as
     * strings. A true status shows the success dialog and closes it through postDelayed after 1000
     * ms; a false status shows the server message.
     */
    private void addCart(int id, int nums) {
        ViewLoading.show(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "cart.add");
        map.put("site_token", "123456");
        map.put("product_id", id + "");
        map.put("nums", nums + "");
        dataRepository.addCart(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(getContext());
                AddCartBean addCartBean = (AddCartBean) o;
                if (addCartBean.isStatus()) {
                    TDialog tDialog = new TDialog.Builder(fm)
                            .setLayoutRes(R.layout.dialog_add_shop_success)
                            .setCancelableOutside(false)
                            .setGravity(Gravity.CENTER)
                            .setDimAmount(0.6f)
                            .setCancelableOutside(false)
                            .create()
                            .show();
                    postDelayed(() -> {
                        tDialog.dismiss();
                    }, 1000);
                } else {
                    ToastUtils.showToast(addCartBean.getMsg());
                }
            }

            @Override
            public void onFailure(String failMsg) {
                // A failure only hides the loading view; no message is shown.
                ViewLoading.dismiss(getContext());
            }
        });
    }

    /**
     * Sends the same cart.add request as addCart, but a true status passes the returned data, used
     * as a cart id, to placeOrder. placeOrder then loads that cart entry and opens order
     * confirmation.
     */
    private void rightBuy(int id, int nums) {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "cart.add");
        map.put("site_token", "123456");
        map.put("product_id", id + "");
        map.put("nums", nums + "");
        dataRepository.addCart(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                AddCartBean addCartBean = (AddCartBean) o;
                if (addCartBean.isStatus()) {
                    placeOrder(addCartBean.getData());
                } else {
                    ToastUtils.showToast(addCartBean.getMsg());
                }
            }

            @Override
            public void onFailure(String failMsg) {
                ViewLoading.dismiss(getContext());
                ToastUtils.showToast(failMsg);
            }
        });
    }

    /**
     * Holds the latest product image path, refilled by each product-info response and handed to
     * the big-image viewer when iv_shop is tapped.
     */
    private ArrayList<String> imageList = new ArrayList<>();

    /**
     * Asks for a price-reduction notice on the goods id, sending type "tqm". A true status shows
     * the server message; a false status or a failure only hides the loading view.
     */
    private void addGoodsNotice(String goods_id) {
        ViewLoading.show(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "notice.addgoodsnotice");
        map.put("site_token", "123456");
        map.put("goods_id", goods_id);
        map.put("type", "tqm");
        dataRepository.addGoodsNotice(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(getContext());
                StatusBean statusBean = (StatusBean) o;
                if (statusBean.isStatus()) {
                    ToastUtils.showToast(statusBean.getMsg());
                }
            }

            @Override
            public void onFailure(String failMsg) {
                ViewLoading.dismiss(getContext());
            }
        });
    }

    /**
     * Requests cart.getlist limited to cart_id. On a true status it starts OrderConfirmActivity
     * with the parsed bean and the same cart id as extras; putExtra accepts the bean only because
     * it is Serializable or Parcelable.
     */
    private void placeOrder(String cart_id) {
        ViewLoading.show(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "cart.getlist");
        map.put("site_token", "123456");
        map.put("ids", cart_id);
        dataRepository.placeOrder(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(getContext());
                PlaceOrderBean placeOrderBean = (PlaceOrderBean) o;
                if (placeOrderBean.isStatus()) {
                    Intent intent = new Intent(getContext(), OrderConfirmActivity.class);
                    intent.putExtra("placeOrderBean", placeOrderBean);
                    intent.putExtra("cart_id", cart_id);
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onFailure(String failMsg) {
                ViewLoading.dismiss(getContext());
            }
        });
    }

    /**
     * Toggles collection of the goods on the server. The star is chosen by matching the reply
     * message against the two fixed success texts, so any other message leaves the icon as it is.
     * On success the plain string "refresh_mark" is posted on EventBus for other subscribers, and
     * the message is shown.
     */
    private void goodsCollection(String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.goodscollection");
        map.put("site_token", "123456");
        map.put("goods_id", goodsId);
        dataRepository.goodsCollection(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                StatusBean statusBean = (StatusBean) o;
                if (statusBean.isStatus()) {
                    if (statusBean.getMsg().equals("收藏成功")) {
                        ivMark.setImageResource(R.mipmap.mark_star);
                    } else if (statusBean.getMsg().equals("取消收藏成功")) {
                        ivMark.setImageResource(R.mipmap.bg_mark_star);
                    }
                    EventBus.getDefault().post("refresh_mark");
                    ToastUtils.showToast(statusBean.getMsg());
                }
            }

            @Override
            public void onFailure(String failMsg) {
            }
        });
    }

    /**
     * Loads one product's price, member price (taken from costprice), stock and image. Each
     * response passes its default_spes_desc to productInfo, which builds the rows only the first
     * time. A failure is ignored and the previous values stay on screen.
     */
    private void getProductInfo(int id) {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("site_token", "123456");
        map.put("method", "goods.getproductinfo");
        map.put("id", id + "");
        dataRepository.getProductInfo(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ProductInfoBean productInfoBean = (ProductInfoBean) o;
                if (productInfoBean.isStatus()) {
                    // Clearing first keeps a single entry in the list, so position 0 in viewPluImg
                    // is the current product image.
                    imageList.clear();
                    imageList.add(productInfoBean.getData().getImage_path());
                    tv_price.setText("￥" + productInfoBean.getData().getPrice() + "元");
                    tv_membership_price.setText("会员价：" + productInfoBean.getData().getCostprice());
                    tv_stock.setText(productInfoBean.getData().getStock() + "");
                    Glide.with(getContext())
                            .load(productInfoBean.getData().getImage_path())
                            .centerCrop()
                            .into(iv_shop);
                    String default_spes_desc = productInfoBean.getData().getDefault_spes_desc();
                    productInfo(default_spes_desc);
                }
            }

            @Override
            public void onFailure(String failMsg) {
            }
        });
    }

    /**
     * Starts at 1 and caps at the buy limit and the stock from dataBean, not at the stock from the
     * latest product info.
     */
    private void initNumberButton(NumberButton numberButton) {
        numberButton.setCurrentNumber(1);
        numberButton.setBuyMax(dataBean.getBuy_limit());
        numberButton.setInventory(dataBean.getStock())
                .setOnWarnListener(new NumberButton.OnWarnListener() {
                    @Override
                    public void onWarningForInventory(int inventory) {
                        ToastUtils.showToast("当前库存:" + inventory);
                    }

                    @Override
                    public void onWarningForBuyMax(int buyMax) {
                        ToastUtils.showToast("超过最大购买数:" + buyMax);
                    }
                });
    }

    /**
     * XPopup inflates this layout for the popup body; every id looked up in initView must exist in
     * it.
     */
    @Override
    protected int getImplLayoutId() {
        //绑定布局
        return R.layout.dialog_group_seckill_shop_car;
    }


    @Override
    public void onClick(View view) {
        // The two purchase cases return early when a spec row has no selection; every other case
        // breaks after its action.
        switch (view.getId()) {
            case R.id.iv_close: {
                dismiss();
                break;
            }
            // Every spec row needs a selection, or the request is blocked. A row whose choice
            // names another product than this one moves the id to it; without rows the product's
            // own id is used.
            case R.id.tv_add_shop_car: {
                int product_id = SkuView.chosenProductId(skuViews, dataBean.getProduct().getId());
                if (product_id == -1) {
                    ToastUtils.showToast("请选择商品规格");
                    return;
                }
                // getNumber reads the stepper value, which is bounded by the limits set in
                // initNumberButton.
                addCart(product_id, numberButton.getNumber());
                break;
            }
            case R.id.tv_buy: {
                int product_id = SkuView.chosenProductId(skuViews, dataBean.getProduct().getId());
                if (product_id == -1) {
                    ToastUtils.showToast("请选择商品规格");
                    return;
                }
                rightBuy(product_id, numberButton.getNumber());
                break;
            }
            case R.id.iv_shop: {
                viewPluImg(imageList, 0);
                break;
            }
            case R.id.ll_mark: {
                // Collection and price notice use the goods id from dataBean, while the cart
                // requests use a product id.
                goodsCollection(dataBean.getId()+"");
                break;
            }
            case R.id.ll_shop_car: {
                ActivityUtils.startActivity(getContext(), ShoppingCartActivity.class);
                break;
            }
            case R.id.ll_customer_service: {
                Information information = new Information();
                // The chat opens with only the app key set; every user and visit field is sent
                // empty.
                information.setApp_key("YOUR_SOBOT_APP_KEY");
                information.setPartnerid("");
                information.setUser_nick("");
                information.setUser_name("");
                information.setUser_tels("");
                information.setUser_emails("");
                information.setFace("");
                information.setQq("");
                information.setRemark("");
                information.setVisit_title("");  // 商品标题
                information.setVisit_url("");   //商品链接
                ZCSobotApi.openZCChat(getContext(), information);
                break;
            }
            case R.id.ll_price_reduction: {
                // Without a stored token, the login screen opens for result with request code 2;
                // the cast needs the popup's context to be an Activity.
                if (TextUtils.isEmpty(FastData.getToken())) {
                    ActivityUtils.startActivityForResult((Activity) getContext(), LoginActivity.class, 2);
                } else {
                    addGoodsNotice(dataBean.getId()+"");
                }
                break;
            }
            default:
                break;
        }
    }

    // 查看大图
    private void viewPluImg(ArrayList<String> paths, int position) {
        // Opens the big-image viewer on paths, starting at position; the viewer reads the "paths"
        // and "position" extras.
        Intent intent = new Intent(getContext(), TaskBigImgActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("position", position);
        getContext().startActivity(intent);
    }
}
