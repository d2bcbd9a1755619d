/*
 * Lists the users the current user invited or, when a "user_id" extra is present, the users that
 * person invited. onCreate derives the type flag from the extra before building the adapter and
 * sending the request. recommendForApp then fills the adapter from "user.recommendforapp". Tapping
 * a row starts another instance of this screen for that user, so each level of the invite tree
 * stacks a new screen.
 */
package com.norvitro.weshare.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.FriendsAdapter;
import com.norvitro.weshare.bean.RecommendForAppBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的邀请. With the "user_id" extra it lists the invitees of that friend instead.
 */
public class FriendsActivity extends BaseActivity {

    private FriendsAdapter adapter;
    private DataRepository dataRepository;
    /**
     * Null when this screen shows the user's own invitees.
     */
    private String userId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        userId = getIntent().getStringExtra("user_id");
        // "0" asks for the user's own list and "1" for someone else's. Both the adapter and the
        // request use it, so it must be set before initView and recommendForApp run.
        type = TextUtils.isEmpty(userId) ? "0" : "1";
        initView();
        dataRepository = Injection.dataRepository(this);
        recommendForApp();
    }

    private void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (!TextUtils.isEmpty(userId)) {
            ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("nickname") + "的邀请");
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FriendsAdapter(this, type);
        recyclerView.setAdapter(adapter);
        adapter.setmOnItemDataClickListener((v, position, data) -> {
            Intent intent = new Intent(FriendsActivity.this, FriendsActivity.class);
            // The id is sent as text, and the nickname feeds the next screen's title.
            intent.putExtra("user_id", data.getId() + "");
            intent.putExtra("nickname", data.getNickname());
            startActivity(intent);
        });
    }

    private void recommendForApp() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.recommendforapp");
        map.put("site_token", "123456");
        map.put("type", type);
        // This checks only for null, so an empty user_id extra is still sent even though type is
        // then "0".
        if (userId != null) {
            map.put("user_id", userId);
        }
        dataRepository.recommendForApp(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                ViewLoading.dismiss(FriendsActivity.this);
                RecommendForAppBean recommendForAppBean = (RecommendForAppBean) o;
                // A false status leaves the list as it was.
                if (recommendForAppBean.isStatus()) {
                    adapter.setData(recommendForAppBean.getData().getList());
                }
            }

            @Override
            public void onFailure(String info) {
                ViewLoading.dismiss(FriendsActivity.this);
            }
        });
    }
}
