/*
 * Detects barcodes in camera frames with ML Kit, using a scanner that recognises only a fixed list
 * of formats. init closes any earlier scanner and builds a new one, either for the nine 1D formats
 * alone or for those plus four 2D formats. decode wraps a raw NV21 frame in an InputImage and
 * submits it to the scanner. Results and errors reach the two listeners given to the constructor,
 * not the caller. Until init has run, decode does nothing.
 */
package com.brirafen.dyscanner

import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

/**
 * @description 条码解码
 */
class GoogleDecoder(
    private val scannerOnSuccessListener: OnSuccessListener<MutableList<Barcode>>,
    private val scannerOnFailureListener: OnFailureListener
) {

    /**
     * Null until init runs; while it is null, decode drops frames silently.
     */
    private var scanner: BarcodeScanner? = null
    @JvmOverloads
    fun init(qrCodeEnable: Boolean = false) {
        // The previous client is closed before it is replaced, so init can run repeatedly without
        // leaving the old scanner open. setQRCodeEnable relies on this.
        scanner?.close()
        if (qrCodeEnable) {
            // With QR enabled, QR Code, Data Matrix, PDF417 and Aztec are added to the nine 1D
            // formats of the other branch.
            val options = BarcodeScannerOptions.Builder().setBarcodeFormats(
                Barcode.FORMAT_EAN_13,
                Barcode.FORMAT_EAN_8,
                Barcode.FORMAT_UPC_A,
                Barcode.FORMAT_UPC_E,
                Barcode.FORMAT_CODE_39,
                Barcode.FORMAT_CODE_93,
                Barcode.FORMAT_CODE_128,
                Barcode.FORMAT_CODABAR,
                Barcode.FORMAT_ITF,
                Barcode.FORMAT_QR_CODE,
                Barcode.FORMAT_DATA_MATRIX,
                Barcode.FORMAT_PDF417,
                Barcode.FORMAT_AZTEC,
                ).build()
             scanner = BarcodeScanning.getClient(options)
        } else {
            val options = BarcodeScannerOptions.Builder()
                .setBarcodeFormats(
                    Barcode.FORMAT_EAN_13,
                    Barcode.FORMAT_EAN_8,
                    Barcode.FORMAT_UPC_A,
                    Barcode.FORMAT_UPC_E,
                    Barcode.FORMAT_CODE_39,
                    Barcode.FORMAT_CODE_93,
                    Barcode.FORMAT_CODE_128,
                    Barcode.FORMAT_CODABAR,
                    Barcode.FORMAT_ITF,
                )
                .build()
            scanner = BarcodeScanning.getClient(options)
        }

    }

    fun decode(data: ByteArray, width: Int, height: Int, degrees: Int) {
        // data must hold an NV21 frame of width by height pixels, and degrees tells ML Kit how far
        // the frame is rotated so it can read it upright.
        val image = InputImage.fromByteArray(
            data,
            width,
            height,
            degrees,
            InputImage.IMAGE_FORMAT_NV21
        )
        // Detection is asynchronous, so this returns before any result exists, and each frame's
        // outcome goes only to the constructor's listeners.
        scanner?.process(image)
            ?.addOnSuccessListener(scannerOnSuccessListener)
            ?.addOnFailureListener(scannerOnFailureListener)
    }

    fun setQRCodeEnable(qrCodeEnable: Boolean) {
        init(qrCodeEnable)
    }
}
