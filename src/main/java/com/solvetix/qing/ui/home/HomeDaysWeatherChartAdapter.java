/*
 * Shows one row per forecast day, with a date label, short date, day and night weather text and
 * icons, wind level, an air-quality badge and a slice of a temperature chart. The constructor
 * records the highest maximum and lowest minimum, keeps each day's max and min in row order, and
 * computes today's local day number. onBindViewHolder compares each row's day number with today's
 * to choose the label, styles the row through applyItemStyle, and posts work to the row's chart
 * view. That work computes the chart points once and hands the row two ChartViewItemInfo entries,
 * one for the max series and one for the min series. The calendar field is shared, and the
 * constructor and every bind reset it before reading it.
 */
package com.solvetix.qing.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.R;
import com.solvetix.qing.bean.ChartViewItemInfo;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.widget.MyChartViewNew;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.weather.callback.DayClickListener;
import app.core.WeatherUtils;

public class HomeDaysWeatherChartAdapter
    extends RecyclerView.Adapter
{
	/**
	 * Forecast days in display order; a null list gives zero rows.
	 */
	public ArrayList<DayWeatherInfo> dayWeathers;
	/**
	 * Parses each day's date string in onBindViewHolder; the short format below builds the "MM/dd"
	 * label from the parsed date.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public SimpleDateFormat shortDateFormat = new SimpleDateFormat("MM/dd");
	public Context context;
	/**
	 * The row click handler casts this to HomeDaysWeatherFragment.DayClickCallback, so any other
	 * DayClickListener implementation fails when a row is clicked.
	 */
	public DayClickListener listener;
	/**
	 * Shared by the constructor and every bind, each of which calls setTime before reading it.
	 */
	public Calendar calendar;
	//当前日期的天数序号（自1970年起的本地日数，跨年也连续）
	public int todayEpochDay = 0;

	/**
	 * The maximum only rises from 0 and the minimum only falls from 100, so maxTemp is at least 0
	 * and minTemp at most 100; if every daily maximum is -3, maxTemp stays 0.
	 */
	public int maxTemp = 0;
	public int minTemp = 100;

	//所有温度的特征值
	public ArrayList<Integer> minTemps = new ArrayList<>();
	public ArrayList<Integer> maxTemps = new ArrayList<>();
	//点
	public ArrayList<PointF> minPoints = null;
	/**
	 * Filled on the first chart post and kept for the adapter's lifetime; element 0 of
	 * calculatePoints' result goes to the plain list and element 1 to the Alt list.
	 */
	public ArrayList<PointF> maxPoints = null;
	public ArrayList<PointF> minPointsAlt = null;
	public ArrayList<PointF> maxPointsAlt = null;

	public HomeDaysWeatherChartAdapter( Context context,
			ArrayList<DayWeatherInfo> dayWeathers,
			DayClickListener listener )
	{
		this.context = context;
		this.listener = listener;
		minTemps.clear();
		if( minPoints!=null )
		{
			minTemps.clear();
			minPoints = null;
		}
		// With a null list both temperature lists stay empty and the bounds keep their starting
		// values.
		if( dayWeathers!=null )
		{
			//记录下最大最小值
			for( DayWeatherInfo temp : dayWeathers )
			{
				if( temp.getMax()>maxTemp )
				{
					maxTemp = temp.getMax();
				}
				if( temp.getMin()<minTemp )
				{
					minTemp = temp.getMin();
				}
				// Both lists follow the order of dayWeathers, so index i holds row i's values.
				maxTemps.add( temp.getMax() );
				minTemps.add( temp.getMin() );
			}
		}
		calendar = Calendar.getInstance();
		calendar.setTime( new Date() );
		// Adding the zone and DST offsets before the integer division by 86400000 counts local
		// midnights: at UTC+8, 1970-01-02 00:30 local is 59400000 ms, plus 28800000 gives
		// 88200000, which divides to day 1.
		todayEpochDay = (int) ( ( calendar.getTimeInMillis() + calendar.get( Calendar.ZONE_OFFSET ) + calendar.get( Calendar.DST_OFFSET ) ) / 86400000L );

		this.dayWeathers = dayWeathers;
	}

	/**
	 * Only the sign of relativeDay matters. Every branch sets both the background and the date
	 * colour because holders are recycled; a branch that skipped one would let a reused row keep
	 * today's drawable or a red date.
	 */
	public final void applyItemStyle(
			ChartViewHolder chartHolder, int relativeDay, boolean isWeekend )
	{
		// 默认透明度为1（不透明）
		float alpha = 1F;
		// 根据日期关系设置容器、标题颜色、透明度
		if ( isWeekend )//周末图标显示红色
		{
			// The weekend check comes first, so it wins over relativeDay; onBindViewHolder passes
			// true only for days after tomorrow.
			chartHolder.container.setBackgroundColor( Color.WHITE );
			chartHolder.dateText.setTextColor( Color.parseColor("#FF3C3C") );
			// alpha 保持 1.0F
		}
		else if ( relativeDay < 0 )//之前的时间，字体颜色降低
		{
			chartHolder.container.setBackgroundColor( Color.WHITE );
			chartHolder.dateText.setTextColor( Color.parseColor("#232323") );
			// Past days fade to 40% opacity; all other branches keep full opacity.
			alpha = 0.4F;
		}
		else if ( relativeDay == 0 )
		{
			chartHolder.container.setBackground(
				context.getResources().getDrawable(R.drawable.shape_home_days_weather_today_bg)
			);
			chartHolder.dateText.setTextColor( Color.parseColor("#232323") );
			// alpha 保持 1.0F
		}
		else
		{
			chartHolder.container.setBackgroundColor( Color.WHITE );
			chartHolder.dateText.setTextColor( Color.parseColor("#232323") );
			// alpha 保持 1.0F
		}

		// 统一设置透明度
		// The same alpha goes to every child, so a past day fades as a whole.
		chartHolder.dateText.setAlpha( alpha );
		chartHolder.shortDateText.setAlpha( alpha );
		chartHolder.dayDescText.setAlpha( alpha );
		chartHolder.dayIcon.setAlpha( alpha );
		chartHolder.chartView.setAlpha( alpha );
		chartHolder.nightIcon.setAlpha( alpha );
		chartHolder.nightDescText.setAlpha( alpha );
		chartHolder.windLabel.setAlpha( alpha );
		chartHolder.windLevelText.setAlpha( alpha );
		chartHolder.aqiText.setAlpha( alpha );
		chartHolder.aqiBadge.setAlpha( alpha );
	}

	@Override
	public int getItemCount()
	{
		return dayWeathers == null ? 0 : dayWeathers.size();
	}

	@Override
	public void onBindViewHolder(
			@NonNull RecyclerView.ViewHolder holder,
			final int position
	)
	{
		// The cast holds because onCreateViewHolder only creates ChartViewHolder instances.
		final ChartViewHolder chartHolder = ( (ChartViewHolder) holder );
		//如果已经过了该时间
		Date date;
		try
		{
			date = dateFormat.parse( dayWeathers.get( position ).getDate() );
		}
		catch( ParseException e )
		{
			// A date that fails to parse falls back to the current time, so that row is labelled
			// 今天 and styled as today.
			date = new Date();
			e.printStackTrace();
		}
		calendar.setTime( date );
		// Computed the same way as todayEpochDay, so the two numbers compare day for day.
		int epochDay = (int) ( ( calendar.getTimeInMillis() + calendar.get( Calendar.ZONE_OFFSET ) + calendar.get( Calendar.DST_OFFSET ) ) / 86400000L );
		// Labels go by the distance in local days, which runs on across the new year. With
		// todayEpochDay 121, day 120 is 昨天, 121 is 今天, 122 is 明天, and any other day shows its
		// weekday name.
		if ( epochDay < todayEpochDay )
		{
			if ( epochDay + 1 == todayEpochDay )
			{
				chartHolder.dateText.setText("昨天");
				applyItemStyle(chartHolder, -1, false);
			}
			else
			{
				// Days two or more back show their weekday name but keep the faded past style.
				chartHolder.dateText.setText( WeatherUtils.getWeekdayName(date) );
				applyItemStyle( chartHolder, -1, false );
			}
		}
		else
		{
			if ( epochDay == todayEpochDay )
			{
				chartHolder.dateText.setText("今天");
				applyItemStyle( chartHolder, 0, false);
			}
			else
			{
				if ( epochDay - 1 == todayEpochDay )
				{
					chartHolder.dateText.setText( "明天" );
					applyItemStyle( chartHolder, 1, false);
				}
				else
				{
					chartHolder.dateText.setText(
							WeatherUtils.getWeekdayName(date)
					);
					// Only days after tomorrow are checked for a weekend, so yesterday, today and
					// tomorrow never get the red date.
					applyItemStyle( chartHolder, 1,
							WeatherUtils.isWeekend(date) );
				}
			}
		}
		// 显示短日期格式
		chartHolder.shortDateText.setText(shortDateFormat.format(date));

		//设置对应天气图标
		if( !TextUtils.isEmpty( dayWeathers.get(position).getSkyconDesc() ) )
		{
			chartHolder.dayDescText.setText(
					dayWeathers.get(position).getSkyconDesc()
			);
		}
		else
		{
			chartHolder.dayDescText.setText( "" );
		}
		// The icon is looked up with the same description even when it is empty and the text is
		// blank.
		chartHolder.dayIcon.setImageResource(
			WeatherUtils.getIcon2Id(
				dayWeathers.get(position).getSkyconDesc()
			)
		);
		if( !TextUtils.isEmpty( dayWeathers.get(position).getNightSkyconDesc()) )
		{
			chartHolder.nightDescText.setText(
					dayWeathers.get(position).getNightSkyconDesc()
			);
		}
		else
		{
			chartHolder.nightDescText.setText( "" );
		}
		chartHolder.nightIcon.setImageResource(
			WeatherUtils.getIcon2Id(
				dayWeathers.get(position).getNightSkyconDesc()
			)
		);

		// Appending "" turns the wind level into a String for setText.
		chartHolder.windLevelText.setText(
				dayWeathers.get(position).getMaxWindLevel() + ""
		);
		chartHolder.windLabel.setText("风速");
		// The chart setup runs later on the UI thread through the view's message queue, not during
		// binding itself.
		chartHolder.chartView.post(new Runnable()
		{
			@Override
			public void run()
			{
				// The first row to run fills the shared point lists from its own chart view; every
				// later row reuses them, so they reflect the bounds and temperatures captured at
				// construction.
				if( minPoints==null )
				{
					ArrayList<ArrayList<PointF>> total = chartHolder.chartView.calculatePoints(maxTemp,minTemp,minTemps);
					minPoints = total.get(0);
					minPointsAlt = total.get(1);
				}
				if( maxPoints==null )
				{
					ArrayList<ArrayList<PointF>> total = chartHolder.chartView.calculatePoints(maxTemp,minTemp,maxTemps);
					maxPoints = total.get(0);
					maxPointsAlt = total.get(1);
				}
				// Each row gets a max entry drawn in #FAB300 and a min entry in #32A3FF. The two
				// leading flags mark the first row (true,false) and the last row (false,true), and
				// the three values are the previous day's, the next day's and the row's own, with
				// 0 where there is no neighbour. This first-row branch reads position+1, so the
				// list must hold at least two days.
				if( position==0 )//第一个
				{
					chartHolder.chartView.setItemInfo( new ChartViewItemInfo[] {
						new ChartViewItemInfo(
							true,
							false,
							epochDay==todayEpochDay,
							maxTemp,minTemp,
							0,
							dayWeathers.get(position+1).getMax(),
							dayWeathers.get(position).getMax(),
							context.getResources().getColor(R.color.blackDesc),
							Color.parseColor("#FAB300"),
							maxPoints,
							maxPointsAlt,
							position
						),
						new ChartViewItemInfo(
							true,
							false,
							epochDay==todayEpochDay,
							maxTemp,minTemp,
							0,
							dayWeathers.get(position+1).getMin(),
							dayWeathers.get(position).getMin(),
							context.getResources().getColor(R.color.blackDesc),
							Color.parseColor("#32A3FF"),
							false,
							minPoints,
							minPointsAlt,
							position
						)
					} );
				}
				else if( position==dayWeathers.size()-1 )
				{ //最后一个
					// The last row reads position-1 and passes 0 in the next-day slot.
					chartHolder.chartView.setItemInfo( new ChartViewItemInfo[] {
						new ChartViewItemInfo(
							false,
							true,
							epochDay==todayEpochDay,
							maxTemp,minTemp,
							dayWeathers.get(position-1).getMax(),
							0,
							dayWeathers.get(position).getMax(),
							context.getResources().getColor(R.color.blackDesc),
							Color.parseColor("#FAB300"),
							maxPoints,
							maxPointsAlt,
							position
						),
						new ChartViewItemInfo(
							false,
							true,
							epochDay==todayEpochDay,
							maxTemp,minTemp,
							dayWeathers.get(position-1).getMin(),
							0,
							dayWeathers.get(position).getMin(),
							context.getResources().getColor(R.color.blackDesc),
							Color.parseColor("#32A3FF"),
							false,
							minPoints,
							minPointsAlt,
							position
						)
					} );
				}
				else
				{
					// Middle rows pass both neighbours; for example, at position 3 the maxima of
					// days 2, 4 and 3 are passed in that order.
					chartHolder.chartView.setItemInfo( new ChartViewItemInfo[] {
						new ChartViewItemInfo(
							false,
							false,
							epochDay==todayEpochDay,
							maxTemp,minTemp,
							dayWeathers.get(position-1).getMax(),
							dayWeathers.get(position+1).getMax(),
							dayWeathers.get(position).getMax(),
							context.getResources().getColor(R.color.blackDesc),
							Color.parseColor("#FAB300"),
							maxPoints,
							maxPointsAlt,
							position
						),
						new ChartViewItemInfo(
							false,
							false,
							epochDay==todayEpochDay,
							maxTemp,minTemp,
							dayWeathers.get(position-1).getMin(),
							dayWeathers.get(position+1).getMin(),
							dayWeathers.get(position).getMin(),
							context.getResources().getColor(R.color.blackDesc),
							Color.parseColor("#32A3FF"),
							false,
							minPoints,
							minPointsAlt,
							position
						)
					} );
				}
			}
		});

		// 设置点击事件
		chartHolder.container.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				// The position sent is the one captured when this row was bound.
				if ( listener != null )
				{
					// 点击之后带回位置
					((HomeDaysWeatherFragment.DayClickCallback)
							listener).onDayClick( position );
				}
			}
		});
		chartHolder.aqiText.setText(
			WeatherUtils.getAirQualityLevel(dayWeathers.get(position).getChnAqi()));
		// Styling keys off the level text: 优 gets the good badge and air_level_1, 良 gets the
		// middle badge and air_level_2, and any other text, including an empty one, gets the bad
		// badge and air_level_3.
		if("优".equals(chartHolder.aqiText.getText().toString()))
		{
			chartHolder.aqiBadge.setBackground(
				context.getDrawable(R.drawable.bg_daily_air_good)
			);
			chartHolder.aqiText.setTextColor(
				context.getResources().getColor(R.color.air_level_1)
			);
		}
		else
		{
			if("良".equals(chartHolder.aqiText.getText().toString()))
			{
				chartHolder.aqiBadge.setBackground(
					context.getDrawable(R.drawable.bg_daily_air_middle)
				);
				chartHolder.aqiText.setTextColor(
					context.getResources().getColor(R.color.air_level_2)
				);
			}
			else
			{
				chartHolder.aqiBadge.setBackground(
					context.getDrawable(R.drawable.bg_daily_air_bad)
				);
				chartHolder.aqiText.setTextColor(
					context.getResources().getColor(R.color.air_level_3)
				);
			}
		}
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(
			@NonNull ViewGroup parent, int viewType
	)
	{
		return new ChartViewHolder(
				LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_home_days_weather_list_layout_chart, null
				)
		);
	}
	/**
	 * Looks up one row's views by id once, so binding does not search the layout again.
	 */
	public class ChartViewHolder
		extends RecyclerView.ViewHolder
	{
		public View container;
		public TextView dateText; // 如 "周一" 或 "今天"
		public TextView shortDateText; // 日期数字，如 "05/18"
		public TextView dayDescText;
		public ImageView dayIcon;
		public TextView nightDescText;
		public ImageView nightIcon;
		/**
		 * Draws this row's slice of the chart; the first one to run also computes the shared
		 * points.
		 */
		public MyChartViewNew chartView;
		public TextView windLabel;
		public TextView windLevelText;
		public TextView aqiText;
		public View aqiBadge;

		public ChartViewHolder( @NonNull View itemView )
		{
			super( itemView );
			container = itemView.findViewById(R.id.days_ll);
			dateText = itemView.findViewById(R.id.days_day_tv);
			dayDescText = itemView.findViewById(R.id.days_day_note_tv);
			dayIcon = itemView.findViewById(R.id.days_day_image);
			nightDescText = itemView.findViewById(R.id.days_night_note_tv);
			nightIcon = itemView.findViewById(R.id.days_night_image);
			shortDateText = itemView.findViewById( R.id.days_short_date_tv );
			chartView = itemView.findViewById(R.id.days_temp_chartview);
			windLabel = itemView.findViewById(R.id.days_wind_label_tv);
			windLevelText = itemView.findViewById(R.id.days_wind_level_tv);
			aqiText  = itemView.findViewById( R.id.tv_aqi_level );
			aqiBadge = itemView.findViewById( R.id.view_bg_air_day );
		}
	}
}
