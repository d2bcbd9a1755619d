/*
 * Shows the VIP center screen. onCreate binds the views, and vipCenter then loads the member
 * profile, price cards and counts from the data repository to fill the header, the card grid and
 * the invite text. Tapping a grid card or the invite text calls getPoster, which fetches poster
 * image URLs and opens a full-screen banner dialog. That dialog's buttons share the selected
 * poster to WeChat as a mini-program card, save it to the gallery on a worker thread, or copy the
 * stored "pid" code. The fields vipCenterBean, priceBeanList and child_num are set only after
 * vipCenter succeeds, so handlers that read them must cope with them being unset. When the loaded
 * data marks the coupon bag as unclaimed, a gift dialog offers it, and a successful claim opens
 * MyCouponsActivity.
 */
package com.norvitro.weshare.mine;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.luck.picture.lib.tools.SPUtils;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.VipAdapter;
import com.norvitro.weshare.bean.PosterBean;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.bean.VipCenterBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.SaveImageUtils;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.norvitro.weshare.widget.RoundImageView;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipActivity extends BaseActivity {

    @BindView(R.id.go_back)
    ImageView goBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_head)
    RoundImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_money)
    TextView tvBalanceMoney;
    @BindView(R.id.tv_balance_detail)
    TextView tvBalanceDetail;
    @BindView(R.id.tv_invite)
    TextView tv_invite;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set in initData. Every request method goes through it, so none of them may run before
     * initData.
     */
    private DataRepository dataRepository;
    /**
     * The last response whose status was read in vipCenter, or null before the first success. The
     * iv_300 handler reads it only after its priceBeanList check.
     */
    private VipCenterBean vipCenterBean;
    /**
     * Assigned only when the response status is true, at the same time as vipCenterBean. A
     * non-null value therefore also means vipCenterBean holds loaded data.
     */
    private List<VipCenterBean.DataBean.PriceBean> priceBeanList;
    private VipAdapter adapter;
    /**
     * The count of activated cards from the response. It is handed to the adapter and compared
     * with the number of price cards when iv_300 is tapped.
     */
    private int child_num;
    private int inviteNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initLightYellow();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_vip);
        // This must come after setContentView so the bound ids exist in the layout. It must also
        // come before initView, which uses recyclerView.
        ButterKnife.bind(this);
        initView();
        // Runs after initView so the adapter already exists when the response callback fills it.
        initData();
    }

    /**
     * A two-column grid. A tap on any card loads posters, and the tapped position is ignored.
     */
    private void initView() {
        adapter = new VipAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            getPoster();
        });

    }

    private void initData() {
        dataRepository = Injection.dataRepository(this);
        vipCenter();
    }

    /**
     * Sends token, method name and site_token. The loading view is dismissed on both outcomes. A
     * failure leaves every field unset and the layout's default texts in place.
     */
    private void vipCenter() {
        ViewLoading.show(VipActivity.this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "vip.vipcenter");
        map.put("site_token", "123456");
        dataRepository.vipCenter(map, new RemotDataSource.getCallback() {
            @Override
            public void onFailure(String msg) {
                ViewLoading.dismiss(VipActivity.this);
            }

            @Override
            public void onSuccess(Object object) {
                ViewLoading.dismiss(VipActivity.this);
                vipCenterBean = (VipCenterBean) object;
                // With a false status, the spinner is gone but the fields stay null, so later
                // iv_300 taps do nothing.
                if (vipCenterBean.isStatus()) {
                    priceBeanList = vipCenterBean.getData().getPrice();
                    Glide.with(VipActivity.this).load(vipCenterBean.getData().getAvatar()).into(ivHead);
                    tvName.setText(vipCenterBean.getData().getName());
                    tvPhone.setText(vipCenterBean.getData().getPhone());
                    // The commission is shown after a ￥ sign, exactly as the response gives it.
                    tvBalanceMoney.setText("￥" + vipCenterBean.getData().getCommission());
                    child_num = vipCenterBean.getData().getChild_num();
                    inviteNum = vipCenterBean.getData().getInviteNum();
                    adapter.setChildNum(child_num);
                    adapter.setData(priceBeanList);
                    // The number of price cards is placed into the invite sentence. For example, 4
                    // cards give "以上4张…".
                    tv_invite.setText("以上"
                            + vipCenterBean.getData().getPrice().size()
                            + "张为您成为VIP会员所获基本福利现金卡，全部激活后再送一张5元现金福利卡，再激活后续赠一张5元现金福利卡" +
                            "福利卡发行数量有限，超额奖励早激活早得");


                    // A value of 0 opens the gift dialog. Any other value skips it, and each
                    // successful load that returns 0 opens it again.
                    if (vipCenterBean.getData().getGetCoupon() == 0){
                        showVipGiftDialog();
                    }


                }
            }
        });
    }

    /**
     * The banner page last selected. It starts at 0 with each poster dialog and then changes in
     * onPageSelected. Save, share and the share title all read it.
     */
    private int currentPosition;
    /**
     * Poster image URLs. Each successful getPoster replaces the list, and the banner, save and
     * share all index it by currentPosition.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * 获取海报
     */
    private void getPoster() {
        // Uses the same token, method and site_token fields as vipCenter, plus source and type,
        // both sent as "2". No loading view is shown. A failure toasts the message, and a false
        // status shows nothing.
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.getposter");
        map.put("site_token", "123456");
        map.put("source", "2");
        map.put("type", "2");
        dataRepository.getPoster(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object object) {
                PosterBean posterBean = (PosterBean) object;
                if (posterBean.isStatus()) {
                    // The list is replaced before showPopUpWindow so that the new dialog's banner
                    // binds the fresh list.
                    mList = posterBean.getData();
                    showPopUpWindow();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    // 领取优惠卷包
    private void getVipCouponBag() {
        // Claims the bag with token, method and site_token only.
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "vip.getvipcouponbag");
        map.put("site_token", "123456");
        dataRepository.getVipCouponBag(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object object) {
                StatusBean statusBean = (StatusBean) object;
                // Only a true status opens MyCouponsActivity. The server message is toasted either
                // way, and the gift dialog is not dismissed from here.
                if (statusBean.isStatus()) {
                    ActivityUtils.startActivity(VipActivity.this, MyCouponsActivity.class);
                }
                ToastUtils.showToast(statusBean.getMsg());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Full-screen poster dialog. Its banner shows mList, and its buttons act on the page in
     * currentPosition, which starts again at the first page.
     */
    private void showPopUpWindow() {
        currentPosition = 0;
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.custom_popup)
                .setScreenWidthAspect(this, 1.0f)
                .setScreenHeightAspect(this, 1.0f)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(BindViewHolder viewHolder) {
                        Banner banner = viewHolder.getView(R.id.banner);
                        //设置画廊效果
                        banner.setBannerGalleryEffect(20, 20, 20)
                                .isAutoLoop(false)
                                .setAdapter(new BannerImageAdapter<String>(mList) {
                                    @Override
                                    public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                                        // Reads mList by position. This matches data, because the
                                        // adapter was built from mList.
                                        Glide.with(holder.itemView)
                                                .load(mList.get(position))
                                                .centerCrop()
                                                .into(holder.imageView);
                                    }
                                })
                                .setIndicator(new CircleIndicator(VipActivity.this))
                                .addOnPageChangeListener(new OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        currentPosition = position;
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                        TextView tv_my_code = viewHolder.getView(R.id.tv_my_code);
                        // Shows the "pid" string from SPUtils. The tv_copy button copies the same
                        // value.
                        tv_my_code.setText(SPUtils.getInstance().getString("pid"));

                    }
                })
                .addOnClickListener(R.id.ll_share,R.id.ll_save_pic,R.id.tv_title,R.id.tv_copy)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        switch (view.getId()) {
                            case R.id.ll_share:
                                share();
                                break;
                            case R.id.ll_save_pic:
                                // Glide's FutureTarget.get blocks, so the download runs on a new
                                // thread. The gallery save and the failure toast are posted back
                                // with runOnUiThread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Because of centerCrop with submit(500, 500), the
                                            // saved image is a 500×500 crop, not the poster at its
                                            // own size.
                                            FutureTarget<Bitmap> futureTarget = Glide
                                                    .with(VipActivity.this)
                                                    .asBitmap()
                                                    .load(mList.get(currentPosition))
                                                    .centerCrop()
                                                    .submit(500, 500)
                                                    ;
                                            // Waits until the bitmap has loaded. A load error
                                            // surfaces as an exception, caught below, which shows
                                            // the "保存失败" toast.
                                            Bitmap myBitmap = futureTarget.get();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    SaveImageUtils.saveImageToGallerys(VipActivity.this,myBitmap);
                                                }
                                            });
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            runOnUiThread(() -> ToastUtils.showToast("保存失败"));
                                        }
                                    }
                                }).start();
                                break;
                            case R.id.tv_copy:
                                copyText(SPUtils.getInstance().getString("pid"));
                                break;
                        }
                    }
                })
                .create()
                .show();

    }

    /**
     * Uses android.content.ClipboardManager.setText to place the plain string on the clipboard,
     * then confirms with a toast.
     */
    private void copyText(String text) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text);
        ToastUtils.showToast("复制成功");
    }

    /**
     * Builds a mini-program card whose thumbnail is the poster on the selected page. The title is
     * fixed by page: pages 0, 1 and 2 each get their own text, and any later page gets an empty
     * title. For example, page 3 shares with "".
     */
    private void share() {
        UMMin umMin = new UMMin("www.baidu.com");
        UMImage image = new UMImage(VipActivity.this, mList.get(currentPosition));
        String title = "";
        if (currentPosition == 0) {
            title = "你一定不知道这样还能赚钱";
        } else if (currentPosition == 1) {
            title = "亲密老友，帮我助个力";
        } else if (currentPosition == 2) {
            title = "你有9.9可提现福利卡待领取";
        }
        umMin.setThumb(image);
        umMin.setTitle(title);
        umMin.setDescription("");
        umMin.setPath("");

        //小程序原始id
        umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
        // Shares straight to the WEIXIN platform, with no platform picker.
        new ShareAction(VipActivity.this)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .share();
    }

    /**
     * The binding class routes clicks on all four ids here.
     */
    @OnClick({R.id.go_back, R.id.tv_activate_detail, R.id.tv_invite,R.id.iv_300})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_activate_detail:
                showDialog();
                break;
            case R.id.tv_invite:
                // Does the same as tapping a grid card: it fetches posters and opens the poster
                // dialog.
                getPoster();
                break;
            case R.id.iv_300:
                // Compares child_num with the number of price cards. E.g. with 4 cards, child_num
                // 3 shows the toast, while 4 opens VipScheduleActivity with getSecondNum sent
                // under the key "inviteNum". Until the cards have loaded the tap does nothing.
                if (priceBeanList == null) {
                    break;
                }
                if (child_num < vipCenterBean.getData().getPrice().size()){
                    ToastUtils.showToast("您激活的现金福利卡尚不足"+ vipCenterBean.getData().getPrice().size() +"张，暂不能享受超额补贴奖励");
                }else {
                    Intent intent = new Intent(VipActivity.this, VipScheduleActivity.class);
                    intent.putExtra("inviteNum",vipCenterBean.getData().getSecondNum());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * A static info dialog, 70% of the screen wide and 50% high, which closes on an outside touch.
     * It has no click listeners.
     */
    private void showDialog() {
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_vip)
                .setCancelableOutside(true)
                .setScreenWidthAspect(this, 0.7f)
                .setScreenHeightAspect(this, 0.5f)
                .setGravity(Gravity.CENTER)
                .create()
                .show();
    }

    // VIP 礼包弹窗
    private void showVipGiftDialog() {
        // Outside touches do not close this dialog. iv_close dismisses it, while tv_get_gift
        // starts the claim and leaves the dialog open.
        new TDialog.Builder(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_vip_gift)
                .setCancelableOutside(false)
                .setGravity(Gravity.CENTER)
                .addOnClickListener(R.id.iv_close, R.id.tv_get_gift)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {

                        switch (view.getId()) {
                            case R.id.iv_close:
                                tDialog.dismiss();
                                break;
                            case R.id.tv_get_gift:
                                // 领取卡包
                               getVipCouponBag();
                                break;
                        }
                    }
                })
                .create()
                .show();
    }
}
