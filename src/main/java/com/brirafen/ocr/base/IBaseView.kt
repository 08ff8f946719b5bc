/*
 * Declares setup hooks for custom views: reading XML attributes and initialising from a context.
 */
package com.brirafen.ocr.base

import android.content.Context
import android.util.AttributeSet

interface IBaseView {

    fun retrieveAttributes(context: Context, attrs: AttributeSet)

    fun init(context: Context)
}
