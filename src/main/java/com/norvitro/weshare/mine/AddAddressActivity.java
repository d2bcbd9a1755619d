/*
 * Validates the form in a fixed order and shows a toast for the first field that fails. When all
 * pass, addShip sends user.addship with the trimmed name, mobile and address plus the chosen area.
 * On a true status it posts AddAddressEvent, so AddressActivity reloads its list, and then closes.
 * The server msg is toasted in either case.
 */
package com.norvitro.weshare.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.StatusBean;
import com.norvitro.weshare.common.BaseActivity;
import com.norvitro.weshare.event.AddAddressEvent;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;
import com.norvitro.weshare.utils.StatusBarUtil;
import com.pedaily.yc.ycdialoglib.dialog.loading.ViewLoading;
import com.pedaily.yc.ycdialoglib.toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * New shipping address: name, phone, area (picked from a list) and the street address.
 */
public class AddAddressActivity extends BaseActivity {

    /**
     * The 34 province-level names offered in the area picker. The chosen string is sent unchanged
     * as area.
     */
    private static final String[] AREAS = {"北京市", "天津市", "上海市", "重庆市", "河北省", "山西省", "辽宁省",
            "吉林省", "黑龙江省", "江苏省", "浙江省", "安徽省", "福建省", "江西省", "山东省", "河南省", "湖北省",
            "湖南省", "广东省", "海南省", "四川省", "贵州省", "云南省", "陕西省", "甘肃省", "青海省", "台湾省",
            "内蒙古自治区", "广西壮族自治区", "西藏自治区", "宁夏回族自治区", "新疆维吾尔自治区", "香港特别行政区",
            "澳门特别行政区"};

    ImageView ivBack;
    RelativeLayout rlTitle;
    TextView edArea;
    TextView tvWeixinAddress;
    TextView tvSave;
    EditText edName;
    EditText edPhone;
    EditText edAddress;

    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initWhite();
        StatusBarUtil.StatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        // The repository must be ready before tv_save can reach addShip.
        dataRepository = Injection.dataRepository(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ed_area:
                // The area field is filled only from this picker: which indexes AREAS, so the text
                // is always one of its entries.
                new AlertDialog.Builder(this)
                        .setTitle("所在地区")
                        .setItems(AREAS, (dialog, which) -> edArea.setText(AREAS[which]))
                        .show();
                break;
            case R.id.tv_weixin_address:
                // This option only shows a toast and fills nothing.
                ToastUtils.showToast("暂未开放");
                break;
            case R.id.tv_save:
                // Checks run in order, and only the first failure is reported. For example, an
                // empty name with a bad phone reports just the name.
                if (edName.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast("请输入收货人姓名");
                } else if (!edPhone.getText().toString().trim().matches("1\\d{10}")) {
                    ToastUtils.showToast("请输入正确的手机号");
                } else if (edArea.getText().toString().isEmpty()) {
                    ToastUtils.showToast("请选择所在地区");
                } else if (edAddress.getText().toString().trim().isEmpty()) {
                    ToastUtils.showToast("请输入详细地址");
                } else {
                    addShip();
                }
                break;
        }
    }

    private void addShip() {
        // The overlay is dismissed in both callbacks.
        ViewLoading.show(this);
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.addship");
        map.put("site_token", "123456");
        map.put("name", edName.getText().toString().trim());
        map.put("mobile", edPhone.getText().toString().trim());
        map.put("area", edArea.getText().toString());
        map.put("address", edAddress.getText().toString().trim());
        dataRepository.addShip(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object data) {
                ViewLoading.dismiss(AddAddressActivity.this);
                StatusBean bean = (StatusBean) data;
                if (bean.isStatus()) {
                    // Posted before finish(), so AddressActivity reloads while this screen closes.
                    EventBus.getDefault().post(new AddAddressEvent());
                    finish();
                }
                // Runs after the status check, so the server msg shows on success and on a false
                // status alike.
                ToastUtils.showToast(bean.getMsg());
            }

            @Override
            public void onFailure(String errorMsg) {
                // On failure only the overlay is dismissed; the form stays filled for another try.
                ViewLoading.dismiss(AddAddressActivity.this);
            }
        });
    }
}
