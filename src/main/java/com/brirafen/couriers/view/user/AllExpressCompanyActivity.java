/*
 * Lets the user pick express companies to add from a list fetched from the server, then posts the
 * chosen ids. initView copies the ids of already configured companies from the "ids" extra, starts
 * the fetch and builds the views. The fetched companies go into two lists that hold the same
 * objects: a full list and a displayed list that the search box filters. Taps toggle selection
 * only on companies not yet configured. The save button gathers every selected id from the full
 * list and closes the screen once the server accepts them.
 */
package com.brirafen.couriers.view.user;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityAllExpressCompanyBinding;
import com.brirafen.courier.db.entity.ExpressCompany;
import com.brirafen.courier.net.HttpApiHelper;
import com.brirafen.courier.net.params.CreateRequest;
import com.brirafen.couriers.adapter.AllExpressCompanyAdpater;
import com.brirafen.couriers.utils.StringUtils;
import com.brirafen.couriers.utils.ToastUtil;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.brirafen.couriers.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.subscriber.BaseHttpSubscriber;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllExpressCompanyActivity extends BaseManyActivity<ActivityAllExpressCompanyBinding, BaseView, BasePresenterImpl> {

    /**
     * List the adapter shows: the full list when the search text is blank, otherwise its matches.
     * It holds the same objects as the full list, so a selection toggled here also shows in the
     * full list.
     */
    private List<ExpressCompany> expressCompanyList = new ArrayList<>();
    /**
     * Every company from the last fetch, never filtered; the search and the save both read from
     * it.
     */
    private List<ExpressCompany> searchExpressCompanyList = new ArrayList<>();
    private AllExpressCompanyAdpater adpater;
    private LoadingDialog loadingDialog;

    /**
     * Rebuilt on each save press, so ids from an earlier attempt never carry over.
     */
    private List<String> ecIds = new ArrayList<>();
    /**
     * Ids of companies the caller says are already configured; matching companies are locked
     * against selection.
     */
    private ArrayList<String> idsExist = new ArrayList<>();

    @Override
    protected ActivityAllExpressCompanyBinding getViewBinding() {
        return ActivityAllExpressCompanyBinding.inflate(getLayoutInflater());
    }

    @Override
    public BasePresenterImpl createPresenter() {
        return null;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.select_express_company);
    }

    @Override
    protected void initView() {
        // A missing or empty extra leaves idsExist empty, so every fetched company stays
        // selectable.
        ArrayList<String> idsExistTemp = getIntent().getStringArrayListExtra("ids");
        if (idsExistTemp != null && idsExistTemp.size() > 0) {
            idsExist.addAll(idsExistTemp);
        }

        getExpressCompany();
        initMView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a visible loading dialog from outliving the activity window.
        dismissLoadDialog();
    }

    private void initMView() {
        setTopRightTextColor(ContextCompat.getColor(mContext, R.color.tab_bar_blue));
        setTopRightTextAvailable(true, getString(R.string.save));

        // The adapter is built over expressCompanyList, and that list is only changed in place by
        // clear and addAll.
        adpater = new AllExpressCompanyAdpater(mContext, expressCompanyList);
        viewBinding.rv.setAdapter(adpater);

        viewBinding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String name = s.toString().trim();
                // Blank or whitespace-only text restores the whole fetched list.
                if (StringUtils.isNull(name)) {
                    expressCompanyList.clear();
                    expressCompanyList.addAll(searchExpressCompanyList);
                    adpater.notifyDataSetChanged();
                    return;
                }

                expressCompanyList.clear();
                for (ExpressCompany expressCompany : searchExpressCompanyList) {
                    // Case-sensitive substring match: "Ex" keeps "Express A" but drops "express
                    // B".
                    if (expressCompany.getExpressName().contains(name)) {
                        expressCompanyList.add(expressCompany);
                    }
                }
                adpater.notifyDataSetChanged();
            }
        });

        // Position indexes the filtered list on screen; companies locked by idsExist ignore taps.
        adpater.setOnItemClickListener((view, position) -> {
            if (expressCompanyList.get(position).isEdit()) {
                expressCompanyList.get(position).setSelect(!expressCompanyList.get(position).isSelect());
                adpater.notifyItemChanged(position);
            }
        });

        adpater.notifyDataSetChanged();
    }

    private void showLoadDialog() {
        // Created on first use and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    private void dismissLoadDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void rightTextClick() {
        super.rightTextClick();

        // Companies are collected from the full list, so a selected company hidden by the
        // search text is still sent.
        ecIds.clear();
        for (int i = 0; i < searchExpressCompanyList.size(); ++i) {
            if (searchExpressCompanyList.get(i).isSelect()) {
                ecIds.add(searchExpressCompanyList.get(i).getExpressId());
            }
        }

        // With nothing selected, a toast is shown and no request is sent.
        if (ecIds.size() == 0) {
            ToastUtil.showMessage(mContext, getString(R.string.please_select_express_company_you_want_to_add));
            return;
        }

        saveExpressCompany(ecIds);
    }

    /**
     * 获取所有快递公司
     */
    private void getExpressCompany() {
        showLoadDialog();
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi()
                .getCompanyListObservable()).subscribe(new BaseHttpSubscriber<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> result) {
                // Responses that arrive after the activity starts finishing are ignored.
                if (!isFinishing()) {
                    // The dialog is dismissed before an empty or null result returns.
                    dismissLoadDialog();
                    if (result == null || result.size() <= 0)
                        return;
                    expressCompanyList.addAll(result);
                    searchExpressCompanyList.addAll(result);

                    // Both lists were filled from the same result, so index i refers to the same
                    // object in each and the second call sets the same flag again.
                    for (int i = 0; i < expressCompanyList.size(); ++i) {
                        expressCompanyList.get(i).setEdit(true);
                        searchExpressCompanyList.get(i).setEdit(true);
                    }

                    // Companies that are already configured cannot be selected again
                    for (int i = 0; i < expressCompanyList.size(); ++i) {
                        for (String id : idsExist) {

                            if (id.equals(expressCompanyList.get(i).getExpressId())) {
                                expressCompanyList.get(i).setEdit(false);
                                searchExpressCompanyList.get(i).setEdit(false);
                            }
                        }
                    }

                    adpater.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!isFinishing()) {
                    dismissLoadDialog();
                }
            }
        });

    }

    /**
     * 保存设置的快递公司
     */
    private void saveExpressCompany(List<String> ids) {
        showLoadDialog();
        // The body sent is {"expressIdList": [id, ...]} built from the selected ids.
        JSONArray array = new JSONArray(ids);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("expressIdList", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = CreateRequest.createRequestBody(jsonObject.toString());
        HttpApiHelper.Companion.newCommitHttpRequest(HttpApiHelper.Companion.getInstance().getNewApi()
                .addConfigCompany(body)).subscribe(new BaseHttpSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    dismissLoadDialog();
                    ToastUtil.showMessage("添加保存成功");
                    finish();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!isFinishing()) {
                    dismissLoadDialog();
                    // An error callback that carries code 200 is handled like success, with the
                    // same toast and finish; any other code shows the server message and keeps the
                    // screen open.
                    if (code == 200) {
                        ToastUtil.showMessage("添加保存成功");
                        finish();
                    } else {
                        ToastUtil.showMessage(msg);
                    }
                }
            }
        });
    }

}
