package com.brirafen.dyscanner.listener

interface ScanResultListener {

    /**
     * Both the list and each of its entries may be null, so implementers must handle both cases.
     */
    fun onScanResult(result: List<String?>?)
}
