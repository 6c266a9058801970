/*
 * Shows onboarding overlays with the NewbieGuide library on top of a fragment. Each public entry
 * point highlights one or two views with a rounded rectangle and inflates a layout carrying skip
 * and next buttons. Every highlight also gets a dashed white border from paintLine. Finishing
 * homeGuide1, homeGuide2 or medicalGuide posts a NoviceGuideEvent numbered 2, 3 or 4 on the
 * default EventBus. Skipping, or finishing myGuide, goes through skipGuide, which stores
 * isNeedGuide as false and posts event 7. Within a call, a one-element array hands the inflated
 * layout from the inflate callback to the draw callback, which repositions its children.
 */
package com.lantalin.emma_main.noviceguide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lantalin.emma_common.MyCommonAppliction;
import com.lantalin.emma_common.bean.NoviceGuideEvent;
import com.lantalin.emma_main.R;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.luck.picture.lib.tools.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class NoviceGuideViewHolder {

    /**
     * Only homeGuide1 checks and sets this flag, and only skipGuide clears it. After homeGuide1
     * ends through its next button the flag stays true, so later homeGuide1 calls return at once
     * until skipGuide runs.
     */
    private static boolean isShow = false;

    /**
     * Single page: highlights view, overlays the lianjie layout and positions its guide_lay text
     * from the highlight bounds each time the highlight is drawn. Next posts event 2; skip ends
     * the whole guide.
     */
    public static void homeGuide1(final Fragment fragment, View view) {
        if (isShow) {
            return;
        }
        isShow = true;
        final Context context = fragment.getContext();
        // Captured locals must be effectively final, so the inflated view is passed through this
        // array. It stays null until onLayoutInflated runs, which is why the draw listener checks
        // it.
        final View[] mView = new View[1];
        HighlightOptions highlightOptions1 = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        if (mView[0] != null) {
                            // Offset below the highlight's top edge; at density 2.0 this is 36 * 2
                            // + 0.5 = 72.5 px.
                            float paddingStr = dipToPx(context, 36);
                            mView[0].findViewById(R.id.guide_lay).setVisibility(View.VISIBLE);
                            mView[0].findViewById(R.id.guide_lay).setX(0);
                            mView[0].findViewById(R.id.guide_lay).setY(rectF.top + paddingStr);
                            LinearLayout linearLayout = mView[0].findViewById(R.id.guide_lay);
                            float height = linearLayout.getHeight();
                            // Bottom edge of guide_lay minus the top of next_text. For example,
                            // guide_lay at Y 300 with height 200 ends at 500; with next_text at Y
                            // 450, val is 50, so the button is moved.
                            float val = linearLayout.getY() + height - mView[0].findViewById(R.id.next_text).getY();
                            // Push the "next" button below the guide text when they overlap
                            if (val > 0) {
                                // The new Y is guide_lay's bottom (rebuilt from rectF.top plus the
                                // offset and its height) plus a 40 px gap.
                                mView[0].findViewById(R.id.next_text).setY(rectF.top + paddingStr + mView[0].findViewById(R.id.guide_lay).getHeight() + 40);
                            }
                        }
                        // The border is drawn on every draw pass, even before the layout view is
                        // available.
                        paintLine(context, canvas, rectF);
                    }
                })
                .build();
        // alwaysShow(true) makes the library display this label on each call instead of only the
        // first time.
        NewbieGuide.with(fragment)
                .setLabel("homeGuide1")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE, dipToPxInt(context, 18),
                                0, highlightOptions1)
                        .setLayoutRes(R.layout.novice_guide_lianjie_layout)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                mView[0] = view;
                                view.findViewById(R.id.skip_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The overlay is removed first; skipGuide then clears
                                        // isShow, saves the flag and posts event 7.
                                        controller.remove();
                                        skipGuide();
                                    }
                                });
                                view.findViewById(R.id.next_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        // Unlike skip, this path leaves isShow set to true.
                                        EventBus.getDefault().post(new NoviceGuideEvent(2));
                                    }
                                });
                            }
                        })).show();
    }

    /**
     * Two pages, with views[0] on the first and views[1] on the second. Fewer than two views
     * throws ArrayIndexOutOfBoundsException. There is no isShow guard here, so repeated calls each
     * show the guide.
     */
    public static void homeGuide2(final Fragment fragment, View... views) {
        final View[] mView = new View[1];
        final Context context = fragment.getContext();
        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.novice_guide_xuetang_layout, Gravity.RIGHT, 10))
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        paintLine(context, canvas, rectF);
                    }
                })
                .build();
        HighlightOptions highlightOptions1 = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        if (mView[0] != null) {
                            // Larger offset than homeGuide1; at density 3.0 this is 86 * 3 + 0.5 =
                            // 258.5 px below the highlight top. No overlap check is done for
                            // next_text here.
                            float paddingStr = dipToPx(context, 86);
                            mView[0].findViewById(R.id.guide_lay).setVisibility(View.VISIBLE);
                            mView[0].findViewById(R.id.guide_lay).setX(0);
                            mView[0].findViewById(R.id.guide_lay).setY(rectF.top + paddingStr);
                        }
                        paintLine(context, canvas, rectF);
                    }
                })
                .build();
        NewbieGuide.with(fragment)
                .setLabel("homeGuide2")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(views[0], HighLight.Shape.ROUND_RECTANGLE, dipToPxInt(context, 8),
                                0, highlightOptions)
                        .setLayoutRes(R.layout.novice_guide_common_layout)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                view.findViewById(R.id.skip_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        skipGuide();
                                    }
                                });
                                view.findViewById(R.id.next_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Index 1 is the second added page, so the same controller
                                        // moves on without removing the overlay.
                                        controller.showPage(1);
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(views[1], HighLight.Shape.ROUND_RECTANGLE, dipToPxInt(context, 8),
                                0, highlightOptions1)
                        .setLayoutRes(R.layout.novice_guide_jiankangbaogao_layout, R.id.next_text)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                // Only the second page stores its view, because only
                                // highlightOptions1 reads mView.
                                mView[0] = view;
                                view.findViewById(R.id.skip_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        skipGuide();
                                    }
                                });
                                ((TextView) view.findViewById(R.id.next_text)).setText("知道了");
                                view.findViewById(R.id.next_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        // Posts event 3 after the overlay is gone.
                                        EventBus.getDefault().post(new NoviceGuideEvent(3));
                                    }
                                });
                            }
                        })
                )
                .show();
    }

    /**
     * Same two-page flow as homeGuide2 with other layouts and 10 dp corners. The zhuanjia layout
     * sits below the first highlight, the second page's text is placed 82 dp under its highlight
     * top, and finishing posts event 4. It needs at least two views.
     */
    public static void medicalGuide(final Fragment fragment, View... views) {
        final View[] mView = new View[1];
        final Context context = fragment.getContext();
        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.novice_guide_zhuanjia_layout, Gravity.BOTTOM, 10))
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        paintLine(context, canvas, rectF);
                    }
                })
                .build();
        HighlightOptions highlightOptions1 = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        if (mView[0] != null) {
                            // At density 2.0 this is 82 * 2 + 0.5 = 164.5 px.
                            float paddingStr = dipToPx(context, 82);
                            mView[0].findViewById(R.id.guide_lay).setVisibility(View.VISIBLE);
                            mView[0].findViewById(R.id.guide_lay).setX(0);
                            mView[0].findViewById(R.id.guide_lay).setY(rectF.top + paddingStr);
                        }
                        paintLine(context, canvas, rectF);
                    }
                })
                .build();
        NewbieGuide.with(fragment)
                .setLabel("medicalGuide")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(views[0], HighLight.Shape.ROUND_RECTANGLE, dipToPxInt(context, 10),
                                0, highlightOptions)
                        .setLayoutRes(R.layout.novice_guide_common_layout)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                view.findViewById(R.id.skip_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        skipGuide();
                                    }
                                });
                                view.findViewById(R.id.next_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Moves to the second page within the same overlay.
                                        controller.showPage(1);
                                    }
                                });
                            }
                        }))
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(views[1], HighLight.Shape.ROUND_RECTANGLE, dipToPxInt(context, 10),
                                0, highlightOptions1)
                        .setLayoutRes(R.layout.novice_guide_baogaojiedu_layout)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                mView[0] = view;
                                view.findViewById(R.id.skip_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        skipGuide();
                                    }
                                });
                                ((TextView) view.findViewById(R.id.next_text)).setText("知道了");
                                view.findViewById(R.id.next_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        // Event 4 marks the end of this guide's last page.
                                        EventBus.getDefault().post(new NoviceGuideEvent(4));
                                    }
                                });
                            }
                        }))
                .show();
    }

    /**
     * Single page whose next button ends the whole guide through skipGuide, so finishing it stores
     * isNeedGuide as false and posts event 7 rather than a step number.
     */
    public static void myGuide(final Fragment fragment, View view) {
        final View[] mView = new View[1];
        final Context context = fragment.getContext();
        HighlightOptions highlightOptions = new HighlightOptions.Builder()
                .setRelativeGuide(new RelativeGuide(R.layout.novice_guide_tixing_layout, Gravity.TOP, dipToPxInt(context, 12)))
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        paintLine(context, canvas, rectF);
                        // The border is painted before this early return, so it appears even
                        // before the layout is inflated.
                        if (mView[0] == null) {
                            return;
                        }
                        TextView next_text = mView[0].findViewById(R.id.next_text);
                        // Positive when the highlight's bottom lies below the button's top. For
                        // example, bottom 800 and next_text at Y 700 give 100, so the button moves
                        // to 840.
                        float val = rectF.bottom - next_text.getY();
                        // Keep the button below the highlighted area
                        if (val > 0) {
                            next_text.setY(rectF.bottom + 40);
                        }
                    }
                })
                .build();
        NewbieGuide.with(fragment)
                .setLabel("myGuide")
                .alwaysShow(true)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(view, HighLight.Shape.ROUND_RECTANGLE, dipToPxInt(context, 6),
                                0, highlightOptions)
                        .setLayoutRes(R.layout.novice_guide_common_layout)
                        .setEverywhereCancelable(false)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, final Controller controller) {
                                mView[0] = view;
                                // Skip is hidden because next already ends the guide the same way.
                                view.findViewById(R.id.skip_text).setVisibility(View.GONE);
                                ((TextView) view.findViewById(R.id.next_text)).setText("知道了");
                                view.findViewById(R.id.next_text).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        controller.remove();
                                        skipGuide();
                                    }
                                });
                            }
                        }))
                .show();
    }

    // Draws a white dashed rounded border around the highlighted area
    private static void paintLine(Context context, Canvas canvas, RectF rectF) {
        // w is both the dash and the gap length (3 dp); padding grows the border 5 dp outward on
        // each side.
        float w = dipToPx(context, 3);
        float padding = dipToPx(context, 5);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 4 raw pixels, not scaled by density.
        mPaint.setStrokeWidth(4f);
        // The phase passes through dipToPx twice: at density 2.0 the inner call gives 2.5 and the
        // outer gives 2.5 * 2 + 0.5 = 5.5 px.
        mPaint.setPathEffect(new DashPathEffect(new float[]{w, w}, dipToPx(context, dipToPx(context, 1))));
        // A new Paint is made on every draw pass. The border rectangle has 6 dp corner radii.
        canvas.drawRoundRect(new RectF(rectF.left - padding, rectF.top - padding, rectF.right + padding, rectF.bottom + padding), dipToPx(context, 6), dipToPx(context, 6), mPaint);
    }

    /**
     * Public, so other code can end the guide. It clears isShow so homeGuide1 can show again,
     * persists isNeedGuide as false through SPUtils, and posts event 7.
     */
    public static void skipGuide() {
        isShow = false;
        SPUtils.getInstance().put("isNeedGuide", false);
        EventBus.getDefault().post(new NoviceGuideEvent(7));
    }

    /**
     * Computes dp * density + 0.5 and keeps the fraction, for example 36 dp at 2.0 gives 72.5.
     * fragment.getContext() is null when the fragment is detached, so the application context from
     * MyCommonAppliction is used instead.
     */
    private static float dipToPx(Context context, float dipValue) {
        if (context == null) {
            context = MyCommonAppliction.conmmsInstance.getApplicationContext();
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return dipValue * scale + 0.5f;
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel: 8 dp at 1.5
     * gives 12.5, cast to 12; 18 dp at 2.75 gives 50.0, cast to 50.
     */
    private static int dipToPxInt(Context context, float dipValue) {
        if (context == null) {
            context = MyCommonAppliction.conmmsInstance.getApplicationContext();
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
