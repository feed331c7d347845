package ishare20.net.enreadingbrowser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import ishare20.net.enreadingbrowser.R;
import ishare20.net.enreadingbrowser.database.HistoryEntry;
import ishare20.net.enreadingbrowser.dialog.BrowserDialog;
import ishare20.net.enreadingbrowser.extensions.ActivityExtensions;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A class full of random utilities that don't fit anywhere else.
 */
public final class Utils {

    private static final String TAG = "Utils";

    /**
     * Private so the class, which only holds static helpers, can never be instantiated.
     */
    private Utils() {}

    /**
     * Creates a new intent to launch an email with the given parameters.
     *
     * @param address the email address of the recipient
     * @param subject the subject of the email
     * @param body the body of the email
     * @param copy the extra email CC
     * @return the intent to launch
     */
    public static Intent newEmailIntent(String address, String subject, String body, String copy) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The recipient and the CC are wrapped in one-element arrays because EXTRA_EMAIL and
        // EXTRA_CC take lists of addresses.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, new String[]{copy});
        intent.setType("message/rfc822");
        return intent;
    }

    /**
     * Create a dialog with only an "OK" button and text.
     *
     * @param activity the activity to use for the context
     * @param title the title
     * @param message the message inside the body of the dialog
     */
    public static void createInformativeDialog(Activity activity, int title, int message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(title);
        alert.setMessage(message)
                .setCancelable(true)
                .setPositiveButton(activity.getResources().getString(R.string.action_ok), (dialog, id) -> {});
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        // Sizing runs after show(), once the dialog is created and displayed. The OK button's
        // listener is empty because a positive button dismisses the dialog by itself.
        BrowserDialog.setDialogSize(activity, alertDialog);
    }

    /**
     * Converts dp to pixels.
     *
     * @param dp the number of density-independent pixels
     * @return dp in pixels
     */
    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating. At density
        // 1.5, 3dp gives 4.5 + 0.5 = 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Gets the domain from a URL.
     *
     * @param url the url to analyze
     * @return the domain from the URL
     */
    @NonNull
    public static String getDomainName(@Nullable String url) {
        if (url == null || url.isEmpty()) {
            return "";
        }

        boolean keepHttps = URLUtil.isHttpsUrl(url);

        // remove extra subdirectories
        int index = url.indexOf('/', 8);
        if (index != -1) {
            url = url.substring(0, index);
        }

        // try to parse out the domain
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            Log.e(TAG, "Unable to parse URI", e);
            // A URL that doesn't parse, or has no host, is returned as trimmed rather than
            // failing, so callers always get a non-null string. Null or empty input gives "".
            return url;
        }

        String domain = uri.getHost();
        if (domain == null || domain.isEmpty()) {
            return url;
        } else {
            if (keepHttps) {
                return "https://" + domain;
            } else {
                return domain.startsWith("www.") ? domain.substring(4) : domain;
            }
        }
    }

    /**
     * Clean the application cache folder.
     */
    public static void trimCache(Context context) {
        // Any exception is swallowed, so a failed or partial cleanup is silent. deleteDir also
        // removes the cache directory itself, not only its contents.
        try {
            File file = context.getCacheDir();

            if (file != null && file.isDirectory()) {
                deleteDir(file);
            }
        } catch (Exception ignored) {

        }
    }

    private static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();

            // Children are deleted depth-first, since a directory only deletes once it is empty.
            // The first failure stops the walk and returns false, leaving the remaining entries in
            // place.
            for (String child : children) {
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }

        return dir != null && dir.delete();
    }

    /**
     * Checks if the given color is dark or not. Useful for determining whether a foreground color
     * should be drawn over that color.
     *
     * @param color the color to check
     * @return true if dark, false if light
     */
    public static boolean isColorTooDark(@ColorInt int color) {
        // weighted luminance of the color, spread into a grey RGB value
        int luminance = (((int) (0.3f * Color.red(color)) & 0xff)
                + ((int) (0.59 * Color.green(color)) & 0xff)
                + ((int) (0.11 * Color.blue(color)) & 0xff)) & 0xff;
        // The weights sum to 1.0, so luminance stays within 0..255. Grey rises with luminance, so
        // the test below amounts to luminance < 0x72 (114). Pure red gives 76 and counts as dark;
        // white gives 254.
        int grey = (luminance << 16) + (luminance << 8) + luminance;

        return grey < 0x727272;
    }

    /**
     * Creates an image file in the public pictures directory.
     *
     * @return the file that was created
     * @throws IOException if the directories were unable to be created
     */
    public static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + '_';
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        // createTempFile inserts a unique string between prefix and suffix, so files made in the
        // same second still get distinct names. The prefix must be at least three characters.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    public static void close(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            // Close failures are logged, not rethrown.
            closeable.close();
        } catch (IOException e) {
            Log.e(TAG, "Unable to close closeable", e);
        }
    }

    /**
     * Create a new shortcut on the homescreen.
     *
     * @param activity the activity to run the action
     * @param entry the history item to create a shortcut of
     * @param bitmap the bitmap icon for that item
     */
    public static void createShortcut(Activity activity, HistoryEntry entry, Bitmap bitmap) {
        // Create shortcut for home screen
        Intent shortcutIntent = new Intent(Intent.ACTION_VIEW);
        shortcutIntent.setData(Uri.parse(entry.getUrl()));

        final String title;
        if (TextUtils.isEmpty(entry.getTitle())) {
            title = activity.getString(R.string.untitled);
        } else {
            title = entry.getTitle();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
            if (shortcutManager.isRequestPinShortcutSupported()) {
                // The id is built from the URL's hash, so pinning the same URL again reuses the
                // same id.
                ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(activity, "browser-shortcut-" + entry.getUrl().hashCode())
                        .setIntent(shortcutIntent)
                        .setIcon(Icon.createWithBitmap(bitmap))
                        .setShortLabel(title)
                        .build();
                // No callback is passed, so the snackbar below appears as soon as the request is
                // made, before the launcher or user responds.
                shortcutManager.requestPinShortcut(shortcutInfo, null);
                ActivityExtensions.snackbar(activity, R.string.message_added_to_homescreen);
            } else {
                ActivityExtensions.snackbar(activity, R.string.shortcut_message_failed_to_add);
            }
        } else {
            // Below Android O the shortcut is requested through the launcher's INSTALL_SHORTCUT
            // broadcast instead of ShortcutManager.
            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, title);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            activity.sendBroadcast(addIntent);
            ActivityExtensions.snackbar(activity, R.string.message_added_to_homescreen);
        }
    }

    /**
     * Given the options from the image file, returns the sample size of that image, which is used
     * for resizing and scaling images.
     *
     * @param options the options for the image
     * @param requestedWidth the desired image width
     * @param requestedHeight the desired image height
     * @return the sample size
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int requestedWidth, int requestedHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int sampleSize = 1;

        // outWidth and outHeight must already hold the image's size. An image within both
        // requested bounds keeps a sample size of 1.
        if (height > requestedHeight || width > requestedWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest sampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / sampleSize) >= requestedHeight
                    && (halfWidth / sampleSize) >= requestedWidth) {
                // Doubling stops at the largest power of two that keeps both halved dimensions at
                // or above the request. A 4000x3000 image requested at 1000x1000 gives 2, decoding
                // to 2000x1500.
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    /**
     * Given a file name, guess the extension based on where the period falls in the file name. If
     * there is no period in the file name, return null to indicate that we were unable to guess the
     * extension, otherwise return the extension.
     *
     * @param fileName the file name to guess the extension of
     * @return the extension, without the dot, or null if there is none
     */
    @Nullable
    public static String guessFileExtension(String fileName) {
        // lastIndexOf returns -1 when there is no dot, making dotIndex 0. "a.tar.gz" gives "gz"
        // and ".bashrc" gives "bashrc"; "file." and "file" give null.
        int dotIndex = fileName.lastIndexOf('.') + 1;
        if (dotIndex <= 0 || fileName.length() <= dotIndex) {
            // if there is no dot or the dot is at the end of the string, just leave it blank
            return null;
        } else {
            return fileName.substring(dotIndex);
        }
    }

    /**
     * Mixes two colors at a specified ratio, where ratio = 1.0 would result in a completely color1
     * and ratio = 0.0 would result in completely color2.
     *
     * @param color1 the first color
     * @param color2 the second color
     * @param ratio the percent that the first color will be represented, as a decimal.
     * @return the new mixed color
     */
    @ColorInt
    public static int mixTwoColors(int color1, int color2, float ratio) {
        final float inverseRatio = 1f - ratio;

        // Each channel is mixed linearly and truncated. The alpha of both inputs is ignored and
        // the result is always opaque. Mixing 0xff0000 and 0x0000ff at 0.5 gives 0xff7f007f.
        float blue = (color1 & 0xff) * ratio + (color2 & 0xff) * inverseRatio;
        float green = ((color1 >> 8) & 0xff) * ratio + ((color2 >> 8) & 0xff) * inverseRatio;
        float red = ((color1 >> 16) & 0xff) * ratio + ((color2 >> 16) & 0xff) * inverseRatio;

        return 0xff000000 | (((int) red & 0xff) << 16) | (((int) green & 0xff) << 8) | ((int) blue & 0xff);
    }

}
