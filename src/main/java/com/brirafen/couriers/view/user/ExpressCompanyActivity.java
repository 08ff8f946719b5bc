/*
 * Lists the user's delivery companies and switches between an add mode and a delete mode. The
 * presenter fills mList and the ids field through getData on every resume, on pull-to-refresh and
 * after a deletion. The top-right text flips the mode and each item's edit flag; while an item is
 * in edit mode, tapping it toggles its select flag. In add mode the bottom button opens
 * AllExpressCompanyActivity with the ids already listed. In delete mode it asks for confirmation,
 * then calls the presenter's delete, and getDelete reports the ids of the selected items.
 */
package com.brirafen.couriers.view.user;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityExpressCompanyBinding;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.couriers.adapter.ExpressCompanyAdpater;
import com.brirafen.couriers.control.api.ExpressCompanyApi;
import com.brirafen.couriers.control.presenter.ExpressCompanyPresenter;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.couriers.widget.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.List;

public class ExpressCompanyActivity extends BaseManyActivity<ActivityExpressCompanyBinding, ExpressCompanyApi.View, ExpressCompanyPresenter>
        implements ExpressCompanyApi.View {

    /**
     * Values for type: in add mode the bottom button opens the company picker, and in delete mode
     * it removes the selected items.
     */
    public static final int TYPE_ADD = 1;
    public static final int TYPE_DELETE = 2;

    private ExpressCompanyAdpater adpater;
    /**
     * The adapter holds this same list, so it is changed in place and followed by a notify call;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<ExpressCompany> mList = new ArrayList<>();
    /**
     * Mirrors the express ids of mList, is rebuilt on each load and is sent to the picker.
     */
    private ArrayList<String> ids = new ArrayList<>();

    private LoadingDialog loadingDialog;
    /**
     * Starts in add mode, and getData puts it back to add mode after every load.
     */
    private int type = TYPE_ADD;

    @Override
    protected ActivityExpressCompanyBinding getViewBinding() {
        return ActivityExpressCompanyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.delivery_company);
    }

    @Override
    protected void initView() {
        setTopRightTextAvailable(true, getString(R.string.management));
        setTopRightTextColor(ContextCompat.getColor(mContext, R.color.tab_bar_blue));

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adpater = new ExpressCompanyAdpater(mContext, mList);
        viewBinding.recyclerView.setAdapter(adpater);

        // Pull-to-refresh reloads with false, while onResume passes true.
        viewBinding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            getPresenter().getData(false);
        });

        // Only items in edit mode change selection, so in add mode a tap does nothing here.
        adpater.setOnItemClickListener((view, posiotn) -> {
            if (mList.get(posiotn).isEdit()) {
                mList.get(posiotn).setSelect(!mList.get(posiotn).isSelect());
                adpater.notifyItemChanged(posiotn);
            }
        });

        viewBinding.btnAdd.setOnClickListener(v -> {
            if (type == TYPE_ADD) {
                // Sends the ids of the companies already shown, under the key "ids".
                startActivity(new Intent(mContext, AllExpressCompanyActivity.class).putStringArrayListExtra("ids", ids));
            } else {
                showDeleteDialog();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes to the front, so companies added in
        // AllExpressCompanyActivity appear on return.
        getPresenter().getData(true);
    }

    @Override
    public ExpressCompanyPresenter createPresenter() {
        return new ExpressCompanyPresenter(mContext);
    }

    @Override
    public void showLoadDialog() {
        // Created on first use and reused afterwards.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    @Override
    public void dimissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void getData(List<ExpressCompany> list) {
        // Stops the refresh indicator whether the load came from a pull or from onResume.
        viewBinding.refreshLayout.finishRefresh();
        mList.clear();
        ids.clear();
        mList.addAll(list);
        for (ExpressCompany company : list) {
            ids.add(company.getExpressId());
        }
        adpater.notifyDataSetChanged();
        // Every load ends in add mode; for example, deleting two companies reloads the list and
        // the button reads add again.
        type = TYPE_ADD;
        uploadBottomUI();
    }

    @Override
    public List<String> getDelete() {
        // Built fresh from the current select flags on each call; if nothing is selected the list
        // is empty.
        List<String> deletes = new ArrayList<>();
        for (ExpressCompany company : mList) {
            if (company.isSelect()) {
                deletes.add(company.getExpressId());
            }
        }

        return deletes;
    }

    @Override
    public void getDeleteResult(String msg) {
        // The message is ignored, and the outcome is shown by reloading the list.
        getPresenter().getData(false);
    }

    @Override
    protected void rightTextClick() {
        super.rightTextClick();
        // Flips every item's flag, so flags and type change together: from add mode with all flags
        // false, one tap sets them true and type becomes TYPE_DELETE.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setEdit(!mList.get(i).isEdit());
        }
        adpater.notifyDataSetChanged();
        type = type == TYPE_ADD ? TYPE_DELETE : TYPE_ADD;
        uploadBottomUI();
    }

    //更新界面
    private void uploadBottomUI() {
        // In delete mode the top right reads save and the button reads delete in the accent
        // colour; add mode restores both.
        if (type == TYPE_DELETE) {
            setTopRightTextAvailable(true, getString(R.string.save));
            viewBinding.btnAdd.setText(getString(R.string.delete));
            viewBinding.btnAdd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            setTopRightTextAvailable(true, getString(R.string.management));
            viewBinding.btnAdd.setText(R.string.add_express_company);
            viewBinding.btnAdd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.tab_bar_blue));
        }
    }

    /**
     * 删除快递公司
     */
    private void deleteExpressName() {
        // This local list hides the field ids and only counts the selected items, so an empty
        // deletion stops at the toast before reaching the presenter.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                ids.add(mList.get(i).getExpressId());
            }
        }
        if (ids.size() == 0) {
            ToastUtil.showMessage(mContext, getString(R.string.please_select_company_for_delete));
            return;
        }

        getPresenter().delete();
    }

    private void showDeleteDialog() {
        TipsDialog dialog = new TipsDialog(mContext);
        dialog.show();

        dialog.setContent(getString(R.string.be_sure_to_delete_the_selected_courier_company));
        dialog.setPositiveButton(getString(R.string.alert_ok));

        // Confirm runs deleteExpressName, which may stop at the toast when nothing is selected;
        // cancel closes the dialog.
        dialog.setOnBtnClick(new TipsDialog.OnBtnClick() {
            @Override
            public void OnEnterClick() {
                deleteExpressName();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
