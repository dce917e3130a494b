/*
 * Lists audio clips from AudioModel.getData() under a banner ad. A click on a row's play or
 * download view, or the adapter's select callback, records the clip and the wanted action, then
 * requests a launch ad. When onAdDismissed runs, the pending action is carried out on the UI
 * thread. Play loads the clip from the app's assets into a MediaPlayer. Download asks for storage
 * permission, then copies the asset into the download folder on a background thread. The player is
 * released whenever the fragment pauses or is destroyed.
 */
package com.ralmeria.lines.rone.fragment;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.util.FileUtils;
import com.ralmeria.lines.rone.ad.AdFragment;
import com.ralmeria.lines.rone.adapter.AudioAdapter;
import com.ralmeria.lines.rone.entity.AudioModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.util.MediaUtils;
import com.quexin.pickmedialib.util.permission.PermissionHelper;

import java.io.File;
import java.io.IOException;

public class AudioFrament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv1)
    RecyclerView recyclerView;
    @BindView(R.id.fl)
    FrameLayout frameLayout;

    private AudioAdapter adapter;
    private MediaPlayer mediaPlayer;
    /**
     * Codes stored in pendingAction; -1 means no action is waiting.
     */
    private final int ACTION_PLAY = 0;
    private final int ACTION_DOWNLOAD = 1;
    private AudioModel selectedModel;
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio;
    }

    @Override
    protected void initContent() {
        showBannerAd(frameLayout);
        topBar.setTitle("语音包");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new AudioAdapter(AudioModel.getData());
        recyclerView.setAdapter(adapter);

        // Registers each row's play and download views so that their clicks reach the child click
        // listener.
        adapter.addChildClickViewIds(R.id.tv_bf, R.id.tv_download);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
        adapter.setOnAudioSelectListener(new AudioAdapter.OnAudioSelectListener() {
            @Override
            public void onSelect(AudioModel model) {
                selectedModel = model;
                pendingAction = ACTION_PLAY;
                showLaunchAd();
            }
        });
    }

    /**
     * Selects the row's clip, and the clicked view's id decides whether the later dismissal plays
     * or downloads it.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = this.adapter.getItem(position);
        int id = view.getId();

        if (id == R.id.tv_download) {
            pendingAction = ACTION_DOWNLOAD;
        } else if (id == R.id.tv_bf) {
            pendingAction = ACTION_PLAY;
        }

        showLaunchAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    protected void onAdDismissed() {
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // Neither field is reset after the action runs, so both keep the last choice until
                // the next click overwrites them.
                if (selectedModel != null && pendingAction != -1) {
                    switch (pendingAction) {
                        case ACTION_PLAY:
                            if (selectedModel != null) {
                                releasePlayer();
                                playAudio(selectedModel.url);
                            } else {
                                releasePlayer();
                            }
                            break;
                        case ACTION_DOWNLOAD:

                            // The download only goes ahead from onGranted, and a denial does
                            // nothing.
                            PermissionHelper.request(mActivity, "下载语音", new PermissionHelper.Callback() {
                                @Override
                                public void onDenied() {

                                }

                                @Override
                                public void onGranted() {
                                    downloadAudio();
                                }
                            }, "android.permission.MANAGE_EXTERNAL_STORAGE");

                            break;
                    }
                }
            }
        });
    }

    /**
     * The target is the clip title plus ".mp3" in the app's download folder. If that file already
     * exists, a tip is shown and nothing is copied, so repeated taps do not copy again.
     */
    private void downloadAudio() {
        final String path = App.getInstance().getDownloadPath() + "/" + selectedModel.title + ".mp3";
        if (new File(path).exists()) {
            showInfoTip(topBar, "语音已下载");
            return;
        }
        showLoading("正在下载");
        // Copying runs off the UI thread, and downloadToFile hides the loading view once it is
        // done.
        new Thread(() -> {
            downloadToFile(path);
        }).start();
    }

    private void downloadToFile(String path) {
        FileUtils.copyAssetToFile(selectedModel.url, path);
        // Hiding the loading view and showing the tip touch the UI, so they are sent back to the
        // main thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                MediaUtils.scanFile(mActivity, path);
                showSuccessTip(topBar, "下载完成:路径为：" + path);
            }
        });
    }

    /**
     * The asset is opened as a file descriptor and passed with its start offset and length,
     * because the descriptor covers a region of a larger file rather than a whole file.
     */
    private void playAudio(String url) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                releasePlayer();
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.reset();
                    AssetFileDescriptor assetFileDescriptor = mContext.getAssets().openFd(url);
                    mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    assetFileDescriptor.close();
                    // prepareAsync returns at once, and playback starts later in onPrepared, which
                    // also hides the loading view.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        hideLoading();
                    }
                });
            }
        }.start();
    }

    /**
     * Calls stop only while the player is playing, then releases it. An IllegalStateException from
     * a player in an unusable state is swallowed.
     */
    private void releasePlayer() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
        }
    }
}
