/*
 * Shows one tab of a paged order list fetched from the server, with pull-to-refresh, load-more,
 * search and per-status row actions. order() turns the tab's type argument into the status and
 * success parameters of each request. The shared page, keywords and dataBeanList fields decide
 * which page is requested and whether results are appended or start afresh. Refresh, both bus
 * events, the payment message and a successful cancel each set page to 1 and clear the list before
 * calling order(), while load-more only advances page. Row clicks open detail, payment, comment or
 * after-sales screens, or a cancel dialog.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.GroupOrderAdapter;
import com.norvitro.weshare.bean.OrderBean;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.common.BaseAdapter;
import com.norvitro.weshare.event.OrderRefreshEvent;
import com.norvitro.weshare.event.OrderSearchEvent;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupOrderFragment extends Fragment implements OnRefreshLoadMoreListener {
    RecyclerView recycleView;
    SmartRefreshLayout refresh;
    private String type;
    /**
     * Holds the argument as given; order() rewrites type while building a request and restores it
     * from here, so the next request maps it again.
     */
    private String oldType;
    /**
     * One-based page number sent to the server; after a failed load of a later page it is stepped
     * back.
     */
    private int page = 1;
    private GroupOrderAdapter orderAdapter;
    private DataRepository dataRepository;
    /**
     * Holds every page loaded since the last reset, and the adapter is handed this whole list each
     * time.
     */
    private List<OrderBean.DataBean.ListBean> dataBeanList = new ArrayList<>();
    /**
     * Search text sent with every request; only the search event sets it, and every other reset
     * empties it.
     */
    private String keywords = "";
    private String isTqm;
    private TextView tv_empty;
    private Unbinder unbinder;

    /**
     * Only the type goes into the arguments, so fragments built here fall back to "2" for is_tqm
     * in onCreate.
     */
    public static GroupOrderFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        GroupOrderFragment fragment = new GroupOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            oldType = type;
            isTqm = getArguments().getString("is_tqm", "2");
        }
        // Registration here is paired with unregistering in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // initView must come before initData, because the request callbacks use refresh, tv_empty
        // and the adapter that initView sets up.
        initView(inflate);
        initData();
        return inflate;
    }

    private void initView(View view) {
        recycleView = view.findViewById(R.id.recycleView);
        refresh = view.findViewById(R.id.refresh);
        tv_empty = view.findViewById(R.id.tv_empty);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        orderAdapter = new GroupOrderAdapter(getContext());
        recycleView.setAdapter(orderAdapter);
        // One listener serves every row and both of its buttons, and receives that row's bean.
        orderAdapter.setmOnItemDataClickListener(new BaseAdapter.OnItemDataClickListener<OrderBean.DataBean.ListBean>() {
            @Override
            public void onItemViewClick(View v, int position, OrderBean.DataBean.ListBean data) {
                // Which buttons do what depends on the displayed status text. Text that matches
                // none of these cases leaves statusIndex at -1, and the click does nothing.
                int statusIndex = -1;
                switch (data.getStatus_text()){
                    case "待收货":
                        statusIndex = 0;
                        break;
                    case "团抢中":
                        statusIndex = 1;
                        break;
                    case "待付款":
                        statusIndex = 2;
                        break;
                    case "待发货":
                        statusIndex = 3;
                        break;
                    case "待评价":
                        statusIndex = 4;
                        break;
                    case "售后":
                        statusIndex = 5;
                        break;
                }

                // tv_logistics and tv_receiving are the row's two buttons; some cases act on only
                // one of them.
                switch (statusIndex) {
                    case 0: // 待收货
                        if (v.getId() == R.id.tv_logistics) {
                            Intent intent1 = new Intent(getContext(), OrderDetailsActivity.class);
                            // Only this case adds the "group" extra to the details screen.
                            intent1.putExtra("group", "group");
                            intent1.putExtra("order_id", data.getOrder_id());
                            startActivity(intent1);

                        } else if (v.getId() == R.id.tv_receiving) {

                        }
                        break;
                    case 1:  // 团抢中
                        if (v.getId() == R.id.tv_logistics) {
                            Intent intent1 = new Intent(getContext(), OrderDetailsActivity.class);
                            intent1.putExtra("order_id", data.getOrder_id());
                            startActivity(intent1);
                        } else if (v.getId() == R.id.tv_receiving) {

                        }
                        break;
                    case 2: // 待付款
                        if (v.getId() == R.id.tv_logistics) {
                            showOrderCancelDialog(data.getOrder_id());
                        } else if (v.getId() == R.id.tv_receiving) {
                            Intent intent = new Intent(getContext(), OrderPayActivity.class);
                            intent.putExtra("order_id", data.getOrder_id());
                            // Passes the amount of the first item, so an order reaching this
                            // branch needs at least one item.
                            intent.putExtra("order_money",data.getItems().get(0).getAmount());
                            startActivity(intent);
                        }
                        break;
                    case 3: // 待发货
                        if (v.getId() == R.id.tv_logistics) {
                            Intent intent1 = new Intent(getContext(), OrderDetailsActivity.class);
                            intent1.putExtra("order_id", data.getOrder_id());
                            startActivity(intent1);
                        } else if (v.getId() == R.id.tv_receiving) {

                        }
                        break;
                        case 4://待评价
                            if (v.getId() == R.id.tv_logistics) {
                                Intent intent = new Intent(getContext(), AfterSalesActivity.class);
                                intent.putExtra("order_id", data.getOrder_id());
                                // Request code 1002 tags the result that comes back through
                                // onActivityResult.
                                startActivityForResult(intent, 1002);
                            } else if (v.getId() == R.id.tv_receiving) {
                                Intent intent2 = new Intent(getContext(), OrderCommentActivity.class);
                                intent2.putExtra("order_id", data.getOrder_id());
                                startActivity(intent2);
                            }
                            break;
                    case 5: // 售后
                        if (v.getId() == R.id.tv_logistics) {
                            Intent intent5 = new Intent(getContext(), OrderDetailsActivity.class);
                            intent5.putExtra("order_id", data.getOrder_id());
                            startActivity(intent5);
                        } else if (v.getId() == R.id.tv_receiving) {

                        }
                        break;
                }
            }
        });

        // The fragment itself answers both pull-to-refresh and load-more.
        refresh.setOnRefreshLoadMoreListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initData() {
        // order() and orderCancel() both use this repository, so initData must run before any
        // request.
        dataRepository = Injection.dataRepository(getContext());
        order();
    }

    //订单列表
    private void order() {
        Map<String, String> params = new HashMap<>();
        params.put("token", FastData.getToken());
        params.put("method", "order.getorderlist");
        params.put("site_token", "123456");
        params.put("is_tqm", isTqm);
        params.put("keywords", keywords);
        params.put("page", page+"");
        // For example, type "5" sends success "1" with status "2", type "2" sends success "2" with
        // status "2", and any other type goes out unchanged as status with no success key.
        if (type.equals("5")){
            params.put("success", "1"); //售后
            type = "2";
        }else if(type.equals("2")){
            params.put("success", "2");  //待付款
        }
        params.put("status", type);
        // Restoring type lets the mapping above apply again on the next request; without it a "5"
        // tab would become a "2" tab after its first load.
        type = oldType;

        dataRepository.getOrderList(params, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String msg) {
                // Both are finished so that neither spinner keeps running; the list stays as it
                // was, and a failed next page is asked for again on the next load-more.
                refresh.finishRefresh();
                refresh.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onSuccess(Object data) {
                // Refresh is finished on any success response, even when its status is false.
                refresh.finishRefresh();
                OrderBean orderBean = (OrderBean) data;
                if (orderBean.isStatus()) {
                    // On the last page, for example page 3 of totalPage 3, load-more is shut off
                    // with a no-more-data footer; otherwise it is simply finished.
                    if (orderBean.getData().getPage()==orderBean.getData().getTotalPage()){
                        refresh.finishLoadMoreWithNoMoreData();
                    }else {
                        refresh.finishLoadMore();
                    }
                    // The empty text shows only when nothing is loaded yet and this page is also
                    // empty; an empty later page leaves the shown list as it was.
                    if (dataBeanList.size() == 0 && orderBean.getData().getList().size() == 0) {
                        tv_empty.setVisibility(View.VISIBLE);
                        recycleView.setVisibility(View.GONE);
                    } else {
                        tv_empty.setVisibility(View.GONE);
                        recycleView.setVisibility(View.VISIBLE);
                        // The new page is appended, and then the whole accumulated list is passed
                        // to the adapter.
                        dataBeanList.addAll(orderBean.getData().getList());
                        //通知
                        orderAdapter.setData(dataBeanList);
                    }
                    // The plain string "11" reaches every String subscriber; this fragment's own
                    // String handler ignores it, since it acts only on "pay_tqm_success".
                    EventBus.getDefault().post("11");
                }
            }
        });
    }

    //取消订单
    private void showOrderCancelDialog(String order_ids) {
        // The dialog is 70% of the screen width and centered, and tapping outside does not close
        // it, so only the two buttons do.
        new TDialog.Builder(getActivity().getSupportFragmentManager())
                .setLayoutRes(R.layout.order_cancel_dialog)
                .setScreenWidthAspect(getContext(), 0.7f)
                .setGravity(Gravity.CENTER)
                .setCancelableOutside(false)
                .addOnClickListener(R.id.tv_cancel, R.id.tv_sure)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {

                    }
                })
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:   //取消
                                tDialog.dismiss();
                                break;
                            case R.id.tv_sure:   //确定
                                // Confirm starts the cancel request and closes the dialog at once;
                                // the result arrives later in orderCancel's callback.
                                orderCancel(order_ids);
                                tDialog.dismiss();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }

    //取消订单
    private void orderCancel(String orderIds) {
        // The loading overlay stays up until either callback dismisses it.
        ViewLoading.show(getContext());
        Map<String, String> params = new HashMap<>();
        params.put("token", FastData.getToken());
        params.put("method", "order.cancel");
        params.put("site_token", "123456");
        params.put("order_ids", orderIds);

        dataRepository.orderCancel(params, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String msg) {
                // A failure only hides the overlay, with no message and no reload.
                ViewLoading.dismiss(getContext());
            }

            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(getContext());
                StatusBean statusBean = (StatusBean) data;
                // Only a successful cancel reloads from page 1 with keywords cleared; the server's
                // message is toasted either way.
                if (statusBean.isStatus()) {
                    page = 1;
                    dataBeanList.clear();
                    keywords = "";
                    order();
                }
                ToastUtils.showToast(statusBean.getMsg());
            }
        });
    }

    /**
     * A search restarts at page 1 with the event's text, and later load-more calls keep that text.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderSearchEvent event) {
        page=1;
        keywords = event.getSearchName();
        dataBeanList.clear();
        order();
    }

    /**
     * Every String posted on the bus arrives here; only the exact text "pay_tqm_success" triggers
     * a reload.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if (message.equals("pay_tqm_success")){
            page=1;
            dataBeanList.clear();
            keywords = "";
            order();
        }
    }

    /**
     * Like pull-to-refresh, this event also drops the search text.
     */
    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(OrderRefreshEvent event) {
        page=1;
        keywords = "";
        dataBeanList.clear();
        order();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The list and the keywords are kept, so the next page of the same search is appended.
        page++;
        order();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page=1;
        dataBeanList.clear();
        // Pull-to-refresh discards any search text and returns to the unfiltered list.
        keywords = "";
        order();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding made in onCreateView; a new binding is made when the
        // view is created again.
        unbinder.unbind();
    }
}
