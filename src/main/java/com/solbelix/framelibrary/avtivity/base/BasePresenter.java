/*
 * Presenter contract for checking and detaching its attached view and model.
 */
package com.solbelix.framelibrary.avtivity.base;

/**
 * 关联View
 * 关联Model
 */

public interface BasePresenter {

    boolean isModelAttached();

    boolean isViewAttached();

    void detachModel();

    void detachView();

}
