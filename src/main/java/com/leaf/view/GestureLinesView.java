/*
 * Draws the gesture path and turns touches into a string of cell ids. Committed segments live in
 * lines and are redrawn into an offscreen bitmap of size by size pixels, which onDraw copies to
 * the screen. Ids are appended to path as the finger enters unselected cells; an unselected cell
 * lying between two picked cells is added automatically through connections. On lift the string is
 * either compared with password or handed to the callback. Nothing is cleared until
 * resetAfterDelay posts a ResetRunnable, which shares cells, lines, path and touchEnabled with
 * this view.
 */
package com.leaf.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GestureLinesView extends View {

	List<GestureCell> cells;
	List<Pair<GestureCell, GestureCell>> lines;
	private Canvas canvas;
	private Bitmap bitmap;
	private Paint paint;
	private int size;
	/**
	 * Cell the path currently ends at; it is null until the finger first lands on a cell.
	 */
	private GestureCell lastCell;
	private int touchX;
	private int touchY;
	private GestureCallback callback;
	/**
	 * Ids of the selected cells in order, one digit per cell with the ids 1 to 9 that
	 * GestureLockView assigns.
	 */
	StringBuilder path;
	private Map<String, GestureCell> connections;
	private boolean verifyMode;
	private String password;
	/**
	 * False from a resetAfterDelay call with a positive delay until its ResetRunnable runs.
	 */
	boolean touchEnabled = true;

	public GestureLinesView(Context context, List<GestureCell> cells, boolean verifyMode, String password, GestureCallback callback) {
		super(context);
		// Uses the same width * 5 / 6 formula as GestureLockView so the bitmap matches the grid;
		// for example, a 1080-pixel-wide display gives 900.
		size = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() * 5 / 6;
		bitmap = Bitmap.createBitmap(size, size, Config.ARGB_8888);
		paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		canvas = new Canvas();
		canvas.setBitmap(bitmap);
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(20);
		paint.setColor(0xFFFFFFFF);
		paint.setAntiAlias(true);
		this.cells = cells;
		this.lines = new ArrayList<Pair<GestureCell, GestureCell>>();
		initConnections();
		this.callback = callback;
		this.path = new StringBuilder();
		this.verifyMode = verifyMode;
		this.password = password;
	}

	private GestureCell findCellById(int id) {
		for (GestureCell cell : cells) {
			if (cell.getCellId() == id) {
				return cell;
			}
		}
		return null;
	}

	/**
	 * Rectangles are half-open, so x equal to leftX hits and x equal to rightX does not. A touch
	 * in the padding between cells returns null.
	 */
	private GestureCell findCellAt(int x, int y) {
		for (GestureCell cell : cells) {
			if (x < cell.getLeftX() || x >= cell.getRightX()) {
				continue;
			}

			if (y < cell.getTopY() || y >= cell.getBottomY()) {
				continue;
			}
			return cell;
		}
		return null;
	}

	/**
	 * Orders the two ids so both directions hit the same key; for example, going from 4 to 2 looks
	 * up "2,4". Returns null for neighbouring pairs and for any pair not listed.
	 */
	private GestureCell findSkipCell(GestureCell from, GestureCell end) {
		int a = from.getCellId();
		int b = end.getCellId();
		String mapKey = "";
		if (a < b) {
			mapKey = a + "," + b;
		} else {
			mapKey = b + "," + a;
		}
		return connections.get(mapKey);
	}

	// Maps a pair of cell ids (smaller first) to the cell lying between them
	private void initConnections() {
		connections = new HashMap<String, GestureCell>();
		// With GestureLockView's ids the rows read 2 3 4 / 5 6 7 / 8 9 1. So "2,4" spans the top
		// row and yields 3, and the four pairs through the middle all yield 6.
		connections.put("2,4", findCellById(3));
		connections.put("2,8", findCellById(5));
		connections.put("1,2", findCellById(6));
		connections.put("3,9", findCellById(6));
		connections.put("4,8", findCellById(6));
		connections.put("1,4", findCellById(7));
		connections.put("5,7", findCellById(6));
		connections.put("1,8", findCellById(9));
	}

	/**
	 * Clears the bitmap and repaints every committed segment in a second colour, switching both
	 * end cells to state 2. The paint keeps that colour until the next touch event resets it.
	 */
	private void drawAllLines() {
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		paint.setColor(0xfff66b2a);
		for (Pair<GestureCell, GestureCell> line : lines) {
			line.first.setState(2);
			line.second.setState(2);
			canvas.drawLine(line.first.getCenterX(), line.first.getCenterY(), line.second.getCenterX(), line.second.getCenterY(), paint);
		}
		invalidate();
	}

	/**
	 * Clears the bitmap and repaints only the committed segments with the paint's current colour,
	 * which drops any provisional line from the previous move.
	 */
	final void redrawLines() {
		canvas.drawColor(0, PorterDuff.Mode.CLEAR);
		for (Pair<GestureCell, GestureCell> line : lines) {
			canvas.drawLine(line.first.getCenterX(), line.first.getCenterY(), line.second.getCenterX(), line.second.getCenterY(), paint);
		}
	}

	/**
	 * With a positive delay, touch is blocked and the path is repainted through drawAllLines
	 * before the reset. With zero or less, the reset is simply posted and touch stays enabled. The
	 * no-argument Handler binds to the calling thread's looper, so call this from the UI thread.
	 */
	public void resetAfterDelay(long time){
		if(time>0){
			touchEnabled=false;
			drawAllLines();
		}
		Handler handler=new Handler();
		handler.postDelayed(new ResetRunnable(this),time);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returns true even while disabled, so the rest of the gesture's events are consumed and
		// ignored.
		if (!touchEnabled)
			return true;

		// Each handled event restores the normal drawing colour, undoing the one drawAllLines set.
		paint.setColor(0xffd4e2f2);

		switch (event.getAction()) {
			// A press outside every cell leaves lastCell null; the first cell entered during the
			// move then starts the path.
			case MotionEvent.ACTION_DOWN: {
				touchX = (int) event.getX();
				touchY = (int) event.getY();
				lastCell = findCellAt(touchX, touchY);
				if (lastCell != null) {
					lastCell.setState(1);
					path.append(lastCell.getCellId());
				}
				invalidate();
			}
				break;
			case MotionEvent.ACTION_MOVE: {
				// Starts from the committed segments every time, so the provisional line drawn on
				// the last move disappears.
				redrawLines();
				GestureCell currentCell = findCellAt((int) event.getX(), (int) event.getY());
				if (lastCell == null && currentCell == null) {
					break;
				}
				if (lastCell == null) {
					lastCell = currentCell;
					lastCell.setState(1);
					path.append(lastCell.getCellId());
				}

				// A segment is committed only when the finger is over a cell other than lastCell
				// that is not in state 1. A cell already in state 1 is therefore never appended
				// again.
				if (currentCell != null && !lastCell.equals(currentCell) && 1 != currentCell.getState()) {
					canvas.drawLine(lastCell.getCenterX(), lastCell.getCenterY(), currentCell.getCenterX(),
							currentCell.getCenterY(), paint);
					currentCell.setState(1);
					GestureCell skip = findSkipCell(lastCell, currentCell);
					// For example, with path "2" and the finger entering 4 while 3 is unselected,
					// segments 2-3 and 3-4 are stored and path becomes "234". If 3 was already
					// selected, only 2-4 is stored and just 4 is appended.
					if (skip != null && 1 != skip.getState()) {
						Pair<GestureCell, GestureCell> line = new Pair<GestureCell, GestureCell>(lastCell, skip);
						lines.add(line);
						path.append(skip.getCellId());
						line = new Pair<GestureCell, GestureCell>(skip, currentCell);
						lines.add(line);
						path.append(currentCell.getCellId());
						skip.setState(1);
						lastCell = currentCell;
					} else {
						Pair<GestureCell, GestureCell> line = new Pair<GestureCell, GestureCell>(lastCell, currentCell);
						lines.add(line);
						path.append(currentCell.getCellId());
						lastCell = currentCell;
					}
				} else {
					// Otherwise draws a provisional line from lastCell's center to the finger; it
					// is not stored in lines.
					canvas.drawLine(lastCell.getCenterX(), lastCell.getCenterY(), event.getX(), event.getY(), paint);
				}
				invalidate();
			}
				break;

			case MotionEvent.ACTION_UP: {

				// Nothing is reset here: path, lines and cell states stay until a ResetRunnable
				// runs. A lift with no cell touched reports or compares an empty string.
				if (verifyMode) {
					if (password.equals(path.toString())) {
						callback.onCorrect();
					} else {
						callback.onWrong();
					}
				} else {
					callback.onComplete(path.toString());
				}
			}
				break;
		}
		return true;
	}

}
