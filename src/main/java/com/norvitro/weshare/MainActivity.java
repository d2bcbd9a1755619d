/*
 * Hosts four bottom-bar tabs and keeps the badge on the message tab up to date. onCreate builds
 * the EasyNavigationBar with four fragments and asks for three permissions; a version check runs
 * only when all three are granted. It then loads the unread count and user info through
 * DataRepository. The badge on tab index 2 is set both from the server count and from
 * DotUpdateEvent posts, which share the isFirst flag. Some EventBus events, the end of tab loading
 * and some activity results switch to tab index 1, and back must be pressed twice within 800 ms to
 * finish.
 */
package com.norvitro.weshare;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.tools.SPUtils;
import com.next.easynavigation.view.EasyNavigationBar;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;
import com.norvitro.weshare.bean.DotUpdateEvent;
import com.norvitro.weshare.bean.MessageNumBean;
import com.norvitro.weshare.bean.UserInfoBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.GoRecommendEvent;
import com.norvitro.weshare.message.MessageFragment;
import com.norvitro.weshare.mine.MineFragment;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.preferentialalliance.PreferentialAllianceFragment;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.norvitro.weshare.weshop.WeShopFragment;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.titan.versionupdata.VersionUpdata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    private EasyNavigationBar easyBars;
    private List<Fragment> mList = new ArrayList<>();
    /**
     * Tab titles: index i pairs with index i of both icon arrays and with fragment i in mList, so
     * all four must stay in the same order.
     */
    private String[] strings = {"你我商城", "优惠联盟", "消息", "个人中心"};
    private int[] unSelectList = {R.mipmap.we_shop_unselect, R.mipmap.preferential_alliance_1,R.mipmap.message_unselect,R.mipmap.mine_unselect};
    private int[] selectList = {R.mipmap.we_shop_select, R.mipmap.preferential_alliance,R.mipmap.message_select,R.mipmap.mine_select};
    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show it.
     */
    long firstTime = 0;

    private DataRepository dataRepository;

    /**
     * Cleared on the first badge update, whether it comes from messageNum or from a
     * DotUpdateEvent; after that both branches set or clear the badge the same way.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTransparent();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The bar must be built before initData, because the messageNum callback writes the badge
        // on easyBars.
        initBottomNavigationBar();
        rxPermissionTest();
        initData();
    }

    private void versionCheck() {
        // The version check runs on a new thread, with its URL read from the versionurl string
        // resource.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = getResources().getString(R.string.versionurl);
                VersionUpdata vuHelper = new VersionUpdata(MainActivity.this);
                vuHelper.checkVersion(url);
            }
        }).start();
    }

    private void rxPermissionTest() {
        //请求权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one combined result that is true only when every requested
        // permission is granted, so any denial skips the version check.
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        versionCheck();//版本检测
                    }
                });

    }

    private void initData() {
        // dataRepository must be set here before messageNum and getUserInfo use it.
        dataRepository = Injection.dataRepository(this);

        messageNum();
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void messageNum() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.messagenum");
        map.put("site_token", "123456");
        // A failure is ignored, so the badge keeps whatever it showed before.
        dataRepository.messageNum(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                MessageNumBean messageNumBean = (MessageNumBean) o;
                if (messageNumBean.isStatus()) {
                    // The total is num plus num2: 3 and 2 show 5 on tab index 2, while a total of
                    // 0 or below clears the dot.
                    int totalNum = messageNumBean.getData().getNum() + messageNumBean.getData().getNum2();
                    if (isFirst){
                        if (totalNum > 0){
                            easyBars.setMsgPointCount(2, totalNum);
                        }else {
                            easyBars.clearMsgPoint(2);
                        }
                        isFirst = false;
                    }else {
                        if (totalNum > 0){
                            easyBars.setMsgPointCount(2, totalNum);
                        }else {
                            easyBars.clearMsgPoint(2);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void getUserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.info");
        map.put("site_token", "123456");
        dataRepository.getUserInfo(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                UserInfoBean data = (UserInfoBean) o;
                if (data.isStatus()) {
                    // When status is true, the user id is stored as a string under pid and the
                    // grade under getGrade; failures are dropped silently.
                    SPUtils.getInstance().put("pid", data.getData().getId() + "");
                    SPUtils.getInstance().put("getGrade", data.getData().getGrade());
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // The strings 1, 1001 and 1002 all re-run initTransparent and switch to tab index 1; any
        // other string is ignored here.
        if (event.equals("1") || event.equals("1002")) {
            initTransparent();
            easyBars.selectTab(1, false);
        } else if (event.equals("1001")) {
            initTransparent();
            easyBars.selectTab(1, false);
        }
    }

    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(GoRecommendEvent event) {
        easyBars.selectTab(1, false);
    }

    @Subscribe(priority = 100, sticky = false, threadMode = ThreadMode.MAIN)
    public void onEvent(DotUpdateEvent event) {
        int totalNum = event.getTotalNum();

        if (isFirst){
            if (totalNum > 0){
                easyBars.setMsgPointCount(2, totalNum);
            }else {
                easyBars.clearMsgPoint(2);
            }
            isFirst = false;
        }else {
            if (totalNum > 0){
                easyBars.setMsgPointCount(2, totalNum);
            }else {
                easyBars.clearMsgPoint(2);
            }
        }
    }

    private void initBottomNavigationBar() {
        easyBars = findViewById(R.id.easy_bars);

        // The order of these fragments fixes the tab indices used elsewhere in this class: 2 is
        // the badge tab and 1 is the tab most events switch to.
        mList.add(new WeShopFragment());
        mList.add(new PreferentialAllianceFragment());
        mList.add(new MessageFragment());
        mList.add(new MineFragment());

        easyBars.titleItems(strings)
                .fragmentList(mList)
                .fragmentManager(getSupportFragmentManager())
                .selectIconItems(selectList)
                .normalIconItems(unSelectList)
                .canScroll(false)
                .mode(0)
                .selectTextColor(getResources().getColor(R.color.juice))
                .normalTextColor(getResources().getColor(R.color.light_black))
                .build();

        // The ViewPager keeps one page on each side of the current one alive.
        easyBars.getViewPager().setOffscreenPageLimit(1);

        easyBars.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int position) {
                // Tabs 0 to 2 call initTransparent and tab 3 calls initJuice; the light status bar
                // mode is applied afterwards for every tab.
                if (position == 0) {
                    initTransparent();
                } else if (position == 1) {
                    initTransparent();
                } else if (position == 2) {//消息
                    initTransparent();
                } else {
                    initJuice();
                }
                StatusBarUtil.StatusBarLightMode(MainActivity.this);
                return false;
            }

            @Override
            public boolean onTabReSelectEvent(View view, int position) {
                return false;
            }
        });

        easyBars.setOnTabLoadListener(new EasyNavigationBar.OnTabLoadListener() {
            @Override
            public void onTabLoadCompleteEvent() {
                // Once the tabs are loaded, the bar jumps to tab index 1, so the app opens there
                // rather than on the first tab.
                easyBars.selectTab(1, false);
            }
        });
    }

    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();

        // For example, a press at time t shows the toast. Another press at t+500 finishes the
        // activity, while a press at t+900 shows the toast again and restarts the window.
        if (secondTime - firstTime > 800) {

            ToastUtils.showToast("再按一次退出程序");
            firstTime = secondTime;

        } else {
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only ACTION_DOWN touches that reach the activity itself hide the keyboard, and only when
        // a focused view with a window token exists; the event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (MainActivity.this.getCurrentFocus() != null) {
                if (MainActivity.this.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(MainActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With result 1001, request codes 1, 2 and 3 post 8, 5 and 9, none of which this class's
        // String handler reacts to. Result 1002 from request 1 or 2 switches to tab index 1, and
        // any other pair does nothing.
        if (requestCode == 1 && resultCode == 1001) {
            EventBus.getDefault().post("8");
        } else if (requestCode == 2 && resultCode == 1001) {
            EventBus.getDefault().post("5");
        } else if (requestCode == 3 && resultCode == 1001) {
            EventBus.getDefault().post("9");
        }else if (requestCode == 1 && resultCode == 1002) {
            easyBars.selectTab(1, false);
        }else if (requestCode == 2 && resultCode == 1002) {
            easyBars.selectTab(1, false);
        }
    }
}
