/*
 * Reports a courier action's typed result, or an error code, message and type id.
 */
package com.brirafen.couriers.inter;

public interface OnCourierExecuteListener<T> {
    void onSuccess(T t);
    void onFailed(int e, String msg, int typeId);
}
