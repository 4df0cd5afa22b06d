/*
 * Loads an image from a content Uri shrunk to about 500,000 pixels, and encodes bitmaps as Base64
 * JPEG text. getBitmap opens the Uri twice, first to read only the dimensions and then to decode,
 * because the first read uses up the stream.
 */
package com.braritor.backend.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImagePickerHelper {
    public static String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 10 out of 100 trades image detail for a much shorter string; NO_WRAP keeps the
        // Base64 on one line.
        bmp.compress(Bitmap.CompressFormat.JPEG, 10, baos);
        byte[] imageBytes = baos.toByteArray();
        String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);
        return encodedImage;
    }

    public static Bitmap getBitmap(Uri filePath, Context ctx) {
        InputStream stream = null;
        try {
            stream = ctx.getContentResolver().openInputStream(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // firstly, we only decode the bitmap bounds, the real data will not be loaded into memory
            options.inJustDecodeBounds = true;

            // read bitmap
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();

            int scale = 1;
            double reqImageSize = 500 * 1000; // maximum allowed number of pixels
            double reqCompressionRatio = 1.0 / Math.pow(scale, 2);

            // Finds the smallest scale whose square brings the pixel count to 500,000 or less. For
            // 4000x3000 (12,000,000 pixels) the count is 3,000,000 at 2, about 1,333,333 at 3,
            // 750,000 at 4 and 480,000 at 5, so scale ends at 5.
            while (options.outWidth * options.outHeight * reqCompressionRatio > reqImageSize) {
                scale++;
                reqCompressionRatio = 1.0 / Math.pow(scale, 2);
            }

            Log.d("", "scale = " + scale + ", orig-width: " + options.outWidth + ", orig-height: " + options.outHeight);
            Bitmap resized = null;
            stream = ctx.getContentResolver().openInputStream(filePath);
            if (scale > 1) {
                // decrease scale value by 1
                scale--;
                options = new BitmapFactory.Options();
                options.inSampleSize = scale;
                Bitmap sampled = BitmapFactory.decodeStream(stream, null, options);
                // content the decoder cannot read gives no bitmap
                if (sampled == null) return null;

                // read the size of the sampled bitmap
                int originalImageHeight = sampled.getHeight();
                int originalImageWidth = sampled.getWidth();
                Log.d("", "1th scale operation dimenions - width: " + originalImageWidth + ", height: " + originalImageHeight);

                // scale to the allowed pixel count, keeping the aspect ratio
                reqCompressionRatio = reqImageSize / ((double) originalImageWidth / (double) originalImageHeight);
                double sqrt = Math.sqrt(reqCompressionRatio);

                int newW = (int) (sqrt / (double) originalImageHeight * (double) originalImageWidth);
                int newH = (int) sqrt;
                resized = Bitmap.createScaledBitmap(sampled,  newW, newH, true);
                sampled.recycle();
                System.gc();
            } else {
                // Scale 1 means the image is already within the limit, so it is decoded at full
                // size; a null result is caught by the check below.
                resized = BitmapFactory.decodeStream(stream);
            }
            stream.close();
            if (resized == null) return null;

            Log.d("", "bitmap size - width: " +resized.getWidth() + ", height: " + resized.getHeight());
            return resized;
        } catch (IOException e) {
            Log.e("", e.getMessage(), e);
            return null;
        } finally {
            // also closes the stream when the decode ends early or fails
            try {
                if (stream != null) stream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
