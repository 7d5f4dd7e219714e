/*
 * Grid layout for a weekly timetable that paints its own guides around its children: a legend
 * strip at the start, seven equal day columns after it, and rows of fixed height. onDraw paints
 * row lines and today's column highlight beneath the children, and dispatchDraw paints column
 * separators and a current-time pointer over them. The today and weekStart fields choose the
 * highlighted column, and their setters invalidate to redraw; x positions are mirrored when the
 * configuration's layout direction is right-to-left.
 */
package com.valmevel.torlatix.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.gridlayout.widget.GridLayout;

import com.valmevel.torlatix.R;

import app.core.SharedUtils;
import app.data.ResourceHelper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;

public final class TimetableGridLayout extends GridLayout
{
    public final Paint todayPaint;
    public final Paint pointerPaint;
    public final Paint primaryPaint;
    public final Paint secondaryPaint;
    public DayOfWeek weekStart;
    public LocalDate today;

    public final float rowHeight;
    public final float legendWidth;
    public final float pointerRadius;
    public final float lineWidth;

    public TimetableGridLayout(Context context, AttributeSet attr)
    {
        super(context, attr);

        this.today = LocalDate.now();
        this.weekStart = DayOfWeek.SATURDAY;

        // ViewGroups skip onDraw by default; without this the row lines and highlight would never
        // be painted.
        setWillNotDraw(false);

        Context localContext = getContext();
        final ResourceHelper resHelper = SharedUtils.getResourceHelper(localContext);

        this.rowHeight = resHelper.getDimensionPixelSize2(R.dimen.timetable_row_height);
        this.legendWidth = resHelper.getDimensionPixelSize2(R.dimen.timetable_legend_width);
        this.pointerRadius = resHelper.dpToPixels(4);

        int colorOnBg = resHelper.getThemeColor(R.attr.colorOnBackground);
        int colorSecondary = resHelper.getThemeColor(R.attr.colorSecondary);
        int colorControlHighlight = resHelper.getThemeColor(R.attr.colorControlHighlight);
        // Both grid paints use colorOnBackground with low alpha (30 and 10 of 255), so half-row
        // lines are fainter than full lines; both dash 10 on, 20 off.
        int colorPrimaryTransp = ColorUtils.setAlphaComponent(colorOnBg, 30);
        int colorSecondaryTransp = ColorUtils.setAlphaComponent(colorOnBg, 10);

        this.lineWidth = resHelper.dpToPixels(1);
        this.pointerPaint = new Paint();
        this.pointerPaint.setStrokeWidth(this.lineWidth);
        this.pointerPaint.setColor(colorSecondary);
        this.pointerPaint.setAntiAlias(true);

        this.todayPaint = new Paint();
        this.todayPaint.setColor(colorControlHighlight);
        this.todayPaint.setStyle(Paint.Style.FILL);

        this.primaryPaint = new Paint();
        this.primaryPaint.setStrokeWidth(this.lineWidth);
        this.primaryPaint.setColor(colorPrimaryTransp);
        this.primaryPaint.setPathEffect(new DashPathEffect(new float[] { 10.0f, 20.0f }, 0F));

        this.secondaryPaint = new Paint();
        this.secondaryPaint.setStrokeWidth(this.lineWidth);
        this.secondaryPaint.setColor(colorSecondaryTransp);
        this.secondaryPaint.setPathEffect(new DashPathEffect(new float[] { 10.0f, 20.0f }, 0F));
    }

    @Override
    public final void dispatchDraw(Canvas canvas)
    {
        // Runs after super has drawn the children, so separators and the pointer sit on top of the
        // cells.
        super.dispatchDraw(canvas);

        int layDir = getResources().getConfiguration().getLayoutDirection();
        boolean isRtl = layDir == View.LAYOUT_DIRECTION_RTL;
        float cwidth = getWidth();
        float cheight = getHeight();
        float column_width = (cwidth - this.legendWidth)/7;

        // Vertical separators between the seven day columns
        for(int _i = 0; _i < 6; _i++)
        {
            int i = _i + 1;
            float x2 = this.legendWidth + (column_width * i);

            if(isRtl)
                x2 = cwidth - x2;

            canvas.drawLine(x2, 0, x2, cheight, this.primaryPaint);
        }

        int today_dayOfWeekVal = today.getDayOfWeek().ordinal();
        // Today's column counted from weekStart, with +7 keeping the value non-negative before the
        // modulo. Example: Wednesday (ordinal 2) with weekStart Saturday (5) gives (2 - 5 + 7) % 7
        // = 4, the fifth column.
        int day_ix = today_dayOfWeekVal - weekStart.ordinal() + 7;
        day_ix = (day_ix % 7);

        // todayX is the start edge of today's column, where the pointer circle is drawn.
        float todayX = this.legendWidth + (column_width * day_ix);

        if(isRtl)
            todayX = cwidth - todayX;

        // Current time pointer, scaled over the minutes of the day
        LocalTime current = LocalTime.now();
        int minutes_from_start = current.getHour()*60 + current.getMinute();
        int max_minutes = 1439;
        // Maps minutes since midnight onto the full height: 12:00 gives 720 * h / 1439, about
        // halfway, and 23:59 reaches the bottom exactly.
        float todayY = (minutes_from_start * cheight)/max_minutes;

        // The time line spans only the day columns, skipping the legend on whichever side it sits.
        float minX = isRtl ?  0f : this.legendWidth;
        float maxX = isRtl ? (cwidth - this.legendWidth) : cwidth;
        canvas.drawCircle(todayX, todayY, this.pointerRadius, this.pointerPaint);
        canvas.drawLine(minX, todayY, maxX, todayY, this.pointerPaint);
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        Resources res = getResources();
        Configuration scaleFactor_layDirectionVal = res.getConfiguration();
        int layDirVal = scaleFactor_layDirectionVal.getLayoutDirection();
        int isRtl = layDirVal == View.LAYOUT_DIRECTION_RTL ? 1 : 0;
        float cwidth = (float) getWidth();
        float cheight = (float) getHeight();
        float column_width = (cwidth - this.legendWidth) / 7F;

        // Integer division floors the row count, and after the decrement the loop runs rowCount +
        // 1 times. Example: height 1000 and row height 100 give 10 then 9, drawing full lines at
        // 100 to 1000 and half-row lines at 50 to 950; a height under one row gives -1 and no
        // lines.
        int rowCount = ((int) cheight)/((int) rowHeight);
        float minX = isRtl == 0 ? this.legendWidth : 0f;
        float maxX = isRtl == 0 ? cwidth : (cwidth - this.legendWidth);
        rowCount -= 1;

        // Row lines with a fainter half-row line between them
        if(rowCount >= 0)
        {
            int ystart = 0;
            int yend = rowCount;

            while(true)
            {
                float float5 = rowHeight*(ystart+1);
                canvas.drawLine(minX, float5, maxX, float5,this.primaryPaint);
                float y = (float5 - (rowHeight/2));
                canvas.drawLine(minX, y, maxX, y, this.secondaryPaint);

                if(ystart == yend)
                    break;

                ystart += 1;
            }
        }

        // Highlight the column of today
        int weekSinceSunday = (today.getDayOfWeek().ordinal() - weekStart.ordinal() + 7) % 7;
        float todayX0 = weekSinceSunday*column_width;

        // The highlight is inset by half a line width so it sits between separators, and its width
        // is column_width minus lineWidth.
        float todayXmin = todayX0 + lineWidth/2 + this.legendWidth;
        float todayXmax = 0;

        // In RTL the whole rect is mirrored: the new left edge equals cwidth minus the
        // left-to-right right edge, which this expression computes.
        todayXmin =  isRtl != 0 ? (cwidth - todayXmin - column_width + lineWidth) : todayXmin;
        todayXmax = todayXmin + column_width - lineWidth;
        canvas.drawRect(todayXmin, 0F, todayXmax, cheight, this.todayPaint);
    }

    public final void setWeekStart(DayOfWeek weekStart)
    {
        this.weekStart = weekStart;
        // Invalidating redraws both passes, so the highlighted column and the pointer move to
        // match.
        invalidate();
    }

    public final void setToday(LocalDate today)
    {
        this.today = today;
        invalidate();
    }

    public final LocalDate getToday()
    {
        return this.today;
    }

    public final DayOfWeek getWeekStart()
    {
        return this.weekStart;
    }
}
