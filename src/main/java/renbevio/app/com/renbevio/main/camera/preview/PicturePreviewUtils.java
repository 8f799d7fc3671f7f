/*
 * Runs photo-quality checks on Android bitmaps with OpenCV and plain pixel reads: blur by peak
 * Laplacian response, slanted long lines, darkness by luminance counts, and histogram or feature
 * comparisons between photos, plus a JPEG rewrite that applies the EXIF orientation. The check
 * methods share one convention: they return null when the photo passes or cannot be analysed, and
 * a CheckPhotoResult carrying a string-resource message when it fails. The slanted-line check also
 * attaches an annotated bitmap. checkBlurPhoto and checkRacursPhoto first pass the input through
 * changeSizeImage, so their pixel thresholds always apply to a 720x1280 or 1280x720 frame. No
 * state is kept between calls: every utility method is static and builds its own Mats.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.DMatch;
import org.opencv.core.KeyPoint;
import org.opencv.core.Mat;
import org.opencv.core.MatOfDMatch;
import org.opencv.core.MatOfFloat;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfKeyPoint;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.features2d.DescriptorMatcher;
import org.opencv.features2d.FastFeatureDetector;
import org.opencv.features2d.ORB;
import org.opencv.imgproc.Imgproc;

public class PicturePreviewUtils {

    public static final String TAG_LOG = "RENBEVIO_openCV";
    /**
     * Colours are given in Mat channel order; checkRacursPhoto draws while its Mat is in B,G,R
     * order, so RECT_COLOR shows green and LINE_COLOR red on the returned bitmap.
     */
    static final Scalar RECT_COLOR = new Scalar(0, 255, 0, 255);
    static final Scalar LINE_COLOR = new Scalar(0, 0, 255, 255);
    /**
     * Passed as koefBlur to checkBlurPhoto, 2000000 needs the strongest Laplacian pixel to be at
     * least 193 (192 gives 1973790, 193 gives 2039583); 4000000 needs at least 223.
     */
    public static final int KOEF_BLUR_CAMERA_1 = 2000000;
    public static final int KOEF_BLUR_CAMERA_2 = 4000000;

    /**
     * Forces a fixed frame without keeping the aspect ratio: taller-than-wide inputs become
     * 720x1280, all others 1280x720. The false filter flag picks nearest-neighbour sampling. Null
     * input yields null.
     */
    private static Bitmap changeSizeImage(Bitmap imageFull){
        Bitmap bitmap = null;
        if (imageFull == null) {
            return null;
        } else {
            // Only a strictly taller image counts as portrait, so a square input is stretched to
            // 1280x720.
            if (imageFull.getHeight() > imageFull.getWidth()) {
                int w = 720;
                int h = 1280;
                bitmap = Bitmap.createScaledBitmap(imageFull, w, h, false);
            } else {
                int w = 1280;
                int h = 720;
                bitmap =  Bitmap.createScaledBitmap(imageFull, w, h, false);
            }
        }
        return bitmap;
    }

    /**
     * Scores sharpness as the single strongest 8-bit Laplacian response in the resized photo. It
     * returns a failure result when that score, after the fixed offset, is not above zero or is
     * below koefBlur. Any other outcome, including null input, returns null.
     */
    public static CheckPhotoResult checkBlurPhoto(Context mContext, Bitmap imageFull, int koefBlur) {
        Bitmap image = changeSizeImage(imageFull);

        if (image == null) {
            return null;
        }

        if (image != null) {
            try {
                int ddepth = CvType.CV_8UC1;
    /** Перевод в оттенки серого **/
                Mat src = new Mat();
                Utils.bitmapToMat(image, src);
                Mat src_gray = new Mat();
                // The Laplacian runs on this single-channel gray image; the colour Mat src is not
                // used after this.
                Imgproc.cvtColor(src, src_gray, Imgproc.COLOR_BGR2GRAY);
    /** Создать преобразование лапласа **/
                Mat scr2 = new Mat();
                Mat dst2 = new Mat();
                Utils.bitmapToMat(image, scr2);
    /** Конвертация image type */
                scr2.convertTo(dst2, ddepth);
    /** Применить к серому **/
                Imgproc.Laplacian(src_gray, dst2, ddepth);
    /** Конвертировать обратно в uint8 **/
                Mat abs_dst = new Mat();
                // Because the Laplacian was written with an 8-bit depth, abs_dst holds one edge
                // strength from 0 to 255 per pixel.
                dst2.convertTo(abs_dst, CvType.CV_8UC1);
                System.gc();
    /** Конвертировать обратно в битмап **/
                Bitmap bmp = Bitmap.createBitmap(abs_dst.cols(), abs_dst.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(abs_dst, bmp);
    /** Расчитать резкость **/
                int[] pixel = new int[bmp.getHeight() * bmp.getWidth()];
                // matToBitmap turns each one-channel value v into an opaque ARGB int with R = G =
                // B = v, so comparing the packed ints orders pixels by v.
                bmp.getPixels(pixel, 0, bmp.getWidth(), 0, 0, bmp.getWidth(), bmp.getHeight());

                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

                // Opaque ARGB ints are negative: v = 0 packs to 0xFF000000 (-16777216), v = 255 to
                // -1, and each step of v adds 65793. Starting at 0xFF000000, the loop therefore
                // leaves iSUM as the packed value of the strongest edge pixel.
                int iSUM = 0xFF000000;

                for (int ip = 0; ip < pixel.length ; ip++) {
                    if (pixel[ip] > iSUM) {
                        iSUM = pixel[ip];
                    }
                }
                int result = iSUM;

                // Worked range: v = 255 gives 6118749 and v = 0 gives -10658466, so dark edge maps
                // end up at or below zero.
                result = result + 6118750;

                // With koefBlur = 2000000, a peak of 192 gives 1973790 and fails, while 193 gives
                // 2039583 and returns null (accepted).
                if (result <= 0 || result < koefBlur) {
                    return new CheckPhotoResult(mContext.getString(R.string.photo_is_incorrect));
                } else {
                    return null;
                }

            } catch (NullPointerException e) {
                // Null-pointer and out-of-memory failures both return null, which callers cannot
                // tell apart from a passing photo.
                return null;
            } catch (OutOfMemoryError ee){
                return null;
            }
        } else {
            return  null;
        }
    }

    /**
     * Draws the per-channel intensity histograms of the bitmap as three curves on a black 512x400
     * canvas and returns that as a new bitmap. Any exception is logged and the input bitmap is
     * returned unchanged.
     */
    public static Bitmap calcHis(Bitmap image) {

            try {

                Mat mat = new Mat(image.getHeight(), image.getWidth(), CvType.CV_8U, new Scalar(4));
                Utils.bitmapToMat(image, mat);
                ArrayList<Mat> image_rgb = new ArrayList<>();
                // bitmapToMat yields RGBA, so channels 0, 1 and 2 are red, green and blue. Each
                // curve's Scalar matches its channel once matToBitmap reads the canvas as RGB,
                // even though the variables are named b, g, r.
                Core.split(mat, image_rgb);
                /// Set the number of bins in histogram
                int histSize = 256;
                /// Set the ranges ( for B,G,R) )
                float  range[] = { 0, 256 } ;
                MatOfFloat histRange = new MatOfFloat(range);
                Mat b_hist = new Mat(), g_hist= new Mat(), r_hist= new Mat();
                /// Compute the histograms:
                Imgproc.calcHist(image_rgb, new MatOfInt(0), new Mat(), b_hist, new MatOfInt(histSize), histRange, false);
                Imgproc.calcHist(image_rgb, new MatOfInt(1), new Mat(), g_hist, new MatOfInt(histSize), histRange, false);
                Imgproc.calcHist(image_rgb, new MatOfInt(2), new Mat(), r_hist, new MatOfInt(histSize), histRange, false);
                int histW = 512, histH = 400;
                // round(512 / 256) = 2, so the 255 segments span x from 0 to 510.
                int binW = (int) Math.round((double)histW / histSize);
                Mat histImage = new Mat(histH, histW, CvType.CV_8UC3,new Scalar(0,0,0) );
                /// Normalize the result to [ 0, histImage.rows() ]
                Core.normalize(b_hist, b_hist, 0, histImage.rows(), Core.NORM_MINMAX);
                Core.normalize(g_hist, g_hist, 0, histImage.rows(), Core.NORM_MINMAX);
                Core.normalize(r_hist, r_hist, 0, histImage.rows(), Core.NORM_MINMAX);
                float[] b_hist_arr = new float[(int)(b_hist.total() * b_hist.channels())];
                b_hist.get(0,0,b_hist_arr);
                float[] g_hist_arr = new float[(int)(g_hist.total() * g_hist.channels())];
                g_hist.get(0,0,g_hist_arr);
                float[] r_hist_arr = new float[(int)(r_hist.total() * r_hist.channels())];
                r_hist.get(0,0,r_hist_arr);
                 /// Draw for each channel
                for (int i = 1; i < histSize; i++){
                    // y is flipped as 400 minus the bin value so larger counts plot higher;
                    // channel 0 uses thickness 4 and the others 2.
                    Imgproc.line(histImage, new Point( binW * (i-1), histH - Math.round(b_hist_arr[i-1]) ),
                            new Point( binW * (i), histH - Math.round(b_hist_arr[i]) ), new Scalar(255, 0, 0), 4);
                    Imgproc.line(histImage, new Point( binW * (i-1), histH - Math.round(g_hist_arr[i-1]) ),
                            new Point( binW * (i), histH - Math.round(g_hist_arr[i]) ), new Scalar(0, 255, 0), 2);
                    Imgproc.line(histImage, new Point( binW * (i-1), histH - Math.round(r_hist_arr[i-1]) ),
                            new Point( binW * (i), histH - Math.round(r_hist_arr[i]) ), new Scalar(0, 0, 255), 2);
                }


                Bitmap bm = Bitmap.createBitmap(histImage.cols(), histImage.rows(), Bitmap.Config.ARGB_8888);
                Utils.matToBitmap(histImage, bm);
                return bm;
            } catch (Exception e) {
                Log.d(TAG_LOG, e.toString());
                return image;
            }
    }

    /**
     * Looks for long slanted segments that run along one connected edge. It returns a failure
     * result with a copy of the photo marking each such segment, or null when none is found or
     * analysis fails.
     */
    public static CheckPhotoResult checkRacursPhoto(Context mContext, Bitmap imageFull) {
        Bitmap image = changeSizeImage(imageFull);

        if (image == null) {
            return null;
        }

        try {

            Mat src = new Mat();
            Utils.bitmapToMat(image, src);
            // Swapping R and B drops alpha and leaves a three-channel Mat in B,G,R order. The
            // drawing colours below assume this order, and the swap is undone before conversion
            // back to a bitmap.
            Imgproc.cvtColor(src, src, Imgproc.COLOR_BGR2RGB);

            Mat gray = new Mat();
            Imgproc.cvtColor(src, gray, Imgproc.COLOR_RGBA2GRAY);

            // A 7-pixel median removes speckle so Canny does not trace noise.
            Imgproc.medianBlur(gray, gray, 7);

            int lowThreshold = 80;
            int max_lowThreshold = 100;
            // Canny overwrites gray with a binary edge map using hysteresis thresholds 80 and 100.
            Imgproc.Canny(gray, gray, lowThreshold, max_lowThreshold);

            Mat lines = new Mat();

            double rho = 1;
            double theta = Math.PI / 180;
            int threshold = 30;
            double minLineLength = 300;
            double maxLineGap = 30;

            // Resolution is 1 pixel and 1 degree, with at least 30 votes, segments at least 300
            // pixels long and gaps up to 30 pixels bridged. Each row of lines holds x1, y1, x2,
            // y2.
            Imgproc.HoughLinesP(gray, lines, rho, theta, threshold, minLineLength, maxLineGap);

            /** разметка связных компонент **/
            Imgproc.connectedComponents(gray, gray, 8, CvType.CV_16U);

            /** расширяем контуры **/
            Mat element = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
            // gray now holds a 16-bit component label per edge pixel, with 0 for background.
            // Dilation is a 3x3 local maximum, so each label spreads one pixel and samples landing
            // just beside an edge still read it.
            Imgproc.dilate(gray, gray, element);


            double valUP = 0;
            double valDwn = 0;
            int wrong_lines_count = 0;

            /** Find lines and detect bad lines **/
            for (int x = 0; x < lines.rows(); x++)
            {
                double[] l = lines.get(x, 0);
                double x1 = l[0];
                double y1 = l[1];
                double x2 = l[2];
                double y2 = l[3];
                // Skips steep segments (|dx| <= 100 with |dy| > 10) and flat ones (|dx| > 10 with
                // |dy| <= 15). For example, (0,0)-(300,200) is kept, (0,0)-(50,400) is skipped as
                // steep and (0,0)-(400,12) as flat.
                if (!(Math.abs(x1 - x2) <= 100 && Math.abs(y1 - y2) > 10) &&
                        !(Math.abs(x1 - x2) > 10 && Math.abs(y1 - y2) <= 15)) {
                    valUP = 0;

                    // Labels are sampled at both ends and at the quarter, half and three-quarter
                    // points, with coordinates truncated to ints.
                    valDwn = gray.get((int)y2,(int)x2)[0];

                    double val1 = gray.get((int)y1,(int)x1)[0] ;
                    double val2 = gray.get((int)(y1*0.75+y2*0.25),(int)(x1*0.75+x2*0.25))[0];
                    double val3 = gray.get((int)((y1+y2)*0.5),(int)((x1+x2)*0.5))[0];
                    double val4 = gray.get((int)(y1*0.25+y2*0.75),(int)(x1*0.25+x2*0.75))[0];
                    double val5 = valDwn;

                    double[] vals = new double[] { val1, val2, val3, val4, val5 };
                    // After sorting, vals[2] is the median label.
                    Arrays.sort(vals);
                    valUP = vals[2];

                    // Any run of three equal sorted values must include vals[2], so valUP survives
                    // only when at least three of the five samples share the median label. For
                    // example, {0,0,5,5,5} keeps 5, while {0,0,3,5,7} is reset to 0.
                    if (vals[0] != vals[2] && vals[1] != vals[3] && vals[2] != vals[4]) {
                        valUP = 0;
                    }

                    // A zero median means most samples fell on background, so only lines lying
                    // along one labelled edge count.
                    if (valUP!=0) {
                        wrong_lines_count++;
                        // Drawing suspicious lines
                        Imgproc.line(src, new Point(x1, y1), new Point(x2, y2), LINE_COLOR, 3);
                        // Drawing the border area around lines
                        Imgproc.rectangle(src, new Point(x1 - 25, y1 - 25), new Point(x2 + 25, y2 + 25),
                                RECT_COLOR, 3);
                    }
                }
            }
            // Restores R,G,B order so matToBitmap shows the drawn colours as intended.
            Imgproc.cvtColor(src, src, Imgproc.COLOR_BGR2RGB);
            Bitmap bm = Bitmap.createBitmap(src.cols(), src.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(src, bm);

            // When nothing is flagged, the annotated bitmap is discarded and null is returned.
            if (wrong_lines_count > 0) {
                return new CheckPhotoResult(mContext.getString(R.string.bad_photo_foreshortening), bm);
            } else {
                return null;
            }
        } catch (NullPointerException e) {
            // As in checkBlurPhoto, these failures return null, the same value as a passing photo.
            return null;
        } catch (OutOfMemoryError ee){
            return null;
        }
    }

    /**
     * Overwrites the file in place as a quality-100 JPEG. Returns true also when the file does not
     * exist, and false only when the file cannot be decoded or the write or the EXIF update throws.
     */
    public static boolean compressAndRotatePhoto(String photoURL){

        // A one-element array holding the orientation; it keeps the value 0 if reading EXIF
        // throws, and 0 later means no rotation followed by writing orientation 1.
        int[] orientation = new int[1];

        File file = new File(photoURL);

        if (file.exists()) {
/**            **EXIFinterface				**/
            try {
                ExifInterface exif = new ExifInterface(file.getAbsolutePath());
                // A missing orientation tag reads as 1.
                orientation[0]= exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

                Log.d("EXIF value", String.valueOf(exif.getAttribute(ExifInterface.TAG_ORIENTATION)));
            } catch (IOException e) {
                e.printStackTrace();
            }

/**  			**OPTIONS 			**/
            BitmapFactory.Options bo = new BitmapFactory.Options();
            bo.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bo);
/**   			**BITMAP				**/
            Bitmap b =
                    BitmapFactory.decodeFile(file.getAbsolutePath());
            // Returns before anything is written, so an undecodable file is left untouched.
            if (b == null) {
                return false;
            }
/**			  **ROTATABLE BITMAP			**/
            try {

                // The rotate_photo preference defaults to true when it has never been set.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(App.getApp());

                // Only orientation values above 1 reach FileUtils.rotateBitmap; otherwise the
                // decoded bitmap is written as is.
                Bitmap bOut = (prefs.getBoolean("rotate_photo", true) && orientation[0] > 1) ? FileUtils.rotateBitmap(b, orientation[0]) : b;
/**			  **WRITE ROTATABLE BITMAP		**/
                FileOutputStream out = new FileOutputStream(file);
                // The finally block closes the stream even when compress or flush throws.
                try {
                    bOut.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
/**********      SAVE EXIF TO NEW FILE      */
                try {

                    // The tag is rewritten to 1 only when orientation is 1 or less, including the
                    // 0 left by a failed EXIF read; rotated photos skip this step.
                    if (orientation[0] <= 1) {
                        // Create ExifInterface instance
                        renbevio.app.com.renbevio.main.exif2.ExifInterface exifInterface = new renbevio.app.com.renbevio.main.exif2.ExifInterface();
                        // Buffered read of file (read Exif data)
                        exifInterface.readExif(file.getAbsolutePath(), 63);
                        // Set orientation tag
                        exifInterface.setTag(exifInterface.buildTag(renbevio.app.com.renbevio.main.exif2.ExifInterface.TAG_ORIENTATION, 1));
                        // Save to file
                        exifInterface.writeExif(file.getAbsolutePath());
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    // A failure here returns false even though the JPEG has already been
                    // rewritten.
                    return false;
                }

            } catch (Exception e){
                e.printStackTrace();
                // Covers the preference read, the rotation and the JPEG write, all of which return
                // false.
                return false;
            }

        }

        // Reached both when the file does not exist and when every step succeeded.
        return true;

    }

    /**
     * Counts pixels whose weighted luminance is below 150 and returns true when they make up at
     * least 60 percent of the bitmap.
     */
    public static boolean isDark(Bitmap bitmap)
    {
        int darkPixels = 0;
        // For a 100x100 bitmap the cut-off is 6000 dark pixels.
        float darkThreshold = 0.6f * (bitmap.getWidth() * bitmap.getHeight());

        // loop through all the pixels of the bitmap
        int[] pixel = new int[bitmap.getHeight() * bitmap.getWidth()];
        bitmap.getPixels(pixel, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int i = 0;
        int k = pixel.length;
        while (i < k)
        {

            // get the RGB values
            int pixelValue = pixel[i];
            double R = Color.red(pixelValue);
            double G = Color.green(pixelValue);
            double B = Color.blue(pixelValue);
            // Uses the 0.299/0.587/0.114 luma weights; for example, gray (149,149,149) gives 149
            // and counts as dark.
            double luminance = (0.299 * R + 0.0f) +
                    (0.587 * G + 0.0f) +
                    (0.114 * B + 0.0f);

            // reject if not bright
            if (luminance < 150)
            {
                darkPixels++;
            }
            i++;
        }

        // higher values of the threshold means that the pixels are darker than not
        if (darkPixels >= darkThreshold)
        {
            return true;
        }
        return false;

    }

    /**
     * Returns true when nearly black pixels, with gray levels 0 to 9, exceed a quarter of the
     * area; a null bitmap returns false.
     */
    public static boolean checkIfImageIsTooDark(Bitmap bitmap)
    {
        if (bitmap == null) {
            return false;
        }

        // include a quantized histogram
        int[] hist = new int[256];

        for (int y = 0; y < bitmap.getHeight(); y++){
            for (int x = 0; x < bitmap.getWidth(); x++){
                int color = bitmap.getPixel(x,y);
                // The weights 0.2126, 0.7152 and 0.0722 sum to 1, so gray stays within 0 to 255
                // and is always a valid index.
                int gray = (int) (0.2126*Color.red(color) + 0.7152*Color.green(color) + 0.0722*Color.blue(color));
                hist[gray]++;
            }
        }

        // determine the amount of image area
        int imageArea = bitmap.getWidth()*bitmap.getHeight();

        // The count starts at 10, not 0. For a 100x100 bitmap the limit is 2500, so 2491
        // near-black pixels are enough.
        int darkCount = 10;
        for (int i = 0; i < 10; i++) {
            darkCount += hist[i];
        }

        if(darkCount > imageArea * 0.25) {
            return true;
        }
        return false;
    }

    /**
     * Finds contours in an adaptive-threshold image and outlines on a copy of the photo every
     * contour whose bounding box fits a wide, low size window. It returns that copy as a new
     * bitmap; the input bitmap is not written.
     */
    public static Bitmap checRectanglePhoto(Bitmap image)
    {
        // (0,255,0,255) is green in the RGBA Mat that bitmapToMat produces.
        Scalar RED = new Scalar(0, 255, 0, 255);
        Scalar BLUE = new Scalar(0, 0, 255, 255);
        Mat src = new Mat();
        Utils.bitmapToMat(image, src);

        // define matrix used to generate image
        Mat cloneImage = src.clone();

        // define grayscale version of image
        Mat grayImage = new Mat(cloneImage.size(), CvType.CV_8UC4);

        // define the blurred version of the grayscale image
        Mat blurImage = new Mat(cloneImage.size(), CvType.CV_8UC4);


        // thresholded image
        Mat bw = new Mat(cloneImage.size(), CvType.CV_32F);

        // determine the grayscale values
        Imgproc.cvtColor(cloneImage, grayImage, Imgproc.COLOR_BGR2GRAY);

        // blur the grayscale image to reduce noise
        Imgproc.GaussianBlur(grayImage,blurImage, new org.opencv.core.Size(5, 5), 0);

        // Each pixel turns white (255) when it exceeds the mean of its 7x7 neighbourhood minus 5;
        // with a mean of 120, the pixel must be above 115.
        Imgproc.adaptiveThreshold(blurImage, bw, 255, Imgproc.ADAPTIVE_THRESH_MEAN_C,
                Imgproc.THRESH_BINARY, 7, 5);
        // find the contours
        List<MatOfPoint> contours = new ArrayList<MatOfPoint>();
        // RETR_LIST returns every contour without hierarchy, and CHAIN_APPROX_SIMPLE keeps only
        // the end points of straight runs.
        Imgproc.findContours(bw, contours, new Mat(), Imgproc.RETR_LIST, Imgproc.CHAIN_APPROX_SIMPLE);


        Vector<Mat> rectangles = new Vector<Mat>();
        // for each contour found
        for (int i = 0; i < contours.size(); i++)
        {
            double contourArea = Imgproc.contourArea(contours.get(i));
            // Contours of area 50 or less are dropped as specks.
            if (contourArea > 50) {

                // Get bounding rect of contour
                Rect rect = Imgproc.boundingRect(contours.get(i));
                // Bounding heights from 31 to 119 and widths from 121 to 499 pass; for example
                // 300x60 is kept, while 100x60 and 300x150 are dropped.
                if (rect.height > 30 && rect.height < 120 && rect.width > 120 && rect.width < 500) {

                    // crop the region and draw enclosing rectangle
                    Rect rectCrop = new Rect(rect.x, rect.y, rect.width, rect.height);
                    Mat rectImage = new Mat(cloneImage, rectCrop);
                    rectangles.add(rectImage);
                    // Drawn with default thickness 1 on the clone, so the returned bitmap carries
                    // every accepted box.
                    Imgproc.rectangle(cloneImage, new Point(rect.x,rect.y), new Point(rect.x+rect.width,rect.y+rect.height), RED);
                }
            }
        }
        Bitmap bm = Bitmap.createBitmap(cloneImage.cols(), cloneImage.rows(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(cloneImage, bm);
        return bm;

    }

    /**
     * Returns the cosine of the angle at pt0 between the rays to pt1 and pt2. For pt0 (0,0), pt1
     * (1,0) and pt2 (0,1) it returns 0, a right angle. The 1e-10 term keeps the division finite
     * when a ray has zero length.
     */
    private static double angle( Point pt1, Point pt2, Point pt0 ) {
        double dx1 = pt1.x - pt0.x;
        double dy1 = pt1.y - pt0.y;
        double dx2 = pt2.x - pt0.x;
        double dy2 = pt2.y - pt0.y;
        return (dx1*dx2 + dy1*dy2)/Math.sqrt((dx1*dx1 + dy1*dy1)*(dx2*dx2 + dy2*dy2) + 1e-10);
    }

    /**
     * Centres the label in the contour's bounding box: x = r.x + (r.width - text.width) / 2 and
     * the baseline y = r.y + (r.height + text.height) / 2. For a box (10,10,200,100) and text
     * 120x60, that gives (50,90).
     */
    private static void setLabel(Mat im, String label, MatOfPoint contour) {
        int fontface = Imgproc.FONT_HERSHEY_SIMPLEX;
        double scale = 3;
        int thickness = 3;
        int[] baseline = new int[1];
        Size text = Imgproc.getTextSize(label, fontface, scale, thickness, baseline);
        Rect r = Imgproc.boundingRect(contour);
        Point pt = new Point(r.x + ((r.width - text.width) / 2.0), r.y + ((r.height + text.height) / 2.0));
        Imgproc.putText(im, label, pt, fontface, scale, new Scalar(255,0,0), thickness);
    }

    /**
     * Decodes each listed file in order, skips files that fail to decode and returns the first
     * non-null result from compareImage; an empty list gives null.
     */
    public static CheckPhotoResult checkPhotoDuplicate(Context mContext, Bitmap image0, ArrayList<String> dataList) {
        Bitmap image1 = null;
        for (String filename : dataList) {
            // Each file is decoded at full resolution, one at a time.
            image1 = BitmapFactory.decodeFile(filename);
            if (image1 != null) {
                CheckPhotoResult checkPhotoResult = compareImage(mContext, image1, image0);
                if (checkPhotoResult != null) {
                    return checkPhotoResult;
                }
            }
        }
        return null;
    }

    /**
     * Builds 2D hue-saturation histograms of both bitmaps and logs four compareHist metrics
     * between them.
     */
    public static double compareImageByHistogram(Bitmap image0_b, Bitmap image1_b) {

            Mat hsv0 = new Mat();
            Mat hsv1 = new Mat();
            Mat img0 = new Mat(image0_b.getHeight(), image0_b.getWidth(), CvType.CV_8UC2);
            Utils.bitmapToMat(image0_b, img0);
            Mat img1 = new Mat(image1_b.getHeight(), image1_b.getWidth(), CvType.CV_8UC2);
            Utils.bitmapToMat(image1_b, img1);
            Imgproc.cvtColor(img0, hsv0, Imgproc.COLOR_BGR2HSV);
            Imgproc.cvtColor(img1, hsv1, Imgproc.COLOR_BGR2HSV);

            Mat hist0 = new Mat();
            Mat hist1 = new Mat();

            // hue varies from 0 to 179, see cvtColor
            MatOfFloat matRanges = new MatOfFloat(0, 180, 0, 256);
            // we compute the histogram from the 0-th and 1-st channels
            MatOfInt matChannels = new MatOfInt(0, 1);
            // 50 hue bins over 0 to 180 and 60 saturation bins over 0 to 256 give 3000 cells, each
            // about 3.6 hue steps by 4.27 saturation steps.
            MatOfInt matHistSize = new MatOfInt(50, 60);

            List<Mat> hsv0List = new ArrayList<Mat>();
            hsv0List.add(hsv0);

            // Min-max normalisation scales the fullest cell to 1, so images of different sizes
            // compare by distribution shape.
            Imgproc.calcHist(hsv0List, matChannels, new Mat(), hist0, matHistSize, matRanges, false);
// normalize channel
            Core.normalize(hist0, hist0, 0, 1, Core.NORM_MINMAX, -1, new Mat());

            List<Mat> hsv1List = new ArrayList<Mat>();
            hsv1List.add(hsv1);

            Imgproc.calcHist(hsv1List, matChannels, new Mat(), hist1, matHistSize, matRanges, false);
// normalize channel
            Core.normalize(hist1, hist1, 0, 1, Core.NORM_MINMAX, -1, new Mat());


            // For identical histograms, CORREL logs 1 while CHISQR and BHATTACHARYYA log 0.
            Log.d(TAG_LOG, "HIST COMPARE CV_COMP_CORREL " + Imgproc.compareHist(hist0, hist1, Imgproc.HISTCMP_CORREL));
            Log.d(TAG_LOG, "HIST COMPARE CV_COMP_CHISQR " + Imgproc.compareHist(hist0, hist1, Imgproc.HISTCMP_CHISQR));
            Log.d(TAG_LOG, "HIST COMPARE CV_COMP_INTERSECT " + Imgproc.compareHist(hist0, hist1, Imgproc.HISTCMP_INTERSECT));
            Log.d(TAG_LOG, "HIST COMPARE CV_COMP_BHATTACHARYYA " + Imgproc.compareHist(hist0, hist1, Imgproc.HISTCMP_BHATTACHARYYA));


            return 0d;
    }


    /**
     * Compares gray-level histograms of two bitmaps by chi-square distance. A failure result is
     * returned only for a distance of exactly 0; every other case, including a null bitmap,
     * returns null.
     */
    public static CheckPhotoResult compareImageByHistogram2(Context mContext, Bitmap image0_b, Bitmap image1_b) {

        Bitmap image1 = null;
        if (image0_b != null && image1_b != null) {
            // The first image is scaled with filtering to the second's size, so both histograms
            // count the same number of pixels.
            image1 = Bitmap.createScaledBitmap(image0_b, image1_b.getWidth(), image1_b.getHeight(), true);

            Mat img0 = new Mat();
            Utils.bitmapToMat(image1, img0);
            Mat img1 = new Mat();
            Utils.bitmapToMat(image1_b, img1);

            // Convert Mats to grayscale
            Imgproc.cvtColor(img0,img0,Imgproc.COLOR_RGBA2GRAY);
            Imgproc.cvtColor(img1,img1,Imgproc.COLOR_RGBA2GRAY);
            img0.convertTo(img0, CvType.CV_32F);
            img1.convertTo(img1, CvType.CV_32F);

            Mat hist0 = new Mat();
            Mat hist1 = new Mat();

            // 180 bins over 0 to 180 give one bin per integer gray level from 0 to 179.
            MatOfInt mHistSizeNum = new MatOfInt(180); // !!! Number of bins
            MatOfInt mChannels = new MatOfInt(0);

            List<Mat> listHsvMats0 = new ArrayList<Mat>();
            List<Mat> listHsvMats1 = new ArrayList<Mat>();
            Core.split(img0, listHsvMats0);
            Core.split(img1, listHsvMats1);

            MatOfFloat mRanges = new MatOfFloat(0f, 180f);// !!! Range of values

            Imgproc.calcHist(listHsvMats0, mChannels, new Mat(), hist0, mHistSizeNum, mRanges);
            // Normalised to 0 to 180, the row count of the 180-bin histogram.
            Core.normalize(hist0, hist0, 0, hist0.rows(), Core.NORM_MINMAX, -1, new Mat());

            Imgproc.calcHist(listHsvMats1, mChannels, new Mat(), hist1, mHistSizeNum, mRanges);
            Core.normalize(hist1, hist1, 0, hist1.rows(), Core.NORM_MINMAX, -1, new Mat());

            img0.convertTo(img0, CvType.CV_32F);
            img1.convertTo(img1, CvType.CV_32F);
            hist0.convertTo(hist0, CvType.CV_32F);
            hist1.convertTo(hist1, CvType.CV_32F);

            // Chi-square sums (h0 - h1)^2 / h0 over the bins, so it is 0 only when every bin
            // matches; for example, bins 10 and 12 add 0.4.
            double compare = Imgproc.compareHist(hist0, hist1, Imgproc.HISTCMP_CHISQR);
            Log.d("ImageComparator", "compare: " + compare);

            // Distances strictly between 0 and 1500 and those of 1500 or more are only logged with
            // different messages; both return null.
            if (compare > 0 && compare < 1500) {
                Log.d(TAG_LOG, "Images may be possible duplicates, verifying");
                return null;
            } else if (compare == 0) {
                Log.d(TAG_LOG, "Images are exact duplicates");
                return new CheckPhotoResult(mContext.getString(R.string.photo_is_incorrect));
            } else {
                Log.d(TAG_LOG, "Images are not duplicates");
                return null;
            }
        } else {
            // Reached when either bitmap is null.
            Log.d(TAG_LOG, "You haven't selected images.");
        }

        return null;
    }

    /**
     * Detects FAST corners in both images, describes them with ORB, matches descriptors by Hamming
     * distance and logs how many matches fall under an adaptive threshold.
     */
    public static Bitmap compareImage2(Bitmap image0_b, Bitmap image1_b) {

            // convert bitmap to mat
            Mat img0 = new Mat(image0_b.getHeight(), image0_b.getWidth(), CvType.CV_8UC2);
            Utils.bitmapToMat(image0_b, img0);
            Mat img1 = new Mat(image1_b.getHeight(), image1_b.getWidth(), CvType.CV_8UC2);
            Utils.bitmapToMat(image1_b, img1);

            // checks if images are correctly loaded
            if (img0.empty() || img1.empty()) {
                Log.d(TAG_LOG, "Failed to load images");
                return null;
            }

        FastFeatureDetector detector = FastFeatureDetector.create();

            // detect the key points
            MatOfKeyPoint keypoints0 = new MatOfKeyPoint();
            MatOfKeyPoint keypoints1 = new MatOfKeyPoint();
            detector.detect(img0, keypoints0);
            detector.detect(img1, keypoints1);
            Log.d(TAG_LOG, "Detected " + keypoints0.size() + " and " + keypoints1 + " blobs in the images");
            List<KeyPoint> kp0list = keypoints0.toList();
            List<KeyPoint> kp1list = keypoints1.toList();
            Log.d(TAG_LOG, "First Image key points: " + kp0list);
            Log.d(TAG_LOG, "Second Image key points: " + kp1list);

            // descriptor matrices
            Mat descriptors0 = new Mat();
            Mat descriptors1 = new Mat();
            ORB extractor = ORB.create();
            extractor.compute(img0, keypoints0, descriptors0);
            extractor.compute(img1, keypoints1, descriptors1);
            MatOfDMatch matches = new MatOfDMatch();
            // Each descriptor from the first image gets its single nearest descriptor from the
            // second.
            DescriptorMatcher descriptorMatcher = DescriptorMatcher.create(DescriptorMatcher.BRUTEFORCE_HAMMINGLUT);
            descriptorMatcher.match(descriptors0, descriptors1, matches);
            Log.d(TAG_LOG, "matches.size() : " + matches.size());
            Log.d(TAG_LOG, "matches : " + matches);

            // extract the Good Matches based upon the threshold value
            MatOfDMatch matchesFiltered = new MatOfDMatch();
            List<DMatch> matchesList = matches.toList();
            List<DMatch> bestMatches = new ArrayList<DMatch>();

            // min_dist starts at 100, and zero distances are skipped, so with no matches or only
            // zero distances it stays 100 and the check below returns null.
            Double max_dist = 0.0;
            Double min_dist = 100.0;
            Double distance = 0.0;

            for (int i = 0; i < matchesList.size(); i++) {
                distance = (double) matchesList.get(i).distance;
                if (distance > 0) {
                    Log.d(TAG_LOG, "dist : " + distance);
                }

                if (distance < min_dist && distance != 0.0) min_dist = distance; // Zero is not a true best match
                if (distance > max_dist) max_dist = distance;
            }
            Log.d(TAG_LOG, "max_dist : " + max_dist);
            Log.d(TAG_LOG, "min_dist : " + min_dist);

            // if no match between images exist
            if (min_dist>50){
                Log.d(TAG_LOG, "No match found, min_dist under minimum value");
                return null;
            }

            // set threshold range
            double threshold = min_dist*3;
            double minimum_dount = min_dist *2;
            if (threshold > 75) {
                threshold = 75;
            } else if (minimum_dount >= max_dist) {
                threshold = min_dist*1.1;
            } else if (threshold >= max_dist) {
                threshold = minimum_dount * 1.4;
            }
            Log.d(TAG_LOG, "Threshold : " + threshold);

            for (int i = 0; i < matchesList.size(); i++) {
                distance = (double) matchesList.get(i).distance;
                // The comparison is strict, so a distance equal to the threshold is excluded.
                if (distance < threshold) {
                    bestMatches.add(matches.toList().get(i));
                    Log.d(TAG_LOG, String.format(i + " best match added : %s", distance));
                }
            }
            matchesFiltered.fromList(bestMatches);
            Log.d(TAG_LOG, "matchesFiltered.size() : " + matchesFiltered.size());

            if (matchesFiltered.rows() >= 1) {
                Log.d(TAG_LOG, "match found");
            } else {
                Log.d(TAG_LOG, "match not found");
            }

            return null;

    }

    /**
     * Marks, per pixel and channel, where the first image is less than or equal to the second,
     * then boxes the outer regions of that mask. It returns the mask with the boxes drawn, as a
     * new bitmap.
     */
    public static Bitmap compareImage3(Bitmap image0_b, Bitmap image1_b) {

            // convert bitmap to mat
            Mat img0 = new Mat(image0_b.getHeight(), image0_b.getWidth(), CvType.CV_8UC2);
            Utils.bitmapToMat(image0_b, img0);
            Mat img1 = new Mat(image1_b.getHeight(), image1_b.getWidth(), CvType.CV_8UC2);
            Utils.bitmapToMat(image1_b, img1);

            Mat diff = new Mat(img1.size(), CvType.CV_8UC1);

            // Both Mats must have the same size and type. For example, (10,20,30,255) against
            // (15,10,30,255) gives (255,0,255,255).
            Core.compare(img0, img1, diff, Core.CMP_LE);


            List<MatOfPoint> contours = new ArrayList<MatOfPoint>();
            Mat gray = new Mat();
            Imgproc.cvtColor(diff, gray, Imgproc.COLOR_BGR2GRAY);
            Mat mask = new Mat();
            // findContours treats every nonzero gray value as foreground, and RETR_EXTERNAL keeps
            // only outer borders.
            Imgproc.findContours(gray, contours, mask, Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE);

            for (int i = 0; i < contours.size(); i++) {
                // get bounding rect of contour
                Rect rect = Imgproc.boundingRect(contours.get(i));

                // draw blue bounding rectangle on the comparison result
                Imgproc.rectangle(diff, new Point(rect.x,rect.y), new Point(rect.x+rect.width,rect.y+rect.height), new Scalar(0,0,255), 2);
            }

            Bitmap bm = Bitmap.createBitmap(diff.cols(), diff.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(diff, bm);
            return bm;

    }

    public static CheckPhotoResult compareImage(Context mContext, Bitmap image0, Bitmap image1) {
        return null;
    }

    /**
     * Carries the outcome of a failed check: a message and, when the check supplies one, an
     * annotated bitmap. The check methods in this file return null instead of an instance when a
     * photo passes.
     */
    public static class CheckPhotoResult {

        private String error;
        /**
         * Set only by the two-argument constructor or its setter; checkRacursPhoto stores the copy
         * with the flagged lines drawn here.
         */
        private Bitmap bitmapError;
        private Bitmap dublicate;

        public CheckPhotoResult(String error) {
            this.error = error;
        }

        public CheckPhotoResult(String error, Bitmap bitmapError){
            this.error = error;
            this.bitmapError = bitmapError;
        }

        public String getError() {
            return error;
        }

        public void setError(String error) {
            this.error = error;
        }

        public Bitmap getBitmapError() {
            return bitmapError;
        }

        public void setBitmapError(Bitmap bitmapError) {
            this.bitmapError = bitmapError;
        }

        public Bitmap getDublicate() {
            return dublicate;
        }

        public void setDublicate(Bitmap dublicate) {
            this.dublicate = dublicate;
        }
    }

}
