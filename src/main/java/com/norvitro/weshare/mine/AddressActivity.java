/*
 * Lists the user's shipping addresses. onCreate attaches an adapter and calls userShip, which
 * sends user.usership and fills the adapter on a true status. Tapping an entry posts
 * SelectAddressEvent with that entry and closes the screen. The @Subscribe method makes
 * BaseActivity register this screen, so each AddAddressEvent from AddAddressActivity reloads the
 * list.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.norvitro.weshare.R;
import com.norvitro.weshare.adapter.AddressAdapter;
import com.norvitro.weshare.bean.UserShipBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.AddAddressEvent;
import com.norvitro.weshare.event.SelectAddressEvent;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.ActivityUtils;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's shipping addresses. Choosing one posts SelectAddressEvent and closes the screen.
 */
public class AddressActivity extends BaseActivity {

    ImageView ivBack;
    RecyclerView recyclerView;
    TextView tvAddAddress;

    private AddressAdapter adapter;
    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        // The adapter is created and attached before userShip, so the reply always has a target.
        adapter = new AddressAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setmOnItemDataClickListener((v, position, data) -> {
            // The event is posted before finish(), so the screen that opened this one receives the
            // chosen address.
            EventBus.getDefault().post(new SelectAddressEvent(data));
            finish();
        });
        dataRepository = Injection.dataRepository(this);
        userShip();
    }

    private void userShip() {
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.usership");
        map.put("site_token", "123456");
        dataRepository.userShip(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(AddressActivity.this);
                UserShipBean bean = (UserShipBean) data;
                if (bean.isStatus()) {
                    // Replaces the whole list. After an AddAddressEvent this shows the new entry
                    // together with the old ones.
                    adapter.setData(bean.getData());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure the previous list stays as it was.
                ViewLoading.dismiss(AddressActivity.this);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddAddressEvent event) {
        userShip();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add_address:
                // Opens the form. The return is handled through AddAddressEvent, not an activity
                // result.
                ActivityUtils.startActivity(this, AddAddressActivity.class);
                break;
        }
    }
}
