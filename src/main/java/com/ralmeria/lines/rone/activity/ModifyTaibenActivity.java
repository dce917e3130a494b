/*
 * Edits one taiben record through a title and content form, either updating an existing
 * TaibenModel or saving a new one, and can append text read from a picked image or document. The
 * "Id" extra chooses the mode: taibenId stays 0 unless a stored record with that id is found, and
 * that value later decides between update and save. Every button sets pendingAction (1 save, 2
 * picture, 3 document), and the work is dispatched in onAdClosed. Save calls onAdClosed directly,
 * while the two pick buttons first go through showLaunchAd. Image and document reading run off the
 * main thread through Anko doAsync, and results come back through uiThread to be appended to the
 * content field.
 */
package com.ralmeria.lines.rone.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.util.FileUtils;
import com.ralmeria.lines.rone.util.ocr.ImageEncoder;
import com.ralmeria.lines.rone.util.ocr.OcrCallback;
import com.ralmeria.lines.rone.util.ocr.OcrClient;
import com.ralmeria.lines.rone.ad.AdActivity;
import com.ralmeria.lines.rone.entity.RefreshDetailsTaibenEvent;
import com.ralmeria.lines.rone.entity.RefreshMainEvent;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.ralmeria.lines.rone.entity.PickerMediaParameter;
import com.ralmeria.lines.rone.entity.PickerMediaResult;
import com.ralmeria.lines.rone.view.PickerMediaContract;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

/**
 * 修改台本
 */
public final class ModifyTaibenActivity extends AdActivity {
    /**
     * Entry points: start opens an empty editor, and startEdit passes the record id under "Id".
     */
    public static final ModifyTaibenActivity.Companion Launcher = new ModifyTaibenActivity.Companion(null);
    private HashMap viewCache;
    /**
     * One model is reused for this screen; title, content and time are copied from the form only
     * when save is pressed.
     */
    private final TaibenModel model = new TaibenModel();
    /**
     * 0 means a new record; it is set only after a stored record with the intent id has been
     * found.
     */
    private long taibenId;
    /**
     * -1 means nothing is pending. After a picker is launched it is reset to -1, while a save
     * finishes the activity instead.
     */
    private int pendingAction = -1;
    /**
     * Both launchers are registered in initViews; the static getters throw if they are read before
     * that.
     */
    private ActivityResultLauncher<PickerMediaParameter> pictureLauncher;
    private ActivityResultLauncher<Intent> documentLauncher;

    /**
    * @see AdActivity#initViews()
    */
    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });

        // 保存：校验标题和内容，记录时间后交给 onAdClosed 保存或更新
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).addRightTextButton("保存", R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The text is used as typed, so a title of only spaces passes this check; an empty
                // field shows a warning and nothing is saved.
                model.setTitle(((EditText)findViewCached(R.id.et_title)).getText().toString());
                if (model.getTitle().length() == 0) {
                    showWarningTip(((QMUITopBarLayout) findViewCached(R.id.topBar)), "请输入标题");
                    return;
                }
                model.setContent(((EditText)findViewCached(R.id.et_taiben)).getText().toString());
                if (model.getContent().length() == 0) {
                    showWarningTip(((QMUITopBarLayout) findViewCached(R.id.topBar)), "请输入台本内容");
                    return;
                }

                Date date = new Date();
                // "HH" is the 24-hour clock and the pattern has no year. For example, 15:05 on
                // 9 March is stored as "0309/15:05".
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMdd/HH:mm");
                final String currentTime = dateFormat.format(date);
                model.setTime(currentTime);
                // Save needs no ad: the action is marked and onAdClosed is called straight away,
                // which then posts the save to the main thread's queue.
                pendingAction = 1;
                onAdClosed();
            }
        });


        // Shrinks the content to 12sp once it holds text and returns it to 14sp when it is
        // emptied.
        final class ContentWatcher implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((EditText)findViewCached(R.id.et_taiben)).setTextSize(((EditText)findViewCached(R.id.et_taiben)).length() > 0 ? 12.0F : 14.0F);
            }
        }

        // Shows the title in bold while it holds text and in the plain face when it is empty.
        final class TitleWatcher implements TextWatcher {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public  void afterTextChanged(Editable s) {
                typeface();
            }
            private void typeface() {
                EditText editText = (EditText) findViewCached(R.id.et_title);
                Intrinsics.checkNotNullExpressionValue(editText, "et_title");
                editText.setTypeface(((EditText)findViewCached(R.id.et_title)).length() > 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
        ((EditText)findViewCached(R.id.et_title)).setTextSize(14.0F);
        ((EditText)findViewCached(R.id.et_title)).setTypeface(Typeface.DEFAULT);
        ((EditText)findViewCached(R.id.et_title)).addTextChangedListener(new TitleWatcher());

        ((EditText)findViewCached(R.id.et_taiben)).setTextSize(14.0F);
        ((EditText)findViewCached(R.id.et_taiben)).setTypeface(Typeface.DEFAULT);
        ((EditText)findViewCached(R.id.et_taiben)).addTextChangedListener(new ContentWatcher());
        // The watchers above are attached before the stored text is set below, so an opened record
        // shows a bold title and 12sp content at once. With no extra, the default is taibenId,
        // which is still 0 at this point.
        long id = this.getIntent().getLongExtra("Id", this.taibenId);
        /**
         *
         *  初始化修改台本
         */
        TaibenModel existing = LitePal.find(TaibenModel.class, id);
        // When no row has this id, the screen stays in add mode and taibenId remains 0.
        if (existing != null) {
            this.taibenId = id;
            ((EditText) findViewCached(R.id.et_title)).setText(existing.getTitle());
            ((EditText) findViewCached(R.id.et_taiben)).setText(existing.getContent());
            ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("修改台词");
        } else {
            ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle("添加台词");
        }

        // A result is handled only when isPicker is true; its first path goes to OCR extraction.
        pictureLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult it) {
                if (it.isPicker()) {
                    extractText(it.getFirstPath());
                }
            }
        });

        ((QMUIAlphaImageButton) findViewCached(R.id.qib_picture)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The picker itself is opened from onAdClosed once this action is marked.
                pendingAction = 2;
                onPickRequested(ModifyTaibenActivity.this);
            }
        });
        // Expects the document picker to return its file path in the "Path" extra.
        documentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult it) {
                // A null intent or a missing or empty "Path" extra is ignored.
                if (it.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = it.getData();
                    String path = intent !=  null ? intent.getStringExtra("Path") : null;
                    if (!(path == null || path.length() == 0)) {
                        importDocument(path);
                    }
                }
            }
        });
        ((QMUIAlphaImageButton) findViewCached(R.id.qib_document)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                pendingAction = 3;
                onPickRequested(ModifyTaibenActivity.this);
            }
        });
        // The bottom banner is looked up with findViewById directly rather than through the cache.
        showAdsWithTwoBanners((FrameLayout)findViewCached(R.id.bannerView), (ViewGroup)findViewById(R.id.bannerBottom));
    }


    /**
     * @see AdActivity#onAdClosed()
     */
    @Override
    protected void onAdClosed() {
        super.onAdClosed();

        // With no marked action, an ad close needs nothing beyond the superclass call.
        if (pendingAction == -1)  {
            return;
        }
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).post(new Runnable() {
           @Override
           public final void run() {
               // 1：保存或更新台本；2：选择图片提取文字；3：选择文档导入
               if (pendingAction == 1) {
                   // A nonzero id means an existing record: it is updated in place, and both the
                   // main list and the detail screen are told to refresh. Otherwise the model is
                   // saved, and the id read after save is sent with the "Create" event.
                   if (getTaibenId(ModifyTaibenActivity.this) != 0) {
                       model.update(getTaibenId(ModifyTaibenActivity.this));
                       EventBus.getDefault().post(new RefreshMainEvent("Refresh"));
                       EventBus.getDefault().post(new RefreshDetailsTaibenEvent());
                   } else {
                       model.save();
                       EventBus.getDefault().post(new RefreshMainEvent("Create", model.getId()));
                   }
                   // No reset of pendingAction is needed after a save because the screen closes.
                   finish();
               } else if (pendingAction != 2) {
                   if (pendingAction == 3) {
                       getDocumentLauncher(ModifyTaibenActivity.this).launch(PickerDocumentActivity.Launcher.createIntent(ModifyTaibenActivity.this));
                       // Reset so that a later ad close does not open the picker again.
                       pendingAction = -1;
                   }
               } else {
                   getPictureLauncher(ModifyTaibenActivity.this).launch(new PickerMediaParameter());
                   pendingAction = -1;
               }
           }
        });
    }

    /**
     * Reads the picked file on a background thread and appends its text to the content field on
     * the main thread.
     */
    private final void importDocument(final String path) {
        System.out.println("documentImport: " + path);
        showProgressDialog("正在读取文档");
        final class ImportBlock extends Lambda implements Function1 {
            ImportBlock() {
                super(1);
            }

            public final void run(AnkoAsyncContext<ModifyTaibenActivity> receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                // Reader errors are reported as a warning tip, switched to the main thread through
                // uiThread.
                FileUtils.ErrorCallback callback = new FileUtils.ErrorCallback() {
                    @Override
                    public final void onError() {
                        final class ReadErrorHandler extends Lambda implements Function1 {
                            ReadErrorHandler() {
                                super(1);
                            }

                            public final void run(ModifyTaibenActivity it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                showWarningTip((QMUITopBarLayout) findViewCached(R.id.topBar), "读取失败，文档有误或编码不支持");
                            }

                            @Override
                            public Object invoke(Object o) {
                                run((ModifyTaibenActivity) o);
                                return Unit.INSTANCE;
                            }
                        }

                        AsyncKt.uiThread(receiver, new ReadErrorHandler());
                    }
                };

                String content;
                // The checks ignore case and run in order. For example, "report.DOCX" does not end
                // in "doc", so it reaches the docx reader. Any other ending gives an empty string,
                // which leaves the field unchanged when appended.
                if (StringsKt.endsWith(path, "txt", true)) {
                    content = FileUtils.readTextFile(path, callback);
                } else if (StringsKt.endsWith(path, "doc", true)) {
                    content = FileUtils.extractDocumentText(path, callback);
                } else if (StringsKt.endsWith(path, "docx", true)) {
                    content = FileUtils.extractPlainText(path, callback);
                } else if (StringsKt.endsWith(path, "ppt", true) || StringsKt.endsWith(path, "pptx", true)) {
                    content = FileUtils.extractPresentationText(path, callback);
                } else {
                    content = "";
                }
                System.out.println("内容：" + content);
                // A final copy so the inner handler can capture it.
                final String text = content;
                final class ImportDoneHandler extends Lambda implements Function1 {
                    ImportDoneHandler() {
                        super(1);
                    }

                    public final void run(ModifyTaibenActivity it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // The text is appended rather than replacing the field, so imported text
                        // follows what the user already typed.
                        hideLoadingDialog();
                        ((EditText)findViewCached(R.id.et_taiben)).append(text);
                    }

                    public Object invoke(Object o) {
                        run((ModifyTaibenActivity)o);
                        return Unit.INSTANCE;
                    }
                }

                AsyncKt.uiThread(receiver, new ImportDoneHandler());
            }

            public Object invoke(Object o) {
                run((AnkoAsyncContext)o);
                return Unit.INSTANCE;
            }
        }

        AsyncKt.doAsync(this, null, new ImportBlock());
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_taiben;
    }

    /**
     * Reads the image bytes on a background thread, encodes them with ImageEncoder, then on the
     * main thread sends them to OcrClient. Every callback outcome closes the progress dialog.
     */
    private final void extractText(final String path) {
        showProgressDialog("正在提取文字");
        final class ExtractBlock extends Lambda implements Function1 {
            ExtractBlock() {
                super(1);
            }

            public final void run(AnkoAsyncContext<ModifyTaibenActivity> receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                byte[] bytes = FileUtils.readFileBytes(path);
                // Null bytes mean the file could not be read; the dialog is closed and an error
                // tip is shown.
                if (bytes == null) {
                    final class ImageErrorHandler extends Lambda implements Function1 {
                        ImageErrorHandler() {
                            super(1);
                        }

                        public final void run(ModifyTaibenActivity it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            hideLoadingDialog();
                            showErrorTip((QMUITopBarLayout) findViewCached(R.id.topBar), "图片错误");
                        }

                        @Override
                        public Object invoke(Object o) {
                            run((ModifyTaibenActivity) o);
                            return Unit.INSTANCE;
                        }
                    }

                    AsyncKt.uiThread(receiver, new ImageErrorHandler());
                } else {
                    // Encoding is done on the worker thread, before switching back to the main
                    // thread for the request.
                    String encoded = ImageEncoder.encode(bytes);
                    final class OcrBlock extends Lambda implements Function1 {
                        OcrBlock() {
                            super(1);
                        }

                        public void run(ModifyTaibenActivity it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            // The request starts from the main thread, with the activity passed as
                            // its first argument.
                            OcrClient.recognizeText(it, false, encoded, new OcrCallback() {
                                @Override
                                public void onError(String msg) {
                                    Intrinsics.checkNotNullParameter(msg, "msg");
                                    hideLoadingDialog();
                                    showErrorTip((QMUITopBarLayout) findViewCached(R.id.topBar), msg);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    Intrinsics.checkNotNullParameter(result, "result");
                                    hideLoadingDialog();
                                    // An empty result shows a warning and leaves the content
                                    // untouched; any other text is appended.
                                    boolean empty = result.length() == 0;
                                    if (empty) {
                                        showWarningTip((QMUITopBarLayout) findViewCached(R.id.topBar), "未识别到内容");
                                    } else {
                                        ((EditText)findViewCached(R.id.et_taiben)).append(result);
                                    }
                                }
                            });
                        }

                        @Override
                        public Object invoke(Object o) {
                            run((ModifyTaibenActivity)o);
                            return Unit.INSTANCE;
                        }
                    }

                    AsyncKt.uiThread(receiver, new OcrBlock());
                }
            }

            @Override
            public Object invoke(Object o) {
                run((AnkoAsyncContext) o);
                return Unit.INSTANCE;
            }
        }

        AsyncKt.doAsync(this, null, new ExtractBlock());
    }


    /**
     * Same cache as in MinecdActivity: a miss calls findViewById and stores the result, and a
     * stored null is looked up again on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }


    /**
     * Only shows the ad; the matching picker opens from onAdClosed according to pendingAction.
     */
    public static final void onPickRequested(ModifyTaibenActivity activity) {
        activity.showLaunchAd();

    }


    /**
     * These static helpers expose the activity's private members and methods by simple delegation.
     */
    public static final void hideLoading(ModifyTaibenActivity activity) {
        activity.hideLoadingDialog();
    }


    public static final void showWarningMessage(ModifyTaibenActivity activity, View view, String msg) {
        activity.showWarningTip(view, msg);
    }

    public static final void showErrorMessage(ModifyTaibenActivity activity, View view, String msg) {
        activity.showErrorTip(view, msg);
    }

    public static final void extractTextFrom(ModifyTaibenActivity activity, String path) {
        activity.extractText(path);
    }
    public static final void setPendingAction(ModifyTaibenActivity activity, int action) {
        activity.pendingAction = action;
    }


    public static final void importDocumentFrom(ModifyTaibenActivity activity, String path) {
        activity.importDocument(path);
    }


    public static final int getPendingAction(ModifyTaibenActivity activity) {
        return activity.pendingAction;
    }

    public static final long getTaibenId(ModifyTaibenActivity activity) {
        return activity.taibenId;
    }

    /**
     * Throws with the given property name when initViews has not yet registered the picture
     * launcher.
     */
    public static final ActivityResultLauncher getPictureLauncher(ModifyTaibenActivity activity) {
        ActivityResultLauncher launcher = activity.pictureLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPickerPicture");
            throw null;
        }

        return launcher;
    }
    public static final TaibenModel getModel(ModifyTaibenActivity activity) {
        return activity.model;
    }

    /**
     * Same check for the document launcher.
     */
    public static final ActivityResultLauncher getDocumentLauncher(ModifyTaibenActivity activity) {
        ActivityResultLauncher launcher = activity.documentLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPickerDocument");
            throw null;
        }

        return launcher;
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            AnkoInternals.internalStartActivity(context, ModifyTaibenActivity.class, new Pair[0]);
        }

        /**
         * The "Id" key matches the getLongExtra lookup in initViews, so this opens in edit mode
         * when the record exists.
         */
        public final void startEdit(Context context, long taibenId) {
            Intrinsics.checkNotNullParameter(context, "context");
            AnkoInternals.internalStartActivity(context, ModifyTaibenActivity.class, new Pair[]{TuplesKt.to("Id", taibenId)});
        }

        /**
         * Delegates to the private constructor; the marker argument is not used.
         */
        public  Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
