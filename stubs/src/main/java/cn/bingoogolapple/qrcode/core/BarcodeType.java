/* Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.core): a small working replacement written from this app's calls, not the library's code. */
package cn.bingoogolapple.qrcode.core;

/** Which barcodes a scan accepts. */
public enum BarcodeType {
    /** One-dimensional (product/card) barcodes only. */
    ONE_DIMENSION,
    /** Two-dimensional codes (QR and the like) only. */
    TWO_DIMENSION,
    /** Every supported format. */
    ALL
}
