/*
 * Drives the shared DownloadHelper2 from buttons. The start button begins three downloads under
 * ids "1", "2" and "3", and each pause button pauses one of those ids. The observer is added in
 * onResume and removed in onPause, so change callbacks reach this screen only while it is in the
 * foreground. Each info callback sleeps for a time chosen by id and prints the elapsed
 * milliseconds with the id.
 */
package com.soltetia.cartoon.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.soltetia.cartoon.R;
import com.soltetia.cartoon.base.BaseActivity;
import com.soltetia.cartoon.base.ManhuarenApplication;
import com.soltetia.cartoon.module.download.DownloadHelper2;
import com.soltetia.cartoon.module.download.DownloadObserver;
import com.soltetia.cartoon.module.download.MHRDownloadFileChanger;

public class DownDemoActivity extends BaseActivity {

	private TextView mProgressTv;
	private String url = "http://apk.hiapk.com/appdown/com.yifeng.yjxz.baidu";
	private String url1 = "http://sqdd.myapp.com/myapp/qqteam/AndroidQQ/mobileqq_android.apk";
	private String url2 = "https://aq.qq.com/cn2/manage/mbtoken/mbtoken_download?Android=1&flow_id=1007";
	/**
	 * Receives a DownFileInfo on each download change. Id "1" sleeps 50 ms, id "2" sleeps 80 ms
	 * and any other id sleeps 100 ms, so the printed times differ per download.
	 */
	DownloadObserver mhrDownloadFileWatcher = new DownloadObserver() {

		@Override
		public void onDownloadInfoChanged(MHRDownloadFileChanger.DownFileInfo downFileInfo) {
			// Elapsed time is measured around the sleep. If the sleep is interrupted it ends
			// early, and the printed figure is then shorter.
			long time = System.currentTimeMillis();
			if("1".equals(downFileInfo.getId())){
				try {
					Thread.sleep(50);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}else if("2".equals(downFileInfo.getId())){
				try {
					Thread.sleep(80);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}else{
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			System.out.println((System.currentTimeMillis() - time) + "===MHRDownloadFileWatcher===========" + downFileInfo.getId());
		}
		
		@Override
		public void onDownloadIdChanged(String packageName) {

		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_demo;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
	}

	@Override
	protected void initView() {
		mProgressTv = (TextView) findViewById(R.id.tv_progress);
		findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// These ids are the keys that the pause buttons and the observer's id checks use.
				DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).startDownload("1", url);
				DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).startDownload("2", url1);
				DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).startDownload("3", url2);
			}
		});
		findViewById(R.id.btn_pause).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("===========暂停"+ "==1");
				DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).pauseDownload("1");
			}
		});
		findViewById(R.id.btn_pause1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("===========暂停"+ "==2");
				DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).pauseDownload("2");
			}
		});
		findViewById(R.id.btn_pause2).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				System.out.println("===========暂停"+ "==3");
				DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).pauseDownload("3");
			}
		});

	}

	@Override
	protected void initListener() {

	}


	@Override
	protected void onPause() {
		super.onPause();
		// Removal here pairs with the add in onResume, so the helper stops calling this activity
		// once it leaves the foreground.
		DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).removeObserver(mhrDownloadFileWatcher);
	}

	@Override
	protected void onResume() {
		super.onResume();
		DownloadHelper2.getInstance(ManhuarenApplication.getInstance()).addObserver(mhrDownloadFileWatcher);
	}

}
