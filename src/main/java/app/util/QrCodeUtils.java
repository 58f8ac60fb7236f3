/*
 * Renders QR codes as bitmaps with ZXing and can place a logo at the centre. encodeQrCode builds
 * the module matrix, paints each pixel either a fixed dark colour or a colour sampled from a
 * texture bitmap, and then, when a drawable is given, rasterises it and passes both bitmaps to
 * overlayCenter. createQrCode is a preset of encodeQrCode with the highest error correction, no
 * quiet zone and a logo at 0.3 scale.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtils {
    @Nullable
    public static Bitmap overlayCenter(@Nullable Bitmap source, @Nullable Bitmap icon, float iconScale) {
        // A null source gives null, a null icon returns the same source bitmap, not a copy, and a
        // scale outside 0 to 1 falls back to 0.2.
        if (source == null) {
            return null;
        }
        if (icon == null) {
            return source;
        }
        if (iconScale < 0 || iconScale > 1) {
            iconScale = 0.2f;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int iconWidth = icon.getWidth();
        int iconHeight = icon.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(source, 0, 0, null);
        // The canvas is scaled around the centre so the icon, drawn centred at its own size, ends
        // up iconScale of the output: for a 400x400 source, a 100x100 icon and scale 0.3 the
        // factor is 1.2, so the icon drawn over 150..250 covers 140..260, which is 120 pixels.
        canvas.scale((float) width * iconScale / iconWidth, (float) height * iconScale / iconHeight, width / 2, height / 2);
        canvas.drawBitmap(icon, width / 2 - iconWidth / 2, height / 2 - iconHeight / 2, null);
        return bitmap;
    }

    public static Bitmap createQrCode(String code, int width, int height,  Drawable drawable) {
        // H is the highest QR error-correction level, which leaves room for the centre logo to
        // cover part of the modules.
        return encodeQrCode(code, width, height, "UTF-8", "H", "0", Color.BLACK,
                Color.WHITE, drawable, 0.3f, null);
    }

    /**
     * 生成两维码
     *
     * @param contents
     *            需要生成的内容
     * @param widthPix
     *            生成的图片的宽
     * @param heightPix
     *            生成的图片的高
     * @param character_set
     *            编码方式(一般用UTF-8)
     * @param error_correction
     *            容错率 L/M/Q/H
     * @param margin
     *            空白边距(可修改)
     * @param color_black
     *            黑色色块
     * @param color_white
     *            白色色块
     * @return 生成的两维码图片
     */
    public static Bitmap encodeQrCode(String contents, int widthPix, int heightPix, String character_set,
                                      String error_correction, String margin, int color_black, int color_white, Drawable mIcon, float iconScale, Bitmap icon) {
        // Empty content or a negative size returns null before any encoding is tried.
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            /** 配置参数 */
            Map<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            // 设置两维码内容字符编码
            if (!TextUtils.isEmpty(character_set)) {
                // Each hint is added only when its string is non-empty, so ZXing uses its own
                // default for any left out.
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            // 设置两维码容错率
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            // 设置两维码边距(白色边框)(可修改)
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            /** 生成两维码位图矩阵数据 */
            BitMatrix matrix = new QRCodeWriter().encode(contents, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);

            //处理icon
            if (icon != null) {
                // The texture bitmap is stretched to the output size so each dark module can take
                // the colour at the same x and y.
                icon = Bitmap.createScaledBitmap(icon, widthPix, heightPix, false);
            }

            /** 逐点着色，得到两维码的位图对象 */
            int[] pixels = new int[widthPix * heightPix];
            // Pixels are stored row by row at index y * widthPix + x, matching the stride of
            // widthPix passed to setPixels.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {//黑色小块
                        if (icon != null) {// 黑色小块取缩放后图片对应位置的颜色
                            pixels[(y * widthPix) + x] = icon.getPixel(x, y);
                        } else
                            pixels[(y * widthPix) + x] = color_black;
                    } else {
                        pixels[(y * widthPix) + x] = color_white;
                    }

                }
            }
            Bitmap flyQRBitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            flyQRBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (mIcon != null) {
                int width = mIcon.getIntrinsicWidth();
                int height = mIcon.getIntrinsicHeight();
                // The drawable is rasterised at its intrinsic size, with an alpha channel unless
                // it reports itself opaque, and is then overlaid at iconScale.
                Bitmap mIconBitmap = Bitmap.createBitmap(width, height, mIcon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(mIconBitmap);
                mIcon.setBounds(0, 0, width, height);
                mIcon.draw(canvas);
                return overlayCenter(flyQRBitmap, mIconBitmap, (float) iconScale);
            } else {
                return flyQRBitmap;
            }

        } catch (WriterException e) {
            // An encoding failure is only logged, and the caller gets null.
            e.printStackTrace();
        }
        return null;
    }
}
