/*
 * A scratch-card view that fills an opaque grey cover bitmap with centred text and clears finger
 * strokes out of it with a CLEAR-mode paint, so whatever lies behind the view shows through the
 * cleared pixels. Each touch-down and move calls report, which samples the cover's alpha to get a
 * 0..100 share and passes it to the listener. The listener's completion callback fires the first
 * time that share passes 60. The cover exists only after the first non-empty size, so earlier
 * touches clear nothing and report 0.
 */
package com.mirorel.bbbql.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Scratch card: a grey cover that the finger wipes away, revealing what lies beneath.
 */
public class GuaGuaView extends View {

    /**
     * Progress goes out on every down and move once a listener is set; completion goes out at most
     * once per view, because completed is never reset.
     */
    public interface OnScratchProgressListener {
        void onScratchProgress(int progress);

        void onScratchComplete();
    }

    /**
     * Set up in the constructor as a 40-pixel round stroke in CLEAR mode, so every pixel it
     * touches becomes alpha 0, which is what erasedPercent counts.
     */
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path per gesture: reset on down, extended on each move and redrawn whole, so pixels
     * already cleared are cleared again without harm.
     */
    private final Path path = new Path();
    /**
     * Null until the first positive size; rebuilt on every size change, which throws away the
     * scratching done so far.
     */
    private Bitmap cover;
    private Canvas coverCanvas;
    private OnScratchProgressListener listener;
    private boolean completed;

    public GuaGuaView(Context context) {
        this(context, null);
    }

    public GuaGuaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeWidth(40);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        // CLEAR writes zero alpha and colour wherever the stroke lands, instead of blending grey
        // with another colour.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setOnScratchProgressListener(OnScratchProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects a zero width or height, so an empty size keeps the old
        // cover, if there is one.
        if (w <= 0 || h <= 0) {
            return;
        }
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        // Opaque grey, so every pixel starts at alpha 255 and an untouched cover reports 0.
        cover.eraseColor(0xFFC0C0C0);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(Color.DKGRAY);
        // One eighth of the shorter side, but at least 24: 400x200 gives 25, while 100x100 gives
        // 12.5, which is raised to 24.
        text.setTextSize(Math.max(24, Math.min(w, h) / 8f));
        text.setTextAlign(Paint.Align.CENTER);
        // ascent is negative and descent positive, so subtracting half their sum puts the glyphs'
        // vertical middle on h/2.
        coverCanvas.drawText("刮开有奖", w / 2f, h / 2f - (text.ascent() + text.descent()) / 2, text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cover != null) {
            canvas.drawBitmap(cover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Down only starts a new path and reports; nothing is erased until the first move.
                path.reset();
                path.moveTo(x, y);
                report();
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                // Before layout there is no canvas, but the path still grows, so a later move
                // draws the whole stroke.
                if (coverCanvas != null) {
                    coverCanvas.drawPath(path, eraser);
                }
                invalidate();
                report();
                break;
        }
        // Returning true for every action, down included, keeps the rest of the gesture coming to
        // this view; up and cancel do nothing here.
        return true;
    }

    private void report() {
        int percent = erasedPercent();
        if (listener == null) {
            return;
        }
        listener.onScratchProgress(percent);
        // Strictly greater: a share of exactly 60 does not complete the card.
        if (percent > 60 && !completed) {
            completed = true;
            listener.onScratchComplete();
        }
    }

    /** Share of fully transparent cover pixels, sampled every 4th pixel each way, 0..100. */
    private int erasedPercent() {
        if (cover == null) {
            return 0;
        }
        int total = 0, clear = 0;
        // A 4-pixel grid: on a 100x100 cover, x and y each take 0, 4, …, 96, giving 625 samples;
        // 400 clear samples give 400*100/625 = 64.
        for (int y = 0; y < cover.getHeight(); y += 4) {
            for (int x = 0; x < cover.getWidth(); x += 4) {
                total++;
                if (Color.alpha(cover.getPixel(x, y)) == 0) {
                    clear++;
                }
            }
        }
        // Integer division truncates toward 0. total is at least 1, because the cover only exists
        // with a positive width and height.
        return clear * 100 / total;
    }
}
