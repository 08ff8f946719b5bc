/*
 * Empty contract grouping Model, View and Presenter interfaces, where the model and view only
 * inherit the base contracts.
 */
package com.solbelix.framelibrary.avtivity.contract;

import com.solbelix.framelibrary.avtivity.base.BaseModel;
import com.solbelix.framelibrary.avtivity.base.BaseView;

public class DefaultView {

    public DefaultView() {

    }


    public interface Model extends BaseModel {

    }

    public interface View extends BaseView {

    }

    public interface Presenter {

    }
}
