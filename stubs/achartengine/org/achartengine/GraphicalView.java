// Stand-in for the chart library's chart view, written for this app's growth report.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Draws a line chart: the chart title in the top margin, a plot area mapped to the renderer's
 * x/y range with y labels, x text labels and grid, each series as a polyline with its points,
 * the axis titles, and a legend of series names at the bottom.
 */
public class GraphicalView extends View {
	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF plot = new RectF();

	/**
	 * Unlike the library's view, which wraps a chart object and handles touch for zoom and pan,
	 * this view draws the line chart itself from the dataset and renderer and ignores touch.
	 */
	public GraphicalView(Context context, XYMultipleSeriesDataset dataset,
			XYMultipleSeriesRenderer renderer) {
		super(context);
		this.dataset = dataset;
		this.renderer = renderer;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		XYMultipleSeriesRenderer r = renderer;
		int[] margins = r.getMargins();
		int width = getWidth();
		int height = getHeight();
		float legendHeight = drawLegend(null, 0);
		plot.set(margins[1], margins[0], width - margins[3],
				height - margins[2] - (r.isFitLegend() ? legendHeight : 0));

		canvas.drawColor(r.getMarginsColor());
		paint.setStyle(Paint.Style.FILL);
		if (r.isApplyBackgroundColor()) {
			paint.setColor(r.getBackgroundColor());
			canvas.drawRect(plot, paint);
		}
		drawLabelsAndGrid(canvas);

		// frame, then the x axis along the bottom
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1f);
		paint.setColor(r.getAxesColor());
		canvas.drawRect(plot, paint);
		paint.setColor(r.getXAxisColor());
		canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);

		canvas.save();
		canvas.clipRect(plot);
		for (int i = 0; i < dataset.getSeriesCount(); i++)
			drawSeries(canvas, dataset.getSeriesAt(i), r.getSeriesRendererAt(i));
		canvas.restore();

		// titles
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(r.getLabelsColor());
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(r.getChartTitleTextSize());
		canvas.drawText(r.getChartTitle(), width / 2f,
				margins[0] / 2f + r.getChartTitleTextSize() * 0.35f, paint);
		paint.setTextSize(r.getAxisTitleTextSize());
		canvas.drawText(r.getXTitle(), plot.centerX(),
				plot.bottom + r.getLabelsTextSize() + r.getAxisTitleTextSize() + 8, paint);
		canvas.save();
		canvas.rotate(-90, r.getAxisTitleTextSize(), plot.centerY());
		canvas.drawText(r.getYTitle(), r.getAxisTitleTextSize(), plot.centerY(), paint);
		canvas.restore();

		drawLegend(canvas, height - legendHeight);
	}

	/**
	 * The renderer's x range is used exactly as set; the library works out a range left unset from
	 * the series data, but here an unset range stays at the renderer's default of 0 to 0.
	 */
	private float toX(double x) {
		return (float) (plot.left + (x - renderer.getXAxisMin())
				/ (renderer.getXAxisMax() - renderer.getXAxisMin()) * plot.width());
	}

	private float toY(double y) {
		return (float) (plot.bottom - (y - renderer.getYAxisMin())
				/ (renderer.getYAxisMax() - renderer.getYAxisMin()) * plot.height());
	}

	/** y labels at each of the yLabels divisions, numeric x labels, x text labels, grid lines. */
	private void drawLabelsAndGrid(Canvas canvas) {
		XYMultipleSeriesRenderer r = renderer;
		paint.setTextSize(r.getLabelsTextSize());
		float labelY = plot.bottom + r.getLabelsTextSize() + 4;
		for (int i = 0; i <= r.getYLabels() && r.getYLabels() > 0; i++) {
			double y = r.getYAxisMin() + (r.getYAxisMax() - r.getYAxisMin()) * i / r.getYLabels();
			drawTick(canvas, false, toY(y), format(y), r.getYLabelsColor(), r.getYLabelsAlign());
		}
		for (int i = 0; i <= r.getXLabels() && r.getXLabels() > 0; i++) {
			double x = r.getXAxisMin() + (r.getXAxisMax() - r.getXAxisMin()) * i / r.getXLabels();
			drawTick(canvas, true, toX(x), format(x), r.getXLabelsColor(), r.getXLabelsAlign());
		}
		for (Map.Entry<Double, String> label : r.getXTextLabels().entrySet()) {
			if (label.getKey() >= r.getXAxisMin() && label.getKey() <= r.getXAxisMax())
				drawTick(canvas, true, toX(label.getKey()), label.getValue(), r.getXLabelsColor(),
						r.getXLabelsAlign());
		}
	}

	private void drawTick(Canvas canvas, boolean onX, float at, String text, int color,
			Paint.Align align) {
		if (renderer.isShowGrid()) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1f);
			paint.setColor(Color.LTGRAY);
			if (onX)
				canvas.drawLine(at, plot.top, at, plot.bottom, paint);
			else
				canvas.drawLine(plot.left, at, plot.right, at, paint);
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setTextAlign(align);
		if (onX)
			canvas.drawText(text, at, plot.bottom + renderer.getLabelsTextSize() + 4, paint);
		else
			canvas.drawText(text, plot.left - 4, at + renderer.getLabelsTextSize() / 3, paint);
	}

	private void drawSeries(Canvas canvas, XYSeries series, XYSeriesRenderer style) {
		Path path = new Path();
		for (int i = 0; i < series.getItemCount(); i++) {
			if (i == 0)
				path.moveTo(toX(series.getX(i)), toY(series.getY(i)));
			else
				path.lineTo(toX(series.getX(i)), toY(series.getY(i)));
		}
		paint.setColor(style.getColor());
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(style.getLineWidth());
		canvas.drawPath(path, paint);

		for (int i = 0; i < series.getItemCount(); i++) {
			float x = toX(series.getX(i));
			float y = toY(series.getY(i));
			// Only CIRCLE points are drawn, so a series with no point style set gets a bare line;
			// the library also draws its other styles, including its default POINT style, which
			// this stub's enum lacks.
			if (style.getPointStyle() == PointStyle.CIRCLE) {
				paint.setStyle(style.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
				paint.setStrokeWidth(style.getPointStrokeWidth());
				canvas.drawCircle(x, y, renderer.getPointSize(), paint);
			}
			if (style.isDisplayChartValues()) {
				paint.setStyle(Paint.Style.FILL);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setTextSize(style.getChartValuesTextSize());
				canvas.drawText(format(series.getY(i)), x, y - style.getChartValuesSpacing(), paint);
			}
		}
	}

	/**
	 * Lays the legend out in rows from top (a line sample in the series colour, then its name)
	 * and returns its height; with a null canvas it only measures.
	 */
	private float drawLegend(Canvas canvas, float top) {
		float size = renderer.getLegendTextSize();
		int[] margins = renderer.getMargins();
		paint.setTextSize(size);
		paint.setTextAlign(Paint.Align.LEFT);
		float x = margins[1];
		float rows = dataset.getSeriesCount() > 0 ? 1 : 0;
		for (int i = 0; i < dataset.getSeriesCount(); i++) {
			String name = dataset.getSeriesAt(i).getTitle();
			float entry = size * 1.5f + 4 + paint.measureText(name);
			if (x > margins[1] && x + entry > getWidth() - margins[3]) {
				x = margins[1];
				rows++;
			}
			if (canvas != null) {
				float middle = top + (rows - 0.5f) * size * 1.2f;
				paint.setColor(renderer.getSeriesRendererAt(i).getColor());
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(renderer.getSeriesRendererAt(i).getLineWidth());
				canvas.drawLine(x, middle, x + size * 1.5f, middle, paint);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawText(name, x + size * 1.5f + 4, middle + size / 3, paint);
			}
			x += entry + size;
		}
		return rows * size * 1.2f;
	}

	/** The value with at most two decimals and no trailing zeros. */
	private static String format(double value) {
		return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros()
				.toPlainString();
	}
}
