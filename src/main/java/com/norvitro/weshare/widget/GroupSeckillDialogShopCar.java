/*
 * Shows a bottom popup for one product in which the user picks a spec option per row and a
 * quantity, then adds the product to the cart or buys it at once; it also toggles the favourite,
 * asks for a price-drop notice, opens customer-service chat and shows a cart-count badge. onCreate
 * builds the views, wires the clicks, configures the quantity picker and registers with EventBus,
 * and onDestroy unregisters. initData fires two independent requests: one whose reply builds the
 * spec rows into skuViews, and one that sets badgeView on the cart icon. Buying chains two calls:
 * rightBuy adds the item to the cart with type 2, and placeOrder then fetches that cart entry and
 * opens the order-confirm screen. Later cart-count events replace badgeView, and MarkEvent updates
 * the star icon.
 */
package com.norvitro.weshare.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.norvitro.weshare.bean.ShoppingCartListBean;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.event.MarkEvent;
import com.norvitro.weshare.event.RefreshShopNumEvent;
import com.norvitro.weshare.event.UpdateShopCarNumEvent;
import com.norvitro.weshare.login.LoginActivity;
import com.norvitro.weshare.mine.OrderConfirmActivity;
import com.norvitro.weshare.mine.ShoppingCartActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.model.Information;
import com.timmy.tdialog.TDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import ren.qinc.numberbutton.NumberButton;

public class GroupSeckillDialogShopCar extends BottomPopupView implements View.OnClickListener {

    private ImageView iv_close, iv_shop, ivMark, iv_price_reduction, iv_shop_car;
    private TextView tv_add_shop_car, tv_buy, tv_selected_num, tv_stock, tv_price, tv_membership_price;
    private NumberButton numberButton;

    /**
     * Supplies price, stock, buy limit, image, favourite flag, goods id and the base product id.
     * It must be non-null with a non-null product, since initView and initData read it at once.
     */
    private GoodsDetailBean.DataBean dataBean;
    private boolean flag = false;
    private FragmentManager fm;
    private LinearLayout mSkuView, ll_price_reduction, ll_customer_service, ll_shop_car;
    /**
     * Holds the one badge on iv_shop_car. Each update unbinds the old badge before storing the new
     * one, so badges never stack on the icon.
     */
    private BadgeView badgeView;
    /**
     * A value of 1 selects the alternate price-reduction icon; any other value shows the default
     * one.
     */
    private int is_notice;
    private DataRepository dataRepository;
    /**
     * Filled by productInfo with one row per spec. The add and buy clicks read it to resolve the
     * chosen product id.
     */
    private List<SkuView> skuViews = new ArrayList<>();
    /**
     * Kept so rightBuy can cast it to Activity to start login for a result; this fails unless the
     * popup was built with an Activity.
     */
    private Context context;

    public GroupSeckillDialogShopCar(Context context, FragmentManager fm, GoodsDetailBean.DataBean dataBean, int is_notice) {
        super(context);
        this.fm = fm;
        this.dataBean = dataBean;
        this.is_notice = is_notice;
        this.context = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_group_seckill_shop_car;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView must run first because initListener and initNumberButton use the fields it
        // assigns.
        initView();
        initListener();
        initNumberButton(numberButton);
        // Registration comes after the views exist, so a MarkEvent handled on the main thread
        // always finds ivMark set.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the bus stops delivering events to a popup
        // that is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds every double-quoted value that directly follows a colon. For example
     * {"a":"x","b":1,"c":"y"} gives ["x","y"], and the unquoted 1 is skipped. The lazy group stops
     * at the first closing quote.
     */
    private void handleJson(List<String> list, String jString) {
        String regex = "\\:\"(.*?)\"";
        //3.根据规则，写出正则表达式
        //4.将正则对象封装成 Pattern 对象
        Pattern pattern = Pattern.compile(regex);
        //5.利用 Pattern 对象的 matcher（）方法获取字符串 和 正则  的 匹配器
        Matcher matcher = pattern.matcher(jString);
        //6.利用 匹配器，获取 字符串 中 符合 正则规则的 数据
        while (matcher.find()) {
            list.add(matcher.group(1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = false)
    public void onEvent(MarkEvent event) {
        // Keeps the star in step when the favourite state changes on another screen.
        if (event.isMark()) {
            ivMark.setImageResource(R.mipmap.mark_star);
        } else {
            ivMark.setImageResource(R.mipmap.bg_mark_star);
        }
    }

    private void initListener() {
        iv_close.setOnClickListener(this);
        ivMark.setOnClickListener(this);
        tv_add_shop_car.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        ll_shop_car.setOnClickListener(this);
        ll_customer_service.setOnClickListener(this);
        ll_price_reduction.setOnClickListener(this);
    }

    private void initView() {
        iv_close = findViewById(R.id.iv_close);
        iv_shop = findViewById(R.id.iv_shop);
        iv_price_reduction = findViewById(R.id.iv_price_reduction);
        tv_price = findViewById(R.id.tv_price);
        tv_membership_price = findViewById(R.id.tv_membership_price);
        tv_stock = findViewById(R.id.tv_stock);
        tv_selected_num = findViewById(R.id.tv_selected_num);
        numberButton = findViewById(R.id.number_button);
        tv_buy = findViewById(R.id.tv_buy);
        tv_add_shop_car = findViewById(R.id.tv_add_shop_car);
        ivMark = findViewById(R.id.iv_mark);

        mSkuView = findViewById(R.id.mSkuView);

        ll_price_reduction = findViewById(R.id.ll_price_reduction);
        ll_customer_service = findViewById(R.id.ll_customer_service);
        ll_shop_car = findViewById(R.id.ll_shop_car);
        iv_shop_car = findViewById(R.id.iv_shop_car);

        // The flag is a string compared literally. Only "false" shows the empty star, and any
        // other value shows the filled one.
        if (dataBean.getIsfav().equals("false")) {
            ivMark.setImageResource(R.mipmap.bg_mark_star);
        } else {
            ivMark.setImageResource(R.mipmap.mark_star);
        }

        if (is_notice == 1) {
            iv_price_reduction.setImageResource(R.mipmap.ic_price_reduction_1);
        } else {
            iv_price_reduction.setImageResource(R.mipmap.ic_price_reduction);
        }

        initData();
    }

    private void initData() {
        tv_price.setText("￥" + dataBean.getPrice() + "元");
        tv_membership_price.setText("会员价：" + dataBean.getCostprice());
        tv_stock.setText(dataBean.getStock() + "");
        Glide.with(getContext()).load(dataBean.getImage_url()).centerCrop().into(iv_shop);
        // Must be set before the two requests below and before any click handler sends a request.
        dataRepository = Injection.dataRepository(getContext());
        // Both calls are asynchronous. The spec rows appear only after the product-info reply
        // arrives, and until then skuViews is empty.
        getProductInfo();
        shoppingCartList();
    }

    /**
     * Parses default_spes_desc, an object of spec name → object of option objects, each with
     * "name" and optionally "product_id". It adds one SkuView row per spec name in key order. Each
     * row gets its own ids, which start with the base product id and collect that spec's
     * product_ids.
     */
    private void productInfo(String jString) {
        Log.d("------------", "productInfo: " + jString);
        try {
            JSONObject jsonObject = new JSONObject(jString);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                List<Integer> ids = new ArrayList<>();
                // The base id goes first, ahead of any product_ids from this spec's options.
                // Example: {"color":{"a":{"name":"red","product_id":12},"b":{"name":"blue"}}} with
                // base id 5 gives one row with values [red, blue] and ids [5, 12].
                ids.add(dataBean.getProduct().getId());
                String key = iterator.next();
                List<String> values = new ArrayList<>();
                // A spec whose value is not a JSON object throws ClassCastException here, and the
                // JSONException handler below does not catch it.
                JSONObject group = (JSONObject) jsonObject.get(key);
                Iterator<String> optionKeys = group.keys();
                while (optionKeys.hasNext()) {
                    JSONObject option = (JSONObject) group.get(optionKeys.next());
                    String name = option.getString("name");
                    // opt returns null only when the key is missing. An explicit JSON null still
                    // passes this check, and optInt then yields 0.
                    if (option.opt("product_id") != null) {
                        int product_id = option.optInt("product_id");
                        ids.add(product_id);
                    }
                    values.add(name);
                }
                SkuView skuView = new SkuView(getContext());
                skuView.setSkuData(new GoodsSku(key, values), ids);
                skuViews.add(skuView);
                mSkuView.addView(skuView);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a loader while posting cart.add. On success it closes this popup and shows a centred
     * confirmation dialog. A server-side refusal shows the server's message, while a transport
     * failure only hides the loader.
     */
    private void addCart(int productId, int nums) {
        ViewLoading.show(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "cart.add");
        map.put("site_token", "123456");
        map.put("product_id", productId + "");
        map.put("nums", nums + "");
        dataRepository.addCart(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(getContext());
                AddCartBean cartBean = (AddCartBean) data;
                if (cartBean.isStatus()) {
                    TDialog dialog = new TDialog.Builder(fm).setLayoutRes(R.layout.dialog_add_shop_success)
                            .setCancelableOutside(false)
                            .setGravity(Gravity.CENTER)
                            .setDimAmount(0.6f)
                            .setCancelableOutside(false)
                            .create()
                            .show();
                    dismiss();
                    // The confirmation dialog closes itself one second later through a callback
                    // posted on this view.
                    postDelayed(() -> dialog.dismiss(), 1000);
                } else {
                    ToastUtils.showToast(cartBean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(getContext());
            }
        });
    }

    private void rightBuy(int productId, int nums) {
        // With no token, login opens for result with request code 1 and nothing is added to the
        // cart.
        if (TextUtils.isEmpty(FastData.getToken())) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ((Activity) context).startActivityForResult(intent, 1);
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "cart.add");
        map.put("site_token", "123456");
        map.put("product_id", productId + "");
        map.put("nums", nums + "");
        // Type 2 marks this as a buy-now add. The cart id that comes back in data is what
        // placeOrder needs next.
        map.put("type", "2");
        dataRepository.addCart(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                AddCartBean cartBean = (AddCartBean) data;
                if (cartBean.isStatus()) {
                    placeOrder(cartBean.getData());
                } else {
                    ToastUtils.showToast(cartBean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * Fetches the cart list filtered to the given ids and passes both the result and the cart id
     * to OrderConfirmActivity. A false status only hides the loader.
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
            public void onSuccess(Object data) {
                ViewLoading.dismiss(getContext());
                PlaceOrderBean placeOrderBean = (PlaceOrderBean) data;
                if (placeOrderBean.isStatus()) {
                    Intent intent = new Intent(getContext(), OrderConfirmActivity.class);
                    intent.putExtra("placeOrderBean", placeOrderBean);
                    intent.putExtra("cart_id", cart_id);
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(getContext());
            }
        });
    }

    /**
     * Sends order.create for the given cart ids with an empty address id, coupon and memo. Both
     * outcomes only hide the loader; the response is not read.
     */
    private void createOrder(String cart_id) {
        ViewLoading.show(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("site_token", "123456");
        map.put("token", FastData.getToken());
        map.put("cart_ids", cart_id);
        map.put("uship_id", "");
        map.put("coupon_code", "");
        map.put("memo", "");
        map.put("method", "order.create");
        dataRepository.createOrder(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(getContext());
            }

            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(getContext());
            }
        });
    }

    /**
     * Toggles the favourite for the goods id. The icon follows the server's message text: only the
     * two exact "favourited" and "unfavourited" messages change the star.
     */
    private void goodsCollection(String goodsId) {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.goodscollection");
        map.put("site_token", "123456");
        map.put("goods_id", goodsId);
        dataRepository.goodsCollection(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                StatusBean statusBean = (StatusBean) data;
                if (statusBean.isStatus()) {
                    if (statusBean.getMsg().equals("收藏成功")) {
                        ivMark.setImageResource(R.mipmap.mark_star);
                    } else if (statusBean.getMsg().equals("取消收藏成功")) {
                        ivMark.setImageResource(R.mipmap.bg_mark_star);
                    }
                    // Posts a plain String event, so any String subscriber elsewhere can refresh
                    // its favourite view.
                    EventBus.getDefault().post("refresh_mark");
                    ToastUtils.showToast(statusBean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    /**
     * Looks up the product by its base product id. On success the spec description is handed to
     * productInfo; on failure nothing happens, so no spec rows are built.
     */
    private void getProductInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("site_token", "123456");
        map.put("method", "goods.getproductinfo");
        map.put("id", dataBean.getProduct().getId() + "");
        dataRepository.getProductInfo(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ProductInfoBean productInfoBean = (ProductInfoBean) data;
                if (productInfoBean.isStatus()) {
                    String default_spes_desc = productInfoBean.getData().getDefault_spes_desc();
                    productInfo(default_spes_desc);
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    private void shoppingCartList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "cart.getlist");
        map.put("site_token", "123456");
        dataRepository.shoppingCartList(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ShoppingCartListBean shoppingCartListBean = (ShoppingCartListBean) data;
                if (shoppingCartListBean.isStatus()) {
                    // The badge shows the number of cart entries, not the sum of their quantities.
                    if (shoppingCartListBean.getData().getList().size() > 0) {
                        if (badgeView != null) {
                            badgeView.unbind();
                        }

                        badgeView = initDot(shoppingCartListBean.getData().getList().size(), iv_shop_car);
                    } else {
                        if (badgeView != null) {
                            // Binds the existing badge to the cart icon and unbinds it at once, so
                            // no badge stays on the icon. badgeView keeps its reference.
                            badgeView.bind(iv_shop_car);
                            badgeView.unbind();
                        }
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = false)
    public void onEvent(RefreshShopNumEvent event) {
        // Re-queries the cart so the badge reflects the server's count.
        shoppingCartList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100, sticky = false)
    public void onEvent(UpdateShopCarNumEvent event) {
        // Like shoppingCartList, the old badge is unbound and the new one is stored in badgeView.
        if (badgeView != null) {
            badgeView.unbind();
        }
        badgeView = initDot(event.getNum(), iv_shop_car);
    }

    /**
     * Both branches build the same 15×15 oval at the top right of the view. Counts above 99 show
     * "99+" at text size 6, and the rest show the number at size 8; for example, 120 shows "99+"
     * and 7 shows "7".
     */
    private BadgeView initDot(int count, View view) {
        BadgeView bv;
        if (count > 99) {
            bv = BadgeFactory.createOval(getContext()).setWidthAndHeight(15, 15).setSpace(5, 5).setTextSize(6).setBadgeGravity(Gravity.RIGHT | Gravity.TOP).setBadgeCount("99+").bind(view);
        } else {
            bv = BadgeFactory.createOval(getContext()).setWidthAndHeight(15, 15).setSpace(5, 5).setTextSize(8).setBadgeGravity(Gravity.RIGHT | Gravity.TOP).setBadgeCount(count).bind(view);
        }
        return bv;
    }


    /**
     * Inflates one R.layout.tv_tag TextView per string. Selected tags turn white and unselected
     * ones light_black, and the select listener does nothing. The type argument is not read.
     */
    private void initTag(TagFlowLayout flowLayout, List<String> data, String type) {
        flowLayout.setAdapter(new TagAdapter<String>(data) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.tv_tag, flowLayout, false);
                view.setText(s);
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.white));
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(getContext().getResources().getColor(R.color.light_black));
                }
            }
        });

        flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    /**
     * Starts at 1 with the stock and the buy limit as upper bounds. Going past either limit shows
     * a toast with that limit.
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

    @Override
    public void onClick(View v) {
        // Dispatches by view id, and each branch below matches one of the views wired in
        // initListener.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_mark:
                // The favourite uses the goods id, while the cart and buy paths below use product
                // ids.
                goodsCollection(dataBean.getId() + "");
                break;
            case R.id.ll_shop_car:
                ActivityUtils.startActivity(getContext(), ShoppingCartActivity.class);
                break;
            case R.id.tv_add_shop_car:
                // Every spec row needs a selection, or a toast blocks the request. A row whose
                // choice names another product than this one moves the id to it.
                int add_shop_car_id = SkuView.chosenProductId(skuViews, dataBean.getProduct().getId());
                if (add_shop_car_id == -1) {
                    ToastUtils.showToast("请选择商品规格");
                    return;
                }
                // The quantity comes from the picker, which initNumberButton starts at 1 and
                // bounds by stock and buy limit.
                addCart(add_shop_car_id, numberButton.getNumber());
                break;
            case R.id.tv_buy:
                // Resolves the product id the same way as the add-to-cart branch, so an incomplete
                // spec choice also blocks the purchase.
                int buy_id = SkuView.chosenProductId(skuViews, dataBean.getProduct().getId());
                if (buy_id == -1) {
                    ToastUtils.showToast("请选择商品规格");
                    return;
                }
                rightBuy(buy_id, numberButton.getNumber());
                break;
            case R.id.ll_customer_service:
                // Opens the chat with only the app key set; every user and visit field is sent as
                // an empty string.
                Information information = new Information();
                information.setApp_key("YOUR_SOBOT_APP_KEY");
                information.setPartnerid("");
                information.setUser_nick("");
                information.setUser_name("");
                information.setUser_tels("");
                information.setUser_emails("");
                information.setFace("");
                information.setQq("");
                information.setRemark("");
                information.setVisit_title("");
                information.setVisit_url("");
                ZCSobotApi.openZCChat(getContext(), information);
                break;
            case R.id.ll_price_reduction:
                // A price-drop notice needs login. Request code 2 here lets the host tell this
                // login apart from the buy path's request code 1.
                if (TextUtils.isEmpty(FastData.getToken())) {
                    ActivityUtils.startActivityForResult((Activity) getContext(), LoginActivity.class, 2);
                    return;
                }
                addGoodsNotice(dataBean.getId() + "");
                break;
            default:
                break;
        }
    }

    /**
     * Requests a price-drop notice of type "tqm" for the goods id. A true status shows the
     * server's message, and the icon is not changed here; a false status or a failure only hides
     * the loader.
     */
    private void addGoodsNotice(String id) {
        ViewLoading.show(getContext());
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "notice.addgoodsnotice");
        map.put("site_token", "123456");
        map.put("goods_id", id);
        map.put("type", "tqm");
        dataRepository.addGoodsNotice(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(getContext());
                StatusBean bean = (StatusBean) data;
                if (bean.isStatus()) {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(getContext());
            }
        });
    }
}
