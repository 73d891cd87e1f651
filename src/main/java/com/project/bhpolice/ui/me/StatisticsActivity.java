/*
 * Shows exam statistics in three charts: a pie of score counts, a grouped bar chart of per-city
 * excellent, pass and fail values, and a line chart of the current user's paper scores. onCreate
 * binds the views, reads the user id from shared preferences, then starts three POST requests, one
 * per chart. Each success callback parses a JSON array into member lists, builds the chart's data
 * set and redraws. Only the bar request drives the loading layout. The line chart's touch listener
 * keeps the surrounding ScrollView from taking drags while the chart is pressed.
 */
package com.project.bhpolice.ui.me;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.helin.loadinglayout.LoadingLayout;
import com.project.bhpolice.R;
import com.project.bhpolice.bean.APPUrl;
import com.project.bhpolice.commonality.BaseActivity;
import com.project.bhpolice.utils.OkHttpUtil;
import com.project.bhpolice.utils.PieValueFormatter;
import com.project.bhpolice.utils.SharedPreUtils;
import com.project.bhpolice.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The views are assigned by the generated binding during ButterKnife.bind, so none of them may be
 * touched before that call in onCreate.
 */
public class StatisticsActivity extends BaseActivity {

    @BindView(R.id.title_context)
    TextView mTitleContent;
    @BindView(R.id.statistics_bar)
    BarChart mBarChart;
    @BindView(R.id.statistics_pie)
    PieChart mPieChart;
    @BindView(R.id.statistics_line)
    LineChart lc;
    @BindView(R.id.sstatistics_loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.statistics_srcoll)
    ScrollView mScroll;
    /**
     * Pie slices from the score-count response, appended in response order.
     */
    private List<PieEntry> pieDatas = new ArrayList<PieEntry>();
    /**
     * Pie palette, filled when the pie response arrives and handed to the data set as a whole.
     */
    private ArrayList<Integer> colors = new ArrayList<Integer>();
    /**
     * Excellent-value bars; this list, values2 (pass) and values3 (fail) get one entry per
     * "source" item, each with x set to the city's index.
     */
    private ArrayList<BarEntry> values = new ArrayList<BarEntry>();
    private ArrayList<BarEntry> values2 = new ArrayList<BarEntry>();
    private ArrayList<BarEntry> values3 = new ArrayList<BarEntry>();
    /**
     * City names in response order; the bar axis formatter looks labels up here by city index.
     */
    private ArrayList<String> xV = new ArrayList<String>();
    private List<String> lineX = new ArrayList<String>();//折线图x轴的数组
    /**
     * Score points for the line chart; x matches the paper's index in lineX.
     */
    List<Entry> lineLDatas = new ArrayList<Entry>();
    /**
     * With three data sets the group width is 3 × (barWidth + barSpace) + groupSpace = 3 × (0.3 +
     * 0.02) + 0.04 = 1.0, so each city takes exactly one x unit; the axis maximum and the int-cast
     * label lookup both depend on this sum staying 1.
     */
    private float groupSpace = 0.04f;
    private float barSpace = 0.02f;
    private float barWidth = 0.3f;
    /**
     * Sent as "userId" in the line-chart request; stays empty when no id has been stored.
     */
    private String mUserId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        // Must run before initLinearChart, whose request reads this value when it is built.
        mUserId = SharedPreUtils.getInstance().getString("userId", "");
        mTitleContent.setText("数据统计");
        initPieChart();//扇形图
        // The bar request is started before initBarChartView styles the chart; the success
        // callback later sets the axis position, granularity and label centring again.
        initBarChartData();//柱状图
        initBarChartView();//柱状图
        initLinearChart();//折线图
    }

    /**
     * Sets up gesture handling and axes of the line chart, then starts its data request.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initLinearChart() {
        // Pressing the chart tells the ScrollView not to intercept, so horizontal drags and zooms
        // reach the chart; lifting or cancelling hands control back so the page can scroll again.
        lc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mScroll.requestDisallowInterceptTouchEvent(false);//当离开图表视图时,允许父控件拦截.
                        break;
                    case MotionEvent.ACTION_DOWN:
                        mScroll.requestDisallowInterceptTouchEvent(true);//按住图表时,不允许父控件拦截i事件.
                        break;
                    default:
                        break;
                }

                // Returning false leaves the event unconsumed, so the chart's own touch handling
                // still runs after the parent flag is toggled.
                return false;
            }
        });

        setXAxis();
        setYAxis();
        loadData();
    }

    /**
     * Fixes the score range to 0–120; with setLabelCount(5, true) the labels are forced to even
     * steps: 0, 30, 60, 90, 120.
     */
    private void setYAxis() {
        YAxis leftAxis = lc.getAxisLeft();
        YAxis rightAxis = lc.getAxisRight();
        // Only the left axis is drawn.
        rightAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setAxisMaximum(120f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(12f);
        // Moves the left labels 15 units away from the plot area.
        leftAxis.setXOffset(15f);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(R.color.colorWhite);
        leftAxis.setLabelCount(5, true);

    }

    /**
     * Granularity 1 keeps labels on whole x values, which are the paper indexes; the 60° rotation
     * leaves room for long paper names.
     */
    public void setXAxis() {
        XAxis xAxis = lc.getXAxis();
        xAxis.setTextColor(Color.BLACK);
        xAxis.setLabelRotationAngle(60f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(12f);
    }

    /**
     * Applies general line-chart styling, then posts the user id and plots the returned papers.
     */
    private void loadData() {
        /*
         * 一般设置
         * */
        lc.setExtraTopOffset(20f);
        lc.setExtraBottomOffset(10f);
        lc.setExtraRightOffset(10f);
        // Legend and description are hidden, so the data-set label "成绩" never shows.
        Legend l = lc.getLegend();
        l.setEnabled(false);
        Description description = lc.getDescription();
        description.setEnabled(false);
        lc.setBackgroundColor(getResources().getColor(R.color.colorWhite));

        Map<String, String> map = new HashMap<>();
        map.put("userId", mUserId);
        new OkHttpUtil(this).post(APPUrl.URL + "lawAppUserLogin/qryPapersByuId", map,
                new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // Expects a JSON array of objects with "paperName" and "examScores".
                        JSONArray ja = new JSONArray(result);
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject json = ja.getJSONObject(i);
                            String name = json.optString("paperName");
                            String y = json.optString("examScores");

                            lineX.add(name);
                            // The x value is the paper's position in the response, so lineX and
                            // lineLDatas stay index-aligned. A paper without examScores (not yet
                            // graded) keeps its label but gets no point.
                            if (!StringUtil.isNull(y)) {
                                lineLDatas.add(new Entry(i, Float.parseFloat(y)));
                            }
                        }

                        // One label per paper, so with granularity 1 each index can get its name.
                        lc.getXAxis().setLabelCount(lineX.size());
                        lc.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, AxisBase axis) {
                                // With a single paper the axis may ask for labels at -1 and 1
                                // around the lone point; those return empty so only index 0 shows
                                // the name.
                                if (lineX.size() == 1) {
                                    if (value == -1f) {
                                        return "";
                                    } else if (value == 0f) {
                                        return lineX.get(0);
                                    } else if (value == 1f) {
                                        return "";
                                    }
                                }
                                // Otherwise the value is truncated to an index, e.g. 2.0 gives
                                // lineX.get(2).
                                return lineX.get((int) value);
                            }
                        });

                        // Built from lineLDatas, so papers without a score leave a gap in x rather
                        // than shifting later points.
                        LineDataSet set = new LineDataSet(lineLDatas, "成绩");
                        set.setLineWidth(4f);
                        set.setColor(Color.LTGRAY);
                        set.setCircleColor(Color.CYAN);
                        set.setCircleRadius(8f);
                        // Draws each score value above its point.
                        set.setDrawValues(true);
                        //圆滑线条
                        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
                        // Low curve intensity keeps the smoothed line close to the straight path
                        // between scores.
                        set.setCubicIntensity(0.1f);
                        set.setDrawCircleHole(false);

                        // setData followed by invalidate is what makes the callback's results
                        // appear.
                        LineData data = new LineData(set);
                        lc.setData(data);
                        lc.invalidate();
                    }

                    @Override
                    public void onError(String e) {

                    }
                });
    }

    /**
     * Posts an empty parameter map and builds three grouped bar sets, one group per city.
     */
    private void initBarChartData() {
        HashMap<String, String> map = new HashMap<>();
        new OkHttpUtil(this).post(APPUrl.URL + "exam/qryAllCityPercentageForMoble", map,
                new OkHttpUtil.HttpCallback() {

                    @Override
                    public void onStart() {
                        // showContent is reached only from the bar chart's onSuccess; if this
                        // request fails, onError shows the state view.
                        mLoadingLayout.showLoading();
                    }

                    @Override
                    public void onSuccess(String result) throws JSONException {
                        // Expects a JSON array of city objects, each with a "city" name and a
                        // "source" array; getJSONArray throws a JSONException when "source" is
                        // absent.
                        JSONArray ja = new JSONArray(result);
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObject = ja.getJSONObject(i);
                            String city = jsonObject.optString("city");
                            // Added before the values, so the name's index in xV equals the x used
                            // for that city's bars.
                            xV.add(city);
                            JSONArray ja2 = jsonObject.getJSONArray("source");
                            // Each item in "source" adds one entry per set at x = i, the city
                            // index. An empty value adds 0, so the three sets keep one entry per
                            // city and groupBars keeps each bar under its city.
                            for (int j = 0; j < ja2.length(); j++) {
                                JSONObject jsonObject1 = ja2.getJSONObject(j);
                                String excellentValue = jsonObject1.optString("excellentValue");
                                String passValue = jsonObject1.optString("passValue");
                                String failValue = jsonObject1.optString("failValue");
                                if (!StringUtil.isNull(excellentValue)) {
                                    // "0.0000" is rewritten to "0" before parsing; both parse to
                                    // 0f.
                                    if (excellentValue.equals("0.0000")) {
                                        excellentValue = "0";
                                    }
                                    values.add(new BarEntry(i, Float.parseFloat(excellentValue)));
                                } else {
                                    values.add(new BarEntry(i, 0));
                                }
                                if (!StringUtil.isNull(passValue)) {
                                    if (passValue.equals("0.0000")) {
                                        passValue = "0";
                                    }
                                    values2.add(new BarEntry(i, Float.parseFloat(passValue)));
                                } else {
                                    values2.add(new BarEntry(i, 0));
                                }
                                if (!StringUtil.isNull(failValue)) {
                                    if (failValue.equals("0.0000")) {
                                        failValue = "0";
                                    }
                                    values3.add(new BarEntry(i, Float.parseFloat(failValue)));
                                } else {
                                    values3.add(new BarEntry(i, 0));
                                }
                            }
                        }

                        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                        // The set labels here are what the legend configured in initBarChartView
                        // displays.
                        BarDataSet barDataSet1 = new BarDataSet(values, "优秀");
                        barDataSet1.setColor(getResources().getColor(R.color.colorRedPrimaryDark));
                        barDataSet1.setValueTextSize(10f);
                        // Plain float concatenation, so 85.5 prints as "85.5" and zero as "0.0".
                        barDataSet1.setValueFormatter(new IValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                                String v = "";
                                v += value;
                                return v;
                            }
                        });
                        // Set order in dataSets fixes bar order inside each group: excellent,
                        // pass, fail.
                        dataSets.add(barDataSet1);
                        BarDataSet barDataSet2 = new BarDataSet(values2, "及格");
                        barDataSet2.setValueFormatter(new IValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                                String v = "";

                                if (value == 0 || value == 0.0) {
                                    value = 0;
                                }
                                v += value;
                                return v;
                            }
                        });
                        barDataSet2.setColor(getResources().getColor(R.color.colorGreenPrimaryDark));
                        barDataSet2.setValueTextSize(10f);
                        dataSets.add(barDataSet2);
                        BarDataSet barDataSet3 = new BarDataSet(values3, "未及格");
                        barDataSet3.setColor(getResources().getColor(R.color.colorOrangePrimaryDark));
                        barDataSet3.setValueTextSize(10f);
                        barDataSet3.setValueFormatter(new IValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                                String v = "";
                                v += value;
                                return v;
                            }
                        });
                        dataSets.add(barDataSet3);

                        // groupBars below starts at 0 and advances one group width (1.0) per city,
                        // putting city i's three bars in [i, i+1); the axis maximum becomes 1.0 ×
                        // xV.size(), e.g. 4 cities end at 4.
                        BarData data = new BarData(dataSets);
                        // Replaced by barWidth (0.3) a few steps later, before grouping uses it.
                        data.setBarWidth(0.1f);
                        //将数据设置到控件中
                        mBarChart.setData(data);
                        //设置柱子宽度
                        mBarChart.getBarData().setBarWidth(barWidth);
                        //x轴最大值
                        mBarChart.getXAxis().setAxisMaximum(0 + mBarChart.getBarData().getGroupWidth(groupSpace, barSpace) * xV.size());
                        //从0位置开始分组
                        mBarChart.groupBars(0, groupSpace, barSpace);
                        //设置X轴的位置
                        mBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
                        //设置X轴的显示个数
                        mBarChart.getXAxis().setLabelCount(xV.size(), false);
                        // 设置x轴显示的坐标
                        mBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
                            // Maps centred label positions back to city names.
                            @Override
                            public String getFormattedValue(float value, AxisBase axis) {
                                // Centered labels are asked for at the middle of each group
                                // (0.5, 1.5 ...), so the index is the value cut to an int.
                                int index = (int) value;
                                // Positions outside the city range, such as 4.5 with four cities,
                                // give an empty label instead of an index error.
                                return index >= 0 && index < xV.size() ? xV.get(index) : "";
                            }
                        });
                        // 设置X轴的网格线是否显示
                        mBarChart.getXAxis().setDrawGridLines(false);
                        // 设置X轴的每个坐标尽量显示
                        mBarChart.getXAxis().setGranularity(1);
                        mBarChart.getXAxis().setCenterAxisLabels(true);//X轴标签居中
                        // Value labels are drawn above each bar.
                        mBarChart.setDrawValueAboveBar(true);//设置数值是在柱状图上面还是下面。

                        // Empty description text, so nothing is drawn in the chart's corner.
                        mBarChart.getDescription().setText("");//设置描述语
                        //设置显示比率
                        mBarChart.setVisibleXRangeMinimum(3);
                        // Since each city takes one x unit, between 3 and 6 cities fit on screen;
                        // more than 6 need horizontal scrolling.
                        mBarChart.setVisibleXRangeMaximum(6);

                        mBarChart.invalidate();
                        // Reached only after the data is set, so the loading view stays until the
                        // bars are ready.
                        mLoadingLayout.showContent();
                    }

                    @Override
                    public void onError(String e) {
                        // A failed request replaces the loading view with the state view; the bar
                        // chart stays empty.
                        mLoadingLayout.showState();
                    }
                });

    }

    /**
     * Styles the bar chart before any data arrives.
     */
    private void initBarChartView() {
        mBarChart.setBackgroundColor(Color.WHITE);//设置背景颜色
        mBarChart.setDrawGridBackground(false);//设置网格背景
        mBarChart.setDrawBarShadow(false); //柱体的阴影
        mBarChart.setHighlightFullBarEnabled(false);
        // Draws a border around the plot area.
        mBarChart.setDrawBorders(true);
        //放大图表的内容。1.0f为不放大，如1.5f，则放大1.5倍 0.5f 缩小0.5倍

        Matrix svgMatrix = new Matrix();
        // Stretches the viewport ten times horizontally and keeps vertical scale at 1, so the
        // chart opens zoomed in along x; refresh applies the matrix to the chart.
        svgMatrix.postScale(10f, 1f);
        mBarChart.getViewPortHandler().refresh(svgMatrix, mBarChart, false);

        //动画效果
        mBarChart.animateX(1000);//设置X轴动画效果
        XAxis xAxis = mBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Starting x at 0 matches groupBars(0, ...) in the data callback, so the first group is
        // not cut off.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        // Centred labels fall between whole x values, which is why the formatter truncates them to
        // an index.
        xAxis.setCenterAxisLabels(true);//设置是否居中

        YAxis leftAxis = mBarChart.getAxisLeft();
        YAxis rightAxis = mBarChart.getAxisRight();

        //显示参数开始为0
        leftAxis.setAxisMinimum(0f);
        // Both y axes start at 0 so bars are measured from a zero baseline.
        rightAxis.setAxisMinimum(0f);

        // Legend sits centred above the chart, outside the plot, laid out horizontally with a line
        // marker per set.
        Legend l = mBarChart.getLegend();
//设置显示类型
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
    }

    /**
     * Posts an empty parameter map and draws one pie slice per returned item.
     */
    private void initPieChart() {
        HashMap<String, String> map = new HashMap<>();
        new OkHttpUtil(this).post(APPUrl.URL + "exam/qryScoresCount", map,
                new OkHttpUtil.HttpCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String result) throws JSONException {
                        JSONArray ja = new JSONArray(result);
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jsonObject = ja.getJSONObject(i);
                            // Expects objects with "name" and "value"; optInt gives 0 when "value"
                            // is missing and drops any fraction, so "12.7" becomes 12f.
                            PieEntry pieEntry = new PieEntry(Float.parseFloat(String.valueOf(jsonObject.optInt("value"))), jsonObject.optString("name"));
                            pieDatas.add(pieEntry);
                        }
                        // Empty label, and the legend is disabled below.
                        PieDataSet dataSet = new PieDataSet(pieDatas, "");
                        //饼图颜色
                        for (int c : ColorTemplate.VORDIPLOM_COLORS)
                            colors.add(c);
                        for (int c : ColorTemplate.JOYFUL_COLORS)
                            colors.add(c);
                        for (int c : ColorTemplate.COLORFUL_COLORS)
                            colors.add(c);
                        for (int c : ColorTemplate.LIBERTY_COLORS)
                            colors.add(c);
                        for (int c : ColorTemplate.PASTEL_COLORS)
                            colors.add(c);
                        colors.add(ColorTemplate.getHoloBlue());
                        // Slices take colours by index from the combined palettes, which the chart
                        // reuses from the start when slices outnumber colours.
                        dataSet.setColors(colors);

                        PieData data = new PieData(dataSet);
                        //去除描述
                        Description description = new Description();
                        description.setEnabled(false);
                        //description去除右下角
                        mPieChart.setDescription(description);

//设置半径中间镂空的大小
                        mPieChart.setTransparentCircleRadius(0f);
                        // Turns the pie 15° back from the default start so the first slice begins
                        // slightly above the right-hand horizontal.
                        mPieChart.setRotationAngle(-15);// 初始旋转角度
//线1的偏移百分比，饼状图上线的位置
                        dataSet.setValueLinePart1OffsetPercentage(80);
//点击选中的偏移距离
                        dataSet.setSelectionShift(5f);
                        dataSet.setValueLineColor(Color.LTGRAY);  // 连接线颜色
                        // Values sit outside their slices, joined by light grey lines whose first
                        // part starts at 80% of the radius.
                        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);  //设置连接线显示在外面
                        // A 2-unit gap separates adjacent slices.
                        dataSet.setSliceSpace(2f);  // 设置饼状Item之间的间隙
                        dataSet.setSelectionShift(5f);  // 点击选中
                        dataSet.setHighlightEnabled(true);


//去除图例
                        Legend legend = mPieChart.getLegend();
                        legend.setEnabled(false);

                        // Wide left and right offsets leave room for the outside labels and their
                        // connecting lines.
                        mPieChart.setExtraOffsets(50f, 5f, 50f, 5f);//饼状图距离上下左右的偏移量

//是否绘制饼状图中间的圆
                        mPieChart.setDrawHoleEnabled(true);
//饼状图中间的圆的绘制颜色
                        mPieChart.setHoleColor(Color.WHITE);
                        mPieChart.setTransparentCircleColor(Color.WHITE);
//设置透明圆的透明度0~255,0为完全透明
                        mPieChart.setTransparentCircleAlpha(110);
// 空心的饼状图
                        mPieChart.setHoleRadius(58f);
                        // Replaces the 0 set earlier; a ring 61% wide around a 58% hole leaves a
                        // thin translucent band at alpha 110.
                        mPieChart.setTransparentCircleRadius(61f);

//设置饼状图是否可以手动旋转
                        mPieChart.setRotationEnabled(true);
//设置是否可以点击选中
                        mPieChart.setHighlightPerTapEnabled(true);
                        mPieChart.animateY(1000);
//设置是否显示文字
                        mPieChart.setDrawEntryLabels(false);
//中间文字
                        mPieChart.setDrawCenterText(false);
                        mPieChart.setCenterText("");
                        mPieChart.setCenterTextColor(R.color.colorText);
                        mPieChart.setCenterTextSizePixels(40f);
                        mPieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
//数据
                        data.setDrawValues(true);
                        data.setValueFormatter(new PieValueFormatter());//更改百分比的formatter
                        data.setValueTextSize(13f);//value的字号
                        data.setValueTextColor(Color.DKGRAY);//value的字体颜色
                        // Data is attached after all styling, then redrawn.
                        mPieChart.setData(data);
//刷新
                        mPieChart.invalidate();
                    }

                    @Override
                    public void onError(String e) {

                    }
                });

    }
}
