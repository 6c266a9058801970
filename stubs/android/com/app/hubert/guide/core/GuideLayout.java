// Replacement of library NewbieGuide (not served here): one guide page over the window: a dim layer
// with a rounded hole over each highlighted view, the page's layout on top, and each highlight's
// relative layout placed beside its hole. It takes all touches; a click on a dismiss id (or anywhere,
// when the page allows it) goes to the next page.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one guide page over the window: a dim layer with a hole at each highlight, then the page
 * layout and each relative guide placed beside its hole, while dismiss ids and, when allowed, any
 * click go through Controller.next.
 */
class GuideLayout extends FrameLayout {
    private static final int DIM = 0xB3000000;
    private final GuidePage page;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<View> relativeViews = new ArrayList<>();
    private final List<HighLight> relativeOwners = new ArrayList<>();

    GuideLayout(Context context, GuidePage page, final Controller controller, final int position) {
        super(context);
        this.page = page;
        setWillNotDraw(false);
        setClickable(true);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(page.getLayoutResId(), this, false);
        addView(layout);
        OnClickListener next = new OnClickListener() {
            @Override
            public void onClick(View v) {
                controller.next(position);
            }
        };
        for (int id : page.getClickToDismissIds()) {
            View target = layout.findViewById(id);
            if (target != null) {
                target.setOnClickListener(next);
            }
        }
        if (page.isEverywhereCancelable()) {
            setOnClickListener(next);
        }
        for (HighLight highLight : page.getHighLights()) {
            RelativeGuide guide = highLight.getOptions() == null ? null : highLight.getOptions().getRelativeGuide();
            if (guide != null) {
                View view = inflater.inflate(guide.getLayout(), this, false);
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                relativeViews.add(view);
                relativeOwners.add(highLight);
            }
        }
        if (page.getOnLayoutInflatedListener() != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(layout, controller);
        }
    }

    /** The hole of a highlight in this layout's coordinates. */
    private RectF holeOf(HighLight highLight) {
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        View view = highLight.getView();
        view.getLocationInWindow(theirs);
        float left = theirs[0] - mine[0] - highLight.getPadding();
        float top = theirs[1] - mine[1] - highLight.getPadding();
        return new RectF(left, top, left + view.getWidth() + 2 * highLight.getPadding(),
                top + view.getHeight() + 2 * highLight.getPadding());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < relativeViews.size(); i++) {
            View view = relativeViews.get(i);
            RelativeGuide guide = relativeOwners.get(i).getOptions().getRelativeGuide();
            RectF hole = holeOf(relativeOwners.get(i));
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            float x;
            float y;
            switch (guide.getGravity()) {
                case Gravity.LEFT:
                    x = hole.left - guide.getPadding() - w;
                    y = hole.top;
                    break;
                case Gravity.RIGHT:
                    x = hole.right + guide.getPadding();
                    y = hole.top;
                    break;
                case Gravity.TOP:
                    x = hole.left;
                    y = hole.top - guide.getPadding() - h;
                    break;
                default:
                    x = hole.left;
                    y = hole.bottom + guide.getPadding();
                    break;
            }
            view.layout((int) x, (int) y, (int) x + w, (int) y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<RectF> holes = new ArrayList<>();
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(DIM);
        for (HighLight highLight : page.getHighLights()) {
            RectF hole = holeOf(highLight);
            holes.add(hole);
            // Every hole is drawn as a rounded rectangle; NewbieGuide also draws circles, ovals
            // and plain rectangles by the highlight's shape, which this stub never reads.
            canvas.drawRoundRect(hole, highLight.getRound(), highLight.getRound(), clear);
        }
        canvas.restoreToCount(save);
        for (int i = 0; i < holes.size(); i++) {
            HighLight highLight = page.getHighLights().get(i);
            if (highLight.getOptions() != null && highLight.getOptions().getOnHighlightDrewListener() != null) {
                highLight.getOptions().getOnHighlightDrewListener().onHighlightDrew(canvas, holes.get(i));
            }
        }
    }
}
