/*
 * Draws a tappable calendar grid of seven columns, either a six-row month (mode 0) or a single
 * week row (mode 1), and reports selections through CalendarListener. The static selectedDate
 * drives everything. rebuildWeeks turns it into WeekRow and DayCell objects that each hold a
 * State, and showNext and showPrevious move it by a month or a week. A tap either re-marks a cell
 * or, on an adjacent-month cell, moves selectedDate there and rebuilds. onMeasure must run before
 * drawing, because it sets the column and row sizes, the text size and the scaled star bitmaps
 * that DayCell.draw uses. Each cell looks up its day's reading record in
 * ReadHistoryActivity.monthRecords to choose its star images and text colour.
 */
package com.dorreza.primarylibrary.commentlibrary.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.DailyRecordVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.TargetStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.MonthReadRecords;
import com.dorreza.primarylibrary.commentlibrary.ui.readtrain.ReadHistoryActivity;
import com.dorreza.primarylibrary.commentlibrary.util.DateUtil;

public class CalendarView extends View {
    /**
     * Grid rows by row index. Month mode fills all six, but week mode builds only index 0, so rows
     * 1 to 5 stay null there and both onDraw and selectCell skip them.
     */
    private WeekRow[] weekRows = new WeekRow[6];
    private Paint textPaint;
    private Paint fillPaint;

    /**
     * Direction passed to onDateSelected during the next rebuild. showNext and showPrevious set
     * it, and selectCell resets it to NO_SILDE.
     */
    private CalendarViewPagerLisenter.SildeDirection slideDirection = CalendarViewPagerLisenter.SildeDirection.NO_SILDE;
    /**
     * Pixel size of the star bitmaps. onMeasure makes both equal to the truncated column width, so
     * the bitmaps are square.
     */
    private int cellWidth;
    private int cellHeight;
    private CalendarListener listener;
    /**
     * Grid geometry from onMeasure. Touch handling and drawing divide and multiply by these, so
     * they are zero until the first measure with a positive width.
     */
    private float columnWidth;
    private float rowHeight;
    private float gap;
    private Bitmap starBrightBitmap;
    private Bitmap starDarkBitmap;
    private Bitmap starWhiteBitmap;
    private Bitmap starUndoneBitmap;
    private Bitmap starNoStateBitmap;
    /**
     * Copy of the selected cell that keeps its state from before it was marked clicked. selectCell
     * uses its row and column to put it back into the grid when another cell is tapped.
     */
    private DayCell selectedCell;
    /**
     * Static, so every CalendarView instance reads and moves the same date. The builds and the
     * navigation methods change its fields in place.
     */
    private static CustomDate selectedDate;
    private float downX;
    private float downY;
    private int touchSlop;
    /**
     * Set once the cell width has gone to the listener, so later size changes don't send it again.
     */
    private boolean sizeReported;
    private int mode = 0;// 0-月日历 1-周日历

    enum State {
        CURRENT_MONTH_DAY, PAST_MONTH_DAY, NEXT_MONTH_DAY, TODAY, CLICK_DAY, TODAY_CLICK
    }

    public CalendarView(Context context) {
        super(context);
        init(context);
    }

    /**
     * mode and listener are assigned before init because init builds the grid at once, and
     * building reads mode and calls the listener.
     */
    public CalendarView(Context context, int mode, CalendarListener listener) {
        super(context);
        this.mode = mode;
        this.listener = listener;
        init(context);
    }


    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * x is the column and y the row; a column of 7 or more or a row of 6 or more is ignored. The
     * old selection gets an unclicked state back before the new cell is marked, so only the new
     * cell keeps a clicked look.
     */
    private void selectCell(int x, int y) {

        slideDirection = CalendarViewPagerLisenter.SildeDirection.NO_SILDE;
        if (x >= 7 || y >= 6) {
            return;
        }

        if (selectedCell != null) {

            if (DateUtil.isToday(selectedCell.date)) {
                selectedCell.state = State.TODAY;
            } else {
                selectedCell.state = State.CURRENT_MONTH_DAY;
            }
            weekRows[selectedCell.row].cells[selectedCell.column] = selectedCell;
        }
        if (weekRows[y] != null) {

            // Copied before the state change below, so selectedCell holds the unclicked state.
            selectedCell = new DayCell(weekRows[y].cells[x].date,
                    weekRows[y].cells[x].state, weekRows[y].cells[x].column,
                    weekRows[y].cells[x].row);
            CustomDate clickDate = weekRows[y].cells[x].date;

            // Only month mode builds such cells. A tap on a day of the month before or after moves
            // selectedDate to it and rebuilds that month with the day selected, passing RIGHT for
            // next-month cells and LEFT for previous-month cells.
            if (weekRows[y].cells[x].state == State.NEXT_MONTH_DAY
                    || weekRows[y].cells[x].state == State.PAST_MONTH_DAY) {
                selectedDate = clickDate;
                slideDirection = (weekRows[y].cells[x].state == State.NEXT_MONTH_DAY ? CalendarViewPagerLisenter.SildeDirection.RIGHT
                        : CalendarViewPagerLisenter.SildeDirection.LEFT);
                refresh();
                return;
            }

            if (DateUtil.isToday(selectedCell.date)) {
                weekRows[y].cells[x].state = State.TODAY_CLICK;
            } else {
                weekRows[y].cells[x].state = State.CLICK_DAY;
            }
            clickDate.week=x;
            selectedDate = clickDate;
            // slideDirection is NO_SILDE here, since it was reset at the top.
            listener.onDateSelected(clickDate,x,y,mode,slideDirection);

            invalidate();
        }
    }

    /**
     * Runs from every constructor, so the grid is built before the first measure.
     */
    private void init(Context context) {
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        resetToToday();
    }

    private void resetToToday() {

        this.selectedDate = new CustomDate();
        rebuildWeeks();

    }

    /**
     * Builds the grid for the current mode from selectedDate, then reports selectedDate. A mode
     * other than 0 or 1 builds nothing but still reports.
     */
    private void rebuildWeeks() {
        if (mode == 0) {
            buildMonthView();
        } else if (mode == 1) {
            buildWeekView();
        }
        listener.onCalendarUpdated(selectedDate);

    }

    private void buildWeekView() {
        CustomDate currentMonthOfFirstDate = DateUtil.getDayAfterWeek(selectedDate);
        // Length used when the walk crosses into the earlier month. It is computed once, before
        // the loop steps the month back.
        int currentMonthOfLastDay = DateUtil.getMonthDays(
                currentMonthOfFirstDate.year, currentMonthOfFirstDate.month - 1);
        weekRows[0] = new WeekRow(0);
        int dayNumber = currentMonthOfFirstDate.day;
        // Columns fill from 6 down to 0, with the day decremented before use, so column 6 gets the
        // day before the date from getDayAfterWeek. If that day is 3, columns 6 and 5 get 2 and 1,
        // column 4 steps the month back (to December of the prior year from January) and gets
        // currentMonthOfLastDay, and each later column gets one less.
        for (int x = 6; x >= 0; x--) {
            dayNumber--;
            if (dayNumber < 1) {
                currentMonthOfFirstDate.month--;
                if (currentMonthOfFirstDate.month == 0) {
                    currentMonthOfFirstDate.month = 12;
                    currentMonthOfFirstDate.year--;
                }
                dayNumber = currentMonthOfLastDay;
            }
            CustomDate currentMonthCustomDate = CustomDate
                    .modifiDayForObject(currentMonthOfFirstDate, dayNumber);
            boolean today = DateUtil.isToday(currentMonthCustomDate);
            State state = State.CURRENT_MONTH_DAY;
            if (today) {
                state = State.TODAY;
            }
            // The selection is matched by day of month only. selectedCell keeps the unclicked
            // state, the grid gets CLICK_DAY or TODAY_CLICK, and the listener is told during the
            // build.
            if (selectedDate.day == currentMonthCustomDate.day) {
                selectedCell = new DayCell(currentMonthCustomDate, state, x, 0);
                currentMonthCustomDate.week = x;
                listener.onDateSelected(currentMonthCustomDate, x, 0,mode,slideDirection);
                State selectedState = State.CLICK_DAY;
                if (today) {
                    selectedState = State.TODAY_CLICK;
                }
                weekRows[0].cells[x] = new DayCell(
                        currentMonthCustomDate, selectedState, x, 0);
            } else {
                weekRows[0].cells[x] = new DayCell(currentMonthCustomDate,
                        state, x, 0);
            }

        }
    }

    /**
     * Lays out 42 cells indexed n = x + 7y, where firstDayWeekIndex is the column of day 1. Cells
     * before it take the previous month's last days, the next currentMonthOfDay cells take days 1
     * onward, and the rest start the next month.
     */
    private void buildMonthView() {

        int today = DateUtil.getCurrentMonthDay();
        // Used as the length of the month before when numbering the leading cells.
        int currentMonthOfLastDay = DateUtil.getMonthDays(
                selectedDate.year, selectedDate.month - 1);
        int currentMonthOfDay = DateUtil.getMonthDays(selectedDate.year,
                selectedDate.month);
        boolean isThisMonth = false;
        int firstDayWeekIndex = DateUtil.getFirstDayWeekIndex(selectedDate.year,
                selectedDate.month);
        boolean isTodayMonth = DateUtil.isCurrentMonth(selectedDate);

        int dayNumber = 0;
        for (int y = 0; y < 6; y++) {
            weekRows[y] = new WeekRow(y);
            for (int x = 0; x < 7; x++) {
                int currentWeekDayNumber = x + y * 7;
                if ((currentWeekDayNumber >= firstDayWeekIndex)
                        && (currentWeekDayNumber < firstDayWeekIndex
                        + currentMonthOfDay)) {
                    dayNumber++;
                    // If selectedDate.day is past this month's end, say 31 after moving into a
                    // 30-day month, it is cut to the last day here, before the match below, so the
                    // last day becomes selected.
                    if (dayNumber == currentMonthOfDay
                            && selectedDate.day > currentMonthOfDay) {
                        selectedDate.day = currentMonthOfDay;
                    }
                    isThisMonth = false;
                    // True only for today's day number when the shown month is today's month.
                    if (isTodayMonth && dayNumber == today) {
                        isThisMonth = true;
                    }
                    State state = State.CURRENT_MONTH_DAY;
                    if (isThisMonth) {
                        state = State.TODAY;
                    }

                    if (dayNumber == selectedDate.day) {
                        CustomDate currentMonthCustomDate = CustomDate
                                .modifiDayForObject(selectedDate,
                                        dayNumber);
                        selectedCell=new DayCell(currentMonthCustomDate, state,
                                x, y);
                        currentMonthCustomDate.week=x;
                        listener.onDateSelected(currentMonthCustomDate, x, y,mode,slideDirection);
                        State selectedState = State.CLICK_DAY;
                        if (isThisMonth) {
                            selectedState = State.TODAY_CLICK;
                        }
                        weekRows[y].cells[x] = new DayCell(
                                currentMonthCustomDate, selectedState, x, y);
                    } else {
                        weekRows[y].cells[x] = new DayCell(CustomDate.modifiDayForObject(
                                selectedDate, dayNumber), state, x, y);
                    }
                } else if (currentWeekDayNumber < firstDayWeekIndex) {
                    // Previous-month days run up to its last day. With firstDayWeekIndex 3 and
                    // currentMonthOfLastDay 30, n = 0, 1, 2 get 28, 29, 30.
                    weekRows[y].cells[x] = new DayCell(new CustomDate(
                            selectedDate.year, selectedDate.month - 1,
                            currentMonthOfLastDay
                                    - (firstDayWeekIndex
                                    - currentWeekDayNumber - 1)),
                            State.PAST_MONTH_DAY, x, y);
                } else if (currentWeekDayNumber >= firstDayWeekIndex
                        + currentMonthOfDay) {
                    // Next-month days start at 1. With firstDayWeekIndex 3 and a 30-day month, n =
                    // 33 gets 1 and n = 41 gets 9.
                    weekRows[y].cells[x] = new DayCell(new CustomDate(
                            selectedDate.year, selectedDate.month + 1,
                            currentWeekDayNumber - firstDayWeekIndex
                                    - currentMonthOfDay + 1),
                            State.NEXT_MONTH_DAY, x, y);
                }
            }
        }

    }

    public void refresh() {
        rebuildWeeks();
        invalidate();
    }

    /**
     * Moves selectedDate one month or seven days forward, then rebuilds with RIGHT so the build's
     * onDateSelected call carries it.
     */
    public void showNext() {
        if (mode == 0) {
            if (selectedDate.month == 12) {
                selectedDate.month = 1;
                selectedDate.year++;
            } else {
                selectedDate.month++;
            }
        } else if (mode == 1) {
            int daysCount = DateUtil.getMonthDays(selectedDate.year,
                    selectedDate.month);
            if (selectedDate.day + 7 > daysCount) {
                if (selectedDate.month == 12) {
                    selectedDate.month = 1;
                    selectedDate.year++;
                } else {
                    selectedDate.month++;
                }
                // Carries the overflow into the next month. With daysCount 30 and day 28, 28 + 7 =
                // 35 becomes day 7 - 2 = 5.
                selectedDate.day = 7 - (daysCount - selectedDate.day);
            } else {
                selectedDate.day = selectedDate.day + 7;
            }
        }

        slideDirection = CalendarViewPagerLisenter.SildeDirection.RIGHT;
        refresh();
    }

    public void showPrevious() {
        if (mode == 0) {
            if (selectedDate.month == 1) {
                selectedDate.month = 12;
                selectedDate.year--;
            } else {
                selectedDate.month--;
            }
        } else if (mode == 1) {
            // getMonthDays is given month - 1 here, the month being stepped back into, as in
            // buildMonthView.
            int daysCount = DateUtil.getMonthDays(selectedDate.year,
                    selectedDate.month - 1);
            if (selectedDate.day - 7 < 1) {
                if (selectedDate.month == 1) {
                    selectedDate.month = 12;
                    selectedDate.year--;
                } else {
                    selectedDate.month--;
                }

                // With day 3 and daysCount 31, 3 - 7 wraps to 31 - 7 + 3 = 27.
                selectedDate.day = (daysCount - 7) + selectedDate.day;
            } else {
                selectedDate.day -= 7;
            }
        }

        slideDirection = CalendarViewPagerLisenter.SildeDirection.LEFT;
        refresh();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 6; i++) {
            if (weekRows[i] != null) {
                weekRows[i].draw(canvas);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (width > 0) {
            // A width of 700 gives columns of 100, rows of 80, a height of 480 and a text size
            // near 33. The height is six rows in both modes.
            this.columnWidth = (width / 7.0F);
            this.rowHeight = (float) (this.columnWidth * 0.8);
            this.gap = (this.columnWidth / 3);
            height = (int) (this.rowHeight * 6);

            cellWidth = (int) this.columnWidth;
            cellHeight = cellWidth;

            this.textPaint.setTextSize(this.columnWidth / 3);

            // The parent's height is replaced by this exact height. With zero width the original
            // spec passes through and no sizes or bitmaps are set.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,
                    MeasureSpec.EXACTLY);

            // Every star image is decoded and scaled again on each measure with a positive width.
            starBrightBitmap = Bitmap.createScaledBitmap(
                    BitmapFactory.decodeResource(getResources(),
                            R.drawable.read_record_icon_star_bright), cellWidth, cellHeight, true);

            starDarkBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.read_record_icon_star_dark),  cellWidth, cellHeight, true);
            starWhiteBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.read_record_icon_star_white),  cellWidth, cellHeight, true);
            starUndoneBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.read_record_star_undown_select), cellWidth, cellHeight, true);
            starNoStateBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.read_record_star_nostate_select), cellWidth, cellHeight, true);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Fires on the first size change only, using the columnWidth set by onMeasure.
        if (!sizeReported) {
            listener.onCellWidthMeasured(this.columnWidth);
            sizeReported = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //返回true这样到ACTION_UP时才能收到消息

                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float deltaX = event.getX() - downX;
                float deltaY = event.getY() - downY;
                // A tap counts only if the finger moved less than the touch slop on both axes, and
                // the cell is taken from the down position.
                if ((Math.abs(deltaX) < touchSlop)
                        && (Math.abs(deltaY) < touchSlop)) {
                    // row comes from x and column from y, and they go to selectCell's x and y in
                    // that order. downX 250 and downY 170, with columns of 100 and rows of 80,
                    // give column 2, row 2.
                    int row = (int) (downX / columnWidth);
                    int column = (int) (downY / rowHeight);
                    selectCell(row, column);
                }

                break;

            default:
                break;
        }

        return true;
    }

    class WeekRow {

        public DayCell[] cells = new DayCell[7];
        public int index;

        WeekRow(int index) {
            this.index = index;
        }

        public void draw(Canvas canvas) {

            for (int i = 0; i < cells.length; i++) {
                if (cells[i] != null) {
                    cells[i].draw(canvas);
                }
            }
        }

    }

    /**
     * One grid slot: the date shown, its display State, and the column and row that place both its
     * bitmaps and its day number.
     */
    class DayCell {

        public CustomDate date;
        public State state;
        public int column;
        public int row;

        public DayCell(CustomDate date, State state, int column, int row) {
            super();
            this.date = date;
            this.state = state;
            this.column = column;
            this.row = row;
        }

        public void draw(Canvas canvas) {

            // The date's text is split: the part before the last hyphen picks the month's records,
            // and the full text picks the day.
            String dateKey = date.toString();

            String year_month = dateKey.substring(0, dateKey.lastIndexOf("-"));
            MonthReadRecords records = ReadHistoryActivity.monthRecords.get(year_month);
            DailyRecordVo recordVo = null;

            if (records != null) {
                recordVo = records.getRecordMap().get(dateKey);
                // Background star only for shown-month days with a record: bright when the target
                // status equals STANDARD's number, dark otherwise. Bitmaps are centred, so column
                // 2 with columns and cells of 100 gives left 250 - 50 = 200.
                if (recordVo != null && state != State.NEXT_MONTH_DAY && state != State.PAST_MONTH_DAY) {
                    if (recordVo.getTargetStatus().equals(TargetStatusEnum.STANDARD.getNo())) {
                        canvas.drawBitmap(starBrightBitmap, (float) (columnWidth * (column + 0.5)) - cellWidth * 0.5f, (float) (rowHeight * (row + 0.5)) - cellHeight * 0.5f, null);
                    } else {
                        canvas.drawBitmap(starDarkBitmap, (float) (columnWidth * (column + 0.5)) - cellWidth * 0.5f, (float) (rowHeight * (row + 0.5)) - cellHeight * 0.5f, null);
                    }

                }
            }

            // Adjacent-month days stay translucent even when a record was found. Clicked cells
            // also draw a selection star: white for a met target, undone for other statuses, and
            // no-state without a record.
            switch (state) {
                case TODAY:
                case CURRENT_MONTH_DAY:
                    if (recordVo != null && recordVo.getTargetStatus().equals(TargetStatusEnum.STANDARD.getNo())) {
                        textPaint.setColor(Color.parseColor("#165faa"));    //蓝色字体
                    } else {
                        textPaint.setColor(Color.parseColor("#ffffff"));    //白色字体
                    }
                    break;
                case PAST_MONTH_DAY:
                case NEXT_MONTH_DAY:
                    textPaint.setColor(Color.parseColor("#40000000"));    //半透明字体
                    break;
                case CLICK_DAY:
                case TODAY_CLICK:
                    if (recordVo != null && recordVo.getTargetStatus().equals(TargetStatusEnum.STANDARD.getNo())) {
                        textPaint.setColor(Color.parseColor("#165faa"));    //蓝色字体
                    } else {
                        textPaint.setColor(Color.parseColor("#ffffff"));    //白色字体
                    }
                    Bitmap selectBitmap = starNoStateBitmap;
                    if (recordVo != null) {
                        if (recordVo.getTargetStatus().equals(TargetStatusEnum.STANDARD.getNo())) {
                            selectBitmap = starWhiteBitmap;
                        } else {
                            selectBitmap = starUndoneBitmap;
                        }
                    }
                    canvas.drawBitmap(selectBitmap, (float) (columnWidth * (column + 0.5)) - cellWidth * 0.5f, (float) (rowHeight * (row + 0.5)) - cellHeight * 0.5f, null);

                    break;
            }

            // Centred by its measured width, with the baseline at three quarters of the row raised
            // by a quarter of the first digit's width. For row 0 with rows of 80, that is just
            // above 60.
            String dayNumberStr = date.day + "";
            canvas.drawText(dayNumberStr, (float) ((column + 0.5) * columnWidth - textPaint.measureText(dayNumberStr) / 2),
                    (float) ((row + 0.75) * rowHeight - textPaint.measureText(dayNumberStr, 0, 1) / 4), textPaint);

        }
    }

    /**
     * Receives the cell width once from onSizeChanged, the chosen date with its column, row, mode
     * and direction on builds and taps, and selectedDate after each rebuild.
     */
    public static interface CalendarListener {
        void onCellWidthMeasured(float cellSize);

        void onDateSelected(CustomDate date, int column, int row, int mode, CalendarViewPagerLisenter.SildeDirection slideDirection);

        void onCalendarUpdated(CustomDate customDate);
    }
}
