/*
 * Builds the shop home page from four requests that initData starts together. localIndex fills the
 * banner, the notice marquee, the hot goods and the category list; childCat fills the menu grid;
 * and groupGoods runs once per type to fill the 秒杀中 and 待秒杀 cards. Two lists are shared between
 * callbacks and click handlers: categories, from localIndex, and menus, from childCat. A menu tap
 * looks up the category with the same id and shows it in the recommend section, while taps on
 * goods, banners and cards open GoodsDetailActivity or GroupSeckillActivity. Pull-to-refresh
 * reruns initData, and only localIndex ends the refresh animation.
 */
package com.norvitro.weshare.weshop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dd.ShadowLayout;
import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.ChildAdapter;
import com.norvitro.weshare.adapter.GoodsBannerAdapter;
import com.norvitro.weshare.adapter.RecommendInnerItemAdapter;
import com.norvitro.weshare.adapter.RecommendItemAdapter;
import com.norvitro.weshare.bean.ChildCatBean;
import com.norvitro.weshare.bean.GoodsListBean;
import com.norvitro.weshare.bean.LocalIndexBean;
import com.norvitro.weshare.mine.ShoppingCartActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.widget.TagsGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.to.aboomy.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 你我商城
 */
public class WeShopFragment extends Fragment implements OnRefreshLoadMoreListener {
    EditText edSearch;
    TextView tvSearch;
    RelativeLayout rlSearch;
    Banner banner;
    ImageView ivMenu;
    RecyclerView rvMenus;
    RelativeLayout rlMenus;
    MarqueeView marqueeView;
    LinearLayout llMarqueeView;
    TextView tvGroupSeckill;
    ImageView ivBestSellers1;
    TextView tvMore1;
    ImageView ivMore1;
    com.youth.banner.Banner banner1;
    TextView tvType;
    TextView tvTime;
    RelativeLayout rlGroupSkill;
    RelativeLayout rl_be_group_skill;
    CardView cardView;
    com.youth.banner.Banner banner2;
    TextView tvType1;
    TextView tvTime1;
    CardView cardView1;
    ImageView ivPicture2;
    TextView tvType2;
    TextView tvTime2;
    CardView cardView2;
    LinearLayout llRecommend;
    TagsGridView gridView;
    TextView tvRecommend;
    ImageView ivRight;
    TextView tvKaiqiang;
    RelativeLayout rlRecommend;
    RecyclerView rvRecommend;
    TextView tvFavorite;
    ImageView ivBestSellers;
    TextView tvMore;
    ImageView ivMore;
    RecyclerView rvFavorite;
    RecyclerView rv_rand_list;
    NestedScrollView scrollview;
    ImageView uploadEvent;
    ShadowLayout fabShopCar;
    ImageView icon2;
    ShadowLayout fabTop;
    SmartRefreshLayout refresh;

    private Unbinder unbinder;
    private DataRepository dataRepository;
    private ChildAdapter menuAdapter;
    private RecommendItemAdapter hotAdapter;
    private RecommendInnerItemAdapter categoryAdapter;
    /**
     * Replaced by each successful localIndex. The tag grid and showCategory positions index into
     * this list.
     */
    private List<LocalIndexBean.DataBean.CategoryBean> categories = new ArrayList<>();
    /**
     * Replaced by each successful childCat. Menu taps read it by adapter position.
     */
    private List<ChildCatBean.DataBean> menus = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_we_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    private void initView() {
        menuAdapter = new ChildAdapter(getContext());
        // Menus are laid out four per row; the hot goods and category goods below use three per
        // row.
        rvMenus.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvMenus.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener((v, position) -> {
            // Matches by id, since menu and category positions need not line up. Each match shows
            // its category and scrolls to the recommend section, so with duplicate ids the last
            // match wins, and with no match nothing happens. For example, a menu whose id equals
            // the category at index 3 shows category 3.
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getId() == menus.get(position).getId()) {
                    showCategory(i);
                    scrollview.scrollTo(0, llRecommend.getTop());
                }
            }
        });
        hotAdapter = new RecommendItemAdapter(getContext());
        rvFavorite.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvFavorite.setAdapter(hotAdapter);
        hotAdapter.setmOnItemDataClickListener((v, position, data) -> goodsDetail(data.getId()));
        categoryAdapter = new RecommendInnerItemAdapter(getContext());
        rvRecommend.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvRecommend.setAdapter(categoryAdapter);
        categoryAdapter.setmOnItemDataClickListener((v, position, data) -> goodsDetail(data.getId()));
        // Grid positions equal categories indexes because localIndex builds the names in the same
        // order.
        gridView.setOnItemClickListener((parent, v, position, id) -> showCategory(position));
        refresh.setOnRefreshLoadMoreListener(this);
    }

    private void initData() {
        // Re-created on every refresh as well as on the first load.
        dataRepository = Injection.dataRepository(getContext());
        localIndex();
        childCat();
        groupGoods("1");
        groupGoods("2");
    }

    private void localIndex() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "index.localindex");
        map.put("site_token", "123456");
        dataRepository.localIndex(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                // The refresh ends here in both outcomes; childCat and groupGoods do not touch the
                // refresh state.
                refresh.finishRefresh();
                LocalIndexBean localIndexBean = (LocalIndexBean) o;
                if (localIndexBean.isStatus()) {
                    // Each banner page is an ImageView built from its BannerBean, and tapping it
                    // opens that banner's goods.
                    banner.setHolderCreator((context, index, item) -> {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        LocalIndexBean.DataBean.BannerBean bannerBean = (LocalIndexBean.DataBean.BannerBean) item;
                        Glide.with(context).load(bannerBean.getImage_url()).into(imageView);
                        imageView.setOnClickListener(v -> goodsDetail(bannerBean.getGoods_id()));
                        return imageView;
                    }).setPages(localIndexBean.getData().getBanner());
                    marqueeView.startWithList(localIndexBean.getData().getNotice());
                    hotAdapter.setData(localIndexBean.getData().getHot());
                    // The whole list is swapped, so whatever category was shown before a refresh
                    // is replaced by the first one below.
                    categories = localIndexBean.getData().getCategory();
                    List<String> names = new ArrayList<>();
                    for (LocalIndexBean.DataBean.CategoryBean category : categories) {
                        names.add(category.getName());
                    }
                    // Names are added in categories order, which keeps grid position and list
                    // index the same.
                    gridView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
                    // Selects the first category; with an empty list showCategory does nothing.
                    showCategory(0);
                }
            }

            @Override
            public void onFailure(String info) {
                refresh.finishRefresh();
            }
        });
    }

    private void childCat() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "goods.getchildcat");
        map.put("site_token", "123456");
        dataRepository.getChildCat(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ChildCatBean childCatBean = (ChildCatBean) o;
                if (childCatBean.isStatus()) {
                    // A false status or a failure keeps the previous menus in place.
                    menus = childCatBean.getData();
                    menuAdapter.setData(menus);
                }
            }

            @Override
            public void onFailure(String info) {
            }
        });
    }

    /**
     * type 1 fills the 秒杀中 card, type 2 the 待秒杀 cards.
     */
    private void groupGoods(String type) {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "goods.goodslist");
        map.put("site_token", "123456");
        map.put("is_tqm", "2");
        map.put("type", type);
        dataRepository.goodsList(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                GoodsListBean goodsListBean = (GoodsListBean) o;
                if (goodsListBean.isStatus()) {
                    // One image per goods item, in list order.
                    List<String> images = new ArrayList<>();
                    for (LocalIndexBean.DataBean.CategoryBean.GoodsListBean goods : goodsListBean.getData().getList()) {
                        images.add(goods.getImages());
                    }
                    // type is captured from the call, so the two concurrent requests for "1" and
                    // "2" each fill their own card.
                    if (type.equals("1")) {
                        banner1.setAdapter(new GoodsBannerAdapter<>(images));
                    } else {
                        banner2.setAdapter(new GoodsBannerAdapter<>(images));
                        // The still picture shows the first 待秒杀 image. With an empty list it keeps
                        // whatever it showed before.
                        if (images.size() > 0) {
                            Glide.with(ivPicture2).load(images.get(0)).centerCrop().into(ivPicture2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String info) {
            }
        });
    }

    private void showCategory(int position) {
        // Out-of-range positions, such as 0 on an empty list, are ignored.
        if (position < categories.size()) {
            gridView.setItemChecked(position, true);
            tvRecommend.setText(categories.get(position).getName());
            categoryAdapter.setData(categories.get(position).getGoods_list());
        }
    }

    private void goodsDetail(int goodsId) {
        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
        // Sent as a string because GoodsDetailActivity reads goods_id as a string extra.
        intent.putExtra("goods_id", goodsId + "");
        startActivity(intent);
    }

    private void groupSeckill(int tab, String keywords) {
        Intent intent = new Intent(getContext(), GroupSeckillActivity.class);
        // tab 0 opens 秒杀中 and 1 opens 待秒杀; keywords pre-fill the search box there.
        intent.putExtra("tab", tab);
        intent.putExtra("keywords", keywords);
        startActivity(intent);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Searching opens the 秒杀中 tab filtered by the typed words.
                groupSeckill(0, edSearch.getText().toString().trim());
                break;
            case R.id.tv_more_1:
            case R.id.tv_more:
            case R.id.cardView:
                groupSeckill(0, "");
                break;
            case R.id.cardView1:
            case R.id.cardView2:
                // These cards open the 待秒杀 tab.
                groupSeckill(1, "");
                break;
            case R.id.fab_shop_car:
                ActivityUtils.startActivity(getContext(), ShoppingCartActivity.class);
                break;
            case R.id.fab_top:
                // Jumps to the top at once, without animation.
                scrollview.scrollTo(0, 0);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads all four sections. The existing content stays until each request replaces it.
        initData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // This page has no paging, so load-more ends immediately.
        refresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
