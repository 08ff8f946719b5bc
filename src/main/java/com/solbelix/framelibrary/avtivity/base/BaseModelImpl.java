/*
 * Abstract model base that keeps the given Context for subclasses and leaves cancelling abstract.
 */
package com.solbelix.framelibrary.avtivity.base;

import android.content.Context;

/**
 * 此类主要持有上下文Context
 */

public abstract class BaseModelImpl  implements BaseModel {
    public Context mContext;

    public BaseModelImpl(Context mContext) {
        this.mContext = mContext;
    }
}
