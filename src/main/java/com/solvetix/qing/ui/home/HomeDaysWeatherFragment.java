/*
 * Hosts the daily forecast for one city. It takes its host callback and data source from the
 * attaching context and, while building the view, asks that source for daily data. When the data
 * arrives it stores the list and posts a DaysWeatherLoader to the list view. The "type" argument
 * chooses the layout: 0 shows the expand toggle and puts the table adapter on a vertical list, and
 * any other value hides the toggle. Row clicks come back through DayClickCallback, which passes
 * the clicked day's date to the host.
 */
package com.solvetix.qing.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.qing.R;
import com.solvetix.qing.adapter.HomeDaysWeatherTableAdapter;
import com.solvetix.qing.bean.DayWeatherInfo;
import com.solvetix.qing.bean.MyCityInfo;
import com.solvetix.qing.databinding.FragmentHomeDaysWeatherBinding;

import java.util.ArrayList;

import app.weather.callback.CityView;
import app.weather.callback.DailyCallback;
import app.weather.callback.DayClickListener;
import app.weather.callback.WeatherListener;
import app.callbacks.home.DaysWeatherLoader;
import app.callbacks.home.DaysWeatherTableCallbackImpl;
import app.callbacks.home.ToggleExpandClickListener;
import app.callbacks.home.WrapContentLayoutManager;

public class HomeDaysWeatherFragment
    extends Fragment
{
	/**
	 * Stays null until the daily callback delivers data.
	 */
	public ArrayList<DayWeatherInfo> dayWeathers;
	public int viewType = 0;//默认为列表
	public FragmentHomeDaysWeatherBinding binding;
	public HomeDaysWeatherChartAdapter chartAdapter;
	public HomeDaysWeatherTableAdapter tableAdapter = null;

	public CityView hostCallback;
	public WeatherListener dataSource;

	@Override
	public void onAttach( @NonNull Context context )
	{
		super.onAttach( context );
		// Both casts require the attaching context to implement CityView and WeatherListener;
		// otherwise onAttach throws ClassCastException.
		hostCallback = (CityView)context;
		dataSource = (WeatherListener) context;
	}

	@Nullable
	@Override
	public View onCreateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState
	)
	{
		binding = (FragmentHomeDaysWeatherBinding)
			DataBindingUtil.inflate(
			inflater,
			R.layout.fragment_home_days_weather,
			container,
			false
		);
		MyCityInfo info = null;
		// With no arguments, viewType stays 0 and a null city is passed to onDaily.
		if ( getArguments() != null )
		{
			viewType = getArguments().getInt( "type",0 );
			info = (MyCityInfo) getArguments().get( "city" );
		}

		// Created here so it exists before onViewCreated sets it on the list and gives it a
		// listener.
		tableAdapter = new HomeDaysWeatherTableAdapter( requireContext() );

		//获得数据
		dataSource.onDaily(info, new DailyCallback()
		{
			@Override
			public void onDailyData( ArrayList<DayWeatherInfo> infos )
			{
				dayWeathers = infos;
				// The loader is queued on the list's message queue after dayWeathers has been
				// replaced.
				binding.recyclerView.post(new DaysWeatherLoader(HomeDaysWeatherFragment.this));
			}
		});
		return binding.getRoot();
	}

	@Override
	public void
	onViewCreated(
			@NonNull View view,
			@Nullable Bundle savedInstanceState
	)
	{
		super.onViewCreated( view, savedInstanceState );
		//至此准备界面
		if( viewType == 0 )
		{
			//设置列表视图的适配器
			binding.container.setVisibility( View.VISIBLE );
			binding.recyclerView.setLayoutManager(new WrapContentLayoutManager(this,
			requireContext(), RecyclerView.VERTICAL, false));
			binding.recyclerView.setAdapter( tableAdapter );
			// The toggle text starts from the adapter's limitToFiveDays flag.
			updateToggleState( tableAdapter.limitToFiveDays );
		}
		else
		{
			binding.container.setVisibility( View.GONE );
		}
		if( tableAdapter!=null )
		{
			// The table adapter gets its listener in both view types.
			tableAdapter.listener = new DaysWeatherTableCallbackImpl(this);
		}
		binding.container.setOnClickListener( new ToggleExpandClickListener(this) );
	}

	/**
	 * collapsed true shows 查看15日天气 with the arrow at 0°; false shows 收起 with the arrow turned
	 * 180°.
	 */
	public final void updateToggleState(boolean collapsed)
	{
		if (collapsed)
		{
			binding.titleView.setText("查看15日天气");
			binding.imageView.setRotation(0f);
		}
		else
		{
			binding.titleView.setText("收起");
			binding.imageView.setRotation(180f);
		}
	}

	/**
	 * Turns a clicked row's position into that day's date string for the host; nothing happens
	 * while hostCallback is null.
	 */
	public class DayClickCallback
		implements DayClickListener
	{
		public void onDayClick( int position )
		{
			// dayWeathers must already be set by the daily callback before a click arrives here.
			if( hostCallback!=null )
			{
				//触发这个回调
				hostCallback.showDaysWeather(
					dayWeathers.get(position).getDate()
				);
			}
		}
	}
}
