/*
 * Shows one stored taiben full screen. initViews looks up the record whose id arrives in the "Id"
 * extra through LitePal and fills the title and content views. The companion's start builds the
 * intent that carries that id.
 */
package com.ralmeria.lines.rone.activity;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.base.BaseActivity;
import com.ralmeria.lines.rone.entity.TaibenModel;

import org.litepal.LitePal;

/**
 * 全屏阅读台本
 */
public final class FullActivity extends BaseActivity {
    public static final FullActivity.Companion Companion = new FullActivity.Companion();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_full;
    }

    @Override
    protected void initViews() {
        // Hides the status bar for this window while the script is being read.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        findViewById(R.id.full_close).setOnClickListener(view -> finish());
        // 没有该台本时直接关闭
        TaibenModel taiben = LitePal.find(TaibenModel.class, getIntent().getLongExtra("Id", 0L));
        // Covers both a deleted record and a missing extra; a missing extra is looked up with the
        // default id 0 like any other id.
        if (taiben == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.full_title)).setText(taiben.getTitle());
        ((TextView) findViewById(R.id.full_content)).setText(taiben.getContent());
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context, long id) {
            // The id travels under the same "Id" key that initViews reads back, with 0 as the
            // default there.
            context.startActivity(new Intent(context, FullActivity.class).putExtra("Id", id));
        }
    }
}
