/*
 * Draws a line chart in onDraw: five horizontal grid lines with value labels, seven ticks with
 * text labels along the bottom, a polyline through seven values, a ringed dot on each point and a
 * white dot on the largest value. Data comes from the constructor or setData, and both reject
 * arrays of unequal length. onDraw reads indices 0 to 6 of both arrays, so each array needs at
 * least seven entries. All coordinates derive from the view size and the measured size of a sample
 * label.
 */
package com.xm.agt.temp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

public class LineChartView extends View{

	private Paint paint;
	private int lineWidth;//pix
	private int gridStrokeWidth;

	private int lineColor;
	private int pointColor;
	private int textSize;
	/**
	 * Number of grid steps used for the scale and the line spacing; the labels and the point
	 * heights below are written for exactly four.
	 */
	int yStepCount=4;
	/**
	 * Number of points scanned for the maximum and used to split the width into gaps; the drawing
	 * itself indexes points 0 to 6 directly.
	 */
	int pointCount=7;
	
	/**
	 * labels length must match values', else a RuntimeException is thrown
	 */
	private String[] labels;
	private int[] values;
	
	
	/**
	 * Replaces both arrays and calls invalidate so onDraw repaints with the new data; on a length
	 * mismatch it throws and keeps the old data.
	 */
	public void setData(String[] labels, int[] values){
		if(labels.length!=values.length){
			throw new RuntimeException("cannot be init");
		}else{
			this.labels=labels;
			this.values=values;
			invalidate();
		}
	}
	
	/**
	 * Colors, sizes and the shared Paint are set only after the length check passes; the Paint is
	 * then reset field by field in each onDraw.
	 */
	public LineChartView(Context context,String[] titles, int[] values){
		super(context);
		if(titles.length!=values.length){
			throw new RuntimeException("cannot be init");
		}else{
			this.labels=titles;
			this.values=values;
			lineColor=0xff4c96df;
			pointColor=0xff78c3ff;
			lineWidth=dpToPx(context, 1);
			// At density 2, 0.1dp gives 0.2+0.5, which truncates to 0, and a zero stroke width
			// makes Paint draw one-pixel hairlines.
			gridStrokeWidth=dpToPx(context, 0.1f);
			textSize=dpToPx(context, 12);
			paint=new Paint();
		}
	}
	
	// 取最高位加一后按原位数补零，作为纵轴每格的刻度
	private int roundUpScale(int rawScale){
		// Keeps the leading digit plus one and restores the digit count: 37 gives 40, 250 gives
		// 300, 30 gives 40 and 0 gives 1. For the non-negative inputs used here, the result is
		// always greater than the input and never zero.
		if(rawScale/10==0){
			return rawScale+1;
		}else {
			return roundUpScale(rawScale/10)*10;
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		final int STEP_COUNT=4;
		
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		
		
		paint.setStrokeWidth(gridStrokeWidth);
		paint.setColor(lineColor);
		paint.setTextSize(textSize);
		
		
		// Starts at 0 and uses a strict comparison, so ties keep the earliest index, and data that
		// is all zero or negative leaves index 0 with maxValue 0.
		int maxValue=0;
		int maxValueIndex=0;
		for(int i=0;i<pointCount;i++){
			if(values[i]>maxValue){
				maxValue=values[i];
				maxValueIndex=i;
			}
		}
		// Example: maxValue 150 gives temp 37 and unitY 40, so the top line reads 160; because
		// unitY exceeds maxValue/4, four steps always cover the maximum.
		int temp=(int)(maxValue*1.0/yStepCount);

		int unitY=roundUpScale(temp);
		

		Rect r=new Rect();
		//测量
		String test="00.00";
		// The sample text's bounds give tW and tH, which act as the unit for every margin and
		// offset below.
		paint.getTextBounds(test, 0, test.length(), r);
		int tW=r.width();
		int tH=r.height();
		
		//横线上的字符(单位可能为"万")
		boolean isPositveThousand=maxValue<1000?false:true;
		// Height minus four text heights is split into four steps: height 400 and tH 20 give 80,
		// which places the lines at y 30, 110, 190, 270 and 350.
		int gridSpan=(getHeight()-tH*4)/yStepCount;

		String text4=isPositveThousand?new StringBuilder(unitY*4/10000.0+"").toString():new StringBuilder(unitY*4+"").toString();
		String text3=isPositveThousand?new StringBuilder(unitY*3/10000.0+"").toString():new StringBuilder(unitY*3+"").toString();
		String text2=isPositveThousand?new StringBuilder(unitY*2/10000.0+"").toString():new StringBuilder(unitY*2+"").toString();
		String text1=isPositveThousand?new StringBuilder(unitY*1/10000.0+"").toString():new StringBuilder(unitY*1+"").toString();
		
		final int OFFSET_HORIZON=10;
		canvas.drawText(text4, OFFSET_HORIZON, tH*2+gridSpan*0, paint);
		canvas.drawText(text3, OFFSET_HORIZON, tH*2+gridSpan*1, paint);
		canvas.drawText(text2, OFFSET_HORIZON, tH*2+gridSpan*2, paint);
		canvas.drawText(text1, OFFSET_HORIZON, tH*2+gridSpan*3, paint);
		canvas.drawText("   0", OFFSET_HORIZON, tH*2+gridSpan*4, paint);
		canvas.drawText(isPositveThousand?"(万元)":"(元)", OFFSET_HORIZON, (int)(tH*3.2)+gridSpan*4, paint);
		
		//横线
		canvas.drawLine(tW, tH * 3 / 2 + gridSpan * 0 , getWidth(), tH * 3 / 2 + gridSpan * 0 , paint);
		canvas.drawLine(tW, tH * 3 / 2 + gridSpan * 1 , getWidth(), tH * 3 / 2 + gridSpan * 1 , paint);
		canvas.drawLine(tW, tH * 3 / 2 + gridSpan * 2 , getWidth(), tH * 3 / 2 + gridSpan * 2 , paint);
		canvas.drawLine(tW, tH * 3 / 2 + gridSpan * 3 , getWidth(), tH * 3 / 2 + gridSpan * 3 , paint);
		canvas.drawLine(tW, tH * 3 / 2 + gridSpan * 4 , getWidth(), tH * 3 / 2 + gridSpan * 4 , paint);
		//底线上的竖直刻度
		int spanX=(getWidth()-(tW*5/2))/(pointCount-1);
		int yaxisLen=tH*2/3;
		canvas.drawLine(tW*3/2+spanX*0, tH * 3 / 2 + gridSpan * 4 -yaxisLen ,tW*3/2+spanX*0, tH * 3 / 2 + gridSpan * 4 , paint);
		canvas.drawLine(tW*3/2+spanX*1, tH * 3 / 2 + gridSpan * 4 -yaxisLen ,tW*3/2+spanX*1, tH * 3 / 2 + gridSpan * 4 , paint);
		canvas.drawLine(tW*3/2+spanX*2, tH * 3 / 2 + gridSpan * 4 -yaxisLen ,tW*3/2+spanX*2, tH * 3 / 2 + gridSpan * 4 , paint);
		canvas.drawLine(tW*3/2+spanX*3, tH * 3 / 2 + gridSpan * 4 -yaxisLen ,tW*3/2+spanX*3, tH * 3 / 2 + gridSpan * 4 , paint);
		canvas.drawLine(tW*3/2+spanX*4, tH * 3 / 2 + gridSpan * 4 -yaxisLen ,tW*3/2+spanX*4, tH * 3 / 2 + gridSpan * 4 , paint);
		canvas.drawLine(tW*3/2+spanX*5, tH * 3 / 2 + gridSpan * 4 -yaxisLen ,tW*3/2+spanX*5, tH * 3 / 2 + gridSpan * 4 , paint);
		canvas.drawLine(tW*3/2+spanX*6, tH * 3 / 2 + gridSpan * 4 -yaxisLen ,tW*3/2+spanX*6, tH * 3 / 2 + gridSpan * 4 , paint);
		
		// The x labels shift left by tH, not tW, and share the caption's row below the bottom
		// line.
		canvas.drawText(labels[0], tW*3/2+spanX*0-tH, (int)(tH*3.2)+gridSpan*4, paint);
		canvas.drawText(labels[1], tW*3/2+spanX*1-tH, (int)(tH*3.2)+gridSpan*4, paint);
		canvas.drawText(labels[2], tW*3/2+spanX*2-tH, (int)(tH*3.2)+gridSpan*4, paint);
		canvas.drawText(labels[3], tW*3/2+spanX*3-tH, (int)(tH*3.2)+gridSpan*4, paint);
		canvas.drawText(labels[4], tW*3/2+spanX*4-tH, (int)(tH*3.2)+gridSpan*4, paint);
		canvas.drawText(labels[5], tW*3/2+spanX*5-tH, (int)(tH*3.2)+gridSpan*4, paint);
		canvas.drawText(labels[6], tW*3/2+spanX*6-tH, (int)(tH*3.2)+gridSpan*4, paint);
		
		paint.setStrokeWidth(lineWidth);
		paint.setColor(pointColor);
		
		// STEP_COUNT minus value/unitY counts the steps down from the top line. With unitY 40 and
		// gridSpan 80, value 80 gives y 30+2*80 = 190, and 0 lands on the bottom line.
		int ptY0=(int)(tH*3/2+(STEP_COUNT-values[0]*1.0/unitY)*gridSpan);
		int ptY1=(int)(tH*3/2+(STEP_COUNT-values[1]*1.0/unitY)*gridSpan);
		int ptY2=(int)(tH*3/2+(STEP_COUNT-values[2]*1.0/unitY)*gridSpan);
		int ptY3=(int)(tH*3/2+(STEP_COUNT-values[3]*1.0/unitY)*gridSpan);
		int ptY4=(int)(tH*3/2+(STEP_COUNT-values[4]*1.0/unitY)*gridSpan);
		int ptY5=(int)(tH*3/2+(STEP_COUNT-values[5]*1.0/unitY)*gridSpan);
		int ptY6=(int)(tH*3/2+(STEP_COUNT-values[6]*1.0/unitY)*gridSpan);
		
		int px0=tW*3/2+spanX*0;
		int px1=tW*3/2+spanX*1;
		int px2=tW*3/2+spanX*2;
		int px3=tW*3/2+spanX*3;
		int px4=tW*3/2+spanX*4;
		int px5=tW*3/2+spanX*5;
		int px6=tW*3/2+spanX*6;
		canvas.drawLine(px0, ptY0, px1, ptY1,paint);
		canvas.drawLine(px1, ptY1, px2, ptY2,paint);
		canvas.drawLine(px2, ptY2, px3, ptY3,paint);
		canvas.drawLine(px3, ptY3, px4, ptY4,paint);
		canvas.drawLine(px4, ptY4, px5, ptY5,paint);
		canvas.drawLine(px5, ptY5, px6, ptY6,paint);
		
		//代表各个点数据的圈圈，有关的参数为各个圈圈的半径
		final int CIRCLE_GAP=dpToPx(getContext(), 1.5f);
		final int RING_GAP=dpToPx(getContext(), 1f);
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(pointColor);
		canvas.drawCircle(px0, ptY0, CIRCLE_GAP, paint);
		canvas.drawCircle(px1, ptY1, CIRCLE_GAP, paint);
		canvas.drawCircle(px2, ptY2, CIRCLE_GAP, paint);
		canvas.drawCircle(px3, ptY3, CIRCLE_GAP, paint);
		canvas.drawCircle(px4, ptY4, CIRCLE_GAP, paint);
		canvas.drawCircle(px5, ptY5, CIRCLE_GAP, paint);
		canvas.drawCircle(px6, ptY6, CIRCLE_GAP, paint);
		//空心圈圈
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0);
		paint.setStrokeWidth(RING_GAP);
		canvas.drawCircle(px0, ptY0, CIRCLE_GAP+1+RING_GAP, paint);
		canvas.drawCircle(px1, ptY1, CIRCLE_GAP+1+RING_GAP, paint);
		canvas.drawCircle(px2, ptY2, CIRCLE_GAP+1+RING_GAP, paint);
		canvas.drawCircle(px3, ptY3, CIRCLE_GAP+1+RING_GAP, paint);
		canvas.drawCircle(px4, ptY4, CIRCLE_GAP+1+RING_GAP, paint);
		canvas.drawCircle(px5, ptY5, CIRCLE_GAP+1+RING_GAP, paint);
		canvas.drawCircle(px6, ptY6, CIRCLE_GAP+1+RING_GAP, paint);
		//外圈
		paint.setColor(pointColor);
		paint.setStrokeWidth(RING_GAP);
		canvas.drawCircle(px0, ptY0, RING_GAP*2+CIRCLE_GAP, paint);
		canvas.drawCircle(px1, ptY1, RING_GAP*2+CIRCLE_GAP, paint);
		canvas.drawCircle(px2, ptY2, RING_GAP*2+CIRCLE_GAP, paint);
		canvas.drawCircle(px3, ptY3, RING_GAP*2+CIRCLE_GAP, paint);
		canvas.drawCircle(px4, ptY4, RING_GAP*2+CIRCLE_GAP, paint);
		canvas.drawCircle(px5, ptY5, RING_GAP*2+CIRCLE_GAP, paint);
		canvas.drawCircle(px6, ptY6, CIRCLE_GAP+RING_GAP*2, paint);
		
		//max开始,max值处有一个突出显示的点,多圈圈
		final int IRING_GAP=dpToPx(getContext(), 2);
		final int OJB_GAP=dpToPx(getContext(), 1);
		
		// Collected into arrays so the highlighted point can be picked by maxValueIndex.
		int[] xs={px0,px1,px2,px3,px4,px5,px6};
		int[] ys={ptY0,ptY1,ptY2,ptY3,ptY4,ptY5,ptY6};
		
		
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(0xffffffff);
		canvas.drawCircle(xs[maxValueIndex], ys[maxValueIndex], IRING_GAP, paint);
		//空心圈圈
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(0);
		paint.setStrokeWidth(OJB_GAP);
		canvas.drawCircle(xs[maxValueIndex], ys[maxValueIndex], IRING_GAP+OJB_GAP+1, paint);
		//外圈
		paint.setColor(0xffffffff);
		paint.setStrokeWidth(OJB_GAP);
		canvas.drawCircle(xs[maxValueIndex], ys[maxValueIndex], IRING_GAP+OJB_GAP*2, paint);
		
		//max结束
		

		LineChartView.super.onDraw(canvas);
		
	}

	/**
	 * Multiplies dp by the display density and rounds to the nearest pixel by adding 0.5 before
	 * truncation.
	 */
	private int dpToPx(Context context,float dp){
		return (int) (context.getResources().getDisplayMetrics().density*dp+0.5f);
	}
	

	
}
