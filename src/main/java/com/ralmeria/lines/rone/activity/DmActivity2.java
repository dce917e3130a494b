/*
 * Shows a piece of text scrolling endlessly across a full-screen view and lets the user restyle it
 * live from a settings panel. A single SettingsBean holds the text, direction, duration, size,
 * typeface, text colour and background. One ObjectAnimator drives the scroll. Every control writes
 * into the bean and then calls updateDisplay, which reapplies the whole bean to the preview and
 * restarts the animator. initViews fixes the setup order, and when an "id" extra is present it
 * finally swaps in a bean loaded from LitePal on a worker thread. The done button hands off to the
 * parent's ad flow, and onAdClosed then opens MinecdActivity.
 */
package com.ralmeria.lines.rone.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.util.SimpleTextWatcher;
import com.ralmeria.lines.rone.util.ResourceIds;
import com.ralmeria.lines.rone.ad.AdActivity;
import com.ralmeria.lines.rone.adapter.BgAdapter;
import com.ralmeria.lines.rone.adapter.TypefaceAdapter;
import com.ralmeria.lines.rone.entity.SettingsBean;
import com.ralmeria.lines.rone.view.BulletTextView;
import com.ralmeria.lines.rone.view.ColorPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.ralmeria.lines.rone.entity.PickerMediaParameter;
import com.ralmeria.lines.rone.view.PickerMediaContract;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import org.jetbrains.anko.CustomViewPropertiesKt;
import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

/**
 * 全屏弹幕页面：负责将编辑好的弹幕内容渲染到屏幕上并提供自定义设置入口。
 */
public final class DmActivity2 extends AdActivity {
	/**
	 * 字体适配器，负责展示可切换的字体选项。
	 */
	private TypefaceAdapter typefaceAdapter = new TypefaceAdapter();
	/**
	 * 用户选中背景的资源索引。
	 */
	private int checkPos = -1;
	/**
	 * 为 true 时点击弹幕总是隐藏顶部与底部栏。
	 */
	private boolean panelsHidden;
	/**
	 * 背景资源列表适配器，用于设置滚动弹幕的背景模板。
	 */
	private BgAdapter bgAdapter = new BgAdapter();
	/**
	 * 动画对象，控制滚动效果，需要在更新设置时重新配置并启动。
	 */
	private ObjectAnimator animator;
	/**
	 * 弹幕配置实体，记录文字、颜色、样式等展示参数。
	 */
	private SettingsBean settings = new SettingsBean(10000, 200, -1, Color.BLACK, 0, 1);
	/** 媒体选择器，统一处理来自相册的图片输入。 */
	private ActivityResultLauncher<PickerMediaParameter> mediaPickerLauncher;

	/**
	 * 启动文字滚动动画，从屏幕右侧外滚动到左侧外。
	 * 单位使用像素，基于屏幕宽度与文本宽度计算区间。
	 */
	private void startMarquee() {
		// Runs from initViews before setupControls, because the checkPos branch there calls
		// updateDisplay, which only restarts the animation when this animator already exists.
		BulletTextView bulletView = (BulletTextView) findViewCached(R.id.tv_bullet);
		// Animates the view's "dx" property from one screen width right of the origin to the text
		// width plus one screen width left of it. For example, on a 1080 px wide screen with 500
		// px of text it runs from 1080 to -1580, covering 2660 px each cycle.
		animator = ObjectAnimator.ofFloat(bulletView, "dx", 1.0f * getResources().getDisplayMetrics().widthPixels, -bulletView.getTextWidth() - 1.0f * getResources().getDisplayMetrics().widthPixels);
		animator.setInterpolator(new LinearInterpolator());
		// The default bean gives 10000 ms here; the 2000 fallback applies only while settings is
		// null.
		animator.setDuration(settings != null ? settings.getDuration() : 2000);
		// INFINITE with RESTART makes every cycle jump back to the start value rather than run in
		// reverse.
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setRepeatMode(ValueAnimator.RESTART);
		animator.start();
	}

	/**
	 * 绑定顶部按钮及文字点击事件。
	 */
	private void bindClickListeners() {
		// 点击关闭按钮直接退出页面
		findViewCached(R.id.iv_back).setOnClickListener(v -> finish());
		// 点击完成按钮交由父类处理广告流程
		findViewCached(R.id.iv_done).setOnClickListener(v -> showLaunchAd());
		// 点击常用语按钮打开常用语弹层
		findViewCached(R.id.iv_phrase).setOnClickListener(v -> showPhraseSheet());
		// 点击文字切换顶部与底部栏的显示
		View bulletView = findViewCached(R.id.tv_bullet);
		if (bulletView != null) {
			// A View keeps only one click listener, and setupControls later sets another on
			// tv_bullet during initViews, so that later listener is the one that takes effect.
			bulletView.setOnClickListener(v -> togglePanels());
		}
	}

	/**
	 * 初始化输入框与实时预览联动，实现编辑即时反馈。
	 */
	private void setupTextWatcher() {
		BulletTextView bulletView = (BulletTextView) findViewCached(R.id.tv_bullet);
		if (bulletView != null) {
			// 启动时将传入文字同步到预览区域，保持与设置面板一致
			bulletView.setText(getIntent().getStringExtra("dmstr") + "");
		}
		if (settings != null) {
			// Writing the text into the bean too means later updateDisplay calls keep it instead
			// of falling back to the default phrase.
			settings.setText(getIntent().getStringExtra("dmstr") + "");
		}
		EditText input = (EditText) findViewCached(R.id.et_text);
		if (input != null) {
			input.addTextChangedListener(new SimpleTextWatcher() {
				@Override
				public void afterTextChanged(Editable editable) {
					// 输入框文本变更后立即更新实体与预览，保证实时反馈。
					if (settings != null) {
						settings.setText(editable + "");
					}
					if (bulletView != null) {
						bulletView.setText(String.valueOf(settings != null ? settings.getText() : null));
					}
					// The range is recomputed on every edit because the path length depends on the
					// current text width. px 1 takes the first range, and any other value takes
					// the second.
					if (animator != null && settings != null && settings.getPx() == 1) {
						// 左到右：与 updateDisplay 的方向一致
						animator.setFloatValues(-bulletView.getTextWidth() - 1.0f * getResources().getDisplayMetrics().widthPixels, 1.0f * getResources().getDisplayMetrics().heightPixels);
					} else if (animator != null) {
						animator.setFloatValues(1.0f * getResources().getDisplayMetrics().heightPixels, -bulletView.getTextWidth());
					}
					if (animator != null) {
						animator.start();
					}
				}
			});
		}
	}

	/**
	 * 初始化设置面板中所有交互控件，包括运动速度、背景、字体、配色等。
	 */
	@SuppressLint("ClickableViewAccessibility")
	private void setupControls() {
		// If the settings panel is open, a tap closes it and shows both bars. Otherwise it shows
		// or hides head and foot together, deciding by whether foot is currently visible.
		findViewCached(R.id.tv_bullet).setOnClickListener(v -> {
			// 点击弹幕区域时在设置面板与顶部、底部栏之间切换
			View nsvSetting = findViewCached(R.id.nsv_setting);
			View foot = findViewCached(R.id.foot);
			View head = findViewCached(R.id.head);
			if (nsvSetting.getVisibility() == View.VISIBLE) {
				nsvSetting.setVisibility(View.GONE);
				foot.setVisibility(View.VISIBLE);
				head.setVisibility(View.VISIBLE);
			} else {
				if (foot.getVisibility() != View.VISIBLE) {
					foot.setVisibility(View.VISIBLE);
					head.setVisibility(View.VISIBLE);
				} else {
					foot.setVisibility(View.GONE);
					head.setVisibility(View.GONE);
				}
			}
		});
		// Opening the panel hides the bars, so that the panel and bars are not shown together on
		// this path.
		View showSetting = findViewCached(R.id.show_setting);
		if (showSetting != null) {
			showSetting.setOnClickListener(v -> {
				// 展开设置面板并隐藏顶部与底部栏
				findViewCached(R.id.nsv_setting).setVisibility(View.VISIBLE);
				findViewCached(R.id.foot).setVisibility(View.GONE);
				findViewCached(R.id.head).setVisibility(View.GONE);
			});
		}
		((RadioGroup) findViewCached(R.id.px)).setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
			// 切换跑马灯方向时更新设置，预览相应方向滚动
			if (checkedId == R.id.leftruntoright) {
				if (settings != null) {
					settings.setPx(1);
				}
			} else if (checkedId == R.id.ritghtruntoleft) {
				if (settings != null) {
					settings.setPx(2);
				}
			}
			// A checked id other than the two direction buttons leaves px unchanged but still
			// refreshes the preview.
			updateDisplay();
		});
		((RadioGroup) findViewCached(R.id.speed)).setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
			// 根据不同速度档位映射时长，数值越小滚动越快
			switch (checkedId) {
				case R.id.speed_fastest:
					if (settings != null) {
						settings.setDuration(2000);
					}
					break;
				case R.id.speed_two:
					if (settings != null) {
						settings.setDuration(4000);
					}
					break;
				case R.id.speed_three:
					if (settings != null) {
						settings.setDuration(6000);
					}
					break;
				case R.id.speed_four:
					if (settings != null) {
						settings.setDuration(8000);
					}
					break;
				case R.id.speed_slowest:
					if (settings != null) {
						settings.setDuration(10000);
					}
					break;
				default:
					break;
			}
			updateDisplay();
		});
		RadioGroup size = (RadioGroup) findViewCached(R.id.size);
		if (size != null) {
			size.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
				// 根据档位设置文字大小
				switch (checkedId) {
					case R.id.size_five:
						if (settings != null) {
							settings.setSize(1000);
						}
						break;
					case R.id.size_four:
						if (settings != null) {
							settings.setSize(800);
						}
						break;
					case R.id.size_three:
						if (settings != null) {
							settings.setSize(600);
						}
						break;
					case R.id.size_two:
						if (settings != null) {
							settings.setSize(400);
						}
						break;
					case R.id.size_one:
						if (settings != null) {
							settings.setSize(200);
						}
						break;
					default:
						break;
				}
				updateDisplay();
			});
		}
		// Stores the tapped position as the typeface index. updateDisplay uses it as an index into
		// ResourceIds.getTypefaces(), so the positions must line up with that list.
		typefaceAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				if (settings != null) {
					settings.setFace(position);
				}
				updateDisplay();
				// The highlight moves only after the preview has been refreshed with the new
				// typeface.
				typefaceAdapter.setSelectedPosition(position);
			}
		});
		ColorPickerView colorpickerview = (ColorPickerView) findViewCached(R.id.colorpickerview);
		// Seven text colours are offered, and each is passed to the listener as a packed ARGB int.
		colorpickerview.setColors(-1, -65536, -256, -16776961, -16711936, Color.MAGENTA,
				Color.BLACK);
		colorpickerview.setPosition(0, 0);
		colorpickerview.setOnColorPickerChangeListener(new
				  ColorPickerView.OnColorPickerChangeListener() {
			@Override
			public void onColorChanged(ColorPickerView
									   colorPicker, int color) {
				// 颜色选择器回调，实时更新文字与预览背景色
				if (settings != null) {
					settings.setTextcolor(color);
				}
				// The indicator and the small swatch follow the chosen colour so the panel shows
				// the current pick.
				colorpickerview.setIndicatorColor(color);
				findViewCached(R.id.text_color_preview).setBackgroundColor(color);
				updateDisplay();
			}

			@Override
			public void onStartTrackingTouch(ColorPickerView
													 colorPicker) {
			}

			@Override
			public void onStopTrackingTouch(ColorPickerView
													colorPicker) {
			}
		});
		// The background palette starts with -16777216, the same value as Color.BLACK, and ends
		// with -1, which is opaque white.
		ColorPickerView lcolorpickerview = (ColorPickerView) findViewCached(R.id.lcolorpickerview);
		lcolorpickerview.setColors(-16777216, -65536, -256, -16776961, -16711936, Color.MAGENTA,
				-1);
		lcolorpickerview.setPosition(0, 0);
		lcolorpickerview.setOnColorPickerChangeListener(new
				  ColorPickerView.OnColorPickerChangeListener() {
			@Override
			public void onColorChanged(ColorPickerView
									   colorPicker, int color) {
				if (settings != null) {
					settings.setBgcolor(color);
				}
				if (settings != null) {
					// Bgtype chooses how updateDisplay reads the background. 1 is a solid colour,
					// 2 is an index into ResourceIds.getIconIds(), 3 is an index into
					// ResourceIds.getImageIds(), and 4 is a picked picture. Every background
					// control sets the type along with its value.
					settings.setBgtype(1);
				}
				lcolorpickerview.setIndicatorColor(color);
				findViewCached(R.id.bg_color_preview).setBackgroundColor(color);
				updateDisplay();
			}

			@Override
			public void onStartTrackingTouch(ColorPickerView
													 colorPicker) {
			}

			@Override
			public void onStopTrackingTouch(ColorPickerView
													colorPicker) {
			}
		});
		RecyclerView rvbg = (RecyclerView) findViewCached(R.id.rvbg);
		rvbg.setLayoutManager(new LinearLayoutManager(mContext,
				LinearLayoutManager.HORIZONTAL, false));
		// Each position in this list is stored as bgresource with bgtype 2, so it must be a valid
		// index into ResourceIds.getIconIds().
		rvbg.setAdapter(bgAdapter);
		bgAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				if (settings != null) {
					settings.setBgresource(position);
				}
				if (settings != null) {
					settings.setBgtype(2);
				}
				bgAdapter.setSelectedPosition(position);
				updateDisplay();
			}
		});
		// checkPos comes from the "checkPos" extra, and -1 means no preselection. For example, a
		// checkPos of 3 stores index 3 with type 2, scrolls the list to row 3, highlights it and
		// shows getIconIds().get(3) behind the text.
		if (checkPos != -1) {
			if (settings != null) {
				settings.setBgresource(checkPos);
			}
			if (settings != null) {
				settings.setBgtype(2);
			}
			rvbg.scrollToPosition(checkPos);
			bgAdapter.setSelectedPosition(checkPos);
			updateDisplay();
		}
		RadioGroup bg = (RadioGroup) findViewCached(R.id.bg);
		if (bg != null) {
			bg.setOnCheckedChangeListener((group, checkedId) -> {
				// 根据选中的渐变背景更新索引
				switch (checkedId) {
					case R.id.gradient_one:
						if (settings != null) {
							settings.setBgresource(0);
						}
						break;
					case R.id.gradient_two:
						if (settings != null) {
							settings.setBgresource(1);
						}
						break;
					case R.id.gradient_three:
						if (settings != null) {
							settings.setBgresource(2);
						}
						break;
					case R.id.gradient_four:
						if (settings != null) {
							settings.setBgresource(3);
						}
						break;
					case R.id.gradient_five:
						if (settings != null) {
							settings.setBgresource(4);
						}
						break;
					case R.id.gradient_six:
						if (settings != null) {
							settings.setBgresource(5);
						}
						break;
					default:
						break;
				}
				if (settings != null) {
					settings.setBgtype(3);
				}
				updateDisplay();
			});
		}

		// The launcher is created during initViews and stays null until then, which is why
		// select_bg checks it before launching.
		mediaPickerLauncher = registerForActivityResult(new PickerMediaContract(), result -> {
			// The background switches to the picked picture only when result.isPicker() returns
			// true. Otherwise the current background stays.
			if (result.isPicker()) {
				if (settings != null) {
					settings.setBgtype(4);
				}
				if (settings != null) {
					settings.setBgpic(result.getFirstPath());
				}
				updateDisplay();
			}
		});
		findViewCached(R.id.select_bg).setOnClickListener(v -> {
			if (mediaPickerLauncher != null) {
				// The request asks for pictures only and at most one, so the first path of the
				// result is the chosen picture.
				PickerMediaParameter contract = new PickerMediaParameter();
				contract.picture();
				contract.max(1);
				mediaPickerLauncher.launch(contract);
			}
		});
	}

	/**
	 * 根据当前配置刷新预览效果，包括文字、颜色、速度与背景等信息。
	 */
	private void updateDisplay() {
		// Reads every field of the bean and applies, in order, the text colour, size, text,
		// background, typeface, and finally the scroll direction and duration. That is why any
		// single control can call this method after changing one field.
		BulletTextView bulletView = (BulletTextView) findViewCached(R.id.tv_bullet);
		bulletView.setIsfill(true);
		if (bulletView != null) {
			bulletView.setTextColor(settings != null ? settings.getTextcolor() : -1);
		}
		if (bulletView != null) {
			bulletView.setTextSize(settings != null ? settings.getSize() : 200);
		}
		// 文字为空时回退默认文本，避免滚动区域出现空白
		if (TextUtils.isEmpty(settings != null ? settings.getText() : null) || (settings != null ? settings.getText() : null) == null) {
			if (settings != null) {
				settings.setText("我的爱豆!");
			}
		}
		if (bulletView != null) {
			bulletView.setText(String.valueOf(settings != null ? settings.getText() : null));
		}
		// A null bgtype, or any value outside 1 to 4, leaves the current background as it is.
		Integer bgtype = settings != null ? settings.getBgtype() : null;
		if (bgtype != null && bgtype == 1) {
			if (bulletView != null) {
				bulletView.setBackgroundColor(settings != null ? settings.getBgcolor() : -16777216);
			}
		} else if (bgtype != null && bgtype == 2) {
			if (bulletView != null) {
				bulletView.setBackgroundResource(ResourceIds.getIconIds().get(settings != null ? settings.getBgresource() : 0));
			}
		} else if (bgtype != null && bgtype == 3) {
			if (bulletView != null) {
				bulletView.setBackgroundResource(ResourceIds.getImageIds().get(settings != null ? settings.getBgresource() : 0));
			}
		} else if (bgtype != null && bgtype == 4) {
			// For a picked picture, Glide loads the stored path into the separate iv_bg image
			// view, and the text view's own background is made transparent.
			Glide.with(mContext).load(settings != null ? settings.getBgpic() : null).into((ImageView) findViewCached(R.id.iv_bg));
			if (bulletView != null) {
				CustomViewPropertiesKt.setBackgroundColorResource(bulletView, R.color.transparent);
			}
		}
		if (bulletView != null) {
			// The face index defaults to 0 and must be a valid position in
			// ResourceIds.getTypefaces().
			bulletView.settype(ResourceIds.getTypefaces().get(settings != null ? settings.getFace() : 0));
		}
		Integer px = settings != null ? settings.getPx() : null;
		// px 2 takes the else branch, while every other value, including null, takes this one. On
		// a 1080x1920 screen with 500 px of text, this branch animates from -1580 to 1920 and the
		// else branch from 1920 to -1580.
		if (px == null || px != 2) {
			if (animator != null) {
				// The duration is set before start so that a speed change takes effect on the
				// restarted cycle.
				animator.setDuration(settings != null ? settings.getDuration() : 2000);
			}
			if (animator != null) {
				animator.setFloatValues(-bulletView.getTextWidth() - 1.0f * getResources().getDisplayMetrics().widthPixels, 1.0f * getResources().getDisplayMetrics().heightPixels);
			}
			if (animator != null) {
				animator.start();
			}
		} else {
			if (animator != null) {
				animator.setDuration(settings != null ? settings.getDuration() : 2000);
			}
			if (animator != null) {
				animator.setFloatValues(1.0f * getResources().getDisplayMetrics().heightPixels, -bulletView.getTextWidth() - 1.0f * getResources().getDisplayMetrics().widthPixels);
			}
			if (animator != null) {
				animator.start();
			}
		}
	}

	/**
	 * 切换顶部与底部栏的显示状态。
	 */
	private void togglePanels() {
		View head = findViewCached(R.id.head);
		View foot = findViewCached(R.id.foot);
		// When panelsHidden is true, a tap always hides both bars. Otherwise the visibility of
		// head alone decides whether both are shown or both are hidden.
		if (panelsHidden) {
			head.setVisibility(View.GONE);
		} else if (head.getVisibility() != View.VISIBLE) {
			head.setVisibility(View.VISIBLE);
			foot.setVisibility(View.VISIBLE);
			return;
		} else {
			head.setVisibility(View.GONE);
		}
		// Both hiding paths reach this line, while the showing path has already returned.
		foot.setVisibility(View.GONE);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dm_ac2;
	}

	@Override
	protected void initViews() {
		if (settings != null) {
			// This type is set on the default bean only. A bean loaded by LoadSettingsTask
			// replaces the whole object and does not keep it.
			settings.setType(2);
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_out);
		// Read before setupControls, whose preselection step depends on it.
		checkPos = getIntent().getIntExtra("checkPos", -1);
		bindClickListeners();
		startMarquee();
		// Runs before setupControls, so that the checkPos refresh already finds the passed text in
		// the bean rather than substituting the default phrase.
		setupTextWatcher();
		setupControls();
		// The typeface list is attached here, after setupControls has already set its item click
		// listener.
		RecyclerView rvface = (RecyclerView) findViewCached(R.id.rvface);
		rvface.setLayoutManager(new LinearLayoutManager(mContext,
				LinearLayoutManager.HORIZONTAL, false));
		rvface.setAdapter(typefaceAdapter);

		showAdsWithTwoBanners((FrameLayout) findViewCached(R.id.flBannerAd), (FrameLayout) findViewCached(R.id.flBannerAd2));
		// Started last, so that the loaded bean replaces the default one only after
		// setupTextWatcher has written the "dmstr" text into it.
		if (getIntent().hasExtra("id")) {
			//如果启动这个activity时今日了缓存的话，那么读取缓存,否则使用默认配置
			ThreadsKt.thread(true, false, null, null, -1, new LoadSettingsTask());
		}
	}

	/**
	 * 父类流程结束后跳转到 MinecdActivity 并关闭当前页面。
	 */
	@Override
	protected void onAdClosed() {
		// The parent's handling runs first, and only then is the navigation queued.
		super.onAdClosed();
		// Posting delays the navigation and finish until after super.onAdClosed has returned.
		findViewCached(R.id.iv_done).post(() -> {
			// The empty Pair array means MinecdActivity is started with no extras.
			AnkoInternals.internalStartActivity(DmActivity2.this, MinecdActivity.class, new Pair[0]);
			finish();
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The animator repeats forever, so it is cancelled here to stop it driving the view after
		// the activity is destroyed.
		if (animator != null) {
			animator.cancel();
		}
	}

	@Override
	protected void handleExit() {
		// While the settings panel is open, back closes it and resets its scroll so it reopens at
		// the top. Only a back press with the panel closed reaches the parent's exit handling.
		View nsvSetting = findViewCached(R.id.nsv_setting);
		if (nsvSetting.getVisibility() == View.VISIBLE) {
			nsvSetting.setVisibility(View.GONE);
			nsvSetting.scrollTo(0, 0);
		} else {
			super.handleExit();
		}
	}

	public BgAdapter getBgAdapter() {
		return bgAdapter;
	}

	/**
	 * 弹出常用语列表，选中后替换弹幕文字。
	 */
	public void showPhraseSheet() {
		// Each addItem call uses its text as the tag too, and the click listener stores that tag
		// as the new scrolling text.
		QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(mContext);
		builder.setGravityCenter(false);
		builder.setSkinManager(QMUISkinManager.defaultInstance(mContext));
		builder.setTitle("常用语");
		builder.setAddCancelBtn(false);
		builder.setAllowDrag(false);
		builder.setNeedRightMark(false);
		builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
					@Override
					public void onClick(QMUIBottomSheet dialog, View itemView, int position,
								  String tag) {
						if (settings != null) {
							settings.setText(tag);
						}
						if (dialog != null) {
							dialog.dismiss();
						}
						updateDisplay();
					}
				});
		builder.addItem("中国加油");
		builder.addItem("爱豆你最棒");
		builder.addItem("回家的路");
		builder.addItem("坚持与努力");
		builder.addItem("你是最棒的");
		builder.build().show();
	}

	/**
	 * Runs on the thread that ThreadsKt.thread starts as a Kotlin Function0, with an arity of 0
	 * passed to Lambda. It replaces the settings field from the database and then refreshes the
	 * preview on the UI thread.
	 */
	private class LoadSettingsTask extends Lambda implements Function0 {
		private LoadSettingsTask() {
			super(0);
		}

		public void loadSettingsFromId() {
			// Defaults to 0 if the extra is missing, but initViews starts this task only when "id"
			// is present.
			long id = getIntent().getLongExtra("id", 0);
			// The whole settings object is replaced from a worker thread. If LitePal finds no row,
			// settings becomes null, and the null checks and fallbacks elsewhere then apply.
			settings = LitePal.find(SettingsBean.class, id);
			// A stored background colour of 0 is replaced with the colour parsed from "#00FFFF"
			// before the preview is refreshed.
			if (settings != null ? settings.getBgcolor() == 0 : false) {
				if (settings != null) {
					settings.setBgcolor(Color.parseColor("#00FFFF"));
				}
			}
			// updateDisplay changes views and the animator, so it is posted to the UI thread
			// instead of being run here.
			runOnUiThread(() -> {
				updateDisplay();
			});
		}

		@Override
		public Object invoke() {
			// invoke is what the started thread calls. The Unit it returns satisfies the Function0
			// contract.
			loadSettingsFromId();
			return Unit.INSTANCE;
		}
	}

	/**
	 * Maps view ids to views, and is created lazily on the first lookup.
	 */
	private HashMap viewCache;

	public View findViewCached(int viewId) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		// Views found once are reused from the map. A lookup that returns null is stored as null,
		// so that id is searched again on the next call.
		View cachedView = (View)viewCache.get(viewId);
		if (cachedView == null) {
			cachedView = findViewById(viewId);
			viewCache.put(viewId, cachedView);
		}
		return cachedView;
	}
}
