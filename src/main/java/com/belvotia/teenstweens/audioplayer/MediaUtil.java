/*
 * Resolves files in the app's media asset folder in two forms. One is an opened asset descriptor
 * that becomes a MediaPlayer's data source. The other is a file URI under /android_asset/ for an
 * image loader, with achievement images in a media subfolder. It can also list the names in the
 * media folder.
 */
package com.belvotia.teenstweens.audioplayer;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class MediaUtil {
    private static final String ASSET_MEDIA_FOLDER = "media";
    private static final String ASSET_ACHIEVEMENTS_FOLDER = "media/achievements";

    public static AssetFileDescriptor openAudio(AssetManager assets, String assetName) throws IOException {
        return assets.openFd(ASSET_MEDIA_FOLDER + '/' + assetName);
    }

    @SuppressWarnings("deprecation")
    public static void setDataSource(AssetManager assets, MediaPlayer mediaPlayer, String assetName)
            throws IOException {
        AssetFileDescriptor assetFileDescriptor = openAudio(assets,
                                                            assetName);
        // From N onward the player takes the AssetFileDescriptor directly; older versions need the
        // raw descriptor, plus an offset and length when the asset sits inside the package file.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mediaPlayer.setDataSource(assetFileDescriptor);
        } else {
            // A negative declared length means the extent is unknown, so the whole descriptor is
            // passed.
            if (assetFileDescriptor.getDeclaredLength() < 0) {
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor());
            } else {
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),
                                          assetFileDescriptor.getStartOffset(),
                                          assetFileDescriptor.getDeclaredLength());
            }
        }
        // MediaPlayer lets the caller close the descriptor once setDataSource has returned.
        assetFileDescriptor.close();
    }

    public static Uri getPicassoUri(String assetName) {
        return getPicassoUri(assetName,
                             ASSET_MEDIA_FOLDER);
    }

    private static Uri getPicassoUri(String assetName, String subFolder) {
        return new Uri.Builder().scheme("file")
                                .authority("")
                                .path("/android_asset/" + subFolder + '/' + assetName)
                                .build();
    }

    public static Uri getAchievementUri(String assetName) {
        return getPicassoUri(assetName,
                             ASSET_ACHIEVEMENTS_FOLDER);
    }

    public static List<String> allMediaFileNames(AssetManager assets) throws IOException {
        // The names are relative to the media folder, not full asset paths.
        String[] list = assets.list(ASSET_MEDIA_FOLDER);
        return Arrays.asList(list);
    }
}
