/*
 * Draws envelope bitmaps falling down a transparent SurfaceView; when a touch lands on one, it
 * picks a prize by weighted random draw and shows the prize's name in a toast. loadBitmap must run
 * before drawing or tapping, because both use the bitmap and its size, and reset should run after
 * measuring, because starting x positions come from viewWidth. Each drawEnvelopes call paints one
 * frame and moves every envelope down by its speed; the view schedules no frames itself, so
 * callers must invoke it repeatedly. Envelopes that leave the view, and envelopes that are tapped,
 * return to the top through resetEnvelope.
 */
package com.velmevik.hongbao;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.icu.text.DecimalFormat;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.velmevik.R;
import com.velmevik.bean.Prize;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TranslateSurfaceView extends SurfaceView {
    private Bitmap bitmap;
    private int bitmapWidth, bitmapHeight;
    private int viewWidth, viewHeight;
    private ArrayList<Envelope> envelopes;
    /**
     * Number of taps that hit an envelope since the last reset.
     */
    private int hitCount = 0;
    /**
     * One Toast reused for every hit, so a new result replaces the shown text instead of queuing
     * another toast.
     */
    private Toast toast;
    private List<Prize> prizes = new ArrayList<>();

    public TranslateSurfaceView(Context context) {
        this(context, null);
    }

    public TranslateSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TranslateSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        envelopes = new ArrayList<Envelope>();
        init();
    }

    private void init() {
        SurfaceHolder holder = this.getHolder();
        // Puts the surface above the window and gives it an alpha channel, so clearing each frame
        // in drawEnvelopes leaves the content underneath visible between envelopes.
        this.setZOrderOnTop(true);
        holder.setFormat(PixelFormat.TRANSLUCENT);
        initPrizes();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both stay 0 until the first measure, so envelopes added before then all start at x = 0.
        viewWidth = this.getMeasuredWidth();
        viewHeight = this.getMeasuredHeight();
    }

    public void loadBitmap(){
        bitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.icon_redenvelope2);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }
    public void reset(){
        hitCount = 0;
        envelopes.clear();
        // Always starts exactly ten envelopes; because the list was just cleared, addEnvelope
        // gives them indexes 1 to 10.
        for (int i = 0; i < 10; i++) {
            addEnvelope();
        }
    }

    public void drawEnvelopes() {
        SurfaceHolder holder = getHolder();
        // lockCanvas returns null when the surface is not ready, in which case the frame is
        // skipped and no envelope moves.
        Canvas canvas = holder.lockCanvas();
        if(canvas != null){
            Paint p = new Paint();
            p.setAntiAlias(true);
            // Wipes the previous frame to full transparency; without it, earlier bitmaps would
            // stay on screen as trails.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            for(Envelope envelope : envelopes){
                canvas.drawBitmap(bitmap, envelope.x, envelope.y, p);

                // Each envelope is drawn first and moved afterwards, so a new y shows on the next
                // frame; it is recycled only once y has passed viewHeight, meaning its top edge
                // has already left the view.
                if(envelope.x > viewWidth || envelope.y > viewHeight){
                    resetEnvelope(envelope);
                }else{
                    envelope.y += envelope.speed;
                }
            }
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Required because handleTap calls drawPrizeIndex, which uses android.icu.text.DecimalFormat,
     * available only from API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                // Only ACTION_DOWN runs a hit test; returning true consumes the event, so the view
                // keeps receiving the rest of the gesture.
                int x = (int)event.getX();
                int y = (int)event.getY();

                handleTap(x, y);
                default:
                    break;
        }
        return true;
    }
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void handleTap(int x, int y){

        for(int i = 0, size = envelopes.size(); i < size; i++){//遍历目前正在动画下落的红包
            Envelope envelope = envelopes.get(i);   //依次存储拿到的每个红包
            Rect rect = new Rect((int)envelope.x, (int)envelope.y, (int)envelope.x + bitmapWidth, (int)envelope.y + bitmapHeight);   //实例化一个红包的区域
            //若按下点坐标在这个红包区域中，该部分代码只会拿到一个红包
            if(rect.contains(x, y)){
                hitCount++;
                int prize_index = drawPrizeIndex(prizes);   //调用随机获奖函数，得到获奖index
                resetEnvelope(envelope);    //随机拿到中奖红包后，将被拿到的红包隐藏
                if(toast == null){
                    toast = Toast.makeText(getContext(), "", Toast.LENGTH_SHORT);
                }
                toast.setText("第" + i +"抢到红包为：" + prizes.get(prize_index).getPrize_name());
                toast.show();

                // Stops at the first envelope whose rect contains the point, so where envelopes
                // overlap, the one earlier in the list wins; i in the toast is this zero-based
                // list position.
                break;
            }
        }
    }

    private void resetEnvelope(Envelope envelope){
        Random random = new Random();
        // Chooses one of 11 column positions using integer division: with viewWidth 1080 the step
        // is 108, so x is one of 0, 108, up to 1080.
        envelope.x = random.nextInt(11) * (viewWidth /10);
        envelope.y = 0;
        // Gives 2 to 6, times screen density, times 1.4 pixels per frame; at density 3.0 that is
        // 8.4 to 25.2 pixels per draw. The envelope object and its index are kept.
        envelope.speed = (random.nextInt(5) + 2) * this.getResources().getDisplayMetrics().density * 1.4f;
    }

    private void addEnvelope(){
        Random random = new Random();
        Envelope envelope = new Envelope();
        // Numbered from the current list size, so after a clear the envelopes get 1, 2, 3 and so
        // on.
        envelope.index = envelopes.size() + 1;
        envelope.x = random.nextInt(11) * (viewWidth /10);
        envelope.y = 0;
        envelope.speed = (random.nextInt(5) + 2) * this.getResources().getDisplayMetrics().density * 1.4f;
        envelopes.add(envelope);
    }


    //随机函数开始
    @RequiresApi(api = Build.VERSION_CODES.N)
    public int drawPrizeIndex(List<Prize> prizeList) {
        DecimalFormat df = new DecimalFormat("######0.00");

        // Stays -1 when nothing is chosen: for an empty list, where the loop never runs, or after
        // an exception.
        int result_index = -1;

        try {
            double sum = 0d;
            for (Prize prize : prizeList) {
                sum += prize.getPrize_weight();
            }
            // Math.random lies in [0, 1), matching the normalized ranges built below.
            double random = Math.random();

            double randomRange = 0d;
            double range = 0d;
            // Index i owns the interval from the normalized weight of all earlier entries up to
            // that plus its own. The list from initPrizes sums to 100, so index 0 covers [0,
            // 0.01], index 1 [0.01, 0.03], index 2 [0.03, 0.06], index 3 [0.06, 0.10], and each
            // later entry adds 0.05. A value exactly on a boundary goes to the lower index because
            // of the break.
            for(int i=0; i < prizeList.size(); i++) {
                range += Double.parseDouble(String.valueOf(prizeList.get(i).getPrize_weight())) / sum;
                if (i == 0) {
                    randomRange = 0d;
                } else {
                    randomRange += Double.parseDouble(String.valueOf(prizeList.get(i - 1).getPrize_weight())) / sum;
                }
                if(random >= randomRange && random <= range) {
                    result_index = i;
                    break;
                }
            }

        } catch (Exception e) {
            // Any exception, including a null list or null entry, is only printed, and the method
            // still returns -1.
            System.out.println("生成抽奖随机数出错，出错原因：" + e.getMessage());
        }

        return result_index;
    }

    /**
     * Adds five separate prizes with weights 1 to 5, then the same prize6 object 17 times. That
     * makes 22 entries with total weight 100, and the 17 prize6 entries together take 85% of
     * draws.
     */
    private void initPrizes(){
        Prize prize1 = new Prize();
        prize1.setPrize_name("范冰冰海报");
        prize1.setPrize_weight(1);
        prizes.add(prize1);

        Prize prize2 = new Prize();
        prize2.setPrize_name("上海紫园1号别墅");
        prize2.setPrize_weight(2);
        prizes.add(prize2);

        Prize prize3 = new Prize();
        prize3.setPrize_name("奥迪a9");
        prize3.setPrize_weight(3);
        prizes.add(prize3);

        Prize prize4 = new Prize();
        prize4.setPrize_name("双色球彩票");
        prize4.setPrize_weight(4);
        prizes.add(prize4);

        Prize prize5 = new Prize();
        prize5.setPrize_name("无奖");
        prize5.setPrize_weight(5);
        prizes.add(prize5);

        Prize prize6 = new Prize();
        prize6.setPrize_name("无奖");
        prize6.setPrize_weight(5);
        prizes.add(prize6);

        // Each call adds the same reference again, so a later change to prize6 shows in every one
        // of these entries.
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
        prizes.add(prize6);
    }
}
