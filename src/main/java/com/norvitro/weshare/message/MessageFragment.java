/*
 * Shows two message counts. It fetches them with the user.messagenum request when its view is
 * created and again on each LoginEvent. On a true status it fills both TextViews and posts a
 * DotUpdateEvent carrying their sum. It registers with EventBus itself in onCreate and unregisters
 * in onDestroy, because it is a Fragment and not a BaseActivity.
 */
package com.norvitro.weshare.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvitro.weshare.R;
import com.norvitro.weshare.bean.DotUpdateEvent;
import com.norvitro.weshare.bean.MessageNumBean;
import com.norvitro.weshare.event.LoginEvent;
import com.norvitro.weshare.nets.DataRepository;
import com.norvitro.weshare.nets.Injection;
import com.norvitro.weshare.nets.RemotDataSource;
import com.norvitro.weshare.utils.FastData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息
 */
public class MessageFragment extends Fragment {

    private TextView tvNum;
    private TextView tvNum2;
    private DataRepository dataRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, before the view exists. tvNum and dataRepository are set only in
        // onCreateView.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy, not in onDestroyView, keeps the subscription for the whole
        // fragment life.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so messageNum's callbacks can touch the views; each login triggers
     * a fresh count request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        messageNum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        tvNum = view.findViewById(R.id.tv_num);
        tvNum2 = view.findViewById(R.id.tv_num2);
        // The repository is created here, before the first messageNum call that uses it.
        dataRepository = Injection.dataRepository(getContext());
        messageNum();
        return view;
    }

    private void messageNum() {
        Map<String, String> map = new HashMap<>();
        map.put("token", FastData.getToken());
        map.put("method", "user.messagenum");
        map.put("site_token", "123456");
        dataRepository.messageNum(map, new RemotDataSource.getCallback() {
            @Override
            public void onSuccess(Object o) {
                MessageNumBean messageNumBean = (MessageNumBean) o;
                if (messageNumBean.isStatus()) {
                    // The int is turned into a string first, because TextView.setText(int) would
                    // treat it as a string resource id.
                    tvNum.setText(messageNumBean.getData().getNum() + "");
                    tvNum2.setText(messageNumBean.getData().getNum2() + "");
                    // The sum of both counts is posted, for example num 3 and num2 2 give 5.
                    EventBus.getDefault().post(new DotUpdateEvent(messageNumBean.getData().getNum() + messageNumBean.getData().getNum2()));
                }
            }

            // On failure the views keep their previous counts and no event is posted.
            @Override
            public void onFailure(String info) {

            }
        });
    }
}
