/*
 * Lists the app's version history. initView sets up a vertical RecyclerView whose adapter shares
 * mList, then requests the history once and fills the list when it arrives. No presenter is used;
 * the request goes straight through HttpApiHelper.
 */
package com.brirafen.couriers.view.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityAppUpdateLogsBinding;
import com.brirafen.courier.db.bean.VersionBean;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.couriers.adapter.UpdateLogAdapter;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本更新日志
 */
public class AppUpdateLogsActivity extends BaseManyActivity<ActivityAppUpdateLogsBinding, BaseView, BasePresenterImpl> {

    /**
     * The same list object is handed to the adapter, so rows appear by appending to this list and
     * notifying the adapter.
     */
    private List<VersionBean> mList = new ArrayList<>();
    private UpdateLogAdapter adapter;

    @Override
    protected ActivityAppUpdateLogsBinding getViewBinding() {
        return ActivityAppUpdateLogsBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getTitleName() {
        return getString(R.string.update_log);
    }

    @Override
    public void initView() {
        viewBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UpdateLogAdapter(this, mList);
        viewBinding.rv.setAdapter(adapter);

        getAppVersionHistory();
    }
    private void getAppVersionHistory() {
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi().getAppVersionHistory())
                .subscribe(new BaseHttpSubscriber<List<VersionBean>>() {
                    @Override
                    public void onSuccess(List<VersionBean> t) {
                        // A null or empty response leaves the list and the screen unchanged.
                        if (t == null || t.size() <= 0){
                            return;
                        }
                        // Appends rather than replaces. The request runs once, from initView, so
                        // e.g. 5 returned versions give exactly 5 rows.
                        mList.addAll(t);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors show only the server message, not the code.
                        ToastUtil.showMessage(mContext,msg);
                    }
                });
    }
    @Override
    public BasePresenterImpl createPresenter() {
        // Returning null makes BaseMvpActivity skip presenter attachment.
        return null;
    }
}
