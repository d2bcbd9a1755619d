/*
 * Lists group-seckill goods of one type in a two-column grid with pull-to-refresh. The type comes
 * from the arguments set by newInstance, and the category and keywords are set through filter by
 * the hosting activity. goodsList sends all three and replaces the grid with the result. Tapping
 * an item opens GoodsDetailActivity for it.
 */
package com.norvitro.weshare.weshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.RecommendInnerItemAdapter;
import com.norvitro.weshare.bean.GoodsListBean;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * One tab of GroupSeckillActivity: type "1" lists the goods 秒杀中, "2" those 待秒杀.
 */
public class GroupSeckillFragment extends Fragment implements OnRefreshLoadMoreListener {
    RecyclerView recycleView;
    SmartRefreshLayout refresh;
    private TextView tv_empty;
    private String type;
    /**
     * Empty means no category filter; it is still sent as cat_id.
     */
    private String catId = "";
    private String keywords = "";
    private RecommendInnerItemAdapter adapter;
    private DataRepository dataRepository;

    public static GroupSeckillFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        GroupSeckillFragment fragment = new GroupSeckillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_group_seckill, container, false);
        // The type is read from the arguments, so the fragment must be created through newInstance
        // or getArguments() returns null here.
        type = getArguments().getString("type");
        recycleView = view.findViewById(R.id.recycleView);
        refresh = view.findViewById(R.id.refresh);
        tv_empty = view.findViewById(R.id.tv_empty);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RecommendInnerItemAdapter(getContext());
        recycleView.setAdapter(adapter);
        adapter.setmOnItemDataClickListener((v, position, data) -> {
            Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
            // The id is converted to a string because GoodsDetailActivity reads goods_id as a
            // string extra.
            intent.putExtra("goods_id", data.getId() + "");
            startActivity(intent);
        });
        refresh.setOnRefreshLoadMoreListener(this);
        dataRepository = Injection.dataRepository(getContext());
        // Uses whatever catId and keywords filter stored before the view existed.
        goodsList();
        return view;
    }

    /**
     * Reloads with this category ("" for all) and these words.
     */
    public void filter(String catId, String keywords) {
        this.catId = catId;
        this.keywords = keywords;
        // Before onCreateView, refresh is null, so the values are only stored and the first load
        // uses them.
        if (refresh != null) {
            goodsList();
        }
    }

    private void goodsList() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "goods.goodslist");
        map.put("site_token", "123456");
        // Requests only goods with is_tqm 2, the value GoodsDetailActivity treats as group
        // seckill.
        map.put("is_tqm", "2");
        map.put("type", type);
        map.put("cat_id", catId);
        map.put("keywords", keywords);
        dataRepository.goodsList(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                refresh.finishRefresh();
                GoodsListBean goodsListBean = (GoodsListBean) o;
                if (goodsListBean.isStatus()) {
                    // The empty label shows only for a successful, empty list. A failure leaves
                    // the previous list and label as they were.
                    tv_empty.setVisibility(goodsListBean.getData().getList().size() == 0 ? View.VISIBLE : View.GONE);
                    // The whole list is replaced; there is no paging.
                    adapter.setData(goodsListBean.getData().getList());
                }
            }

            @Override
            public void onFailure(String info) {
                refresh.finishRefresh();
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // There is nothing more to load, so load-more ends at once.
        refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Re-runs the current filter, which amounts to a plain reload.
        filter(catId, keywords);
    }
}
