/*
 * Orientations a barcode can be read in; Horizontal is the only value.
 */
package com.brirafen.dyscanner

/**
 * 条码方向
 */
enum class BarOrientation {
    Horizontal
}
