/*
 * Groups barcode formats into six fixed sets, built once in the static initializer. They are
 * retail product codes, industrial linear codes, and one-element sets for QR, Data Matrix, Aztec
 * and PDF417. The abstract class holds only these constants, and DecodeThread unions all six into
 * its list of formats to try.
 */
package decode;

import barcode.BarcodeFormat;

import java.util.EnumSet;

public abstract class BarcodeFormats {

    public static final EnumSet<BarcodeFormat> PRODUCT_FORMATS;
    public static final EnumSet<BarcodeFormat> INDUSTRIAL_FORMATS;
    public static final EnumSet<BarcodeFormat> QR_FORMATS;
    public static final EnumSet<BarcodeFormat> DATA_MATRIX_FORMATS;
    public static final EnumSet<BarcodeFormat> AZTEC_FORMATS;
    public static final EnumSet<BarcodeFormat> PDF417_FORMATS;

    static {
        PRODUCT_FORMATS = EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.RSS_14,
                BarcodeFormat.RSS_EXPANDED);
        INDUSTRIAL_FORMATS = EnumSet.of(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR);
        QR_FORMATS = EnumSet.of(BarcodeFormat.QR_CODE);
        DATA_MATRIX_FORMATS = EnumSet.of(BarcodeFormat.DATA_MATRIX);
        AZTEC_FORMATS = EnumSet.of(BarcodeFormat.AZTEC);
        PDF417_FORMATS = EnumSet.of(BarcodeFormat.PDF_417);
    }
}
