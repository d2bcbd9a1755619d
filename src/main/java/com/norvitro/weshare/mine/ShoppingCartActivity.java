/*
 * Manages the cart list. shoppingCartList loads the rows into the list field and the adapter, then
 * refreshes the total. The onEvent handlers either recompute the total or also send a new quantity
 * to the server. updateTotalPrice and checkedIds both read the checked flags on the list items.
 * The buttons use the checked ids either to delete rows or to fetch order data and open
 * OrderConfirmActivity. Deleting, a refused quantity change and a ShopCartRefreshEvent each reload
 * the whole list from the server.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvitro.weshare.MainActivity;
import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.ShoppingCartAdapter;
import com.norvitro.weshare.bean.PlaceOrderBean;
import com.norvitro.weshare.bean.ShoppingCartListBean;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.RefreshShopNumEvent;
import com.norvitro.weshare.event.SetCartNums;
import com.norvitro.weshare.event.ShopCartRefreshEvent;
import com.norvitro.weshare.event.UpdateTotalPriceEvent;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cart: choose rows (or all) to see their total, change quantities, delete in edit mode, and
 * check out the chosen rows.
 */
public class ShoppingCartActivity extends BaseActivity {

    ImageView goHome;
    TextView tvAllSelect;
    TextView tvCancel;
    RecyclerView recyclerView;
    CheckBox checkbox;
    LinearLayout llAllSelect;
    TextView tvSettlement;
    TextView tvEdit;
    TextView tvTotalPrice;
    TextView tv_delete;

    private DataRepository dataRepository;
    private ShoppingCartAdapter adapter;
    /**
     * Replaced by the server's list on each successful load and handed to the adapter; the total,
     * select-all and chosen ids are all computed from the items held here.
     */
    private List<ShoppingCartListBean.DataBean.ListBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        adapter = new ShoppingCartAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        dataRepository = Injection.dataRepository(this);
        shoppingCartList();
    }

    private void shoppingCartList() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "cart.getlist");
        map.put("site_token", "123456");
        dataRepository.shoppingCartList(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(ShoppingCartActivity.this);
                ShoppingCartListBean bean = (ShoppingCartListBean) data;
                if (bean.isStatus()) {
                    // A reload replaces the list, so the selection afterwards is whatever checked
                    // state the new items carry.
                    list = bean.getData().getList();
                    adapter.setData(list);
                    updateTotalPrice();
                } else {
                    ToastUtils.showToast(bean.getMsg());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(ShoppingCartActivity.this);
            }
        });
    }

    /**
     * Returns the ids of checked rows joined by commas, with no trailing comma. Checked rows with
     * ids 3 and 7 give "3,7"; with no checked rows the result is empty, which the buttons treat as
     * nothing chosen.
     */
    private String checkedIds() {
        StringBuilder ids = new StringBuilder();
        for (ShoppingCartListBean.DataBean.ListBean item : list) {
            if (item.isChecked()) {
                ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
            }
        }
        return ids.toString();
    }

    /**
     * Sums price times quantity over checked rows and ticks the select-all box only if the list is
     * non-empty and every row is checked. Rows priced "12.50" x2 and "3" x1, both checked, show
     * "￥28.00" with the box ticked. Unchecking the second shows "￥25.00" and clears the box.
     */
    private void updateTotalPrice() {
        double total = 0;
        // Starting from false on an empty list keeps select-all unticked when the cart has no
        // rows.
        boolean all = !list.isEmpty();
        for (ShoppingCartListBean.DataBean.ListBean item : list) {
            if (item.isChecked()) {
                total += Double.parseDouble(item.getPrice()) * item.getNums();
            } else {
                all = false;
            }
        }
        checkbox.setChecked(all);
        tvTotalPrice.setText("￥" + new DecimalFormat("0.00").format(total));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateTotalPriceEvent event) {
        updateTotalPrice();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopCartRefreshEvent event) {
        shoppingCartList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SetCartNums event) {
        // The total is updated from the local quantity at once, before the server answers.
        updateTotalPrice();
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "cart.setnums");
        map.put("site_token", "123456");
        map.put("id", event.getId() + "");
        map.put("nums", event.getNums());
        dataRepository.setCartNums(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                StatusBean bean = (StatusBean) data;
                // When the server refuses the quantity, the list is reloaded so the local quantity
                // and total return to the server's values.
                if (!bean.isStatus()) {
                    ToastUtils.showToast(bean.getMsg());
                    shoppingCartList();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    private void cartDel(String ids) {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "cart.del");
        map.put("site_token", "123456");
        map.put("ids", ids);
        dataRepository.cartDel(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(ShoppingCartActivity.this);
                StatusBean bean = (StatusBean) data;
                if (bean.isStatus()) {
                    // Signals that the cart count changed, then reloads this list.
                    EventBus.getDefault().post(new RefreshShopNumEvent());
                    shoppingCartList();
                }
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onFailure(String errorMsg) {
                ViewLoading.dismiss(ShoppingCartActivity.this);
            }
        });
    }

    private void placeOrder(String cart_id) {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        // Uses the cart list method limited to the given ids. Its answer goes whole to
        // OrderConfirmActivity along with the same ids.
        map.put("method", "cart.getlist");
        map.put("site_token", "123456");
        map.put("ids", cart_id);
        dataRepository.placeOrder(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(ShoppingCartActivity.this);
                PlaceOrderBean placeOrderBean = (PlaceOrderBean) o;
                if (placeOrderBean.isStatus()) {
                    Intent intent = new Intent(ShoppingCartActivity.this, OrderConfirmActivity.class);
                    intent.putExtra("placeOrderBean", placeOrderBean);
                    intent.putExtra("cart_id", cart_id);
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(String failMsg) {
                ViewLoading.dismiss(ShoppingCartActivity.this);
            }
        });
    }

    /**
     * Edit mode swaps the edit button for cancel and the checkout button for delete, so the delete
     * and checkout buttons are never visible together.
     */
    private void setEditMode(boolean edit) {
        tvEdit.setVisibility(edit ? View.GONE : View.VISIBLE);
        tvCancel.setVisibility(edit ? View.VISIBLE : View.GONE);
        tv_delete.setVisibility(edit ? View.VISIBLE : View.GONE);
        tvSettlement.setVisibility(edit ? View.GONE : View.VISIBLE);
    }

    /**
     * Returns to MainActivity, clearing the screens above it, and closes the cart.
     */
    public void onViewClicked() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all_select:
            case R.id.tv_all_select:
                // The new state is the opposite of the select-all box. A partly checked cart
                // becomes fully checked, and a fully checked cart is cleared.
                boolean all = !checkbox.isChecked();
                for (ShoppingCartListBean.DataBean.ListBean item : list) {
                    item.setChecked(all);
                }
                adapter.notifyDataSetChanged();
                updateTotalPrice();
                break;
            case R.id.tv_del:
                setEditMode(true);
                break;
            case R.id.tv_cancel:
                setEditMode(false);
                break;
            case R.id.tv_delete:
            case R.id.tv_settlement:
                // Both actions need at least one checked row; after that check, the view id
                // decides whether to delete or to check out.
                if (checkedIds().isEmpty()) {
                    ToastUtils.showToast("请选择商品");
                } else if (view.getId() == R.id.tv_delete) {
                    cartDel(checkedIds());
                } else {
                    placeOrder(checkedIds());
                }
                break;
        }
    }
}
