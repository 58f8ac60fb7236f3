/*
 * Encodes text into a QR code and copies the resulting bit matrix into an ARGB bitmap, pixel by
 * pixel. Empty text or any encoding exception yields null.
 */
package app.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils2 {

    /**
     * Renders the text as a black-on-white QR code bitmap without margin.
     */
    public static Bitmap createQrCode(String text, int widthPix, int heightPix) {
        if (TextUtils.isEmpty(text))
            return null;
        Bitmap bitmap = null;
        try {
            Map<EncodeHintType, Object> hst = new HashMap<EncodeHintType, Object>();
            // Declares UTF-8 for the text and sets the margin to 0, so the code fills the matrix
            // with no quiet-zone border.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hst.put(EncodeHintType.MARGIN, 0);
            BitMatrix bm = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hst);
            // The size is read back from the matrix, so the pixel array and bitmap match exactly
            // what the writer produced.
            int imgWidth = bm.getWidth();
            int imgHeight = bm.getHeight();
            int[] imgPixels = new int[imgWidth * imgHeight];
            for (int y = 0; y < imgHeight; y++) {
                for (int x = 0; x < imgWidth; x++) {
                    if (bm.get(x, y)) {
                        // Pixels are indexed row-major as y * width + x; for example, pixel (3, 2)
                        // in a 100-wide image is entry 203.
                        imgPixels[y * imgWidth + x] = 0xff000000;
                    } else {
                        imgPixels[y * imgWidth + x] = 0xffffffff;
                    }

                }
            }
            bitmap = Bitmap.createBitmap(imgWidth, imgHeight,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(imgPixels, 0, imgWidth, 0, 0, imgWidth, imgHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
