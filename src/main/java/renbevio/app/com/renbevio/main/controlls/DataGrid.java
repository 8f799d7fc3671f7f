/*
 * Draws a scrollable table of Cursor rows on a GridView canvas: a header row, then one line per
 * record, or several lines per record in multiline mode. Columns come from GridColumns/ColumnInfo,
 * loaded from a GridColumns table, and each row and cell takes a CellStyle from an optional
 * ICellListener. Each onDraw recomputes column positions, then paints the background, selection,
 * header, cells and grid lines, and records each drawn row's top and bottom so later taps can be
 * mapped back to rows. Touches go first to header column resizing and then to a GestureDetector
 * that drives row scrolling, column-snapped horizontal scrolling, flings, sort clicks, selection
 * and edit callbacks. Edited values live apart from the Cursor, in a SparseArray of per-row arrays
 * with one slot per editable column.
 */
package renbevio.app.com.renbevio.main.controlls;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.Scroller;
import android.widget.Toast;

import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Drawing and input share state here: mTopRow and mColumns.mScrollPosX define the viewport, and
 * rowTopBotPositions is written while drawing and read by tap handling, so taps resolve against
 * the most recent frame.
 */
public class DataGrid extends GridView {

    /**
     * Data type codes compared with ColumnInfo.getDataType(), whose values come from the DataType
     * column of the GridColumns table; parseEntityText, getRowMaxTextLines and setCellValue pick
     * formatting and Cursor getters by them.
     */
    public static final int DATA_TYPE_INTEGER = 4;
    public static final int DATA_TYPE_DOUBLE = 8;
    public static final int DATA_TYPE_VARCHAR = 12;
    public static final int DATA_TYPE_DATE = 91;
    public static final int DATA_TYPE_MONEY = 999;
    private static final int DATA_TYPE_BIT = 92;
    /**
     * Bit flags held together in ColumnInfo.flags, which is read from the Flags column; one value
     * can combine several, e.g. 8 | 2 = 10 is a fixed, editable column.
     */
    private static final int GRID_COLUMN_DEFAULT = 0;
    private static final int GRID_COLUMN_HIDDEN = 1; // column is not visible
    private static final int GRID_COLUMN_EDITABLE = 2;  // column is editable.
    private static final int GRID_COLUMN_CALCULABLE = 4; // column is calculable.
    private static final int GRID_COLUMN_FIXED = 8; // column is fixed (can not scroll to hide)
    private static final int GRID_COLUMN_IMAGE = 0x10;
    private static final int GRID_COLUMN_BACKGROUND = 0x100; // column value is a background color
    private static final int GRID_COLUMN_WANT_SEE = 0x200; // column may be checked in grid and visible
    private static final int GRID_COLUMN_NO_VALUE = 0x20;    // column shows no value
    private static final int GRID_COLUMN_DENY_SORTING = 0x40; // deny sorting
    private static final int GRID_COLUMN_HIDDEN_VALUE = 0x80; // hidden value
    private static final int DATA_TYPE_IMAGE = 100;
    /**
     * Columns of this data type get no text from the Cursor-reading branches, which leave the
     * string empty for it.
     */
    private static final int DATA_TYPE_FILL = 0x10;
    private static final int DATA_TYPE_MSU = 998;

    private static int cnt;

    /**
     * Held in mSortOrder and used by drawHeader to choose which sort mark to paint.
     */
    public enum SortOrder {
        ASCENDING,
        DESCENDING
    }

    /**
     * Three-step cycle passed to onHeaderClicked; setNextClickType advances it INIT, ASC, DESC,
     * INIT on every header tap, whatever column was tapped and whatever mSortOrder is.
     */
    public enum ClickType {
        INIT,
        ASC,
        DESC,
    }

    /**
     * Callbacks for styling, calculating and interacting with grid cells
     */
    public interface ICellListener {
        Bitmap onGetImage(int imageIndex);

        /**
         * Takes no row argument: the grid moves mCursor to the row before calling, so an
         * implementation reads the current Cursor row; null falls back to
         * CellStyleCollection.getDefault().
         */
        CellStyle onCalculateRowStyle();

        /**
         * Called for each visible cell with the row's style; returning null keeps the row style
         * for that cell.
         */
        CellStyle onCalculateColumnStyle(CellStyle rowStyle, ColumnInfo column);

        /**
         * Used by parseEntityText for calculable columns that have no edited value; the result's
         * toString() is parsed with Double.valueOf, so it must be numeric, and null shows an empty
         * cell.
         */
        Object onCellCalculate(int row, int column, Object[] value);

        /**
         * Asked only for editable DiscountI and DiscountII columns, with the already formatted
         * edited text; a non-null result replaces the text after a round trip through
         * Double.valueOf.
         */
        Object onDiscountCalculate(int row, int column, Object value);

        /**
         * Fired on ACTION_UP after a header drag has resized the column at this index.
         */
        void onColumnWidthChanged(int nColumNum);

        /**
         * bSortOrderChanged is false when the tapped column denies sorting; clickType is the value
         * after the cycle has already advanced.
         */
        void onHeaderClicked(int nColumnNum, boolean bSortOrderChanged, ClickType clickType);

        /**
         * Also fired by setSelectedRow and by the move* methods; during the move* calls
         * isEditCellEnabled() returns false.
         */
        void onCellSelected(int nRow, int nColumnNum);

        void onCellLongPress(int nRow, int nColumnNum);

        /**
         * Fired right after onCellSelected when a tapped data cell belongs to an editable column.
         */
        void onCellEdit(int nRow, int nColumnNum, int nDataType);

    }

    /**
     * One cycle shared by all header taps; see ClickType.
     */
    private ClickType clickType = ClickType.INIT;

    /**
     * Записи, которые будут отображены в гриде.
     */
    private Cursor mCursor;
    /**
     * Flag that indicate is grid used in cell selection mode
     */
    private boolean mCellSelectEnabled = true;
    /**
     * False only while onCellSelected runs from a move* method, so a listener can tell those calls
     * from taps through isEditCellEnabled().
     */
    private boolean mEditCellEnabled = true;
    /**
     * Set by enableMultilineAndCenterText. It sizes each row by the most lines any of its cells
     * wraps to and draws cells as centred StaticLayouts instead of single drawText lines.
     */
    private boolean multilineAndCenterTextEnabled = false;
    /**
     * Count cached from the Cursor, refreshed only in setCursor; it bounds drawing, selection, row
     * hit-testing and flinging.
     */
    private int mRecordCount;
    /**
     * Whole rows that fit below the header, computed in onLayout; it is the page size for
     * selection moves, scroll extent and fling end checks.
     */
    private int mRows;
    /**
     * 1 when a partly visible row remains below the last whole row, else 0; isSelectedRowOnScreen
     * counts that row as visible.
     */
    private int mPartialRows;
    /**
     * Cursor position of the first drawn row; all vertical scrolling moves it in whole rows.
     */
    private int mTopRow;
    /**
     * Per-row geometry written by calculateEntitiesHeight, filled only in multiline mode;
     * drawLines and computeVerticalScrollRange read it.
     */
    private List<RowInfo> displayRowsInfoList = new ArrayList<>(100);
    /**
     * Used for StaticLayout measuring and multiline drawing, while mTextPaint draws single-line
     * cells.
     */
    private TextPaint textPaint = new TextPaint();
    private Paint mTextPaint;
    private Paint mHeaderTextPaint;
    /**
     * Negative ascent of mTextPaint, taken in initDataGrid; used to centre text vertically and to
     * size the sort mark.
     */
    private int mAscent;
    private final Path mAscendingMarkPath = new Path();
    private final Path mDescendingMarkPath = new Path();
    private int mMarkWidth;
    private int mMarkHeight;
    private int mHeaderHeight = 50;
    private int mRowHeight = 50;
    private int mHeaderTextSize = 16;
    private int mTextSize = 16;
    /**
     * Horizontal inset for text and clip rectangles; also the starting value of the vertical
     * padding.
     */
    private final int leftPadding = 2;
    /**
     * Space above text inside a row. textTotalPadding is added to every row's height, so the row
     * pitch is mRowHeight + textTotalPadding.
     */
    private int textVerticalPadding = leftPadding;
    private int textTotalPadding = textVerticalPadding * 2;
    private final int selectedRowColor = Color.rgb(208, 211, 255);
    private final int selectedCellColor = Color.rgb(143, 152, 236);
    /**
     * Extra bottom space in pixels, turned into whole rows in computeVerticalScrollRange so the
     * last rows can scroll above it.
     */
    private int mExtraBottomPadding = 0;

    // calculated columns properties
    private GridColumns mColumns;
    /**
     * Последняя колонка, до которой выполнена горизонтальная прокрутка
     */
    private int mScrolledToColumn = 1;


    /**
     * Информация о выбранной ячейке
     */
    private int mSelectedRow;
    /**
     * -1 means no selection, as for mSelectedRow; ResetGrid and column changes set it back to -1.
     */
    private int mSelectedColumn;
    private ICellListener mCellListener;
    /**
     * Drawing parameters
     */
    private Paint mHeaderPaint, mBgFill;

    private boolean mResizeEnable = true;
    // columns resize
    private int mResizeColumn = -1;
    /// end columns change size

    private int mMaxEditedRowsCount = 0;

    /**
     * Maps a row identity (the Cursor int at mIdentityColumn, or the row position when there is
     * none) to an Object[] with one slot per editable column, indexed by
     * ColumnInfo.getEditableIndex(); setCellValue fills it and drawing and getCellValue read it.
     */
    private SparseArray mEditedHash;
    // editing part end

    // sorting
    private int mIdentityColumn = -1; // уникальный идентификатор
    // default sort column
    private int mDefaultSortColumn;
    // current sort column
    private int mSortColumn = -1;
    /**
     * Null until set. drawHeader paints the descending mark for null, and onSingleTapUp's toggle
     * turns null into ASCENDING.
     */
    private SortOrder mSortOrder;
    // END SORTING

    private GestureDetector mGestureDetector;

    /**
     * initDataGrid must run first because setText and setTextColor use mTextPaint, which it
     * creates.
     */
    public DataGrid(Context context) {
        super(context);
        initDataGrid();
        // mText only matters in measureWidth when the width spec is not EXACTLY.
        setText("Red");
        setTextColor(Color.RED);
    }

    public DataGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDataGrid();
        setText("Red");
        setTextColor(Color.BLACK);
    }

    private void setText(String string) {
        mText = string;
        // measureWidth depends on mText, so a new string needs a new layout pass as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    private void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /**
     * Set data layer
     *
     * @param p_cursor
     */
    public void setCursor(Cursor p_cursor) {
        // Replacing the cursor resets the vertical and horizontal scroll and clears the selection;
        // with a null cursor mRecordCount is 0 and onDraw paints only the header and lines.
        mCursor = p_cursor;
        mRecordCount = mCursor != null ? mCursor.getCount() : 0;
        ResetGrid();
        invalidate();
    }

    public void setCellListener(ICellListener cellListener) {
        mCellListener = cellListener;
    }

    /**
     * Устанавливает текущую колонку, по которой выполняется сортировка
     *
     * @param p_column
     */
    public void setSortColumn(int p_column) {
        // Only stores the index: nothing is reordered and no redraw is requested, so callers
        // requery and invalidate themselves.
        mSortColumn = p_column;
    }

    private void setDefaultSortColumn(int p_column) {
        // The default column is where onSingleTapUp returns to when a non-default sort column is
        // tapped while descending.
        mDefaultSortColumn = p_column;
        setSortColumn(p_column);
    }

    public void setSortColumnByDbField(String field) {
        // A field not found in the columns falls back to column 0, not -1; mColumns must be set
        // before calling.
        int column = mColumns.getColumnIndexByDbField(field);
        setSortColumn(column != -1 ? column : 0);
    }

    public void setDefaultSortColumnByDbField(String field) {
        int column = mColumns.getColumnIndexByDbField(field);
        setDefaultSortColumn(column != -1 ? column : 0);
    }

    public void setSortOrder(SortOrder sortOrder) {
        mSortOrder = sortOrder;
    }

    public int getSortColumn() {
        return mSortColumn;
    }

    public String getSortColumnField() {
        // Returns an empty string while no sort column is set (-1).
        return getDbFieldForColumn(getSortColumn());
    }

    public SortOrder getSortOrder() {
        return mSortOrder;
    }

    public void setIdentityColumn(int p_column) {
        // Index of a Cursor column, not a grid column; the integer read from it keys mEditedHash.
        mIdentityColumn = p_column;
    }

    public void setRowHeaderHeight(int pixels) {
        mHeaderHeight = pixels;
    }

    public void setRowHeight(int pixels) {
        mRowHeight = pixels;
    }

    public void setRowAndHeaderHeight(int pixels) {
        mRowHeight = mHeaderHeight = pixels;
    }

    /**
     * Grows the row to at least 1.33 times the text size and sets the vertical padding to 15% of
     * the row: size 40 with row 50 gives 53.2, so the row becomes 53, the padding 7 and the total
     * 14. textTotalPadding never drops below leftPadding (2).
     */
    public void setTextSize(int pixels) {
        mTextSize = pixels;
        mTextPaint.setTextSize(mTextSize);
        textPaint.setTextSize(mTextSize);
        if (mRowHeight < mTextSize * 1.33) {
            mRowHeight = (int) (1.33 * mTextSize);
        }
        textVerticalPadding = (int) (mRowHeight * 0.15);
        textTotalPadding = textVerticalPadding * 2;
        if (textTotalPadding < leftPadding)
            textTotalPadding = leftPadding;
    }

    public void setHeaderTextSize(int pixels) {
        // Only grows the header: size 30 with a 50 pixel header stays 50, since 39.9 < 50.
        mHeaderTextSize = pixels;
        mHeaderTextPaint.setTextSize(mHeaderTextSize);
        if (mHeaderHeight < mHeaderTextSize * 1.33)
            mHeaderHeight = (int) (1.33 * mHeaderTextSize);
    }

    /**
     * onFling multiplies the vertical velocity by this value / 10, so the default 15 scales it by
     * 1.5.
     */
    private int mFlingVelocity = 15;

    public void setFlingVelocity(int velocityPercentage) {
        mFlingVelocity = velocityPercentage;
    }

    public GridColumns getColumns(){ return mColumns; }

    public void setColumns( GridColumns columns ) {
        // init resets horizontal scroll, computes positions and numbers the editable columns;
        // arrays stored in mEditedHash rely on that numbering.
        mColumns = columns;
        columns.init();
    }

    public void setAdditionalBottomPadding(int paddingPixels) {
        mExtraBottomPadding = paddingPixels;
    }

    public void setSelectionEnabled(boolean enabled) {
        mCellSelectEnabled = enabled;
    }

    public int getSelectedRow(){ return mSelectedRow; }

    public boolean isEditCellEnabled() {
        return mEditCellEnabled;
    }

    public void setSelectedRow(int nRow)
    {
        // Neither moves the viewport nor redraws; the listener is notified even if the row did not
        // change.
        mSelectedRow = nRow;
        if (mCellListener != null) mCellListener.onCellSelected(nRow, mSelectedColumn);
    }

    public void setSelectedColumn( int nColumn ) {
        // Redraws only on change, and does not notify the listener.
        if (mSelectedColumn != nColumn) {
            mSelectedColumn = nColumn;
            invalidate();
        }
    }

    public SparseArray getEditedValues() {
        // Hands out the grid's own map, so changes made to it show on the next draw.
        return mEditedHash;
    }

    public void setEditedValues( SparseArray editedValues ) {
        mEditedHash = editedValues;
    }

    public int getScrollPos(){ return mTopRow; }

    public void scrollToPos( int pos ) {
        // Clamped to 0..computeVerticalScrollRange(), the same bound scrolling uses; no redraw
        // here, restoreGridState requests it.
        mTopRow = Math.max(0, Math.min(computeVerticalScrollRange(), pos));
    }

    public void setMaxEditedRowsCount( int count ) {
        // When positive, moveSelectionDown scrolls one extra row whenever the selection sits this
        // many or more rows below mTopRow.
        mMaxEditedRowsCount = count;
    }

    public boolean isResizeEnable() {
        return mResizeEnable;
    }

    public void setResizeEnable(boolean enable) {
        mResizeEnable = enable;
    }

    public void replaceColumns(GridColumns cols) {
        // Unlike setColumns, init is not called, so the horizontal offset and editable indexes
        // already held by cols are used as they are.
        mColumns = cols;
        mColumns.calculatePaintParams();
        mSelectedColumn = -1;
        invalidate();
    }

    public void setColumnVisibility( int idx, boolean visible) {
        // Indexes at or beyond the column count are ignored; the selected column is cleared and
        // the grid redrawn.
        if (idx < mColumns.getLength()) {
            mColumns.setColumnVisibility(idx, visible);
            mSelectedColumn = -1;
            invalidate();
        }
    }


    public void setColumnWidth( int idx, int width ) {
        if (idx < mColumns.getLength()) {
            mColumns.setColumnWidth(idx, width);
            mSelectedColumn = -1;
            invalidate();
        }
    }

    /**
     * Инициализация всех параметров гриде
     */
    private void initDataGrid() {

        // Text Properties
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(0xFF000000);
        // ascent() is negative, so mMarkHeight below is positive: an ascent of -15 gives a mark 15
        // high and 7 wide.
        mAscent = (int) mTextPaint.ascent();
        textPaint = new TextPaint();
        textPaint.setTextSize(mTextSize);
        mHeaderTextPaint = new Paint();
        mHeaderTextPaint.setAntiAlias(true);
        mHeaderTextPaint.setTextSize(mHeaderTextSize);
        mHeaderTextPaint.setColor(0xFF000000);


        // Sort Header Mark
        mMarkHeight = -mAscent;
        mMarkWidth = mMarkHeight / 2;
        // The ascending mark points up, with its apex at the top centre and its base along the
        // bottom; the descending path is the same triangle upside down.
        mAscendingMarkPath.moveTo(mMarkWidth / 2, 0);
        mAscendingMarkPath.lineTo(mMarkWidth, mMarkHeight);
        mAscendingMarkPath.lineTo(0, mMarkHeight);
        mAscendingMarkPath.close();
        mDescendingMarkPath.moveTo(0, 0);
        mDescendingMarkPath.lineTo(mMarkWidth, 0);
        mDescendingMarkPath.lineTo(mMarkWidth / 2, mMarkHeight);
        mDescendingMarkPath.close();
        mHeaderPaint = new Paint();
        mHeaderPaint.setColor(Color.GRAY);
        mHeaderPaint.setStrokeWidth(1);
        mHeaderPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBgFill = new Paint();
        mHeaderPaint.setColor(Color.WHITE);
        mBgFill.setStyle(Paint.Style.FILL);


        setPadding(3, 3, 3, 3);

        mRecordCount = 0;
        // The detector receives every event from onTouchEvent, after the resize handling there.
        mGestureDetector = new GestureDetector(new GestureListener());

        setHorizontalScrollBarEnabled(true);
        setVerticalScrollBarEnabled(true);

        // An empty edit map to start with; setEditedValues can replace it.
        mEditedHash = new SparseArray();

        ResetGrid();
    }

    /**
     * Also called from initDataGrid, when mColumns is still null, hence the null check.
     */
    private void ResetGrid() {

        mTopRow = 0;
        if (null != mColumns) {
            mColumns.mScrollPosX = 0;
        }

        mSelectedRow = -1;
        mSelectedColumn = -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    private String mText;

    /**
     * EXACTLY takes the given size; otherwise the width is that of mText plus horizontal padding,
     * capped by the spec size under AT_MOST.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = (int) mTextPaint.measureText(mText) + getPaddingLeft()
                    + getPaddingRight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }

        return result;
    }

    /**
     * UNSPECIFIED yields 0 height; EXACTLY and AT_MOST both take the full spec size.
     */
    private int measureHeight(int measureSpec) {
        int result = 0;

        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        }

        return result;
    }

    private CellStyle getStyleForCurrentRow() {
        // Callers must have moved mCursor to the row, since the listener reads the current row.
        if (mCellListener != null) {
            CellStyle calculatedStyle = mCellListener.onCalculateRowStyle();
            if (calculatedStyle != null)
                return calculatedStyle;
        }
        return CellStyleCollection.getDefault();
    }

    private CellStyle getStyleForCurrentColumn(CellStyle rowStyle, ColumnInfo column) {
        if (mCellListener != null) {
            CellStyle calculatedStyle = mCellListener.onCalculateColumnStyle(rowStyle, column);
            if (calculatedStyle != null)
                return calculatedStyle;
        }
        return rowStyle;
    }

    /**
     * The whole body sits inside a catch that reports to ErrorHandler, so an exception from a
     * listener or Cursor read ends the frame instead of propagating.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        try {
            super.onDraw(canvas);

            mHeaderPaint.setStrokeWidth(1);

            // Paint width is the view width, or the scrolled total of the columns when that is
            // narrower: total 600, offset 100, view 720 gives 500.
            int w = Math.min(getMeasuredWidth(), mColumns.mSumColumnWidth - mColumns.mScrollPosX);
            int h;
            int rowsCount;
            // Rows needed to cover the area below the header, rounded up, but no more than remain
            // after mTopRow: height 560, header 50, row 50 gives (510 + 49) / 50 = 11, or 5 if
            // only 5 records remain.
            rowsCount = Math.min((getMeasuredHeight() - mHeaderHeight + (mRowHeight - 1)) / mRowHeight, mRecordCount
                    - mTopRow);

            int bottom = Math.min(mRowHeight * rowsCount, getMeasuredHeight()
                    - mHeaderHeight);
            // Single-line height adds textTotalPadding once per row; in multiline mode
            // calculateEntitiesHeight measures each row and also refills displayRowsInfoList.
            if (mCursor == null || !multilineAndCenterTextEnabled) {
                h = bottom + mHeaderHeight + textTotalPadding * rowsCount;
            } else {
                h = calculateEntitiesHeight(rowsCount, getMeasuredHeight());
            }


            // calculate columns
            mColumns.calculatePaintParams();

            drawBackground(canvas, w, h);

            // Runs before the map below is cleared, so it uses row bounds recorded during the
            // previous frame; drawEntityText refills the map during this one.
            drawSelectionBackground(canvas, w);

            rowTopBotPositions.clear();

            drawHeader(canvas);

            if (mCursor != null) {
                drawEntityInfo(canvas, rowsCount, w);
            }

            drawLines(canvas, w, h, rowsCount);
        } catch (Exception ex) {
            ErrorHandler
                    .catchError("Exception in DataGrid.onDraw", ex);
        }
    }

    /**
     * In single-line mode row separators fall every mRowHeight + textTotalPadding below the
     * header; in multiline mode they use the stored bottoms. Vertical separators mark each visible
     * column's right edge unless it is scrolled under the fixed block.
     */
    private void drawLines(Canvas canvas, int w, int h, int rowsCount) {
        mHeaderPaint.setColor(Color.GRAY);
        canvas.drawLine(0, 0, w, 0, mHeaderPaint);
        canvas.drawLine(0, mHeaderHeight, w, mHeaderHeight, mHeaderPaint);

        if (multilineAndCenterTextEnabled) {
            for (int i = 0; i < displayRowsInfoList.size(); i++) {
                RowInfo rowInfo = displayRowsInfoList.get(i);
                canvas.drawLine(0, rowInfo.bottom, w, rowInfo.bottom, mHeaderPaint);
            }
        } else {
            for (int i = 2; i < rowsCount + 2; i++) {
                canvas.drawLine(0, mHeaderHeight + (mRowHeight + textTotalPadding) * (i - 1), w,
                        mHeaderHeight + (mRowHeight + textTotalPadding) * (i - 1), mHeaderPaint);
            }
        }
        canvas.drawLine(0, 0, 0, getMeasuredHeight(), mHeaderPaint);

        ColumnInfo colInfo;
        for (int i = 0; i < mColumns.getLength(); i++) {
            colInfo = mColumns.getColumn(i);
            if (colInfo.isVisible()
                    && (colInfo.isFixed() || (colInfo.scrolledRight > mColumns.mFirstVisibleColumnWidth))) {
                canvas.drawLine(colInfo.scrolledRight, 0, colInfo.scrolledRight,
                        h, mHeaderPaint);
            }
        }
    }

    /**
     * Stacks rows down from the header, each maxLines * mRowHeight + textTotalPadding high: with
     * row 50, padding 14 and line counts 1 and 3, the bottoms are 114 and 278 below a 50 pixel
     * header. The returned height is capped at viewHeight + mHeaderHeight.
     */
    private int calculateEntitiesHeight(int rowsCount, int viewHeight) {
        int maxLines;
        int fullHeight = mHeaderHeight;
        int top = 0;
        int height;
        int bottom;
        displayRowsInfoList.clear();
        for (int i = mTopRow; i < mTopRow + rowsCount; i++) {
            // The cursor must be on the row first, since the style callback and getRowMaxTextLines
            // read the current row; unreachable positions are skipped.
            if (mCursor.moveToPosition(i)) {
                CellStyle rowStyle;
                rowStyle = getStyleForCurrentRow();
                maxLines = getRowMaxTextLines(rowStyle);

                top = fullHeight;
                height = mRowHeight * maxLines;
                bottom = top + height + textTotalPadding;
                displayRowsInfoList.add(new RowInfo(top, bottom, maxLines));
                fullHeight = bottom;
            }
        }
        fullHeight = Math.min(fullHeight, viewHeight + mHeaderHeight);
        return fullHeight;
    }

    /**
     * Paints each visible header clipped to its column, with scrollable headers clipped at the
     * fixed block's right edge so they slide underneath it; the sort column also gets the mark for
     * mSortOrder.
     */
    private void drawHeader(Canvas canvas) {
        int left;
        int top;
        int right;
        int y;
        float middleParams;

        ColumnInfo colInfo;
        for (int i = 0; i < mColumns.getLength(); i++) {
            colInfo = mColumns.getColumn(i);

            if (colInfo.isVisible()) {
                middleParams = 0;
                // left is where the text starts, while top is used as the left edge of the clip
                // rectangle.
                left = colInfo.scrolledLeft + getPaddingLeft();
                top = colInfo.clipLeft + getPaddingLeft();
                // Baseline that centres the text vertically: header 50 and ascent -15 give (50 +
                // 15) / 2 = 32, plus the top padding.
                y = (mHeaderHeight - mAscent) / 2 + getPaddingTop();
                right = colInfo.clipRight - leftPadding;

                // if column not fully hidden, just paint it
                if (colInfo.isFixed() || right > mColumns.mFirstVisibleColumnWidth) {
                    canvas.save();
                    canvas.clipRect(top, 0, right, mHeaderHeight);
                    // The mark is drawn only if its right edge clears the fixed block; the text
                    // then moves right by the mark width plus 2.
                    if (i == mSortColumn) {
                        int x = left + mMarkWidth;
                        if (colInfo.isFixed() || x > mColumns.mFirstVisibleColumnWidth) {
                            canvas.save();
                            canvas.translate(left, getPaddingTop() + (mHeaderHeight - mMarkHeight) / 2f);
                            if (mSortOrder == SortOrder.ASCENDING) {
                                canvas.drawPath(mAscendingMarkPath, mHeaderTextPaint);
                            } else {
                                canvas.drawPath(mDescendingMarkPath, mHeaderTextPaint);
                            }
                            canvas.restore();

                            left += mMarkWidth + 2;
                        }
                    }

                    mHeaderTextPaint.setTextSize(mHeaderTextSize);
                    // Headers narrower than the column are centred: column 100, text 60 gives an
                    // offset of 20.
                    if (mHeaderTextPaint.measureText(colInfo.getHeader()) < colInfo.getWidth())
                        middleParams = (colInfo.getWidth() - mHeaderTextPaint.measureText(colInfo.getHeader())) / 2f;
                    // No text is drawn when not even the first character fits in the column width
                    // minus the paddings.
                    if (mHeaderTextPaint.measureText(colInfo.getHeader().substring(0, 1)) < colInfo.getWidth() - (leftPadding + getPaddingLeft()))
                        canvas.drawText(colInfo.getHeader(), left + middleParams, y, mHeaderTextPaint);
                    canvas.restore();
                    // end draw header
                }
            }

        }
    }

    /**
     * entityFieldHeight adds up the heights of the rows drawn so far, so it is each row's top
     * offset below the header; a row the cursor cannot reach adds no height.
     */
    private void drawEntityInfo(Canvas canvas, int rowsCount, int w) {
        ColumnInfo colInfo;
        CellStyle rowStyle;
        int maxLines;
        int entityFieldHeight = 0;
        for (int i = mTopRow; i < mTopRow + rowsCount; i++) {

            if (mCursor.moveToPosition(i)) {
                rowStyle = getStyleForCurrentRow();
                // In single-line mode every row counts as one line, with no text measuring.
                maxLines = !multilineAndCenterTextEnabled ? 1 : getRowMaxTextLines(rowStyle);

                for (int j = 0; j < mColumns.getLength(); j++) {


                    colInfo = mColumns.getColumn(j);
                    if (colInfo.isVisible()) {
                        CellStyle columnStyle = getStyleForCurrentColumn(rowStyle, colInfo);
                        drawColumnInfo(canvas, colInfo, columnStyle, w, i, j, entityFieldHeight, maxLines);
                    }

                }
                entityFieldHeight += maxLines * mRowHeight + textTotalPadding;
            }
        }
    }

    /**
     * Clips to the cell, widened by leftPadding on each side, so fills and text stay inside it;
     * the save and restore pair also undoes the translate made in drawEntityText.
     */
    private void drawColumnInfo(Canvas canvas, ColumnInfo colInfo, CellStyle columnStyle, int w, int rowNum, int columnNum, int entityFieldHeight, int maxLines) {
        int left;
        int top;
        int right;
        int bottom;
        String value;

        left = colInfo.scrolledLeft + getPaddingLeft();
        top = colInfo.clipLeft;
        bottom = entityFieldHeight + mHeaderHeight;
        right = colInfo.clipRight - leftPadding;


        canvas.save();
        canvas.clipRect(top, bottom - leftPadding, right + leftPadding, bottom + mRowHeight * maxLines + leftPadding + textTotalPadding);
        drawCustomBGColor(canvas, colInfo, columnStyle, rowNum, bottom, w, maxLines);
        mHeaderPaint.setColor(Color.GRAY);
        drawAssortmentEntity(canvas, colInfo, left, bottom, maxLines);
        if (!colInfo.hasNoValue() && !colInfo.isHiddenValue()) { //entity info
            // Edited values are looked up by the identity column's value when one is set,
            // otherwise by row position, matching how setCellValue stores them.
            int identity = mIdentityColumn == -1 ? rowNum : mCursor.getInt(mIdentityColumn);
            value = parseEntityText(colInfo, (Object[]) mEditedHash.get(identity), rowNum, columnNum);
            if (value != null) {
                drawEntityText(canvas, value, columnStyle, colInfo, rowNum, top, right, left, bottom, maxLines, leftPadding);
            }

        }
        canvas.restore();
    }

    /**
     * For columns with the background flag, the Cursor value is parsed by Color.parseColor and
     * fills the cell just inside the grid lines; a NULL or empty value leaves the cell unfilled.
     */
    private void drawAssortmentEntity(Canvas canvas, ColumnInfo colInfo, int left, int bottom, int maxLines) {
        String value;
        if (!colInfo.hasBackground())
            return;
        int index = mCursor.getColumnIndex(colInfo.getDbField());
        value = mCursor.isNull(index) ? "" : mCursor.getString(index);
        if (!TextUtils.isEmpty(value)) {
            mBgFill.setColor(Color.parseColor(value));
            int smth_left = Math.round(left - getPaddingLeft() + mHeaderPaint.getStrokeWidth());
            int smth_top = Math.round(bottom + mHeaderPaint.getStrokeWidth());
            canvas.drawRect(
                    new Rect(
                            smth_left,
                            smth_top,
                            colInfo.clipRight,
                            bottom + mRowHeight * maxLines + textTotalPadding), mBgFill);
        }
    }

    /**
     * Cells whose right edge is hidden under the fixed block are skipped entirely, including their
     * row-bounds record used for hit-testing.
     */
    private void drawEntityText(Canvas canvas, String value, CellStyle columnStyle, ColumnInfo colInfo, int rowNum, int top, int right, int left, int bottom, int maxLines, int leftPadding) {
        int oldFlags = mTextPaint.getFlags();
        // Всегда отображать фиксированные колонки и колонки, правее границы
        if (colInfo.isFixed() || right > mColumns.mFirstVisibleColumnWidth) {
            int justHeight = mRowHeight * maxLines;
            int setBottom = (multilineAndCenterTextEnabled ? justHeight + bottom : mRowHeight + bottom) + textTotalPadding;
            // Stores each drawn row's top and bottom for tap hit-testing and keeps the largest
            // bottom seen among its cells. Single-line rows use mRowHeight + bottom + padding
            // as their bottom. Only cells with a non-null value that are fixed or lie past the
            // fixed block record anything.
            if (rowTopBotPositions.get(rowNum) == null)
                rowTopBotPositions.put(rowNum, new Integer[]{bottom, setBottom});
            else if (rowTopBotPositions.get(rowNum)[1] < setBottom) {
                rowTopBotPositions.put(rowNum, new Integer[]{bottom, setBottom});
            }
            // textPaint is set up from the column style on every cell because one paint is shared
            // by all cells and by getRowMaxTextLines.
            if (multilineAndCenterTextEnabled) {
                textPaint.setFlags(oldFlags | columnStyle.getTextFlags());
                textPaint.setTypeface(columnStyle.getTypeface());
                textPaint.setTextSkewX(columnStyle.isItalic() ? -0.25f : 0f);
                textPaint.setColor(columnStyle.textColor);
                textPaint.setTextAlign(Paint.Align.LEFT);
                StaticLayout staticLayout;
                int align;
                align = colInfo.getWidth() - leftPadding;
                // Cells of the Name field start at the column's left edge instead of being
                // centred.
                if (colInfo.dbField.equals("Name")) {
                    top = left;
                    canvas.translate(top, bottom + textVerticalPadding);
                } else {
                    // center the text horizontally within the column
                    float textWidth = textPaint.measureText(value);
                    // Text narrower than the column width minus leftPadding is shifted right by
                    // half the gap: width 100, text 40 gives an offset of 29.
                    canvas.translate(left + (textWidth < align ? (align - textWidth) / 2 : 0f),
                            bottom + (Math.round((float) justHeight / 2) - Math.round((float) maxLines * mRowHeight / 2)) + textVerticalPadding);
                }
                // Wraps at the column width minus leftPadding, the same width getRowMaxTextLines
                // measured with, so the line count matches the height reserved for the row.
                staticLayout = new StaticLayout(value, textPaint, align, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
                staticLayout.draw(canvas);
            } else {
                mTextPaint.setFlags(oldFlags | columnStyle.getTextFlags());
                mTextPaint.setTypeface(columnStyle.getTypeface());
                mTextPaint.setTextSkewX(columnStyle.isItalic() ? -0.25f : 0f);
                mTextPaint.setColor(columnStyle.textColor);
                // Baseline centres one line within mRowHeight and then moves down by the vertical
                // padding.
                canvas.drawText(value, left, bottom + (mRowHeight - mAscent) / 2f + textVerticalPadding, mTextPaint);
            }
        }
        // Restores the flags saved at entry so underline or strike-through from one cell's style
        // does not carry into the next cell.
        mTextPaint.setFlags(oldFlags);
    }

    /**
     * Fills the whole canvas, then paints the header and row area white up to width w and height
     * h, so space past the last column or row keeps the canvas colour.
     */
    private void drawBackground(Canvas canvas, int w, int h) {
        canvas.drawColor(Color.parseColor("#E8EAF6"));
        mHeaderPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, w, mHeaderHeight, mHeaderPaint);
        canvas.drawRect(0, mHeaderHeight, w, h, mHeaderPaint);
    }

    /**
     * Acts only when the selected row is on screen and bounds were recorded for it: the row band
     * gets selectedRowColor, and a selected column that is not hidden under the fixed block also
     * gets selectedCellColor.
     */
    private void drawSelectionBackground(Canvas canvas, int w) {
        if (mSelectedRow >= 0 && isSelectedRowOnScreen()) {
            mHeaderPaint.setColor(selectedRowColor);
            Integer[] res;
            if (rowTopBotPositions.get(mSelectedRow) != null) {
                res = rowTopBotPositions.get(mSelectedRow);
                if (res.length == 0) return;
                int bottom = res[1];
                int top = res[0];
                canvas.drawRect(0, top, w, bottom, mHeaderPaint);
                //cell selection
                if (mSelectedColumn >= 0 && mSelectedColumn <= mColumns.getLength()) {
                    ColumnInfo colInfo = mColumns.getColumn(mSelectedColumn);

                    if (colInfo.isFixed() || colInfo.scrolledRight > mColumns.mFirstVisibleColumnWidth) {
                        mHeaderPaint.setColor(selectedCellColor);
                        canvas.drawRect(colInfo.clipLeft, top, colInfo.clipRight, bottom, mHeaderPaint);
                    }
                }
            }
        }
    }

    /**
     * Columns with needColored get the canvas colour from the header down. A row style whose
     * bgColor is not -1 then paints the row band, clipped to the cell, except for the selected row
     * so its selection colour stays visible.
     */
    private void drawCustomBGColor(Canvas canvas, ColumnInfo colInfo, CellStyle rowStyle, int rowNum, int bottom, int w, int maxLines) {
        mHeaderPaint.setColor(Color.parseColor("#E8EAF6"));
        if (colInfo.isNeedColored()) {
            int top = mHeaderHeight;
            int bot = getMeasuredHeight() + textTotalPadding;
            canvas.drawRect(colInfo.clipLeft, top, colInfo.clipRight, bot, mHeaderPaint);
        }
        if (mSelectedRow != rowNum && rowStyle.bgColor != -1) {
            mHeaderPaint.setColor(rowStyle.bgColor);
            canvas.drawRect(0, bottom, w, bottom + mRowHeight * maxLines + textTotalPadding, mHeaderPaint);
        }
    }

    /**
     * Picks the text from one of three sources: the edited array for an editable column that has
     * one, a listener calculation for calculable columns, and otherwise the current Cursor row's
     * field. An editable column with no edits yet falls through to the other two.
     */
    private String parseEntityText(ColumnInfo colInfo, Object[] arr, int rowNum, int colNum) {
        String value = "";
        if (colInfo.isEditable() && arr != null) {
            int index = colInfo.getEditableIndex();
            // Dates are parsed and formatted again; money and MSU values must be Double in the
            // array, which is what setCellValue stores for those types.
            value = arr[index] != null ? arr[index].toString() : "";
            if (colInfo.getDataType() == DATA_TYPE_DATE) {

                if (value != null && value.length() > 0) {
                    value = Convert.dateToString(Convert.getDateFromString(value));
                }
            } else if (colInfo.getDataType() == DATA_TYPE_MONEY) {
                value = arr[index] != null ? Convert.moneyToStringDebit((Double) arr[index]) : "";
            } else if (colInfo.getDataType() == DATA_TYPE_MSU) {
                value = arr[index] != null ? Convert.msuToString((Double) arr[index]) : "";
            } else if (colInfo.getDataType() == DATA_TYPE_BIT) {
                value = arr[index] != null ? arr[index].toString() : "";
            }

            if (colInfo.dbField.equals("DiscountI") || colInfo.dbField.equals("DiscountII")) {
                if (mCellListener.onDiscountCalculate(rowNum, colNum, value) != null) {
                    value = mCellListener.onDiscountCalculate(rowNum, colNum, value).toString();
                    value = (Double.valueOf(value)).toString();
                }
            }
        } else if (colInfo.isCalculable()) {
            // Without a listener a calculable column shows empty text.
            if (mCellListener == null)
                return "";
            Object objValue = mCellListener.onCellCalculate(rowNum, colNum, arr);
            if (objValue == null) {
                return "";
            }
            // The listener's result goes through toString and Double.valueOf. 0.5 gives 0.50 via
            // String.format and 12.5 gives 12.50 via DecimalFormat; DecimalFormat("#.00") alone
            // would print .50 for 0.5, hence the split at 1.
            Double d = Double.valueOf(objValue.toString());
            if (d < 1) {
                value = String.format("%.2f", d);
            } else {
                value = d > 0 ? new DecimalFormat("#.00").format(d) : "0,00";
            }
        }
        // else just print value from database

        else {
            // A field missing from the cursor shows empty text. Other types use getString, which
            // can return null for a NULL field, and drawColumnInfo does not draw a null value.
            int index = mCursor.getColumnIndex(colInfo.getDbField());
            if (index == -1) {
                value = "";
            } else {
                if (colInfo.getDataType() == DATA_TYPE_MONEY) {
                    value = mCursor.isNull(index) ? "" : Convert.moneyToStringDebit(mCursor.getDouble(index));
                } else if (colInfo.getDataType() == DATA_TYPE_MSU) {
                    value = mCursor.isNull(index) ? "" : Convert.msuToString(mCursor.getDouble(index));
                } else if (colInfo.getDataType() == DATA_TYPE_FILL) {
                    // do nothing
                } else {
                    value = mCursor.getString(index);
                }
            }
        }
        return value;
    }

    /**
     * Calculates how many lines should contain row of specified style
     * if there're text entities wider than their column appropriate row just involves
     * related amount of lines totally
     * @param rowStyle specifies style of which row characteristics must be determined
     * @return amount of lines contain text (whole row as well)
     */
    private int getRowMaxTextLines(CellStyle rowStyle) {
        // Starts at 1 so each row gets at least one line. Each visible column's Cursor text is
        // wrapped in its own style at the column width minus leftPadding, and the largest line
        // count wins: text wrapping to 3 lines makes the row 3 * mRowHeight tall.
        int rowMaxLines = 1;

        ColumnInfo col;
        String textValue;
        StaticLayout staticLayout;
        CellStyle columnStyle;
        int index;
        for (int i = 0; i < mColumns.getLength(); i++) {
            col = mColumns.getColumn(i);

            // A column is skipped only when it has both the no-value and hidden-value flags;
            // edited and calculated values are not measured, only Cursor text.
            if (col.isVisible() && !(col.hasNoValue() && col.isHiddenValue())) {
                index = mCursor.getColumnIndex(col.getDbField());
                textValue = "";
                if (index != -1) {
                    if (col.getDataType() == DATA_TYPE_MONEY) {
                        textValue = mCursor.isNull(index) ? "" : Convert.moneyToStringDebit(mCursor.getDouble(index));
                    } else if (col.getDataType() == DATA_TYPE_MSU) {
                        textValue = mCursor.isNull(index) ? "" : Convert.msuToString(mCursor.getDouble(index));
                    } else if (col.getDataType() == DATA_TYPE_FILL) {
                        // do nothing
                    } else {
                        textValue = mCursor.getString(index);
                    }
                }
                if (textValue != null) {
                    columnStyle = getStyleForCurrentColumn(rowStyle, col);
                    int oldFlags = textPaint.getFlags();
                    textPaint.setFlags(oldFlags | columnStyle.getTextFlags());
                    textPaint.setTypeface(columnStyle.getTypeface());
                    textPaint.setTextSkewX(columnStyle.isItalic() ? -0.25f : 0f);
                    textPaint.setTextAlign(Paint.Align.LEFT);

                    // Style flags are applied before measuring because bold or skewed text can
                    // wrap differently; they are reset right after.
                    staticLayout = new StaticLayout(textValue, textPaint, col.getWidth() - leftPadding, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
                    textPaint.setFlags(oldFlags);
                    if (rowMaxLines < staticLayout.getLineCount()) rowMaxLines = staticLayout.getLineCount();
                }
            }
        }

        return rowMaxLines;
    }

    // returns the column under x, or the last visible column before it
    private int calculateColumnByPos(int x, boolean isForTouchEvent) {

        // Positions are recomputed first so x is compared with current scrolled coordinates. With
        // columns at 0..100 and 100..200 and x at 150, the selection variant returns 1 and the
        // touch variant returns 0. When nothing is hit, the touch variant returns the last visible
        // column and the selection variant returns -1.
        mColumns.calculatePaintParams();

        int selected_column = -1;
        int last_visible = -1;
        for (int i = 0; i < mColumns.getLength(); i++) {
            ColumnInfo colInfo = mColumns.getColumn(i);
            if (colInfo.isVisible()) {
                if (x >= colInfo.scrolledLeft && x < colInfo.scrolledRight) {
                    selected_column = i;
                    break;
                }
                last_visible = i;
            }
        }

        return isForTouchEvent ? last_visible : selected_column;
    }

    /// selection
    /// row selection
    private final HashMap<Integer, Integer[]> rowTopBotPositions = new HashMap<>();

    /**
     * Uses the bounds recorded by the last draw, inclusive at both ends; header taps and rows at
     * or past mRecordCount give -1.
     */
    private int calculateRowByPos(int y) {
        int selectedRow = -1;
        //clicked on header
        if (y <= mHeaderHeight) {
            return selectedRow;
        }
        for (Map.Entry<Integer, Integer[]> entry : rowTopBotPositions.entrySet()) {
            Integer[] pairIntegers = entry.getValue();
            if (pairIntegers[0] <= y && pairIntegers[1] >= y) {
                selectedRow = entry.getKey();
                break;
            }
        }
        if (selectedRow >= mRecordCount)
            return -1;
        return selectedRow;
    }

    /// end selection

    public String getCellValue(int row, int column) {
        return getCellValue(row, mColumns.getColumn(column));
    }

    /**
     * @param row          index in underlying set of data
     * @param currentColumn
     * @return Cell Value from Cursor using row and dbfield
     */
    public String getCellValue(int row, ColumnInfo currentColumn) {
        // Edited values win only when an identity column is set; otherwise the raw Cursor string
        // is returned, without the formatting parseEntityText applies.
        String Value = "";
        if (mCursor != null && mCursor.moveToPosition(row)) {
            boolean valueExists = false;
            if (mIdentityColumn != -1) {
                int identity = mCursor.getInt(mIdentityColumn);
                Object[] objects = (Object[]) mEditedHash.get(identity);
                if (currentColumn.isEditable() && objects != null) {
                    int editableIndex = currentColumn.getEditableIndex();
                    Value = objects[editableIndex] != null ?
                            objects[editableIndex].toString() : "";
                    valueExists = true;
                }
            }
            if (!valueExists) {
                int index = mCursor.getColumnIndex(currentColumn.getDbField());
                Value = mCursor.getString(index);
            }
        }
        return Value;
    }

    // Use only if working with editable fields.
    public void setCellValue(int row, int column, Object value) {
        // The row position becomes the identity value when an identity column exists. A row's
        // first edit copies every other editable column's current Cursor value into a new array,
        // typed by data type (Integer, Double or String, null for NULL), so later reads see a
        // complete row; later edits replace one slot.
        Object[] objects;
        if (mCursor != null && mCursor.moveToPosition(row)) {
            if (mIdentityColumn != -1) {
                row = mCursor.getInt(mIdentityColumn);
            }
            objects = (Object[]) mEditedHash.get(row);
            if (objects != null) {
                if (mColumns.getColumn(column).getEditableIndex() != -1) {
                    objects[mColumns.getColumn(column).getEditableIndex()] = value;
                } else {
                    // A column without an editable index has no slot, so nothing is stored and a
                    // short toast is shown instead.
                    Toast.makeText(this.getContext(), "I can not insert value =(", Toast.LENGTH_SHORT).show();
                }
                invalidate();
            } else {
                objects = new Object[mColumns.mNumEditableColumns];
                for (int i = 0; i < mColumns.getLength(); i++) {
                    if (mColumns.getColumn(i).isEditable()) {
                        int index = mColumns.getColumn(i).getEditableIndex();
                        // The array is sized from mNumEditableColumns, so indexes from an outdated
                        // numbering are skipped.
                        if (index >= 0 && index < mColumns.mNumEditableColumns) {
                            if (i == column) {
                                objects[index] = value;
                            } else {
                                int indexToValue = mCursor.getColumnIndex(mColumns.getColumn(i).getDbField());
                                int type = mColumns.getColumn(i).getDataType();
                                switch (type) {
                                    case DATA_TYPE_INTEGER:
                                        objects[index] = mCursor.isNull(indexToValue) ? null : mCursor.getInt(indexToValue);
                                        break;
                                    case DATA_TYPE_MONEY:
                                    case DATA_TYPE_MSU:
                                    case DATA_TYPE_DOUBLE:
                                        objects[index] = mCursor.isNull(indexToValue) ? null : mCursor.getDouble(indexToValue);
                                        break;
                                    case DATA_TYPE_IMAGE:
                                        objects[index] = mCursor.isNull(indexToValue) ? null : mCursor.getString(indexToValue);
                                    default:
                                        objects[index] = mCursor.isNull(indexToValue) ? null : mCursor.getString(indexToValue);
                                }
                            }
                        }
                    }
                }
                mEditedHash.put(row, objects);
                invalidate();
            }
        }
    }

    /*
     * Возвраащает имя поля БД, на котором основана колонка сетки
     */
    public String getDbFieldForColumn(int position) {
        return ( position >= 0 && position < mColumns.getLength() )
                ?   mColumns.getColumn(position).getDbField()
                : "";
    }
    /// Scrolling
    /**
     * Подсчет вертикальной прокрутки
     */
    @Override
    protected int computeVerticalScrollExtent() {
        // Scroll metrics are in rows, not pixels: the extent is mRows and the offset below is
        // mTopRow.
        return mRows;
    }

    /**
     * Подсчет вертикального сдвига тумбы в полосе прокрутки
     */
    @Override
    protected int computeVerticalScrollOffset() {
        return mTopRow;
    }

    /**
     * Подсчет полного диапазона прокрутки
     */
    @Override
    protected int computeVerticalScrollRange() {
        // Range in rows: 100 records, 100 pixels of extra padding with 50 pixel rows (mult 2) and
        // mRows 10 give 100 + 2 - 10 + 12 = 104. Each multiline row on screen adds its extra
        // lines. The same value caps mTopRow in scrolling, flinging and scrollToPos.
        int mult = (int) Math.round((double) mExtraBottomPadding / mRowHeight);

        int multilineHeight = mRecordCount;

        for (RowInfo rowInfo : displayRowsInfoList) {
            multilineHeight += rowInfo.textMaxLines - 1;
        }

        return Math.max(multilineHeight + mult - mRows + 12, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // Only on a layout change: height 560, header 50 and row 50 give mRows 10 with 10 pixels
        // left over, so mPartialRows is 1.
        if (changed) {
            mRows = Math.max(0, (getHeight() - mHeaderHeight)
                    / mRowHeight);

            mPartialRows = ((getHeight() - mHeaderHeight - (mRows * mRowHeight)) > 0) ? 1
                    : 0;
        }

    }

    /**
     * Any touch during a fling stops it and marks it just stopped, so a long press that follows is
     * ignored once. A header drag changes the chosen column's width by the finger's travel since
     * the last move, with a minimum of 20: from 100 wide, a move from x 300 to 320 gives 120.
     * Every event then goes to the GestureDetector, and the method always returns true.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            if (mFlingInProgress) {
                mFlingJustStopped = true;
                mFlingInProgress = false;
            }
            int x = (int) ev.getX();
            int y = (int) ev.getY();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // touching the header starts resizing of the column left of the touch point
                    if (y <= mHeaderHeight) {
                        mResizeColumnCurX = x;
                        mResizeColumn = mResizeEnable ? calculateColumnByPos(x, true) : -1;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mResizeColumn != -1 && mColumns.getLength() > mResizeColumn) {
                        int delta = mResizeColumnCurX - x;
                        int newWidth = mColumns.getColumn(mResizeColumn).getWidth() - delta;
                        // Widths below 20 are raised to 20 so a column cannot collapse while
                        // dragging.
                        mColumns.getColumn(mResizeColumn).setWidth(newWidth > 20 ? newWidth : 20);
                        mResizeColumnCurX = x;
                        mColumns.calculatePaintParams();
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (mResizeColumn != -1) {
                        if (mCellListener != null) {
                            mCellListener.onColumnWidthChanged(mResizeColumn);
                        }
                        mResizeColumn = -1;
                    }
                    break;
            }
            mGestureDetector.onTouchEvent(ev);
            return true;
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in DataGrid.onTouchEvent", ex);
            return true;
        }
    }

    /**
     * Scrolls just enough to keep mSelectedRow inside the mRows whole rows: mRows 10, top 0 and
     * selection 12 make the top 3; a selection above the top becomes the top.
     */
    private void adjustViewPortOnSelectionMove() {
        if (mRows > 0 && mSelectedRow > mTopRow + mRows - 1) {
            mTopRow = mSelectedRow - mRows + 1;
        }
        if (mSelectedRow < mTopRow) {
            mTopRow = mSelectedRow;
        }
    }

    /**
     * The partial row at the bottom counts as on screen.
     */
    private boolean isSelectedRowOnScreen() {
        return mSelectedRow >= mTopRow && mRows > 0 && mSelectedRow < mTopRow + mRows + mPartialRows;
    }

    /**
     * With no selection, the first drawn row becomes selected without notifying the listener or
     * redrawing; at row 0 nothing happens. A selection scrolled off screen jumps to the top row
     * instead of moving up.
     */
    public void moveSelectionUp() {
        if (mSelectedRow == -1) {
            mSelectedRow = mTopRow;
        } else if (mSelectedRow > 0) {
            if (isSelectedRowOnScreen()) {
                mSelectedRow--;
            } else {
                mSelectedRow = mTopRow;
            }
            adjustViewPortOnSelectionMove();
            if (mCellListener != null) {
                mEditCellEnabled = false;
                mCellListener.onCellSelected(mSelectedRow, mSelectedColumn);
                mEditCellEnabled = true;
            }
            invalidate();
        }
    }

    /**
     * Unlike moveSelectionUp, this notifies the listener and redraws in every case except an empty
     * cursor.
     */
    public void moveSelectionDown() {
        if (mRecordCount == 0) {
            return;
        }
        if (mSelectedRow == -1) {
            mSelectedRow = mTopRow;
        } else if (mSelectedRow < mRecordCount - 1) {
            if (isSelectedRowOnScreen()) {
                mSelectedRow++;
            } else {
                mSelectedRow = mTopRow;
            }
            adjustViewPortOnSelectionMove();
        }
        // Keeps the selection within mMaxEditedRowsCount rows of the top when that limit is set.
        if (mMaxEditedRowsCount > 0 && mSelectedRow - mTopRow >= mMaxEditedRowsCount) {
            mTopRow++;
        }
        if (mCellListener != null) {
            mEditCellEnabled = false;
            mCellListener.onCellSelected(mSelectedRow, mSelectedColumn);
            mEditCellEnabled = true;
        }
        invalidate();
    }

    /**
     * Moves to the next visible editable column to the right; when there is none, nothing changes.
     * Horizontal scroll grows by one scrollable column width at a time until the column's
     * unscrolled right edge minus mScrollPosX fits in the view width.
     */
    public void moveSelectionRight() {
        if (mColumns.getNumEditableColumns() == 0) {
            return;
        }
        if (mSelectedRow == -1) {
            mSelectedRow = mTopRow;
        }
        for (int i = mSelectedColumn + 1; i < mColumns.getLength(); i++) {
            ColumnInfo colInfo = mColumns.getColumn(i);
            if (!colInfo.isEditable() || !colInfo.isVisible()) {
                continue;
            }
            adjustViewPortOnSelectionMove();
            mSelectedColumn = i;
            int viewWidth = getMeasuredWidth();
            ColumnInfo selectedColumn = mColumns.getColumn(mSelectedColumn);
            while (selectedColumn.right - mColumns.mScrollPosX > viewWidth) {
                // getNextScrolledColumn also advances mFirstEnableScrolledColumn, keeping that
                // index in step with the offset until the next calculatePaintParams.
                mColumns.mScrollPosX += mColumns.getNextScrolledColumn().getWidth();
            }
            if (mCellListener != null) {
                mEditCellEnabled = false;
                mCellListener.onCellSelected(mSelectedRow, mSelectedColumn);
                mEditCellEnabled = true;
            }
            invalidate();
            break;
        }
    }

    /**
     * Same as moveSelectionRight, but jumps to the rightmost visible editable column.
     */
    public void moveToRight() {
        if (mColumns.getNumEditableColumns() == 0) {
            return;
        }
        if (mSelectedRow == -1) {
            mSelectedRow = mTopRow;
        }
        for (int i = mColumns.getLength() - 1; i >= 0; i--) {
            ColumnInfo colInfo = mColumns.getColumn(i);
            if (!colInfo.isVisible() || !colInfo.isEditable()) {
                continue;
            }
            adjustViewPortOnSelectionMove();
            mSelectedColumn = i;
            int viewWidth = getMeasuredWidth();
            ColumnInfo selectedColumn = mColumns.getColumn(mSelectedColumn);
            while (selectedColumn.right - mColumns.mScrollPosX > viewWidth) {
                mColumns.mScrollPosX += mColumns.getNextScrolledColumn().getWidth();
            }
            if (mCellListener != null) {
                mEditCellEnabled = false;
                mCellListener.onCellSelected(mSelectedRow, mSelectedColumn);
                mEditCellEnabled = true;
            }
            invalidate();
            break;
        }
    }

    /**
     * Moves to the previous visible editable column, scrolling back by preceding scrollable column
     * widths while its left edge would fall under the fixed block and some offset remains.
     */
    public void moveSelectionLeft() {
        if (mColumns.getNumEditableColumns() == 0) {
            return;
        }
        if (mSelectedRow == -1) {
            mSelectedRow = mTopRow;
        }
        for (int i = mSelectedColumn - 1; i >= 0; i--) {
            ColumnInfo colInfo = mColumns.getColumn(i);
            if (!colInfo.isEditable() || !colInfo.isVisible()) {
                continue;
            }
            adjustViewPortOnSelectionMove();
            mSelectedColumn = i;
            ColumnInfo selectedColumn = mColumns.getColumn(i);
            while (mColumns.mScrollPosX > 0
                    && selectedColumn.left - mColumns.mScrollPosX < mColumns.mFirstVisibleColumnWidth
                    && mColumns.mFirstEnableScrolledColumn > 0) {
                mColumns.mScrollPosX -= mColumns.getPrevScrolledColumn().getWidth();
            }
            if (mCellListener != null) {
                mEditCellEnabled = false;
                mCellListener.onCellSelected(mSelectedRow, mSelectedColumn);
                mEditCellEnabled = true;
            }
            invalidate();
            break;
        }
    }

    /**
     * Same as moveSelectionLeft, but jumps to the leftmost visible editable column.
     */
    public void moveToLeft() {
        if (mColumns.getNumEditableColumns() == 0) {
            return;
        }
        if (mSelectedRow == -1) {
            mSelectedRow = mTopRow;
        }
        for (int i = 0; i < mColumns.getLength(); i++) {
            ColumnInfo colInfo = mColumns.getColumn(i);
            if (!colInfo.isVisible() || !colInfo.isEditable()) {
                continue;
            }
            adjustViewPortOnSelectionMove();
            mSelectedColumn = i;
            ColumnInfo selectedColumn = mColumns.getColumn(i);
            while (mColumns.mScrollPosX > 0
                    && selectedColumn.left - mColumns.mScrollPosX < mColumns.mFirstVisibleColumnWidth
                    && mColumns.mFirstEnableScrolledColumn > 0) {
                mColumns.mScrollPosX -= mColumns.getPrevScrolledColumn().getWidth();
            }
            if (mCellListener != null) {
                mEditCellEnabled = false;
                mCellListener.onCellSelected(mSelectedRow, mSelectedColumn);
                mEditCellEnabled = true;
            }
            invalidate();
            break;
        }
    }

    public void enableMultilineAndCenterText() {
        multilineAndCenterTextEnabled = true;
    }

    public int getmRowHeight() {
        return mRowHeight;
    }

    public void setCellStyles(CellStyleCollection styles) {
    }

    /**
     * Turns a Scroller fling into whole-row changes of mTopRow, reposting itself each frame until
     * the scroller finishes, the data edge is reached or a touch clears mFlingInProgress.
     */
    private class FlingRunnable implements Runnable {
        private final Scroller mScroller;

        private int mLastFlingY;

        FlingRunnable() {
            mScroller = new Scroller(getContext());
        }

        void start(int initialVelocity) {
            // Negative velocities start at Integer.MAX_VALUE so y can fall within the scroller's
            // 0..MAX range; positive ones start at 0.
            int initialY = initialVelocity < 0 ? Integer.MAX_VALUE : 0;
            mLastFlingY = initialY;
            mScroller.fling(0, initialY, 0, initialVelocity, 0, Integer.MAX_VALUE, 0,
                    Integer.MAX_VALUE);

            mFlingInProgress = true;
            post(this);
        }

        private void endFling() {
            mFlingInProgress = false;
        }

        public void run() {
            if (!mFlingInProgress) {
                return;
            }
            if (mRecordCount == 0) {
                endFling();
                return;
            }

            final Scroller scroller = mScroller;
            boolean more = scroller.computeScrollOffset();
            final int y = scroller.getCurrY();

            // Flip sign to convert finger direction to list items direction
            // (e.g. finger moving down means list is moving towards the top)
            int delta = mLastFlingY - y;

            // Limit one frame of a fling to the visible height
            if (delta > 0) {
                // One frame moves at most the inner view height minus one pixel in either
                // direction.
                delta = Math.min(getHeight() - getPaddingBottom() - getPaddingTop() - 1, delta);
            } else {
                delta = Math.max(-(getHeight() - getPaddingBottom() - getPaddingTop() - 1), delta);
            }

            // Integer division truncates toward zero, so movement smaller than a row is carried
            // over through mLastFlingY below.
            int rows = delta / mRowHeight;
            // Moving forward ends once mTopRow equals mRecordCount - mRows; moving back ends at
            // row 0. A zero-row step never ends the fling by itself.
            boolean atEnd = rows > 0 ? mTopRow == mRecordCount - mRows : rows < 0 && mTopRow == 0;

            if (!atEnd)
                atEnd = !more;

            // mTopRow uses the same clamp as onScroll, so a fling cannot pass
            // computeVerticalScrollRange().
            if (!atEnd) {
                mTopRow = Math.max(0, Math.min(computeVerticalScrollRange(), mTopRow
                        + rows));
                invalidate();
                // Keeps the part of delta that did not fill a whole row: row 50, last 0, y 130
                // gives delta -130, rows -2 and a new mLastFlingY of 100, so 30 pixels carry into
                // the next frame.
                mLastFlingY = y + delta - rows * mRowHeight;
                post(this);
            } else {
                endFling();
            }
        }
    }

    //_______________________________________________End (Fling)

    //_______________________________________________GRIDSTATE

    public class GridState {
        /**
         * Snapshot for getGridState and restoreGridState; getGridState fills only selectedRow and
         * scrollPos, leaving sortOrder and sortField null.
         */
        SortOrder sortOrder;
        String sortField;
        int selectedRow;
        int scrollPos;
    }

    public GridState getGridState() {
        GridState result = new GridState();
        result.selectedRow = getSelectedRow();
        result.scrollPos = getScrollPos();
        return result;
    }

    public void restoreGridState( GridState state) {
        // setSelectedRow notifies the listener before the scroll position is applied.
        setSelectedRow(state.selectedRow);
        scrollToPos(state.scrollPos);
        invalidate();
    }

    //_______________________________________________End (GridState)

    private class RowInfo {
        /**
         * top and bottom are canvas y values that already include the header height.
         */
        int top;
        int bottom;
        int textMaxLines;

        public RowInfo(int top, int bottom, int textMaxLines) {
            this.top = top;
            this.bottom = bottom;
            this.textMaxLines = textMaxLines;
        }

        public int getHeight() {
            return bottom - top;
        }
    }

    //_______________________________________________GridColumn class

    /**
     * класс колонки
     */
    public static class ColumnInfo {

        /**
         * One grid column: header text, Cursor field, data type, width and flag bits, plus
         * positions recomputed by GridColumns.calculatePaintParams.
         */
        private final String header;
        private final int dataType;
        private int width;
        private int flags;
        private final String dbField;
        private boolean needColored = false;
        /**
         * -1 until GridColumns.init numbers editable columns 0, 1, 2... in array order; used as
         * the slot in mEditedHash arrays.
         */
        private int editableIndex = -1;
        /**
         * Display order written back by GridColumns.save; moveColumnUp and moveColumnDown adjust
         * it.
         */
        private int ordinalIndex;
        /**
         * The column's row position in the query result when loaded; moving columns does not
         * change it.
         */
        private final int posInEditArray;
        private final short linked;
        private final int id;
        private String descr;

        // positions after horizontal scrolling and their clipping by fixed columns
        private int scrolledLeft, scrolledRight, clipLeft, clipRight;
        // fixed left and right positions
        private int left, right;

        ColumnInfo(int pos, int id, String Header, int dataType, int Width, int Flags, String DbField, int Ordinal,  short linked, String descr) {
            this.ordinalIndex = Ordinal;
            this.posInEditArray = pos;
            this.id = id;
            this.header = Header;
            this.descr = descr;
            this.width = Width;
            this.dataType = dataType;
            this.flags = Flags;
            this.dbField = DbField;
            this.linked = linked;
        }

        public void setCalculable(boolean flag) {
            // (flags | X) ^ X clears bit X whatever its state: flags 6 with X 4 gives 2. The same
            // pattern is used by the other setters.
            this.flags = flag ? flags|GRID_COLUMN_CALCULABLE : (flags|GRID_COLUMN_CALCULABLE)^GRID_COLUMN_CALCULABLE;
        }

        boolean isNeedColored() {
            return needColored;
        }

        public void setNeedColored(boolean flag) {
            this.needColored = flag;
        }

        boolean isCalculable() {
            return (this.flags & GRID_COLUMN_CALCULABLE) > 0;
        }

        public String getHeader() {
            return header;
        }

        public int getDataType() {
            return dataType;
        }

        void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return this.width;
        }

        // edit column
        public void setEditable(boolean flag) {
            this.flags = flag ? flags|GRID_COLUMN_EDITABLE : (flags|GRID_COLUMN_EDITABLE)^GRID_COLUMN_EDITABLE;
        }

        public boolean isEditable() {
            return (this.flags & GRID_COLUMN_EDITABLE) > 0;
        }

        public void setVisible( boolean flag ) {
            // Visible means the hidden bit is clear, so setVisible(true) clears
            // GRID_COLUMN_HIDDEN.
            this.flags = flag ? (flags|GRID_COLUMN_HIDDEN)^GRID_COLUMN_HIDDEN : flags|GRID_COLUMN_HIDDEN;
        }

        public boolean isVisible() {
            return (this.flags & GRID_COLUMN_HIDDEN) <= 0;
        }

        public void setWantSee( boolean wantSee ) {
            // Only affects setColumnVisibilityByLink, which shows a linked column only when this
            // bit is set.
            this.flags = !wantSee ? (flags|GRID_COLUMN_WANT_SEE)^GRID_COLUMN_WANT_SEE : flags|GRID_COLUMN_WANT_SEE;
        }

        public boolean isWantSee() {
            return ( this.flags & GRID_COLUMN_WANT_SEE ) > 0;
        }


        public String getDbField() {
            return dbField;
        }

        public int getEditableIndex() {
            return editableIndex;
        }

        void setEditableIndex(int value) {
            this.editableIndex = value;
        }

        void setOrdinalIndex(int value) {
            this.ordinalIndex = value;
        }

        int getOrdinalIndex() {
            return this.ordinalIndex;
        }

        int getFlags() {
            return this.flags;
        }

        public boolean isFixed() {
            return (flags & GRID_COLUMN_FIXED) > 0;
        }

        public void setFixed(boolean flag) {
            this.flags = flag ? flags|GRID_COLUMN_FIXED : (flags|GRID_COLUMN_FIXED)^GRID_COLUMN_FIXED;
        }

        int getId() {
            return this.id;
        }

        public int getPosInEditArray() {
            return posInEditArray;
        }

        boolean hasImage() {
            return (this.flags & GRID_COLUMN_IMAGE) > 0;
        }

        boolean hasBackground() {
            return (this.flags & GRID_COLUMN_BACKGROUND) > 0;
        }

        boolean hasNoValue() {
            return (this.flags & GRID_COLUMN_NO_VALUE) > 0;
        }

        boolean isSortingDenied() {
            return (this.flags & GRID_COLUMN_DENY_SORTING) > 0;
        }

        boolean isHiddenValue() {
            return (this.flags & GRID_COLUMN_HIDDEN_VALUE) > 0;
        }

        public short getLinked() {
            return linked;
        }

        public String getDescription() {
            return descr;
        }

        public void setDescription( String descr ) {
            this.descr = descr;
        }

    }

    public static class CellStyleCollection {
        /**
         * Arial, plain, black text, bgColor -1 (which drawCustomBGColor treats as no fill) and
         * priority 100000.
         */
        private static final CellStyle defaultStyle = new CellStyle("Arial", 0, true, Color.BLACK, true, -1, -1, 100000, -1);
        private final SparseArray<CellStyle> mCellStyles = new SparseArray<>();

        void add(int styleId, CellStyle style) {
            mCellStyles.put(styleId, style);
        }

        /**
         * IDs not loaded into the collection fall back to the default style.
         */
        CellStyle get(int styleId) {
            CellStyle style = mCellStyles.get(styleId);
            if (style != null) {
                return style;
            }
            return getDefault();
        }

        public static CellStyle getDefault() {
            return defaultStyle;
        }

        /**
         * NULL fields map to -1 markers (no font style, background, image or priority) or to black
         * text; the cursor is closed even when reading fails.
         */
        public void loadFromDatabase() {
            Cursor cursor = Db.getInstance()
                    .selectSQL("SELECT StyleID, Font, FontStyle, FontColor, BackgroundColor, ImageIndex, PaintPriority FROM Styles");
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        int styleIdIndex = cursor.getColumnIndex("StyleID");
                        int fontIndex = cursor.getColumnIndex("Font");
                        int fontStyleIndex = cursor.getColumnIndex("FontStyle");
                        int fontColorIndex = cursor.getColumnIndex("FontColor");
                        int bgColorIndex = cursor.getColumnIndex("BackgroundColor");
                        int imageIndexIndex = cursor.getColumnIndex("ImageIndex");
                        int priorityIndex = cursor.getColumnIndex("PaintPriority");
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);
                            boolean haveTextColor = !cursor.isNull(fontColorIndex);
                            boolean haveBgColor = !cursor.isNull(bgColorIndex);
                            int styleId = cursor.getInt(styleIdIndex);
                            String fontName = cursor.getString(fontIndex);
                            int fontStyle = cursor.isNull(fontStyleIndex) ? -1 : cursor.getInt(fontStyleIndex);
                            int textColor = haveTextColor ? cursor.getInt(fontColorIndex) : Color.BLACK;
                            int bgColor = haveBgColor ? cursor.getInt(bgColorIndex) : -1;
                            int imageIndex = cursor.isNull(imageIndexIndex) ? -1 : cursor.getInt(imageIndexIndex);
                            int priority = cursor.isNull(priorityIndex) ? -1 : cursor.getInt(priorityIndex);
                            add(styleId, new CellStyle(fontName, fontStyle, haveTextColor, textColor, haveBgColor,
                                    bgColor, imageIndex, priority, -1));
                        }
                    }
                } catch (Exception ex) {
                    ErrorHandler.catchError("Exception in CellStyleCollection.loadFromDatabase()", ex);
                } finally {
                    cursor.close();
                }
            }
        }

        /**
         * Walks the styles from the lowest priority number up, taking each property from the first
         * style that defines it, with the default style last to fill the rest. B (priority 1,
         * background only) and A (priority 2, text colour) give B's background and A's text
         * colour. Two styles with equal priority keep only the later one.
         */
        public CellStyle getCompositeStyle(ArrayList<Integer> styleIDs) {
            if (styleIDs.isEmpty()) {
                return getDefault();
            }
            // styles ordered by paint priority, default style last
            SortedMap<Integer, CellStyle> stylesByPriority = new TreeMap<>();
            int maxPriority = 0;
            for (int i = 0; i < styleIDs.size(); i++) {
                CellStyle style = get(styleIDs.get(i));
                stylesByPriority.put(style.priority, style);
                maxPriority = Math.max(maxPriority, style.priority);
            }
            maxPriority++;
            stylesByPriority.put(maxPriority, getDefault());
            // -1, false and an empty font name mark properties that no style has set yet.
            CellStyle result = new CellStyle("", -1, false, -1, false, -1, -1, -1, -1);
            for (CellStyle style : stylesByPriority.values()) {
                if (Convert.isNullOrBlank(result.fontName)) {
                    result.fontName = style.fontName;
                }
                if (result.fontStyle == -1) {
                    result.fontStyle = style.fontStyle;
                }
                if (!result.haveTextColor) {
                    result.haveTextColor = style.haveTextColor;
                    result.textColor = style.textColor;
                }
                if (!result.haveBgColor) {
                    result.haveBgColor = style.haveBgColor;
                    result.bgColor = style.bgColor;
                }
                if (result.imageIndex == -1) {
                    result.imageIndex = style.imageIndex;
                }
            }
            return result;
        }

        /**
         * Same as getCompositeStyle except that font style bits are combined: once a font style is
         * set, every later style's bits are ORed in, so bold 1 and italic 2 give 3.
         */
        public CellStyle getCompositeDinamicStyle(ArrayList<Integer> styleIDs) {
            if (styleIDs.isEmpty()) {
                return getDefault();
            }
            // styles ordered by paint priority, default style last
            SortedMap<Integer, CellStyle> stylesByPriority = new TreeMap<>();
            int maxPriority = 0;
            for (int i = 0; i < styleIDs.size(); i++) {
                CellStyle style = get(styleIDs.get(i));
                stylesByPriority.put(style.priority, style);
                maxPriority = Math.max(maxPriority, style.priority);
            }
            maxPriority++;
            stylesByPriority.put(maxPriority, getDefault());
            CellStyle result = new CellStyle("", -1, false, -1, false, -1, -1, -1, -1);
            for (CellStyle style : stylesByPriority.values()) {
                if (Convert.isNullOrBlank(result.fontName)) {
                    result.fontName = style.fontName;
                }
                if (result.fontStyle == -1) {
                    result.fontStyle = style.fontStyle;
                }
                // font styles of all combined styles are merged
                if (result.fontStyle != -1) {
                    result.fontStyle |= style.fontStyle;
                }
                if (!result.haveTextColor) {
                    result.haveTextColor = style.haveTextColor;
                    result.textColor = style.textColor;
                }
                if (!result.haveBgColor) {
                    result.haveBgColor = style.haveBgColor;
                    result.bgColor = style.bgColor;
                }
                if (result.imageIndex == -1) {
                    result.imageIndex = style.imageIndex;
                }
            }
            return result;
        }
    }

    public static class CellStyle implements Cloneable {
        /**
         * Bits of fontStyle, which getTypeface and getTextFlags turn into Typeface styles and
         * Paint flags.
         */
        public static final int TEXT_STYLE_BOLD = 1;
        static final int TEXT_STYLE_ITALIC = 2;
        static final int TEXT_STYLE_STRIKE_THROUGH = 8;
        static final int TEXT_STYLE_UNDERLINE = 4;
        String fontName;
        public int fontStyle;
        boolean haveTextColor;
        int textColor;
        boolean haveBgColor;
        int bgColor;
        int imageIndex;
        final int priority;
        int expandedImageIndex;

        public void setExpandedImageIndex(int imgIndex) {
            expandedImageIndex = imgIndex;
        }

        public void setImageIndex(int imgIndex) {
            imageIndex = imgIndex;
        }

        CellStyle(String fontName, int fontStyle, boolean haveTextColor, int textColor, boolean haveBgColor,
                  int bgColor, int imageIndex, int priority, int expandedImageIndex) {
            this.fontName = fontName;
            this.fontStyle = fontStyle;
            this.haveTextColor = haveTextColor;
            this.textColor = textColor;
            this.haveBgColor = haveBgColor;
            this.bgColor = bgColor;
            this.imageIndex = imageIndex;
            this.priority = priority;
            this.expandedImageIndex = expandedImageIndex;
        }

        /**
         * super.clone copies the fields one by one; they are primitives and a String.
         */
        @Override
        public Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                return null;
            }
        }

        int getTextFlags() {
            // fontStyle 12 gives underline and strike-through flags; fontStyle 4 gives underline
            // only.
            int textFlags = (fontStyle & TEXT_STYLE_UNDERLINE) > 0 ? Paint.UNDERLINE_TEXT_FLAG : 0;
            return (fontStyle & TEXT_STYLE_STRIKE_THROUGH) > 0 ? textFlags | Paint.STRIKE_THRU_TEXT_FLAG : textFlags;
        }

        boolean isItalic() {
            return (fontStyle & TEXT_STYLE_ITALIC) > 0;
        }

        /**
         * fontStyle 3 gives a bold italic face in fontName's family, while 0 gives a normal face.
         */
        Typeface getTypeface() {
            int typefaceStyle = (fontStyle & TEXT_STYLE_BOLD) > 0 ? Typeface.BOLD : Typeface.NORMAL;
            if ((fontStyle & TEXT_STYLE_ITALIC) > 0) {
                typefaceStyle |= Typeface.ITALIC;
            }
            return Typeface.create(fontName, typefaceStyle);
        }
    }

    /**
     * ICellListener with no-op defaults to subclass: the default row style, the row style for
     * every column, and null for calculations, discounts and images, which the grid shows as empty
     * text.
     */
    public static class BaseCellListener implements ICellListener {


        // Methods for setting and editing styles
        @Override
        public CellStyle onCalculateRowStyle() {
            return CellStyleCollection.getDefault();
        }

        @Override
        public CellStyle onCalculateColumnStyle(CellStyle rowStyle, ColumnInfo column) {
            return rowStyle;
        }

        // Methods for user interaction
        @Override
        public void onCellEdit(int nRow, int nColumnNum, int nDataType) {}

        @Override
        public void onCellLongPress(int nRow, int nColumnNum) {}

        @Override
        public void onCellSelected(int nRow, int nColumnNum) {}

        @Override
        public void onColumnWidthChanged(int nColumnNum) {}

        @Override
        public void onHeaderClicked(int nColumnNum, boolean bSortOrderChanged, ClickType clickType) {}

        // Methods for calculated fields
        @Override
        public Object onCellCalculate(int nRow, int nColumnNum, Object[] arguments) {
            return null;
        }

        @Override
        public Object onDiscountCalculate(int nRow,  int nColumnNum, Object value) {
            return null;
        }

        // Method for getting images
        @Override
        public Bitmap onGetImage(int imageIndex) {
            return null;
        }

    }

    // Gestures
    class GestureListener implements GestureDetector.OnGestureListener {

        /**
         * Vertical movement smaller than a row, carried between scroll events and reset by onDown
         * and onFling.
         */
        private float mScrollRemainderY;
        /**
         * Horizontal movement past the last snapped column boundary, carried between events.
         */
        private float mScrollRemainderX;
        /**
         * Axis locks chosen once per gesture in onScroll and cleared when a newer down time is
         * seen.
         */
        private boolean hScrollEnabled = false;
        private boolean vScrollEnabled = false;
        private long prevDownTime = 0;
        private float sumDistX = 0f;
        private float sumDistY = 0f;

        /**
         * Selects the cell under the press without the sort or edit handling of a tap; on the
         * header the row is -1, so the listener is not called.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            try {
                if (mFlingJustStopped) {
                    mFlingJustStopped = false;
                    return;
                }

                if (!mCellSelectEnabled)
                    return;

                mSelectedColumn = calculateColumnByPos((int) e.getX(), false);
                mSelectedRow = calculateRowByPos((int) e.getY());
                invalidate();
                if (mSelectedColumn != -1 && mSelectedRow != -1 && mCellListener != null) {
                    mCellListener.onCellLongPress(mSelectedRow, mSelectedColumn);
                }
            } catch (Exception ex) {
                ErrorHandler.catchError("Exception in DataGrid.onLongPress", ex);
            }
        }

        ClickType getClickType() {
            return clickType;
        }

        /**
         * @return next click type
         */
        private ClickType setNextClickType() {
            // Advances the shared cycle INIT, ASC, DESC, INIT and returns the new value.
            switch (clickType) {
                case INIT:
                    clickType = ClickType.ASC;
                    break;
                case ASC:
                    clickType = ClickType.DESC;
                    break;
                case DESC:
                    clickType = ClickType.INIT;
            }
            return clickType;
        }

        /**
         * Header taps update sorting state and report onHeaderClicked; data taps report
         * onCellSelected and, for editable columns, onCellEdit. A tap outside every column does
         * nothing but redraw, and the method always returns true.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {

            try {
                if (!mCellSelectEnabled) {
                    return false;
                }

                mSelectedColumn = calculateColumnByPos((int) e.getX(), false);

                mSelectedRow = calculateRowByPos((int) e.getY());
                boolean sortOrderChanged;
                if (mSelectedColumn != -1 && mCellListener != null) {
                    if (e.getY() <= mHeaderHeight) {

                        sortOrderChanged = false;
                        // Tapping the current sort column toggles the order, except that a
                        // descending non-default column goes back to the default column ascending;
                        // tapping another column sorts it ascending.
                        if (!mColumns.getColumn(mSelectedColumn).isSortingDenied()) {
                            if (mSortColumn == mSelectedColumn) {
                                if (mSortColumn != mDefaultSortColumn && mSortOrder == SortOrder.DESCENDING) {
                                    mSortColumn = mDefaultSortColumn;
                                    mSortOrder = SortOrder.ASCENDING;
                                } else {
                                    mSortOrder = mSortOrder == SortOrder.ASCENDING ? SortOrder.DESCENDING
                                            : SortOrder.ASCENDING;

                                }
                            } else {
                                mSortColumn = mSelectedColumn;
                                mSortOrder = SortOrder.ASCENDING;
                            }
                            sortOrderChanged = true;
                        }

                        // The click type advances even when sorting is denied and sortOrderChanged
                        // stays false.
                        mCellListener.onHeaderClicked(mSelectedColumn, sortOrderChanged, setNextClickType());

                    } else if (mSelectedRow != -1) {
                        // A tap below the last recorded row gives row -1 and no callbacks.
                        mCellListener.onCellSelected(mSelectedRow, mSelectedColumn);

                        if (mColumns.getColumn(mSelectedColumn).isEditable()) {
                            mCellListener.onCellEdit(mSelectedRow, mSelectedColumn,
                                    mColumns.getColumn(mSelectedColumn).getDataType());
                        }

                    }
                }
                invalidate();
            } catch (Exception ex) {
                ErrorHandler
                        .catchError("Exception in DataGrid.onSingleTapUp", ex);
            }
            return true;
        }

        /**
         * Chooses one axis per gesture, then moves whole rows vertically or snaps horizontally to
         * column boundaries, keeping sub-step remainders between events. Drags starting in the
         * header are ignored for both axes, since that area is used for resizing.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            try {
                long evtDownTime = e2.getDownTime();
                long evtTime = e2.getEventTime();

                float y1 = e1.getY();

                cnt++;
                // A newer down time means a new gesture, so the sums and axis locks start over.
                if (prevDownTime < evtDownTime) {
                    prevDownTime = evtDownTime;
                    sumDistX = 0f;
                    sumDistY = 0f;
                    hScrollEnabled = false;
                    vScrollEnabled = false;
                }
                sumDistX += distanceX;
                sumDistY += distanceY;
                // Once 20 ms have passed since touch-down, the larger accumulated distance picks
                // the axis for the rest of the gesture; before that, movement scrolls vertically.
                if (evtTime - evtDownTime > 20
                        && !hScrollEnabled
                        && !vScrollEnabled) {
                    if (Math.abs(sumDistY) > Math.abs(sumDistX)) {
                        vScrollEnabled = true;
                    } else {
                        hScrollEnabled = true;
                    }
                }
                boolean needinvalidate = false;


                if (!hScrollEnabled) {
                    if (y1 > mHeaderHeight) {
                        // Whole rows only: row 50, remainder 0 and distanceY 70 move one row and
                        // keep 20 for the next event.
                        float scrollPos = distanceY + mScrollRemainderY;
                        int distanceY1 = (int) (scrollPos / mRowHeight);
                        mScrollRemainderY = scrollPos - distanceY1 * mRowHeight;
                        mTopRow = Math.max(0, Math.min(computeVerticalScrollRange(), mTopRow + distanceY1));
                        awakenScrollBars();
                        needinvalidate = true;
                    }
                }

                if (hScrollEnabled) {
                    //scroll data horizontally only when swiping within data area (not header)
                    if (distanceX != 0 && y1 > mHeaderHeight) {
                        int nViewport = getMeasuredWidth();
                        // limit is the first scrollable column boundary at or beyond the largest
                        // useful offset, so the last column can be scrolled fully into view.
                        int maxScrollX = Math.max(0, mColumns.mSumColumnWidth - nViewport);

                        int limit = 0;
                        for (int i = 0; i < mColumns.getLength(); i++) {
                            ColumnInfo colInfo = mColumns.getColumn(i);

                            if (colInfo.isVisible() && !colInfo.isFixed()) {
                                limit += colInfo.getWidth();
                                if (limit > maxScrollX)
                                    break;
                            }
                        }
                        limit = Math.max(maxScrollX, limit);

                        int curScrollDelta = mColumns.mScrollPosX;
                        int nextColumnRight;
                        if (distanceX > 0) //scroll left
                        {
                            // distanceX becomes the target offset: the current offset plus the
                            // remainder plus this move. Whole columns are added while their right
                            // edge stays within both target and limit: offset 0, move 90 and a
                            // next column of 80 give offset 80 and remainder 10.
                            distanceX += mScrollRemainderX + mColumns.mScrollPosX;

                            for (int j = mScrolledToColumn + 1; j < mColumns.getLength(); j++) {
                                ColumnInfo nColumn = mColumns.getColumn(j);

                                if (nColumn.isVisible() && !nColumn.isFixed()) {
                                    nextColumnRight = nColumn.getWidth() + curScrollDelta;

                                    if (limit >= nextColumnRight) {
                                        if (distanceX >= nextColumnRight) {
                                            curScrollDelta += nColumn.getWidth();
                                            mScrolledToColumn = j;
                                        } else
                                            break;
                                    } else
                                        break;
                                }
                            }
                        } else if (distanceX <= -1) //scroll right
                        {
                            // Columns are removed while the offset after removal stays at or above
                            // the target: offset 80, move -85 gives target -5, so an 80 wide
                            // column is removed, giving offset 0 and remainder -5.
                            distanceX += mScrollRemainderX + mColumns.mScrollPosX;
                            for (int j = mScrolledToColumn; j > 0; j--) {
                                ColumnInfo nColumn = mColumns.getColumn(j);

                                if (nColumn.isVisible() && !nColumn.isFixed()) {
                                    int deltaPos = curScrollDelta - nColumn.getWidth();
                                    if (deltaPos >= distanceX) {
                                        curScrollDelta -= nColumn.getWidth();

                                        mScrolledToColumn = j - 1;
                                        for (int k = j - 1; k > 0; k--) {
                                            ColumnInfo prevColumnInfo = mColumns.getColumn(k);

                                            if (prevColumnInfo.isVisible()
                                                    && !prevColumnInfo.isFixed()) {
                                                mScrolledToColumn = k;
                                                break;
                                            }
                                        }
                                    } else
                                        break;
                                }
                            }
                        }

                        // The part of the target not reached by whole columns carries into the
                        // next event; the offset never goes below 0.
                        mScrollRemainderX = distanceX - curScrollDelta;
                        mColumns.mScrollPosX = Math.max(0, curScrollDelta);

                        needinvalidate = true;
                    }
                    if (needinvalidate) {
                        invalidate();
                    }
                }
            } catch (Exception ex) {
                ErrorHandler
                        .catchError("Exception in DataGrid.onScroll", ex);
            }
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        /**
         * Only vertical velocity is used, scaled by mFlingVelocity / 10: velocity 2000 with the
         * default 15 starts the fling at 3000.
         */
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {

            mScrollRemainderY = 0;
            mScrollRemainderX = 0;
            if (mFlingRunnable == null) {
                mFlingRunnable = new FlingRunnable();
            }
            float k = mFlingVelocity / 10f;
            mFlingRunnable.start((int) (velocityY * k));

            return true;
        }

        /**
         * Clears both remainders so a new gesture does not inherit movement from the last one.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            mScrollRemainderY = 0;
            mScrollRemainderX = 0;
            return true;
        }

    }

    // Fling and any another applied gestures
    private int mResizeColumnCurX;
    /**
     * Created on the first fling and reused afterwards.
     */
    private DataGrid.FlingRunnable mFlingRunnable;
    /**
     * Cleared by any touch in onTouchEvent, which makes FlingRunnable.run stop on its next frame.
     */
    private boolean mFlingInProgress;
    /**
     * Set when a touch interrupts a fling; onLongPress consumes it once.
     */
    private boolean mFlingJustStopped;

// ------------------------------------------------------------

    public static class GridColumns implements Cloneable {

        /**
         * Ordered array of columns; the array order is the display order and the index used
         * everywhere else in the grid.
         */
        private ColumnInfo[] mColumnArray;

        public ColumnInfo getColumn(int position) {
            return mColumnArray[position];
        }

        public int getLength() {
            return mColumnArray.length;
        }

        /// count of editable columns
        int mNumEditableColumns;

        /**
         * Total width of the visible columns, fixed and scrollable, from the last
         * calculatePaintParams.
         */
        private int mSumColumnWidth;
        /// scrolled position
        private int mScrollPosX;
        int mFirstVisibleColumnWidth;   // sum of first non scrollable columns (fields)
        private int mFirstEnableScrolledColumn = -1;  // index of the first visible scrollable column


        public int getNumEditableColumns(){ return mNumEditableColumns; }


        /**
         * Loads one column set in Ordinal order, skipping deleted rows; filter is added as an
         * extra AND condition exactly as given. With a null cursor the column array is empty.
         */
        public GridColumns (int idColumnsSet, String filter) {
            String sql =
                    "select Header, DbField, DataType, Ordinal, Width, Flags, Linked, ID, Description from GridColumns where SetID = "
                    + idColumnsSet + " AND isDeleted = 0"
                    + ( TextUtils.isEmpty( filter ) ? ""  : " AND " + filter )
                    + "  \n";
            sql += " order by Ordinal";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            mColumnArray = new ColumnInfo[cursor != null ? cursor.getCount() : 0];
            if (cursor != null)
                try {
                    if (cursor.getCount() > 0) {
                        int col = -1;
                        String string;
                        ColumnInfo newColumn;
                        String packageName = App.getApp().getPackageName();
                        while (++col < cursor.getCount()) {
                            cursor.moveToPosition(col);
                            // header and description are string resource names; raw values are used if not found
                            try {
                                // getIdentifier returns 0 for a missing name and getString(0)
                                // throws, so a missing header or description resource sends both
                                // back to the raw column values.
                                string = App.getCurrentActivity().getString(App.getCurrentActivity().getResources().getIdentifier(
                                        cursor.getString(cursor.getColumnIndex("Header")),
                                        "string",
                                        packageName));

                                // sql is reused here to hold the description text passed to the
                                // ColumnInfo constructor.
                                sql = App.getCurrentActivity().getString(App.getCurrentActivity().getResources().getIdentifier(
                                        cursor.getString(cursor.getColumnIndex("Description")),
                                        "string",
                                        packageName));
                            } catch (Exception ex) {
                                string = cursor.getString(cursor.getColumnIndex("Header"));
                                sql = cursor.getString(cursor.getColumnIndex("Description"));
                                sql = sql == null ? "" : sql;
                            }

                            // The loop counter becomes the column's posInEditArray.
                            newColumn = new ColumnInfo(
                                    col,
                                    cursor.getInt(cursor.getColumnIndex("ID")),
                                    string,
                                    cursor.getInt(cursor.getColumnIndex("DataType")),
                                    cursor.getInt(cursor.getColumnIndex("Width")),
                                    cursor.getInt(cursor.getColumnIndex("Flags")),
                                    cursor.getString(cursor.getColumnIndex("DbField")),
                                    cursor.getInt(cursor.getColumnIndex("Ordinal")),
                                    cursor.getShort(cursor.getColumnIndex("Linked")),
                                    sql);
                            mColumnArray[col] = newColumn;
                        }
                    }
                } catch (Exception ex) {
                    ErrorHandler.catchError("Exception in GridColumns.GridColumns()", ex);
                } finally {
                    cursor.close();
                }
        }

        public GridColumns (ColumnInfo[] columns) {
            mColumnArray = columns;
        }

        public GridColumns(int idColumnsSet) {
            this(idColumnsSet, null);
        }

        /**
         * The array is copied but the ColumnInfo objects are shared, so width or flag changes
         * through a clone also change the original.
         */
        @Override
        public GridColumns clone() throws CloneNotSupportedException {
            GridColumns clone = (GridColumns) super.clone();
            // clone array of pointers to item's ColumnInfo
            clone.mColumnArray = mColumnArray.clone();
            return clone;
        }

        /**
         * Must run before editing: it numbers the editable columns 0..n-1 in array order and
         * stores the count that sizes the arrays in mEditedHash.
         */
        void init() {
            mScrollPosX = 0;
            calculatePaintParams();

            mNumEditableColumns = 0;
            int index = 0;
            // edit hash columns index
            for (ColumnInfo columnInfo : mColumnArray) {
                if (columnInfo.isEditable()) {
                    columnInfo.setEditableIndex(index);
                    index++;
                }
            }
            mNumEditableColumns = index;
        }

        /**
         * First match wins; each column's dbField must be non-null, since equals is called on it.
         */
        public ColumnInfo getColumnByDbField( String field ) {
            for( ColumnInfo columnInfo : mColumnArray )
                if( columnInfo.getDbField().equals( field ) )
                    return columnInfo;
            return null;
        }

        public int getColumnIndexByDbField( String field ) {
            for( int i = 0; i < mColumnArray.length; i++ )
                if( mColumnArray[i].getDbField().equals( field ) )
                    return i;
            return -1;
        }

        /**
         * Lays out visible columns left to right. Fixed 100, then scrollable 80 and 120 with
         * offset 50: the fixed block is 100 wide, column 1 spans 50..130 clipped to 100..130,
         * column 2 spans 130..250, and column 2 is the first scrollable one whose left edge clears
         * the fixed block. Hidden columns keep their old positions.
         */
        private void calculatePaintParams() {
            try {

                mSumColumnWidth = 0;
                mFirstVisibleColumnWidth = 0;   // sum of first non scrollable columns (fields)
                mFirstEnableScrolledColumn = -1;

                for( int i = 0; i < getLength(); i++ ) {
                    ColumnInfo columnInfo = getColumn(i);
                    if( columnInfo.isVisible() ) {
                        if( columnInfo.isFixed() )
                            mFirstVisibleColumnWidth += columnInfo.getWidth();
                        else if (mFirstEnableScrolledColumn == -1)
                            if( mSumColumnWidth - mScrollPosX >= mFirstVisibleColumnWidth )
                                mFirstEnableScrolledColumn = i;
                        // left and right are unscrolled; the scrolled values shift only non-fixed
                        // columns, and clipLeft stops scrollable columns at the fixed block's
                        // right edge.
                        columnInfo.left =  mSumColumnWidth;
                        columnInfo.right =  columnInfo.left + columnInfo.getWidth();
                        columnInfo.scrolledLeft = columnInfo.isFixed() ? columnInfo.left : columnInfo.left - mScrollPosX;
                        columnInfo.scrolledRight = columnInfo.scrolledLeft + columnInfo.getWidth();
                        columnInfo.clipLeft = columnInfo.isFixed() ? columnInfo.scrolledLeft : Math.max(columnInfo.scrolledLeft, mFirstVisibleColumnWidth);
                        columnInfo.clipRight = columnInfo.scrolledRight;
                        mSumColumnWidth += columnInfo.getWidth();
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

        /**
         * Returns the first visible scrollable column at or after mFirstEnableScrolledColumn,
         * moving that index past it only when it was the starting one; when none is found, returns
         * the column at the index and increments it.
         */
        ColumnInfo getNextScrolledColumn() {
            for (int i = mFirstEnableScrolledColumn; i < mColumnArray.length; i++) {
                ColumnInfo columnInfo =  getColumn(i);
                if( columnInfo.isVisible() && !columnInfo.isFixed()) {
                    mFirstEnableScrolledColumn = mFirstEnableScrolledColumn == i ? i + 1 : mFirstEnableScrolledColumn;
                    return mColumnArray[i];
                }
            }
            return mColumnArray[mFirstEnableScrolledColumn++];
        }
        /**
         * Searches backwards from the column before the index, stopping above position 0, and
         * moves the index onto the found column; when none is found, returns the column at the
         * index and decrements it.
         */
        ColumnInfo getPrevScrolledColumn() {
            for (int i = mFirstEnableScrolledColumn - 1; i > 0; i--) {
                ColumnInfo columnInfo =  getColumn(i);
                if( columnInfo.isVisible() && !columnInfo.isFixed()) {
                    mFirstEnableScrolledColumn = i;
                    return mColumnArray[i];
                }
            }
            return mColumnArray[mFirstEnableScrolledColumn--];
        }

        /**
         * Indexes at or beyond the column count are ignored; positions are recomputed at once.
         */
        void setColumnVisibility( int idx, boolean visibiliy ) {
            if( idx < mColumnArray.length ) {
                mColumnArray[idx].setVisible(visibiliy);
                calculatePaintParams();
            }
        }

        public void setColumnWidth( int idx, int width ) {
            if( idx < mColumnArray.length ) {
                mColumnArray[idx].setWidth(width);
                calculatePaintParams();
            }
        }

        /**
         * Swaps a column with the one before it, unless that one is fixed. Ordinals 3 and 4 become
         * 4 and 3, since the moved column goes to 3 and the other to 3 + 1. Positions are not
         * recomputed here.
         */
        public void moveColumnUp( int pos ) {

            if( pos < 1 || pos > mColumnArray.length )
                return;
            ColumnInfo curMovingColumn = mColumnArray[pos];
            ColumnInfo prevColumn = mColumnArray[pos - 1];
            if( prevColumn.isFixed() )
                return;

            curMovingColumn.setOrdinalIndex( curMovingColumn.getOrdinalIndex() - 1);
            prevColumn.setOrdinalIndex( curMovingColumn.getOrdinalIndex() + 1 );

            mColumnArray[pos] = prevColumn;
            mColumnArray[pos - 1] = curMovingColumn;
        }

        /**
         * Swaps with the next column and exchanges ordinals the same way; the last column cannot
         * move down.
         */
        public void moveColumnDown( int pos ) {
            if( pos >= mColumnArray.length - 1 )
                return;

            ColumnInfo curMovingColumn = mColumnArray[pos];
            curMovingColumn.setOrdinalIndex( curMovingColumn.getOrdinalIndex() + 1 );

            ColumnInfo nextColumn = mColumnArray[pos + 1];
            nextColumn.setOrdinalIndex( curMovingColumn.getOrdinalIndex() - 1);

            mColumnArray[pos] = nextColumn;
            mColumnArray[pos + 1] = curMovingColumn;
        }

        /**
         * Hiding hides every column with this link value; showing makes visible only those with
         * the want-see bit and hides the rest.
         */
        public void setColumnVisibilityByLink( boolean visible, short linked ) {
            for( ColumnInfo col : mColumnArray) {
                if( col.getLinked() == linked ) {
                    if (visible) {
                        if ( col.isWantSee()) {
                            col.setVisible(visible);
                        }
                        else {
                            col.setVisible( false );
                        }
                    } else {
                        col.setVisible( visible );
                    }
                }
            }
            calculatePaintParams();
        }

        /**
         * Builds one update statement per column from its ordinal, width, flags and id and runs
         * them together; a failure is only printed.
         */
        public void save() {
            try {
                Db db = Db.getInstance();
                String[] arr = new String[mColumnArray.length];

                for (int col = 0; col < mColumnArray.length; col++) {
                    ColumnInfo column = mColumnArray[col];
                    String query = Q.columnInfo_getUpdateCommandText(column.getOrdinalIndex(), column.getWidth(), column.getFlags(), column.getId());
                    arr[col] = query;
                }
                db.execMultipleSQL(arr);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


    } // } CLASS Grid columns

    //_______________________________________________end GridColumn class
}
