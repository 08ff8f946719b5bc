/*
 * Shows the result of a smart box login sent here by BoxLoginActivity. initData reads the message
 * and type extras, and initView turns them into an icon, a status text and the message.
 */
package com.brirafen.couriers.view.user;

import com.brirafen.courier.R;
import com.brirafen.courier.databinding.ActivityBoxStateResultBinding;
import com.brirafen.couriers.view.base.BaseManyActivity;
import com.solbelix.framelibrary.avtivity.base.BasePresenterImpl;
import com.solbelix.framelibrary.avtivity.base.BaseView;

public class BoxStateResultActivity extends BaseManyActivity<ActivityBoxStateResultBinding, BaseView, BasePresenterImpl> {
    public static final String EXTRA_EXECUTE_RESULT = "ExcuteResult";
    public static final String EXTRA_EXECUTE_MSG = "ExcuteMsg";
    public static final String EXTRA_EXECUTE_TYPE = "ExcuteType";

    private String excuteResult;
    private String excuteMsg;
    private String excuteType;

    protected ActivityBoxStateResultBinding getViewBinding() {
        return ActivityBoxStateResultBinding.inflate(getLayoutInflater());
    }

    protected String getTitleName() {
        return getString(R.string.smart_box_safety_protection);
    }

    protected void initData() {
        super.initData();
        // EXTRA_EXECUTE_RESULT is never read here. Only the message and the type are shown.
        excuteMsg = getIntent().getStringExtra(EXTRA_EXECUTE_MSG);
        excuteType = getIntent().getStringExtra(EXTRA_EXECUTE_TYPE);
    }

    protected void initView() {
        // Only the exact string "1" counts as success; "-1", any other value or a missing extra
        // shows the failure icon and text.
        if ("1".equals(excuteType)) {
            viewBinding.boxStateIv.setImageResource(R.drawable.cb_checked);
            viewBinding.boxStateState.setText(R.string.login_success);
        } else {
            viewBinding.boxStateIv.setImageResource(R.drawable.cb_fail);
            viewBinding.boxStateState.setText(R.string.login_fail);
        }
        viewBinding.boxStateMsg.setText(excuteMsg);
    }

    /**
     * No presenter is created; the page only displays the extras it was given.
     */
    public BasePresenterImpl createPresenter() {
        return null;
    }

}
